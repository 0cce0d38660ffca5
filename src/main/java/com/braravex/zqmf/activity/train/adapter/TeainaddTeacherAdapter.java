/*
 * Lists candidate trainers, each with an avatar, a name and a selection icon, and marks those
 * found in a separate chosen list. setList keeps its own reference to the full list and also
 * passes it to the base class, and getView reads rows from that reference. setmaps swaps in the
 * chosen list and redraws. Membership is tested with List.contains, so it depends on the bean's
 * equals.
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

public class TeainaddTeacherAdapter  extends MyBaseAdapter<TraindishBean.other_trainerBean> implements ListAdapter {
    private Context context;
    private ViewHolder holder = null;
    /**
     * The same object passed to setList. getView indexes into it, so setList has to run before any
     * row is drawn.
     */
    private ArrayList<TraindishBean.other_trainerBean> s_tBeans;
    private List<TraindishBean.other_trainerBean> chooseBeans;

    public TeainaddTeacherAdapter(Context context) {
        super(context);
        this.context=context;
    }

    /**
     * Keeps the list for getView and also hands it to the inherited setList, so both hold the same
     * object.
     */
    public void setList(ArrayList<TraindishBean.other_trainerBean> mList) {
        this.s_tBeans=mList;
        super.setList(mList);
    }
    /**
     * Keeps the caller's list by reference. Later changes the caller makes to it show up on the
     * next redraw.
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


        // Reads from s_tBeans rather than mList. Both point to the list given to the last setList
        // call.
        final TraindishBean.other_trainerBean result = s_tBeans.get(position);

        if (result!=null){
            holder.tv_name.setText(result.getUser_name());
            GlideImageUtil.getInstance().glideLoadImage(mContext,result.getUser_img(),holder.im_icon,R.drawable.banner);

            // While chooseBeans is null, the icon is never set, so a recycled row keeps whichever
            // image it showed before.
            if (chooseBeans!=null){

                // Example: if the chosen list holds trainer X, X's row shows select_grayon_2x and
                // every other row shows select_genera_2x.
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
