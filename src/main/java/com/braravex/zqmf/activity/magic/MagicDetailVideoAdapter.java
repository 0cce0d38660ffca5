/*
 * Adapts a list of video entries to rows that show a title and a thumbnail image, reusing each
 * row's views through a ViewHolder kept in the row's tag.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.GlideImageUtil;

public class MagicDetailVideoAdapter extends MyBaseAdapter<EPBasicBean.zqmf_videoBean> implements ListAdapter {
    private Context context;
    class ViewHolder {
        TextView tv_video_title;
        ImageView iv_voide_img;
    }
    private long last_time = 0;
    private ViewHolder holder = null;
    public MagicDetailVideoAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // A recycled row keeps its ViewHolder in the tag, so findViewById runs only when a row is
        // first inflated; the holder field is overwritten on every call and refers only to the
        // latest row bound.
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.magic_video_item, null);
            holder.tv_video_title = (TextView) view.findViewById(R.id.tv_video_title);
            holder.iv_voide_img = (ImageView) view.findViewById(R.id.iv_voide_img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        EPBasicBean.zqmf_videoBean item = mList.get(position);

        holder.tv_video_title.setText(item.getTitle());

        // The thumbnail request for item.getPic() is issued on every bind, recycled rows included,
        // through the shared GlideImageUtil instance.
        GlideImageUtil.getInstance().glideLoadImage(context, item.getPic(), holder.iv_voide_img);


        return view;
    }

}
