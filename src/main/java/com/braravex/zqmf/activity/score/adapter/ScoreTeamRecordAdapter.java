/*
 * Shows a team's past matches in the score_team_record_item layout, styling each row relative to
 * the team id given to setList. setList stores both the list and team_id, and getView needs both,
 * so it must be called before rows are drawn. For each match, getView colours the team's side with
 * app_top_title and the other side with train_lightblue, turns the result code into a 胜/平/负 badge,
 * and marks one of tv_o1 to tv_o3 in mofang_item_red according to the odd result code. It then
 * reformats the match time and fills the three op values, or "-" when a value is missing.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.ScoreTeamHistoryBean;
import com.braravex.zqmf.activity.score.bean.ScoreTeamHistoryBean.T_HistoryBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

/** 球队历史战绩 */

public class ScoreTeamRecordAdapter extends MyBaseAdapter<T_HistoryBean> implements ListAdapter {

    private Context context;
    /**
     * Shared by every getView call and reassigned at the start of each one, so it holds the holder
     * of the row being bound at that moment.
     */
    private ScoreTeamRecordAdapter.ViewHolder holder = null;
    private ArrayList<T_HistoryBean> t_hBeans;
    /**
     * The team whose side is highlighted; it is compared against each match's home team id.
     */
    private String team_id;

