/*
 * Lists candidate trainers with an avatar, a name and a selection icon, and marks each trainer
 * present in a separately supplied chosen list. setList keeps its own reference to the full list
 * while also giving it to the base class, and getView reads from that reference. setmaps swaps in
 * the chosen list and redraws. Marking relies on List.contains and therefore on the bean's equals.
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

import java.util.ArrayList;
import java.util.List;

public class TrainaddTeacherAdapter  extends MyBaseAdapter<TraindishBean.other_trainerBean> implements ListAdapter {
    private Context context;
    private ViewHolder holder = null;
    /**
     * The list given to setList. getView indexes into it, so setList must be called before rows
     * are drawn.
     */
    private ArrayList<TraindishBean.other_trainerBean> s_tBeans;
    private List<TraindishBean.other_trainerBean> chooseBeans;

    public TrainaddTeacherAdapter(Context context) {
        super(context);
        this.context=context;
    }

    /**
     * Stores the list locally and also passes it to the inherited setList, so both refer to one
     * object.
     */
    public void setList(ArrayList<TraindishBean.other_trainerBean> mList) {
        this.s_tBeans=mList;
        super.setList(mList);
    }
    /**
     * Keeps the chosen list by reference. Later edits by the caller appear on the next redraw.
     */
    public void setmaps(List<TraindishBean.other_trainerBean> chooseBeans) {
        this.chooseBeans=chooseBeans;
        notifyDataSetChanged();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            holder = new ViewHolder();
            convertView= mInflater.inflate(R.layout.teain_addteacher_item,null);
            holder.im_icon= (ImageView) convertView.findViewById(R.id.im_icon);
            holder.tv_name= (TextView) convertView.findViewById(R.id.tv_name);
            holder.im_choos= (ImageView) convertView.findViewById(R.id.im_choos);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Rows come from s_tBeans rather than mList, and both are set by the same setList call.
        final TraindishBean.other_trainerBean result = s_tBeans.get(position);

        if (result!=null){
            holder.tv_name.setText(result.getUser_name());
            GlideImageUtil.getInstance().glideLoadImage(mContext,result.getUser_img(),holder.im_icon,R.drawable.banner);

            // With no chosen list, the icon is left untouched, so recycled rows keep their
            // previous image.
            if (chooseBeans!=null){

                // Example: with trainers A and B shown and only B chosen, A gets select_genera_2x
                // and B gets select_grayon_2x.
                if (chooseBeans.contains(result)){
                    holder.im_choos.setImageResource(R.drawable.select_grayon_2x);
                }else {
                    holder.im_choos.setImageResource(R.drawable.select_genera_2x);
                }

            }


        }



        return convertView;
    }

    class ViewHolder {
        ImageView im_icon,im_choos;
        TextView tv_name;

    }

}
