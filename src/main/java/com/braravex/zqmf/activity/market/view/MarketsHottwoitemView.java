/*
 * Renders one recommended-market card in one of two layouts and routes taps from it. setData fills
 * either the dictionary banner (rl_two) from rdiBean or the person row (rl_one) from
 * recommendBean, shows a new-item count badge, and attaches a click listener to each container.
 * Both listeners share last_time as a single tap throttle. A tap on the person row opens an expert
 * details page or a personal home page. A tap on the banner passes through login and phone
 * verification before sendListener opens a BoxReleaseDailog, unless isNotBlacklisted stops it with
 * an alert. setData must run before any tap, because the listeners and sendListener read the
 * fields it stores.
 */
package com.braravex.zqmf.activity.market.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ApplyForNextActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.BoxReleaseDailog;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.braravex.zqmf.views.NumberView;

public class MarketsHottwoitemView extends LinearLayout {

    private Activity myActivity;
    private RelativeLayout rl_two;
    private LinearLayout rl_one;

    private ImageView im_url,im_icon;
    private TextView tv_name, tv_type,tv_title;
    private NumberView tv_new1;
    /**
     * Set by setData; it receives message 111 only after a login that began from a banner tap.
     */
    private Handler myhandler;

    public MarketsHottwoitemView(Context context) {
        super(context);
        initview(context);
    }

