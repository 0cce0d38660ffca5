/*
 * Shows a list of VIP expert entries in a RecyclerView, one row per VipListBean.DataBean. setData
 * swaps in a new list and redraws everything. Each row's views are looked up once in ViewHolder,
 * then filled in onBindViewHolder with text counts and an image loaded through GlideImageUtil.
 * Tapping a row opens RDMarketsVipDetailsActivity for that entry's id, so the constructor's
 * context must be an Activity.
 */
package com.braravex.zqmf.activity.score.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;
import java.util.List;

public class EvenCubeR_vipAdapter extends RecyclerView.Adapter<EvenCubeR_vipAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private View holderView;

    /**
     * Starts as an empty list, so getItemCount returns 0 until setData supplies data.
     */
    List<VipListBean.DataBean> intelList = new ArrayList<>();
    private Context context;

    public EvenCubeR_vipAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;

	}

    /**
     * A null argument keeps the current list, but the view is still told to redraw.
     */
    public void setData(List<VipListBean.DataBean> intelList) {

        if (intelList != null) {

            this.intelList = intelList;

        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return intelList != null ? intelList.size() : 0;
    }

    @Override
    public long getItemId(int position) {

        // The id is the row position, not the bean's own id.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The field holds only the most recently inflated row; each holder keeps its own view.
        holderView = inflater.inflate(R.layout.cube_recom3_item, parent,
                false);
        return new ViewHolder(holderView);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
		final VipListBean.DataBean vip_Bean = intelList.get(position);
		if (holder.itemView != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Casts the constructor's context, which throws ClassCastException on tap if
					// it was not an Activity.
					RDMarketsVipDetailsActivity.show((Activity) context, vip_Bean.getId(), false);
				}
			});
		}
		holder.tv_expert_director.setText(vip_Bean.getExpert_director());
		holder.tv_type.setText(vip_Bean.getType());
		if (!TextUtils.isEmpty(vip_Bean.getBuy_listings())) {

			// Longer counts drop their last two digits and end in "00+", so "1234" shows as
			// "1200+". Counts of one or two characters show unchanged, and a null or empty count
			// shows "0".
			if (vip_Bean.getBuy_listings().length() > 2) {
				String Buy_listings = vip_Bean.getBuy_listings().substring(0, vip_Bean.getBuy_listings().length() - 2);
				holder.tv_buy_listings.setText(Buy_listings + "00+");

			} else {
				holder.tv_buy_listings.setText(vip_Bean.getBuy_listings());
			}
		} else {
			holder.tv_buy_listings.setText("0");
		}

		holder.textbumber.setText(TextUtils.isEmpty(vip_Bean.getBox_num()) ? "0" : vip_Bean.getBox_num());
		// A null or empty reply rate is shown as "0".
		holder.tv_replyrate.setText(TextUtils.isEmpty(vip_Bean.getReplyrate()) ? "0" : vip_Bean.getReplyrate() + "");
		holder.tv_reply_desc.setText(vip_Bean.getReply_desc());
		GlideImageUtil.getInstance().glideLoadImage(context, vip_Bean.getExpert_img(), holder.im_url);//专家图片
	}

    /**
     * Caches each row's child views so binding does not repeat findViewById for every item.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

		TextView tv_expert_director;
		TextView tv_type;
		TextView tv_buy_listings;
		TextView textbumber;
		TextView tv_replyrate;
		TextView tv_reply_desc;
		ImageView im_url;


        public ViewHolder(View itemView) {
            super(itemView);
			tv_expert_director = (TextView) itemView.findViewById(R.id.tv_expert_director);// 专家姓名
			tv_type = (TextView) itemView.findViewById(R.id.tv_type);// 专家种类
			tv_buy_listings = (TextView) itemView.findViewById(R.id.tv_buy_listings);//被购买人数
			textbumber = (TextView) itemView.findViewById(R.id.textbumber);//方案个数
			tv_replyrate = (TextView) itemView.findViewById(R.id.tv_replyrate);//返还率
			tv_reply_desc = (TextView) itemView.findViewById(R.id.tv_reply_desc);//描述
			im_url = (ImageView) itemView.findViewById(R.id.im_url);//专家图片
        }

    }

}
