/*
 * A BaseAdapter that shows OrderExpertBean entries in a ListView using the expert list item
 * layout. setData swaps the list and redraws. getView inflates a new row or reuses one through a
 * Holder kept in the view's tag, then passes the item at that position to setHolderData.
 */
package com.braravex.zqmf.activity.shidan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.shidan.bean.OrderExpertBean;

import java.util.List;

public class ShidanExpertListAdapter extends BaseAdapter {
    Context mContext;
    List<OrderExpertBean> dataList;

    public void setData(List<OrderExpertBean> mData) {
        this.dataList = mData;
        notifyDataSetChanged();
    }

    public ShidanExpertListAdapter(Context ctx) {
        this.mContext = ctx;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view can be attached before setData is called.
        if (dataList == null)
            return 0;
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position yields a null item and an id of 0, so callers identify rows only by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_shidan_expert_list_item, null);


            holder.im_icon_url = (ImageView) convertView.findViewById(R.id.im_icon_url);
            holder.tv_username = (TextView) convertView.findViewById(R.id.tv_username);
            holder.tv_fans_count = (TextView) convertView.findViewById(R.id.tv_fans_count);
            holder.tv_infos = (TextView) convertView.findViewById(R.id.tv_infos);
            holder.tv_gendan_money = (TextView) convertView.findViewById(R.id.tv_gendan_money);
            holder.tv_zhongjiang = (TextView) convertView.findViewById(R.id.tv_zhongjiang);
            holder.tv_zhongjiang_p = (TextView) convertView.findViewById(R.id.tv_zhongjiang_p);
            holder.tv_gendan_rq = (TextView) convertView.findViewById(R.id.tv_gendan_rq);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Binding is skipped when the list is null or empty. In that case getCount already reports
        // no rows.
        if (this.dataList != null && this.dataList.size() > 0) {
            setHolderData(holder, this.dataList.get(position));
        }
        return convertView;
    }

    /**
     * Returns immediately for a null item.
     */
    void setHolderData(Holder holder, OrderExpertBean itemData) {
        if (itemData == null)
            return;

    }

    class Holder {
        ImageView im_icon_url;
        TextView tv_username;
        TextView tv_fans_count;
        TextView tv_infos;
        TextView tv_gendan_money;
        TextView tv_zhongjiang;
        TextView tv_zhongjiang_p;
        TextView tv_gendan_rq;
    }

}
