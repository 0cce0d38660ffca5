/*
 * Binds Company_bgBean entries into rows with a coloured title, an intro line and a selection
 * icon. setList copies the entries into mList and redraws. getView fills each row, either
 * recolouring the title from the bean's colour string or restoring the title's original
 * background, and getchoobeans returns mList so callers can inspect the beans' selection flags.
 */
package com.braravex.zqmf.activity.bigdatanew.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.util.ArrayList;
import java.util.List;

//参数adapter
public class DataParameterAdapter extends MyBaseAdapter<DataInitBean.Company_bgBean> implements
        ListAdapter {

    private Context context;
    private long last_time = 0;
    private int selectedPosition = -1;
    private int itemWidth;

    private DataParameterAdapter.ViewHolder holder = null;

    public DataParameterAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public List<DataInitBean.Company_bgBean> getchoobeans() {
        return mList;
    }

    /**
     * Copies the entries of list into a new mList and stores itemWidth before the redraw; a null
     * list throws from addAll.
     */
    public void setList(List<DataInitBean.Company_bgBean> list, int itemWidth) {
        mList = new ArrayList<DataInitBean.Company_bgBean>();
        this.itemWidth = itemWidth;
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new DataParameterAdapter.ViewHolder();

            convertView = mInflater.inflate(R.layout.bigdatanew_creatparameter_item, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            // Captures the title's background as inflated, so a row later bound to a bean without
            // a colour can get that original look back after an earlier bean recoloured it.
            holder.titleBg = holder.tv_title.getBackground().getConstantState();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.ll_nullo = (LinearLayout) convertView.findViewById(R.id.ll_nullo);
            holder.im_select = (ImageView) convertView.findViewById(R.id.im_select);

            convertView.setTag(holder);
        } else {
            holder = (DataParameterAdapter.ViewHolder) convertView.getTag();
        }

        DataInitBean.Company_bgBean bean = mList.get(position);
        holder.tv_title.setText(bean.getCn_name());
        holder.tv_name.setText(bean.getIntro());
        Logger.i("--------isselect--aaaa--->" + bean.getIsselected());
        // Only "1" shows select_infocus; any other value, including empty or null, shows
        // select_outfocus, so every bind sets the icon.
        if (!TextUtils.isEmpty(bean.getIsselected())) {
            if (bean.getIsselected().equals("1")) {
                holder.im_select.setImageDrawable(context.getResources().getDrawable(R.drawable.select_infocus));
            } else {
                holder.im_select.setImageDrawable(context.getResources().getDrawable(R.drawable.select_outfocus));
            }
        }else {
            holder.im_select.setImageDrawable(context.getResources().getDrawable(R.drawable.select_outfocus));
        }

        //设置颜色
        if (!TextUtils.isEmpty(bean.getColor())) {
            // mutate() gives this view its own drawable state, so setting the colour does not
            // spread to other drawables loaded from the same resource; StrUtil.strToColor turns
            // the bean's colour string into the colour value.
            GradientDrawable myGrad = (GradientDrawable) holder.tv_title.getBackground().mutate();
            myGrad.setColor(StrUtil.strToColor(bean.getColor()));
        } else {
            // A new drawable from the saved ConstantState replaces any background an earlier bean
            // recoloured.
            holder.tv_title.setBackgroundDrawable(holder.titleBg.newDrawable(context.getResources()));
        }
        //设置背景色
        GradientDrawable myGrad = (GradientDrawable) holder.ll_nullo.getBackground();
        // The cast requires ll_nullo to have a GradientDrawable background; unlike the title it is
        // not mutated, and it is recoloured on every bind.
        myGrad.setColor(context.getResources().getColor(ThemeSwitchUtils.getBgColor3()));

        return convertView;

    }

    class ViewHolder {

        TextView tv_title;
        Drawable.ConstantState titleBg;
        TextView tv_name;
        LinearLayout ll_nullo;
        ImageView im_select;

    }

}
