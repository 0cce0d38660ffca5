/*
 * Feeds an expandable list of saved log entries grouped by date. Each group header shows its date
 * string rewritten as yyyy-MM-dd, and each child shows one entry's value in bold. setList swaps in
 * the data and redraws. getGroup and getChild return new empty ScoreGroupBean or ScoreBean objects
 * when a lookup fails. Both view binders catch and print exceptions, so a bad entry leaves its row
 * unfilled instead of stopping the list.
 */
package com.braravex.zqmf.activity.bigdatanew.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.bigdatanew.bean.DataSaveLogBean;
import com.braravex.zqmf.activity.bigdatanew.bean.SaveLogGroupBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreGroupBean;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class DataEvenAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    /**
     * 列表数据
     */
    private ArrayList<SaveLogGroupBean> list = new ArrayList<>();

    private int groupnumber;
    private int childnumber;
    private Context context;
    private Handler handler;
    private int pos = -1;


    public DataEvenAdapter(Context context, Handler handler) {
        super();
        this.context = context;
        this.handler = handler;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * A non-empty list is kept by reference, so later edits to it show after the next notify. An
     * empty list is replaced by a fresh ArrayList. A null argument throws at size().
     */
    public void setList(ArrayList<SaveLogGroupBean> list) {
        if (list.size() > 0) {
            this.list = list;
        } else {
            this.list = new ArrayList<SaveLogGroupBean>();
        }
        notifyDataSetChanged();
    }


    public void setNumber(int groupnumber, int childnumber) {
        this.groupnumber = groupnumber;
        this.childnumber = childnumber;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes straight from the group's data list. Nothing catches here, so a bad
        // group index throws, unlike in getGroup.
        return list.get(groupPosition).getData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // An index outside the list returns a new ScoreGroupBean instead of throwing.
        try {
            return list.get(groupPosition);
        } catch (Exception e) {
            return new ScoreGroupBean();
        }

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        try {
            return list.get(groupPosition).getData().get(childPosition);
        } catch (Exception e) {
            return new ScoreBean();
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. hasStableIds returning false tells the list not to rely on them
        // after the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            // Passing parent with false applies the parent's layout params without attaching the
            // view.
            convertView = inflater.inflate(R.layout.alerts_circle_market_group_item, parent, false);
            holder.tv_day = (TextView) convertView.findViewById(R.id.tv_day);
            convertView.setTag(holder);
        } else {
            // If the tag is not a GroupViewHolder, holder becomes null. The setText below then
            // throws, and the next catch swallows it, leaving the recycled header's old text.
            try {
                holder = (GroupViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
                holder = null;
            }
        }
        try {
            String match_date = list.get(groupPosition).getStr_date();
            String compare_df = "yyyy-MM-dd";
            // The same pattern is used for input and output, so the date is parsed and written
            // back in the one yyyy-MM-dd form.
            String dateTime = Tools.getStringToStr(match_date, compare_df, compare_df);
            holder.tv_day.setText(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * 设置选中项
     *
     * @param pos
     */
    private void setSelect(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.bigdatanew_even_item, parent, false);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.view = convertView.findViewById(R.id.view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        try {

            // The cast assumes every child of a SaveLogGroupBean is a
            // DataSaveLogBean.Log_infoBean. A failed cast or a bad index is caught below and
            // leaves the row's old text.
            DataSaveLogBean.Log_infoBean log_infoBean = (DataSaveLogBean.Log_infoBean) list.get(groupPosition).getData().get(childPosition);
            // A null entry returns the row untouched, so it keeps whatever it showed before.
            if (null == log_infoBean) return convertView;

            holder.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tv_title.setText(log_infoBean.getValue());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // All children report as selectable, so child click listeners on the list receive their
        // taps.
        return true;
    }

    class ViewHolder {
        TextView tv_title;
        View view;

    }

    class GroupViewHolder {
        TextView tv_day;
    }
}
