/*
 * Shows the odds history of one company as list rows, each with a time label and six values marked
 * against the row after it. The owner builds it with the match start time and the full company
 * list, then calls setIndex to choose whose total history fills the rows; calling setIndex again
 * switches company. getView reads only the selected rows and the match time, and the two compare
 * methods set each cell's text, arrow and colour.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EuropeBean;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class EuropeDetailAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Every company's data, held as the same list object the constructor receives; setIndex picks
     * one entry from it by index.
     */
    private ArrayList<EuropeBean> dataList = new ArrayList<EuropeBean>();
    /**
     * Rows of the selected company; empty until setIndex runs, so getCount is zero before then.
     */
    private ArrayList<EuropeBean.ChildBean> list = new ArrayList<EuropeBean.ChildBean>();
    private float initValue1, initValue2, initValue3;
    /**
     * Match start time, passed with each row's own time to Tools.getTimeForOdds to build the row's
     * time label.
     */
    private long matchTime;

    public EuropeDetailAdapter(Context context, long matchTime, ArrayList<EuropeBean> dataList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.matchTime = matchTime;
        this.dataList = dataList;
    }


    /**
     * Index into dataList selects the company whose history is shown. Any exception, such as an
     * index out of range, is only logged, and the rows from the previous call stay shown. A
     * company with no initial still shows its rows; one with no total shows no rows.
     */
    public void setIndex(int index) {
        try {
            //全部数据
            EuropeBean bean = dataList.get(index);
            if (bean.getInitial() != null) {
                initValue1 = bean.getInitial().getO1();
                initValue2 = bean.getInitial().getO2();
                initValue3 = bean.getInitial().getO3();
            }
            //当前公司数据
            list = bean.getTotal() != null ? bean.getTotal() : new ArrayList<EuropeBean.ChildBean>();
            // Makes the attached list call getCount and getView again, so the new company's rows
            // replace the old ones.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChildHolder holder = null;
        // Rows are recycled: the layout is inflated and its text views cached in a ChildHolder
        // only when there is no view to reuse; otherwise the cached holder comes back from the
        // tag.
        if (convertView == null) {
            holder = new ChildHolder();
            // Inflated without a parent, so the layout parameters on the item layout's root are
            // not applied.
            convertView = inflater.inflate(R.layout.europe_odds_view_item, null);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.text1 = (TextView) convertView.findViewById(R.id.text1);
            holder.text2 = (TextView) convertView.findViewById(R.id.text2);
            holder.text3 = (TextView) convertView.findViewById(R.id.text3);
            holder.text4 = (TextView) convertView.findViewById(R.id.text4);
            holder.text5 = (TextView) convertView.findViewById(R.id.text5);
            holder.text6 = (TextView) convertView.findViewById(R.id.text6);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        EuropeBean.ChildBean cBean = list.get(position);
        // The row's time string is parsed as a long and turned into a label relative to matchTime
        // by Tools.getTimeForOdds.
        holder.time.setText(Tools.getTimeForOdds(matchTime, Long.parseLong(cBean.getTime())));

        // The last row has no following row, so it is compared with itself: equal values give the
        // neutral colour and no arrow.
        if (position == list.size() - 1) {
            compareValue(cBean.getO1(), cBean.getO1(), holder.text1);
            compareValue(cBean.getO2(), cBean.getO2(), holder.text2);
            compareValue(cBean.getO3(), cBean.getO3(), holder.text3);
            compareValue2(cBean.getO4(), cBean.getO4(), holder.text4);
            compareValue2(cBean.getO5(), cBean.getO5(), holder.text5);
            compareValue2(cBean.getO6(), cBean.getO6(), holder.text6);
        } else {
            // Each value is compared with the same column of the following row. Example: this row
            // o1 is 1.85 and the next row o1 is 1.90, so l1 (1.90) is above l2 (1.85) and the cell
            // shows 1.85 in green with the down icon.
            EuropeBean.ChildBean nextBean = list.get(position + 1);
            compareValue(nextBean.getO1(), cBean.getO1(), holder.text1);
            compareValue(nextBean.getO2(), cBean.getO2(), holder.text2);
            compareValue(nextBean.getO3(), cBean.getO3(), holder.text3);
            compareValue2(nextBean.getO4(), cBean.getO4(), holder.text4);
            compareValue2(nextBean.getO5(), cBean.getO5(), holder.text5);
            compareValue2(nextBean.getO6(), cBean.getO6(), holder.text6);
        }


        return convertView;
    }


    /**
     * 改变赔率值
     */
    private void compareValue(float l1, float l2, TextView v) {
        if (l1 == l2) {
            v.setText(String.format("%.2f", l2) + "");
            v.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            v.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
        } else if (l1 < l2) {
            v.setText(String.format("%.2f", l2) + "");
            v.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_up), null);
            v.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            v.setText(String.format("%.2f", l2) + "");
            v.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_down), null);
            v.setTextColor(context.getResources().getColor(R.color.odds_green));
        }


    }

    /**
     * Same colour and icon rules as compareValue, but l2 is rounded to a whole percent. The arrow
     * follows the raw floats, so l1 45.7 and l2 45.6 both print as 46% yet the cell still turns
     * green with the down icon.
     */
    private void compareValue2(float l1, float l2, TextView v) {
        if (l1 == l2) {
            v.setText(Math.round(l2) + "%");
            v.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            v.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
        } else if (l1 < l2) {
            v.setText(Math.round(l2) + "%");
            v.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_up), null);
            v.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            v.setText(Math.round(l2) + "%");
            v.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_down), null);
            v.setTextColor(context.getResources().getColor(R.color.odds_green));
        }

    }

    /**
     * Caches a row's seven text views so a recycled row skips findViewById.
     */
    class ChildHolder {
        TextView time, text1, text2, text3, text4, text5, text6;

    }

}
