/*
 * Turns a list of programme beans into rows showing the title, release time and cover image.
 * Inflated rows are reused through a ViewHolder stored as each row's tag. setList keeps the
 * caller's list and refreshes the view; until it is called, getCount returns 0.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.MagicTvPlayBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;

public class MagicTvPlayAdapter  extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<MagicTvPlayBean.TvPlayBean> tvBeans;
    public MagicTvPlayAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context=context;
    }
    public void setList(ArrayList<MagicTvPlayBean.TvPlayBean> list) {
        // Keeps the caller's reference rather than a copy, so items the caller adds later appear
        // on the next notify.
        this.tvBeans = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (null == tvBeans) {
            return 0;
        } else {
            return tvBeans.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return tvBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * One holder field is shared by all getView calls and is overwritten on each call before use.
     */
    private ViewHolder holder=null;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its views looked up once; recycled rows take their holder back
        // from the tag.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.tv_play_item2, null);
            holder.im_tvimg =  convertView.findViewById(R.id.im_tvimg);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MagicTvPlayBean.TvPlayBean tvPlayBean = tvBeans.get(position);
        holder.tv_title.setText(tvPlayBean.getNames());
        holder.tv_time.setText(tvPlayBean.getRelease_time());
        String imgurl=tvPlayBean.getImg();
        // Passes R.drawable.alerts_default as the default image for the cover.
        GlideImageUtil.getInstance().glideLoadImage(context,imgurl,holder.im_tvimg,R.drawable.alerts_default);
        return convertView;
    }

    class ViewHolder {
        private TextView tv_title,tv_time;
        private ImageView im_tvimg;
    }

}
