/*
 * RecyclerView adapter for a list of past matches, shown from the view of one team. setData picks
 * that team through mark (1 for homeName, 2 for awayName). Each row puts the team in the column
 * given by the item's "homeaway" flag, puts the opponent in the other column, and colours the
 * team's name by its goals through scoreMatch. It also styles the odds result from getOdd_result.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史交锋适配器
 */
public class MatchHisRecyclerAdapter extends RecyclerView.Adapter<MatchHisRecyclerAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Starts empty and never becomes null, because setData ignores a null list and keeps the
     * previous one.
     */
    List<AnalysisMatch.AnalysisLastChild> homeList = new ArrayList<>();
    private String homeName;
    private String awayName;
    /**
     * 1 selects homeName and 2 selects awayName; any other value sets neither name column in
     * onBindViewHolder.
     */
    private int mark;
    /**
     * Overwritten by every onCreateViewHolder call, so it holds only the most recently inflated
     * row.
     */
    private View holderView;
    private Context context;

    public MatchHisRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setData(List<AnalysisMatch.AnalysisLastChild> homeList, int mark, String homeName, String awayName) {
        if (homeList != null) {
            this.homeList = homeList;
        }
        this.mark = mark;
        this.homeName = homeName;
        this.awayName = awayName;
        // Rebinds every row, since both the list and the names may have changed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holderView = inflater.inflate(R.layout.analysis_fragment_history_item, parent, false);
        return new ViewHolder(holderView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AnalysisMatch.AnalysisLastChild analysisLastChild = homeList.get(position);
        holder.tv_analysis_result_time.setText(Tools.mathTime_s(analysisLastChild.getTime(), "yy/MM/dd"));
        holder.tv_analysis_result_match.setText(analysisLastChild.getLeague_name());
        String flag = analysisLastChild.getHomeaway();
        String score = analysisLastChild.getScore();
        // Both name colours are reset first because holders are reused, and scoreMatch then
        // colours only the selected team's side.
        holder.tv_analysis_result_home.setTextColor(context.getResources().getColor(R.color.night_content_font2));
        holder.tv_analysis_result_team.setTextColor(context.getResources().getColor(R.color.night_content_font2));
        if (mark == 1) {
            // "away" means the selected team played away, so it goes in the second column and its
            // goals are the second number of the score (type 2).
            if (!TextUtils.isEmpty(flag) && flag.equals("away")) {
                holder.tv_analysis_result_home.setText(analysisLastChild.getVs_name());
                holder.tv_analysis_result_team.setText(homeName);
                scoreMatch(score, holder.tv_analysis_result_team, 2);
            } else if (!TextUtils.isEmpty(flag) && flag.equals("home")) {
                holder.tv_analysis_result_home.setText(homeName);
                holder.tv_analysis_result_team.setText(analysisLastChild.getVs_name());
                scoreMatch(score, holder.tv_analysis_result_home, 1);
            } else {
                holder.tv_analysis_result_home.setText("");
                holder.tv_analysis_result_team.setText("");
            }
        } else if (mark == 2) {
            if (!TextUtils.isEmpty(flag) && flag.equals("away")) {
                holder.tv_analysis_result_home.setText(analysisLastChild.getVs_name());
                holder.tv_analysis_result_team.setText(awayName);
                scoreMatch(score, holder.tv_analysis_result_team, 2);
            } else if (!TextUtils.isEmpty(flag) && flag.equals("home")) {
                holder.tv_analysis_result_home.setText(awayName);
                holder.tv_analysis_result_team.setText(analysisLastChild.getVs_name());
                scoreMatch(score, holder.tv_analysis_result_home, 1);
            } else {
                holder.tv_analysis_result_home.setText("");
                holder.tv_analysis_result_team.setText("");
            }
        }
        holder.tv_analysis_result_score.setText(score);
        //赔率处理
        String[] ps = analysisLastChild.getOdd_result();
        // ps[0] is written to the rate view, but that view stays visible only when the array has
        // exactly three elements, and then it shows ps[2].
        if (ps != null && ps.length >= 2) {
            holder.tv_analysis_result_rate.setText(ps[0]);
            // The three outcome labels each get their own badge background and rate colour; any
            // other label gets a white background.
            if (ps[1].equals("赢")) {
                holder.tv_analysis_result.setBackgroundResource(R.drawable.score_detail_analysis);
                holder.tv_analysis_result_rate.setTextColor(context.getResources().getColor(R.color.score_num));
            } else if (ps[1].equals("走")) {
                holder.tv_analysis_result.setBackgroundResource(R.drawable.score_detail_analysis_yellow);
                holder.tv_analysis_result_rate.setTextColor(context.getResources().getColor(R.color.score_yellow_bg));
            } else if (ps[1].equals("输")) {
                holder.tv_analysis_result.setBackgroundResource(R.drawable.score_detail_analysis_blue);
                holder.tv_analysis_result_rate.setTextColor(context.getResources().getColor(R.color.common_green));
            } else {
                holder.tv_analysis_result.setBackgroundResource(R.color.white);
            }
            holder.tv_analysis_result.setText(ps[1]);
            if (ps.length == 3) {
                holder.tv_analysis_result_rate.setText(ps[2]);
                holder.tv_analysis_result_rate.setVisibility(View.VISIBLE);
            } else {
                holder.tv_analysis_result_rate.setVisibility(View.GONE);
            }
        } else {
            // With fewer than two elements, both texts are cleared and the badge turns white; the
            // rate view's visibility is left as it was.
            holder.tv_analysis_result_rate.setText("");
            holder.tv_analysis_result.setText("");
            holder.tv_analysis_result.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Colours a team name by the "a:b" score, where the first number is the home side's goals; a
     * null score or one that splits into anything other than two parts keeps the reset colour.
     * Type 1 colours the home column, for example "2:1" gives red; type 2 colours the away column,
     * so the same "2:1" gives green. Equal goals use a third colour.
     */
    private void scoreMatch(String score, TextView view, int type) {
        if (score != null && score.split(":") != null && score.split(":").length == 2) {
            String[] scores = score.split(":");
            switch (type) {
                case 1://主队
                    //主队进球大于客队进球是红色，否则绿色
                    if (StrUtil.toInt(scores[0]) > StrUtil.toInt(scores[1])) {
                        view.setTextColor(context.getResources().getColor(R.color.text_red));
                    } else if (StrUtil.toInt(scores[0]) < StrUtil.toInt(scores[1])) {
                        view.setTextColor(context.getResources().getColor(R.color.common_green));
                    } else {
                        view.setTextColor(context.getResources().getColor(R.color.score_detail_ogzgs_bg));
                    }
                    break;
                case 2://客队
                    //客队进球大于主队进球是红色，否则绿色
                    if (StrUtil.toInt(scores[0]) > StrUtil.toInt(scores[1])) {
                        view.setTextColor(context.getResources().getColor(R.color.common_green));
                    } else if (StrUtil.toInt(scores[0]) < StrUtil.toInt(scores[1])) {
                        view.setTextColor(context.getResources().getColor(R.color.text_red));
                    } else {
                        view.setTextColor(context.getResources().getColor(R.color.score_detail_ogzgs_bg));
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public int getItemCount() {
        // The null check guards getItemCount, although setData never assigns null.
        return homeList != null ? homeList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the adapter position, so it changes whenever items move.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_analysis_result_time, tv_analysis_result_match, tv_analysis_result_home, tv_analysis_result_team,
                tv_analysis_result_score, tv_analysis_result_rate, tv_analysis_result;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_analysis_result_time = (TextView) itemView.findViewById(R.id.tv_analysis_result_time);
            tv_analysis_result_match = (TextView) itemView.findViewById(R.id.tv_analysis_result_match);
            tv_analysis_result_home = (TextView) itemView.findViewById(R.id.tv_analysis_result_home);
            tv_analysis_result_team = (TextView) itemView.findViewById(R.id.tv_analysis_result_team);
            tv_analysis_result_score = (TextView) itemView.findViewById(R.id.tv_analysis_result_score);
            tv_analysis_result_rate = (TextView) itemView.findViewById(R.id.tv_analysis_result_rate);
            tv_analysis_result = (TextView) itemView.findViewById(R.id.tv_analysis_result);


        }

    }
}
