/*
 * Shows a list of circle (station) entries in an AdapterView. Each row has a title, two count
 * fields and a rounded image loaded through GlideImageUtil. setList replaces the backing list and
 * refreshes. getView reuses recycled rows through a tagged ViewHolder and fills them from the bean
 * at that position.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.CircleHomeBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;

public class CircleAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<CircleHomeBean.StationInfoBean> Attlist;
    private LayoutInflater inflater;
    public  CircleAdapter(Context mContext){
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        // Starts with an empty list so the adapter can be attached before any data arrives.
        Attlist = new ArrayList<CircleHomeBean.StationInfoBean>();
    }
    /**
     * The list is stored as given rather than copied, and a null list makes getCount report 0.
     */
    public void setList(ArrayList<CircleHomeBean.StationInfoBean> mattlist){
        this.Attlist = mattlist;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return Attlist == null ? 0 : Attlist.size();
    }

    @Override
    public Object getItem(int position) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside the list.
        return Attlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are inflated and looked up only for new rows; recycled rows reuse the holder kept
        // in their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.circle_adapter_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.im_image);
            holder.tv_name = (TextView)convertView.findViewById(R.id.tv_name);
            holder.tv_1 = (TextView)convertView.findViewById(R.id.tv_1);
            holder.tv_2 = (TextView)convertView.findViewById(R.id.tv_2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every text and the image are set on each call, so a recycled row never shows the
        // previous entry's data.
        CircleHomeBean.StationInfoBean bean = Attlist.get(position);
        holder.tv_name.setText(bean.getTitle());
        holder.tv_1.setText(bean.getStation_number());
        holder.tv_2.setText(bean.getStation_posts_num());
        String imgUrl = bean.getImg();
        // Loads the image with rounded corners; error_heard is the image passed for the error
        // case.
        GlideImageUtil.getInstance().glideCircleLoadImage(mContext,imgUrl,holder.image,5,R.drawable.error_heard);
        return convertView;
    }
    class ViewHolder{
        ImageView image;
        TextView tv_name,tv_1,tv_2;
    }
}
