/*
 * Shows one match's odds detail screen: a left list of companies and a right list of the selected
 * company's odds rows, both built from the same list of AsianBean. The data comes from the list
 * passed through show(), or from a POST keyed by the match id when that list is empty or missing.
 * Either way it goes through initCompanyList and then initview. The selected position is kept in
 * index and shared by the name label, both lists and the interpretation dialog. The dialog needs a
 * login first, and the top-right button refuses it once status is "2".
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.score.bean.AsianBean;
import com.braravex.zqmf.activity.score.bean.CompanyBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.MyBBStationView;
import com.braravex.zqmf.views.MyOdddailog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 指数详情
 */
public class AsianDetailActivity extends BasicActivity {
	private ListView leftListview;
	private ListView rightListview;
	private CompanyAdapter leftAdapter;
	private AsianDetailAdapter rightAdapter;
	private TextView cnameText;
	private String matchId;
	private int type;
	private TextView percent;
	/**
	 * Replaced by the Intent extra in onInitParams and again by a fetched list; it can become null
	 * when the extra is absent, which setupViews checks before use.
	 */
	private ArrayList<AsianBean> dataList = new ArrayList<AsianBean>();
	/**
	 * Selected company position, used for dataList, companyList and the right adapter alike, so it
	 * must lie below dataList.size() when initview runs.
	 */
	private int index = 0;
	private long matchTime;
	/**
	 * Left-list rows built from dataList in the same order, so a position here is the same company
	 * as in dataList.
	 */
	private ArrayList<CompanyBean> companyList = new ArrayList<CompanyBean>();
	/**
	 * Holds the last fetched result; after a fetch dataList points at this same list.
	 */
	private ArrayList<AsianBean> list = new ArrayList<AsianBean>();
	private CommonTopView topView;
	/**
	 * A new dialog object is made on every open; this keeps only the latest.
	 */
	private MyOdddailog odddialogs;

	private boolean is_w_odds;// 进入后是否自动唤起解读弹框

	private MyBBStationView tv_common_odds_start;

	private String status;// 比赛状态，2 为已结束

	/**
	 * Opens the screen with the dialog not auto-opened and a null status.
	 */
	public static void show(Activity activity, ArrayList<AsianBean> list,
			int index, long matchTime, int type, String matchId) {
		show(activity, list, index, matchTime, type, matchId, false, null);
	}

	/**
	 * Packs every argument under the keys onInitParams reads back; the list travels as a
	 * Serializable, so its AsianBean items must be serializable for the launch to succeed.
	 */
	public static void show(Activity activity, ArrayList<AsianBean> list,
			int index, long matchTime, int type, String matchId,
			boolean is_w_odds, String status) {
		Intent intent = new Intent(activity, AsianDetailActivity.class);
		Bundle b = new Bundle();
		b.putInt("index", index);
		b.putLong("matchtime", matchTime);
		b.putSerializable("data", list);
		b.putInt("type", type);
		b.putString("matchId", matchId);
		b.putBoolean("is_w_odds", is_w_odds);
		b.putString("status", status);
		intent.putExtras(b);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle params) {
		dataList = (ArrayList<AsianBean>) params
				.getSerializable("data");
		index = params.getInt("index");
		matchTime = params.getLong("matchtime");
		type = params.getInt("type");
		matchId = params.getString("matchId");
		is_w_odds = params.getBoolean("is_w_odds");
		status = params.getString("status");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.asian_detail_layout);