    public ScoreTeamRecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * getView indexes t_hBeans directly, so this list must be the same one handed to the base
     * class.
     */
    public void setList(ArrayList<T_HistoryBean> list, String team_id) {
        this.t_hBeans = list;
        this.team_id = team_id;
        super.setList(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its child views are cached in a ViewHolder tag; a reused row
        // takes the else branch and reads the tag back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.score_team_record_item, null);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_league_name = (TextView) convertView.findViewById(R.id.tv_league_name);
            holder.tv_home_score = (TextView) convertView.findViewById(R.id.tv_home_score);
            holder.tv_away_score = (TextView) convertView.findViewById(R.id.tv_away_score);
            holder.tv_home_name = (TextView) convertView.findViewById(R.id.tv_home_name);
            holder.tv_away_name = (TextView) convertView.findViewById(R.id.tv_away_name);
            holder.tv_o1 = (TextView) convertView.findViewById(R.id.tv_o1);
            holder.tv_o2 = (TextView) convertView.findViewById(R.id.tv_o2);
            holder.tv_o3 = (TextView) convertView.findViewById(R.id.tv_o3);
            holder.tv_result = (TextView) convertView.findViewById(R.id.tv_result);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ScoreTeamHistoryBean.T_HistoryBean t_HistoryBean = t_hBeans.get(position);
        if (t_HistoryBean != null) {
            // A matching id means the team played at home, so home score and name get
            // app_top_title and the away side gets train_lightblue; otherwise the colours swap.
            // Each branch sets all four views, because a reused row still carries the colours of
            // its last match.
            if (t_HistoryBean.getHome_team_id().equals(team_id)) {
                holder.tv_home_score.setTextColor(context.getResources().getColor(R.color.app_top_title));
                holder.tv_home_name.setTextColor(context.getResources().getColor(R.color.app_top_title));
                holder.tv_away_score.setTextColor(context.getResources().getColor(R.color.train_lightblue));
                holder.tv_away_name.setTextColor(context.getResources().getColor(R.color.train_lightblue));
            } else {
                holder.tv_home_score.setTextColor(context.getResources().getColor(R.color.train_lightblue));
                holder.tv_home_name.setTextColor(context.getResources().getColor(R.color.train_lightblue));
                holder.tv_away_score.setTextColor(context.getResources().getColor(R.color.app_top_title));
                holder.tv_away_name.setTextColor(context.getResources().getColor(R.color.app_top_title));
            }
            // "3" gives 胜 on shape_buten2 and "1" gives 平 on shape_buten5; any other code falls
            // through to 负 on shape_buten9.
            if (t_HistoryBean.getResult().equals("3")) {//胜
                holder.tv_result.setText("胜");
                holder.tv_result.setBackgroundResource(R.drawable.shape_buten2);
            } else if (t_HistoryBean.getResult().equals("1")) {//平局
                holder.tv_result.setText("平");
                holder.tv_result.setBackgroundResource(R.drawable.shape_buten5);
            } else {
                holder.tv_result.setText("负");
                holder.tv_result.setBackgroundResource(R.drawable.shape_buten9);
            }
            // The odd result code picks the red cell: "3" marks tv_o1, "1" marks tv_o2, and any
            // other code marks tv_o3. The other two cells are reset to train_lightblue. A missing
            // value further down can still turn a red cell back to train_lightblue.
            if (t_HistoryBean.getOdd_result().equals("3")) {
                holder.tv_o1.setTextColor(context.getResources().getColor(R.color.mofang_item_red));
                holder.tv_o2.setTextColor(context.getResources().getColor(R.color.train_lightblue));
                holder.tv_o3.setTextColor(context.getResources().getColor(R.color.train_lightblue));
            } else if (t_HistoryBean.getOdd_result().equals("1")) {
                holder.tv_o1.setTextColor(context.getResources().getColor(R.color.train_lightblue));
                holder.tv_o2.setTextColor(context.getResources().getColor(R.color.mofang_item_red));
                holder.tv_o3.setTextColor(context.getResources().getColor(R.color.train_lightblue));
            } else {
                holder.tv_o1.setTextColor(context.getResources().getColor(R.color.train_lightblue));
                holder.tv_o2.setTextColor(context.getResources().getColor(R.color.train_lightblue));
                holder.tv_o3.setTextColor(context.getResources().getColor(R.color.mofang_item_red));
            }
            // The time is parsed with the seconds pattern and re-printed with the minutes pattern,
            // which drops the seconds.
            holder.tv_time.setText(Tools.getStringToStr(t_HistoryBean.getMatch_time(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm"));
            holder.tv_league_name.setText(t_HistoryBean.getLeague_name());
            holder.tv_home_score.setText(t_HistoryBean.getHome_score());
            holder.tv_away_score.setText(t_HistoryBean.getAway_score());
            holder.tv_home_name.setText(t_HistoryBean.getHome_name());
            holder.tv_away_name.setText(t_HistoryBean.getAway_name());
            if (t_HistoryBean.getOdds().getOp() != null) {
                if (TextUtils.isEmpty(t_HistoryBean.getOdds().getOp().getO1()) || "null".equals(t_HistoryBean.getOdds().getOp().getO1())) {
                    holder.tv_o1.setText("-");
                    holder.tv_o1.setTextColor(context.getResources().getColor(R.color.train_lightblue));
                } else {
                    holder.tv_o1.setText(Tools.reserve2f(StrUtil.toDouble(t_HistoryBean.getOdds().getOp().getO1())));
                }
                if (TextUtils.isEmpty(t_HistoryBean.getOdds().getOp().getO2()) || "null".equals(t_HistoryBean.getOdds().getOp().getO2())) {
                    holder.tv_o2.setText("-");
                    holder.tv_o2.setTextColor(context.getResources().getColor(R.color.train_lightblue));
                } else {
                    holder.tv_o2.setText(Tools.reserve2f(StrUtil.toDouble(t_HistoryBean.getOdds().getOp().getO2())));
                }
                if (TextUtils.isEmpty(t_HistoryBean.getOdds().getOp().getO3()) || "null".equals(t_HistoryBean.getOdds().getOp().getO3())) {
                    holder.tv_o3.setText("-");
                    holder.tv_o3.setTextColor(context.getResources().getColor(R.color.train_lightblue));
                } else {
                    holder.tv_o3.setText(Tools.reserve2f(StrUtil.toDouble(t_HistoryBean.getOdds().getOp().getO3())));
                }
            } else {
                // With no op object, all three cells show "-" in train_lightblue, which also
                // clears the highlight from the odd result code.
                holder.tv_o1.setText("-");
                holder.tv_o2.setText("-");
                holder.tv_o3.setText("-");
                holder.tv_o1.setTextColor(context.getResources().getColor(R.color.train_lightblue));
                holder.tv_o2.setTextColor(context.getResources().getColor(R.color.train_lightblue));
                holder.tv_o3.setTextColor(context.getResources().getColor(R.color.train_lightblue));
            }
        }
        return convertView;
    }

    /**
     * One field per child view of the row layout; each is looked up once, when the row is
     * inflated.
     */
    class ViewHolder {
        TextView tv_time;
        TextView tv_league_name;
        TextView tv_home_score;
        TextView tv_away_score;
        TextView tv_home_name;
        TextView tv_away_name;
        TextView tv_result;
        TextView tv_o1;
        TextView tv_o2;
        TextView tv_o3;
    }
}
