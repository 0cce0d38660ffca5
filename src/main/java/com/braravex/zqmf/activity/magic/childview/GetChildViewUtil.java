/*
 * Maps a section key string to a newly built Android view for one match-analysis section, filling
 * it from the matching part of an EPBasicBean and, for some keys, from the match info bean.
 * Control runs through one if/else-if chain of string comparisons. The first equal key constructs
 * its view with the Activity, hands the title name and the bean part to that view's setter, and
 * returns it. Several keys share one view class and are told apart only by an int passed to the
 * setter. Sections with a list body nest a filled child list view inside an expandable container,
 * and any exception in the chain ends in a null result, just as an unknown key or missing data
 * does.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.view.View;

import com.braravex.zqmf.activity.magic.IndicatorContentDataExpandView;
import com.braravex.zqmf.activity.magic.IndicatorContentDataView;
import com.braravex.zqmf.activity.magic.InjuryListView;
import com.braravex.zqmf.activity.magic.MagicFormationCommonFormationView;
import com.braravex.zqmf.activity.magic.TeamFormationListView;
import com.braravex.zqmf.activity.score.EventPointFutureView;
import com.braravex.zqmf.activity.score.EventPointGsBasicView;
import com.braravex.zqmf.activity.score.EventPointHistoryView;
import com.braravex.zqmf.activity.score.EventPointJudgeView;
import com.braravex.zqmf.activity.score.EventPointOddView;
import com.braravex.zqmf.activity.score.EventPointRankView;
import com.braravex.zqmf.activity.score.EventPointRateView;
import com.braravex.zqmf.activity.score.EventPointShotView;
import com.braravex.zqmf.activity.score.EventPointStatisticView;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.view.EvenCubeN_vaneView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_bigView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_forceView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_guestsView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_vaneView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_vipView;
import com.braravex.zqmf.bean.MatchBaseAllBean;

public class GetChildViewUtil {

	/**
	 * Returns a new view for the key, or null. Each key builds its view only when its own part of
	 * the bean is non-null, so one bean can yield views for some keys and null for others. datasource
	 * is read only by the "season_formation" branch.
	 */
	public static View getMagicItemView(Activity mContext, String key,
			String name, EPBasicBean bean, MatchBaseAllBean matchInfoBean,String datasource) {
		// Every branch runs inside this try. A NullPointerException from a null bean, a null
		// matchInfoBean in a branch that reads it, or a null nested getter is caught below, and
		// the method then returns null instead of throwing.
		try {
			// The literal is on the left of equals, so a null key matches no branch and falls
			// through to the final return null without throwing.
			if("match_shooter".equals(key)){
				if (bean.getMatch_shooter() != null) {
					EventPointShotView view = new EventPointShotView(mContext);
					// Shooter and assist use the same view class and the same basic and match
					// data. The leading int, 1 here and 2 for assist, is all that tells the two
					// calls apart.
					view.setDataForView(1, name,
							bean.getMatch_shooter(), bean.getBasic(),
							matchInfoBean.getData());
					return view;
				} 
			}else if("match_assist".equals(key)){
				if (bean.getMatch_assist() != null) {
					EventPointShotView view = new EventPointShotView(mContext);
					view.setDataForView(2, name,
							bean.getMatch_assist(), bean.getBasic(),
							matchInfoBean.getData());
					return view;
				}
			}else if("match_coach".equals(key)){
				if (bean.getMatch_coach() != null) {
					// EventPointRateView is shared by three keys: coach passes 1, odd passes 2 and
					// last_match passes 3. Each passes the basic data ahead of its own part, which
					// is the reverse of the shot view's argument order.
					EventPointRateView view = new EventPointRateView(mContext);
					view.setDataForView(1, name,
							bean.getBasic(), bean.getMatch_coach(),
							matchInfoBean.getData());
					return view;
							
				}
			}else if("match_judge".equals(key)){
				if (bean.getMatch_judge() != null) {
					EventPointJudgeView view = new EventPointJudgeView(mContext);
					view.setData(name, bean.getMatch_judge());
					return view;
							
				}
				
			}else if("match_player_status".equals(key)){
				// Only the outer object is checked here, so a null tips list is still handed to
				// setData. match_manual and tech_manual, by contrast, also check their inner list.
				if (bean.getMatch_player_status() != null) {
					IndicatorContentDataView view = new IndicatorContentDataView(
							mContext);
					view.setData(name, bean.getMatch_player_status().getTips());
					return view;
				}
			}else if("match_manual".equals(key)){
				if (bean.getMatch_manual() != null
						&& bean.getMatch_manual().getHatips() != null) {
					MagicHomeAwayNeutralView view = new MagicHomeAwayNeutralView(
							mContext);
					// All three MagicHomeAwayNeutralView branches (match_manual, stats_manual and
					// recent_news) pass -1 as the leading int. recent_news is the only one of them
					// that does not null-check getHatips.
					view.setDataForView(-1, name,
							bean.getMatch_manual().getHatips());
					return view;
				}
			}else if("gs_basic".equals(key)){
				if (bean.getGs_basic() != null) {
					EventPointGsBasicView view = new EventPointGsBasicView(
							mContext);
					view.setData(bean.getGs_basic());
					return view;
				} 
			}else if("score".equals(key)){
				if (bean.getScore() != null) {
					// Branches like this one read matchInfoBean.getData(), so a null matchInfoBean
					// sends them through the catch to null. Branches such as judge or gs_basic
					// still build their view in that case.
					EventPointRankView view = new EventPointRankView(mContext);
					view.setData(name, bean.getScore(), bean.getBasic(),
							matchInfoBean.getData());
					return view;
				}
			}else if("odd".equals(key)){
				if (bean.getOdd() != null) {
					EventPointRateView view = new EventPointRateView(mContext);
					view.setDataForView(2, name,
							bean.getBasic(), bean.getOdd(),
							matchInfoBean.getData());
					return view;
				}
			}else if("history_match".equals(key)){
				if (bean.getHistory_match() != null) {
					EventPointHistoryView view = new EventPointHistoryView(
							mContext);
					view.setDataForView(name, bean.getHistory_match(),
							bean.getBasic());
					return view;
				}
			}else if("last_match".equals(key)){
				if (bean.getLast_match() != null) {
					EventPointRateView view = new EventPointRateView(mContext);
					view.setDataForView(3, name,
							bean.getBasic(), bean.getLast_match(),
							matchInfoBean.getData());
					return view;
				}
			}else if("next_match".equals(key)){
				if (bean.getNext_match() != null) {
					EventPointFutureView view = new EventPointFutureView(
							mContext);
					view.setDataForView(name, bean.getNext_match(),
							bean.getBasic());
					return view;
				}
			}else if("stats".equals(key)){
				if (bean.getStats() != null) {
					EventPointStatisticView view = new EventPointStatisticView(
							mContext);
					// EventPointStatisticView is built by six keys. Five use setDataForView with a
					// mode of 2 (stats), 3 (tech_goal), 4 (tech_diff_team), 6 (tech_compare) or 7
					// (tech_mining), while tech_point uses setData with the basic data instead.
					view.setDataForView(2, name,
							bean.getStats());
					return view;
				}
			}else if("tech_goal".equals(key)){
				if (bean.getTech_goal() != null) {
					EventPointStatisticView view = new EventPointStatisticView(
							mContext);
					view.setDataForView(3, name,
							bean.getTech_goal());
					return view;

				}
			}else if("tech_diff_team".equals(key)){
				if (bean.getTech_diff_team() != null) {
					EventPointStatisticView view = new EventPointStatisticView(
							mContext);
					view.setDataForView(4, name,
							bean.getTech_diff_team());
					return view;
				}
			}else if("tech_point".equals(key)){
				if (bean.getTech_point() != null) {
					EventPointStatisticView view = new EventPointStatisticView(
							mContext);
					view.setData(name, bean.getBasic(), bean.getTech_point());
					return view;
				}
			}else if("tech_manual".equals(key)){
				if (bean.getTech_manual() != null
						&& bean.getTech_manual().getTips() != null) {
					IndicatorContentDataView view = new IndicatorContentDataView(
							mContext);
					view.setData(name, bean.getTech_manual().getTips());
					return view;
				}
			}else if("big_name_list".equals(key)){
				if (bean.getBig_name_list() != null) {
					IndicatorContentDataView view = new IndicatorContentDataView(
							mContext);
					view.setData(name, bean.getBig_name_list().getTips());
					return view;
				}
				

			}else if("first_formation".equals(key)){
				if (bean.getFirst_formation() != null) {
					IndicatorContentDataExpandView view = new IndicatorContentDataExpandView(
							mContext);
					TeamFormationListView childView = new TeamFormationListView(
							mContext);
					// The child list is filled before it is handed to the expandable container,
					// which then receives the tips together with the ready child. The injury and
					// season_formation branches follow the same order.
					childView.setValue(bean.getFirst_formation()
							.getFormations());
					view.setDataForView(name, bean.getFirst_formation()
							.getTips(), childView);
					return view;
				}
			}else if("formation".equals(key)){
				// no view is built for "formation"
			}else if("injury".equals(key)){
				if (bean.getInjury() != null) {
					IndicatorContentDataExpandView view = new IndicatorContentDataExpandView(
							mContext);
					InjuryListView childView = new InjuryListView(mContext);
					// injury_stop is not null-checked. If it is null, this line throws, the catch
					// prints the trace and the method returns null, so no injury view is produced.
					childView.setValue(bean.getInjury().getInjury_stop()
							.getPlayer());
					view.setDataForView(name, bean.getInjury().getTips(),
							childView);
					return view;
				}
			}else if("season_formation".equals(key)){
				if(bean.getSeason_formation()!=null){
					IndicatorContentDataExpandView view=new IndicatorContentDataExpandView(mContext);
					MagicFormationCommonFormationView childView =new MagicFormationCommonFormationView(mContext);
					// datasource is passed through unchanged. This is the only branch that uses it.
					childView.setDataForView(datasource, bean.getSeason_formation());
					view.setDataForView(name, bean.getSeason_formation().getTips(),
							childView);
				return view;
				}
			}else if("formation_manual".equals(key)){
				if (bean.getFormation_manual() != null) {
					// formation_manual and analyst both use IndicatorContentView and pass the key
					// itself as the first argument, ahead of the name.
					IndicatorContentView view = new IndicatorContentView(
							mContext);
					view.setDataForView(key, name, bean.getFormation_manual()
							.getTips());
					return view;
				}
			}else if("tech_compare".equals(key)){
				if (bean.getTech_compare() != null) {
					EventPointStatisticView view = new EventPointStatisticView(
							mContext);
					view.setDataForView(6, name,
							bean.getTech_compare());
					return view;

				}
			}else if("tech_mining".equals(key)){
				if (bean.getTech_mining() != null) {
					EventPointStatisticView view = new EventPointStatisticView(
							mContext);
					view.setDataForView(7, name,
							bean.getTech_mining());
					return view;
				}

			}else if("stats_manual".equals(key)){
				if (bean.getStats_manual() != null
						&& bean.getStats_manual().getHatips() != null) {
					MagicHomeAwayNeutralView view = new MagicHomeAwayNeutralView(
							mContext);
					view.setDataForView(-1, name,
							bean.getStats_manual().getHatips());
					return view;

				}
			}else if("odd_warp".equals(key)){
				if (bean.getOdd_warp() != null) {
					OddCurveView view = new OddCurveView(mContext);
					view.setDataForView(name, bean.getOdd_warp(),
							matchInfoBean.getData());
					return view;
				}
			}else if("odd_change".equals(key)){
				if (bean.getOdd_change() != null) {
					EventPointOddView view = new EventPointOddView(mContext);
					view.setData(name, bean.getOdd_change(), bean.getBasic(),
							matchInfoBean.getData());
					return view;
				}
			}else if("odd_read".equals(key)){
				if (bean.getOdd_read() != null) {
					IndicatorContentDataView view = new IndicatorContentDataView(
							mContext);
					// odd_read uses the four-argument setData with 2 and the match data. Player
					// status, tech_manual, big_name_list and odd_manual use the two-argument tips
					// form instead.
					view.setData(2, name,
							bean.getOdd_read(), matchInfoBean.getData());
					return view;
				}
			}else if("odd_manual".equals(key)){
				if (bean.getOdd_manual() != null) {
					IndicatorContentDataView view = new IndicatorContentDataView(
							mContext);
					view.setData(name, bean.getOdd_manual().getTips());
					return view;
				}

			}else if("match_wind".equals(key)){
				if (bean.getMatch_wind() != null) {
					EvenCubeN_vaneView view = new EvenCubeN_vaneView(mContext);
					// The EvenCube views take the context again as their first setter argument.
					// news and money_plan pass the inner getData() of their part rather than the
					// part itself.
					view.setData(mContext, name, bean.getMatch_wind());
					return view;
				}
				
				
			}else if("news".equals(key)){
				if(bean.getNews()!=null){
					
					EvenCubeR_forceView view=new EvenCubeR_forceView(mContext);
					view.setllData(mContext, name, bean.getNews().getData());
					return view;
				
				}

			}else if("recent_news".equals(key)){
				
				if(bean.getRecent_news()!=null){
					MagicHomeAwayNeutralView view=new MagicHomeAwayNeutralView(mContext);
					view.setDataForView(-1, name, bean.getRecent_news().getHatips());
					return view;
				}
				
			}else if("box_stats".equals(key)){
				
				if(bean.getBox_stats()!=null){
					
					EvenCubeR_vaneView view=new EvenCubeR_vaneView(mContext);
					// box_stats passes the whole matchInfoBean rather than its getData(), as
					// trainer does.
					view.setData(mContext, name, bean.getBox_stats(),matchInfoBean);
					return view;
					
				}
			}else if("program_guest".equals(key)){
				
				
				if(bean.getProgram_guest()!=null){
					
					EvenCubeR_guestsView view=new EvenCubeR_guestsView(mContext);
					view.setDatalinear(mContext, name, bean.getProgram_guest());
					return view;
				}
			}else if("money_plan".equals(key)){


				if(bean.getMoney_plan()!=null){
					
					EvenCubeR_vipView view=new EvenCubeR_vipView(mContext);
					view.setData(mContext, name, bean.getMoney_plan().getData());
					return view;
				}


			}else if("analyst".equals(key)){

				if(bean.getAnalyst()!=null){

					IndicatorContentView view=new IndicatorContentView(mContext);
					view.setDataForView(key,name, bean.getAnalyst().getTips());
					return view;

				}


			
			}else if("new_info".equals(key)){
				// new_info is the only key that also requires a non-empty data list, so an empty
				// list gives null rather than an empty view.
				if(bean.getNew_info()!=null&&bean.getNew_info().getData()!=null&&bean.getNew_info().getData().size()>0){
					
					MagicNewsItems view=new MagicNewsItems(mContext);
					view.setDataForView(bean.getNew_info().getData(), null);
					return  view;
				}

			}else if("trainer".equals(key)){
				if(bean.getTrainer()!=null){
					MagicTrainItemsView view=new MagicTrainItemsView(mContext);
					view.setDataForView(mContext, bean.getTrainer(), matchInfoBean);
					return  view;
				}
			}else if("big_data_model".equals(key)){
				if(bean.getBig_data_model()!=null){
					EvenCubeR_bigView view=new EvenCubeR_bigView(mContext);
					// This is one of four branches, with gs_basic, new_info and trainer, that
					// passes no name to its view.
					view.setData(mContext, bean.getBig_data_model());
					return  view;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached for an unknown or null key, for "formation", when the key's bean part is null,
		// or after a caught exception.
		return null;
	}

}
