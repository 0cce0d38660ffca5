/*
 * GridView adapter that creates one score_new_event_distribute cell per TechMinData entry. setList
 * replaces the data and redraws, and getCount treats a null list as empty. getView inflates a
 * cell, or reuses a recycled one, and keeps an empty holder in its tag.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPTechMinBean;

import java.util.ArrayList;
import java.util.List;

public class EPDistributeAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so the grid shows no cells before setList is called.
     */
    private List<EPTechMinBean.TechMinData> recentBeans = new ArrayList<EPTechMinBean.TechMinData>();
    private GridView listView;
    private Context context;
    private ViewHolder holder = null;

    public EPDistributeAdapter(Context context, GridView listView) {
        this.context = context;
        this.listView = listView;
    }

    /**
     * Stores the caller's list reference. A null list is allowed and results in zero cells.
     */
    public void setList(List<EPTechMinBean.TechMinData> recentBeans) {
        this.recentBeans = recentBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (recentBeans == null) {
            return 0;
        }
        return recentBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return recentBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            // The grid is passed as the parent with attachToRoot false, so the cell's layout
            // parameters resolve against the GridView without being attached here.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.score_new_event_distribute, listView, false);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        EPTechMinBean.TechMinData detailData = recentBeans.get(position);

        return convertView;
    }

    class ViewHolder {

    }
}
