/*
 * Shows the user's followed matches in a pull-to-refresh expandable list grouped by day.
 * getDataTask posts the page, the user id and the date, then parses the reply with Jackson into
 * ScoreAllBean. setListData2 groups the matches by day, and the groups and followed ids are added
 * to allScoreList and listInterest and handed to MatchListNewAdapter, with every group expanded.
 * pageNO is the state shared by every load path. Pull-down and TeamScreen reset it to 1, and each
 * non-empty reply moves it one page on, so pull-up asks for the next page. Group clicks are
 * consumed; child clicks record the event and open the match detail screen.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.adapter.MatchListNewAdapter;
import com.braravex.zqmf.bean.ScoreAllBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreGroupBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.FloatingGroupExpandableListView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.WrapperExpandableListAdapter;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshFloatingGroupEListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AttentionView extends LinearLayout implements View.OnClickListener {

	/**
	 * Groups pile up across pages and are cleared only for page 1, on pull-down, in setReAdapter
	 * or on screen filtering.
	 */
	public ArrayList<ScoreGroupBean> allScoreList;
	public List<String> listInterest;// id集合
	public FloatingGroupExpandableListView expandableListview;
	public MatchListNewAdapter matchListAdapter;
	public WrapperExpandableListAdapter wrapperAdapter;

	/**
	 * Next page to ask for; it moves on only when a reply brings matches.
	 */
	private int pageNO = 1; // 页数
	private LayoutInflater inflater;
	private PullToRefreshFloatingGroupEListView pels_teamlist_pull;

	/**
	 * Sent as the pull action on the first load and after filtering: neither a pull-down (0) nor a
	 * pull-up (1), so a direct load.
	 */
	private static final int score_type = 3;// 显示类型
	private boolean isScoreDisplay = false; // 比分图标是否显示，true为显示
	private LoadingView loadingview;
	private ArrayList<ScoreBean.guanggaoBean> guanggaoBeans = new ArrayList<ScoreBean.guanggaoBean>();
	private String league_ids = "";
	private Context context;

	public AttentionView(Context context) {
		super(context);
		this.context = context;
		initview(context);

	}

	public AttentionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initview(context);
	}

	private void initview(Context context) {

		isScoreDisplay = PersonSharePreference.getScoreDisplay();
		allScoreList = new ArrayList<ScoreGroupBean>();
		listInterest = new ArrayList<String>();
		inflater = LayoutInflater.from(context);
		View root = inflater.inflate(R.layout.finished_fragment, this);

		loadingview = (LoadingView) root.findViewById(R.id.loadingview);
		loadingview.setNoDataImageRes(R.drawable.ic_score_nodata);
		loadingview.setNoDataText(R.string.score_guanzhu_nodata_tv);
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {
			@Override
			public void onClick(View v) {
				// Retry from the loading view reuses the current page, the stored ads and the
				// followed-match date held by the app.
				getDataTask(pageNO, score_type, guanggaoBeans, AppMain.getApp()
						.getAttentionScoreDate());
			}
		});

		pels_teamlist_pull = (PullToRefreshFloatingGroupEListView) findViewById(R.id.pels_teamlist_pull);
		expandableListview = pels_teamlist_pull.getRefreshableView();

		matchListAdapter = new MatchListNewAdapter(null, context, 4);
		wrapperAdapter = new WrapperExpandableListAdapter(matchListAdapter);
		expandableListview.setAdapter(wrapperAdapter);

		expandableListview
				.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
					@Override
					public boolean onChildClick(ExpandableListView parent,
							View v, int groupPosition, int childPosition,
							long id) {
						// The adapter is reached through the wrapper set on the list, so this
						// still works after setReAdapter replaces both adapters.
						MatchListNewAdapter adapter = (MatchListNewAdapter) ((WrapperExpandableListAdapter) parent
								.getExpandableListAdapter()).getWrappedAdapter();
						ScoreBean bean = (ScoreBean) adapter.getChild(
								groupPosition, childPosition);
						if (bean != null) {
							Tools.analysisScore(context, context.getResources()
									.getString(R.string.score_all), context
									.getResources().getString(
											R.string.score_attend), bean
									.getMatch_time(), bean.getScore(), bean
									.getLeague_name(), bean.getGsm_match_id(),
									bean.getHome_name() + "VS"
											+ bean.getAway_name());
							// The cast requires this view to be built with an Activity context.
							ScoreDetailActivity3
									.show((Activity) context,
											bean.getGsm_match_id(),
											bean.getStatus(),
											bean.getLottery_id(),
											bean.getHome_name(),
											bean.getAway_name(), bean.getIs_mf(),
											bean.getMinute(), 0,
											bean.getIs_line_up());
						}
						return false;
					}
				});

		expandableListview
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					@Override
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {

						// Returning true consumes group clicks, so the expanded groups cannot be
						// collapsed by tapping.
						return true;
					}
				});
		initListener();
	}

	/**
	 * Empties both lists and sets a fresh adapter pair on the list; pageNO is left unchanged.
	 */
	public void setReAdapter() {
		try {
			listInterest.clear();
			allScoreList.clear();
			matchListAdapter.setList(null, null);

			matchListAdapter = new MatchListNewAdapter(null, context, 4);
			wrapperAdapter = new WrapperExpandableListAdapter(matchListAdapter);
			wrapperAdapter.setAdapter(matchListAdapter);
			expandableListview.setAdapter(wrapperAdapter);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initListener() {

		pels_teamlist_pull
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<FloatingGroupExpandableListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
						// The page is reset and the lists are cleared before the request, so the
						// reply replaces the data rather than adding to it.
						pageNO = 1;
						allScoreList.clear();
						listInterest.clear();
						// Passes 0 as the pull action (pull-down refresh), with the page reset to 1.
						getDataTask(pageNO, 0, guanggaoBeans, AppMain.getApp()
								.getAttentionScoreDate());
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
						// Uses pageNO, which the last non-empty reply has already moved to the
						// next page.
						getDataTask(pageNO, 1, guanggaoBeans, AppMain.getApp()
								.getAttentionScoreDate());
					}
				});
	}

	/**
	 * 获取关注列表 拉流动操作： 0-下拉刷新，1-上拉加载，其他值-直接访问
	 * 
	 * 广告 guanggaoBeans -需要展示的广告列表
	 * 
	 * 日期 date-用户当前选择的日期
	 * */
	public void getDataTask(final int page,
			final int pullAction, final ArrayList<ScoreBean.guanggaoBean> _guanggaoBeans,
			String date) {
		// The ads are kept so later pulls and retries pass the same list.
		this.guanggaoBeans = _guanggaoBeans;

		JSONObject json = new JSONObject();
		String url = AppIntefaceUrlConfig.SCORE_INTEREST_URL;
		try {
			// A page of 0 or below leaves the page field out of the request.
			if (page > 0) {
				json.put("page", page);
			}

			// userlogin
			String uid = PersonSharePreference.getUserLogInId();
			// The user id and the date are sent only when non-empty.
			if (!TextUtils.isEmpty(uid)) {
				json.put("user_id", uid);
			}
			if (!TextUtils.isEmpty(date)) {
				json.put("date", date);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// If building the JSON fails, the pull indicator is stopped, but the request still
			// goes out with whatever fields were set.
			pels_teamlist_pull.onRefreshComplete();
		}
		new VolleyTask(context, url).initPOST(json, true, new DataTaskListener() {
			@Override
			public void success(String data) {
				try {

					// A reply for page 1 replaces the existing data, which covers the first load
					// and retries.
					if (page == 1) {
						allScoreList.clear();
						listInterest.clear();
					}
					// Worked case: page 2 returning 5 matches leaves pageNO at 3. An empty reply
					// leaves it at 2, so the next pull-up asks for page 2 again.
					pageNO = page;
					ObjectMapper mapper = new ObjectMapper();
					ScoreAllBean alldata = mapper.readValue(data,
							ScoreAllBean.class);

					ArrayList<ScoreGroupBean> groupList = new ArrayList<ScoreGroupBean>();
					List<String> listinte = new ArrayList<String>();

					if (alldata.getData() != null) {
						groupList = setListData2(alldata.getData());
					}

					if (alldata.getInterest() != null) {
						listinte = alldata.getInterest();
					}

					listInterest.addAll(listinte);
					allScoreList.addAll(groupList);

					// No-data is shown only when the combined list across all pages is empty.
					if (allScoreList == null || allScoreList.size() == 0) {
						loadingview.showNoData();
					} else {
						loadingview.hiddenLoadingView();
					}

					// 关注
					matchListAdapter
							.setList(allScoreList, listInterest);

					// Every group is expanded, since group clicks are blocked and cannot open
					// them.
					for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {
						expandableListview.expandGroup(i);
					}

					if (alldata.getData() != null
							&& alldata.getData().size() != 0) {
						pageNO = pageNO + 1;
					} else {
						// The no-more-data tip appears only for a pull-up; pull-down and direct
						// loads stay silent on an empty page.
						if (pullAction == 1) {

							Tips.showTips((Activity) context,
									R.string.common_nomore_data);

						}
					}

				} catch (Exception e) {
					e.printStackTrace();
					// A parse failure shows no-data even if earlier pages had loaded.
					loadingview.showNoData();
				} finally {
					// The finally block stops the pull indicator whether parsing succeeds or
					// fails.
					pels_teamlist_pull.onRefreshComplete();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				pels_teamlist_pull.onRefreshComplete();
				loadingview.loadingFail();
			}
		});

	}

	/**
	 * 按日期分组构建数据结构
	 * 
	 * */
	private ArrayList<ScoreGroupBean> setListData(ArrayList<ScoreBean> list) {
		ArrayList<ScoreGroupBean> listdata = new ArrayList<ScoreGroupBean>();

		if (list == null)
			return listdata;

		Map<String, String> hashmap = new LinkedHashMap<String, String>();
		for (ScoreBean bean : list) {
			hashmap.put(Tools.getStringToStr(bean.getMatch_time(),
					"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"), bean.getMatch_time());
		}

		for (String time : hashmap.keySet()) {

			ScoreGroupBean groupBean = new ScoreGroupBean();
			groupBean.setStr_date(time);

			ArrayList<ScoreBean> OneDatabean = new ArrayList<ScoreBean>();

			for (int i = 0; i < list.size(); i++) {

				ScoreBean bean = list.get(i);

				String timenow = Tools.getStringToStr(bean.getMatch_time(),
						"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");

				if (time.equals(timenow)) {
					OneDatabean.add(bean);
				}
			}

			groupBean.setData(OneDatabean);
			listdata.add(groupBean);
		}

		return listdata;
	}

	/**
	 * Groups matches in one pass by runs of the same day, so the input must already be in time
	 * order for each day to form one group. Times on day A, A, B, A give three groups: A with 2
	 * matches, B with 1 and A with 1. Each group's full time comes from its first match. Any
	 * exception is swallowed, and only the groups completed before it are returned.
	 */
	private ArrayList<ScoreGroupBean> setListData2(ArrayList<ScoreBean> list) {
		long begtime = System.currentTimeMillis();
		ArrayList<ScoreGroupBean> listdata = new ArrayList<ScoreGroupBean>();
		try {

			ScoreGroupBean groupBean = null;
			ArrayList<ScoreBean> OneDatabean = null;
			String before_data = "";

			for (ScoreBean bean : list) {
				String timenow = bean.getMatch_time();
				String dateday = Tools.getStringToStr(timenow,
						"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
				// Parses and reformats the match time with the same full pattern, keeping a
				// normalized timestamp for the group.
				String dateminuts = Tools.getStringToStr(timenow,
						"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");

				if (before_data.equals(dateday)) {
					OneDatabean.add(bean);
				} else {

					// The previous group is closed before the next one opens.
					if (groupBean != null) {
						groupBean.setData(OneDatabean);
						listdata.add(groupBean);
					}
					OneDatabean = new ArrayList<ScoreBean>();
					groupBean = new ScoreGroupBean();
					groupBean.setStr_date(dateday);
					groupBean.setFull_time(dateminuts);
					OneDatabean.add(bean);
				}
				before_data = dateday;
			}

			// Flushes the last open group; an empty input leaves groupBean null and returns an
			// empty list.
			if (groupBean != null) {
				groupBean.setData(OneDatabean);
				listdata.add(groupBean);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		long endtime = System.currentTimeMillis();
		// Logs how long the grouping took, in milliseconds.
		Logger.i("-------time=-------->" + (endtime - begtime));
		return listdata;
	}

	/**
	 * 从筛选界面返回之后回调的数据
	 * */
	public void TeamScreen(int paduan, String _league_ids,
			ArrayList<ScoreBean.guanggaoBean> _guanggaoBeans) {
	
		// Filtering restarts from page 1 with cleared lists and loads directly (pull action 3)
		// using the new ads.
		pageNO = 1;

		league_ids = _league_ids;
		allScoreList.clear();
		listInterest.clear();

		getDataTask(pageNO, score_type, _guanggaoBeans, AppMain.getApp()
				.getAttentionScoreDate());

	}

	@Override
	public void onClick(View v) {
		if (v == loadingview) {
			loadingview.loading();
			loadingview.setOnClickListener(null);
		}
	}
}
