/*
 * Binds banner entries from CircleHomeBean.BannerBean into rows that show a title, a number, a
 * message and an image. The image is loaded through Glide with error_heard as the fallback. Rows
 * are built from mList and mInflater, inherited from MyBaseAdapter, and getchoobeans hands out
 * that same list. A click on the row at position 1 opens the forum web view; a click on any other
 * row opens the item's href through ClutterFunction.pageShow.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.bean.CircleHomeBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;

import java.util.List;

public class CircleheadInfoAdapter extends MyBaseAdapter<CircleHomeBean.BannerBean> implements ListAdapter {

    private long last_time = 0;
    private CircleheadInfoAdapter.ViewHolder holder = null;
    private Context context;

    public CircleheadInfoAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns the inherited list object itself, so changes made through it change what the adapter
     * shows.
     */
    public List<CircleHomeBean.BannerBean> getchoobeans() {
        return mList;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        if (view == null) {
            holder = new CircleheadInfoAdapter.ViewHolder();
            view = mInflater.inflate(R.layout.ciclehead_itemview, null);
            holder.tv_myname = (TextView) view.findViewById(R.id.tv_myname);
            holder.tv_mynumber = (TextView) view.findViewById(R.id.tv_mynumber);
            holder.tv_masg = (TextView) view.findViewById(R.id.tv_masg);
            holder.im_mymarkets = (ImageView) view.findViewById(R.id.im_mymarkets);
            holder.rl_view = (RelativeLayout) view.findViewById(R.id.rl_view);

            view.setTag(holder);
        } else {
            holder = (CircleheadInfoAdapter.ViewHolder) view.getTag();
        }
        // The bean is captured as final so the click listener below opens the link of this row's
        // item, not that of a later item bound to the same recycled view.
        final CircleHomeBean.BannerBean B_rBean = mList.get(position);
        holder.tv_myname.setText(B_rBean.getTitle());
        holder.tv_mynumber.setText(B_rBean.getNum());
        holder.tv_masg.setText(B_rBean.getMsg());

        GlideImageUtil.getInstance().glideLoadImage(context, B_rBean.getImg(), holder.im_mymarkets, R.drawable.error_heard);
        holder.rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the second row (index 1) prefers the forum URL stored in preferences. If
                // that value is null or empty, it falls back to the item's own href.
                if (position == 1) {
                    String forum_h5_url = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
                    if (TextUtils.isEmpty(forum_h5_url)) {
                        forum_h5_url = B_rBean.getHref();
                    }

                    MyWebViewForumActivity.show((Activity) context, forum_h5_url,4,"","","","1",PersonSharePreference.getUserLogInId());
                } else {
                    ClutterFunction.pageShow((Activity) context, B_rBean.getHref(), "", 0, "");
                }
            }
        });

        return view;
    }


    /**
     * Caches the row's child views, kept in the view tag.
     */
    class ViewHolder {
        TextView tv_myname, tv_mynumber, tv_masg;
        ImageView im_mymarkets;
        RelativeLayout rl_view;

    }


}
