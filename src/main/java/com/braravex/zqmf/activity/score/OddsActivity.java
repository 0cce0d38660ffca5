/*
 * Shows odds for one match in three tabs, each backed by its own view (EuropeOddsView,
 * AsianOddsView, SizeOddsView), which fetches its own data. show passes the match as a serialized
 * MatchBaseBean; onInitParams reads it back and copies the match id and team names. intTabsView
 * needs those values, so it relies on onInitParams having run. Only one of the three views is
 * visible at a time, and the first tab loads half a second after setup.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.odds.AsianOddsView;
import com.braravex.zqmf.activity.score.odds.EuropeOddsView;
import com.braravex.zqmf.activity.score.odds.SizeOddsView;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.views.CommonTopView2;
import com.braravex.zqmf.views.TabsView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class OddsActivity extends BasicActivity {
	private EuropeOddsView europeView;
	private AsianOddsView asianView;
	private SizeOddsView sizeView;
	private CommonTopView2 topview;
	private String matchID, homeTeam, awayTeam;
	private MatchBaseBean baseBean;

	/**
	 * Posted once from intTabsView; it fetches the first tab's data and shows that view.
	 */
	private Runnable load_data = new Runnable() {
		@Override
		public void run() {
			europeView.getDataTask();
			setViewState(europeView);
		}
	};

	public static void show(Activity ctx, MatchBaseBean baseBean) {
		Bundle bundle = new Bundle();
		// Stored under "baseBean", the key onInitParams reads back.
		bundle.putSerializable("baseBean", baseBean);
		Intent it = new Intent(ctx, OddsActivity.class);
		it.putExtras(bundle);
		ctx.startActivity(it);
	}

	@Override
	protected void onInitParams(Bundle params) {
		baseBean = (MatchBaseBean) params.getSerializable("baseBean");
		// A null bean leaves the match id and team names null.
		if (baseBean != null) {
			matchID = baseBean.getGsm_match_id();
			awayTeam = baseBean.getAway_name();
			homeTeam = baseBean.getHome_name();
		}
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.odds_fragment_layout);
		intTabsView();
	}

	/**
	 * Replaces the id and names that later tab clicks pass on; baseBean, whose status is also
	 * passed, is not changed.
	 */
	public void setMatchBean(String matchID, String homeTeam, String awayTeam) {
		this.matchID = matchID;
		this.homeTeam = homeTeam;
		this.awayTeam = awayTeam;
	}

	/***
	 * 初始化tabsView
	 */
	private void intTabsView() {
		TabsView tabsview = (TabsView) findViewById(R.id.tabv_child_view);
		// Title order matches the click indexes below: 0 first view, 1 second view, 2 third view.
		tabsview.setTitles(initTitles(), false, R.color.odds_tabs_lins_text, R.color.odds_tabs_lins_text, R.color.odds_tab_unselect);
		tabsview.setActionTab(0, R.color.odds_tabs_lins_text, R.color.odds_tab_unselect);
		europeView = (EuropeOddsView) findViewById(R.id.europeodds_view);
		asianView = (AsianOddsView) findViewById(R.id.asianodds_view);
		sizeView = (SizeOddsView) findViewById(R.id.sizeodds_view);
		topview = (CommonTopView2) findViewById(R.id.topview);
		topview.setScoreValue(baseBean);

		tabsview.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
			@Override
			public void onClick(int index) {
				switch (index) {
				case 0:
					// Each tab click sends a MobclickAgent analytics event, gives the view the
					// match id and status, fetches its data again and then shows it, so repeated
					// clicks refetch.
					MobclickAgent.onEvent(OddsActivity.this, "foot_peilv_oupei");
					europeView.setMatchID(matchID, baseBean.getStatus());
					europeView.getDataTask();
					setViewState(europeView);
					break;
				case 1:
					MobclickAgent.onEvent(OddsActivity.this, "foot_peilv_yapan");
					// Only this view also receives the home and away team names.
					asianView.setMatchID(matchID, homeTeam, awayTeam, baseBean.getStatus());
					asianView.getDataTask();
					setViewState(asianView);
					break;
				case 2:
					MobclickAgent.onEvent(OddsActivity.this, "foot_peilv_daxiaopan");
					sizeView.setMatchID(matchID, baseBean.getStatus());
					sizeView.getDataTask();
					setViewState(sizeView);
					break;
				}
			}
		});
		europeView.setMatchID(matchID, baseBean.getStatus());
		// The first view gets its match id at once, but its fetch runs 500 ms later through a
		// Handler on the current thread.
		new Handler().postDelayed(load_data, 500);
	}

	private void setViewState(View v) {
		// Hides all three views, then shows only v.
		europeView.setVisibility(View.GONE);
		asianView.setVisibility(View.GONE);
		sizeView.setVisibility(View.GONE);
		v.setVisibility(View.VISIBLE);
	}

	/**
	 * 初始化标签标题
	 */
	private ArrayList<String> initTitles() {

		ArrayList<String> titles = new ArrayList<String>();
		titles.add(getString(R.string.str_mes_o));
		titles.add(getString(R.string.str_mes_y));
		titles.add(getString(R.string.str_mes_dx));
		return titles;
	}

}
