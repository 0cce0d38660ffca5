/*
 * Feeds an ExpandableListView of VIP orders. Each vipBean is a group titled by its expert name,
 * and each entry of its getInfo() list is a child row. A child row shows a coloured status strip,
 * the start and end dates, a box number, the status text in the same colour and the current rate
 * or "--". Group rows switch their arrow icon and an extra LinearLayout by expanded state. Every
 * lookup indexes mData by group and child position, so the lists must not change between the count
 * calls and the view calls.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.OrderVipBean;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class MyOrderVipAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private LayoutInflater mInflater = null;
    private ArrayList<OrderVipBean.vipBean> mData = new ArrayList<OrderVipBean.vipBean>();
    private boolean ferst = true;

    public MyOrderVipAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the data outright with no size check, so an empty list clears every group.
     */
    public void setData(ArrayList<OrderVipBean.vipBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's getInfo() list must be non-null, because its size is read directly.
        return mData.get(groupPosition).getInfo().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the expert name string rather than the vipBean itself.
        return mData.get(groupPosition).getExpert_name();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getInfo().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable when the data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        // The view is reused when given, but a new holder is built and the lookups run again on
        // every call.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.circle_myordervip_item, null);
        }
        GroupViewHolder holder = new GroupViewHolder();
        holder.title = (TextView) convertView.findViewById(R.id.content_001);
        holder.title.setText(mData.get(groupPosition).getExpert_name());
        holder.image = (ImageView) convertView.findViewById(R.id.tubiao);
        holder.ll_null =(LinearLayout) convertView.findViewById(R.id.ll_null);
        // Expanded groups show the order_down arrow and the ll_null layout; collapsed groups show
        // order_regit and hide the layout.
        if (isExpanded) {
            holder.image.setImageResource(R.drawable.order_down);
            holder.ll_null.setVisibility(View.VISIBLE);
        }else{
            holder.image.setImageResource(R.drawable.order_regit);
            holder.ll_null.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.circle_myordervip_item2, null);
        }
        holder = new ChildViewHolder();

        holder.view_status = convertView.findViewById(R.id.view_status);
        holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
        holder.tv_current_rate = (TextView) convertView.findViewById(R.id.tv_current_rate);
        holder.tv_status_des = (TextView) convertView.findViewById(R.id.tv_status_des);

        // The same status colour string tints both the strip and the description text, so it must
        // be a value StrUtil.strToColor accepts.
        holder.view_status.setBackgroundColor(StrUtil.strToColor(mData.get(groupPosition)
                .getInfo().get(childPosition).getStatus_col()));
        // The start and end times go through Tools.getStringToStr with a full date-time pattern
        // and a date-only pattern. They are joined by "~" and a newline so the range spans two
        // lines.
        holder.tv_time
                .setText(Tools.getStringToStr(
                        mData.get(groupPosition).getInfo().get(childPosition).getStart_time(),
                        "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
                        + "~\n"
                        + Tools.getStringToStr(
                        mData.get(groupPosition).getInfo().get(childPosition).getEnd_time(),
                        "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        holder.tv_number.setText(mData.get(groupPosition).getInfo().get(childPosition)
                .getBox_num());
        holder.tv_status_des.setText(mData.get(groupPosition).getInfo().get(childPosition)
                .getStatus_des());
        holder.tv_status_des.setTextColor(StrUtil.strToColor(mData.get(groupPosition)
                .getInfo().get(childPosition).getStatus_col()));
        // An empty or null current rate shows "--", which also overwrites any text left from a
        // reused view.
        if (!TextUtils.isEmpty(mData.get(groupPosition).getInfo().get(childPosition)
                .getCurrent_rate())) {
            holder.tv_current_rate.setText(mData.get(groupPosition).getInfo().get(childPosition)
                    .getCurrent_rate());
        }else{
            holder.tv_current_rate.setText("--");
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the group row's title, arrow icon and the layout that only shows while the group is
     * expanded.
     */
    private class GroupViewHolder {
        TextView title;
        ImageView image;
        LinearLayout ll_null;
    }

    /**
     * 子节点布局
     */
    private class ChildViewHolder {
        View view_status;
        TextView tv_time;
        TextView tv_number;
        TextView tv_status_des;
        TextView tv_current_rate;

    }


}
