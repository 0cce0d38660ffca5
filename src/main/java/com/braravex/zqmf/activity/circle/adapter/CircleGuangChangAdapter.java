/*
 * Renders CircleUserCBean rows from alerts_circle_manage_item1 in two blocks. The header block,
 * ll_null1, shows the circle name, avatar, and member and post counts. The post block, ll_null2,
 * shows the circle's post title with a badge, the post's user name, the time of the last comment
 * and the comment count. Type 0 shows only the header; other types show both, but the post block
 * is hidden whenever the circle has no post. Clicking either block opens IntelligenceHomeActivity
 * for the circle's id.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.braravex.zqmf.activity.circle.IntelligenceHomeActivity;
import com.braravex.zqmf.activity.circle.bean.CircleUserCBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.RoundedBackgroundSpan;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.List;

public class CircleGuangChangAdapter extends BaseAdapter {
    private List<CircleUserCBean> list;
    private LayoutInflater inflater;
    private Activity ac;
    /**
     * Set only in the constructor. 0 hides the post block, and any other value shows it when a
     * post exists.
     */
    private int type=0;
    private int tabPadding=65;
    private int topPadding=5;
    public CircleGuangChangAdapter(List<CircleUserCBean> list, Activity ac, int type) {
        this.list = list;
        this.type = type;
        inflater = LayoutInflater.from(ac);
        this.ac = ac;
    }

    public void setList(List<CircleUserCBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (list != null) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.alerts_circle_manage_item1, null);
            holder.im_useurl=(ImageView)convertView.findViewById(R.id.im_useurl);
            holder.circleName=(TextView)convertView.findViewById(R.id.tv_circlename);
            holder.tv_alerts_circle_people_count=(TextView)convertView.findViewById(R.id.tv_alerts_circle_people_count);
            holder.tv_alerts_circle_msg_count=(TextView)convertView.findViewById(R.id.tv_alerts_circle_msg_count);

            holder.tv_title=(TextView)convertView.findViewById(R.id.tv_title);
            holder.tv_time=(TextView)convertView.findViewById(R.id.tv_time);
            holder.tv_from=(TextView)convertView.findViewById(R.id.tv_from);
            holder.tv_to=(TextView)convertView.findViewById(R.id.tv_to);
            holder.tv_pinglunnum=(TextView)convertView.findViewById(R.id.tv_pinglunnum);
            holder.ll_null1=(LinearLayout)convertView.findViewById(R.id.ll_null1);
            holder.ll_null2=(LinearLayout)convertView.findViewById(R.id.ll_null2);
            holder.im_user=(ImageView)convertView.findViewById(R.id.im_user);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CircleUserCBean circlebean = list.get(position);


        // Both blocks are made visible or hidden on every bind, so a recycled row never keeps the
        // previous row's visibility.
        if(type==0){
            holder.ll_null1.setVisibility(View.VISIBLE);
            holder.ll_null2.setVisibility(View.GONE);
        }else {
            holder.ll_null1.setVisibility(View.VISIBLE);
            holder.ll_null2.setVisibility(View.VISIBLE);
        }
        // A new listener is set on each bind and captures the final circlebean, so a recycled row
        // opens the circle it currently shows.
        holder.ll_null1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntelligenceHomeActivity.show(ac, 1, circlebean.getId());
            }
        });
        holder.circleName.setText(circlebean.getTitle());
        GlideImageUtil.getInstance().glideLoadImageDefaultHeard(ac,circlebean.getImg(),holder.im_useurl);
        holder.tv_alerts_circle_people_count.setText(circlebean.getStation_number());
        holder.tv_alerts_circle_msg_count.setText(circlebean.getStation_posts_num());
        if(circlebean.getPost()!=null){
            // The badge is chosen as follows. admin_essence "1" with a non-empty essence_order
            // other than "0" gives the top badge. Otherwise 50 or more comments give the hot
            // badge. admin_essence "1" with fewer comments gives the essence badge, and any other
            // case shows the plain title.
            if("1".equals(circlebean.getPost().getAdmin_essence())){
                SpannableString spanText;
                if(!TextUtils.isEmpty(circlebean.getPost().getEssence_order())&&!"0".equals(circlebean.getPost().getEssence_order())){
                    spanText = new SpannableString(" 顶  "+circlebean.getPost().getTitle());
                    // All three spans cover characters 0 to 3 (a space, the badge glyph, a space),
                    // so the title after the prefix keeps its normal style. The four-character top
                    // prefix leaves one extra unstyled space.
                    spanText.setSpan(new BackgroundColorSpan(Color.parseColor("#5368A8")), 0/*start*/, 3/*end*/, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanText.setSpan(new ForegroundColorSpan(Color.WHITE), 0/*start*/, 3/*end*/, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanText.setSpan(new RoundedBackgroundSpan(ac,R.color.aler_top,R.color.white), 0/*start*/, 3/*end*/, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_title.setText(spanText);
                }else{
                    // The comment count is parsed with StrUtil.toInt. For example, "75" passes the
                    // 50 threshold and gets the hot badge, while "10" falls through to the essence
                    // badge.
                    if(StrUtil.toInt(circlebean.getPost().getComment_number())>=50){
                        spanText = new SpannableString(" 热 "+circlebean.getPost().getTitle());
                        spanText.setSpan(new BackgroundColorSpan(Color.parseColor("#B22323")), 0/*start*/, 3/*end*/, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spanText.setSpan(new ForegroundColorSpan(Color.WHITE), 0/*start*/, 3/*end*/, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        spanText.setSpan(new RoundedBackgroundSpan(ac,R.color.aler_heat,R.color.white), 0/*start*/, 3/*end*/, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.tv_title.setText(spanText);
                    }else{
                        spanText = new SpannableString(" 精  "+circlebean.getPost().getTitle());
                        spanText.setSpan(new BackgroundColorSpan(Color.parseColor("#B22323")), 0/*start*/, 3/*end*/, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spanText.setSpan(new ForegroundColorSpan(Color.WHITE), 0/*start*/, 3/*end*/, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        spanText.setSpan(new RoundedBackgroundSpan(ac,R.color.aler_elite,R.color.white), 0/*start*/, 3/*end*/, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.tv_title.setText(spanText);
                    }

                }
            }else{
                if(StrUtil.toInt(circlebean.getPost().getComment_number())>=50){
                    SpannableString spanText;
                    spanText = new SpannableString(" 热 "+circlebean.getPost().getTitle());
                    spanText.setSpan(new BackgroundColorSpan(Color.parseColor("#B22323")), 0/*start*/, 3/*end*/, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanText.setSpan(new ForegroundColorSpan(Color.WHITE), 0/*start*/, 3/*end*/, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spanText.setSpan(new RoundedBackgroundSpan(ac,R.color.aler_heat,R.color.white), 0/*start*/, 3/*end*/, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_title.setText(spanText);
                }else {
                    holder.tv_title.setText(circlebean.getPost().getTitle());
                }

            }





            // This field shows the circle's own title, not the post's.
            holder.tv_to.setText(circlebean.getTitle());
            // Author and time are set only when a last comment exists; otherwise they are cleared.
            if(circlebean.getPost().getLast_post_comment()!=null){
                holder.tv_from.setText(circlebean.getPost().getUser_name());
                // The last comment's create_time is read as seconds and multiplied by 1000 for
                // CountTime. For example, "120" becomes 120000 ms. A value that is not numeric
                // throws NumberFormatException.
                holder.tv_time.setText(Tools.CountTime(Long.parseLong(circlebean.getPost().getLast_post_comment().getCreate_time())*1000));
            }else{
                // The text fields are cleared so that a recycled row does not show the previous
                // post's author and time.
                holder.tv_from.setText("");
                holder.tv_time.setText("");
            }
            holder.ll_null2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntelligenceHomeActivity.show(ac, 1, circlebean.getId());
                }
            });
            // An empty comment count is shown as 0 comments. The count must not be null, because
            // equals is called on it directly.
            if(circlebean.getPost().getComment_number().equals("")){
                holder.tv_pinglunnum.setText("0"+"条评论");
            }else{
                holder.tv_pinglunnum.setText(circlebean.getPost().getComment_number()+"条评论");
            }
        }else{
            // With no post, the post block is hidden whatever the type. A later bind with a post
            // shows it again only when the type is not 0.
            holder.ll_null2.setVisibility(View.GONE);
        }






        return convertView;
    }

    /**
     * Holds the views looked up when the row is first inflated, and is kept in the row's tag for
     * reuse.
     */
    class ViewHolder {
        ImageView im_useurl;
        ImageView im_user;
        TextView circleName;
        TextView tv_alerts_circle_people_count;
        TextView tv_alerts_circle_msg_count;
        TextView tv_time;
        TextView tv_title;
        TextView tv_from;
        TextView tv_to;
        TextView tv_pinglunnum;
        LinearLayout ll_null1;
        LinearLayout ll_null2;
    }
}
