/*
 * Feeds an expandable list with one group per DataTodayGroupBean, headed by its date string, and
 * one child per entry in that bean's data list. Group rows show the date and an up or down arrow
 * that follows the expansion state. Child rows show the league, the match time, the two team
 * names, a fixed "VS" and the model result. setData swaps in the caller's list by reference and
 * asks for a redraw.
 */
package com.braravex.zqmf.activity.bigdatanew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.bigdatanew.bean.DataTodayGroupBean;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class DataTadayAdapter extends BaseExpandableListAdapter {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private ArrayList<DataTodayGroupBean> mData = new ArrayList<DataTodayGroupBean>();
    private boolean ferst = true;

    public DataTadayAdapter(Context pContext) {
        this.mContext = pContext;
        mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The list is not copied, so later changes to it appear at the next redraw; a null list makes
     * getGroupCount throw.
     */
    public void setData(ArrayList<DataTodayGroupBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's data list must be non-null.
        return mData.get(groupPosition).getData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the date string, not the bean itself.
        return mData.get(groupPosition).getStr_date();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids restart at 0 in every group, so they are unique only within one group, and
        // hasStableIds returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.bigdata_taday_item, null);
        }
        // Holders are built fresh and never stored in a tag, so each bind repeats the findViewById
        // lookups.
        GroupViewHolder viewHolder = new GroupViewHolder();
        viewHolder.title = (TextView) convertView.findViewById(R.id.content_001);
        viewHolder.title.setText(mData.get(groupPosition).getStr_date());
        viewHolder.image = (ImageView) convertView.findViewById(R.id.tubiao);
        // isExpanded is supplied by the list on each call, so the arrow matches the group's
        // current state after every redraw.
        if (isExpanded) {
            viewHolder.image.setImageResource(R.drawable.bigdata_day_up);
        } else {
            viewHolder.image.setImageResource(R.drawable.bigdata_day_down);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.bigdata_taday_item2, null);
        }

        ChildViewHolder holder = new ChildViewHolder();


        holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);

        holder.tv_league = (TextView) convertView.findViewById(R.id.tv_league);
        holder.tv_homename = (TextView) convertView.findViewById(R.id.tv_homename);
        holder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
        holder.tv_correct = (TextView) convertView.findViewById(R.id.tv_correct);
        holder.tv_awayname = (TextView) convertView.findViewById(R.id.tv_awayname);
        holder.tv_result = (TextView) convertView.findViewById(R.id.tv_result);
        holder.tv_win = (TextView) convertView.findViewById(R.id.tv_win);

        holder.ll_result = (LinearLayout) convertView.findViewById(R.id.ll_result);


        holder.tv_league.setText(mData.get(groupPosition).getData().get(childPosition).getLeague());
        // Parses match_time with the pattern yyyy-MM-dd HH:mm:ss and reformats it as HH:mm,
        // keeping only the hour and minute, e.g. 20:30.
        holder.tv_time.setText(Tools.getStringToStr(mData.get(groupPosition).getData().get(childPosition).getMatch_time(),"yyyy-MM-dd HH:mm:ss","HH:mm"));
        // The score field always shows VS, whatever the entry holds.
        holder.tv_score.setText("VS");
        holder.tv_homename.setText(mData.get(groupPosition).getData().get(childPosition).getHome_name());
        holder.tv_awayname.setText(mData.get(groupPosition).getData().get(childPosition).getAway_name());
        holder.tv_result.setText(mData.get(groupPosition).getData().get(childPosition).getModel_result());





        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so child clicks reach the list's child-click listener.
        return true;
    }

    private class GroupViewHolder {
        TextView  title;
        ImageView image;
    }

    private class ChildViewHolder {
        TextView tv_time,tv_league,tv_homename,tv_score,tv_correct,tv_awayname,tv_result,tv_win;
        LinearLayout ll_result;
    }

}
