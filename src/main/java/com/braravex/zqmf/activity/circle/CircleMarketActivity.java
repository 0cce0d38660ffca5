/*
 * Fetches a paged list of intelligence items by POST and shows them grouped by day in an
 * expandable list whose groups are all kept open. Pull-down, the refresh button, the loading view
 * click, the top-right filter toggle and a handler message with what == 1 each reset pageNo to 1,
 * clear both lists, re-enable loading and call getinteData. Pull-up asks for the next page while
 * isCanLoading holds. On success the raw items pile up in marketbeanlist, setListData regroups the
 * whole pile by day, items whose rel_id is in a stored JSON map are flagged read, and the adapter
 * gets the groups. The adapter reports back through handler so the header date can be set.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleMarketAdapter;
import com.braravex.zqmf.bean.CircleMarketGroupBean;
import com.braravex.zqmf.bean.CircleMarketIntellBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.FloatingGroupExpandableListView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.WrapperExpandableListAdapter;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshFloatingGroupEListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class CircleMarketActivity extends BasicActivity {

	private static PullToRefreshFloatingGroupEListView listview_market;
	private static FloatingGroupExpandableListView expandableListview;
	private static WrapperExpandableListAdapter wrapperAdapter;
	private TextView tv_time;
	private CircleMarketAdapter marketAdapter;
	private LoadingView loadingview;
	private ImageView refreshImg;
	private long last_time = 0;
	/**
	 * Cleared when a response holds an empty item list; while false, pull-up only ends the refresh
	 * indicator and sends no request.
	 */
	private boolean isCanLoading = true;
	/**
	 * Set true on any scroll state change and false after page 1 loads; handler shows the
	 * adapter's date when true, otherwise the first group's date.
	 */
	private boolean updetime = true;
	/**
	 * One-based page number sent as "page"; on failure it is stepped back when above 1, so the
	 * next pull-up asks for the same page again.
	 */
	private int pageNo = 1;
	private ArrayList<CircleMarketGroupBean> marketList = new ArrayList<CircleMarketGroupBean>();
	/**
	 * Flat list of every item from all loaded pages; it is cleared only on a reload, so marketList
	 * is always rebuilt from the full set.
	 */
	private ArrayList<CircleMarketIntellBean.IntellObj> marketbeanlist = new ArrayList<CircleMarketIntellBean.IntellObj>();
	/**
	 * Read from the "current_index" extra and handed to the adapter in setList; it is not sent in
	 * the request.
	 */
	private int type = 1;
	/**
	 * Toggled together with type_all by the top-right view: false pairs with type_all 0 and icon
	 * 0, true pairs with type_all 2 and icon 1.
	 */
	private boolean is_all = false;
	private int type_all = 0;
	private CommonTopView topview;

	/**
	 * The extras carry no "current_index", so a getInt lookup of that key returns 0.
	 */
	public static void show(Activity oActivity) {
		Bundle data = new Bundle();
		Intent intent = new Intent(oActivity, CircleMarketActivity.class);
		intent.putExtras(data);
		oActivity.startActivity(intent);
	}

	public static void show(Activity oActivity, int index) {
		Bundle data = new Bundle();
		Intent intent = new Intent(oActivity, CircleMarketActivity.class);
		data.putInt("current_index", index);
		intent.putExtras(data);
		oActivity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle bundle) {
		type = bundle.getInt("current_index");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.alerts_circle_market_layout);
		initview();
	}

	private void initview() {
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("实时情报");
		AppConfig.outSource = StrUtil.getResoucesStr(this,
				R.string.sc_new_intelligence);
		// The starting icon matches the starting is_all of false.
		topview.setRightTextImg("", R.drawable.intell_market_icon_0);

		topview.getRightTextView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (is_all) {
					topview.setRightTextImg("", R.drawable.intell_market_icon_0);
					type_all = 0;
					is_all = false;
				} else {
					topview.setRightTextImg("", R.drawable.intell_market_icon_1);
					type_all = 2;
					is_all = true;
				}
				// The filter value changes what the server returns, so loaded pages are dropped
				// rather than mixed with the new filter's results.
				pageNo = 1;
				marketList.clear();
				marketbeanlist.clear();
				isCanLoading = true;
				getinteData();
			}
		});
		listview_market = (PullToRefreshFloatingGroupEListView) findViewById(R.id.pels_teamlist_pull);
		refreshImg = (ImageView) findViewById(R.id.refresh_image);
		tv_time = (TextView) findViewById(R.id.tv_time);
		loadingview = (LoadingView) findViewById(R.id.loadingview);
		refreshImg.setOnClickListener(myOnClickListener);
		expandableListview = listview_market.getRefreshableView();

		marketAdapter = new CircleMarketAdapter(CircleMarketActivity.this,
				handler);

		// Group count for expanding is read from this wrapper, not from marketAdapter directly.
		wrapperAdapter = new WrapperExpandableListAdapter(marketAdapter);
		expandableListview.setAdapter(wrapperAdapter);
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {

			@Override
			public void onClick(View v) {
				pageNo = 1;
				marketList.clear();
				marketbeanlist.clear();
				isCanLoading = true;
				getinteData();
			}
		});

		listview_market.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				updetime = true;
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});

		// groups stay expanded; clicks on group headers are swallowed
		expandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// Returning true consumes the click, so the list never collapses a group on its
				// own.
				return true;
			}
		});
		// The first load starts before the pull listeners are set; its callback runs later, after
		// initListener has run.
		getinteData();
		initListener();
	}

	private void initListener() {
		// 设置下拉刷新监听器
		listview_market
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<FloatingGroupExpandableListView>() {
					// 下拉刷新
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
						pageNo = 1;
						marketList.clear();
						marketbeanlist.clear();
						isCanLoading = true;
						getinteData();
					}

					// 上拉加载
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
						if (isCanLoading) {
							pageNo++;
							getinteData();
						} else {
							// Without this call the pull-up indicator would keep spinning, because
							// no request will reach success or fail to close it.
							listview_market.onRefreshComplete();
						}
					}
				});

	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 刷新按钮事件
	private View.OnClickListener myOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The rotation keeps running until success or fail calls clearAnimation on refreshImg.
			Animation animation = AnimationUtils.loadAnimation(
					CircleMarketActivity.this, R.anim.iv_rotate_main);
			refreshImg.startAnimation(animation);

			pageNo = 1;
			marketList.clear();
			marketbeanlist.clear();
			isCanLoading = true;
			getinteData();
		}
	};
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// arg1 == 66: the adapter reports the date to show in the header
			if (msg.arg1 == 66) {
				// After page 1 loads, updetime is false and the first group's date replaces the
				// adapter's date until the user scrolls.
				if (updetime)
					tv_time.setText(Tools.getStringToStr((String) msg.obj,
							"yyyy-MM-dd", "yyyy-MM-dd"));
				else {
					tv_time.setText(Tools.getStringToStr(marketList.get(0)
							.getStr_date(), "yyyy-MM-dd", "yyyy-MM-dd"));
				}
			}
			// what == 1 comes from the adapter, which holds this handler, and forces a full reload
			// from page 1.
			if (msg.what == 1) {
				pageNo = 1;
				marketList.clear();
				marketbeanlist.clear();
				isCanLoading = true;
				getinteData();
			}

		};
	};

	// 请求数据
	public void getinteData() {
		// Hidden again at the end of success, in its catch block and in fail.
		Tips.showWaitingTips(this);

		JSONObject json = new JSONObject();
		try {
			json.put("page", pageNo);
			json.put("type", type_all);
		} catch (Exception e) {
		}
		String url = AppIntefaceUrlConfig.CIRCLE_MARKET_INTELL;
		VolleyTask task = new VolleyTask(this, url);
		task.initPOST(json, new DataTaskListener() {
			@Override
			public void success(String jsonData) {
				try {
					refreshImg.clearAnimation();
					ObjectMapper mapper = new ObjectMapper();
					CircleMarketIntellBean respBean = mapper.readValue(
							jsonData, CircleMarketIntellBean.class);
					if (respBean == null) {
						return;
					}
					List<CircleMarketIntellBean.IntellObj> lstIntell = respBean
							.getIntelligence();
					// A non-empty page is appended; if lstIntell is null, none of these three
					// branches runs.
					if (lstIntell != null && lstIntell.size() > 0) {
						marketbeanlist.addAll(lstIntell);
						listview_market.setVisibility(View.VISIBLE);
						loadingview.setVisibility(View.GONE);
					}
					// An empty first page swaps the list for the no-data view and stops further
					// paging.
					if (lstIntell != null && lstIntell.size() < 1
							&& pageNo == 1) {
						listview_market.setVisibility(View.GONE);
						loadingview.setVisibility(View.VISIBLE);
						loadingview.showNoData();
						isCanLoading = false;
					}
					// An empty later page shows a "no more data" tip and stops further paging;
					// items from earlier pages stay shown.
					if (lstIntell != null && lstIntell.size() < 1
							&& pageNo != 1) {
						Tips.showTips(CircleMarketActivity.this,
								R.string.common_nomore_data);
						listview_market.onRefreshComplete();
						isCanLoading = false;
					}

					// Regroups all pages, not just the new one. For example, page 1 with items on
					// days X and Y plus page 2 with more items on Y still yields two groups, with
					// Y holding items from both pages.
					marketList = setListData(marketbeanlist);
					if (pageNo == 1) {
						updetime = false;
					}
					// ids already read are stored as a JSON map; mark matching items as read
					String isReadNews = PersonSharePreference.getCircleMarket();
					if (isReadNews != null && !isReadNews.equals("")) {
						Map<String, String> maps = mapper
								.readValue(
										isReadNews,
										new TypeReference<Map<String, String>>() {
										});
						Iterator iter = maps.entrySet().iterator();
						while (iter.hasNext()) {
							Map.Entry entry = (Map.Entry) iter.next();
							Object key = entry.getKey();
							Logger.i("-----keydddd---->" + (String) key);
						}
						// Each item is checked against every stored key; on a match the item's
						// read field is set to its own rel_id and the key scan stops.
						if (maps != null) {
							for (int i = 0; i < marketList.size(); i++) {
								List<CircleMarketIntellBean.IntellObj> lstIntelObjs = marketList
										.get(i).getData();
								for (int j = 0; j < lstIntelObjs.size(); j++) {
									CircleMarketIntellBean.IntellObj intellObj = lstIntelObjs.get(j);
									Logger.i("======bbb=====>"
											+ intellObj.getRel_id());
									for (Map.Entry<String, String> map1 : maps
											.entrySet()) {
										Logger.i("-----1111111---->"
												+ map1.getKey());
										if (intellObj.getRel_id() != null
												&& intellObj.getRel_id()
														.equals(map1.getKey())) {
											Logger.i("-----id---->"
													+ intellObj.getRel_id());
											intellObj.setIs_read(intellObj
													.getRel_id());
											break;
										}
									}
								}
							}
						}
					}
					marketAdapter.setList(marketList, type);
					// Every group is expanded after each load, since group clicks are swallowed
					// and a closed group could not be opened.
					for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {
						expandableListview.expandGroup(i);
					}

					Tips.hiddenWaitingTips(CircleMarketActivity.this);
					listview_market.onRefreshComplete();
				} catch (Exception e) {
					Tips.showTips(CircleMarketActivity.this, "数据解析错误");
					Tips.hiddenWaitingTips(CircleMarketActivity.this);
					listview_market.onRefreshComplete();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips(CircleMarketActivity.this, error.getMessage());
				// Undoes the increment from onPullUpToRefresh so that page count and loaded data
				// stay in step.
				if (pageNo > 1) {
					pageNo--;
				}
				refreshImg.clearAnimation();
				Tips.hiddenWaitingTips(CircleMarketActivity.this);
				listview_market.onRefreshComplete();
			}
		});
	}

	/**
	 * * 根据时间整理数据
	 * */
	private ArrayList<CircleMarketGroupBean> setListData(
			ArrayList<CircleMarketIntellBean.IntellObj> beanlist) {
		// Builds one group per distinct day and puts each item with info into the group for its
		// day, in list order. For example, items A (day X), B (day Y) and C (day X) give groups
		// X=[A, C] and Y=[B]. Items whose info is null are left out.
		ArrayList<CircleMarketGroupBean> list = new ArrayList<CircleMarketGroupBean>();
		String time = "";

		// LinkedHashMap keeps day keys in the order first seen, which fixes group order; the
		// value, the last full time seen for that day, is not read.
		Map<String, String> map = new LinkedHashMap<String, String>();

		for (int i = 0; i < beanlist.size(); i++) {
			if (beanlist.get(i).getInfo() != null) {
				time = beanlist.get(i).getInfo().getCreate_time();
				// The key is the create time cut down to its date part, so every item from the
				// same day maps to one key.
				map.put(Tools.getStringToStr(time, "yyyy-MM-dd HH:mm:ss",
						"yyyy-MM-dd"), time);
			}
		}
		Set<String> keys = map.keySet();
		Iterator<String> iter = keys.iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			CircleMarketGroupBean groubean = new CircleMarketGroupBean();
			groubean.setStr_date(key);

			ArrayList<CircleMarketIntellBean.IntellObj> lstIntellObjs = new ArrayList<CircleMarketIntellBean.IntellObj>();
			// The full item list is scanned once per day key, so the work grows with days times
			// items.
			for (int i = 0; i < beanlist.size(); i++) {
				CircleMarketIntellBean.IntellObj intellbean = beanlist.get(i);
				if (intellbean.getInfo() != null) {
					String mouthtime = Tools.getStringToStr(intellbean
							.getInfo().getCreate_time(),
							"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
					if (key.equals(mouthtime)) {
						lstIntellObjs.add(intellbean);
					}
				}
			}
			groubean.setData(lstIntellObjs);
			list.add(groubean);
		}
		return list;

	}
}
