/*
 * Shows a removable list of trainers, each row with an avatar, a name and a delete icon. Tapping
 * the delete icon removes that trainer from the inherited list and passes the same list back
 * through setList. getchoobeans returns that list object itself, so callers see the removals. Rows
 * are recycled through a ViewHolder kept in the view's tag.
 */
package com.braravex.zqmf.activity.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.train.bean.TraindishBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.List;

public class TeainaddAdapter  extends MyBaseAdapter<TraindishBean.other_trainerBean> implements ListAdapter {
    private Context context;
    private ViewHolder holder = null;

    public TeainaddAdapter(Context context) {
        super(context);
        this.context=context;
    }

    /**
     * Returns the live list, not a copy, so edits by the caller and removals from the delete icon
     * affect the same data.
     */
    public List<TraindishBean.other_trainerBean> getchoobeans(){
        return  mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            holder = new ViewHolder();
            convertView= mInflater.inflate(R.layout.teain_add_item,null);
            holder.im_icon= (ImageView) convertView.findViewById(R.id.im_icon);
            holder.tv_name= (TextView) convertView.findViewById(R.id.tv_name);
            holder.im_delete= (ImageView) convertView.findViewById(R.id.im_delete);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }


        final TraindishBean.other_trainerBean s_hBean = mList.get(position);



        if (s_hBean!=null){


            holder.tv_name.setText(s_hBean.getUser_name());

            // R.drawable.banner is the placeholder handed to the image loader for this avatar.
            GlideImageUtil.getInstance().glideLoadImage(mContext,s_hBean.getUser_img(),holder.im_icon,R.drawable.banner);

            // A new listener is set on every bind, which replaces the one left by the earlier item
            // that used this recycled row.
            holder.im_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // List.remove(Object) uses the bean's equals and drops only the first match,
                    // so with duplicate entries one copy stays.
                    mList.remove(s_hBean);
                    setList(mList);
                }
            });

        }

        return convertView;
    }

    class ViewHolder {
        ImageView im_icon,im_delete;
        TextView tv_name;

    }

}
