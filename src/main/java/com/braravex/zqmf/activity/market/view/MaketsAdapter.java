/*
 * Displays leaderboard entries as rounded, outlined labels whose text and border take each entry's
 * own colour. setData swaps in a fresh copy of the entries, stores the label width in pixels and
 * triggers a redraw. getView then reuses each row's holder through the view tag and lays out one
 * label per entry. The label is rebuilt on every bind, so a recycled row never keeps the previous
 * entry's colour.
 */
package com.braravex.zqmf.activity.market.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.util.ArrayList;
import java.util.List;

public class MaketsAdapter extends MyBaseAdapter<RDmarketsIndexBean.Leader_boardBean> implements ListAdapter {
    /**
     * Overwritten on every getView call, so it only holds the current row's holder during that
     * call.
     */
    private ViewHolder holder = null;
    private int itemwinht;

    public MaketsAdapter(Context context) {
        super(context);
    }

    /**
     * The list must not be null, because ArrayList.addAll throws on null. Copying it means later
     * edits to the caller's list are not shown until the next setData.
     */
    public void setData(List<RDmarketsIndexBean.Leader_boardBean> list,int winht){
        mList = new ArrayList<>();
        itemwinht =winht;
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.recommend_markets_item1, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RDmarketsIndexBean.Leader_boardBean bean =mList.get(i);
        if (bean != null){
            // The first two characters go on the first line and the rest on the second. For
            // example, "ABCDEF" gives "AB\nCDEF" and "AB" gives "AB\n". A title shorter than two
            // characters makes substring throw.
            String str1 = bean.getTitle().substring(0,2);
            String str2 = bean.getTitle().substring(2,bean.getTitle().length());

            // Width comes from setData in pixels, and the height is 40dp converted to pixels.
            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(itemwinht, DeviceUtil.dip2px(40));

            holder.tv_title.setLayoutParams(l);
            holder.tv_title.setText(str1+"\n"+str2);

            // The same colour string drives both the text and the border stroke below.
            int text_color = StrUtil.getStrToColor(bean.getColor());
            holder.tv_title.setTextColor(text_color);

            int faillen_round =  DeviceUtil.dip2px(10);
            int faillen_round_color =StrUtil.getStrToColor(bean.getColor());
            int faillen_bg_color =  StrUtil.getResoucesColor(mContext, ThemeSwitchUtils.getscore_item_bg());
            // A new drawable is built per bind with a 10dp corner radius, a 2px stroke in the
            // entry colour and a fill from the current theme's item background.
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(faillen_bg_color);
            gd.setCornerRadius(faillen_round);
            gd.setStroke(2, faillen_round_color);
            holder.tv_title.setBackgroundDrawable(gd);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_title;
    }
}
