/*
 * Binds activity entries into list rows: title, a HOT or NEW tag, content text, a start~end time
 * range and an image. It uses the list, inflater and context held by MyBaseAdapter, and recycles
 * rows through a ViewHolder stored as the view's tag.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;

/**
 * 活动列表的ListAdpter
 */
public class RDMarketsLVExerciseAdapter extends MyBaseAdapter<RDmarketsIndexBean.ActivitiesBean> {
    /**
     * All list storage and the inflater come from MyBaseAdapter; this class only adds row binding.
     */
    public RDMarketsLVExerciseAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.recommended_markets_lv_exercise_item, null);
            holder.im_icon_url = (ImageView) convertView.findViewById(R.id.im_icon_url);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_act_time = (TextView) convertView.findViewById(R.id.tv_act_time);
            holder.tv_acti_tag = (TextView) convertView.findViewById(R.id.tv_acti_tag);
            holder.tv_act_recom = (TextView) convertView.findViewById(R.id.tv_act_recom);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry skips binding, leaving a recycled row showing its previous activity.
        RDmarketsIndexBean.ActivitiesBean bean = mList.get(position);

        if (bean != null) {
            holder.tv_title.setText(bean.getTitle());
            // HOT wins over NEW: an entry with both is_hot and is_new equal to "1" shows HOT. With
            // neither flag set, the tag is set to GONE, so a recycled row never keeps an old tag.
            if (!TextUtils.isEmpty(bean.getIs_hot()) && "1".equals(bean.getIs_hot())) {
                holder.tv_acti_tag.setVisibility(View.VISIBLE);
                holder.tv_acti_tag.setText("HOT");
                holder.tv_acti_tag.setBackgroundResource(R.drawable.shape_buten16_red);
            } else if (!TextUtils.isEmpty(bean.getIs_new()) && "1".equals(bean.getIs_new())) {
                holder.tv_acti_tag.setVisibility(View.VISIBLE);
                holder.tv_acti_tag.setText("NEW");
                holder.tv_acti_tag.setBackgroundResource(R.drawable.shape_buten16_yellow);
            } else {
                holder.tv_acti_tag.setVisibility(View.GONE);
            }
            holder.tv_act_recom.setText(bean.getContent());
            // Both ends are reformatted from "yyyy-MM-dd HH:mm:ss" to "MM-dd HH:mm" and joined
            // with "~". The year and seconds are dropped, so a range shows as two month-day-time
            // stamps.
            String time = Tools.getStringToStr(bean.getStart_date(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm") + "~"
                    + Tools.getStringToStr(bean.getEnd_date(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
            holder.tv_act_time.setText(time);
            String item_default_url = bean.getImg_url();

            // The image load runs on every bind, even for an empty URL, so a recycled row's image
            // is always replaced. Empty-URL handling is left to GlideImageUtil.
            GlideImageUtil.getInstance().glideLoadImage(mContext, item_default_url, holder.im_icon_url, R.drawable.alerts_default);

        }
        return convertView;
    }

    //使用类ViewHolder优化
    class ViewHolder {
        ImageView im_icon_url;
        TextView tv_title;
        TextView tv_act_time;
        TextView tv_acti_tag;
        TextView tv_act_recom;
    }
}
