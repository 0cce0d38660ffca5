/*
 * Shows a grid of visitors, each as a name and a circular avatar. setList supplies the visitor
 * list and triggers a redraw. getView inflates or recycles a cell, stores its two views in a
 * holder kept in the view's tag, then sets the user name and requests the avatar image through
 * GlideImageUtil.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;

public class FreeGrivadeAdapter extends BaseAdapter{

    /**
     * Null until setList is called, and getCount reports 0 while it stays null.
     */
    private ArrayList<RDmarketsIndexBean.VisitBean> visitBeans;
    private LayoutInflater inflater;
    /**
     * Shared by all getView calls and overwritten each time, so it only describes the cell being
     * bound right now.
     */
    private ViewHolder holder=null;
    private Context context;

    public FreeGrivadeAdapter(Context context) {
        inflater=LayoutInflater.from(context);
        this.context=context;
    }

    public void setList(ArrayList<RDmarketsIndexBean.VisitBean> freeBeans) {
        visitBeans = freeBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (visitBeans == null) {
            return 0;
        }
        return visitBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return visitBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the layout_* attributes on the root of
            // feegridvew_layout are not applied. The GridView supplies default layout parameters
            // instead.
            convertView = inflater.inflate(R.layout.feegridvew_layout, null);
            holder.image =(ImageView) convertView.findViewById(R.id.imv_userimage);
            holder.nick_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        RDmarketsIndexBean.VisitBean bean = visitBeans.get(position);
        holder.nick_name.setText(bean.getUser_name());
        String imgname = bean.getFace_url();

        // The avatar load is requested on every bind, recycled cells included, using the current
        // visitor's face URL and error_heard as the last argument.
        GlideImageUtil.getInstance().glideCircleLoadImage(context, imgname, holder.image, 4, R.drawable.error_heard);
        return convertView;
    }



    class ViewHolder {
        ImageView image;
        TextView nick_name;
    }
}
