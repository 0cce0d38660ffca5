/*
 * Binds a list of CircleUserCBean entries to grid cells, each showing an avatar, a title and two
 * counts. It uses a ViewHolder stored as the cell's tag, so a recycled cell skips the repeated
 * findViewById lookups. The list can be swapped later through setData, which redraws the grid.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.CircleUserCBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.List;

/**
 * 情报站广场网格适配器: 头像, 名称, 人数, 帖子数
 */
public class CircleSquareAdapter extends BaseAdapter {
    private Activity mContext;
    private LayoutInflater inflater;
    private List<CircleUserCBean> list;

    public CircleSquareAdapter(Activity mContext, List<CircleUserCBean> list) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    /**
     * A null argument is ignored and the current list is kept. Any non-null list, even an empty
     * one, replaces the old one by reference and triggers a redraw.
     */
    public void setData(List<CircleUserCBean> list) {
        if (list != null) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // The constructor may receive null, so the count falls back to zero instead of throwing.
        if (list != null)
            return list.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // On first use the layout is inflated once, its child views are found once into a
        // ViewHolder, and the holder is stored as the tag. Later calls read the holder back from
        // the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.alerts_circle_search_grid_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CircleUserCBean bean = list.get(position);
        holder.name.setText(bean.getTitle());
        holder.per_count.setText("人数: " + bean.getStation_number());
        holder.advice_count.setText("帖子: " + bean.getStation_posts_num());
        GlideImageUtil.getInstance().glideLoadImageDefaultHeard(mContext, bean.getImg(), holder.head);
        return convertView;
    }

    class ViewHolder {
        ImageView head;
        TextView name;
        TextView per_count;
        TextView advice_count;

        public ViewHolder(View view) {
            head = (ImageView) view.findViewById(R.id.iv_circle_search_grid_head);
            name = (TextView) view.findViewById(R.id.tv_circle_search_grid_name);
            per_count = (TextView) view.findViewById(R.id.tv_circle_search_grid_pc);
            advice_count = (TextView) view.findViewById(R.id.tv_circle_search_grid_ac);
        }
    }
}
