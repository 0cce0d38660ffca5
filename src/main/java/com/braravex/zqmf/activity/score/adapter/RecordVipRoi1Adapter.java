/*
 * A RecyclerView adapter listing VIP record periods: period number, date range, match count, and
 * current and total rate. Each rate is red at 100 or above and green below. Every item view
 * carries its record as its tag, and the adapter itself is the click listener, so a click passes
 * the view and that record to the registered OnRecyclerViewItemClickListener. setCurrentSelect
 * moves a selected position and refreshes the old and new rows.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.VipDetailBean;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP记录（周期、场次、回报率）的RecyclerAdapter
 */
public class RecordVipRoi1Adapter extends RecyclerView.Adapter<RecordVipRoi1Adapter.Item1ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * setList may replace this with null; getItemCount guards that case.
     */
    private List<VipDetailBean.RecordBean> recordBeans = new ArrayList<>();

    public RecordVipRoi1Adapter(Context context) {
        this.context = context;
    }

    public void setList(List<VipDetailBean.RecordBean> recordBeans) {
        this.recordBeans = recordBeans;
        notifyDataSetChanged();
    }


    /**
     * The selected position starts at 0, so the first setCurrentSelect call refreshes row 0 as the
     * old selection.
     */
    protected int mCurrentSelect = 0;
    protected boolean isEnableSelect = true;
    private boolean firsEnter = false;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The record comes from the tag set during binding. A null tag casts to null, so the listener
     * must accept a null record.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (VipDetailBean.RecordBean) v.getTag());
        }
    }

    @Override
    public Item1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout take RecyclerView layout
        // params while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.recommended_vip_record_item, parent, false);
        view.setOnClickListener(this);
        return new Item1ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final Item1ViewHolder holder, int position) {

        try {
            final VipDetailBean.RecordBean recordBean = recordBeans.get(position);

            // The tag is set before the null check, so a null record makes clicks report null
            // rather than a stale record from a recycled view.
            holder.itemView.setTag(recordBean);

            if (recordBean != null) {
                // Both ends are cut to "yyyy-MM-dd" and shown on two lines, joined by "至".
                String start_time = Tools.getStringToStr(recordBean.getStart_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                String end_time = Tools.getStringToStr(recordBean.getEnd_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");

                holder.tv_num.setText(recordBean.getBlock_now());
                holder.tv_record_cycle.setText(start_time + "至\n" + end_time);
                // Concatenating with "" makes a String. If getBox_num returns an int, passing it
                // directly would pick setText(int), which looks up a resource.
                holder.tv_record_field.setText(recordBean.getBox_num() + "");

                if (!TextUtils.isEmpty(recordBean.getCurrent_rate())) {
                    // The threshold is inclusive: "100" is red and "99.5" is green. Non-numeric
                    // text throws NumberFormatException, which the catch below absorbs, leaving
                    // the rest of the row unbound.
                    if (Double.parseDouble(recordBean.getCurrent_rate()) >= 100) {
                        holder.tv_record_roi.setTextColor(context.getResources().getColor(R.color.red));
                        holder.tv_record_roi_sign.setTextColor(context.getResources().getColor(R.color.red));
                    } else {
                        holder.tv_record_roi.setTextColor(context.getResources().getColor(R.color.common_green));
                        holder.tv_record_roi_sign.setTextColor(context.getResources().getColor( R.color.common_green));
                    }
                    holder.tv_record_roi.setText(recordBean.getCurrent_rate());
                } else {
                    // An empty rate clears the text and sets it green, but the sign view keeps its
                    // previous color.
                    holder.tv_record_roi.setTextColor(context.getResources().getColor(R.color.common_green));
                    holder.tv_record_roi.setText("");
                }

                if (!TextUtils.isEmpty(recordBean.getTotal_rate())) {

                    if (Double.parseDouble(recordBean.getTotal_rate()) >= 100) {
                        holder.tv_record_all_roi.setTextColor(context.getResources().getColor(R.color.red));
                        holder.tv_record_all_roi_sign.setTextColor(context.getResources().getColor(R.color.red));
                    } else {
                        holder.tv_record_all_roi.setTextColor(context.getResources().getColor(R.color.common_green));
                        holder.tv_record_all_roi_sign.setTextColor(context.getResources().getColor( R.color.common_green));
                    }

                    holder.tv_record_all_roi.setText(recordBean.getTotal_rate());
                } else {
                    holder.tv_record_all_roi.setTextColor(context.getResources().getColor(R.color.common_green));
                    holder.tv_record_all_roi.setText("");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 对应position变成选中状态
    public void setCurrentSelect(int position) {
        // Notifies the old row before the new one so both are rebound. Selecting the current
        // position again notifies that row twice.
        notifyItemChanged(mCurrentSelect);
        mCurrentSelect = position;
        notifyItemChanged(mCurrentSelect);
    }


    @Override
    public int getItemCount() {
        return recordBeans == null ? 0 : recordBeans.size();
    }

    class Item1ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_num;
        TextView tv_record_cycle;
        TextView tv_record_field;
        TextView tv_record_roi;
        TextView tv_record_all_roi;
        TextView tv_record_roi_sign;
        TextView tv_record_all_roi_sign;

        /**
         * Looks up every view once per holder, so binding does no findViewById calls.
         */
        public Item1ViewHolder(View itemView) {
            super(itemView);
            tv_record_cycle = (TextView) itemView.findViewById(R.id.tv_record_cycle);
            tv_record_field = (TextView) itemView.findViewById(R.id.tv_record_field);
            tv_record_roi = (TextView) itemView.findViewById(R.id.tv_record_roi);
            tv_record_all_roi = (TextView) itemView.findViewById(R.id.tv_record_all_roi);
            tv_record_all_roi_sign = (TextView) itemView.findViewById(R.id.tv_record_all_roi_sign);
            tv_record_roi_sign = (TextView) itemView.findViewById(R.id.tv_record_roi_sign);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }


    /**
     * Receives the clicked item view and the record bound to it, which may be null.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, VipDetailBean.RecordBean recordBean);
    }
}
