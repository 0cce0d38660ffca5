/*
 * Card for a talent ("达人") entry, created by MarketsStatus5View for type "2", which passes the
 * entry's spr_id as isTalent. When isTalent is "1", the card inflates the same layout as
 * MarketsStatus1View. Any other value, including null, uses the _3th layout. The AttributeSet
 * constructor always behaves as "1". Binding picks one roi_rate period from the entry's cycle and
 * shows that period's K text as the tag label and its V text as the tag value.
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
import com.braravex.zqmf.branch.util.Logger;

/**
 * 推荐市场item   达人都跟买
 */
public class MarketsStatus3View extends LinearLayout {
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

    /**
     * mContext is assigned before initview because initview inflates with mContext in the "1"
     * branch. There it is the same object as the context argument.
     */
    public MarketsStatus3View(Context context, String isTalent) {
        super(context);
        this.mContext = context;
        initview(context, isTalent);
    }

    public MarketsStatus3View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initview(context, "1");
    }

    private void initview(Context context, String isTalent) {
        // Comparing from the literal side keeps a null isTalent from throwing; null selects the
        // _3th layout.
        if ("1".equals(isTalent)) {
            LayoutInflater.from(mContext).inflate(R.layout.recommended_markets_five_1th, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.recommended_markets_five_3th, this, true);
        }
        // Both layouts are looked up with the same six ids, so the rest of the class works the
        // same way whichever layout was inflated.
        tv_item_title = (TextView) findViewById(R.id.tv_item_title);
        tv_item_title_content = (TextView) findViewById(R.id.tv_item_title_content);
        tv_name = (TextView) findViewById(R.id.tv_name);
        im_url = (ImageView) findViewById(R.id.im_url);
        tv_tag_name = (TextView) findViewById(R.id.tv_tag_name);
        tv_tag_value = (TextView) findViewById(R.id.tv_tag_value);
    }


    public void setDataforView(RDNewmarketsIndexBean.operationsBean operator) {
        Logger.i("info", "=======setDataforView========");
        // setDataforView only logs and delegates; all binding happens in getTalentData.
        getTalentData(operator);

    }

    private void getTalentData(RDNewmarketsIndexBean.operationsBean operator) {
        tv_item_title.setText(operator.getTitle());//市场详情的title
        tv_item_title_content.setText(operator.getContent());//市场的内容

        String k;
        String v;

        // The cycle selects the period: "1" week, "2" current, "3" month. Anything else, including
        // null or "4", uses total. For example, cycle "2" shows getCurrent().getK() and
        // getCurrent().getV().
        if ("1".equals(operator.getCycle())) {
            k = operator.getTalent().getRoi_rate().getWeek().getK();
            v = operator.getTalent().getRoi_rate().getWeek().getV();
        } else if ("2".equals(operator.getCycle())) {
            k = operator.getTalent().getRoi_rate().getCurrent().getK();
            v = operator.getTalent().getRoi_rate().getCurrent().getV();
        } else if ("3".equals(operator.getCycle())) {
            k = operator.getTalent().getRoi_rate().getMonth().getK();
            v = operator.getTalent().getRoi_rate().getMonth().getV();
        } else {
            k = operator.getTalent().getRoi_rate().getTotal().getK();
            v = operator.getTalent().getRoi_rate().getTotal().getV();
        }
        // The number passed to the circle loader depends on spr_id: "1" gives 5, any other value
        // gives 2. The same spr_id also decides this card's width in MarketsStatus5View.
        int num = "1".equals(operator.getSpr_id()) ? 5 : 2;
        GlideImageUtil.getInstance().glideCircleLoadImage(mContext, operator.getTalent().getUser_img(), im_url, num, R.drawable.error_heard);
        tv_name.setText(operator.getTalent().getUser_name());
        tv_tag_name.setText(k);
        tv_tag_value.setText(v);
    }


}