    public MarketsHottwoitemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.recommended_markets_hotitem2, this);
        rl_one = (LinearLayout) view.findViewById(R.id.rl_one);
        rl_two = (RelativeLayout) view.findViewById(R.id.rl_two);
        im_url = (ImageView) view.findViewById(R.id.im_url);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_type = (TextView) view.findViewById(R.id.tv_type);
        im_icon = (ImageView) view.findViewById(R.id.im_icon);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_new1 = (NumberView) view.findViewById(R.id.tv_new1);
    }

    public void setData(final Activity context, final RDNewmarketsIndexBean rdiBean, final RDNewmarketsIndexBean.recommendBean recommendBean, boolean isdictionary,final Handler myhandler) {
        this.myActivity = context;
        // Kept because sendListener and isNotBlacklisted read rdiBean later from click callbacks,
        // after setData has returned.
        this.rdiBean = rdiBean;
        this.myhandler = myhandler;
        // The badge is shown only when recommendBean is present; otherwise it keeps whatever
        // visibility the layout or an earlier setData gave it.
        if (recommendBean != null) {
            Logger.i("-----define_count--->" + recommendBean.getDefine_count());
            tv_new1.setVisibility(VISIBLE);
            tv_new1.setNumberView(recommendBean.getDefine_count(), false);
        }
        // isdictionary picks the layout. True shows the banner built from rdiBean's dictionary
        // recommend entry and ignores recommendBean's fields. False shows the person row and
        // dereferences recommendBean, so recommendBean has to be non-null in that case.
        if (isdictionary) {
            rl_two.setVisibility(VISIBLE);
            rl_one.setVisibility(GONE);
            GlideImageUtil.getInstance().glideLoadImage(myActivity, rdiBean.getData().getDictionary().getRecommend().getImg(), im_icon);
            tv_title.setText(rdiBean.getData().getDictionary().getRecommend().getProvide());
        } else {
            rl_two.setVisibility(GONE);
            rl_one.setVisibility(VISIBLE);
            // The avatar loads through the circle loader, with R.drawable.error_heard as the
            // fallback image.
            GlideImageUtil.getInstance().glideCircleLoadImage(myActivity, recommendBean.getUser_img(), im_url, 5, R.drawable.error_heard);
            tv_name.setText(recommendBean.getUser_name());
            // TextUtils.isEmpty is true for both null and "", so either value hides the genre
            // label instead of showing an empty one.
            if (!TextUtils.isEmpty(recommendBean.getGenre())) {
                tv_type.setVisibility(VISIBLE);
                tv_type.setText(recommendBean.getGenre());
            } else {
                tv_type.setVisibility(GONE);
            }

        }

        rl_one.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throttle: the tap goes on only when Tools.LongSpace(now, last_time) returns
                // true. last_time moves to now either way, so a steady burst of taps stays blocked
                // until there is a long enough pause.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                } else {
                    last_time = System.currentTimeMillis();

                    return;
                }
                // is_expert "1" sends the user to the VIP details page keyed by expert_id.
                if (!TextUtils.isEmpty(recommendBean.getIs_expert()) && recommendBean.getIs_expert().equals("1")) {
                    RDMarketsVipDetailsActivity.show(myActivity, recommendBean.getExpert_id(), false);

                } else {
                    // Maps gaming_type to the home page's sold-type argument: "1" gives "1", "2"
                    // gives "0", and any other value gives "2". For example, gaming_type "2" opens
                    // the home page with "0".
                    String is_sold_type = "";
                    if (recommendBean.getGaming_type().equals("1")) {
                        is_sold_type = "1";
                    } else if (recommendBean.getGaming_type().equals("2")) {
                        is_sold_type = "0";
                    } else {
                        is_sold_type = "2";
                    }

                    if ("1".equals(recommendBean.getIs_expert())) {
                        RDMarketsVipDetailsActivity.show(myActivity, recommendBean.getExpert_id(), false);
                    } else {
                        // Hides the badge and zeroes define_count on the bean itself, so the count
                        // stays cleared if this same bean is bound again.
                        tv_new1.setVisibility(GONE);
                        recommendBean.setDefine_count(0);
                        PersonalHomePageActivity3.show(myActivity, recommendBean.getUser_id(), is_sold_type, 0);
                    }
                }
            }
        });
        rl_two.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                } else {
                    last_time = System.currentTimeMillis();
                    return;
                }
                // When not logged in, the login screen runs first, and the flow continues only
                // from its success callback.
                if (!PersonSharePreference.isLogInState(myActivity)) {
                    LoginActivity.show(myActivity, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {

                            // dispatchMessage runs the handler's handling code at once on this
                            // thread rather than queuing the message. Message 111 is therefore
                            // handled before the verification check below.
                            Message msg = new Message();
                            msg.what = 111;
                            myhandler.dispatchMessage(msg);

                            // A verify_account value of "1" lets the release dialog open; any
                            // other value shows the new-account dialog instead.
                            if (PersonSharePreference.getverify_account().equals("1")) {//验证手机
                                sendListener();
                            } else {
                                createdialog = new LoginNewAccountdailog(myActivity);
                                createdialog.showDialog(myActivity, 0, 0);
                            }
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                }else{
                    // Already logged in: the same verification gate as after a successful login,
                    // with no message sent to the handler.
                    if (PersonSharePreference.getverify_account().equals("1")) {//验证手机
                        sendListener();
                    } else {
                        createdialog = new LoginNewAccountdailog(myActivity);
                        createdialog.showDialog(myActivity, 0, 0);
                    }
                }

            }
        });

    }


    private BoxReleaseDailog boxreleaseDailog;
    private LoginNewAccountdailog createdialog;
    private RDNewmarketsIndexBean rdiBean;
    /**
     * Time of the last tap on either container, from System.currentTimeMillis. It starts at 0, so
     * the first tap is measured against time zero.
     */
    private long last_time;


    /**
     * Returns false and shows the server-supplied blacklist message when rdiBean's user is
     * flagged. A missing user counts as not blacklisted.
     */
    private boolean isNotBlacklisted() {
        if (rdiBean.getData().getUser() != null) {
            if (rdiBean.getData().getUser().is_black()) {
                Tips.showAlert(myActivity, rdiBean.getData().getUser().getIs_black_msg());
                return false;
            }
        }
        return true;
    }

    /**
     * The cache of ApplyForNextActivity is cleared first, even when the blacklist check then
     * blocks the dialog. An expert_vest preference of "1" passes true to BoxReleaseDailog, and
     * anything else passes false; both cases hand over rdiBean's data.
     */
    private void sendListener() {
        ApplyForNextActivity.clearCache();;
        if (isNotBlacklisted()) {
            if (PersonSharePreference.getexpert_vest().equals("1")) {
                boxreleaseDailog = new BoxReleaseDailog(myActivity, true, rdiBean.getData());
            } else {
                boxreleaseDailog = new BoxReleaseDailog(myActivity, false, rdiBean.getData());
            }
            boxreleaseDailog.showDialog("");
        }


    }


}
