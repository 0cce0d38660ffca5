/*
 * Fills a league-standing panel for one match from an AnalysisScore, and opens the analysis screen
 * when the panel is tapped. setData reads only the first entry of the total home and away lists to
 * get points, win/draw/loss record and rank. It hands the whole score to the embedded child view
 * and stores the MatchBaseBean that onClick later needs. Before setData runs that bean is null, so
 * taps do nothing.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisScore;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisScoreChild;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch.AnalysisScoreTeam;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.List;

/**
 * 排名
 */
public class EventPointRankView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private EventPointSubHeadView sub_head;
    private TextView tv_rank_home_num;
    private TextView tv_rank_away_num;
    private TextView tv_rank_home_integral;
    private TextView tv_rank_away_integral;
    private EventPointItemView v_rank_item;
    private EventPointExpandView epv_expand;
    private EventPointRankChildView evp_child;
    private LinearLayout ll_score_new_rankall;
    /**
     * Set by setData and read by onClick. It stays null until setData runs, and both click paths
     * skip their action while it is null.
     */
    private MatchBaseBean baseBean;

    public EventPointRankView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventPointRankView(Context context, AttributeSet set) {
        super(context, set);
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout is inflated with this view as parent and attached to it, so the lookups below
        // find children inside this view.
        View view = LayoutInflater.from(context).inflate(R.layout.score_new_league_rank, this, true);
        sub_head = (EventPointSubHeadView) view.findViewById(R.id.sub_head);
        tv_rank_home_num = (TextView) view.findViewById(R.id.tv_rank_home_num);
        tv_rank_away_num = (TextView) view.findViewById(R.id.tv_rank_away_num);

        tv_rank_home_integral = (TextView) view.findViewById(R.id.tv_rank_home_integral);
        tv_rank_away_integral = (TextView) view.findViewById(R.id.tv_rank_away_integral);
        v_rank_item = (EventPointItemView) view.findViewById(R.id.v_rank_item);
        epv_expand = (EventPointExpandView) view.findViewById(R.id.epv_expand);
        evp_child = (EventPointRankChildView) view.findViewById(R.id.evp_child);
        ll_score_new_rankall = (LinearLayout) view.findViewById(R.id.ll_score_new_rankall);
        ll_score_new_rankall.setOnClickListener(this);
        sub_head.setOnClickListener(this);
    }


    public void setData(String str, AnalysisScore score, EPTeamNameBean teamBean,MatchBaseBean baseBean) {
        // Links the expand view to the child view on every call, before any score data is read.
        epv_expand.setChildView(evp_child);
        this.baseBean=baseBean;
        sub_head.setHeadName(str, 7);
        // score must be non-null. A null total skips the summary texts and the rank item, but the
        // child view below is still filled.
        AnalysisScoreChild child = score.getTotal();
        if (child != null) {
            List<AnalysisScoreTeam> lsHome = child.getHome();
            List<AnalysisScoreTeam> lsAway = child.getAway();
            String mHomeRank = null;
            String mAwayRank = null;
            if (lsHome != null && lsHome.size() > 0) {
                // Only the first entry is used. For example, won 10, draw 5 and lost 3 gives "胜10
                // 平5 负3".
                AnalysisScoreTeam team = lsHome.get(0);
                tv_rank_home_num.setText(team.getPoints());
                tv_rank_home_integral.setText("胜" + team.getMatches_won() + " 平" + team.getMatches_draw() + " 负" + team.getMatches_lost());
                mHomeRank = team.getRank();
            }
            if (lsAway != null && lsAway.size() > 0) {
                AnalysisScoreTeam team = lsAway.get(0);
                tv_rank_away_num.setText(team.getPoints());
                tv_rank_away_integral.setText("胜" + team.getMatches_won() + " 平" + team.getMatches_draw() + " 负" + team.getMatches_lost());
                mAwayRank = team.getRank();
            }
            // The rank item is updated only when both sides have a rank. If either list is empty,
            // the item keeps its previous value. The 28 is passed through as given.
            if (StrUtil.isNotEmpty(mHomeRank) && StrUtil.isNotEmpty(mAwayRank)) {
                Logger.i("----home---->" + StrUtil.toInt(mHomeRank)+"--away--->"+StrUtil.toInt(mAwayRank));
                v_rank_item.setValue(28, StrUtil.toInt(mHomeRank), StrUtil.toInt(mAwayRank));
            }
        }

       // Runs whether or not total was present, so the child view always gets teamBean and the
       // full score.
       evp_child.setHomeAway(teamBean);
       evp_child.setValue(score,1);

    }


    @Override
    public void onClick(View v) {
        // Both cases make the same call, with 0 as the fifth argument. The cast requires this view
        // to have been built with an Activity context; any other context throws
        // ClassCastException.
        int id = v.getId();
        switch (id) {
            case R.id.sub_head:
                //跳转到析详情
                if(baseBean!=null)
                    AnalysisFragmentActivity.show((Activity)context, baseBean.getGsm_match_id(),
                            baseBean.getHome_team_id(), baseBean.getAway_team_id(), 0,
                            baseBean.getLeague_name(),baseBean.getIs_league(),baseBean.getGsm_league_id());
                break;
            case R.id.ll_score_new_rankall:
                if(baseBean!=null)
                    AnalysisFragmentActivity.show((Activity)context, baseBean.getGsm_match_id(),
                            baseBean.getHome_team_id(), baseBean.getAway_team_id(), 0,
                            baseBean.getLeague_name(),baseBean.getIs_league(),baseBean.getGsm_league_id());
                break;
            default:
                break;
        }
    }
}
