/*
 * Feeds a list of day options into a dialog list, one text cell per option from the
 * circle_vip_dialog_item layout. setData replaces the list and records which of two unselected
 * backgrounds to use, and setLableStr marks one position as selected. Both trigger a refresh in
 * which getView styles every visible row from that shared state.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.MypageVipDialogBean;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.views.MyShoopdailog;

import java.util.ArrayList;

public class MyVipDialog2Adapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<MypageVipDialogBean.dialogDataBean> list = new ArrayList<>();//列表数据
    private Activity context;
    private MyShoopdailog dialogs;

    public MyVipDialog2Adapter(Activity context) {
        super();
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Keeps the caller's list reference as given, so changes the caller later makes to that list
     * appear after the next refresh; passing null makes getCount report zero rows.
     */
    public void setData(ArrayList<MypageVipDialogBean.dialogDataBean> listBeans, boolean isShow) {
        this.isShow = isShow;
        this.list = listBeans;
        notifyDataSetChanged();
    }

    private boolean isShow;

    /**
     * Index of the highlighted row; -1 matches no position, so nothing is highlighted until
     * setLableStr sets an index.
     */
    private int selectedLable = -1;

    public void setLableStr(int lableStr) {
        selectedLable = lableStr;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list == null)
            return 0;
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final MypageVipDialogBean.dialogDataBean bean = list.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.circle_vip_dialog_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (bean != null) {
            viewHolder.tv_day.setText(bean.getDays());
            // 选中状态
            if (selectedLable == position) {
                viewHolder.tv_day.setBackgroundResource(R.drawable.shape_magic_18_selblue);
                viewHolder.tv_day.setTextColor(context.getResources().getColor(R.color.white));

            } else {
                // isShow, given with the data, picks the one unselected background that every
                // non-selected row shares.
                if (isShow)
                    viewHolder.tv_day.setBackgroundResource(R.drawable.shape_magic_vip_1_sel);
                else
                    viewHolder.tv_day.setBackgroundResource(R.drawable.shape_magic_vip_0_sel);

                viewHolder.tv_day.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor2()));
            }
        }
        return convertView;
    }

    class ViewHolder {

        public ViewHolder(View convertView) {
            tv_day = (TextView) convertView.findViewById(R.id.tv_day);
        }

        TextView tv_day;

    }

}
