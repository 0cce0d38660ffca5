/*
 * Builds one model recommendation card from the bigdatacube_model_item layout inflated into this
 * view. setData fills the card from one bean: title, ROI text and color, author avatar and name,
 * popularity, run time and a row of tag labels. A click anywhere on the card opens
 * DataModelDetailActivity for the bean's model id. The isshow flag only toggles the view0
 * separator.
 */
package com.braravex.zqmf.activity.score.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.bigdatanew.DataModelDetailActivity;
import com.braravex.zqmf.activity.bigdatanew.bean.DataModelBean;
import com.braravex.zqmf.activity.bigdatanew.view.Bigmodellabel;
import com.braravex.zqmf.branch.util.GlideImageUtil;

public class EvenBigDataItemView extends LinearLayout {

    private RelativeLayout rl_all;
    private TextView tv_model_title;
    private TextView tv_roi;
    private TextView tv_roi_text;
    private LinearLayout ll_label;
    private ImageView im_icon;
    private TextView tv_name;
    private TextView tv_popularity;
    private TextView tv_day;
    private View view0;
    /**
     * Holds the last isshow passed to setData, which is the only place it is set.
     */
    boolean isshow=false;

    public EvenBigDataItemView(Context context) {
        super(context);
        initview(context);
    }

    public EvenBigDataItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    /**
     * Passing this as the root attaches the layout's views to this LinearLayout, so the returned
     * view is this and each lookup searches this card.
     */
    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.bigdatacube_model_item, this);
        rl_all=(RelativeLayout)view.findViewById(R.id.rl_all);
        tv_model_title=(TextView)view.findViewById(R.id.tv_model_title);
        tv_roi=(TextView)view.findViewById(R.id.tv_roi);
        tv_roi_text=(TextView)view.findViewById(R.id.tv_roi_text);
        ll_label=(LinearLayout)view.findViewById(R.id.ll_label);
        im_icon=(ImageView) view.findViewById(R.id.im_icon);
        tv_name=(TextView)view.findViewById(R.id.tv_name);
        tv_popularity=(TextView)view.findViewById(R.id.tv_popularity);
        tv_day=(TextView)view.findViewById(R.id.tv_day);
        view0=view.findViewById(R.id.view0);
    }

    /**
     * view0 is updated on every call, but the rest of the card is filled only for a non-null bean.
     * With a null bean the texts, avatar, tags and click listener keep whatever an earlier call
     * set.
     */
    public void setData(Activity myActivity,DataModelBean.Model_recommendBean intellBean, boolean isshow) {
        this.isshow=isshow;
        if(isshow){
         view0.setVisibility(VISIBLE);
        }else{
            // INVISIBLE hides the separator but keeps its space, so card heights stay the same
            // whether or not it is shown.
            view0.setVisibility(INVISIBLE);
        }
        if (intellBean != null) {
       // The listener captures this bean, and each call replaces it, so a click opens the model of
       // the most recent bind.
       rl_all.setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View view) {
               DataModelDetailActivity.show(myActivity,intellBean.getModel_id());
           }
       });
            tv_roi_text.setText(intellBean.getRoi_txt());
            tv_roi.setText(intellBean.getRoi());
            // Color.parseColor throws IllegalArgumentException when the string cannot be parsed as
            // a color.
            tv_roi.setTextColor(Color.parseColor(intellBean.getRoi_color()));
            tv_model_title.setText(intellBean.getModel_title());
            GlideImageUtil.getInstance().glideCircleLoadImage(getContext(),intellBean.getUser_img(),im_icon, 2,R.drawable.error_heard);
            tv_name.setText(intellBean.getUser_name());
            // Java string concatenation joins the label and the value directly, so a popularity of
            // 1200 with label text "人气" shows "人气1200". A null value would show as the text
            // "null".
            tv_popularity.setText(intellBean.getPop_txt()+intellBean.getPopularity());
            tv_day.setText(intellBean.getRun_txt()+intellBean.getRun_time());
            ll_label.removeAllViews();
            // The empty label makes setBigTag take each tag's own color, not one shared color.
            setBigTag("",intellBean);


        }
    }
    /**
     * Rebuilds ll_label with one Bigmodellabel per tag, in list order, so a bean with three tags
     * yields three labels. A non-empty label replaces every tag's color with that same value,
     * while an empty one uses each tag's color.
     */
    private void setBigTag(String label,DataModelBean.Model_recommendBean bean) {
        // Clearing first stops labels from earlier binds from piling up when the card is reused.
        ll_label.removeAllViews();
        for (int i = 0; i < bean.getTags().size(); i++) {
            Bigmodellabel bigmodellabel = new Bigmodellabel(getContext());
            if(!TextUtils.isEmpty(label)){
                bigmodellabel.setValue(label, bean.getTags().get(i).getValue());
            }else{
                bigmodellabel.setValue(bean.getTags().get(i).getColor(), bean.getTags().get(i).getValue());
            }
            ll_label.addView(bigmodellabel);
        }
    }
}
