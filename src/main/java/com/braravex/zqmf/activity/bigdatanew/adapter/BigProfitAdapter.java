/*
 * Binds ranking rows for data models: each row shows the ROI, the model title, the run days and a
 * circular avatar. The first three positions also get a rank badge as the background of rl_null. A
 * ViewHolder kept in the row's tag saves id lookups on recycled rows. The badge is set or cleared
 * on every bind, so a reused row always shows the badge for its new position.
 */
package com.braravex.zqmf.activity.bigdatanew.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.bigdatanew.bean.DataModelBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.views.NumberView;

public class BigProfitAdapter extends MyBaseAdapter<DataModelBean.Model_dataBean> implements ListAdapter {
    private Context context;
    private long last_time = 0;
    private int itemWidth, itemHeight;
    private ViewHolder holder = null;

    public BigProfitAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.bigdatanew_model_roiview, null);

            holder.rl_null = (RelativeLayout) convertView.findViewById(R.id.rl_null);
            holder.tv_new = (NumberView) convertView.findViewById(R.id.tv_new);
            holder.tv_roi = (TextView) convertView.findViewById(R.id.tv_roi);
            holder.tv_day = (TextView) convertView.findViewById(R.id.tv_day);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        DataModelBean.Model_dataBean model_dataBean = mList.get(position);

        // Rows past position 2 have their background cleared, so a reused view
        // from rows 0 to 2 carries no badge forward.
        if (position==0){
            holder.rl_null.setBackgroundResource(R.drawable.icon_big_one);
        }else if (position==1){
            holder.rl_null.setBackgroundResource(R.drawable.icon_big_two);
        }else if (position==2){
            holder.rl_null.setBackgroundResource(R.drawable.icon_big_three);
        }else {
            // A resource id of 0 removes the background altogether instead of loading a drawable.
            holder.rl_null.setBackgroundResource(0);
        }
        holder.tv_roi.setText(model_dataBean.getRoi());
        holder.tv_name.setText(model_dataBean.getModel_title());
        holder.tv_day.setText(model_dataBean.getRun_days());

        // Loads the avatar with the adapter's stored Context into iv_icon. error_heard is passed
        // as the drawable for failed loads, and the 2 is passed through as given.
        GlideImageUtil.getInstance().glideCircleLoadImage(context,model_dataBean.getUser_img(),holder.iv_icon,2,R.drawable.error_heard);

        return convertView;
    }

    /**
     * Child views of one row, looked up once at inflation. tv_new is a NumberView from the app's
     * views package rather than a plain TextView.
     */
    class ViewHolder {

        NumberView tv_new;

        TextView tv_roi, tv_day, tv_name;

        RelativeLayout rl_null;
        ImageView iv_icon;
    }
}
