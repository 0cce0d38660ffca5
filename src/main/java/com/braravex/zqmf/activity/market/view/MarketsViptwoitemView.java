/*
 * Renders one of two alternative rows from recommended_markets_vipitem2. When tip is true it shows
 * rl_two, filled from the expert entry in the index bean's dictionary; otherwise it shows rl_one,
 * filled from a VIP list item. setData hides the other row, then registers click listeners on both
 * rows. A tap on rl_one opens the item's details screen, and a tap on rl_two passes url to
 * ClutterFunction.pageShow. Both listeners read and write the same last_time, so a tap on either
 * row affects the gating of the next tap on the other.
 */
package com.braravex.zqmf.activity.market.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;

public class MarketsViptwoitemView  extends LinearLayout {


    private RelativeLayout rl_one,rl_two;
    private TextView tv_expert_director,tv_reply_desc,tv_replyrate,tv_buy_listings,tv_title;
    private Activity myActivity;
    private ImageView im_url;
    /**
     * Milliseconds of the latest tap on either row, zero until the first tap.
     */
    private long last_time;
    public MarketsViptwoitemView(Context context) {
        super(context);
        initview(context);
    }

    public MarketsViptwoitemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.recommended_markets_vipitem2, this);
        rl_one =  (RelativeLayout)view.findViewById(R.id.rl_one);
        rl_two =  (RelativeLayout)view.findViewById(R.id.rl_two);
        tv_expert_director =(TextView) view.findViewById(R.id.tv_expert_director);
        tv_reply_desc =(TextView)view.findViewById(R.id.tv_reply_desc);
        tv_replyrate =(TextView) view.findViewById(R.id.tv_replyrate);
        tv_buy_listings =(TextView) view.findViewById(R.id.tv_buy_listings);
        tv_title =(TextView)view.findViewById(R.id.tv_title);
        im_url = (ImageView) view.findViewById(R.id.im_url);
    }


    /**
     * Only the argument matching tip is read while binding. With tip true, viplistdata is not
     * touched and may be null, but the chain getData().getDictionary().getExpert() must be
     * non-null. With tip false, indexbean is not touched.
     */
    public void setData(final Activity myact, final RDNewmarketsIndexBean indexbean,final VipListBean.DataBean  viplistdata,boolean tip,final String url) {
        myActivity = myact;
        if(tip){
            rl_two.setVisibility(VISIBLE);
            rl_one.setVisibility(GONE);
            tv_title.setText(indexbean.getData().getDictionary().getExpert(). getOpen());
            GlideImageUtil.getInstance().glideCircleLoadImage(myActivity,  indexbean.getData().getDictionary().getExpert().getImg(), im_url,2, R.drawable.error_heard);
        }else{
            rl_two.setVisibility(GONE);
            rl_one.setVisibility(VISIBLE);
            tv_expert_director.setText(viplistdata.getExpert_name());
            tv_reply_desc .setText(viplistdata.getReply_desc());
            // Unlike the single-item card, the reply rate is shown as given, with no fallback to 0
            // for an empty value.
            tv_replyrate.setText(viplistdata.getReplyrate());
            // A non-empty count such as "37" is shown as 37 followed by the participants suffix.
            // An empty or null count hides the label, so the suffix never appears on its own.
            if (!TextUtils.isEmpty(viplistdata.getBuy_listings())) {
                tv_buy_listings.setVisibility(VISIBLE);
                tv_buy_listings.setText(viplistdata.getBuy_listings()+"人参与");
            } else {
                tv_buy_listings.setVisibility(GONE);
            }
        }

        // This listener is registered in both modes. The null check inside keeps a tap from
        // opening anything when the row was bound in tip mode with a null viplistdata.
        rl_one.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {//点击屏蔽
                    last_time = System.currentTimeMillis();
                    if (viplistdata != null) {
                        RDMarketsVipDetailsActivity.show(myActivity,viplistdata.getId(),false);
                    }
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });

        rl_two.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {//点击屏蔽
                    last_time = System.currentTimeMillis();
                    // The cast requires the view's context to be an Activity, otherwise it throws
                    // ClassCastException. The empty strings and the 0 are passed through to
                    // pageShow as given.
                    ClutterFunction.pageShow((Activity) getContext(), url, "", 0, "");
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });

    }


}