		// Both branches end in initCompanyList() then initview(); initview reads companyList.get(index),
		// so the company list must be built first.
		if (dataList != null && dataList.size() > 0) {
			initCompanyList();
			initview();
		} else {
			// With no list passed, nothing is filled into the views until the fetch succeeds.
			getDataTask();
		}
	}

	/**
	 * Reads dataList.get(index) and companyList.get(index), so initCompanyList must have run first
	 * and index must be inside both lists.
	 */
	private void initview() {
		leftListview = (ListView) findViewById(R.id.left_listview);
		rightListview = (ListView) findViewById(R.id.right_listview);
		cnameText = (TextView) findViewById(R.id.cname);
		percent = (TextView) findViewById(R.id.percent);
		cnameText.setText(dataList.get(index).getCompany());

		tv_common_odds_start = (MyBBStationView) findViewById(R.id.tv_common_odds_start);

		topView = (CommonTopView) findViewById(R.id.topview);
		topView.setAppTitle("指数详情");
		topView.setRightTextViewText("解读指数  ");

		topView.getRightTextView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only status "2" blocks the dialog with a tip; any other or empty status goes on
				// to the login-checked dialog.
				if (StrUtil.isNotEmpty(status) && status.equals("2")) {
					Tips.showTips(AsianDetailActivity.this, "比赛已经结束，不能发表解读");
				} else {
					showDiloagViewClick();
				}
			}
		});

		if (dataList != null && dataList.size() > 0) {
			// The label comes from the first company's immediate odds only: stronger equal to 1
			// gives the home win rate label, anything else the away one.
			if (dataList.get(0).getImmediate().getStronger() == 1) {
				percent.setText("主胜率");
			} else {
				percent.setText("客胜率");
			}
		}

		leftAdapter = new CompanyAdapter(this);
		leftListview.setAdapter(leftAdapter);
		// Only the starting company is flagged; the click handler moves the flag later.
		companyList.get(index).setChoose(true);
		leftAdapter.setData(companyList);

		// Scrolls the left list so the starting company is in view.
		leftListview.setSelection(index);

		rightAdapter = new AsianDetailAdapter(this, matchTime, dataList);
		rightListview.setAdapter(rightAdapter);
		// Loads the starting company's rows; setIndex refreshes the adapter on its own.
		rightAdapter.setIndex(index);

		// 左边列表点击
		leftListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				cnameText.setText(companyList.get(position).getCompany());

				// All flags are cleared before one is set, so exactly one row is marked.
				for (int i = 0; i < companyList.size(); i++) {
					companyList.get(i).setChoose(false);
				}
				companyList.get(position).setChoose(true);

				leftAdapter.notifyDataSetChanged();

				rightAdapter.setIndex(position);
				rightAdapter.notifyDataSetChanged();
				// 再次点击已选中的公司时打开其链接
				if (index == position
						&& StrUtil.isNotEmpty(companyList.get(position)
								.getHref())) {
					ClutterFunction.pageShow(AsianDetailActivity.this,
							companyList.get(position).getHref(), "", 0, "");
				}

				// Updated last so the check above still sees the previous selection; e.g. tapping
				// row 2 once selects it, and tapping it again opens its link.
				index = position;
			}
		});

		tv_common_odds_start.setMyTextByType(this, 9,
				Integer.toString(this.type));

		// When the caller set is_w_odds, the dialog opens as soon as the views are ready, passing
		// the login check but skipping the ended-match check on status.
		if (is_w_odds) {
			showDiloagViewClick();
		}
	}

	/**
	 * 获取所有赔率数据
	 */
	public void getDataTask() {
		// The waiting tip is hidden in both the success and the failure callback.
		Tips.showWaitingTips(this);
		JSONObject object = new JSONObject();
		try {
			object.put("matchid", matchId);
		} catch (Exception e) {

		}

		new VolleyTask(this, AppIntefaceUrlConfig.SCORE_ASIAN_ODDS).initPOST(
				object, true, new DataTaskListener() {

					@Override
					public void success(String result) {
						Tips.hiddenWaitingTips();
						try {
							ObjectMapper mapper = new ObjectMapper();
							JSONObject object = new JSONObject(result);
							// Only the data field is parsed, with Jackson, into AsianBean objects;
							// bad JSON, a missing field or an empty array (initview then reads
							// dataList.get(index)) all end in the catch, leaving the screen
							// without lists.
							list = mapper.readValue(object.getString("data"),
									new TypeReference<ArrayList<AsianBean>>() {
									});

							dataList = list;
							initCompanyList();
							initview();
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void fail(VolleyTaskError e) {
						Tips.hiddenWaitingTips();
					}
				});
	}

	/**
	 * 显示对话框，未登录时先登录
	 */
	private void showDiloagViewClick() {
		// Uses the stored login state; when logged out the dialog waits for LoginActivity's
		// success callback, and onFail shows nothing.
		if (!PersonSharePreference.isLogInState(AsianDetailActivity.this)) {
			LoginActivity.show(AsianDetailActivity.this,
					new LoginActivity.LoginCallback() {

						@Override
						public void success() {
							// The dialog is built on the UI thread whatever thread the login
							// callback arrives on.
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									odddialogs = new MyOdddailog(
											AsianDetailActivity.this);
									// The dialog gets the match id, the fixed code "5", and the
									// bid and name of whichever company index points to when it
									// opens.
									odddialogs
											.showDialog(
													R.layout.odds_open_dialog,
													0,
													0,
													matchId,
													"5",
													dataList.get(index)
															.getBid(),
													dataList.get(index)
															.getCompany());
								}
							});
						}

						@Override
						public void onFail() {

						}
					});
		} else {
			// Already logged in: the same dialog is shown at once.
			odddialogs = new MyOdddailog(AsianDetailActivity.this);
			odddialogs.showDialog(R.layout.odds_open_dialog, 0, 0, matchId,
					"5", dataList.get(index).getBid(), dataList.get(index)
							.getCompany());
		}
	}

	/**
	 * 根据赔率数据生成公司列表
	 */
	private void initCompanyList() {
		// Appends one unselected CompanyBean per AsianBean in the same order, without clearing
		// companyList first.
		for (int i = 0; i < dataList.size(); i++) {
			CompanyBean bean = new CompanyBean();
			bean.setChoose(false);
			bean.setCompany(dataList.get(i).getCompany());
			bean.setColor(dataList.get(i).getColor());
			bean.setHref(dataList.get(i).getHref());
			companyList.add(bean);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports page start and resume to Umeng analytics under the class's simple name; onPause
		// ends the same page name.
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

}
