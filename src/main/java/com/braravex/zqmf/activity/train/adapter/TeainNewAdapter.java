/*
 * Binds each training-news entry from the inherited list into a train_new_item row, showing the
 * user's avatar, name, a time built from the creation time, a "home VS away" match line and the
 * alert text. Rows are recycled through a ViewHolder kept in the row's tag, so inflation and view
 * lookups happen only when the list view passes in no reusable row.
 */
package com.braravex.zqmf.activity.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.train.bean.TrianNewBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;

public class TeainNewAdapter extends MyBaseAdapter<TrianNewBean.trianNewBean> implements ListAdapter {
    private Context context;
    /**
     * Shared by every getView call; it holds only the holder of the row being bound at that
     * moment, not one per row.
     */
    private ViewHolder holder = null;

    public TeainNewAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            holder = new ViewHolder();
            convertView= mInflater.inflate(R.layout.train_new_item,null);
            holder.head_img= (ImageView) convertView.findViewById(R.id.head_img);
            holder.tv_name= (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_match= (TextView) convertView.findViewById(R.id.tv_match);
            holder.tv_content= (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_time= (TextView) convertView.findViewById(R.id.tv_time);
            // Keeping the holder in the tag lets a recycled row skip the findViewById lookups.
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }


        final TrianNewBean.trianNewBean result = mList.get(position);


        // A null entry leaves the row as it was, so a recycled row keeps the previous entry's
        // texts and image.
        if (result!=null){
            GlideImageUtil.getInstance().glideLoadImage(mContext,result.getUser_img(),holder.head_img,R.drawable.wo_2);
            holder.tv_name.setText(result.getUser_name());
            holder.tv_time.setText(Tools.CountTime(result.getCreate_time()));
            // Example: home "Lions" and away "Bears" give "Lions VS Bears"; a null name becomes
            // the text "null" through string concatenation.
            holder.tv_match.setText(result.getHome_name()+" VS "+result.getAway_name());
            holder.tv_content.setText(result.getAlert_text());
        }

        return convertView;
    }

    class ViewHolder {
        ImageView head_img;
        TextView tv_name,tv_time,tv_match,tv_content;

    }

}
