/*
 * Screen for finding circle stations. It loads up to four hot tags into a grid and pages through a
 * pull-to-refresh list of square stations. It also has a search box and a search-result grid.
 * Tapping a tag, pressing Enter or tapping the search button opens the search screen with the
 * current keyword, and tapping a station opens its home page. Paging relies on `squareBeans` and
 * `pageNo`, which are shared across requests: each successful response appends to the list and
 * advances the page, and a pull-down clears both.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleFoundAdapter;
import com.braravex.zqmf.activity.circle.adapter.CircleGuangChangAdapter;
import com.braravex.zqmf.activity.circle.adapter.CircleSearchAdapter;
import com.braravex.zqmf.activity.circle.bean.CircleUserCBean;
import com.braravex.zqmf.activity.circle.bean.LableBean;
import com.braravex.zqmf.activity.circle.bean.StationSearchBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshGridView;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleFoundActivity extends BasicActivity implements
		View.OnClickListener {
	private GridView circle_found_gridview;
	private TextView tv_circle_search_count;
	private LinearLayout ll_circle_found_content;
	private ImageView bt_circle_search_find;
	private CommonTopView topview;
	private EditText et_circle_search_name;
	private PullToRefreshListView lv_alerts_circle_hot;
	private ListView listView;

	private LoadingView loadingview;
	private CircleGuangChangAdapter gcAdapter;

	/**
	 * Backing list for `gcAdapter`; pages accumulate here until a pull-down clears it.
	 */
	private List<CircleUserCBean> squareBeans = new ArrayList<CircleUserCBean>();
	/**
	 * Page number sent with the next station request; it starts at 1 and advances after each
	 * response that parses without an exception.
	 */
	private int pageNo = 1;
	private PullToRefreshGridView circle_search_gridview;

	/**
	 * Starts empty; `getLable` hands parsed tags to `adapter_found` through `setData`.
	 */
	ArrayList<LableBean> list = new ArrayList<LableBean>();
	private CircleSearchAdapter adapter_search;
	private CircleFoundAdapter adapter_found;
	private RelativeLayout rl_circle_find_gridview;

	/**
	 * Backs `adapter_search` and the search grid's click handler, which reads items by grid
	 * position.
	 */
	private ArrayList<StationSearchBean.Items> results = new ArrayList<StationSearchBean.Items>();

	public static void show(Activity activity) {
		activity.startActivity(new Intent(activity, CircleFoundActivity.class));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A non-null editor text is passed as the keyword, even if empty; otherwise the search
		// screen opens without one.
		case R.id.bt_circle_search_find:
			if (et_circle_search_name.getText() != null) {
				CircleSearchActivity.show(this, et_circle_search_name.getText()
						.toString());
			} else {
				CircleSearchActivity.show(this);
			}
			break;

		default:
			break;
		}

	}

	@Override
	protected void onInitParams(Bundle bundle) {

	}

	/**
	 * Views must be bound before the two requests start, because their callbacks use
	 * `loadingview`, `adapter_found` and `gcAdapter`.
	 */
	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.alerts_circle_found);

		initHeader();
		initView();
		getLable();
		getHotStation(true);
	}

	private void initView() {
		bt_circle_search_find = (ImageView) findViewById(R.id.bt_circle_search_find);
		bt_circle_search_find.setOnClickListener(this);
		et_circle_search_name = (EditText) findViewById(R.id.et_circle_search_name);

		// Returning `false` lets the Enter key event continue to other handlers after the search
		// screen is started.
		et_circle_search_name.setOnKeyListener(new View.OnKeyListener() {

			public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
				if ((keyCode == KeyEvent.KEYCODE_ENTER)
						&& (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
					if (et_circle_search_name.getText() != null) {
						CircleSearchActivity.show(CircleFoundActivity.this,
								et_circle_search_name.getText().toString());
					} else {
						CircleSearchActivity
								.show(CircleFoundActivity.this);
					}
				}
				return false;
			}
		});

		circle_found_gridview = (GridView) findViewById(R.id.circle_found_gridview);
		tv_circle_search_count = (TextView) findViewById(R.id.tv_circle_search_count);
		ll_circle_found_content = (LinearLayout) findViewById(R.id.ll_circle_found_content);
		rl_circle_find_gridview = (RelativeLayout) findViewById(R.id.rl_circle_find_gridview);
		adapter_found = new CircleFoundAdapter(this, list, new Handler());
		circle_found_gridview.setAdapter(adapter_found);
		circle_found_gridview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The tapped tag's displayed text becomes the search keyword.
						TextView contentView = (TextView) view
								.findViewById(R.id.content);
						CircleSearchActivity.show(CircleFoundActivity.this,
								contentView.getText().toString());
					}
				});

		lv_alerts_circle_hot = (PullToRefreshListView) findViewById(R.id.lv_alerts_circle_hot);

		listView = lv_alerts_circle_hot.getRefreshableView();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list position is reduced by one to index `squareBeans`, so position 1 opens
				// the first loaded station.
				CircleUserCBean stationBean = squareBeans.get(position - 1);
				IntelligenceHomeActivity.show(CircleFoundActivity.this, 1,
						stationBean.getId());
			}
		});

		lv_alerts_circle_hot
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// A pull-down discards loaded pages and restarts from page 1, without
						// showing the loading overlay.
						squareBeans.clear();
						pageNo = 1;
						getHotStation(false);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// A pull-up requests `pageNo`, which already points past the last page
						// loaded.
						getHotStation(false);
					}
				});

		gcAdapter = new CircleGuangChangAdapter(squareBeans, this, 0);
		lv_alerts_circle_hot.setAdapter(gcAdapter);

		loadingview = (LoadingView) findViewById(R.id.loadingview);
		loadingview.setNoDataText(R.string.no_data);

		circle_search_gridview = (PullToRefreshGridView) findViewById(R.id.circle_search_gridview);
		// The search grid can only be pulled up, not refreshed downward.
		circle_search_gridview.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		adapter_search = new CircleSearchAdapter(this, results);
		circle_search_gridview.setAdapter(adapter_search);
		/**
		 * 热门广场去详情
		 */
		circle_search_gridview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Any exception from `StrUtil.toInt` on the station id is caught and
						// printed, so nothing opens.
						StationSearchBean.Items station = results.get(position);
						try {
							IntelligenceHomeActivity.show(
									CircleFoundActivity.this, 2, StrUtil
											.toInt(station.getId()));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

	}

	/**
	 * 获取热门标签
	 */
	private void getLable() {
		// Asks for type 1 tags limited to four; a failure building the params is only printed.
		JSONObject param = new JSONObject();
		try {
			param.put("type", 1);
			param.put("limit", 4);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new VolleyTask(CircleFoundActivity.this,
				AppIntefaceUrlConfig.ALERTS_CIRCLE_GET_TAGINFO).initPOST(param,
				false, new DataTaskListener() {

					@Override
					public void success(String json) {

						try {
							ObjectMapper mapper = new ObjectMapper();
							// The response is read as a JSON array of `LableBean`; parse errors
							// are printed and the grid keeps its earlier data.
							ArrayList<LableBean> lable = (ArrayList<LableBean>) mapper
									.readValue(
											json,
											new TypeReference<ArrayList<LableBean>>() {
											});
							if (lable != null) {
								adapter_found.setData(lable);
							}

						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void fail(VolleyTaskError error) {

						error.printStackTrace();
					}
				});

	}

	/**
	 * 获取热门情报站列表
	 */
	private void getHotStation(final boolean isFristLoading) {
		JSONObject param = new JSONObject();
		try {
			param.put("type", 1);
			param.put("page", pageNo);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The full-screen loading overlay is shown only for the first load, not for pull
		// refreshes.
		if (isFristLoading)
			loadingview.setVisibility(View.VISIBLE);

		new VolleyTask(CircleFoundActivity.this,
				AppIntefaceUrlConfig.CIRCLE_STATIONSQUARE).initPOST(param,
				false, new DataTaskListener() {
					@Override
					public void success(String json) {
						// Any successful response hides the overlay before parsing.
						loadingview.setVisibility(View.GONE);
						try {
							if (json != null) {
								ObjectMapper mapper = new ObjectMapper();
								CircleUserCBean.StationSquare square = mapper.readValue(json,
										CircleUserCBean.StationSquare.class);
								// The new page is appended to the shared list, and the adapter is
								// given that same list to redraw.
								if (square != null && square.getInfo() != null) {
									squareBeans.addAll(square.getInfo());
									gcAdapter.setList(squareBeans);
								}
							} else {
								loadingview.showNoData();
							}
							// Runs after a null response as well, so the page still advances
							// unless parsing threw.
							pageNo++;
						} catch (Exception e) {
							loadingview.loadingFail();
							e.printStackTrace();
						} finally {
							// The refresh indicator is stopped whether parsing succeeded or threw.
							lv_alerts_circle_hot.onRefreshComplete();
						}
					}

					@Override
					public void fail(VolleyTaskError error) {
						// On failure `pageNo` is left unchanged, so the next pull-up asks for the
						// same page again.
						lv_alerts_circle_hot.onRefreshComplete();
						loadingview.loadingFail();
					}
				});

	}

	private void initHeader() {
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("寻找情报站");
	}
}
