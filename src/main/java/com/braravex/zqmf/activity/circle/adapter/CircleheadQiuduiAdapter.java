/*
 * Binds CircleHomeBean.CustomizeBean entries into rows that use one of two layouts inside the same
 * inflated view. A type of "1" shows the first layout, with a title in colour_1, a subtitle and a
 * start~end date range. Any other type shows the second layout, with a label drawn in colour_2 on
 * a white rounded background bordered in that colour. Items come from mList inherited from
 * MyBaseAdapter, images load through Glide with error_heard as the fallback, and every row click
 * opens the item's href through ClutterFunction.pageShow.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.bean.CircleHomeBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.List;

public class CircleheadQiuduiAdapter extends MyBaseAdapter<CircleHomeBean.CustomizeBean> implements ListAdapter {

    private long last_time = 0;
    private CircleheadQiuduiAdapter.ViewHolder holder = null;
    private Context context;

    public CircleheadQiuduiAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns the inherited list object itself, not a copy.
     */
    public List<CircleHomeBean.CustomizeBean> getchoobeans() {
        return mList;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        if (view == null) {
            holder = new CircleheadQiuduiAdapter.ViewHolder();
            view = mInflater.inflate(R.layout.ciclehead_itemview2, null);
            holder.rl_view = (RelativeLayout) view.findViewById(R.id.rl_view);
            holder.rl_number2 = (RelativeLayout) view.findViewById(R.id.rl_number2);
            holder.rl_number1 = (RelativeLayout) view.findViewById(R.id.rl_number1);
            holder.tv_myname2 = (TextView) view.findViewById(R.id.tv_myname2);
            holder.tv_location2 = (TextView) view.findViewById(R.id.tv_location2);
            holder.tv_myname1 = (TextView) view.findViewById(R.id.tv_myname1);
            holder.tv_text1 = (TextView) view.findViewById(R.id.tv_text1);
            holder.tv_macthtime1 = (TextView) view.findViewById(R.id.tv_macthtime1);
            holder.im_mymarkets2 = (ImageView) view.findViewById(R.id.im_mymarkets2);
            holder.im_mymarkets1 = (ImageView) view.findViewById(R.id.im_mymarkets1);

            view.setTag(holder);
        } else {
            holder = (CircleheadQiuduiAdapter.ViewHolder) view.getTag();
        }
        final CircleHomeBean.CustomizeBean C_mBean = mList.get(position);

        // Both layouts live in every row, so each branch sets the visibility of both; otherwise a
        // recycled row could show the layout of its previous item.
        if (C_mBean.getType().equals("1")) {
            holder.rl_number1.setVisibility(View.VISIBLE);
            holder.rl_number2.setVisibility(View.GONE);

            holder.tv_myname1.setText(C_mBean.getTitle_1());
            holder.tv_myname1.setTextColor(StrUtil.getStrToColor(C_mBean.getColour_1()));
            holder.tv_text1.setText(C_mBean.getTitle_2());
            // Start and end times are parsed with the pattern "yyyy-MM-dd HH:mm:ss" and re-printed
            // as "MM-dd", then joined with "~" to form the shown range.
            String start = Tools.getStringToStr(C_mBean.getStart_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
            String end = Tools.getStringToStr(C_mBean.getEnd_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
            String time = start + "~" + end;
            holder.tv_macthtime1.setText(time);
            GlideImageUtil.getInstance().glideLoadImage(context, C_mBean.getImg(), holder.im_mymarkets1, R.drawable.error_heard);

        } else {
            holder.rl_number1.setVisibility(View.GONE);
            holder.rl_number2.setVisibility(View.VISIBLE);

            holder.tv_myname2.setText(C_mBean.getTitle_1());
            holder.tv_location2.setText(C_mBean.getTitle_2());
            holder.tv_location2.setTextColor(StrUtil.getStrToColor(C_mBean.getColour_2()));

            GlideImageUtil.getInstance().glideLoadImage(context, C_mBean.getImg(), holder.im_mymarkets2, R.drawable.error_heard);

            int radius = DeviceUtil.dip2px(10);
            // The border uses colour_2, the same colour as the label text, so the outline matches
            // the text.
            int borderColor = StrUtil.getStrToColor(C_mBean.getColour_2());
            int white = StrUtil.getResoucesColor(mContext, R.color.white);

            // A new drawable is made on every bind, so no two rows share one background object.
            GradientDrawable background = new GradientDrawable();
            background.setColor(white);
            background.setCornerRadius(radius);
            background.setStroke(2, borderColor);

            // The type-"1" branch never replaces this background, but tv_location2 is hidden
            // there, so a leftover background is not seen.
            holder.tv_location2.setBackgroundDrawable(background);
        }
        // One listener serves both layouts; the final C_mBean ties it to this row's item. The
        // context is cast to Activity, so the adapter needs an Activity.
        holder.rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClutterFunction.pageShow((Activity) context, C_mBean.getHref(), "", 0, "");
            }
        });
        return view;
    }

    /**
     * Holds the child views of both layouts, since one inflated view contains them both.
     */
    class ViewHolder {
        TextView tv_myname1, tv_myname2, tv_location2, tv_text1, tv_macthtime1;
        RelativeLayout rl_number1, rl_number2, rl_view;
        ImageView im_mymarkets1, im_mymarkets2;

    }


}
