/*
 * Binds live-stream beans to cards showing a charge tag, popularity, nickname, status badge,
 * description, round avatar and tag labels. The list comes from the constructor or from setmList.
 * Each card's click opens that bean's link through ClutterFunction.pageShow, which needs the
 * context to be an Activity.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.MatchLiveBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.List;

/**
 * 赛事互动-直播适配
 */
public class MatchLiveAdapter extends RecyclerView.Adapter<MatchLiveAdapter.ViewHolder> {

    private Context mContext;//上下文
    private List<MatchLiveBean> mList;
    private ItemOnClickListener itemOnClickListener;


    /**
     * Replaces the list reference and redraws every card.
     */
    public void setmList(List<MatchLiveBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public MatchLiveAdapter(Context mContext, List<MatchLiveBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the card the RecyclerView's layout
        // params.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_match_live, parent, false);
        return new ViewHolder(mView);
    }

    // 设置数据
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MatchLiveBean liveBean = mList.get(position);
        // A null or empty charge type hides the tag; visibility is set in both branches because a
        // recycled card may still carry the previous state.
        if (TextUtils.isEmpty(liveBean.getChargeType())) {
            holder.tvUserTag.setVisibility(View.GONE);
        } else {
            holder.tvUserTag.setVisibility(View.VISIBLE);
            holder.tvUserTag.setText(liveBean.getChargeType());
        }

//        人气
        holder.tvHotNumber.setText(liveBean.getPopularity());
//        昵称
        holder.tvNickName.setText(liveBean.getNick_name());
//        直播状态
        holder.tvLiveStatus.setText(liveBean.getStatus_name());

        // Status "1" gets the warm-up icon on background 4, status "3" the play icon on background
        // 3, and any other value the warm-up icon on background 3; both icon and background are
        // reset on every bind.
        if ("1".equals(liveBean.getStatus())) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_match_detail_live_warm_up);
            holder.tvLiveStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.tvLiveStatus.setBackgroundResource(R.drawable.shape_newmorecircle4);
        } else if ("3".equals(liveBean.getStatus())) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_match_detail_live_play);
            holder.tvLiveStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.tvLiveStatus.setBackgroundResource(R.drawable.shape_newmorecircle3);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_match_detail_live_warm_up);
            holder.tvLiveStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.tvLiveStatus.setBackgroundResource(R.drawable.shape_newmorecircle3);
        }


//        直播描述文字
        holder.tvContent.setText(liveBean.getName());

//        用户头像
        GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(mContext,
                liveBean.getUser_img(), holder.userHeard,
                2, R.drawable.error_heard);


        // The listener is set on every bind so it captures the bean of this position, not of a
        // recycled one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts mContext to Activity, so the adapter must be built with an Activity
                // context.
                ClutterFunction.pageShow((Activity) mContext,liveBean.getLink().getLink(),"",0,"");
            }
        });
        // 直播标签
        holder.labels.setLabels(liveBean.getTag());


    }

    // 数量
    @Override
    public int getItemCount() {
        // A null list shows no cards instead of throwing.
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    /**
     * Looks up each child view once per inflated card so binding does no lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUserTag, tvHotNumber, tvNickName, tvLiveStatus, tvContent;
        ImageView userHeard;
        LabelsView labels;

        public ViewHolder(View itemView) {
            super(itemView);
//            用户标签
            tvUserTag = (TextView) itemView.findViewById(R.id.tvUserTag);
//            用户头像
            userHeard = itemView.findViewById(R.id.userHeard);
//            直播人气
            tvHotNumber = (TextView) itemView.findViewById(R.id.tvHotNumber);
//            用户昵称
            tvNickName = (TextView) itemView.findViewById(R.id.tvNickName);
//            直播状态
            tvLiveStatus = (TextView) itemView.findViewById(R.id.tvLiveStatus);
//            文字描述
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
//            直播标签
            labels = (LabelsView) itemView.findViewById(R.id.labels);

        }
    }


    /**
     * Callback type that receives the clicked view, its bean and its position.
     */
    public interface ItemOnClickListener {
        public void onClick(View view, MatchLiveBean itemdata, int position);
    }

    public ItemOnClickListener getItemOnClickListener() {
        return itemOnClickListener;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

}
