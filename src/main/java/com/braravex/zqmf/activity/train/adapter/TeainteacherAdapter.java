/*
 * Displays each entry of the inherited list as a teain_teacher_item row with an avatar and a name,
 * and the rows have no click handling. Rows are recycled through a ViewHolder stored as the view's
 * tag. getchoobeans exposes the underlying list.
 */
package com.braravex.zqmf.activity.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.train.bean.TraindetailsHeadBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.List;

public class TeainteacherAdapter extends MyBaseAdapter<TraindetailsHeadBean.other_dealerBean> implements ListAdapter{
    private Context context;
    private ViewHolder holder = null;

    public TeainteacherAdapter(Context context) {
        super(context);
        this.context=context;
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect what the adapter shows.
     */
    public List<TraindetailsHeadBean.other_dealerBean> getchoobeans(){
        return  mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            holder = new ViewHolder();
            convertView= mInflater.inflate(R.layout.teain_teacher_item,null);
            holder.im_icon= (ImageView) convertView.findViewById(R.id.im_icon);
            holder.tv_name= (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }


        final TraindetailsHeadBean.other_dealerBean s_hBean = mList.get(position);



        // A null entry skips binding, so a recycled row keeps the previous entry's name and
        // avatar.
        if (s_hBean!=null){


            holder.tv_name.setText(s_hBean.getUser_name());

            // R.drawable.banner is the placeholder passed to the image loader.
            GlideImageUtil.getInstance().glideLoadImage(mContext,s_hBean.getUser_img(),holder.im_icon,R.drawable.banner);


        }

        return convertView;
    }

    class ViewHolder {
        ImageView im_icon;
        TextView tv_name;

    }
}
