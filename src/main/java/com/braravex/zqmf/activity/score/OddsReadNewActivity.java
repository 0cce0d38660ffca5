/*
 * Shows a paged, pull-to-refresh list of odds interpretations for one match, filtered by one of
 * three odds categories picked through tabs. The show methods pass match id, category code, time
 * and an optional status as extras; onInitParams reads them, and setupViews wires the tabs, pull
 * gestures, item taps and post button. Every reload goes through getOddsRead, which posts
 * match_id, ot_type and pageNO and appends the parsed rows to listOddsReadbeans for the adapter.
 * pageNO, ot_type and isCanLoading are mutable state shared between those listeners and the
 * network callbacks, and onResume restarts from page 1 each time the screen returns.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.adapter.OddsReadAdapter;
import com.braravex.zqmf.activity.score.bean.AsianBean;
import com.braravex.zqmf.activity.score.bean.EuropeBean;
import com.braravex.zqmf.activity.score.bean.OddsReadBean;
import com.braravex.zqmf.activity.score.bean.SizeBean;
import com.braravex.zqmf.activity.score.odds.AllOddsDetailActivity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.TabsView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OddsReadNewActivity extends BasicActivity {
	private PullToRefreshListView listview;
	private CommonTopView topview;
	private TabsView tabv_child_view;
	private OddsReadAdapter oddsReadAdapter;
	private String match_id, ot_type;
	private long time;
	private List<OddsReadBean.ListOddsReadbean> listOddsReadbeans = new ArrayList<OddsReadBean.ListOddsReadbean>();
	private int pageNO = 1;
	private boolean isCanLoading = true;
	private TextView tv_send_mes;
	private LoadingView loadingview;
	private long last_time = 0;

	private String mStatus;

	/**
	 * Puts no "mstatus" extra, so mStatus is read as null and the post button's status check
	 * decides on that null.
	 */
	public static void show(Activity activity, String match_id, String ot_type, long time) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity, OddsReadNewActivity.class);
		bundle.putString("match_id", match_id);
		bundle.putString("ot_type", ot_type);
		bundle.putLong("time", time);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	/**
	 * Same as the other overload, plus the match status under "mstatus", which the post button
	 * checks before opening the posting screen.
	 */
	public static void show(Activity activity, String matchId, String otType,
                            long time, String status) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity, OddsReadNewActivity.class);
		bundle.putString("match_id", matchId);
		bundle.putString("ot_type", otType);
		bundle.putLong("time", time);
		bundle.putString("mstatus", status);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		// Keys match those written by both show overloads; a missing string key reads as null and
		// a missing time as 0.
		match_id = savedInstanceState.getString("match_id");
		ot_type = savedInstanceState.getString("ot_type");
		time = savedInstanceState.getLong("time");
		mStatus=savedInstanceState.getString("mstatus");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {

		this.setContentView(R.layout.odds_read_new_listview);
		topview = (CommonTopView) findViewById(R.id.topview);
		listview = (PullToRefreshListView) findViewById(R.id.lv_oddsread_listview);
		loadingview = (LoadingView) findViewById(R.id.loadingview);
		oddsReadAdapter = new OddsReadAdapter(this);

		topview.setAppTitle("指数解读");

		// Maps the incoming category code to the tab to highlight: "0" gives tab 0, "4" gives tab
		// 2, any other code (for example "5") gives tab 1.
		int index = ot_type.equals("0") ? 0 : ot_type.equals("4") ? 2 : 1;
		listOddsReadbeans.clear();
		listview.setAdapter(oddsReadAdapter);

		tabv_child_view = (TabsView) findViewById(R.id.tabv_child_view);
		tabv_child_view.setTitles(initTitles(), false, R.color.odds_tabs_lins_text, R.color.odds_tabs_lins_text,
				R.color.odds_tab_unselect);
		tabv_child_view.setActionTab(index, R.color.odds_tabs_lins_text, R.color.odds_tab_unselect);

		tv_send_mes = (TextView) findViewById(R.id.tv_send_mes);
		tv_send_mes.setOnClickListener(new View.OnClickListener() { // 我来发表解读
			@Override
			public void onClick(View v) {
				if (ot_type.equals("0")) { // 欧赔
					// Posting is allowed only when a status was passed and it is not "2";
					// otherwise the ended-match tip is shown, and each branch passes
					// AllOddsDetailActivity an empty list plus its own category arguments.
					if (StrUtil.isNotEmpty(mStatus)&&!mStatus.equals("2")) {
						AllOddsDetailActivity.show(OddsReadNewActivity.this, new ArrayList<EuropeBean>(), 0, time,
								match_id,mStatus,false,0);
					}else {
						Tips.showTips(OddsReadNewActivity.this, "比赛已经结束，不能发表解读");
					}
					
				} else if (ot_type.equals("4")) { // 大小球
					if (StrUtil.isNotEmpty(mStatus)&&!mStatus.equals("2")) {
						AllOddsDetailActivity.show(OddsReadNewActivity.this, 2, time, new ArrayList<SizeBean>(),
								match_id,mStatus,false,0);
					}else {
						Tips.showTips(OddsReadNewActivity.this, "比赛已经结束，不能发表解读");
					}
					
				} else {
					if (StrUtil.isNotEmpty(mStatus)&&!mStatus.equals("2")) {
						AllOddsDetailActivity.show(OddsReadNewActivity.this, 1, new ArrayList<AsianBean>(), time,
								match_id,mStatus,false,0);
					}else {
						Tips.showTips(OddsReadNewActivity.this, "比赛已经结束，不能发表解读");
					}
					
				}
			}
		});
		tabv_child_view.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {

			@Override
			public void onClick(int index) {
				// A tab switch re-enables paging and requests page 1 with the tab's code (tab 1
				// always sends "5"); the old rows are not cleared here but by the success
				// callback, because pageNO is 1.
				isCanLoading = true;
				switch (index) {
				case 0:
					pageNO = 1;
					ot_type = "0";
					getOddsRead();
					break;
				case 1:
					ot_type = "5";
					pageNO = 1;
					getOddsRead();
					break;
				case 2:
					ot_type = "4";
					pageNO = 1;
					getOddsRead();
					break;

				default:
					break;
				}
			}

		});
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-down empties the list and scrolls to the top before reloading, so stale
				// rows are not shown while page 1 loads.
				pageNO = 1;
				listOddsReadbeans.clear();
				listview.setSelection(0);
				isCanLoading = true;

				getOddsRead();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The page advances only while more data may exist; after an empty page has turned
				// isCanLoading off, the request reuses the current page number.
				if (isCanLoading) {
					pageNO++;
				}

				getOddsRead();
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// List positions run one ahead of listOddsReadbeans, so tapping position 1 opens
				// the row at index 0.
				final int index = position - 1;
				OddsReadBean.ListOddsReadbean listOddsReadbean = listOddsReadbeans.get(index);

				// last_time is reset on every tap, including ones Tools.LongSpace rejects, so the
				// spacing is always measured from the most recent tap.
				if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
					last_time = System.currentTimeMillis();
				} else {
					last_time = System.currentTimeMillis();
					return;
				}
				OddsReadDetailsActivity.show(OddsReadNewActivity.this, listOddsReadbean);

			}
		});

	}

	/**
	 * Title order must match the tab indexes used in the mapping and the tab listener: 0, then 1,
	 * then 2.
	 */
	private ArrayList<String> initTitles() {
		ArrayList<String> titles = new ArrayList<String>();
		titles.add(getString(R.string.str_mes_op));
		titles.add(getYp());
		titles.add(getDxq());
		return titles;
	}

	/**
	 * Requests ten rows per page; pageNO and ot_type must be set before calling, since both are
	 * read from fields at call time.
	 */
	public void getOddsRead() {
		JSONObject jsonObject = new JSONObject();
		try {
			PersonSharePreference.getUserLogInId();
			jsonObject.put("match_id", match_id);
			jsonObject.put("ot_type", ot_type);
			jsonObject.put("page", pageNO);
			jsonObject.put("row_count", "10");
		} catch (Exception e) {
			e.printStackTrace();
		}

		new VolleyTask(this, AppIntefaceUrlConfig.ODDS_GETANALYZE).initPOST(jsonObject, true, new DataTaskListener() {

			@Override
			public void success(String data) {
				try {
					OddsReadBean oddsReadBean = new ObjectMapper().readValue(data, OddsReadBean.class);
					// On page 1 the previous rows are dropped so a refresh or tab switch replaces
					// the list instead of appending to it.
					if (pageNO == 1) {
						listOddsReadbeans.clear();
						loadingview.setVisibility(View.VISIBLE);
						tv_send_mes.setVisibility(View.GONE);
					}

					// An empty first page reveals the post button as the empty-state action.
					if (oddsReadBean.getData().size() <= 0 && pageNO == 1) {
						tv_send_mes.setVisibility(View.VISIBLE);
					}

					// An empty later page shows the no-more-data tip and turns off further page
					// increments.
					if (oddsReadBean.getData().size() < 1 && pageNO != 1) {
						Tips.showTips(OddsReadNewActivity.this, R.string.common_nomore_data);
						listview.onRefreshComplete();
						isCanLoading = false;
					}
					listOddsReadbeans.addAll(oddsReadBean.getData());
					Logger.i("------list----->" + listOddsReadbeans.size());
					// The adapter is handed the same list instance on every load.
					oddsReadAdapter.setList(listOddsReadbeans);
					loadingview.setVisibility(View.GONE);
				} catch (Exception e) {
					e.printStackTrace();
					loadingview.setVisibility(View.GONE);
				} finally {
					// Runs even when parsing throws, so the pull indicator always stops.
					listview.onRefreshComplete();
				}

			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				// Undoes the pull-up increment so a retry asks for the same page, for example a
				// pull-up from page 2 that fails goes back to 2; the isCanLoading check matches
				// the condition under which the increment happened.
				if (pageNO > 1 && isCanLoading) {
					pageNO--;
				}
				Tips.hiddenWaitingTips(OddsReadNewActivity.this);
				loadingview.setVisibility(View.GONE);
				Tips.showTips(OddsReadNewActivity.this, error.getMessage());
				listview.onRefreshComplete();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads page 1 of the current category on every resume, which also covers the first
		// display and returning from the detail or posting screens.
		listOddsReadbeans.clear();
		pageNO = 1;
		getOddsRead();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

}
