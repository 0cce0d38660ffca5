/*
 * Binds grid cells for VIP planning banner entries: the reply rate as a percentage, a status
 * badge, a description and the expert's image. Tapping the image opens the expert detail page for
 * that entry. The list, inflater and context come from MyBaseAdapter.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;

public class RDMarketsGVPlanningAdapter extends MyBaseAdapter<RDmarketsIndexBean.VipBannberBean> {

    public RDMarketsGVPlanningAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.recommended_markets_gv_planning_item, null);
            holder.im_icon_url = (ImageView) convertView.findViewById(R.id.im_icon_url);
            holder.iv_plan_tips = (ImageView) convertView.findViewById(R.id.iv_plan_tips);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_plan_join = (TextView) convertView.findViewById(R.id.tv_plan_join);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Final so the image click listener can read this entry's id.
        final RDmarketsIndexBean.VipBannberBean vipBean = mList.get(position);
        if (vipBean != null) {
            // The rate is shown with a percent sign added; for example a reply rate of 85 shows
            // "85%".
            holder.tv_title.setText(vipBean.getReplyrate() + "%");
            // Status "1" to "6" each pick their own badge drawable; null or any other value leaves
            // the recycled badge unchanged.
            if (vipBean.getStatus() != null) {
                if (vipBean.getStatus().equals("1")) {
                    holder.iv_plan_tips.setImageResource(R.drawable.recommend_vip_status1);
                } else if (vipBean.getStatus().equals("2")) {
                    holder.iv_plan_tips.setImageResource(R.drawable.recommend_vip_status2);
                } else if (vipBean.getStatus().equals("3")) {
                    holder.iv_plan_tips.setImageResource(R.drawable.recommend_vip_status3);
                } else if (vipBean.getStatus().equals("4")) {
                    holder.iv_plan_tips.setImageResource(R.drawable.recommend_vip_status4);
                } else if (vipBean.getStatus().equals("5")) {
                    holder.iv_plan_tips.setImageResource(R.drawable.recommend_vip_status5);
                } else if (vipBean.getStatus().equals("6")) {
                    holder.iv_plan_tips.setImageResource(R.drawable.recommend_vip_status6);
                }
            }

            holder.tv_plan_join.setText(vipBean.getReply_desc());

            String url = vipBean.getExpert_img();
            GlideImageUtil.getInstance().glideLoadImageDefaultHeard(mContext, url, holder.im_icon_url);
            holder.im_icon_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail page opens only when Tools.isClickAllowed returns true, so the
                    // tap is acted on only when that check allows it.
                    if (Tools.isClickAllowed()) {
                        // The detail page receives the entry id under "expert_id" and false under
                        // "byshow".
                        Intent intent = new Intent(mContext, RDMarketsVipDetailsActivity.class);
                        Bundle extras = new Bundle();
                        extras.putString("expert_id", vipBean.getId());
                        extras.putBoolean("byshow", false);
                        intent.putExtras(extras);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * View references kept in the cell's tag so recycled cells skip the lookups.
     */
    class ViewHolder {
        ImageView im_icon_url, iv_plan_tips;
        TextView tv_title, tv_plan_join;
    }
}
