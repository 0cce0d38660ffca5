/*
 * Card for an article-type market entry: title, content, the expert's round avatar, the expert's
 * name, and a tag label with its value. Each constructor stores the context in mContext before
 * calling initview, and setDataforView later uses that stored context for the image load. Every
 * text except the title and content comes from operator.getExpert(), so that object must be
 * present when binding. MarketsStatus5View creates this card for entries whose type is "1".
 */
package com.braravex.zqmf.activity.market.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

/**
 * 推荐市场item   文章
 */
public class MarketsStatus1View extends LinearLayout {
    private Context mContext;
    private TextView tv_item_title;
    private TextView tv_item_title_content;
    //名称
    private TextView tv_name;
    //头像
    private ImageView im_url;
    //命中盈利
    private TextView tv_tag_name;
    //盈利数
    private TextView tv_tag_value;
    private Activity myActivity;
    private long last_time;


    public MarketsStatus1View(Context context) {
        super(context);
        this.mContext = context;
        initview(context);
    }

    public MarketsStatus1View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initview(context);
    }

    private void initview(Context context) {
        // attachToRoot is true, so the layout becomes this view's children and the plain
        // findViewById calls below can locate its widgets.
        LayoutInflater.from(context).inflate(R.layout.recommended_markets_five_1th, this, true);
        tv_item_title = (TextView) findViewById(R.id.tv_item_title);
        tv_item_title_content = (TextView) findViewById(R.id.tv_item_title_content);
        tv_name = (TextView) findViewById(R.id.tv_name);
        im_url = (ImageView) findViewById(R.id.im_url);
        tv_tag_name = (TextView) findViewById(R.id.tv_tag_name);
        tv_tag_value = (TextView) findViewById(R.id.tv_tag_value);

    }

    public void setDataforView(RDNewmarketsIndexBean.operationsBean operator) {
        tv_item_title.setText(operator.getTitle());//市场详情的title
        tv_item_title_content.setText(operator.getContent());//市场的内容

        // The avatar is loaded with the context stored at construction, passing 5 and error_heard
        // to the shared circle loader.
        GlideImageUtil.getInstance().glideCircleLoadImage(mContext,operator.getExpert().getExpert_img(),im_url,5,R.drawable.error_heard);

        tv_name.setText(operator.getExpert().getExpert_name());
        // The label comes from getReply_desc and the value from getReplyrate, filling the two tag
        // text views as a pair.
        tv_tag_name.setText(operator.getExpert().getReply_desc());
        tv_tag_value.setText(operator.getExpert().getReplyrate());
    }
}
