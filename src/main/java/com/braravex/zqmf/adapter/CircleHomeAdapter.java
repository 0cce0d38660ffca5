/*
 * Feeds a list of image items into an AdapterView, one row per item showing a title and a picture.
 * The list starts empty and is replaced whole through setList, which also asks the view to redraw.
 * getView then reads the current list by position, reuses a row's ViewHolder when the view hands
 * back an old row, and passes the image address to GlideImageUtil with a gray placeholder
 * drawable.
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
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;

import java.util.ArrayList;

public class CircleHomeAdapter extends BaseAdapter{
    private Context mContext ;
    private LayoutInflater inflater;
    private ArrayList<RDmarketsIndexBean.ImgBean> Attlist;
    public CircleHomeAdapter(Context mContext){
        this.mContext=mContext;
        inflater = LayoutInflater.from(mContext);
        Attlist=new ArrayList<RDmarketsIndexBean.ImgBean>();
    }
    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up on
     * the next redraw; a null list makes getCount report zero.
     */
    public void setList(ArrayList<RDmarketsIndexBean.ImgBean> list){
        this.Attlist=list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if(Attlist==null){
            return 0;
        }
        return Attlist.size();
    }

    @Override
    public Object getItem(int position) {
        return Attlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // A recycled row already carries its ViewHolder as its tag, so the findViewById lookups
        // run only when a new row is inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.circle_home_item, null);
            holder.image=(ImageView)convertView.findViewById(R.id.im_1);
            holder.tv_1=(TextView)convertView.findViewById(R.id.tv_1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RDmarketsIndexBean.ImgBean iBean= Attlist.get(position);

        holder.tv_1.setText(iBean.getTitle());
        String pic=iBean.getImg_url();
        if(holder.image==null){
            Logger.i("info", "===========holder.image==null======");
        }
        if(mContext==null){
            Logger.i("info", "===========mContext==null======");
        }
        GlideImageUtil.getInstance().glideLoadImage(mContext,pic,holder.image,R.drawable.gray_green_2x);
        return convertView;
    }

    class ViewHolder
    {
        ImageView image;
        TextView tv_1;
    }
}
