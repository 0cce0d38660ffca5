/*
 * Backs a ListView of record rows: setList stores the list, or an empty one for null, and asks for
 * a redraw, while getView fills one row per bean. Each row shows a block value, a date range built
 * from the bean's start and end times, a box count, and two rate fields, current and total. Each
 * rate field and its sign turn red when the value parses to 100 or more and green below that. A
 * row's views are looked up once, kept in a holder set as the view's tag, and read back from the
 * tag when the row is recycled.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.VipDetailBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐盈利榜的 战绩详情adapter
 */
public class RecordVipRoiAdapter extends BaseAdapter {
    /**
     * Built from the Activity passed to the constructor and used only by getView to inflate rows.
     */
    private LayoutInflater inflater;
    /**
     * Holds the holder for the row being bound, rewritten on every getView call, so it means
     * something only during that call.
     */
    private ViewHolder holder = null;
    /**
     * Stays null until setList runs; getCount reports zero rows in that state.
     */
    private List<VipDetailBean.RecordBean> recordBeans;
    /**
     * Used only to look up the red and green colour resources while binding.
     */
    private Context context;

    public RecordVipRoiAdapter(Activity context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference, not a copy; a null argument is swapped for a new empty
     * list, so after any setList call the field is never null.
     */
    public void setList(List<VipDetailBean.RecordBean> recordBeans) {
        if (recordBeans == null) {
            this.recordBeans = new ArrayList<>();
        } else {
            this.recordBeans = recordBeans;
            Logger.i("info", "======recordBeans。size()=" +recordBeans.size());

        }
        // Without this the attached list keeps drawing the old row count and contents.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before the first setList the list is null, and this returns no rows instead of throwing.
        if(recordBeans==null) {
            return  0;
        }else {
            return recordBeans.size();

        }
    }

    @Override
    public Object getItem(int position) {
        return recordBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so a row's id changes when rows before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This fresh holder is filled only when a row is inflated; for a recycled row it is
        // replaced by the holder stored in the tag.
        holder = new ViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.recommended_vip_record_item, null);
            holder.tv_record_cycle = (TextView) convertView
                    .findViewById(R.id.tv_record_cycle);
            holder.tv_record_field = (TextView) convertView
                    .findViewById(R.id.tv_record_field);
            holder.tv_record_roi = (TextView) convertView
                    .findViewById(R.id.tv_record_roi);//当前回报率

            holder.tv_record_all_roi= (TextView) convertView
                    .findViewById(R.id.tv_record_all_roi);//所有回报率
            holder.tv_record_all_roi_sign= (TextView) convertView
                    .findViewById(R.id.tv_record_all_roi_sign);
            holder.tv_record_roi_sign= (TextView) convertView
                    .findViewById(R.id.tv_record_roi_sign);
            holder.tv_num= (TextView) convertView
                    .findViewById(R.id.tv_num);

            // Storing the holder lets a recycled row skip all seven findViewById lookups.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Any exception while binding, such as a rate string that does not parse as a number, is
        // printed, and the row is returned as far as it got filled.
        try {

            VipDetailBean.RecordBean recordBean = recordBeans.get(position);
            if(recordBean !=null) {

                // Both times are passed with a full date-time source pattern and a date-only
                // target pattern, and the two results are shown stacked on two lines in the cycle
                // field.
                String start_time=Tools.getStringToStr(recordBean.getStart_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                String end_time=Tools.getStringToStr(recordBean.getEnd_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");

                holder.tv_num.setText(recordBean.getBlock_now());
                holder.tv_record_cycle.setText(start_time+"至"+"\n"+end_time);
                // Concatenating with "" produces a String, so setText takes it as text rather than
                // as a resource id.
                holder.tv_record_field.setText(recordBean.getBox_num()+"");

                // A null or empty rate skips parsing and goes to the else branch; otherwise the
                // value decides the colour of both the number and its sign.
                if(!TextUtils.isEmpty(recordBean.getCurrent_rate())) {

                    // Threshold example: "100" parses to 100.0 and turns red, while "99.5" stays
                    // below and turns green.
                    if (Double.parseDouble(recordBean.getCurrent_rate()) >= 100) {
                        holder.tv_record_roi.setTextColor(context.getResources().getColor(R.color.red));
                        holder.tv_record_roi_sign.setTextColor(context.getResources().getColor(R.color.red));
                    } else {
                        holder.tv_record_roi.setTextColor(context.getResources().getColor(R.color.common_green));
                        holder.tv_record_roi_sign.setTextColor(context.getResources().getColor(R.color.common_green));
                    }


                    holder.tv_record_roi.setText(recordBean.getCurrent_rate());

                }else {
                    // With no current rate the number is cleared and coloured green; the sign view
                    // is not touched here.
                    holder.tv_record_roi.setTextColor(context.getResources().getColor(R.color.common_green));
                    holder.tv_record_roi.setText("");
                }



                // The total rate follows the same rule: red at 100 or more, green below, cleared
                // and green when empty.
                if(!TextUtils.isEmpty(recordBean.getTotal_rate())) {


                    if (Double.parseDouble(recordBean.getTotal_rate()) >= 100) {
                        holder.tv_record_all_roi.setTextColor(context.getResources().getColor(R.color.red));
                        holder.tv_record_all_roi_sign.setTextColor(context.getResources().getColor(R.color.red));

                    } else {
                        holder.tv_record_all_roi.setTextColor(context.getResources().getColor(R.color.common_green));
                        holder.tv_record_all_roi_sign.setTextColor(context.getResources().getColor(R.color.common_green));
                    }
                    holder.tv_record_all_roi.setText(recordBean.getTotal_rate());
                }else {
                    holder.tv_record_all_roi.setTextColor(context.getResources().getColor(R.color.common_green));

                    holder.tv_record_all_roi.setText("");
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Holds the seven row views found once per inflated row.
     */
    class ViewHolder {
        TextView tv_record_cycle, tv_record_field, tv_record_roi,tv_record_all_roi,tv_record_roi_sign,tv_record_all_roi_sign,tv_num;

    }
}
