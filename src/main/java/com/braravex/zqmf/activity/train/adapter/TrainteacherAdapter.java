/*
 * Fills teain_teacher_item rows with a name and an image for TraindetailsHeadBean.other_dealerBean
 * entries held in the list inherited from MyBaseAdapter. getchoobeans returns that same list
 * object, not a copy, so callers see and change the very entries the rows are drawn from.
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

public class TrainteacherAdapter extends MyBaseAdapter<TraindetailsHeadBean.other_dealerBean> implements ListAdapter {
    private Context context;

    public TrainteacherAdapter(Context context) {
        super(context);
        this.context = context;
    }

    private TrainteacherAdapter.ViewHolder holder = null;

    public List<TraindetailsHeadBean.other_dealerBean> getchoobeans() {
        return mList;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
        // A new row gets its holder stored in the tag once. Later binds on a recycled view read
        // the holder back instead of calling findViewById.
        if (view == null) {
            holder = new TrainteacherAdapter.ViewHolder();
            view = mInflater.inflate(R.layout.teain_teacher_item, null);
            holder.im_icon = (ImageView) view.findViewById(R.id.im_icon);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);

        } else {
            holder = (TrainteacherAdapter.ViewHolder) view.getTag();
        }
        // A null entry is skipped, so the row keeps whatever name and image its recycled view last
        // showed.
        TraindetailsHeadBean.other_dealerBean bean = mList.get(position);
        if (bean != null) {
            holder.tv_name.setText(bean.getUser_name());
            // The image URL is handed to the GlideImageUtil singleton together with the target
            // view and R.drawable.banner as the last argument.
            GlideImageUtil.getInstance().glideLoadImage(mContext,bean.getUser_img(),holder.im_icon,R.drawable.banner);
        }
        return view;
    }

    class ViewHolder {

        TextView tv_name;
        ImageView im_icon;

    }
}
