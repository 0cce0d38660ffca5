/*
 * Supplies rows for a list of AlertCircleBean entries to an AdapterView. It inflates
 * alerts_circle_manage_item and caches the row's nine child views in a ViewHolder kept as the view
 * tag, so the lookups run once per inflated row and recycled rows reuse them.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.AlertCircleBean;

import java.util.List;

public class AlertCircleManageAdapter extends BaseAdapter {
    /**
     * Held by reference from the constructor, so later changes to the caller's list show up in
     * getCount and getItem; a null list throws on first use.
     */
    private List<AlertCircleBean> list;
    private LayoutInflater inflater;

    public AlertCircleManageAdapter(List<AlertCircleBean> list, Activity context) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a null convertView triggers inflation; otherwise the holder is read back from the
        // tag that was set when the row was first built.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.alerts_circle_manage_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    class ViewHolder {
        ImageView headIcon;
        TextView circleName;
        TextView peopleCount;
        TextView msgCount;
        TextView des;
        TextView time;
        TextView tag1;
        TextView tag2;
        TextView tag3;

        /**
         * Each field is looked up once by its id in the newly inflated row.
         */
        public ViewHolder(View view) {
            headIcon = (ImageView) view.findViewById(R.id.iv_alerts_circle_item_head);
            circleName = (TextView) view.findViewById(R.id.tv_alerts_circle_item_name);
            peopleCount = (TextView) view.findViewById(R.id.tv_alerts_circle_people_count);
            msgCount = (TextView) view.findViewById(R.id.tv_alerts_circle_msg_count);
            des = (TextView) view.findViewById(R.id.tv_alerts_circle_item_des);
            time = (TextView) view.findViewById(R.id.tv_alerts_circle_item_time);
            tag1 = (TextView) view.findViewById(R.id.tv_alerts_circle_item_label_1);
            tag2 = (TextView) view.findViewById(R.id.tv_alerts_circle_item_label_2);
            tag3 = (TextView) view.findViewById(R.id.tv_alerts_circle_item_label_3);
        }
    }

}
