/*
 * Multi-section RecyclerView adapter in which every position is its own view type, because
 * getItemViewType returns the position. onCreateViewHolder maps type numbers 1 to 11 onto cube
 * views built in code and otherwise inflates a plain list item. The same type is passed to
 * MultCubeViewHolder, which casts the view into the matching field. The friends list only sets the
 * item count, so position 0 and positions above 11 get the plain item.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.activity.score.bean.TrainListBean;
import com.braravex.zqmf.activity.score.view.EvenCubeInfoView;
import com.braravex.zqmf.activity.score.view.EvenCubeNewsView;
import com.braravex.zqmf.activity.score.view.EvenCubeRecommendView;
import com.braravex.zqmf.activity.score.view.EvenCubeTrainView;
import com.braravex.zqmf.activity.score.view.EvenCubeVoteView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多功能区回收适配器
 */
public class MultCubeRecAdapter extends RecyclerView.Adapter<MultCubeViewHolder> {
    //团队基础信息
    public static int V_REC_ITEM_TEAM_BASE = 1;
    //GS基础信息
    public static int V_REC_ITEM_GS = 2;
    //球队状态
    public static int V_REC_ITEM_TEAM_STATUS = 3;
    //统计数据
    public static int V_REC_ITEM_STATISTIC_DATA = 4;
    //阵型
    public static int V_REC_ITEM_FORMATION = 5;
    //专业盘口
    public static int V_REC_ITEM_ODDS = 6;
    //PK区新闻
    public static int V_REC_ITEM_NEWS = 7;
    //推荐比分
    public static int V_REC_ITEM_RECOMMEND = 8;
    //情报库
    public static int V_REC_ITEM_INTELLIGENCE = 9;
    //积分赛
    public static int V_REC_ITEM_TRAIN = 10;
    //投票
    public static int V_REC_ITEM_VOTE = 11;

    /**
     * mContext and activity refer to the same Activity passed to the constructor.
     */
    private Context mContext;
    private Activity activity;
    /**
     * Only the size of this list is used.
     */
    private List<String> friends;


    /**
     * The Activity serves both as the Context for the views and as the source of the layout
     * inflater.
     */
    public MultCubeRecAdapter(Activity mContext, List<String> friends) {
        this.mContext = mContext;
        this.friends = friends;
        this.activity = mContext;
    }

    @Override
    public MultCubeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = null;
        // Types 1 to 4 and 7 all create an EvenCubeNewsView, which the holder casts the same way.
        if (viewType == V_REC_ITEM_TEAM_BASE) {
            view = new EvenCubeNewsView(mContext);
        } else if (viewType == V_REC_ITEM_GS) {
            view = new EvenCubeNewsView(mContext);
        } else if (viewType == V_REC_ITEM_TEAM_STATUS) {
            view = new EvenCubeNewsView(mContext);
        } else if (viewType == V_REC_ITEM_STATISTIC_DATA) {
            view = new EvenCubeNewsView(mContext);
        } else if (viewType == V_REC_ITEM_FORMATION) {
            view = new MagicFormationView(mContext);
        } else if (viewType == V_REC_ITEM_ODDS) {
            view = new MagicOddsMainView(mContext);
        } else if (viewType == V_REC_ITEM_NEWS) {
            view = new EvenCubeNewsView(mContext);
        } else if (viewType == V_REC_ITEM_RECOMMEND) {
            view = new EvenCubeRecommendView(mContext);
        } else if (viewType == V_REC_ITEM_INTELLIGENCE) {
            view = new EvenCubeInfoView(mContext);
        } else if (viewType == V_REC_ITEM_TRAIN) {
            view = new EvenCubeTrainView(mContext);
        } else if (viewType == V_REC_ITEM_VOTE) {
            view = new EvenCubeVoteView(mContext);
        }else {
            view = layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }

        // viewType goes to the holder so it knows which field to cast the view into.
        MultCubeViewHolder holder = new MultCubeViewHolder(view, viewType);

        return holder;
    }

    @Override
    public void onBindViewHolder(MultCubeViewHolder holder, int position) {
        // Only the field matching this position's type is non-null; the others stay null.
        EvenCubeNewsView evenCubeNewsView = holder.evenCubeNewsView;
        MagicFormationView magicFormationView = holder.magicFormationView;
        // The odds view exists only at type 6 and is given null on each bind.
        if (null != holder.magicOddsMainView) {
            holder.magicOddsMainView.setValue(null);
        }
        EvenCubeRecommendView evenCubeRecommendView = holder.evenCubeRecommendView;
        EvenCubeInfoView evenCubeInfoView = holder.evenCubeInfoView;

        EvenCubeTrainView evenCubeTrainView = holder.evenCubeTrainView;
        // Builds six fixed training entries, with i running from 0 to 5, into a TrainListBean.
        if (null != holder.evenCubeTrainView) {
            TrainListBean trainListBean = new TrainListBean();
            ArrayList<TrainListBean.traonListBean> list = new ArrayList<TrainListBean.traonListBean>();
            for (int i = 0; i <= 5; i++) {
                TrainListBean.traonListBean traonListBean = new TrainListBean.traonListBean();
                traonListBean.setPlayer_num("20");
                traonListBean.setUser_img("http://static.images.example/images/avatars/avatar.png");
                TrainListBean.playerBean playerBean = new TrainListBean.playerBean();
                playerBean.setC("50");
                playerBean.setR("50");
                playerBean.setZ("50");
                traonListBean.setPlayer_cost(playerBean);
                traonListBean.setPlayer_join_num("2");
                traonListBean.setCreate_time("2016-05-13 09:52:03");
                traonListBean.setPattern("1");
                traonListBean.setPattern_text("");
                traonListBean.setJoin_lv("10");
                traonListBean.setJoin_type("2");
                traonListBean.setJoin_status("报名参加");
                traonListBean.setIs_auth("0");
                traonListBean.setAuth_text("你没有参加本次培训班,请点击参加");
                traonListBean.setDealer_num("206");
                traonListBean.setId("3065");
                traonListBean.setUser_id("16144");
                traonListBean.setNick_name("示例用户");
                // Entries 4 and 5 override the pattern: 4 becomes pattern "1" with the
                // single-person text and 5 becomes pattern "2" with the multi-person text.
                if (i == 4) {
                    traonListBean.setPattern("1");
                    traonListBean.setPattern_text("创建单人培训模式");
                } else if (i == 5) {
                    traonListBean.setPattern("2");
                    traonListBean.setPattern_text("创建多人培训模式");
                }

                list.add(traonListBean);
            }
            trainListBean.setData(list);

        }


    }


    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return friends != null ? friends.size() : 0;
    }

    // 以位置作为视图类型
    @Override
    public int getItemViewType(int position) {
        // With one type per position, the RecyclerView pools views by position, so a view built
        // for one position is never reused at another.
        return position;
    }

}
