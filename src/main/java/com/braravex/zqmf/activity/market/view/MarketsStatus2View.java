/*
 * Card for a follow-buy entry, created by MarketsStatus5View for type "3". Title and content come
 * from the operator itself, while the avatar, name, tag title and price come from
 * operator.getOversea(). The price area has four states, tried in order. A paid item (is_payed
 * "1") shows the price and hides the member badge. A positive price shows the price and feeds
 * mgr_super to the badge. A zero or negative price that has mgr_super shows only the badge.
 * Everything else hides the whole price area.
 */
package com.braravex.zqmf.activity.market.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.VipMemberView;

/**
 * 推荐市场item   跟买
 */
public class MarketsStatus2View extends LinearLayout {
    private Context mContext;
    private TextView tv_item_title;
    private TextView tv_item_title_content;
    //名称
    private TextView tv_name;
    //头像
    private ImageView im_url;
    //标题
    private TextView tv_tag_msg;
    //价格
    private TextView tv_cube_info_one;
    private View layout_price;
    private VipMemberView memberView;
    private Activity myActivity;
    private long last_time;


    public MarketsStatus2View(Context context) {
        super(context);
        this.mContext = context;
        initview(context);
    }

    public MarketsStatus2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initview(context);
    }

    private void initview(Context context) {
        // With attachToRoot true, v is this view, so v.findViewById and findViewById search the
        // same children.
        View v = LayoutInflater.from(context).inflate(R.layout.recommended_markets_five_2th, this, true);
        tv_item_title = (TextView) findViewById(R.id.tv_item_title);
        tv_item_title_content = (TextView) findViewById(R.id.tv_item_title_content);
        tv_name = (TextView) findViewById(R.id.tv_name);
        im_url = (ImageView) findViewById(R.id.im_url);
        tv_tag_msg = (TextView) findViewById(R.id.tv_tag_msg);
        tv_cube_info_one = (TextView)v.findViewById(R.id.tv_cube_info_one);
        layout_price = v.findViewById(R.id.layout_price);
        memberView = (VipMemberView) v.findViewById(R.id.vip_member);
    }

    public void setDataforView(RDNewmarketsIndexBean.operationsBean operator) {
        Logger.i("info", "=======setDataforView========");
        tv_item_title.setText(operator.getTitle());//市场详情的title
        tv_item_title_content.setText(operator.getContent());//市场的内容
        GlideImageUtil.getInstance().glideCircleLoadImage(mContext, operator.getOversea().getUser_img(), im_url, 5, R.drawable.error_heard);
        tv_name.setText(operator.getOversea().getUser_name());
        tv_tag_msg.setText(operator.getOversea().getTitle());
        // is_payed is tested first and null-guarded, so a paid item shows the plain price even
        // when it is positive and has mgr_super.
        if(operator.getOversea().getIs_payed() != null&&operator.getOversea().getIs_payed().equals("1")){
            tv_cube_info_one.setVisibility(View.VISIBLE);
            tv_cube_info_one.setText( ""+operator.getOversea().getPrice() );
            layout_price.setVisibility(View.VISIBLE);
            memberView.setVisibility(View.GONE);
        }else if(StrUtil.isNotEmpty(operator.getOversea().getPrice()) && Double.parseDouble(operator.getOversea().getPrice())>0){
            tv_cube_info_one.setVisibility(View.VISIBLE);
            tv_cube_info_one.setText( ""+operator.getOversea().getPrice() );
            layout_price.setVisibility(View.VISIBLE);
            memberView.setData(operator.getOversea().getMgr_super());
        }else if (StrUtil.isNotEmpty(operator.getOversea().getPrice()) && Double.parseDouble(operator.getOversea().getPrice())<=0 && operator.getOversea().getMgr_super()!=null )  {
            tv_cube_info_one.setVisibility(View.GONE);
            layout_price.setVisibility(View.VISIBLE);
            memberView.setVisibility(View.VISIBLE);
            memberView.setData(operator.getOversea().getMgr_super());
        }else {
            tv_cube_info_one.setVisibility(View.GONE);
            layout_price.setVisibility(View.GONE);
            memberView.setVisibility(View.GONE);
        }
    }


}
