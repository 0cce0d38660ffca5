/*
 * Header of a market card, showing a round avatar, a nickname and a follower-count text. Both
 * constructors call initview, so the three child references exist before setData runs. setData
 * loads the icon only when it is non-empty; otherwise the image view keeps whatever it already
 * showed. The nickname and count are set as given on every call.
 */
package com.braravex.zqmf.activity.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.StrUtil;

/**
 * 市场每个card头布局
 */
public class MarketsOrderHeadView extends LinearLayout {
    private ImageView iv_recomm_market_head;
    private TextView tv_order_nick_name;
    private TextView tv_order_fans;
    public MarketsOrderHeadView(Context context) {
        super(context);
        initview(context);

    }

    public MarketsOrderHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context) {
        // With a non-null root, inflate attaches the layout as children of this view and returns
        // this view, so the lookups below search the inflated children.
        View v = LayoutInflater.from(context).inflate(R.layout.order_follow_middle_head, this);
        iv_recomm_market_head = (ImageView) v.findViewById(R.id.iv_recomm_market_head);
        tv_order_nick_name = (TextView) v.findViewById(R.id.tv_order_nick_name);
        tv_order_fans = (TextView) v.findViewById(R.id.tv_order_fans);

    }

    public void setData(Context context, String icon, String nickName,String follow_cont ) {
        if (StrUtil.isNotEmpty(icon)) {
            // The circle loader gets the stored context, the URL, the value 4 and the error_heard
            // drawable; how the helper uses the last two is defined in GlideImageUtil.
            GlideImageUtil.getInstance().glideCircleLoadImage(context, icon, iv_recomm_market_head, 4, R.drawable.error_heard);
        }
        tv_order_nick_name.setText(nickName);
        tv_order_fans.setText(follow_cont);
    }
}
