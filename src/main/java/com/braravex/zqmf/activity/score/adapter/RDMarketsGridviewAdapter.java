/*
 * Shows leaderboard entries in an AdapterView, one item each with a title, an optional description
 * and an optional icon. Item views are recycled through a ViewHolder kept as the view's tag. Data
 * arrives only through setList, which swaps the list reference and redraws. Until then the count
 * is zero. On each bind the title color comes from the entry's own color string or a fallback
 * resource, and the icon shows only when a usable URL is present.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;

public class RDMarketsGridviewAdapter extends BaseAdapter {

    private LayoutInflater inflater;//填充View对象
    /**
     * Null until setList is called. getCount guards against that, but getItem and getView assume
     * the list exists and rely on being asked only for positions below getCount.
     */
    private  ArrayList<RDmarketsIndexBean.Leader_boardBean> leader_boardBean;
    private Context mContext;

    public RDMarketsGridviewAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list appear on
     * the next redraw. Passing null empties the view.
     */
    public void setList(ArrayList<RDmarketsIndexBean.Leader_boardBean> leader_boardBean) {
        this.leader_boardBean = leader_boardBean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {//复写BaseAdapter抽象类方法，获得Adapter包含内容的数量。
        if (leader_boardBean == null) {
            return 0;
        }
        return leader_boardBean.size();
    }

    @Override
    public Object getItem(int position) {//复写BaseAdapter抽象类方法，获得position位置的数据。
        return leader_boardBean.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {//复写BaseAdapter抽象类方法，获得position位置的View
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // No parent is passed, so the view is not attached here; the AdapterView attaches the
            // returned view itself.
            convertView = inflater.inflate(R.layout.recommended_markets_grdv_item, null);
            holder.im_icon_url = (ImageView) convertView
                    .findViewById(R.id.im_icon_url);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_description = (TextView) convertView.findViewById(R.id.tv_description);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry skips all binding, so a recycled view would keep the previous entry's
        // title, color and icon.
        RDmarketsIndexBean.Leader_boardBean menuBean = leader_boardBean.get(position);
        if (menuBean != null) {
            holder.tv_title.setText(menuBean.getTitle());
            if (!TextUtils.isEmpty(menuBean.getColor())) {
                // The color string must be in a form Color.parseColor accepts, such as "#FF3300".
                // Anything else throws from this call, and nothing here catches it.
                holder.tv_title.setTextColor(Color.parseColor(menuBean.getColor()));
            } else {
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.login_color_input));
            }
            // An item without a description clears this view, since a recycled view would
            // otherwise keep the text left by the item that used it before.
            if (!TextUtils.isEmpty(menuBean.getDescription())) {
                holder.tv_description.setText(menuBean.getDescription());
                holder.tv_description.setVisibility(View.VISIBLE);
            } else {
                holder.tv_description.setText("");
            }
            String item_default_url = menuBean.getIcon_url();
            if (!TextUtils.isEmpty(item_default_url) && !TextUtils.isEmpty(item_default_url)) {
                // The literal text "null" is treated like an empty URL. INVISIBLE rather than GONE
                // keeps the icon's space, so items stay aligned.
                if ("null".equals(item_default_url)) {
                    holder.im_icon_url.setVisibility(View.INVISIBLE);
                } else {
                    holder.im_icon_url.setVisibility(View.VISIBLE);
                    GlideImageUtil.getInstance().glideLoadImageDefaultHeard(mContext, item_default_url, holder.im_icon_url);
                }
            } else {
                holder.im_icon_url.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }


    @Override
    public long getItemId(int position) {//复写BaseAdapter抽象类方法，获得触发事件的View的position位置
        // The item id is just the position, so ids are not stable across data changes.
        return position;
    }

    //使用类ViewHolder优化
    class ViewHolder {
        ImageView im_icon_url;
        TextView tv_title;
        TextView tv_description;
    }
}
