/*
 * Binds alert posts to a RecyclerView using the same alerts_new_msg_item layout and field rules as
 * the list-view version. setData replaces the list and refreshes. onCreateViewHolder inflates a
 * row and its ViewHolder finds every child view once in its constructor. onBindViewHolder then
 * fills the row for one position and wires a click that opens the post's detail screen. Rows with
 * 50 or more comments get a styled marker before the title. Since holders are reused across
 * positions, onBindViewHolder rewrites the click target, title, count, image visibility, names and
 * time on every bind.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity;
import com.braravex.zqmf.bean.AlertListBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.RoundedBackgroundSpan;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class AlertsScoreRecylerAdapter extends RecyclerView.Adapter<AlertsScoreRecylerAdapter.ViewHolder> {

    /**
     * Begins empty so getItemCount is 0 and binding is safe before data is supplied.
     */
    List<AlertListBean.AlertBean> intelList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private int type;
    private AnimationDrawable animationDrawable;
    /**
     * Holds the view most recently inflated by onCreateViewHolder; each new holder overwrites it.
     */
    private View holderView;

    public AlertsScoreRecylerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Passing null leaves the current list in place; type is still stored and the whole list is
     * redrawn.
     */
    public void setData(List<AlertListBean.AlertBean> intelList, int type) {
        if (null != intelList) {
            this.intelList = intelList;
        }
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        holderView = inflater.inflate(R.layout.alerts_new_msg_item, parent, false);
        return new ViewHolder(holderView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AlertListBean.AlertBean intellBean = intelList.get(position);

        // A fresh listener is set on each bind, replacing the one from the holder's previous
        // position, so a click always opens the post currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity here, so the adapter must be built with an
                // Activity context or the click throws ClassCastException.
                IntelligenceDetailActivity.show((Activity) context, intellBean.getStation_post_id(), true);
            }
        });

        holder.tv_fazi.setVisibility(View.VISIBLE);
        // StrUtil.toInt turns the comment count string into a number; "50" reaches the threshold
        // and gets the marker, "49" does not.
        int Numbers = StrUtil.toInt(intellBean.getCnum());
        if (Numbers>=50) {
            // The first three characters (space, marker, space) are the range styled below; the
            // title begins at index 3 and keeps its normal look.
            SpannableString span = new SpannableString(" 热 "+intellBean.getTitle());
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(0xFFFB0025);//背景色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);//字体色
            RoundedBackgroundSpan roundedBackgroundSpan = new RoundedBackgroundSpan(
                    context,R.color.aler_heat,R.color.white);
            span.setSpan(backgroundColorSpan,0,3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置背景色
            span.setSpan(foregroundColorSpan,0,3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置前景色
            span.setSpan(roundedBackgroundSpan,0,3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置圆角背景色
            holder.tv_alerts_new_title.setText(span);
        } else {
            holder.tv_alerts_new_title.setText(intellBean.getTitle());
            holder.tv_alerts_new_title_tag.setVisibility(View.GONE);
        }
        // A count of "8" renders as "8条评论"; a null or empty count shows the zero label.
        if(!TextUtils.isEmpty(intellBean.getCnum())){
            holder.tv_comment_count.setText(intellBean.getCnum() + "条评论");
        } else {
            holder.tv_comment_count.setText("0条评论");
        }
        // Both the main image and the picture strip are hidden when there is no URL, so a reused
        // holder does not keep an old image.
        if (TextUtils.isEmpty(intellBean.getImg())) {
            holder.iv_alerts_new_img.setVisibility(View.GONE);
            holder.ll_alerts_new_pictures.setVisibility(View.GONE);
        } else {
            holder.iv_alerts_new_img.setVisibility(View.VISIBLE);
            String imgUrl = intellBean.getImg();
            GlideImageUtil.getInstance().glideLoadImage(
                    context, imgUrl, holder.iv_alerts_new_img,
                    R.drawable.alerts_default);
        }
        holder.tv_alert_create_name.setText(intellBean.getUser_name());
        //点赞
        holder.ll_come_zan.setVisibility(View.VISIBLE);
        holder.tv_from.setText(intellBean.getStation_title());
        try{
            // The time label is filled only when the last comment and its create time exist;
            // otherwise it is blanked and hidden.
            if (intellBean != null && intellBean.getLast_post_comment() != null && intellBean.getLast_post_comment().getCreate_time() != null) {
                holder.tv_alert_create_time.setVisibility(View.VISIBLE);
                // The parsed value is multiplied by 1000 before formatting, so "1200" becomes
                // 1200000; a string Long.parseLong rejects is caught below and the label is left
                // unchanged.
                holder.tv_alert_create_time.setText(Tools.CountTime(Long.parseLong(intellBean.getLast_post_comment().getCreate_time())*1000));
            } else {
                holder.tv_alert_create_time.setText("");
                holder.tv_alert_create_time.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list instead of throwing.
        return intelList != null? intelList.size():0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up every child view of a row once, when the holder is created, so binding only sets
     * values on cached references.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_alerts_new_img,iv_alerts_new_img2,iv_alerts_new_img3,
                iv_alerts_new_img4,im_talk,im_newpl,im_user,iv_alert_user_heard;
        TextView tv_alert_user_name, tv_alert_create_name, tv_alert_create_time,
                tv_tag_3, tv_tag_4, tv_comment_count, tv_alerts_new_title_tag,tv_alerts_new_title,
                tv_tag_1, tv_tag_essence, tv_tag_team, tv_tag_2, tv_from, tv_fazi;
        LinearLayout ll_alerts_new_pictures, ll_come_zan, ll_alerts_new_head, ll_alert_comment;
        ImageView iv_alerts_new_comment;

        public ViewHolder(View inflate) {
            super(inflate);
            iv_alerts_new_img = (ImageView) inflate.findViewById(R.id.iv_alerts_new_img);
            ll_alerts_new_pictures = (LinearLayout) inflate.findViewById(R.id.ll_alerts_new_pictures);
            iv_alerts_new_img2 = (ImageView) inflate.findViewById(R.id.iv_alerts_new_img2);
            iv_alerts_new_img3 = (ImageView) inflate.findViewById(R.id.iv_alerts_new_img3);
            iv_alerts_new_img4 = (ImageView) inflate.findViewById(R.id.iv_alerts_new_img4);
            tv_alerts_new_title_tag = (TextView) inflate.findViewById(R.id.tv_alerts_new_title_tag);
            tv_alerts_new_title = (TextView) inflate.findViewById(R.id.tv_alerts_new_title);
            tv_tag_1 = (TextView) inflate.findViewById(R.id.tv_tag_1);
            tv_tag_2 = (TextView) inflate.findViewById(R.id.tv_tag_2);
            tv_tag_3 = (TextView) inflate.findViewById(R.id.tv_tag_3);
            tv_tag_4 = (TextView) inflate.findViewById(R.id.tv_tag_4);
            tv_tag_essence = (TextView) inflate.findViewById(R.id.tv_tag_essence);
            tv_from = (TextView) inflate.findViewById(R.id.tv_from);
            iv_alert_user_heard = (ImageView) inflate.findViewById(R.id.iv_alert_user_heard);
            tv_alert_user_name = (TextView) inflate.findViewById(R.id.tv_alert_user_name);
            tv_alert_create_time = (TextView) inflate.findViewById(R.id.tv_alert_create_time);
            ll_alert_comment = (LinearLayout) inflate.findViewById(R.id.ll_alert_comment);
            iv_alerts_new_comment = (ImageView) inflate.findViewById(R.id.iv_alerts_new_comment);
            tv_comment_count = (TextView) inflate.findViewById(R.id.tv_comment_count);
            ll_come_zan = (LinearLayout) inflate.findViewById(R.id.ll_come_zan);
            ll_alerts_new_head = (LinearLayout) inflate.findViewById(R.id.ll_alerts_new_head);
            im_talk = (ImageView) inflate.findViewById(R.id.im_talk);
            im_newpl = (ImageView) inflate.findViewById(R.id.im_newpl);
            im_user = (ImageView) inflate.findViewById(R.id.im_user);
            tv_alert_create_name = (TextView) inflate.findViewById(R.id.tv_alert_create_name);
            tv_fazi = (TextView) inflate.findViewById(R.id.tv_fazi);
        }
    }
}
