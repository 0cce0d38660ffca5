/*
 * A single-choice list of push options. Each row shows a message and an icon that shows the
 * focused image only for the row whose index equals selected. setList replaces the data and the
 * selected index together and then redraws. Rows are recycled through a ViewHolder kept in the
 * tag.
 */
package com.braravex.zqmf.activity.train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.train.bean.TrainPushBean;

import java.util.ArrayList;
import java.util.List;

public class TrainPushAdapter extends BaseAdapter {

    private List<TrainPushBean> pushBeans = new ArrayList<>();
    /**
     * Index of the highlighted row. The default of -1 matches no position, so at first every row
     * shows the unfocused icon.
     */
    private int selected = -1;
    private ViewHolder holder = null;
    boolean flag = false;
    private Context context;

    public TrainPushAdapter(Context context) {
        this.context = context;
    }


    /**
     * Stores the caller's list by reference, so the caller's later edits show on the next redraw.
     */
    public void setList(List<TrainPushBean> pushBeans, int selected) {

        this.pushBeans = pushBeans;
        this.selected = selected;


        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested.
        if (pushBeans == null) {
            return 0;
        }
        return pushBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return pushBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.train_push_item, null);
            holder.iv_train_push_select = (ImageView) convertView.findViewById(R.id.iv_train_push_select);
            holder.tv_train_push_item = (TextView) convertView.findViewById(R.id.tv_train_push_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        final TrainPushBean result = pushBeans.get(position);

        holder.tv_train_push_item.setText(result.getMessage());


        // Both branches set the icon, so a recycled row never keeps a stale highlight. Example:
        // selected 2 highlights only the third row.
        if (selected == position) {
            holder.iv_train_push_select.setImageResource(R.drawable.select_infocus);
        } else {
            holder.iv_train_push_select.setImageResource(R.drawable.select_outfocus);
        }


        return convertView;
    }

    class ViewHolder {
        TextView tv_train_push_item;
        ImageView iv_train_push_select;

    }
}
