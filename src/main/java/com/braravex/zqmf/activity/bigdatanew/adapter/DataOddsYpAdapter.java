/*
 * Binds Pv_Bean entries into rows that show only a name and a selection icon, with no range text.
 * setList copies the supplied entries into mList and asks for a redraw, getView fills each row
 * from mList, and getchoobeans returns that list so callers can read the beans after the user's
 * choices.
 */
package com.braravex.zqmf.activity.bigdatanew.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.util.ArrayList;
import java.util.List;

public class DataOddsYpAdapter extends MyBaseAdapter<DataInitBean.Pv_Bean> implements
        ListAdapter {

    private Context context;
    private long last_time = 0;

    private int itemHeight;
    private int itemWidth;
    private boolean allselect;//标识是否全选
    /**
     * Shared holder reference that each getView call reassigns to the current row's holder.
     */
    private DataOddsYpAdapter.ViewHolder holder = null;

    public DataOddsYpAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Replaces mList with a new copy of list's entries and stores allselect, which getView reads
     * for every row; the redraw is requested only after the copy is complete.
     */
    public void setList(List<DataInitBean.Pv_Bean> list, int itemWidth, int itemHeight, boolean allselect) {
        mList = new ArrayList<DataInitBean.Pv_Bean>();
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.allselect = allselect;
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<DataInitBean.Pv_Bean> getchoobeans() {
        return mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new DataOddsYpAdapter.ViewHolder();

            convertView = mInflater.inflate(R.layout.bigdatanew_creatypodds_item, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.ll_null = (LinearLayout) convertView.findViewById(R.id.ll_null);
            holder.im_choose = (ImageView) convertView.findViewById(R.id.im_choose);
            //设置背景色
            GradientDrawable myGrad = (GradientDrawable) holder.ll_null.getBackground();
            // Works only if ll_null's background is a GradientDrawable; the
            // ThemeSwitchUtils.getBgColor3 colour is applied at inflation time, not when a
            // recycled row is rebound.
            myGrad.setColor(context.getResources().getColor(ThemeSwitchUtils.getBgColor3()));
            convertView.setTag(holder);
        } else {
            holder = (DataOddsYpAdapter.ViewHolder) convertView.getTag();
        }

        DataInitBean.Pv_Bean bean = mList.get(position);

        holder.tv_name.setText(bean.getName());

        // "1" with allselect gives select_infocus, "1" without it gives select_nofocus, and
        // another non-empty value gives select_outfocus; with an empty or null value the icon
        // keeps whatever the view last showed.
        if (!TextUtils.isEmpty(bean.getIsselect())) {
            if (bean.getIsselect().equals("1")) {
                if (allselect) {
                    holder.im_choose.setImageDrawable(context.getResources().getDrawable(R.drawable.select_infocus));
                } else {
                    holder.im_choose.setImageDrawable(context.getResources().getDrawable(R.drawable.select_nofocus));
                }
            } else {
                holder.im_choose.setImageDrawable(context.getResources().getDrawable(R.drawable.select_outfocus));
            }
        }

        return convertView;

    }

    class ViewHolder {

        TextView tv_name;
        LinearLayout ll_null;
        ImageView im_choose;

    }

}
