/*
 * Feeds a list of day options into a dialog list, reusing the circle_vip_dialog_item row layout
 * with its single text view. setData swaps in the caller's list and setLableStr records the
 * selected index. Each call refreshes the list, so getView redraws every visible row, giving the
 * row at that index the selected image and all others the unselected one.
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
import com.braravex.zqmf.views.MyShoopdailog;

import java.util.ArrayList;

public class MyVipDialogAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<MypageVipDialogBean.dialogDataBean> list = new ArrayList<>();//列表数据
    private Activity context;
    private MyShoopdailog dialogs;

    public MyVipDialogAdapter(Activity context) {
        super();
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setData(ArrayList<MypageVipDialogBean.dialogDataBean> listBeans) {
        this.list = listBeans;
        notifyDataSetChanged();
    }

    /**
     * -1 is no valid position, so no row shows the selected image until setLableStr sets an index.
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
        // A row is inflated and its ViewHolder stored as the tag only when no recycled view is
        // offered; otherwise the holder is read back from the tag, which saves a findViewById on
        // each bind.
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
                viewHolder.tv_day.setBackgroundResource(R.drawable.vip_xuanzhong);
            } else {
                viewHolder.tv_day.setBackgroundResource(R.drawable.vip_weixuan);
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
