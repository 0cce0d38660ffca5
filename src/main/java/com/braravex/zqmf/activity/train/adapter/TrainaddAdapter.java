/*
 * Shows a list of trainers that the user can remove from, each row with an avatar, a name and a
 * delete icon. The delete icon removes its trainer from the inherited list and passes that same
 * list back through setList. getchoobeans exposes the list itself, so callers see every removal.
 * Rows are recycled through a ViewHolder kept in the view's tag.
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

public class TrainaddAdapter  extends MyBaseAdapter<TraindishBean.other_trainerBean> implements ListAdapter {
    private Context context;
    private ViewHolder holder = null;

    public TrainaddAdapter(Context context) {
        super(context);
        this.context=context;
    }

    /**
     * Hands out the live list, not a copy, so the caller and the adapter share one set of entries.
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


        final TraindishBean.other_trainerBean result = mList.get(position);



        // A null entry is skipped, so a recycled row keeps the previous entry's name, image and
        // delete listener.
        if (result!=null){


            holder.tv_name.setText(result.getUser_name());

            GlideImageUtil.getInstance().glideLoadImage(mContext,result.getUser_img(),holder.im_icon,R.drawable.banner);

            // Setting the listener on every bind replaces the listener left by whichever entry
            // last used this row.
            holder.im_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Removal uses the bean's equals and drops only the first matching entry if
                    // duplicates exist.
                    mList.remove(result);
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
