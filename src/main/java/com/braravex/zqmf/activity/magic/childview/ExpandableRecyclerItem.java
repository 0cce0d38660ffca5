/*
 * Turns a string feature id into a child view, by two routes. getMagicItemView builds the view
 * directly with an Activity and returns null when nothing matches or construction fails.
 * getViewType maps the same ids to an int type, and getChildView builds a view from that int and a
 * Context. Several ids share one view class and one type number. The class holds no instance
 * state; the only shared state is the public static type fields that both int-based methods read
 * on every call.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.braravex.zqmf.activity.magic.IndicatorContentDataView;
import com.braravex.zqmf.activity.score.EventPointFutureView;
import com.braravex.zqmf.activity.score.EventPointGsBasicView;
import com.braravex.zqmf.activity.score.EventPointHistoryView;
import com.braravex.zqmf.activity.score.EventPointJudgeView;
import com.braravex.zqmf.activity.score.EventPointOddView;
import com.braravex.zqmf.activity.score.EventPointRankView;
import com.braravex.zqmf.activity.score.EventPointRateView;
import com.braravex.zqmf.activity.score.EventPointShotView;
import com.braravex.zqmf.activity.score.EventPointStatisticView;
import com.braravex.zqmf.activity.score.view.EvenCubeN_vaneView;
import com.braravex.zqmf.activity.score.view.EvenCubeOpinionView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_bigView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_forceView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_guestsView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_vaneView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_vipView;
import com.braravex.zqmf.activity.score.view.OrderRecommondView;

/**
 * Holds only static members. Callers use the class through its type constants and its three
 * methods and never create an instance.
 */
public class ExpandableRecyclerItem {

    /**
     * Child_VIEW_0 is the fallback type: getViewType returns it for "formation", for null and for
     * any unknown id, and getChildView turns it into an empty plain View.
     */
    public static int Child_VIEW_0 = 0;
    /**
     * These type fields are public static but not final, so any code can reassign them.
     * getViewType and getChildView read the current values on each call, so a change moves both
     * the mapping and the dispatch; if two fields ever held the same value, getChildView would
     * take the earlier branch.
     */
    public static int Child_VIEW_1 = 1;
    public static int Child_VIEW_2 = 2;
    public static int Child_VIEW_3 = 3;
    public static int Child_VIEW_4 = 4;

    /**
     * The numbering has gaps: 5, 7, 10 and 12 to 16 have no constant. getChildView sends such
     * numbers to its final fallback, an empty View.
     */
    public static int Child_VIEW_6 = 6;
    public static int Child_VIEW_8 = 8;
    public static int Child_VIEW_9 = 9;

    public static int Child_VIEW_11 = 11;

    public static int Child_VIEW_17 = 17;
    public static int Child_VIEW_18 = 18;
    public static int Child_VIEW_19 = 19;
    public static int Child_VIEW_20 = 20;
    public static int Child_VIEW_21 = 21;
    public static int Child_VIEW_22 = 22;
    public static int Child_VIEW_23 = 23;
    public static int Child_VIEW_24 = 24;
    public static int Child_VIEW_25 = 25;
    public static int Child_VIEW_26 = 26;
    public static int Child_VIEW_27 = 27;
    public static int Child_VIEW_28 = 28;
    public static int Child_VIEW_29 = 29;
    public static int Child_VIEW_30 = 30;
    public static int Child_VIEW_31 = 31;

    /**
     * Type 99 is shared by seven ids: match_player_status, tech_manual, big_name_list,
     * formation_manual, odd_read, odd_manual and analyst.
     */
    public static int Child_VIEW_F1 = 99;

