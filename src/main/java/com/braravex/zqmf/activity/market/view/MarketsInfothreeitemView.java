/*
 * Renders one information-list card in either a banner layout or an author layout and routes taps
 * from it. setData shows a new-item badge from o_seaBean, then uses isdictionary to pick rl_two
 * (rdiBean's dictionary oversea entry) or rl_one (o_seaBean's author), and binds a listener to
 * each. Both listeners share last_time as a single tap throttle. A tap on the author row clears
 * the badge and opens the author's home page. A tap on the banner opens the dictionary entry's
 * href through ClutterFunction.pageShow.
 */
package com.braravex.zqmf.activity.market.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.NumberView;

public class MarketsInfothreeitemView extends LinearLayout {
    private Activity myActivity;
    private LinearLayout rl_one;
    private RelativeLayout rl_two;
    private ImageView im_url, im_icon;
    private TextView tv_name, tv_location, tv_title;
    private NumberView numberView;
    private Handler myhandler;

    public MarketsInfothreeitemView(Context context) {
        super(context);
        initview(context);
    }

    public MarketsInfothreeitemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.recommended_markets_infoitem3, this);
        rl_one = (LinearLayout) view.findViewById(R.id.rl_one);
        rl_two = (RelativeLayout) view.findViewById(R.id.rl_two);
        im_url = (ImageView) view.findViewById(R.id.im_url);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_location = (TextView) view.findViewById(R.id.tv_location);
        im_icon = (ImageView) view.findViewById(R.id.im_icon);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        numberView = (NumberView) view.findViewById(R.id.tv_new1);
    }

    /**
     * Time of the last tap on either container. Both listeners read and reset it, so a tap on one
     * also throttles the other.
     */
    private long last_time;

    public void setData(final Activity context, final RDNewmarketsIndexBean rdiBean, final RDNewmarketsIndexBean.overseaBean o_seaBean, boolean isdictionary,final Handler myhandler) {
        this.myActivity = context;
        this.myhandler = myhandler;
        // The badge is shown only when o_seaBean is non-null, with its count taken from
        // define_count.
        if (o_seaBean != null) {
            numberView.setVisibility(VISIBLE);
            numberView.setNumberView(o_seaBean.getDefine_count(), false);
        }
        // When true, the banner reads from rdiBean's dictionary and o_seaBean's author is ignored.
        // When false, o_seaBean is dereferenced, so it has to be non-null.
        if (isdictionary) {
            rl_two.setVisibility(VISIBLE);
            rl_one.setVisibility(GONE);
            GlideImageUtil.getInstance().glideLoadImage(myActivity, rdiBean.getData().getDictionary().getOversea().getImg(), im_icon);
            tv_title.setText(rdiBean.getData().getDictionary().getOversea().getProvide());
        } else {
            rl_two.setVisibility(GONE);
            rl_one.setVisibility(VISIBLE);
            // A null user leaves the avatar, name and league as an earlier setData left them.
            if (o_seaBean.getUser() != null) {
                GlideImageUtil.getInstance().glideCircleLoadImage(myActivity, o_seaBean.getUser().getUser_img(), im_url, 5, R.drawable.error_heard);
                tv_name.setText(o_seaBean.getUser().getUser_name());

                if (!TextUtils.isEmpty(o_seaBean.getUser().getGood_league())) {
                    tv_location.setVisibility(VISIBLE);
                    tv_location.setText(o_seaBean.getUser().getGood_league());
                } else {
                    tv_location.setVisibility(GONE);
                }
            }
        }

        rl_one.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throttle: the tap goes on only when Tools.LongSpace(now, last_time) is true;
                // last_time is reset to now in both branches.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                } else {
                    last_time = System.currentTimeMillis();
                    return;
                }
                // Hides the badge and zeroes the bean's define_count, so rebinding the same bean
                // does not bring the count back.
                numberView.setVisibility(GONE);
                o_seaBean.setDefine_count(0);
                // Opens the home page of the card's contact user, passing sold type "0" and fixed
                // trailing arguments.
                PersonalHomePageActivity3.show(myActivity, o_seaBean.getContact_user_id(), "0", 0, false, 1);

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
                // Uses getContext() cast to Activity rather than myActivity, so this view has to
                // be inflated with an Activity context or the cast throws.
                ClutterFunction.pageShow((Activity) getContext(), rdiBean.getData().getDictionary().getOversea().getHref(), "",
                        0, "");

            }
        });

    }
}
