/*
 * Fills a history section from one AnalysisHistory: a sub-heading, an expandable past-matches
 * block, three win/draw/loss bars and a list of tip rows. setDataForView hands the match lists to
 * the child EventPointHisChidView only when the "all" list has entries. Otherwise it hides that
 * child and calls setViewRes on the expand view. The heading switches to setHeadNameHis when there
 * is no usable match data. The bar section is hidden when the home record's win, draw and loss are
 * all zero, and the tip rows are rebuilt on every call.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.views.MyDynamicHightView;

public class EventPointHistoryView extends LinearLayout implements View.OnClickListener {
	private Context context;
	private EventPointExpandView epv_expand;
	private EventPointHisChidView epv_hischild;
	private MyDynamicHightView dynamic1;
	private MyDynamicHightView dynamic2;
	private MyDynamicHightView dynamic3;
	private LinearLayout ll_fragment_rank_tips;
	private LinearLayout ll_score_new_history;
	private EventPointSubHeadView esv_history_sub_head;

	public EventPointHistoryView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public EventPointHistoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.score_new_league_history, this, true);
		esv_history_sub_head = (EventPointSubHeadView) view.findViewById(R.id.esv_history_sub_head);
		ll_fragment_rank_tips = (LinearLayout) view.findViewById(R.id.ll_fragment_rank_tips);
		dynamic1 = (MyDynamicHightView) view.findViewById(R.id.dynamic1);
		dynamic2 = (MyDynamicHightView) view.findViewById(R.id.dynamic2);
		dynamic3 = (MyDynamicHightView) view.findViewById(R.id.dynamic3);
		epv_expand = (EventPointExpandView) view.findViewById(R.id.epv_expand);
		epv_hischild = (EventPointHisChidView) view.findViewById(R.id.epv_hischild);
		// The expand view is linked to the history child both here and at the start of
		// setDataForView, so it controls that child from inflation onward.
		epv_expand.setChildView(epv_hischild);
		ll_score_new_history = (LinearLayout) view.findViewById(R.id.ll_score_new_history);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}


	public void setDataForView(String headName, AnalysisMatch.AnalysisHistory childData, EPTeamNameBean team) {
		epv_expand.setChildView(epv_hischild);
		esv_history_sub_head.setHeadName(headName);
		AnalysisMatch.AnalysisHistoryFrom from = childData.getFrom();
		// With a null from, the match, fallback-heading and bar steps are all skipped. Only the
		// head name and the tips are set.
		if (null != from) {
			AnalysisMatch.AnalysisHistoryMatch match = from.getMatch();
			if (null != match) {
				if (null != match.getAll() && match.getAll().size() > 0) {
					epv_hischild.setData(match,team);
					epv_hischild.setVisibility(View.VISIBLE);
				} else {
					epv_hischild.setVisibility(View.GONE);
					epv_expand.setViewRes();
				}
			}
			// This check also covers a null match, which the block above skips. For example, a
			// match whose all list is empty hides the child, calls setViewRes and then switches to
			// the fallback heading here.
			if (null == match || null == match.getAll() || match.getAll().size() <= 0) {
				esv_history_sub_head.setHeadNameHis(headName);
			}
			AnalysisMatch.AnalysisHistoryFromMore more = from.getHome();
			if (null != more && null != more.getAll()) {
				AnalysisMatch.AnalysisHistoryFromChild child = more.getAll();
				// All three bars share a scale of 20. A child returned by getAll() is only used
				// once it is known to be non-null.
				dynamic1.setLineColor(R.color.event_point_red, R.color.home_color);
				dynamic1.setDataValue(20, child.getWin(), child.getWin() + "", "主队");
				dynamic2.setLineColor(R.color.event_point_yellow, R.color.draw_color);
				dynamic2.setDataValue(20, child.getDraw(), child.getDraw() + "", "平");
				dynamic3.setLineColor(R.color.event_point_blue, R.color.away_color);
				dynamic3.setDataValue(20, child.getLose(), child.getLose() + "", "客队");

				// A 0/0/0 record hides the whole bar row rather than showing three empty bars. A
				// record such as 2/1/0 keeps it visible.
				if(child.getWin()==0&&child.getDraw()==0&&child.getLose()==0){
					ll_score_new_history.setVisibility(View.GONE);
				}else {
					ll_score_new_history.setVisibility(View.VISIBLE);
				}
			}
		}

		//赛事积分
		String[] tips = childData.getTips();
		// Clearing first stops a repeated call from appending a second set of tip rows.
		ll_fragment_rank_tips.removeAllViews();
		if (null != tips && tips.length > 0) {
			for (int i = 0; i < tips.length; i++) {
				// Each row is inflated without a parent, so its root layout attributes are not
				// applied and addView gives it the container's default layout params.
				View view = LayoutInflater.from(context).inflate(R.layout.analysis_fragment_rank_tips, null);
				TextView tv_rank_tip = (TextView) view.findViewById(R.id.tv_rank_tip);
				tv_rank_tip.setText(tips[i]);
				ll_fragment_rank_tips.addView(view);
			}
		} else {
			ll_fragment_rank_tips.setVisibility(GONE);
		}

	}


}
