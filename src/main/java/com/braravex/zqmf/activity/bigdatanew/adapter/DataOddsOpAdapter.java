/*
 * Shows a list of Pv_Bean entries, each row giving a name, a range built from v1 and v2, and a
 * selection icon. Callers pass data through setList, which copies it into mList and redraws, and
 * getView then binds each row. getchoobeans returns that same list, so callers can read the beans
 * and their select flags.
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
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

//欧赔选择列表
public class DataOddsOpAdapter extends MyBaseAdapter<DataInitBean.Pv_Bean> implements
        ListAdapter {

    private Context context;
    private long last_time = 0;

    private int itemHeight;
    private int itemWidth;
    private boolean allselect;//标识是否全选
    /**
     * Holder of the row currently being bound; every getView call overwrites it, so it carries no
     * state between calls.
     */
    private DataOddsOpAdapter.ViewHolder holder = null;

    public DataOddsOpAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds a fresh mList and copies in the entries of list, so later changes to the caller's
     * list itself do not reach the adapter; a null list makes addAll throw after mList has already
     * been emptied.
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
            holder = new DataOddsOpAdapter.ViewHolder();

            convertView = mInflater.inflate(R.layout.bigdatanew_creatodds_item, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_pv = (TextView) convertView.findViewById(R.id.tv_pv);
            holder.ll_null = (LinearLayout) convertView.findViewById(R.id.ll_null);
            holder.im_choose = (ImageView) convertView.findViewById(R.id.im_choose);
            //设置背景色
            GradientDrawable myGrad = (GradientDrawable) holder.ll_null.getBackground();
            // The cast requires the layout to give ll_null a GradientDrawable background; the
            // colour is set only when a row is inflated, so recycled rows keep it.
            myGrad.setColor(context.getResources().getColor(ThemeSwitchUtils.getBgColor3()));
            convertView.setTag(holder);
        } else {
            holder = (DataOddsOpAdapter.ViewHolder) convertView.getTag();
        }

        DataInitBean.Pv_Bean bean = mList.get(position);
        // v1 and v2 are scaled by 0.01 before formatting, so a v1 of 150 and a v2 of 275 pass 1.5
        // and 2.75 to Tools.reserve2f, joined by " ~ ".
        holder.tv_pv.setText(Tools.reserve2f(bean.getV1()*0.01)+" ~ "+Tools.reserve2f(bean.getV2()*0.01));

        holder.tv_name.setText(bean.getName());

        // A flag of "1" picks select_infocus when allselect is set and select_nofocus otherwise;
        // any other non-empty flag picks select_outfocus, and an empty or null flag leaves the
        // icon as it was.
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

        TextView tv_pv;
        TextView tv_name;
        LinearLayout ll_null;
        ImageView im_choose;

    }

}