    /**
     * Each test is written as "literal".equals(mFeatureId), so a null id matches nothing and
     * throws no NullPointerException. The first matching branch builds one view with the given
     * Activity. Several ids share a class: match_coach, odd and last_match all give
     * EventPointRateView, and stats plus the five tech_goal, tech_diff_team, tech_point,
     * tech_compare and tech_mining ids all give EventPointStatisticView. Callers must handle a
     * null result.
     */
    public static View getMagicItemView(Activity activity, String mFeatureId){
        // Shooter and assist ids both build the same EventPointShotView with no argument telling
        // them apart.
        if ("match_shooter".equals(mFeatureId)){
            // Each branch has its own try, so a constructor that throws does not leave the method.
            // The stack trace is printed, the branch ends, and control reaches the final return.
            try {
                return new EventPointShotView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("match_assist".equals(mFeatureId)){
            try {
                return new EventPointShotView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("match_coach".equals(mFeatureId)){
            try {
                return new EventPointRateView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("match_judge".equals(mFeatureId)){
            try {
                return new EventPointJudgeView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("match_player_status".equals(mFeatureId)){
            try {
                // IndicatorContentDataView is built here and again for tech_manual, big_name_list,
                // odd_read and odd_manual.
                return new IndicatorContentDataView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("match_manual".equals(mFeatureId)){
            try {
                // MagicHomeAwayNeutralView is shared by match_manual, stats_manual and
                // recent_news.
                return new MagicHomeAwayNeutralView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("gs_basic".equals(mFeatureId)){
            try {
                return new EventPointGsBasicView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("score".equals(mFeatureId)){
            try {
                return new EventPointRankView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("odd".equals(mFeatureId)){
            try {
                return new EventPointRateView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("history_match".equals(mFeatureId)){
            try {
                return new EventPointHistoryView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("last_match".equals(mFeatureId)){
            try {
                return new EventPointRateView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("next_match".equals(mFeatureId)){
            try {
                return new EventPointFutureView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("stats".equals(mFeatureId)){
            try {
                return new EventPointStatisticView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("tech_goal".equals(mFeatureId)){
            try {
                return new EventPointStatisticView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("tech_diff_team".equals(mFeatureId)){
            try {
                return new EventPointStatisticView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("tech_point".equals(mFeatureId)){
            try {
                return new EventPointStatisticView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("tech_manual".equals(mFeatureId)){
            try {
                return new IndicatorContentDataView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("big_name_list".equals(mFeatureId)){
            try {
                return new IndicatorContentDataView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("first_formation".equals(mFeatureId)){
            try {
                // The int argument is the only thing that separates first_formation (1), injury
                // (2) and season_formation (3). getViewType gives all three the same type, 11.
                return new IndicatorContentDataExpandViewMore(activity, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("formation".equals(mFeatureId)){
        }else if ("injury".equals(mFeatureId)){
            try {
                // Mode 2 of the same view class; "formation", checked just before this branch, has
                // an empty body and builds nothing.
                return new IndicatorContentDataExpandViewMore(activity, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("season_formation".equals(mFeatureId)){
            try {
                return new IndicatorContentDataExpandViewMore(activity, 3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("formation_manual".equals(mFeatureId)){
            try {
                // IndicatorContentView is built here and for analyst.
                return new IndicatorContentView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("tech_compare".equals(mFeatureId)) {
            try {
                return new EventPointStatisticView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("tech_mining".equals(mFeatureId)) {
            try {
                return new EventPointStatisticView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("stats_manual".equals(mFeatureId)) {
            try {
                return new MagicHomeAwayNeutralView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("odd_warp".equals(mFeatureId)){
            try {
                // OddCurveView appears only under odd_warp; the int route reaches it through type
                // 17.
                return new OddCurveView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("odd_change".equals(mFeatureId)){
            try {
                return new EventPointOddView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if ("odd_divergent".equals(mFeatureId)){
            try {
                // These else-if branches stand on their own lines but still belong to the same
                // chain. An id is tested here only if every earlier literal failed to match.
                return new EventPointOddDivergentView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if ("odd_read".equals(mFeatureId)){
            try {
                return new IndicatorContentDataView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if ("odd_manual".equals(mFeatureId)){
            try {
                return new IndicatorContentDataView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("match_wind".equals(mFeatureId)){
            try {
                // From this branch to the end of the chain, each id is mapped to a single class
                // that no other id in this method shares.
                return new EvenCubeN_vaneView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("news".equals(mFeatureId)){
            try {
                return new EvenCubeR_forceView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("recent_news".equals(mFeatureId)){
            try {
                return new MagicHomeAwayNeutralView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("box_stats".equals(mFeatureId)){
            try {
                return new EvenCubeR_vaneView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("program_guest".equals(mFeatureId)){
            try {
                return new EvenCubeR_guestsView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("money_plan".equals(mFeatureId)){
            try {
                return new EvenCubeR_vipView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("analyst".equals(mFeatureId)){
            try {
                return new IndicatorContentView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("new_info".equals(mFeatureId)){
            try {
                // MagicNewsItems and MagicTrainItemsView below are the only classes here taken
                // from this package without an import.
                return new MagicNewsItems(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("trainer".equals(mFeatureId)){
            try {
                return new MagicTrainItemsView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("big_data_model".equals(mFeatureId)){
            try {
                return new EvenCubeR_bigView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("order_recommond".equals(mFeatureId)){
            try {
                return new OrderRecommondView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("consensus_exponent".equals(mFeatureId)){
            try {
                return new EvenCubeOpinionView(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached for ids not listed above, for null, for "formation", and after any caught
        // constructor exception.
        return null;
    }

    /**
     * Maps each id to a type constant using the same null-tolerant equals tests as
     * getMagicItemView. The result feeds getChildView. For example, "tech_goal" gives 9, and
     * getChildView(9, ctx) builds an EventPointStatisticView, the same class getMagicItemView
     * builds for that id. No input gives an exception; anything unmatched falls through to
     * Child_VIEW_0.
     */
    public static int getViewType(String mFeatureId) {
        if ("match_shooter".equals(mFeatureId)) {
            // Shooter and assist share type 1, matching their shared class in getMagicItemView.
            return Child_VIEW_1;
        } else if ("match_assist".equals(mFeatureId)) {
            return Child_VIEW_1;
        } else if ("match_coach".equals(mFeatureId)) {
            // Type 2 is shared by match_coach, odd and last_match, all of which build
            // EventPointRateView directly.
            return Child_VIEW_2;
        } else if ("match_judge".equals(mFeatureId)) {
            return Child_VIEW_25;
        } else if ("match_player_status".equals(mFeatureId)) {
            // Type 99 sends this id to IndicatorContentDataView in getChildView, the same class
            // the Activity route builds for it.
            return Child_VIEW_F1;
        } else if ("match_manual".equals(mFeatureId)) {
            return Child_VIEW_26;
        } else if ("gs_basic".equals(mFeatureId)) {
            return Child_VIEW_3;
        } else if ("score".equals(mFeatureId)) {
            return Child_VIEW_4;
        } else if ("odd".equals(mFeatureId)) {
            return Child_VIEW_2;
        } else if ("history_match".equals(mFeatureId)) {
            return Child_VIEW_6;
        } else if ("last_match".equals(mFeatureId)) {
            return Child_VIEW_2;
        } else if ("next_match".equals(mFeatureId)) {
            return Child_VIEW_8;
        } else if ("stats".equals(mFeatureId)) {
            // Six ids share type 9: stats, tech_goal, tech_diff_team, tech_point, tech_compare and
            // tech_mining.
            return Child_VIEW_9;
        } else if ("tech_goal".equals(mFeatureId)) {
            return Child_VIEW_9;
        } else if ("tech_diff_team".equals(mFeatureId)) {
            return Child_VIEW_9;
        } else if ("tech_point".equals(mFeatureId)) {
            return Child_VIEW_9;
        } else if ("tech_manual".equals(mFeatureId)) {
            return Child_VIEW_F1;
        } else if ("big_name_list".equals(mFeatureId)) {
            return Child_VIEW_F1;
        } else if ("first_formation".equals(mFeatureId)) {
            // first_formation, injury and season_formation all return 11, so the int alone cannot
            // tell them apart. getChildView builds IndicatorContentDataExpandViewMore without the
            // mode number that getMagicItemView passes.
            return Child_VIEW_11;
        } else if ("formation".equals(mFeatureId)) {
            // "formation" is matched explicitly, but it returns the same 0 as the fallback, so
            // getChildView gives it an empty View.
            return Child_VIEW_0;
        } else if ("injury".equals(mFeatureId)) {
            return Child_VIEW_11;
        } else if ("season_formation".equals(mFeatureId)) {
            return Child_VIEW_11;
        } else if ("formation_manual".equals(mFeatureId)) {
            return Child_VIEW_F1;
        } else if ("tech_compare".equals(mFeatureId)) {
            return Child_VIEW_9;
        } else if ("tech_mining".equals(mFeatureId)) {
            return Child_VIEW_9;
        }else if ("stats_manual".equals(mFeatureId)){
            // Type 26 is shared by match_manual, stats_manual and recent_news.
            return Child_VIEW_26;
        }else if ("odd_warp".equals(mFeatureId)){
            return Child_VIEW_17;
        }else if ("odd_change".equals(mFeatureId)){
            return Child_VIEW_27;
        }else if ("odd_read".equals(mFeatureId)){
            return Child_VIEW_F1;
        }else if ("odd_manual".equals(mFeatureId)){
            return Child_VIEW_F1;
        }else if ("match_wind".equals(mFeatureId)){
            return Child_VIEW_18;
        }else if ("news".equals(mFeatureId)){
            return Child_VIEW_19;
        }else if ("recent_news".equals(mFeatureId)){
            return Child_VIEW_26;
        }else if ("box_stats".equals(mFeatureId)){
            return Child_VIEW_20;
        }else if ("program_guest".equals(mFeatureId)){
            return Child_VIEW_21;
        }else if ("money_plan".equals(mFeatureId)){
            return Child_VIEW_22;
        }else if ("analyst".equals(mFeatureId)){
            return Child_VIEW_F1;
        }else if ("new_info".equals(mFeatureId)){
            return Child_VIEW_23;
        }else if ("trainer".equals(mFeatureId)){
            return Child_VIEW_24;
        }
        else if ("odd_divergent".equals(mFeatureId)){
            // odd_divergent sits later in this chain than in getMagicItemView. The order has no
            // effect on results, because each id literal appears once.
            return Child_VIEW_28;
        }
        else if ("big_data_model".equals(mFeatureId)){
            return Child_VIEW_29;
        }
        else if ("order_recommond".equals(mFeatureId)){
            return Child_VIEW_30;
        }
        else if ("consensus_exponent".equals(mFeatureId)){
            return Child_VIEW_31;
        }
        // Reached for null and for every id not listed above.
        return Child_VIEW_0;
    }

    /**
     * Builds a view from a type number and a plain Context instead of an Activity. Unlike
     * getMagicItemView, it has no try/catch, so a constructor exception reaches the caller. It
     * never returns null: every path ends in a constructor. For example, getViewType("next_match")
     * gives 8, and getChildView(8, ctx) returns an EventPointFutureView.
     */
    public static View getChildView(int viewType, Context context){
        // Each branch compares the current value of a field with viewType, in the order written,
        // and the first equal field decides the view.
        if (Child_VIEW_0 == viewType){//空时
            return new View(context);
        }else if (Child_VIEW_1 == viewType){//射手榜。助攻榜
            return new EventPointShotView(context);

        }else if (Child_VIEW_2 == viewType){//实力走势
            return new EventPointRateView(context);

        }else if (Child_VIEW_3 == viewType){//球队基本信息
            return new EventPointGsBasicView(context);

        }else if (Child_VIEW_4 == viewType){//积分榜
            return new EventPointRankView(context);

        }else if (Child_VIEW_6 == viewType){//历史交锋
            return new EventPointHistoryView(context);

        }else if (Child_VIEW_8 == viewType){//赛程
            return new EventPointFutureView(context);
        }else if (Child_VIEW_9 == viewType){//技术统计
            return new EventPointStatisticView(context);
        }else if (Child_VIEW_11 == viewType){//阵型
            // Built with only the Context, so a view made from type 11 receives none of the 1, 2
            // or 3 modes used on the Activity route.
            return new IndicatorContentDataExpandViewMore(context);
        }else if (Child_VIEW_17 == viewType){//赔率
            return new OddCurveView(context);

        }else if (Child_VIEW_18 == viewType){//天气
            return new EvenCubeN_vaneView(context);
        }else if (Child_VIEW_19 == viewType){//情报
            return new EvenCubeR_forceView(context);

        }else if (Child_VIEW_20 == viewType){
            // Type 20 is the box_stats id; type 26 below covers the three ids noted in
            // getViewType.
            return new EvenCubeR_vaneView(context);

        }else if (Child_VIEW_21 == viewType){//赛前亮相
            return new EvenCubeR_guestsView(context);

        }else if (Child_VIEW_22 == viewType){//今日推荐
            return new EvenCubeR_vipView(context);

        }else if (Child_VIEW_23 == viewType){//最新情报
            return new MagicNewsItems(context);

        }else if (Child_VIEW_24 == viewType){//主教练
            return new MagicTrainItemsView(context);

        }else if (Child_VIEW_25 == viewType){//裁判
            return new EventPointJudgeView(context);

        }else if (Child_VIEW_26 == viewType){
            return new MagicHomeAwayNeutralView(context);

        }else if (Child_VIEW_27 == viewType){//赔率变化
            return new EventPointOddView(context);

        }else if (Child_VIEW_28 == viewType){
            return new EventPointOddDivergentView(context);

        }else if (Child_VIEW_F1 == viewType){//赔率-欧亚数据
            return new IndicatorContentDataView(context);

        }else if (Child_VIEW_29 == viewType){//大数据模型
            return new EvenCubeR_bigView(context);

        }else if (Child_VIEW_30 == viewType){
            return new OrderRecommondView(context);

        }else if (Child_VIEW_31 == viewType){
            return new EvenCubeOpinionView(context);

        }

        // Unmatched numbers such as 5 or 12 get an empty View rather than null, unlike the null
        // that getMagicItemView returns for an unmatched id.
        return new View(context);
    }
}
