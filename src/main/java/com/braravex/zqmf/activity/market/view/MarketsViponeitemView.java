/*
 * Binds one VIP market item into a card inflated from recommended_markets_vipitem1. setData copies
 * the bean's fields into the text views, maps its status code to a badge image and an action
 * label, styles that label with a bordered GradientDrawable, and makes a tap on the whole card
 * open the item's details screen. Both constructors call initview first, so the cached child views
 * exist before setData runs. last_time is state that the click listener both reads and writes to
 * gate repeated taps.
 */
package com.braravex.zqmf.activity.market.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

public class MarketsViponeitemView extends LinearLayout {

    private TextView tv_expert_director,tv_type,tv_buy_listings,tv_replyrate,tv_reply_desc,im_status;
    private ImageView im_jinxing,im_expert_img;
    private Activity myActivity;
    private LinearLayout ll_allview;
    /**
     * Time in milliseconds of the most recent tap on the card, compared with the current time
     * through Tools.LongSpace. It starts at zero and is overwritten on every tap, whether or not
     * the details screen opens.
     */
    private long last_time;

    public MarketsViponeitemView(Context context) {
        super(context);
        initview(context);
    }

    public MarketsViponeitemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    /**
     * Inflating with this view as the parent attaches the layout's contents as children of this
     * LinearLayout. Each child is then looked up once and kept in a field for setData to reuse.
     */
    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.recommended_markets_vipitem1, this);
        ll_allview = (LinearLayout) view.findViewById(R.id.ll_allview);
        im_jinxing = (ImageView) view.findViewById(R.id.im_jinxing);
        im_expert_img = (ImageView) view.findViewById(R.id.im_expert_img);
        im_status = (TextView) view.findViewById(R.id.im_status);
        tv_expert_director = (TextView) view.findViewById(R.id.tv_expert_director);
        tv_type = (TextView) view.findViewById(R.id.tv_type);
        tv_buy_listings = (TextView) view.findViewById(R.id.tv_buy_listings);
        tv_replyrate = (TextView) view.findViewById(R.id.tv_replyrate);
        tv_reply_desc =(TextView)view.findViewById(R.id.tv_reply_desc);
    }



    /**
     * A null bean hides the card and returns without binding anything or registering a click.
     * Otherwise the fields are rewritten on each call, which matters when the same view is rebound
     * for another item.
     */
    public void setData(final Activity myact, final VipListBean.DataBean  viplistdata) {
        myActivity = myact;
        if (viplistdata == null) {
            setVisibility(GONE);
        } else {
            tv_expert_director .setText(viplistdata.getExpert_name());
            tv_type .setText("类型玩法:" + viplistdata.getType());
            // A count longer than two characters is rounded down to hundreds by dropping its last
            // two characters. For example "1234" keeps "12", gets "00+" appended and shows as
            // 1200+. A count of "57" is shown unchanged, and an empty or null count shows 0.
            if (!TextUtils.isEmpty(viplistdata.getBuy_listings())) {
                if (viplistdata.getBuy_listings().length() > 2) {
                    tv_buy_listings.setText("已加入人数:" + viplistdata.getBuy_listings().substring(0, viplistdata.getBuy_listings().length() - 2) + "00+");
                } else {
                    tv_buy_listings.setText("已加入人数:" + viplistdata.getBuy_listings());
                }
            } else {
                tv_buy_listings.setText("已加入人数:0");
            }
            // An empty or null reply rate is shown as 0; any other value is shown exactly as
            // given.
            tv_replyrate.setText(TextUtils.isEmpty(viplistdata.getReplyrate()) ? "0" : "" + viplistdata.getReplyrate());
            tv_reply_desc.setText(viplistdata. getReply_desc());
            // Codes "1" to "6" each select their own badge drawable. Any other code leaves
            // im_jinxing showing whatever image it already held.
            if (viplistdata.getStatus().equals("1")){
                im_jinxing.setImageResource(R.drawable.recommend_vip_status1);
            }else if (viplistdata.getStatus().equals("2")){
                im_jinxing.setImageResource(R.drawable.recommend_vip_status2);
            }else if (viplistdata.getStatus().equals("3")) {
                im_jinxing.setImageResource(R.drawable.recommend_vip_status3);
            }else if (viplistdata.getStatus().equals("4")) {
                im_jinxing.setImageResource(R.drawable.recommend_vip_status4);
            }else if (viplistdata.getStatus().equals("5")) {
                im_jinxing.setImageResource(R.drawable.recommend_vip_status5);
            }else if (viplistdata.getStatus().equals("6")) {
                im_jinxing.setImageResource(R.drawable.recommend_vip_status6);
            }
            GlideImageUtil.getInstance().glideCircleLoadImage(myActivity, viplistdata.getExpert_img(), im_expert_img, 5,R.drawable.error_heard);
            // Statuses 1, 3 and 5 share one action label, 2 has its own, and 4 and 6 share a
            // third. Any other code leaves the text of im_status unchanged.
            if (viplistdata.getStatus().equals("1") || viplistdata.getStatus().equals("3") || viplistdata.getStatus().equals("5")) {
                im_status.setText("立即预定");
            } else if (viplistdata.getStatus().equals("2")) {
                im_status.setText("立即加入");

            } else if (viplistdata.getStatus().equals("4") || viplistdata.getStatus().equals("6")) {
                im_status.setText("停止销售");
            }
            int roundRadius = DeviceUtil.dip2px( 2);
            int     strokeWidth =  2;
            int strokeColor = StrUtil.getResoucesColor(myact,R.color.score_num);
            int fillColor = StrUtil.getResoucesColor(myact,R.color.white);
            // white background with a score_num coloured border
            GradientDrawable gD = new GradientDrawable();
            // The radius is converted from dp, but the stroke width is raw pixels.
            gD.setColor(fillColor);
            gD.setCornerRadius(roundRadius);
            gD.setStroke(strokeWidth, strokeColor);
            im_status.setBackgroundDrawable(gD);
           // The listener captures myact and viplistdata, so each setData call replaces the
           // previous listener with one bound to the new item.
           ll_allview. setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The details screen opens only when Tools.LongSpace accepts the gap between
                    // now and the previous tap. The else branch still records the time, so a run
                    // of quick taps keeps moving the reference point forward.
                    if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {//点击屏蔽
                        last_time = System.currentTimeMillis();
                        if (viplistdata != null) {
                            // The item's id is passed to RDMarketsVipDetailsActivity.show,
                            // launched from myact rather than from the view's own context.
                            RDMarketsVipDetailsActivity.show(myact,viplistdata.getId(),false);
                        }
                    } else {
                        last_time = System.currentTimeMillis();
                    }

                }
            });
        }
    }

}
