/*
 * Shows a list of matches. Each row holds the time, a title made of the home name, the score or
 * "VS", and the away name, plus two groups of three odds cells, op and yp. The caller's list is
 * kept by reference and read on every call. Each bind first blanks all six odds cells and sets
 * them to the theme's main font colour. It then fills the cells from the match's odds and may
 * recolour one cell in each group with score_num according to the caiguo result, so recycled rows
 * keep no stale numbers or colours.
 */
package com.braravex.zqmf.activity.bigdatanew.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;

import java.util.List;

public class DataEventsAdapter extends BaseAdapter {
    /**
     * Held by reference, and getCount reads its size on each call, so changes to the caller's list
     * show after a notify.
     */
    private List<ScoreBean> datas;
    private Context mContext;

    public DataEventsAdapter(List<ScoreBean> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent, so the root's layout attributes from XML are
            // not applied as layout params.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_data_events_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ScoreBean scoreBean = datas.get(position);

        holder.tv_data_events_time.setText(scoreBean.getMatch_time());
        // A status of "1" shows "VS" in place of the score, giving for example "A VS B". Any other
        // status shows getScore() between the two names.
        holder.tv_data_events_title.setText(scoreBean.getHome_name()
                + " " + (scoreBean.getStatus().equals("1") ? "VS" :
                scoreBean.getScore()) + " " + scoreBean.getAway_name());

        ScoreBean.OddsBean odds = scoreBean.getOdds();
        // All six cells are blanked first. A match with no odds, or with only op or only yp, then
        // shows no numbers left over from a recycled row.
        holder.tv_data_events_o1.setText("");
        holder.tv_data_events_o2.setText("");
        holder.tv_data_events_o3.setText("");
        holder.tv_data_events_y1.setText("");
        holder.tv_data_events_y2.setText("");
        holder.tv_data_events_y3.setText("");

        if (odds != null) {
            ScoreBean.OddBean op = odds.getOp();
            if (op != null) {
                holder.tv_data_events_o1.setText(Tools.isNullReturnLine(op.getO1()));
                holder.tv_data_events_o2.setText(Tools.isNullReturnLine(op.getO2()));
                holder.tv_data_events_o3.setText(Tools.isNullReturnLine(op.getO3()));
            }
            ScoreBean.OddBean yp = odds.getYp();
            if (yp != null) {
                // The yp cells take O1, O3 and O2 in that order, so the middle cell shows O3 and
                // the right cell shows O2. The op cells follow O1, O2, O3.
                holder.tv_data_events_y1.setText(Tools.isNullReturnLine(yp.getO1()));
                holder.tv_data_events_y2.setText(Tools.isNullReturnLine(yp.getO3()));
                holder.tv_data_events_y3.setText(Tools.isNullReturnLine(yp.getO2()));
            }
        }
        // The main colour is resolved once per bind from the current theme, and all six cells are
        // reset to it before any result highlighting.
        int mainFont = ContextCompat.getColor(mContext, ThemeSwitchUtils.getMainFont());
        holder.tv_data_events_o1.setTextColor(mainFont);
        holder.tv_data_events_o2.setTextColor(mainFont);
        holder.tv_data_events_o3.setTextColor(mainFont);
        holder.tv_data_events_y1.setTextColor(mainFont);
        holder.tv_data_events_y2.setTextColor(mainFont);
        holder.tv_data_events_y3.setTextColor(mainFont);
        // getCaiguo() returns a wrapper whose own getCaiguo() holds the result bean. Both levels
        // are null-checked before use.
        if (scoreBean.getCaiguo() != null) {
            ScoreBean.CaiGuoBean caiguo = scoreBean.getCaiguo().getCaiguo();
            if (caiguo != null) {
                // Only "主赢" and "客赢" recolour the yp columns. Other values leave them in the
                // main font colour.
                if ("主赢".equals(caiguo.getYp())) {
                    // "主赢" highlights the left yp cell, which shows O1, and "客赢" highlights the
                    // right one, which shows O2. The other two cells in the group are set back to
                    // the main colour.
                    holder.tv_data_events_y1.setTextColor(ContextCompat.getColor(mContext, R.color.score_num));
                    holder.tv_data_events_y2.setTextColor(ContextCompat.getColor(mContext, ThemeSwitchUtils.getMainFont()));
                    holder.tv_data_events_y3.setTextColor(ContextCompat.getColor(mContext, ThemeSwitchUtils.getMainFont()));
                } else if ("客赢".equals(caiguo.getYp())) {
                    holder.tv_data_events_y1.setTextColor(ContextCompat.getColor(mContext, ThemeSwitchUtils.getMainFont()));
                    holder.tv_data_events_y2.setTextColor(ContextCompat.getColor(mContext, ThemeSwitchUtils.getMainFont()));
                    holder.tv_data_events_y3.setTextColor(ContextCompat.getColor(mContext, R.color.score_num));
                }

                // An op value of "1" highlights the middle cell (O2), "0" the right cell (O3) and
                // "3" the left cell (O1). Any other value, or null, leaves all three in the main
                // colour set above.
                if ("1".equals(caiguo.getOp())) {
                    holder.tv_data_events_o1.setTextColor(ContextCompat.getColor(mContext, ThemeSwitchUtils.getMainFont()));
                    holder.tv_data_events_o2.setTextColor(ContextCompat.getColor(mContext, R.color.score_num));
                    holder.tv_data_events_o3.setTextColor(ContextCompat.getColor(mContext, ThemeSwitchUtils.getMainFont()));
                } else if ("0".equals(caiguo.getOp())) {
                    holder.tv_data_events_o1.setTextColor(ContextCompat.getColor(mContext, ThemeSwitchUtils.getMainFont()));
                    holder.tv_data_events_o2.setTextColor(ContextCompat.getColor(mContext, ThemeSwitchUtils.getMainFont()));
                    holder.tv_data_events_o3.setTextColor(ContextCompat.getColor(mContext, R.color.score_num));
                } else if ("3".equals(caiguo.getOp())) {
                    holder.tv_data_events_o1.setTextColor(ContextCompat.getColor(mContext, R.color.score_num));
                    holder.tv_data_events_o2.setTextColor(ContextCompat.getColor(mContext, ThemeSwitchUtils.getMainFont()));
                    holder.tv_data_events_o3.setTextColor(ContextCompat.getColor(mContext, ThemeSwitchUtils.getMainFont()));
                }
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_data_events_time;
        TextView tv_data_events_title;

        TextView tv_data_events_o1;
        TextView tv_data_events_o2;
        TextView tv_data_events_o3;

        TextView tv_data_events_y1;
        TextView tv_data_events_y2;
        TextView tv_data_events_y3;

        /**
         * Looks up the eight cells once per inflated row. o1 to o3 map to item_2 to item_4, and y1
         * to y3 map to item_6 to item_8 in the layout.
         */
        public ViewHolder(View view) {
            this.tv_data_events_time = (TextView) view.findViewById(R.id.tv_data_events_time);
            this.tv_data_events_title = (TextView) view.findViewById(R.id.tv_data_events_title);
            this.tv_data_events_o1 = (TextView) view.findViewById(R.id.tv_data_events_item_2);
            this.tv_data_events_o2 = (TextView) view.findViewById(R.id.tv_data_events_item_3);
            this.tv_data_events_o3 = (TextView) view.findViewById(R.id.tv_data_events_item_4);
            this.tv_data_events_y1 = (TextView) view.findViewById(R.id.tv_data_events_item_6);
            this.tv_data_events_y2 = (TextView) view.findViewById(R.id.tv_data_events_item_7);
            this.tv_data_events_y3 = (TextView) view.findViewById(R.id.tv_data_events_item_8);
        }
    }
}
