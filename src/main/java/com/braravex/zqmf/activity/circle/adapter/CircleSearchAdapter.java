/*
 * Fills a list or grid with station search results, showing each station's image, name, member
 * count and post count. getView reuses convertView and keeps the ViewHolder in the view's tag, so
 * a recycled view skips the lookups. setData swaps the list and refreshes it, and ignores null.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.StationSearchBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;

public class CircleSearchAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<StationSearchBean.Items> list = new ArrayList<>();

    /**
     * The list is stored as given and may be null, which getCount and getItem handle.
     */
    public CircleSearchAdapter(Context mContext, ArrayList<StationSearchBean.Items> list) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    /**
     * A null argument keeps the current list and sends no refresh.
     */
    public void setData(ArrayList<StationSearchBean.Items> list) {
        if (list != null) {
            this.list = list;

            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (list != null)
            return list.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (list != null) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order rather than staying fixed to an
        // item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // A null root means the item layout's own layout_ attributes are not applied. The
            // holder is stored in the tag so later calls can reuse it.
            convertView = inflater.inflate(R.layout.alerts_circle_search_grid_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StationSearchBean.Items items = list.get(position);
        holder.name.setText(items.getStation_name());
        // Counts are shown after the Chinese labels, so 12 members reads "人数: 12" and 3 posts
        // reads "帖子: 3".
        holder.per_count.setText("人数: " + items.getMember_num());
        holder.advice_count.setText("帖子: " + items.getPost_num());
        //头像加载
        GlideImageUtil.getInstance().glideLoadImageDefaultHeard(mContext,items.getStation_img(),holder.head);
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
