/*
 * Lets the user pick message filter items. A POST fetches a list of groups, each group becomes a
 * tab, and the selected tab's items fill a grid through FilterAdapter. Taps on the grid come back
 * through the Handler, which sets the tapped item's checked flag and redraws; the select-all and
 * invert buttons change the whole current group at once. Confirm joins the ids of the current
 * tab's checked items into the app object, sets its refresh flag and closes the screen. Leaving
 * any other way clears that flag instead.
 */
package com.braravex.zqmf.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.message.bean.AFilterBean;
import com.braravex.zqmf.activity.message.bean.AFilterBean.ItemBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.LoadingView.LoadingClickListener;
import com.braravex.zqmf.views.TabsView;
import com.braravex.zqmf.views.TabsView.TabsViewOnClickLinstener;

import java.util.ArrayList;

import org.json.JSONObject;

public class FilterActivity extends BasicActivity implements
		View.OnClickListener {
	private LoadingView loadingview;
	private TabsView tabsview;
	private GridView gridview;
	private FilterAdapter adapter;
	private TextView reverseText;
	private TextView allText;
	private CommonTopView topview;

	/**
	 * Groups from the server, in the same order as the tabs, so tab index i is list index i.
	 */
	private ArrayList<AFilterBean> list = new ArrayList<AFilterBean>();
	/**
	 * Index of the selected tab, used by the handler, confirm and both select buttons. It is kept
	 * across a reload, so a retry reopens the same tab.
	 */
	private int actionIndex = 0;
	/**
	 * msg.what is the item's position in the current tab's item list, and an arg1 of 1 means
	 * checked while anything else means unchecked. The inner list shadows the field.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			int index = msg.what;
			boolean checked = msg.arg1 == 1 ? true : false;
			AFilterBean titleBean = list.get(actionIndex);
			ArrayList<ItemBean> list = titleBean.getItem();
			list.get(index).setChecked(checked);
			adapter.notifyDataSetChanged();
		};

	};

	/**
	 * Starts the screen with an empty extras bundle.
	 */
	public static void show(Activity context) {
		Intent mIntent = new Intent(context, FilterActivity.class);
		Bundle bundle = new Bundle();

		mIntent.putExtras(bundle);
		context.startActivity(mIntent);

	}

	@Override
	protected void onInitParams(Bundle bundle) {
	}

	/**
	 * Leaving without confirming clears the refresh flag, the same as the back key does in
	 * onKeyDown.
	 */
	@Override
	protected void backToParentActivity() {
		AppMain.getApp().setRefreshAlert(false);
		super.backToParentActivity();
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {

		setContentView(R.layout.msg_filter_layout);

		loadingview = (LoadingView) findViewById(R.id.loadingview);
		tabsview = (TabsView) findViewById(R.id.tabsview);
		gridview = (GridView) findViewById(R.id.gridview);
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("筛选");
		topview.setRightTextViewText("确认");
		topview.getRightTextView().setVisibility(View.VISIBLE);

		reverseText = (TextView) findViewById(R.id.reverse_choose);
		allText = (TextView) findViewById(R.id.all_choose);
		reverseText.setOnClickListener(this);
		allText.setOnClickListener(this);

		// Switching tabs hands the new group's item list to the adapter. The checked flags live in
		// the beans, so the choices made in other tabs are kept while switching.
		tabsview.setTabsOnClickLinstener(new TabsViewOnClickLinstener() {

			@Override
			public void onClick(int index) {
				actionIndex = index;
				tabsview.setActionTab(index);
				AFilterBean titleBean = list.get(actionIndex);
				ArrayList<ItemBean> item = titleBean.getItem();
				adapter.setDate(item);
			}
		});

		getDataTask();
		adapter = new FilterAdapter(this, handler);
		gridview.setAdapter(adapter);
		// Tapping the loading view after a failure runs the request again.
		loadingview.setOnClick(new LoadingClickListener() {

			@Override
			public void onClick(View v) {
				getDataTask();
			}
		});
	}

	private void getDataTask() {
		JSONObject json = new JSONObject();

		new VolleyTask(this, AppIntefaceUrlConfig.MSG_FIFTER).initPOST(
				json, new DataTaskListener() {

					@Override
					public void success(String response) {
						try {
							ObjectMapper mapper = new ObjectMapper();
							// The whole reply replaces list. A reply that fails to parse, or an
							// empty list whose get throws, is caught below and shown as a load
							// failure.
							list = mapper
									.readValue(
											response,
											new TypeReference<ArrayList<AFilterBean>>() {
											});
							tabsview.setTitles(initTitle(), true, R.color.white,R.color.black,
									R.color.score_tab_unselect);
							tabsview.setActionTab(actionIndex);

							AFilterBean titleBean = list.get(actionIndex);
							ArrayList<ItemBean> item = titleBean.getItem();
							adapter.setDate(item);

							// The confirm button gets its listener only after a successful load,
							// so onClick reads list only once it has been filled.
							topview.getRightTextView()
									.setOnClickListener(FilterActivity.this);

							loadingview.hiddenLoadingView();
						} catch (Exception e) {
							e.printStackTrace();
							loadingview.loadingFail();
						}
					}

					@Override
					public void fail(VolleyTaskError error) {
						loadingview.loadingFail();
					}
				});
	}

	/**
	 * Tab titles in list order, one for each group.
	 */
	private ArrayList<String> initTitle() {
		ArrayList<String> list2 = new ArrayList<String>();

		for (int i = 0; i < list.size(); i++) {
			list2.add(list.get(i).getName());
		}
		return list2;
	}

	@Override
	public void onClick(View v) {
		if (v == topview.getRightTextView()) {
			AppMain app = AppMain.getApp();
			app.setRefreshAlert(true);

			// Only the current tab's checked items count. With ids 3 and 8 checked, the buffer is
			// "3,8," and the trailing comma is cut off to give "3,8". With none checked,
			// setAFilter is not called, so the app keeps its earlier value while the refresh flag
			// is still set.
			StringBuffer buffer = new StringBuffer();
			AFilterBean titleBean = list.get(actionIndex);
			ArrayList<ItemBean> item = titleBean.getItem();
			for (int i = 0; i < item.size(); i++) {
				ItemBean itemBean = item.get(i);
				if (itemBean.isChecked()) {
					buffer.append(itemBean.getId() + ",");
				}
			}

			if(buffer.length() > 0 ){
				app.setAFilter(buffer.toString().substring(0 ,buffer.length()-1));
			}

			finish();
		} else if (v == reverseText) {
			chooseLogic(false);
		} else if(v == allText){
			chooseLogic(true);
		}
	}

	/**
	 * true checks every item; false inverts each one, so [checked, unchecked] becomes [unchecked,
	 * checked].
	 */
	private void chooseLogic(boolean choose) {
		AFilterBean titleBean = list.get(actionIndex);
		ArrayList<ItemBean> item = titleBean.getItem();
		for (int i = 0; i < item.size(); i++) {
			if (choose) {
				item.get(i).setChecked(choose);
			} else {
				ItemBean itemBean = item.get(i);
				itemBean.setChecked(!itemBean.isChecked());
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * The back key clears the refresh flag before the default handling runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppMain app = AppMain.getApp();
			app.setRefreshAlert(false);
		}

		return super.onKeyDown(keyCode, event);
	}
}
