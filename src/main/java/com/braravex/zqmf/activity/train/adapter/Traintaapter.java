/*
 * Works like Trainmyapter but for TrainTaBean.launchBean entries and the train_ta_item layout,
 * which has no income or cost fields. Each row shows the league, team names, a nickname with its
 * label, the creation time and one status line. The type passed to setList decides that line: type
 * 1 always shows status_text. Otherwise, status "2" shows success_rate and anything else shows
 * status_text. All three cases color the line with the entry's text_color.
 */
package com.braravex.zqmf.activity.train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.train.bean.TrainTaBean;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class Traintaapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;

    public Traintaapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    private ArrayList<TrainTaBean.launchBean> launchBeans;
    /**
     * This is set together with the list in setList and read in getView for every row.
     */
    private int type;

    public void setList(ArrayList<TrainTaBean.launchBean> launchBeans, int type) {
        this.launchBeans = launchBeans;
        this.type = type;
        notifyDataSetChanged();
    }

    private ViewHolder holder = null;

    @Override
    public int getCount() {
        if (launchBeans == null) {
            return 0;
        }
        return launchBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return launchBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private TrainTaBean.launchBean launchBean;

    @Override
    public View getView(final int position, View view, ViewGroup viewgroup) {

        // A fresh row is inflated and its six text views are cached in a holder on the tag, so
        // recycled rows skip the lookups.
        if (view == null) {

            holder = new ViewHolder();
            view = inflater.inflate(R.layout.train_ta_item, null);
            holder.tv_league_name = (TextView) view.findViewById(R.id.tv_league_name);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_nick_name = (TextView) view.findViewById(R.id.tv_nick_name);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.t_success_rate = (TextView) view.findViewById(R.id.t_success_rate);
            holder.tv_nick_name_text = (TextView) view.findViewById(R.id.tv_nick_name_text);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }


        launchBean = launchBeans.get(position);
        holder.tv_league_name.setText("[" + launchBean.getLeague_name() + "]");
        holder.tv_name.setText(launchBean.getHome_name() + " VS " + launchBean.getAway_name());
        holder.tv_nick_name_text.setText(launchBean.getNick_name_text());
        holder.tv_nick_name.setText(launchBean.getNick_name());
        // The stored "yyyy-MM-dd HH:mm:ss" time is handed to Tools.getStringToStr with "MM-dd
        // HH:mm" as the display pattern.
        holder.tv_time.setText(Tools.getStringToStr(launchBean.getCreate_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
        // Under type 1 the status field is never checked, so even an entry with status "2" shows
        // status_text rather than success_rate.
        if (type == 1) { //未开始
            holder.t_success_rate.setText(launchBean.getStatus_text());
            holder.t_success_rate.setTextColor(StrUtil.strToColor(launchBean.getText_color()));
        } else if (launchBean.getStatus().equals("2")) {  //以结束
            holder.t_success_rate.setText(launchBean.getSuccess_rate());
            holder.t_success_rate.setTextColor(StrUtil.strToColor(launchBean.getText_color()));
        }else{

            holder.t_success_rate.setText(launchBean.getStatus_text());
            holder.t_success_rate.setTextColor(StrUtil.strToColor(launchBean.getText_color()));

        }

        return view;
    }

    class ViewHolder {
        TextView t_success_rate;//成功率
        TextView tv_league_name; //球赛
        TextView tv_name; //xx VS XX
        TextView tv_nick_name, tv_nick_name_text; //名字  名字说明
        TextView tv_time; //时间
    }
}
