/*
 * Binds a list of CircleUserCBean entries into rows of the alerts_circle_manage_item layout, and
 * the constructor's type picks one of three row styles. getView reuses each row through a
 * ViewHolder kept in the view's tag. It fills in the title, the post and member counts, the
 * relative creation time and the introduction, then changes the row for the chosen type. Type 1
 * shows a new-post badge worked out against a count stored per user in CacheDB, and type 2 pads
 * the last of exactly three rows. Every row then shows up to three tag chips and loads its avatar
 * through GlideImageUtil.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.CircleUserCBean;
import com.braravex.zqmf.activity.circle.bean.LableBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.db.CacheDB;
import com.braravex.zqmf.views.NumberView;

import java.util.ArrayList;
import java.util.List;

public class CircleAddAdapter extends BaseAdapter {
    private List<CircleUserCBean> list;
    private LayoutInflater inflater;
    private Activity ac;
    /**
     * Row style, fixed at construction: 1 shows the new-post badge, 2 shows the introduction and
     * pads the third row of a three-item list, and any other value shows both time and
     * introduction.
     */
    private int type=0;
    /**
     * Starts as 65 and is rewritten by a dip-to-pixel conversion only in getView's type 2 branch,
     * when position 2 of a three-item list is bound.
     */
    private int tabPadding=65;
    private int topPadding=5;
    public CircleAddAdapter(List<CircleUserCBean> list, Activity ac, int type) {
        this.list = list;
        this.type = type;
        inflater = LayoutInflater.from(ac);
        this.ac = ac;
    }

    /**
     * Keeps the given reference rather than a copy and redraws. A null list is allowed, because
     * getCount then reports 0 rows.
     */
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
        // Returns null only when there is no list at all. A position out of range still throws
        // from List.get.
        if (list != null) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // A null convertView means a new row: inflate it once and store its looked-up children in
        // the tag, so a recycled row skips findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.alerts_circle_manage_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Needs no null check, because the list view only asks for positions below getCount, which
        // is 0 when the list is null.
        CircleUserCBean circlebean = list.get(position);

        holder.circleName.setText(circlebean.getTitle());
        holder.msgCount.setText(circlebean.getStation_posts_num());
        holder.peopleCount.setText(circlebean.getStation_number());
        // The admin marker in the shared layout is always hidden by this adapter.
        holder.tv_alerts_circle_item_admin.setVisibility(View.GONE);
        holder.time.setText(Tools.CountTime(circlebean.getCreate_time()));
        holder.des.setText("情报站介绍: " + circlebean.getIntroduction());

        if(type==1){
            holder.des.setVisibility(View.GONE);
            holder.time.setVisibility(View.GONE);
            holder.tv_number.setVisibility(View.VISIBLE);
            // Each type 1 bind opens its own CacheDB and closes it after the badge is set, so the
            // database work happens on every scroll bind.
            CacheDB db=new CacheDB(ac);
            // The stored value is keyed by the logged-in user id and the circle id. For example, a
            // circle with posts_num "12" and a stored "9" shows a badge of 3.
            if(db.getaddcircle_newByID(PersonSharePreference.getUserLogInId(), ""+circlebean.getId())!=null){
                int count=StrUtil.toInt(circlebean.getStation_posts_num())-StrUtil.toInt(db.getaddcircle_newByID(PersonSharePreference.getUserLogInId(), ""+circlebean.getId()));
                holder.tv_number.setNumberView(count,true);
            }else{
                // With no stored entry, the code records "0" for this user and circle and shows
                // the whole post count, such as 12 for "12". On the next bind the stored "0" gives
                // the same 12.
                db.saveaddcircle_newBan(PersonSharePreference.getUserLogInId(), ""+circlebean.getId(),"0");
                holder.tv_number.setNumberView(StrUtil.toInt(circlebean.getStation_posts_num()), true);
            }
            db.closeDB();
        }else if(type==2){
            holder.time.setVisibility(View.GONE);
            holder.des.setVisibility(View.VISIBLE);
            // Only the last row of a list of exactly three items gets bottom padding, taken from
            // R.dimen.circle_hot. Rows in lists of any other size are not padded here.
            if(list.size()==3){
                if(position==2){
                    DisplayMetrics dm = ac.getResources().getDisplayMetrics();
                    // Converts the dp value into pixels using the screen's display metrics.
                    tabPadding=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPadding, dm);
                    Logger.i("--------listsize ----->"+(int) StrUtil.getResoucesDimen(ac,R.dimen.circle_hot));
                    // Uses the same dimension resource that the line above logs, applied as bottom
                    // padding on the row's root RelativeLayout.
                    holder.rl_circle_item.setPadding(0,0,0,(int) StrUtil.getResoucesDimen(ac,R.dimen.circle_hot));
                }
            }

        }else{
            holder.time.setVisibility(View.VISIBLE);
            holder.des.setVisibility(View.VISIBLE);
        }

        ArrayList<LableBean> lable = circlebean.getTag();

        if(lable!=null){
            // Three or four tags show the first three chips, so a fourth tag is never displayed.
            // Only this case sets the name field's width to 5 ems.
            switch(lable.size()){
                case 3:
                case 4:
                    holder.ll_1.setVisibility(View.VISIBLE);
                    holder.tag1.setText(lable.get(0).getTag_name());
                    // Each chip has its own background colour: tv_circle_item_tag2 for the first,
                    // tv_circle_item_tag1 for the second and common_blue for the third.
                    holder.ll_1.setBackgroundColor(StrUtil.getResoucesColor(ac, R.color.tv_circle_item_tag2));
                    holder.ll_2.setVisibility(View.VISIBLE);
                    holder.tag2.setText(lable.get(1).getTag_name());
                    holder.ll_2.setBackgroundColor(StrUtil.getResoucesColor(ac, R.color.tv_circle_item_tag1));
                    holder.ll_3.setVisibility(View.VISIBLE);
                    holder.tag3.setText(lable.get(2).getTag_name());
                    holder.ll_3.setBackgroundColor(StrUtil.getResoucesColor(ac, R.color.common_blue));
                    holder.circleName.setEms(5);
                    break;
                case 2:
                    holder.ll_1.setVisibility(View.VISIBLE);
                    holder.tag1.setText(lable.get(0).getTag_name());
                    holder.ll_1.setBackgroundColor(StrUtil.getResoucesColor(ac, R.color.tv_circle_item_tag2));
                    holder.ll_2.setVisibility(View.VISIBLE);
                    holder.tag2.setText(lable.get(1).getTag_name());
                    holder.ll_2.setBackgroundColor(StrUtil.getResoucesColor(ac, R.color.tv_circle_item_tag1));
                    holder.ll_3.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.ll_1.setVisibility(View.VISIBLE);
                    holder.tag1.setText(lable.get(0).getTag_name());
                    holder.ll_1.setBackgroundColor(StrUtil.getResoucesColor(ac, R.color.tv_circle_item_tag2));
                    holder.ll_2.setVisibility(View.GONE);
                    holder.ll_3.setVisibility(View.GONE);
                    break;
                // Covers an empty tag list and lists of five or more tags, all of which hide every
                // chip.
                default:
                    holder.ll_1.setVisibility(View.GONE);
                    holder.ll_2.setVisibility(View.GONE);
                    holder.ll_3.setVisibility(View.GONE);
                    break;
            }
        }else{
            holder.ll_1.setVisibility(View.GONE);
            holder.ll_2.setVisibility(View.GONE);
            holder.ll_3.setVisibility(View.GONE);
        }
        // The avatar is loaded on every bind, so a recycled row gets this circle's image in place
        // of the previous one.
        GlideImageUtil.getInstance().glideLoadImageDefaultHeard(ac,circlebean.getImg(), holder.headIcon);
        return convertView;
    }

    /**
     * Holds the child views found once when the row is inflated, so later binds only set their
     * values.
     */
    class ViewHolder {
        ImageView headIcon;
        TextView circleName;
        TextView tv_alerts_circle_item_admin;
        TextView msgCount;
        TextView peopleCount;
        TextView des;
        TextView time;
        LinearLayout ll_circle_item_alerts;
        NumberView tv_number;
        TextView tag1, tag2, tag3;
        LinearLayout ll_1, ll_2, ll_3;
        RelativeLayout rl_circle_item;
        public ViewHolder(View view) {
            headIcon = (ImageView) view.findViewById(R.id.iv_alerts_circle_item_head);
            circleName = (TextView) view.findViewById(R.id.tv_alerts_circle_item_name);
            tv_alerts_circle_item_admin = (TextView) view.findViewById(R.id.tv_alerts_circle_item_admin);
            peopleCount = (TextView) view.findViewById(R.id.tv_alerts_circle_people_count);
            msgCount = (TextView) view.findViewById(R.id.tv_alerts_circle_msg_count);
            des = (TextView) view.findViewById(R.id.tv_alerts_circle_item_des);
            time = (TextView) view.findViewById(R.id.tv_alerts_circle_item_time);
            tv_number=(NumberView)view.findViewById(R.id.tv_numbernew);
            ll_circle_item_alerts = (LinearLayout) view.findViewById(R.id.ll_circle_item_alerts);
            tag1 = (TextView) view.findViewById(R.id.tv_alerts_circle_item_label_1);
            tag2 = (TextView) view.findViewById(R.id.tv_alerts_circle_item_label_2);
            tag3 = (TextView) view.findViewById(R.id.tv_alerts_circle_item_label_3);
            ll_1 = (LinearLayout) view.findViewById(R.id.ll_alerts_circle_item_label_1);
            ll_2 = (LinearLayout) view.findViewById(R.id.ll_alerts_circle_item_label_2);
            ll_3 = (LinearLayout) view.findViewById(R.id.ll_alerts_circle_item_label_3);
            rl_circle_item = (RelativeLayout) view.findViewById(R.id.rl_circle_item);
        }
    }
}
