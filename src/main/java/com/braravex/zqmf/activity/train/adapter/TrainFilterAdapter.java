/*
 * Shows filter options as rows whose background reflects each option's checked flag. The adapter
 * never changes that flag itself. A tap sends the row position and the requested new state to the
 * supplied Handler, so a row's look changes only after its bean is updated and the adapter is
 * notified, for example through setDate.
 */
package com.braravex.zqmf.activity.train.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.train.bean.TrainMySreenBean;

import java.util.ArrayList;

public class TrainFilterAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 before any data arrives.
     */
    private ArrayList<TrainMySreenBean.is_useBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Handler handler;

    public TrainFilterAdapter(Context context, Handler handler) {
        inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    /**
     * A null list is ignored and the previous data stays. A non-null list is stored by reference.
     */
    public void setDate(ArrayList<TrainMySreenBean.is_useBean> listinfo) {
        if (listinfo != null) {
            this.list = listinfo;
            notifyDataSetChanged();
        }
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no holder or tag is
        // needed.
        convertView = inflater.inflate(R.layout.magic_filter_item, null);
        final TrainMySreenBean.is_useBean bean = list.get(position);
        TextView tv_content = (TextView) convertView.findViewById(R.id.content);
        tv_content.setText(bean.getTitle());

        if (bean.isChecked()) {
            // mdsx_bg1_2x marks a checked option and mdsx_bg2_2x an unchecked one.
            convertView.setBackgroundResource(R.drawable.mdsx_bg1_2x);
        } else {
            convertView.setBackgroundResource(R.drawable.mdsx_bg2_2x);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // what = item position, arg1 = requested checked state (1 checked, 0 unchecked)
                Message message = new Message();
                message.what=position;
                // Asks for the opposite of the current state. Example: tapping the unchecked third
                // row sends what=2 and arg1=1.
                message.arg1 = bean.isChecked() ? 0 : 1;
                // dispatchMessage hands the message to the handler right away on the calling
                // thread instead of posting it to the queue.
                handler.dispatchMessage(message);
            }
        });

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
