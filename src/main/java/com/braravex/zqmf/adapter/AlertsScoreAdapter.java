/*
 * Shows a list of alert posts in an AdapterView, turning each AlertListBean.AlertBean into one row
 * of the alerts_new_msg_item layout. setData swaps in the backing list and asks the view to
 * refresh. getView then either inflates a row or reuses a recycled one through the ViewHolder kept
 * in the view's tag. It fills in the title, comment count, image, author, source and the time of
 * the last comment. A post whose comment count reaches 50 gets a rounded, coloured marker spliced
 * in front of its title. Because rows are recycled, getView rewrites the title, count, image
 * visibility, names and time on every call so a reused row shows the current post.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.AlertListBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.RoundedBackgroundSpan;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class AlertsScoreAdapter extends BaseAdapter {
    /**
     * Starts as an empty list so getCount and getView work before the first setData call.
     */
    List<AlertListBean.AlertBean> intelList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private int type;
    private AnimationDrawable animationDrawable;

    public AlertsScoreAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * A null list keeps the current data, but type is still updated and a refresh is still
     * requested.
     */
    public void setData(List<AlertListBean.AlertBean> intelList, int type) {
        if (null != intelList) {
            this.intelList = intelList;
        }
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Row count is exactly the list size, so every position getView receives indexes straight
        // into intelList.
        return intelList.size();
    }

    @Override
    public Object getItem(int position) {
        if (position < 0) {
            return 0;
        } else if (position >= intelList.size()) {
            return intelList.size() - 1;
        } else {
            return intelList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its child views looked up only when no recycled view is offered;
        // later calls reuse the lookups stored in the tag.
        if(null == convertView){
            convertView = inflater.inflate(R.layout.alerts_new_msg_item,null);
            holder = new ViewHolder();
            holder.iv_alerts_new_img = (ImageView) convertView.findViewById(R.id.iv_alerts_new_img);
            holder.ll_alerts_new_pictures = (LinearLayout) convertView.findViewById(R.id.ll_alerts_new_pictures);
            holder.iv_alerts_new_img2 = (ImageView) convertView.findViewById(R.id.iv_alerts_new_img2);
            holder.iv_alerts_new_img3 = (ImageView) convertView.findViewById(R.id.iv_alerts_new_img3);
            holder.iv_alerts_new_img4 = (ImageView) convertView.findViewById(R.id.iv_alerts_new_img4);
            holder.tv_alerts_new_title_tag = (TextView) convertView.findViewById(R.id.tv_alerts_new_title_tag);
            holder.tv_alerts_new_title = (TextView) convertView.findViewById(R.id.tv_alerts_new_title);
            holder.tv_tag_1 = (TextView) convertView.findViewById(R.id.tv_tag_1);
            holder.tv_tag_2 = (TextView) convertView.findViewById(R.id.tv_tag_2);
            holder.tv_tag_3 = (TextView) convertView.findViewById(R.id.tv_tag_3);
            holder.tv_tag_4 = (TextView) convertView.findViewById(R.id.tv_tag_4);
            holder.tv_tag_essence = (TextView) convertView.findViewById(R.id.tv_tag_essence);
            holder.tv_from = (TextView) convertView.findViewById(R.id.tv_from);
            holder.iv_alert_user_heard = (ImageView) convertView.findViewById(R.id.iv_alert_user_heard);
            holder.tv_alert_user_name = (TextView) convertView.findViewById(R.id.tv_alert_user_name);
            holder.tv_alert_create_time = (TextView) convertView.findViewById(R.id.tv_alert_create_time);
            holder.ll_alert_comment = (LinearLayout) convertView.findViewById(R.id.ll_alert_comment);
            holder.iv_alerts_new_comment = (ImageView) convertView.findViewById(R.id.iv_alerts_new_comment);
            holder.tv_comment_count = (TextView) convertView.findViewById(R.id.tv_comment_count);
            holder.ll_come_zan = (LinearLayout) convertView.findViewById(R.id.ll_come_zan);
            holder.ll_alerts_new_head = (LinearLayout) convertView.findViewById(R.id.ll_alerts_new_head);
            holder.im_talk = (ImageView) convertView.findViewById(R.id.im_talk);
            holder.im_newpl = (ImageView) convertView.findViewById(R.id.im_newpl);
            holder.im_user = (ImageView) convertView.findViewById(R.id.im_user);
            holder.tv_alert_create_name = (TextView) convertView.findViewById(R.id.tv_alert_create_name);
            holder.tv_fazi = (TextView) convertView.findViewById(R.id.tv_fazi);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Every later step reads from this one bean, so all fields in the row come from the same
        // post.
        final AlertListBean.AlertBean intellBean = intelList.get(position);

        holder.tv_fazi.setVisibility(View.VISIBLE);
        // The comment count arrives as a string and is converted with StrUtil.toInt before the
        // comparison; for example "72" gives 72, which is at least 50, so the title gets the
        // marker, while "12" takes the plain branch.
        int Numbers = StrUtil.toInt(intellBean.getCnum());
        if(Numbers>=50){
            // Indices 0 to 3 cover the leading space, the marker character and the trailing space,
            // so the three spans below style only that prefix and the title text from index 3
            // onward is left plain.
            SpannableString span = new SpannableString(" 热 "+intellBean.getTitle());
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(0xFFFB0025);//背景色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);//字体色
            RoundedBackgroundSpan roundedBackgroundSpan = new RoundedBackgroundSpan(
                    context,
                    R.color.aler_heat,R.color.white);
            span.setSpan(backgroundColorSpan,0,3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置背景色
            // The inclusive end flag only matters if text is later inserted at index 3 of this
            // spannable; that text would then also be drawn white.
            span.setSpan(foregroundColorSpan,0,3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置前景色
            span.setSpan(roundedBackgroundSpan,0,3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置圆角背景色
            holder.tv_alerts_new_title.setText(span);
        } else {
            holder.tv_alerts_new_title.setText(intellBean.getTitle());
            holder.tv_alerts_new_title_tag.setVisibility(View.GONE);
        }
        // Builds the label from the raw string, so "12" becomes "12条评论"; a null or empty count
        // falls back to the zero label rather than showing "null".
        if(!TextUtils.isEmpty(intellBean.getCnum())){
            holder.tv_comment_count.setText(intellBean.getCnum() + "条评论");
        } else {
            holder.tv_comment_count.setText("0条评论");
        }
        // With no image URL, both the single image and the picture strip are hidden so a recycled
        // row does not show the previous post's picture.
        if (TextUtils.isEmpty(intellBean.getImg())) {
            holder.iv_alerts_new_img.setVisibility(View.GONE);
            holder.ll_alerts_new_pictures.setVisibility(View.GONE);
        } else {
            holder.iv_alerts_new_img.setVisibility(View.VISIBLE);
            String imgUrl = intellBean.getImg();
            // Glide loads the URL asynchronously into the recycled ImageView and shows
            // alerts_default while loading.
            GlideImageUtil.getInstance().glideLoadImage(
                    context, imgUrl, holder.iv_alerts_new_img,
                    R.drawable.alerts_default);
        }
        holder.tv_alert_create_name.setText(intellBean.getUser_name());
        //点赞
        holder.ll_come_zan.setVisibility(View.VISIBLE);
        holder.tv_from.setText(intellBean.getStation_title());
        // The time is shown only when the last comment and its create time are both present.
        try{

            if (intellBean != null && intellBean.getLast_post_comment() != null && intellBean.getLast_post_comment().getCreate_time() != null) {
                holder.tv_alert_create_time.setVisibility(View.VISIBLE);
                // The create time string is parsed as a long and scaled by 1000 before
                // Tools.CountTime formats it; for example "1500" is passed on as 1500000. A
                // non-numeric string makes Long.parseLong throw, the catch below prints the trace,
                // and the label keeps whatever it showed before.
                holder.tv_alert_create_time.setText(Tools.CountTime(Long.parseLong(intellBean.getLast_post_comment().getCreate_time())*1000));
            } else {
                holder.tv_alert_create_time.setText("");
                // INVISIBLE rather than GONE keeps the label's space in the layout, so rows with
                // and without a time line up the same.
                holder.tv_alert_create_time.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return convertView;
    }
    /**
     * Caches the child views found once per inflated row so that recycled rows skip repeated
     * findViewById calls.
     */
    class ViewHolder{
        ImageView iv_alerts_new_img,iv_alerts_new_img2,iv_alerts_new_img3,
                iv_alerts_new_img4,im_talk,im_newpl,im_user,iv_alert_user_heard;
        TextView tv_alert_user_name,tv_alert_create_name,tv_alert_create_time,
                tv_tag_3,tv_tag_4,tv_comment_count,tv_alerts_new_title_tag,tv_alerts_new_title,
                tv_tag_1,tv_tag_essence,tv_tag_team,tv_tag_2,tv_from,tv_fazi;
        LinearLayout ll_alerts_new_pictures,ll_come_zan,ll_alerts_new_head,ll_alert_comment;
        ImageView iv_alerts_new_comment;
    }
}
