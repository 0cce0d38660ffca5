/*
 * Shows the odds detail screen for one match as three tabbed panels (欧, 亚, 大小), each backed by its
 * own detail view and bean list. A caller uses the `show` overload that matches its list type,
 * which packs that list and the match fields into the Intent under fixed keys. `onInitParams`
 * reads them back and uses `tab_index` to choose which list field receives "data". `setupViews`
 * then runs `initview`, which wires the loading view, top bar and tabs and calls `setViewState` to
 * show one panel and hand it its list, `matchId`, `mIndex`, `matchTime` and `mHandler`. Messages
 * to `mHandler` store `oddsBid`, `oddsCompany` and `mIndex`, and `showDiloagViewClick` passes the
 * stored values to `MyOdddailog`, asking for login first when needed.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.score.bean.AsianBean;
import com.braravex.zqmf.activity.score.bean.EuropeBean;
import com.braravex.zqmf.activity.score.bean.SizeBean;
import com.braravex.zqmf.bean.eventbus.OddsBidCompanyEventBean;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.MyOdddailog;
import com.braravex.zqmf.views.TabsView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class AllOddsDetailActivity extends BasicActivity {
	private LoadingView loadingview;// 所有等待布局
	TabsView tabsview;
	private RelativeLayout rl_europe, rl_asian, rl_size;
	private EuropeOddsDetailView europeodds_view;
	private SizeOddsDetailView sizeodds_view;
	private AsianOddsDetailView asianodds_view;
	private CommonTopView topView;
    /**
     * Only the list matching the launch `tab_index` is replaced in `onInitParams`. The other two
     * keep these empty lists, so switching to their tabs hands those panels an empty list rather
     * than null.
     */
    private ArrayList<EuropeBean> dataList = new ArrayList<EuropeBean>();
    private ArrayList<AsianBean> dataList1 = new ArrayList<AsianBean>();
    private ArrayList<SizeBean> dataList2 = new ArrayList<SizeBean>();
	/**
	 * In `onInitParams`, 0 selects the European list, 1 the Asian list and any other value the
	 * size list. `setViewState` only shows a panel for 0, 1 or 2.
	 */
	private int tab_index;
	private String matchId, matchStatus;
	private long matchTime;// 比赛时间
	private TextView tvPercent;
	private MyOdddailog odddialogs;
	private boolean is_w_odds;
	/**
	 * Starts from the "index" extra and is overwritten by every message `mHandler` receives. Later
	 * `setViewState` calls pass the latest value to the panels.
	 */
	private int mIndex;
	/**
	 * Generic lists erase to the same `ArrayList` type, so the three overloads are told apart by
	 * parameter order instead. Callers of this one must pass `tab_index` 0, because `onInitParams`
	 * casts "data" according to `tab_index`.
	 */
	public static void show(Activity activity, ArrayList<EuropeBean> dataList,
			int tab_index, long matchtime, String matchId, String matchStatus,
			boolean is_w_odds, int index) {
		Intent intent = new Intent(activity, AllOddsDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", dataList);
		bundle.putInt("tab_index", tab_index);
		bundle.putLong("matchtime", matchtime);
		bundle.putString("matchId", matchId);
		bundle.putString("matchStatus", matchStatus);
		bundle.putBoolean("is_w_odds", is_w_odds);
		bundle.putInt("index", index);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	/**
	 * Asian variant: the list follows `tab_index`, and `tab_index` must be 1 for `onInitParams` to
	 * read "data" as `AsianBean`s.
	 */
	public static void show(Activity activity, int tab_index,
			ArrayList<AsianBean> dataList1, long matchtime, String matchId,
			String matchStatus, boolean is_w_odds, int index) {
		Intent intent = new Intent(activity, AllOddsDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", dataList1);
		bundle.putInt("tab_index", tab_index);
		bundle.putLong("matchtime", matchtime);
		bundle.putString("matchId", matchId);
		bundle.putString("matchStatus", matchStatus);
		bundle.putBoolean("is_w_odds", is_w_odds);
		bundle.putInt("index", index);

		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	/**
	 * Size variant: the list follows `matchtime`. `onInitParams` reads it for any `tab_index`
	 * other than 0 or 1, but only 2 makes `setViewState` show it.
	 */
	public static void show(Activity activity, int tab_index, long matchtime,
			ArrayList<SizeBean> dataList2, String matchId, String matchStatus,
			boolean is_w_odds, int index) {
		Intent intent = new Intent(activity, AllOddsDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", dataList2);
		bundle.putInt("tab_index", tab_index);
		bundle.putLong("matchtime", matchtime);
		bundle.putString("matchId", matchId);
		bundle.putString("matchStatus", matchStatus);
		bundle.putBoolean("is_w_odds", is_w_odds);
		bundle.putInt("index", index);

		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
	@Override
	protected void onInitParams(Bundle params) {
		// The cast is unchecked, so a list whose element type does not match `tab_index` is not
		// caught here. It only fails once the elements are read as the wrong bean.
		tab_index = params.getInt("tab_index");
		if (tab_index == 0) {
			dataList = (ArrayList<EuropeBean>) params
					.getSerializable("data");
		} else if (1 == tab_index) {
			dataList1 = (ArrayList<AsianBean>) params
					.getSerializable("data");
		} else {
			dataList2 = (ArrayList<SizeBean>) params.getSerializable("data");
		}
		matchTime = params.getLong("matchtime");
		matchId = params.getString("matchId");
		matchStatus = params.getString("matchStatus");
		is_w_odds = params.getBoolean("is_w_odds");
		mIndex = params.getInt("index");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.all_odds_detail_layout);
		initview();
	}

	public LoadingView getLoadingView() {
		return loadingview;
	}

	private void initview() {
		loadingview = (LoadingView) findViewById(R.id.loadingview);
		loadingview.setNoDataImageRes(R.drawable.ic_mf_nodata);
		loadingview.setNoDataText(R.string.magic_detail_no_data);
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {

			@Override
			public void onClick(View v) {
				// Retry from the loading view re-runs `setViewState` for the current tab, so that
				// tab's panel is given its data again.
				setViewState(tab_index);
			}
		});
		topView = (CommonTopView) findViewById(R.id.topview);
		topView.setAppTitle("指数详情");
		topView.setRightTextViewText("解读  ");
		topView.getRightTextView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Status "2" shows a tip instead of the dialog. A null, empty or any other status
				// opens the dialog.
				if(StrUtil.isNotEmpty(matchStatus)&&matchStatus.equals("2")){
					Tips.showTips(AllOddsDetailActivity.this,"比赛已经结束，不能发表解读");
				}else{
					showDiloagViewClick();
				}
			}
		});
		rl_europe = (RelativeLayout) findViewById(R.id.rl_europe);
		rl_asian = (RelativeLayout) findViewById(R.id.rl_asian);
		rl_size = (RelativeLayout) findViewById(R.id.rl_size);
		tvPercent = (TextView) findViewById(R.id.percent);
		europeodds_view = (EuropeOddsDetailView) findViewById(R.id.europeodds_view);
		asianodds_view = (AsianOddsDetailView) findViewById(R.id.asianodds_view);
		sizeodds_view = (SizeOddsDetailView) findViewById(R.id.sizeodds_view);
		intTabsView();
		// 默认显示tab_index对应的item数据
		setViewState(tab_index);
		// When launched with `is_w_odds`, the dialog opens right after the first panel is set up.
		// Until `mHandler` has received a message, `oddsBid` and `oddsCompany` are still "".
		if (is_w_odds) {
			showDiloagViewClick();
		}
	}

	// 初始化tab栏
	private void intTabsView() {
		tabsview = (TabsView) findViewById(R.id.tabv_child_view);
		tabsview.setTitles(initTitles(), false, R.color.odds_tabs_lins_text,
				R.color.odds_tabs_lins_text, R.color.odds_tab_unselect);
		tabsview.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {

			@Override
			public void onClick(int tabindex) {
				// The chosen tab is stored before switching, so a later retry from the loading
				// view reloads this tab rather than the launch tab.
				tab_index = tabindex;
				setViewState(tabindex);
			}

		});
	}

	// 跟据索引值设置相应的标签颜色以及显示相应的布局内容
	private void setViewState(int index) {
		// The header row and the detail view of the chosen index are shown and the other two
		// hidden. Any index outside 0–2 hides all six and loads no data.
		tabsview.setActionTab(index, R.color.odds_tabs_lins_text,
				R.color.odds_tab_unselect);
		rl_europe.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
		rl_asian.setVisibility(1 == index ? View.VISIBLE : View.GONE);
		rl_size.setVisibility(2 == index ? View.VISIBLE : View.GONE);
		europeodds_view.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
		asianodds_view.setVisibility(1 == index ? View.VISIBLE : View.GONE);
		sizeodds_view.setVisibility(2 == index ? View.VISIBLE : View.GONE);
		switch (index) {
		case 0:
			europeodds_view.setDataForView(this, dataList, matchId, mIndex,
					matchTime, mHandler);
			break;
		case 1:
			// The label follows the first Asian item's `getImmediate().getStronger()`: 1 sets
			// "主胜率", any other value sets "客胜率". A null or empty list leaves the label unchanged.
			if(dataList1!=null&&dataList1.size()>0){
				if(dataList1.get(0).getImmediate().getStronger()==1){
					tvPercent.setText("主胜率");
				}else{
					tvPercent.setText("客胜率");
				}
			}
			asianodds_view.setDataForView(this, dataList1, matchId, mIndex,
					matchTime, mHandler);
			break;
		case 2:
			sizeodds_view.setDataForView(this, dataList2, matchId, mIndex,
					matchTime, mHandler);
			break;
		}

	}

	// 初始化tab的标题

	private ArrayList<String> initTitles() {
		ArrayList<String> titles = new ArrayList<String>();
		titles.add("欧");
		titles.add("亚");
		titles.add("大小");
		return titles;
	}

	// 显示发表意见的窗口
	private void showDiloagViewClick() {
		// Without a login, the dialog opens only after `LoginActivity` reports success, and
		// `onFail` does nothing. `runOnUiThread` makes sure the dialog is built on the main thread
		// whichever thread calls `success`.
		if (!PersonSharePreference.isLogInState(this)) {// 未登录时先登录
			LoginActivity.show(this, new LoginActivity.LoginCallback() {

				@Override
				public void success() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							odddialogs = new MyOdddailog(AllOddsDetailActivity.this);
							odddialogs.showDialog(R.layout.odds_open_dialog,
									0, 0, matchId, "5", oddsBid, oddsCompany);
						}
					});
				}

				@Override
				public void onFail() {
				}
			});
		} else {
			odddialogs = new MyOdddailog(this);
			odddialogs.showDialog(R.layout.odds_open_dialog, 0, 0, matchId, "5",
					oddsBid, oddsCompany);
		}
	}

	/**
	 * Overriding `dispatchMessage` handles every message sent here, whatever its `what`. Each one
	 * must carry an `OddsBidCompanyEventBean` in `obj`; its values become the ones the dialog is
	 * opened with.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			OddsBidCompanyEventBean bean = (OddsBidCompanyEventBean) msg.obj;
			oddsBid = bean.getOddsBid();
			oddsCompany = bean.getOddsCompany();
			mIndex=bean.getmIndex();

		}
	};
	/**
	 * Both start as "", and these values are what the dialog receives when it opens before any
	 * message has arrived.
	 */
	String oddsBid = "";
	String oddsCompany = "";

	@Override
	protected void onResume() {
		super.onResume();
		// The page start and end calls are paired in `onResume` and `onPause` under the class's
		// simple name, so each visible period is logged as one page view.
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
