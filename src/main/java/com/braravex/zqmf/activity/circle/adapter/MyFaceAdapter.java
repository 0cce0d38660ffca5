/*
 * Shows a grid of face images, one square ImageView per item, loaded from each item's static_img
 * through GlideImageUtil. setData replaces the list and the square's side length together and then
 * redraws. setLableStr stores an index and redraws.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.FaceBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;

public class MyFaceAdapter extends BaseAdapter {

    private ArrayList<FaceBean.data_infoBean> list = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    private int itemWidth;
    private int selectedLable = -1;


    public MyFaceAdapter(Activity context){
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * The list is kept by reference. A null list gives a count of zero.
     */
    public void setData(ArrayList<FaceBean.data_infoBean> list,int itemWidth){
        this.itemWidth = itemWidth;
        this.list = list;
        notifyDataSetChanged();
    }

    public void setLableStr(int selectedLable) {
        this.selectedLable=selectedLable;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if(list == null){
            return 0;
        }else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this method does not guard against a null list.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final FaceBean.data_infoBean bean = list.get(position);
        if(convertView == null){
            // Inflated without a parent, so the sizing below is set explicitly on the image.
            convertView = inflater.inflate(R.layout.face_item_child,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        String url = bean.getStatic_img();
        GlideImageUtil.getInstance().glideLoadImage(context, url, holder.im_print);

        // Uses LinearLayout params, so im_print's parent in face_item_child must be a
        // LinearLayout. For example, an itemWidth of 120 makes the image 120 by 120 pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth,itemWidth);
        holder.im_print.setLayoutParams(params);

        return convertView;
    }


    class ViewHolder{
        ImageView im_print;

        public ViewHolder(View view){
            im_print = (ImageView) view.findViewById(R.id.im_print);
        }
    }
}
