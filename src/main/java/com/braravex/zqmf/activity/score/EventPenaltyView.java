/*
 * Renders a match result summary line and a penalty strip of numbered circles, one circle per
 * event. setDataforView is the entry point. It first builds the summary from the match's score
 * strings, each expected as "home:away" and converted with StrUtil.toInt. It then clears and
 * refills the left flow layout with home-team events and the right flow layout with all other
 * events.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.EventListBean;
import com.braravex.zqmf.bean.MatchBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.flowlayout.FlowLayout;

import java.util.List;

public class EventPenaltyView extends LinearLayout {

	private LinearLayout ll_penalty;
	private TextView tv_match_content, tv_home_penalty, tv_away_penalty;
	private FlowLayout flowLayout_left, flowLayout_right;

	private TabsViewOnClickLinstener mListener;

	public interface TabsViewOnClickLinstener {
		void onClick(int index);
	}

	public void setTabsOnClickLinstener(
			TabsViewOnClickLinstener listener) {
		this.mListener = listener;
	}

	public EventPenaltyView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initview();
	}

	public EventPenaltyView(Context context) {
		super(context);
		initview();
	}

	private void initview() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.event_penalty, this, true);

		ll_penalty = (LinearLayout) view.findViewById(R.id.ll_penalty);

		tv_match_content = (TextView) view.findViewById(R.id.tv_match_content);

		tv_home_penalty = (TextView) view.findViewById(R.id.tv_home_penalty);

		tv_away_penalty = (TextView) view.findViewById(R.id.tv_away_penalty);

		flowLayout_left = (FlowLayout) view
				.findViewById(R.id.flowLayout_left);

		flowLayout_right = (FlowLayout) view
				.findViewById(R.id.flowLayout_right);
	}

	public void setDataforView(List<EventListBean.EventOjBean> allEvents,
			MatchBean matchBean) {

		// matchBean must not be null. allEvents may be null or empty, and either case hides the
		// penalty strip.
		Logger.i("info", "====allEvents.size()=" + (allEvents != null ? allEvents.size() : 0) + "status="
				+ matchBean.getStatus());
		// With no score, the summary stays visible and shows only the first-leg score if there is
		// one; otherwise its text is left as it was.
		if (!TextUtils.isEmpty(matchBean.getScore())) {

			Logger.i("info", "====matchBean.getScore()=" + matchBean.getScore());
			/**
			 * 有比分且状态为2时才显示比赛结果说明
			 */
			if (TextUtils.isEmpty(matchBean.getScore()) || (matchBean.getStatus() != 2)) {
				tv_match_content.setVisibility(View.GONE);
			} else {
				tv_match_content.setVisibility(View.VISIBLE);

				String tempStr = "";
				int all_score_home = 0, all_score_away = 0;
				String[] scoreStr3;
				// The totals start from score_3 when it is present and from score otherwise.
				// Example: score "1:1" with score_3 "2:1" starts the totals at 2 and 1. A string
				// without ':' makes index 1 throw.
				if (TextUtils.isEmpty(matchBean.getScore_3())) {
					scoreStr3 = matchBean.getScore()
							.trim().split(":");
				} else {
					scoreStr3 = matchBean.getScore_3()
							.trim().split(":");
				}
				all_score_home = StrUtil.toInt(scoreStr3[0]);
				all_score_away = StrUtil.toInt(scoreStr3[1]);

				// The first-leg score is also added to the totals, so the winner below is judged
				// on the aggregate.
				if (!TextUtils.isEmpty(matchBean.getSecond_aggr_match_score())) {// 首回合不为空
					tempStr = "首回合[" + matchBean.getSecond_aggr_match_score()
							+ "]，";

					String[] str_1 = matchBean.getSecond_aggr_match_score()
							.trim().split(":");

					all_score_home += StrUtil.toInt(str_1[0]);
					all_score_away += StrUtil.toInt(str_1[1]);
				}

				if (!TextUtils.isEmpty(matchBean.getSecond_aggr_match_score())) {
					String[] str_1 = matchBean.getSecond_aggr_match_score()
							.trim().split(":");
					String[] str_2 = matchBean.getScore().trim()
							.split(":");

					// The two-leg figure adds the first leg to score, not to score_3. Example:
					// first leg 1:0 and score 0:2 give 两回合[1:2].
					tempStr += "两回合["
							+ (StrUtil.toInt(str_1[0]) + StrUtil
									.toInt(str_2[0]))
							+ ":"
							+ (StrUtil.toInt(str_1[1]) + StrUtil
									.toInt(str_2[1])) + "]，";
				}

				Logger.i("info", "====matchBean.getScore3()=" + matchBean.getScore_3());
				if (!TextUtils.isEmpty(matchBean.getScore_3())) {
					String[] str_1 = matchBean.getScore_3()
							.trim().split(":");
					String[] str_2 = matchBean.getScore().trim()
							.split(":");

					// Extra-time goals are score_3 minus score. Example: 2:1 minus 1:1 gives
					// 加时[1:0].
					tempStr += "加时["
							+ (StrUtil.toInt(str_1[0]) - StrUtil
									.toInt(str_2[0]))
							+ ":"
							+ (StrUtil.toInt(str_1[1]) - StrUtil
									.toInt(str_2[1])) + "],";
				}

				Logger.i("info", "====matchBean.getScore4()=" + matchBean.getScore_4());
				if (!TextUtils.isEmpty(matchBean.getScore_4())) {
					String[] score4_1 = matchBean.getScore_4()
							.trim().split(":");

					// Shoot-out goals join the totals too, so a level match is decided by them.
					// Example: totals 2:2 plus a shoot-out of 4:3 give 6:5.
					all_score_home += StrUtil.toInt(score4_1[0]);
					all_score_away += StrUtil.toInt(score4_1[1]);

					tempStr += "点球[" + matchBean.getScore_4() + "],";

					tv_home_penalty.setText(score4_1[0]);
					tv_away_penalty.setText(score4_1[1]);
				} else {
					// Clearing both labels keeps values from an earlier call from showing when
					// this match has no shoot-out score.
					tv_home_penalty.setText("");
					tv_away_penalty.setText("");
				}

				if (!TextUtils.isEmpty(matchBean.getWho_winer())) { // 获胜者额外信息不为空，直接显示，
					tempStr += matchBean.getWho_winer();
				} else {
					// Without a winner text, the totals decide: a higher home total names the home
					// side, equal totals give 平, and otherwise the away side is named.
					if (all_score_home > all_score_away) {
						tempStr += matchBean.getHome_name() + "胜";
					} else if (all_score_home == all_score_away) {
						tempStr += "平";
					} else {
						tempStr += matchBean.getAway_name() + "胜";
					}
				}

				tv_match_content.setText(tempStr);
			}
		} else {
			tv_match_content.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(matchBean.getSecond_aggr_match_score())) {// 首回合不为空
				tv_match_content.setText("首回合:["
						+ matchBean.getSecond_aggr_match_score() + "]");
			}
		}

		if (allEvents != null && allEvents.size() > 0) {

			ll_penalty.setVisibility(VISIBLE);

			// Both flows are emptied first, so each call replaces the circles instead of adding to
			// them.
			flowLayout_left.removeAllViews();
			flowLayout_right.removeAllViews();

			int penalty_home_count = 0;
			int penalty_away_count = 0;
			for (int i = 0; i < allEvents.size(); i++) {

				EventListBean.EventOjBean eventOjBean = allEvents.get(i);

				Logger.i("info", "==" + eventOjBean.getName() + "=="
						+ eventOjBean.getMinute());
				// team_id must not be null. Only an exact match with the home team id goes left;
				// every other event goes right.
				if (eventOjBean.getTeam_id().equals(
						matchBean.getHome_team_id())) {

					// Inflating with the flow as parent but attachToRoot false applies the flow's
					// layout params, while addView below does the attaching.
					TextView child = (TextView) LayoutInflater.from(
							getContext()).inflate(
							R.layout.penalty_item_view, flowLayout_left, false);
					child.setTextSize(12);
					child.setGravity(Gravity.CENTER);

					// Each side numbers its own circles from 1 in list order. Example: events
					// home, away, home give left circles 1 and 2 and a right circle 1.
					penalty_home_count++;
					child.setText(penalty_home_count + "");
					// An event whose code equals the literal "PSG" gets this side's highlight
					// shape; any other code gets the shape both sides share.
					if ("PSG".equals(eventOjBean.getCode())) {
						child.setBackgroundResource(R.drawable.shape_cf1414_circle);
					} else {
						child.setBackgroundResource(R.drawable.shape_c3cce6_circle);
					}
					flowLayout_left.addView(child);

				} else {

					TextView child = (TextView) LayoutInflater.from(
							getContext()).inflate(
							R.layout.penalty_item_view, flowLayout_right, false);
					child.setTextSize(12);
					child.setGravity(Gravity.CENTER);
					
					penalty_away_count++;
					child.setText(penalty_away_count + "");
					// The same code test on the away side, using the right side's own highlight
					// shape.
					if ("PSG".equals(eventOjBean.getCode())) {
						child.setBackgroundResource(R.drawable.shape_4a89dc_circle);
					} else {
						child.setBackgroundResource(R.drawable.shape_c3cce6_circle);
					}
										
					flowLayout_right.addView(child);
				}
			}
		} else {
			// With no events, the whole penalty strip is hidden and the flows keep whatever they
			// held before.
			ll_penalty.setVisibility(GONE);
		}
	}

}
