/*
 * Fills list rows with focus-match entries held in MyBaseAdapter's mList. Each row shows the
 * league name, a shortened match time, the home/away text and a count. Rows are recycled through a
 * ViewHolder kept in the view's tag, so lookups by id happen only when a row is first inflated.
 */
package com.braravex.zqmf.activity.bigdatanew.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.bigdatanew.bean.DataModelBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.Tools;

public class BigFocusEventsAdapter extends MyBaseAdapter<DataModelBean.Model_focusBean> implements ListAdapter {
    private Context context;
    private long last_time = 0;
    private int itemWidth, itemHeight;
    /**
     * Shared holder slot that is reassigned at the top of every getView call. It refers to the
     * current row only for the rest of that call.
     */
    private ViewHolder holder = null;

    public BigFocusEventsAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.bigdatanew_model_events_item, null);

            holder.tv_league_name = (TextView) convertView.findViewById(R.id.tv_league_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_weekday = (TextView) convertView.findViewById(R.id.tv_weekday);
            holder.tv_home_away_name = (TextView) convertView.findViewById(R.id.tv_home_away_name);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // A null entry skips binding, so a recycled row keeps the text of the match it showed
        // before.
        DataModelBean.Model_focusBean matchBean = mList.get(position);


        if (null != matchBean) {
            holder.tv_league_name.setText(matchBean.getLeague_name());
            // The two patterns read the value as a full date-time and write it back as month-day
            // and hour:minute, which drops the year and the seconds.
            holder.tv_time.setText(Tools.getStringToStr(matchBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
            holder.tv_home_away_name.setText(matchBean.getHome_away());
            holder.tv_number.setText(matchBean.getMcount());


        }

        return convertView;
    }

    class ViewHolder {
        TextView tv_league_name, tv_time, tv_weekday, tv_home_away_name, tv_number;


    }
}
