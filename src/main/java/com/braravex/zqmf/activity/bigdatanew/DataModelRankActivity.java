/*
 * Shows a paged, pull-to-refresh ranking of models: either the overall ranking or the one chosen
 * by an optional LableBean. setupViews sets the title, wires the list and loads page 1. Pull-down
 * reloads page 1 and replaces the rows, and pull-up advances pageNO and appends. getRank posts the
 * user id, page and rank type to the top-rank endpoint and reads model_info from the reply into
 * model_recommendBeans and the adapter. Tapping a row opens that model's detail screen, with taps
 * debounced through last_time.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.bigdatanew.adapter.DataModelAdapter;
import com.braravex.zqmf.activity.bigdatanew.bean.DataModelBean.Model_recommendBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataTopRankBean;
import com.braravex.zqmf.activity.circle.bean.LableBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshBase.OnRefreshListener2;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class DataModelRankActivity extends BasicActivity implements
		OnClickListener {

	private CommonTopView topview;
	private PullToRefreshListView listview;
	private LoadingView loadingview;
	private DataModelAdapter Bd_Madapter;
	/**
	 * May be null; then the fixed overall title and rank type "0" are used.
	 */
	private LableBean lablebean;

	private int pageNO = 1;    // 分页参数
	/**
	 * Cleared when a later page comes back empty; while false, pull-up asks for the current page
	 * again instead of advancing.
	 */
	private boolean isCanLoading = true;
	private long last_time = 0;   //按钮是否过快

	/**
	 * Rows handed to the adapter after each response; cleared only by a "down" load.
	 */
	private ArrayList<Model_recommendBean> model_recommendBeans = new ArrayList<Model_recommendBean>();

	/**
	 * Stores the label under "lablebean"; a null bean reaches onInitParams as null and selects the
	 * overall ranking.
	 */
	public static void show(Activity activity, LableBean bean) {
		Bundle paramBundle = new Bundle();
		Intent myIntent = new Intent(activity, DataModelRankActivity.class);
		paramBundle.putSerializable("lablebean", bean);
		myIntent.putExtras(paramBundle);
		activity.startActivity(myIntent);
	}

	@Override
	protected void onInitParams(Bundle bundle) {
		lablebean = (LableBean) bundle.getSerializable("lablebean");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.bigdatanew_listview);
		topview = (CommonTopView) findViewById(R.id.topview);
		listview = (PullToRefreshListView) findViewById(R.id.lv_oddsread_listview);
		loadingview = (LoadingView) findViewById(R.id.loadingview);
		Bd_Madapter = new DataModelAdapter(this);
		// Without a label the fixed overall-ranking title is shown.
		if (lablebean == null) {
			topview.setAppTitle("综合排行榜");
		} else {
			topview.setAppTitle(lablebean.getModel_title());
		}
		listview.setAdapter(Bd_Madapter);
		listview.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// A refresh restarts at page 1 and turns paging back on.
				pageNO = 1;
				listview.setSelection(0);
				getRank("down");
				isCanLoading = true;
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Example: on page 2 with paging on, a pull-up asks for page 3; after the end was
				// reached it asks for page 2 again.
				if (isCanLoading) {
					pageNO++;
				}
				getRank("up");
			}
		});
		listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {
				// Position is reduced by one, so row position 1 maps to index 0 of
				// model_recommendBeans.
				Model_recommendBean bean=model_recommendBeans.get(position-1);
				// last_time is refreshed on both branches, so a rejected tap also restarts the
				// wait before the next one is accepted.
				if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
					last_time = System.currentTimeMillis();
					DataModelDetailActivity.show(DataModelRankActivity.this, bean.getId());
				} else {
					last_time = System.currentTimeMillis();
				}
			}
		});
		getRank("down");
	}

	public void getRank(final String up_down) {
		Tips.showWaitingTips(this);
		JSONObject jsonObject = new JSONObject();
		try {
			// Rank type defaults to "0" with no label; otherwise the label's id selects which
			// ranking the server returns.
			String rank_type="0";
			if(lablebean!=null){
				rank_type=lablebean.getId();
			}
			jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
			jsonObject.put("page",pageNO);
			jsonObject.put("rank_type", rank_type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this, AppIntefaceUrlConfig.BIGDATA2_TOPRANK).initPOST(jsonObject, true, new DataTaskListener() {
					@Override
					public void success(String data) {
						try {
							DataTopRankBean dataTopRankBean = new ObjectMapper().readValue(data,DataTopRankBean.class);
							listview.setVisibility(View.VISIBLE);
							loadingview.setVisibility(View.GONE);
							// An empty first page hides the list and shows the no-data view.
							if (dataTopRankBean.getData().getModel_info().size() < 1 && pageNO == 1) {
								listview.setVisibility(View.GONE);
								loadingview.setVisibility(View.VISIBLE);
								loadingview.showNoData();
							}
							// An empty later page shows the no-more-data tip and disables further
							// page advances.
							if (dataTopRankBean.getData().getModel_info().size() < 1 && pageNO != 1) {
								Tips.showTips(DataModelRankActivity.this, R.string.common_nomore_data);
								listview.onRefreshComplete();
								isCanLoading = false;
							}
							Tips.hiddenWaitingTips(DataModelRankActivity.this);
							listview.onRefreshComplete();
							// A "down" load replaces the rows, and an "up" load appends the new
							// page to them.
							if ("down".equals(up_down)) {
								model_recommendBeans.clear();
							}
							model_recommendBeans.addAll(dataTopRankBean.getData().getModel_info());
							Bd_Madapter.setList(model_recommendBeans, 2);
						} catch (Exception e) {
							// If parsing or the bean throws, the refresh is still ended and the
							// waiting tip hidden.
							e.printStackTrace();
							listview.onRefreshComplete();
							Tips.hiddenWaitingTips(DataModelRankActivity.this);
						}
					}

					@Override
					public void fail(VolleyTaskError error) {
						error.printStackTrace();
						// Rolls back the pull-up increment so a failed page is asked for again on
						// the next pull; with paging off there was no increment to undo.
						if ("up".equals(up_down) && isCanLoading) {
							pageNO--;
						}
						Tips.hiddenWaitingTips(DataModelRankActivity.this);
						Tips.showTips(DataModelRankActivity.this,error.getMessage());
						listview.onRefreshComplete();
					}
				});
	}

	@Override
	public void onClick(final View v) {
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
