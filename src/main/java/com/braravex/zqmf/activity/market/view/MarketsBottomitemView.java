/*
 * Compound LinearLayout that inflates its own layout and shows one rule entry's title and image.
 * Both constructors inflate and find the child views, so setData can run right after construction.
 * A tap on the row opens the entry's link, titled with the entry title, through
 * ClutterFunction.pageShow.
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
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;

/**
 * 自定义控件
 *
 */
public class MarketsBottomitemView extends LinearLayout {
    private Activity myActivity;
    private LinearLayout ll_0;
    private TextView tv_0;
    private ImageView im_0;

    public MarketsBottomitemView(Context context) {
        super(context);
        initview(context);
    }

    public MarketsBottomitemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    /**
     * Inflating with this as root attaches the layout as children, so the lookups below search
     * inside this view.
     */
    private void initview(Context context) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.recommended_markets_bottom, this);
        ll_0 = (LinearLayout) convertView.findViewById(R.id.ll_0);
        im_0 = (ImageView) convertView.findViewById(R.id.im_0);
        tv_0 = (TextView) convertView.findViewById(R.id.tv_0);
    }

    /**
     * The argument must not be null. Calling again replaces the text, image and click listener,
     * and the listener captures this call's activity and entry.
     */
    public void setData(final Activity activity, final RDNewmarketsIndexBean.ruleBean ruleBean ){
        tv_0.setText(ruleBean.getTitle());
        GlideImageUtil.getInstance().glideLoadImage(activity,ruleBean.getImg(),im_0);
        ll_0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClutterFunction.pageShow(activity, ruleBean.getHref(),ruleBean.getTitle() , 0, "");
            }
        });

    }


}
