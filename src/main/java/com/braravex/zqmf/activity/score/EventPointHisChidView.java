/*
 * Shows a team's past matches as a stack of rows under three filter tabs: all, same home/away and
 * same competition. setData stores the three lists from one AnalysisHistoryMatch along with the
 * team, then renders the "all" list. Each tab click re-renders from those stored lists through
 * setValue. setValue clears the container and builds one EventPointHCItemView per match, or shows
 * the empty-data text instead. The lists and team are shared state, so a tab click before setData
 * finds null lists and just shows the empty text.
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
import com.braravex.zqmf.views.ChooseView;

import java.util.ArrayList;
import java.util.List;

public class EventPointHisChidView extends LinearLayout implements View.OnClickListener {
	private Context context;
	private LinearLayout ll_hischild;
	private ChooseView evp_radio;
	private TextView tv_histchild_data;
	private List<AnalysisMatch.AnalysisHistoryMatchChild> fromChildHome;
	private List<AnalysisMatch.AnalysisHistoryMatchChild> fromChildAll;
	private List<AnalysisMatch.AnalysisHistoryMatchChild> fromChildLeague;
	private EPTeamNameBean team;

	public EventPointHisChidView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public EventPointHisChidView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.score_new_league_hischild, this, true);
		ll_hischild = (LinearLayout) view.findViewById(R.id.ll_hischild);
		evp_radio = (ChooseView) view.findViewById(R.id.evp_radio);
		tv_histchild_data = (TextView) view.findViewById(R.id.tv_histchild_data);

		ArrayList<String> names = new ArrayList<>();
		names.add("全部");
		names.add("同主客");
		names.add("同赛事");
		evp_radio.setTitles(names);
		// Tab indices follow the order of the titles added above: 0 is all, 1 is home/away and 2
		// is league. Any other index does nothing.
		evp_radio.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {
			@Override
			public void onClick(int i) {

				switch (i){
					case 0:
						setValue(fromChildAll,team);
						break;
					case 1:
						setValue(fromChildHome,team);
						break;
					case 2:
						setValue(fromChildLeague,team);
						break;
				}
			}
		});
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}

	}


	public void setData(AnalysisMatch.AnalysisHistoryMatch childData,EPTeamNameBean team) {
		fromChildHome=childData.getHomeaway();
		fromChildLeague=childData.getLeague();
		fromChildAll=childData.getAll();
		this.team=team;
		setValue(fromChildAll,team);

	}

	private void setValue(List<AnalysisMatch.AnalysisHistoryMatchChild> list, EPTeamNameBean team){
		// Clearing first keeps repeated calls, such as switching tabs, from stacking rows. When
		// the list has entries, team must be non-null because every row reads its home and away
		// ids.
		ll_hischild.removeAllViews();
		if (null != list&&list.size()>0) {
			tv_histchild_data.setVisibility(View.GONE);
			for (int i = 0; i < list.size(); i++) {
				EventPointHCItemView hci = new EventPointHCItemView(context);
				hci.setData(list.get(i),team.getHome_id(),team.getAway_id());
				ll_hischild.addView(hci);
			}
		} else {
			tv_histchild_data.setVisibility(View.VISIBLE);
		}
	}
}
