/*
 * Feeds an AdapterView from a list of GreenHandsListBean items, showing each item's title in one
 * plain TextView per row.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.bean.GreenHandsListBean;

import java.util.List;

/**
 * 新手教程列表，每行显示教程标题
 */
public class GreenHandsAdapter extends BaseAdapter {
    private Context mContext;
    private List<GreenHandsListBean> datas;

    public GreenHandsAdapter(Context context, List<GreenHandsListBean> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // datas must be non-null; the list is held by reference, so items added to it later appear
        // after notifyDataSetChanged.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(mContext);
            // Padding is 15 density-independent pixels converted to pixels and truncated, e.g.
            // density 1.5 gives 22 and density 2 gives 30; padding and the 15sp text size are set
            // only on new views, and recycled ones keep them.
            int pad = (int) (mContext.getResources().getDisplayMetrics().density * 15);
            tv.setPadding(pad, pad, pad, pad);
            tv.setTextSize(15);
        }
        tv.setText(datas.get(position).getTitle());
        return tv;
    }
}
