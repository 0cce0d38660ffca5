/*
 * Holder for MultCubeRecAdapter that exposes the item view through one typed public field chosen
 * by the view type. Only that field is set and the rest stay null, which is why the adapter checks
 * the fields for null before use. Type values come from the adapter's V_REC_ITEM constants.
 */
package com.braravex.zqmf.activity.magic;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braravex.zqmf.activity.score.view.EvenCubeInfoView;
import com.braravex.zqmf.activity.score.view.EvenCubeNewsView;
import com.braravex.zqmf.activity.score.view.EvenCubeRecommendView;
import com.braravex.zqmf.activity.score.view.EvenCubeTrainView;
import com.braravex.zqmf.activity.score.view.EvenCubeVoteView;

/**
 * 多功能区回收 holder
 */
public class MultCubeViewHolder extends RecyclerView.ViewHolder {
    //应用新闻View
    public EvenCubeNewsView evenCubeNewsView;
    //应用阵型View
    public MagicFormationView magicFormationView;
    //专业盘口
    public MagicOddsMainView magicOddsMainView;
    //推荐比分
    public EvenCubeRecommendView evenCubeRecommendView;
    //情报库
    public EvenCubeInfoView evenCubeInfoView;
    //积分赛
    public EvenCubeTrainView evenCubeTrainView;
    //投票
    public EvenCubeVoteView evenCubeVoteView;

    /**
     * viewType must be the type the adapter built the view for, or the cast fails; for example,
     * type 6 expects a MagicOddsMainView. Types 0 and above 11 leave every field null.
     */
    public MultCubeViewHolder(View itemView, int viewType) {
        super(itemView);
        //团队基础信息
        if (viewType == MultCubeRecAdapter.V_REC_ITEM_TEAM_BASE) {
            // Types 1 to 4 and 7 all land in evenCubeNewsView, matching the views the adapter
            // creates for them.
            evenCubeNewsView= (EvenCubeNewsView) itemView;
        } else if (viewType == MultCubeRecAdapter.V_REC_ITEM_GS) {//GS基础信息
            evenCubeNewsView= (EvenCubeNewsView) itemView;
        }else if (viewType == MultCubeRecAdapter.V_REC_ITEM_TEAM_STATUS) {//球队状态
            evenCubeNewsView= (EvenCubeNewsView) itemView;
        }else if (viewType == MultCubeRecAdapter.V_REC_ITEM_STATISTIC_DATA) {//统计数据
            evenCubeNewsView= (EvenCubeNewsView) itemView;
        }else if (viewType == MultCubeRecAdapter.V_REC_ITEM_FORMATION) {//阵型
            magicFormationView= (MagicFormationView) itemView;
        }else if (viewType == MultCubeRecAdapter.V_REC_ITEM_ODDS) {//专业盘口
            magicOddsMainView= (MagicOddsMainView) itemView;
        }else if (viewType == MultCubeRecAdapter.V_REC_ITEM_NEWS) {//新闻
            evenCubeNewsView= (EvenCubeNewsView) itemView;
        }else if (viewType == MultCubeRecAdapter.V_REC_ITEM_RECOMMEND) {//推荐比分
            evenCubeRecommendView= (EvenCubeRecommendView) itemView;
        }else if (viewType == MultCubeRecAdapter.V_REC_ITEM_INTELLIGENCE) {//情报
            evenCubeInfoView= (EvenCubeInfoView) itemView;
        }else if (viewType == MultCubeRecAdapter.V_REC_ITEM_TRAIN) {//积分赛
            evenCubeTrainView= (EvenCubeTrainView) itemView;
        }else if (viewType == MultCubeRecAdapter.V_REC_ITEM_VOTE) {//投票
            // Type 11 is the only type that sets evenCubeVoteView.
            evenCubeVoteView= (EvenCubeVoteView) itemView;
        }


    }
}
