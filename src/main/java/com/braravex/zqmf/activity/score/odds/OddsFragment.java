/*
 * Shows one of three odds panels (European, Asian handicap, goal totals) below a TabsView, with
 * only one panel visible at a time. The match id and team names come from the arguments bundle
 * built by newInstance and read in onCreate, and setMatchBean can overwrite them later. Once the
 * lazy view is created, each tab click logs an analytics event, passes the current match id to
 * that panel, starts its data task and makes it the visible panel. The European panel is loaded
 * first, 500 ms after the tabs are set up.
 */
package com.braravex.zqmf.activity.score.odds;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.fragment.LazyFragment;
import com.braravex.zqmf.views.TabsView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 赔率详情
 */
public class OddsFragment extends LazyFragment {

	private final static String ARG_POSITION = "position";
	private String matchID;
	private String homeTeam;
	private String awayTeam;
	private EuropeOddsView europeView;
	private AsianOddsView asianView;
	private SizeOddsView sizeView;

	/**
	 * The bundle keys "matchid", "homeTeam" and "awayTeam" must match the keys read back in
	 * onCreate. A mismatch leaves the fields null without any error.
	 */
	public static OddsFragment newInstance(int position, String matchID,
			String hometeam, String awayteam) {
		OddsFragment f = new OddsFragment();
		Bundle b = new Bundle();
		b.putString("matchid", matchID);
		b.putString("homeTeam", hometeam);
		b.putString("awayTeam", awayteam);
		b.putInt(ARG_POSITION, position);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		matchID = getArguments().getString("matchid");
		homeTeam = getArguments().getString("homeTeam");
		awayTeam = getArguments().getString("awayTeam");
	}

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		setContentView(R.layout.odds_fragment_layout);
		intTabsView();
	}

	/**
	 * The tab listener reads these fields when a tab is clicked, so new values take effect on the
	 * next click. The delayed first load of the European panel does not use them, because its
	 * match id was already passed in intTabsView.
	 */
	public void setMatchBean(String matchID, String homeTeam, String awayteam) {
		this.matchID = matchID;
		this.homeTeam = homeTeam;
		this.awayTeam = awayteam;
	}

	/**
	 * The titles from initTitles are indexed 0, 1 and 2, and those indexes must keep the same
	 * order as the switch cases in the click listener.
	 */
	private void intTabsView() {
		TabsView tabv_child_view = (TabsView) findViewById(R.id.tabv_child_view);
		tabv_child_view.setTitles(initTitles(), false,
				R.color.odds_tabs_lins_text, R.color.odds_tabs_lins_text,
				R.color.odds_tab_unselect);
		tabv_child_view.setActionTab(0, R.color.odds_tabs_lins_text,
				R.color.odds_tab_unselect);
		europeView = (EuropeOddsView) findViewById(R.id.europeodds_view);
		asianView = (AsianOddsView) findViewById(R.id.asianodds_view);
		sizeView = (SizeOddsView) findViewById(R.id.sizeodds_view);
		tabv_child_view.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {

			@Override
			public void onClick(int index) {
				switch (index) {
				case 0:
					// 欧赔
					MobclickAgent.onEvent(getActivity(), "foot_peilv_oupei");
					europeView.setMatchID(matchID, null);
					europeView.getDataTask();
					setViewState(europeView);
					break;
				case 1:
					// 亚盘
					MobclickAgent.onEvent(getActivity(), "foot_peilv_yapan");
					asianView.setMatchID(matchID, homeTeam, awayTeam, null);
					asianView.getDataTask();
					setViewState(asianView);
					break;
				case 2:
					// 进球数
					MobclickAgent.onEvent(getActivity(), "foot_peilv_daxiaopan");
					sizeView.setMatchID(matchID, null);
					sizeView.getDataTask();
					setViewState(sizeView);
					break;
				default:
					break;
				}
			}
		});

		// 默认显示欧赔
		europeView.setMatchID(matchID, null);
		// The match id is passed at once, but the fetch and the visibility change wait 500 ms in
		// load_data. The Handler posts to the looper of the thread that creates it, which is the
		// thread running onCreateViewLazy.
		new Handler().postDelayed(load_data, 500);

	}

	private Runnable load_data = new Runnable() {
		@Override
		public void run() {
			europeView.getDataTask();
			setViewState(europeView);
		}
	};

	/**
	 * All three panels are hidden before the chosen one is shown. Because callers pass one of
	 * those three panels, exactly one of them stays visible.
	 */
	private void setViewState(View view) {
		europeView.setVisibility(View.GONE);
		asianView.setVisibility(View.GONE);
		sizeView.setVisibility(View.GONE);
		view.setVisibility(View.VISIBLE);
	}

	/**
	 * The first title comes from a string resource. The other two are read through
	 * PersonSharePreference.getStringMes.
	 */
	private ArrayList<String> initTitles() {
		ArrayList<String> titles = new ArrayList<String>();
		titles.add(getString(R.string.str_mes_op));
		titles.add(PersonSharePreference
				.getStringMes(PersonSharePreference.yp));
		titles.add(PersonSharePreference
				.getStringMes(PersonSharePreference.dxq));
		return titles;
	};

}
