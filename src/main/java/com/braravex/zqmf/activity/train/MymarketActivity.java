/*
 * Shows a paged list fetched by POST with the logged-in user id, a page number and the is_use and
 * is_pass values, which are read from the app object on every resume. onResume resets to page one
 * and reloads. Stopping on the last row requests the next page, and each successful page is
 * appended to t_m_beans and handed to the adapter. An empty later page ends paging, and a failed
 * request rolls the page number back. The right top button opens MymarketScreenActivity with the
 * latest response.
 */
package com.braravex.zqmf.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.train.adapter.TrainmySreenapter;
import com.braravex.zqmf.activity.train.bean.TrainMySreenBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONObject;

public class MymarketActivity extends BasicActivity {
	private CommonTopView topview;
	private LoadingView loadingview;
	private ListView listview;
	private TrainmySreenapter Sreenapter;
	/**
	 * 1-based; raised before a scroll fetch and lowered again if that fetch fails.
	 */
	private int pageNO = 1;
	/**
	 * Cleared when a later page comes back empty and set again on resume, which turns scroll
	 * paging off and on.
	 */
	private boolean isCanLoading = true;
	/**
	 * Written by onScroll and read in onScrollStateChanged to tell whether the last adapter row is
	 * on screen.
	 */
	private int lastVisibleIndex = 0, visibleItemCount = 0;
	private String is_use="",is_pass="";

	private ArrayList<TrainMySreenBean.SreenBean> t_m_beans = new ArrayList<TrainMySreenBean.SreenBean>();

	public static void show(Activity activity) {
		activity.startActivity(new Intent(activity, MymarketActivity.class));
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {

	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.train_market_layout);
		initView();

	}

	private void initView() {
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle(R.string.coupon_my_title);
		topview.getRightTextView().setVisibility(View.VISIBLE);

		Drawable rightDrawable_right = getResources().getDrawable(R.drawable.saixuan);
		rightDrawable_right.setBounds(0, 0, rightDrawable_right.getMinimumWidth(), rightDrawable_right.getMinimumHeight());
		topview.getRightTextView().setCompoundDrawables(rightDrawable_right, null, null, null);

		loadingview = (LoadingView) findViewById(R.id.loadingview);

		loadingview.setOnClick(new LoadingView.LoadingClickListener() {
			@Override
			public void onClick(View v) {
				// A retry from the loading view restarts at page 1 with an emptied list.
				t_m_beans.clear();
				pageNO = 1;
				getMyTrain();
			}
		});
		listview = (ListView) findViewById(R.id.listview);

		Sreenapter = new TrainmySreenapter(this);
		listview.setAdapter(Sreenapter);

		listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				int itemsLastIndex = Sreenapter.getCount() - 1; // 数据集最后一项的索引
				// Example: with 20 rows and rows 15 to 19 on screen, lastVisibleIndex is 15 + 5 -
				// 1 = 19, equal to the last index, so page 2 is requested once scrolling stops.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleIndex == itemsLastIndex && isCanLoading) {
					pageNO++;
					getMyTrain();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				MymarketActivity.this.visibleItemCount = visibleItemCount;
				lastVisibleIndex = firstVisibleItem + MymarketActivity.this.visibleItemCount - 1;
			}
		});
	}

	private void getMyTrain() {
		Tips.showWaitingTips(this);
		JSONObject jsonobject = new JSONObject();
		try {
			jsonobject.put("user_id", PersonSharePreference.getUserLogInId());
			jsonobject.put("page", pageNO);
			jsonobject.put("is_use", is_use);
			jsonobject.put("is_pass", is_pass);
		} catch (Exception e) {
		}

		new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_COUPONLIST).initPOST(jsonobject, true, new DataTaskListener() {
			@Override
			public void success(String str) {
				try {
					final TrainMySreenBean t_m_bean = new ObjectMapper().readValue(str, TrainMySreenBean.class);
					// Only this msg_code is handled; any other code leaves the list and the views
					// as they were.
					if ("9004".equals(t_m_bean.getMsg_code())) {
						loadingview.setVisibility(View.GONE);
						listview.setVisibility(View.VISIBLE);

						// An empty first page swaps the list for the no-data state; an empty later
						// page keeps what is shown and turns paging off.
						if (t_m_bean.getData().size() < 1 && pageNO == 1) {
							listview.setVisibility(View.GONE);
							loadingview.setVisibility(View.VISIBLE);
							loadingview.showNoData();
						}
						if (t_m_bean.getData().size() < 1 && pageNO != 1) {
							isCanLoading = false;
							Tips.showTips(MymarketActivity.this, R.string.common_nomore_data);
						}
						Tips.hiddenWaitingTips(MymarketActivity.this);
						t_m_beans.addAll(t_m_bean.getData());

						Sreenapter.setList(t_m_beans);

						// Rebound on each success so the next screen receives the most recent
						// parsed response.
						topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								MymarketScreenActivity.show(MymarketActivity.this, t_m_bean);
							}
						});

					}
				} catch (Exception e) {
					Tips.hiddenWaitingTips(MymarketActivity.this);
				}
			}

			@Override
			public void fail(VolleyTaskError volleyTaskError) {
				volleyTaskError.printStackTrace();
				// Undoes the increment made before this request, so the next bottom scroll asks
				// for the same page again; page 1 is never lowered.
				if (pageNO > 1) {
					pageNO--;
				}
				Tips.showTips(MymarketActivity.this, volleyTaskError.getMessage());
				Tips.hiddenWaitingTips(MymarketActivity.this);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-read on each resume so values changed while this screen was hidden apply to the fresh
		// reload.
		is_use = AppMain.getApp().getTrSy();
		is_pass =AppMain.getApp().getTrGq();
		pageNO = 1;
		isCanLoading = true;
		t_m_beans.clear();
		getMyTrain();

		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

}
