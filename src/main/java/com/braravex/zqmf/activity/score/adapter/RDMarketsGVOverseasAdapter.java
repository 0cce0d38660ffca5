/*
 * Binds grid cells for overseas banner entries, showing the nickname, accuracy rate, title and
 * avatar for each one. The list, inflater and context come from MyBaseAdapter, and only getView is
 * defined here.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.GlideImageUtil;

public class RDMarketsGVOverseasAdapter extends MyBaseAdapter<RDmarketsIndexBean.OverseasBannberBean> {

    public RDMarketsGVOverseasAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh layout is inflated only when no recycled cell is given; otherwise the holder
        // stored in its tag is reused.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.recommended_markets_gv_overseas_item, null);
            holder.im_icon_url = (ImageView) convertView.findViewById(R.id.im_icon_url);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_plan_join = (TextView) convertView.findViewById(R.id.tv_plan_join);
            holder.tv_accuracy_rate = (TextView) convertView.findViewById(R.id.tv_accuracy_rate);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RDmarketsIndexBean.OverseasBannberBean listBean = mList.get(position);
        // A null entry leaves the recycled cell showing whatever it held before.
        if (listBean != null) {
            holder.tv_title.setText(listBean.getNick_name());
            String accuracy_rate = listBean.getAccuracy_rate();
            holder.tv_accuracy_rate.setText(accuracy_rate);

            String url = listBean.getProfile_image_url();
            // The avatar is loaded through GlideImageUtil using the default-head variant.
            GlideImageUtil.getInstance().glideLoadImageDefaultHeard(mContext, url, holder.im_icon_url);

            holder.tv_plan_join.setText(listBean.getTitle());
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_title, tv_plan_join, tv_accuracy_rate;
        ImageView im_icon_url;
    }
}
