/*
 * Shows the user's betting records in a pull-to-refresh list along with balance, bonus and total
 * figures, and opens links returned by the server. setupViews registers on the default EventBus,
 * initView finds the views, and initData attaches the adapter and fetches the first page. getBet
 * posts the uid, a direction and the id cursor; its success handler merges records into
 * betRecords, moves the cursor to the last record's id, and fills the header, links and empty
 * state. firstFlag and betId together hold the paging state: resetting both, as a pull-down or a
 * String event does, makes the next response replace the list.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.adapter.BetMainAdapter;
import com.braravex.zqmf.bean.BetBean;
import com.braravex.zqmf.bean.BetRecords;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView2;
import com.braravex.zqmf.views.LoadingView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BetActivity extends BasicActivity implements View.OnClickListener {
	private CommonTopView2 topview2;// 标题栏
	private PullToRefreshListView listview;// listview
	private LoadingView loadingview;// LoadingView
	private RelativeLayout rl_bet_main_jump;// 头部跳转充值
	private RelativeLayout rl_bet;// 头部布局
	private TextView tv_bet_head_account;// 账户余额
	private TextView tv_bet_head_reward;// 彩金
	private TextView tv_bet_buy;// 共计投注金额
	private TextView tv_bet_result;// 共计中奖金额
	private TextView tv_bet_go;// 去投注
	private TextView tv_bet_main_no_data;// 暂无记录
	private BetMainAdapter betMainAdapter;// 投注适配器
	private TextView tv_bet_show_note;// 提示

	/**
	 * Each link is kept both as a string and as a parsed JSONObject; onClick opens the string only
	 * when the JSONObject is non-null, that is, only when the string parsed as JSON.
	 */
	private JSONObject go_link;// 跳转链接
	private String link_str;
	private JSONObject go_charge_link;
	private String charge_link_str;
	private JSONObject go_bet_link;
	private String bet_link_str;

	private List<BetRecords> betRecords = new ArrayList<BetRecords>();
	/**
	 * Id of the last loaded record, sent as the paging cursor; null asks for the first page.
	 */
	private String betId;
	/**
	 * False until a response brings records; while false, each response clears betRecords before
	 * adding to it.
	 */
	private boolean firstFlag = false;

	public static void show(Activity activity) {
		Intent intent = new Intent(activity, BetActivity.class);
		Bundle bundle = new Bundle();
		intent.putExtras(bundle);
		activity.startActivity(intent);
	};

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.bet_main);
		// This registration is paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);

		initView();
		initData();
	}

	private void initView() {

		// 标题栏
		topview2 = (CommonTopView2) findViewById(R.id.topview);
		topview2.setAppTitle("我的投注");

		// 刷新控件
		listview = (PullToRefreshListView) findViewById(R.id.listview);

		// loadingview
		loadingview = (LoadingView) findViewById(R.id.loadingview);
		loadingview.setNoDataImageRes(R.drawable.ic_order_nodata);// 无数据图片
		loadingview.setNoDataText(R.string.bet_nodata_tv);// 无数据文字
		loadingview.setNoDataMargeTop(0);// 距离顶部的距离
		loadingview.setLoadingFailBtnisVis(View.GONE);
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {

			@Override
			public void onClick(View v) {
				// A retry fetches with the current cursor and flag left as they are.
				getBet("next");
			}
		});

		// 头部布局
		rl_bet_main_jump = (RelativeLayout) findViewById(R.id.rl_bet_main_jump);// 充值
		rl_bet_main_jump.setOnClickListener(this);
		tv_bet_head_account = (TextView) findViewById(R.id.tv_bet_head_account);// 账户余额
		tv_bet_head_reward = (TextView) findViewById(R.id.tv_bet_head_reward);// 彩金
		rl_bet = (RelativeLayout) findViewById(R.id.rl_bet);// 头部布局
		tv_bet_buy = (TextView) findViewById(R.id.tv_bet_buy);
		tv_bet_result = (TextView) findViewById(R.id.tv_bet_result);
		tv_bet_go = (TextView) findViewById(R.id.tv_bet_go);// 去投注
		tv_bet_go.setOnClickListener(this);

		tv_bet_main_no_data = (TextView) findViewById(R.id.tv_bet_main_no_data);// 暂无记录
		tv_bet_main_no_data.setOnClickListener(this);

		tv_bet_show_note = (TextView) findViewById(R.id.tv_bet_show_note);// 提示
	}

	private void initData() {
		betMainAdapter = new BetMainAdapter(this);
		listview.setAdapter(betMainAdapter);

		loadingview.setVisibility(View.VISIBLE);
		// 点击跳转
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (betRecords != null && betRecords.size() > 0) {
					Logger.i("-----iiiiii---->" + position);
					// Position 0 maps to no record and position n opens record n-1, so position 1
					// opens the first record.
					if (position > 0) {
						BetRecords betRecords1 = betRecords.get(position - 1);
						BetDetailActivity.show(BetActivity.this, betRecords1.id, betRecords1.play_type, "0");
					}
				}
			}
		});

		betRecords.clear();
		getBet("next");// 数据加载

		// 上拉加载 下拉刷新
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				firstFlag = false;
				betId = null;
				getBet("next");// 数据加载
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// A pull-up keeps the cursor, so the request carries the last record's id and the
				// returned page is appended.
				getBet("previous");
			}

		});
	}

	@Override
	protected void onInitParams(Bundle bundle) {
	}

	/**
	 * 获取投注
	 */
	public void getBet(String type) {
		// Failures while building the body are swallowed, so the request is still sent with
		// whatever fields were set.
		JSONObject obj = new JSONObject();
		try {
			obj.put("uid", PersonSharePreference.getUserLogInId());
			obj.put("type", type);
			if (betId != null) {
				obj.put("id", betId);
			}
		} catch (Exception e) {
		}
		new VolleyTask(BetActivity.this, AppIntefaceUrlConfig.BET_RECORDS).initPOST(obj, new DataTaskListener() {

			@Override
			public void success(String object) {
				loadingview.setVisibility(View.GONE);
				try {
					ObjectMapper mapper = new ObjectMapper();
					BetBean betBean = mapper.readValue(object, BetBean.class);
					if (betBean != null) {
						List<BetRecords> records = betBean.getRecords();
						if (!firstFlag) {
							betRecords.clear();
						}
						// Only a non-empty page sets firstFlag, advances the cursor and calls
						// setData; an empty pull-up page leaves all three unchanged.
						if (records != null && records.size() > 0) {
							firstFlag = true;
							betRecords.addAll(records);
							betId = records.get(records.size() - 1).id;
							betMainAdapter.setData(betRecords);

						}

						if (StrUtil.isNotEmpty(betBean.show_note)) {
							tv_bet_show_note.setText(betBean.show_note);
						} else {
							// The note view is only hidden here; no path in this class makes it
							// visible again.
							tv_bet_show_note.setVisibility(View.GONE);
						}
						if (StrUtil.isNotEmpty(betBean.button)) {
							tv_bet_go.setText(betBean.button);
						}
						// The empty state uses link_content as its text when the server sends it.
						if (betRecords != null && betRecords.size() > 0) {
							loadingview.hiddenLoadingView();
						} else {
							if (StrUtil.isNotEmpty(betBean.getLink_content()))
								loadingview.setNoDataText(betBean.getLink_content());
							loadingview.showNoData();
						}
						if (StrUtil.isNotEmpty(betBean.getGo_bet_link())) {
							bet_link_str = betBean.getGo_bet_link();
							// This runs only when the link is present; a parse failure jumps to the
							// catch and shows the load-failure view, skipping the sum and balance
							// updates.
							go_bet_link = new JSONObject(betBean.getGo_bet_link());
						}
						if (StrUtil.isNotEmpty(betBean.getGo_charge_link())) {
							charge_link_str = betBean.getGo_charge_link();
							go_charge_link = new JSONObject(betBean.getGo_charge_link());
						}

						// firstFlag is still false only when no response since the last reset had
						// records; the no-data link is read and pulling is switched off, so only
						// the retry view or a String event can reload the list.
						if (!firstFlag) {
							if (StrUtil.isNotEmpty(betBean.getLink())) {
								link_str = betBean.getLink();
								BetActivity.this.go_link = new JSONObject(betBean.getLink());
							}
							tv_bet_main_no_data.setVisibility(View.VISIBLE);
							if (StrUtil.isNotEmpty(betBean.getLink_content())) {
								tv_bet_main_no_data.setText(betBean.getLink_content());
								listview.setMode(PullToRefreshBase.Mode.DISABLED);
							} else {
								tv_bet_main_no_data.setText("暂无记录");
								listview.setMode(PullToRefreshBase.Mode.DISABLED);
							}
						} else {
							tv_bet_main_no_data.setVisibility(View.GONE);
						}

						// Sums and balances are shown as the strings the server sent, with no
						// formatting.
						if (betBean.getSum() != null) {
							tv_bet_buy.setText(betBean.getSum().cost_sum);
							tv_bet_result.setText(betBean.getSum().win_cost_sum);

						}
						if (betBean.getBalance() != null) {
							tv_bet_head_account.setText(betBean.getBalance().money);
							tv_bet_head_reward.setText(betBean.getBalance().caijin);
						}
					}

				} catch (Exception e) {
					loadingview.loadingFail();
				} finally {
					// Runs after both success and a parse failure, so the refresh indicator stops
					// in either case.
					listview.onRefreshComplete();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				loadingview.loadingFail();
				listview.onRefreshComplete();
			}

		});

	}

	@Override
	public void onClick(View v) {
		// Each branch opens its link only if that link parsed; a missing or invalid link makes the
		// tap do nothing.
		switch (v.getId()) {
		case R.id.rl_bet_main_jump:// 充值
			try {
				if (go_charge_link != null) {
					ClutterFunction.pageShow(this, charge_link_str, "", 0, "");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.tv_bet_go:// 去投注
			try {
				if (go_bet_link != null) {
					ClutterFunction.pageShow(this, bet_link_str, "", 0, "");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.tv_bet_main_no_data:// 暂无记录
			try {
				if (go_link != null) {
					ClutterFunction.pageShow(this, link_str, "", 0, "");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Any String posted on the default EventBus triggers this reload, whatever its content.
	 */
	public void onEvent(String string) {
		// The cursor and flag are reset, so the response replaces the list.
		firstFlag = false;
		betId = null;
		getBet("next");// 数据加载
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
