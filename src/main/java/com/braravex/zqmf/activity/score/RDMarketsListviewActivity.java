/*
 * Shows one leaderboard as a paged list, and the board's template_id decides the adapter, the
 * endpoint, how the reply is parsed and which tabs appear. show() packs the title, ot_type and
 * board into extras, onInitParams reads them back, and setupViews wires the views before loading
 * page 1 through getTask("down"). Tabs, pull-to-refresh, the retry view and filter events all
 * reset pageNO and call getTask again; success() fills type1listBeans or boxBeans and pushes them
 * to an adapter. EventBus events then patch the last-clicked row or the box with a matching id in
 * place. When page 1 is empty but the reply carries a url, an embedded WebView loads that url
 * instead.
 */
package com.braravex.zqmf.activity.score;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.MyWebViewActivity;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.adapter.MyMarketRecommAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean.BoxBean;
import com.braravex.zqmf.activity.market.bean.ScoreDetailBean;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.mine.SendMesBoxStep2Activity;
import com.braravex.zqmf.activity.score.adapter.RDFreeboxAdapter;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean.Leader_boardBean;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean.ListBean;
import com.braravex.zqmf.activity.score.bean.RDmarketsListBean;
import com.braravex.zqmf.bean.NewBoxSelectBean;
import com.braravex.zqmf.bean.eventbus.BoxMesFreBuyEventBean;
import com.braravex.zqmf.bean.eventbus.BoxMesFreEventBean;
import com.braravex.zqmf.bean.eventbus.BoxMesReadEventBean;
import com.braravex.zqmf.bean.eventbus.NewBoxSelectEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.LoadingView.LoadingClickListener;
import com.braravex.zqmf.views.TabsView;
import com.braravex.zqmf.views.TabsView.TabsViewOnClickLinstener;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Needed because init() turns on JavaScript for the embedded WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
public class RDMarketsListviewActivity extends BasicActivity {
	private String Titlename;
	private Leader_boardBean boardBean;
	/**
	 * Index of the selected tab (the tab listener sets 0, 1 or 2), sent to the server as ot_type;
	 * for template 6 getTask maps it to 1 or 2 first.
	 */
	private int ot_type;
	private TabsView tabsview_jy;
	private PullToRefreshListView listview;
	private RDFreeboxAdapter type1adapter;
	private MyMarketRecommAdapter type2adapter;
	private CommonTopView topview;
	/**
	 * Cleared when a later page comes back empty or when the web page replaces the list; while
	 * false, pull-up stops advancing pageNO.
	 */
	private boolean isCanLoading = true;
	/**
	 * One-based page sent as "page"; every refresh path puts it back to 1 before calling
	 * getTask("down").
	 */
	private int pageNO = 1;
	private int lastVisibleIndex = 0;
	private int visibleItemCount = 0;
	private LoadingView loadingview;
	private AdvertView adv_view;
	private ClutterFunction cfc;
	private NewBoxSelectEventBean evbent;
	/**
	 * Time of the last accepted or rejected item tap, used by Tools.LongSpace to drop rapid repeat
	 * taps.
	 */
	private long last_time = 0;

	/**
	 * Holds the three per-tab box filters that getTask reads for template 0; this activity resets
	 * them in onCreate and nulls them in onDestroy.
	 */
	private AppMain app = AppMain.getApp();

	/**
	 * Stays empty until a reply carries a non-empty rule url; a later reply with an empty one
	 * keeps the previous value.
	 */
	private String rule_url = "";
	/**
	 * Row last tapped in a template 1, 4, 5 or 6 list; BoxMesReadEventBean marks it read when no
	 * box row has been tapped.
	 */
	ListBean listBean = null;

	/**
	 * Entry point: the keys used here must match the ones onInitParams reads, and boardBean
	 * travels as a Serializable extra.
	 */
	public static void show(final Activity activity, final String Titlename, final int ot_type, final RDmarketsIndexBean.Leader_boardBean boardBean) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity, RDMarketsListviewActivity.class);
		bundle.putInt("ot_type", ot_type);
		bundle.putString("Titlename", Titlename);
		bundle.putSerializable("boardBean", boardBean);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}


	/**
	 * Every filter starts with all flags true and an empty league id, which getTask turns into no
	 * free, no_reason or league_id field in the request.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app.setYp_box_sleBean(new NewBoxSelectBean(true, true, "", true, true));
		app.setJc_box_sleBean(new NewBoxSelectBean(true, true, "", true, true));
		app.setDxq_box_sleBean(new NewBoxSelectBean(true, true, "", true, true));
		cfc = new ClutterFunction(this);
		// Registration lets the onEvent methods below receive events; onDestroy must unregister,
		// or the bus keeps calling a finished activity.
		EventBus.getDefault().register(this);
	}

	/**
	 * 监听 NewBoxSelectEventBean
	 *
	 */
	public void onEvent(NewBoxSelectEventBean evbent) {
		// Only the box template (0) sends filter fields, so other boards ignore filter changes;
		// the reload starts again from page 1.
		if (boardBean.getTemplate_id() == 0) {
			this.evbent = evbent;
			pageNO = 1;
			listview.setSelection(0);
			isCanLoading = true;
			getTask("down");
		}
	}

	@Override
	protected void onInitParams(Bundle params) {
		ot_type = params.getInt("ot_type");
		Titlename = params.getString("Titlename");
		// Every later method calls boardBean.getTemplate_id(), so this extra must be present.
		boardBean = (Leader_boardBean) params.getSerializable("boardBean");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.recommended_markets_listview);
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle(Titlename);
		type1adapter = new RDFreeboxAdapter(this);
		type2adapter = new MyMarketRecommAdapter(this);
		// Hidden by the layout until an empty first page arrives with a url, at which point
		// success() shows it and loads that url.
		web_myview = (WebView) findViewById(R.id.web_myview);
		listview = (PullToRefreshListView) findViewById(R.id.lv_pull_listview);
		initAdvertising();
		// The right text opens rule_url, but its click listener is attached only after a
		// successful reply.
		topview.setRightTextImg("  ", R.drawable.account_detail_explain);
		loadingview = (LoadingView) findViewById(R.id.loadingview);
		loadingview.setOnClick(new LoadingClickListener() {
			@Override
			public void onClick(View v) {
				pageNO = 1;
				listview.setSelection(0);
				isCanLoading = true;
				getTask("down");
			}
		});
		// Templates 0 and 2 show boxes through type2adapter, and 1 and 3–6 show ranked users
		// through type1adapter; only template 0 gets the filter button, which opens
		// RDMScreenActivity for the current tab.
		if (boardBean.getTemplate_id() == 0) {
			topview.setImageRigthRes(R.drawable.saixuan);
			topview.getIv_right_menu().setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					RDMScreenActivity.show(RDMarketsListviewActivity.this, ot_type);
				}
			});
			listview.setAdapter(type2adapter);
		} else if (boardBean.getTemplate_id() == 2) {
			listview.setAdapter(type2adapter);
		} else if (boardBean.getTemplate_id() == 1 || boardBean.getTemplate_id() == 3 || boardBean.getTemplate_id() == 4 || boardBean.getTemplate_id() == 5 || boardBean.getTemplate_id() == 6) {
			listview.setAdapter(type1adapter);
		}
		tabsview_jy = (TabsView) findViewById(R.id.tabsviews_jy);
		// The first load runs before the tab listener is attached; the tabs' titles are filled in
		// from the reply.
		getTask("down");
		tabsview_jy.setTabsOnClickLinstener(new TabsViewOnClickLinstener() {

			@Override
			public void onClick(int pos) {
				// The waiting tip is hidden in success()'s finally block or in fail().
				Tips.showWaitingTips(RDMarketsListviewActivity.this);
				// All three cases differ only in the ot_type they select; each drops back to page
				// 1 and hides the loading view before reloading.
				switch (pos) {
				case 0:
					ot_type = 0;
					pageNO = 1;
					listview.setSelection(0);
					isCanLoading = true;
					loadingview.setVisibility(View.GONE);
					getTask("down");
					break;
				case 1:
					ot_type = 1;
					listview.setSelection(0);
					isCanLoading = true;
					pageNO = 1;
					loadingview.setVisibility(View.GONE);
					getTask("down");
					break;
				case 2:
					ot_type = 2;
					listview.setSelection(0);
					isCanLoading = true;
					pageNO = 1;
					loadingview.setVisibility(View.GONE);
					getTask("down");
					break;
				}
			}
		});

		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageNO = 1;
				listview.setSelection(0);
				getTask("down");
				isCanLoading = true;
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// When isCanLoading is false the same page number is requested again, and as an
				// "up" call it does not clear the lists.
				if (isCanLoading) {
					pageNO++;
				}
				getTask("up");
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> arg0, View arg1, final int arg2, long arg3) {
				Logger.i("-------template_id------->" + boardBean.getTemplate_id() + "-----arg2---->" + arg2);
				if (boardBean.getTemplate_id() == 0 || boardBean.getTemplate_id() == 2) {
					// List positions are one ahead of the backing lists, so position 1 maps to
					// index 0.
					boxBean = boxBeans.get(arg2-1);
					Logger.i("------onItem---->"+boxBean);
				} else {
					if (boardBean.getTemplate_id() == 1 || boardBean.getTemplate_id() == 4||boardBean.getTemplate_id() == 5|| boardBean.getTemplate_id() == 6) {
						listBean = type1listBeans.get(arg2-1);
					}
				}
				// The tapped row is recorded before this check, so a rejected tap still changes
				// which row later read or count events update; each tap also restarts the
				// interval.
				if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
					last_time = System.currentTimeMillis();
				} else {
					last_time = System.currentTimeMillis();
					return;
				}
				if (boardBean.getTemplate_id() == 1 || boardBean.getTemplate_id() == 4||boardBean.getTemplate_id() == 5 || boardBean.getTemplate_id() == 6) {
					if (listBean != null) {
						if (boardBean.getTemplate_id() != 6) {
							PersonalHomePageActivity3.show(RDMarketsListviewActivity.this, listBean.getUser_id(), "" + ot_type, 0);
						} else {
							// Template 6 has two tabs, and ot_type + 1 sends 1 for tab 0 and 2 for
							// tab 1, the same values getTask sends for that template.
							PersonalHomePageActivity3.show(RDMarketsListviewActivity.this, listBean.getUser_id(), "" + (ot_type + 1), 0);
						}
					}
				} else if (boardBean.getTemplate_id() == 0 || boardBean.getTemplate_id() == 2) {
					// A type "4" box whose pre_box_status is "1" goes to SendMesBoxStep2Activity;
					// other boxes go through BoxItemClickListener. Math.ceil(arg2 * 0.1) groups
					// rows in tens, e.g. positions 1 to 10 give 1 and position 11 gives 2.
					if (!TextUtils.isEmpty(boxBean.getBox_types()) && boxBean.getBox_types().equals("4") && boxBean.getPre_box_status().equals("1")) {
						SendMesBoxStep2Activity.show(RDMarketsListviewActivity.this, (int) Math.ceil(arg2 * 0.1), boxBean.getMatch_id(), boxBean.getBox_id(), StrUtil.toInt(boxBean.getMoney()), boxBean.getBox_type(), 1);
					} else {
						new BoxItemClickListener(boxBean, (int) Math.ceil(arg2 * 0.1), RDMarketsListviewActivity.this).checkItem();
					}

				}
			}
		});
	}

	/**
	 * Builds the request body from user_id, ot_type, page and lb_id, plus os=2 for every template
	 * but 0. Template 0 posts to LB_lATEST_BOX with optional filter fields, and templates 1–6 post
	 * to LB_DATA. A failure while filling the JSON is only printed, so a partly filled body can
	 * still be sent.
	 */
	private void getTask(final String up_down) {

		final JSONObject object = new JSONObject();
		try {
			object.put("user_id", PersonSharePreference.getUserLogInId());
			if (boardBean.getTemplate_id() == 6) {
				if (ot_type == 0) {
					object.put("ot_type", 1);
				} else {
					object.put("ot_type", 2);
				}
			} else {
				object.put("ot_type", ot_type);
			}
			object.put("page", pageNO);
			object.put("lb_id", boardBean.getLb_id());
            if (boardBean.getTemplate_id() != 0) {
			object.put("os", 2);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
		// -1 and an empty league id mean "no filter"; only values of 0 or more and non-empty ids
		// reach the request.
		int free = -1;
		int noReason = -1;
		String leagueId = "";
		VolleyTask handTask = null;
		if (boardBean.getTemplate_id() == 1 || boardBean.getTemplate_id() == 2 || boardBean.getTemplate_id() == 3 || boardBean.getTemplate_id() == 4 ||boardBean.getTemplate_id() == 5 || boardBean.getTemplate_id() == 6) {
			handTask = new VolleyTask(this, AppIntefaceUrlConfig.LB_DATA);
		} else if (boardBean.getTemplate_id() == 0) {
			try {
				NewBoxSelectBean boxSleBean;
				// Tab 1 reads the yp filter, tab 2 the dxq filter, and any other value the jc
				// filter.
				if (ot_type == 1) {
					boxSleBean = app.getYp_box_sleBean();
				} else if (ot_type == 2) {
					boxSleBean = app.getDxq_box_sleBean();
				} else {
					boxSleBean = app.getJc_box_sleBean();
				}
				if (boxSleBean != null) {
					// Both free and charge give -1 (omitted), only free gives 0, and only charge
					// gives 1; neither set leaves -1. The reason flags map the same way onto
					// noReason.
					if (boxSleBean.isFree() && boxSleBean.isCharge()) {
						free = -1;
					} else if (boxSleBean.isFree() && !boxSleBean.isCharge()) {
						free = 0;
					}
					if (!boxSleBean.isFree() && boxSleBean.isCharge()) {
						free = 1;
					}
					leagueId = boxSleBean.getLeague_id();
					if (boxSleBean.is_reason() && boxSleBean.isNo_reason()) {
						noReason = -1;
					} else if (boxSleBean.is_reason()) {
						noReason = 0;
					}
					if (!boxSleBean.is_reason() && boxSleBean.isNo_reason()) {
						noReason = 1;
					}
				}
				if (free >= 0) {
					object.put("free", free);
				}
				if (!TextUtils.isEmpty(leagueId)) {
					object.put("league_id", leagueId);
				}
				if (noReason >= 0) {
					object.put("no_reason", noReason);
				}
				handTask = new VolleyTask(this, AppIntefaceUrlConfig.LB_lATEST_BOX);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		handTask.initPOST(object, true, new DataTaskListener() {
			@Override
			public void success(String msg) {
				try {
					// A "down" reply replaces both lists, while an "up" reply appends to them.
					if ("down".equals(up_down)) {
						type1listBeans.clear();
						boxBeans.clear();
					}

					listview.setVisibility(View.VISIBLE);
					ObjectMapper mapper = new ObjectMapper();
					loadingview.setVisibility(View.GONE);
					// Box boards (template 0) reply as ScoreDetailBean, and every other template
					// replies as RDmarketsListBean.
					if (boardBean.getTemplate_id() != 0) {
						final RDmarketsListBean entity = mapper.readValue(msg, RDmarketsListBean.class);
						if (!TextUtils.isEmpty(entity.getData().getData().getRule_url())) {
							rule_url = entity.getData().getData().getRule_url();
						}
						// Only msg_code "9004" updates the list; other codes skip straight to
						// rebuilding the tabs.
						if ("9004".equals(entity.getMsg_code())) {
						// An empty later page means the end was reached, so paging stops and the
						// "no more data" tip shows.
						if (entity.getData().getData().getList().size() < 1 && pageNO != 1) {
							Tips.showTips(RDMarketsListviewActivity.this, R.string.common_nomore_data);
							isCanLoading = false;
							listview.onRefreshComplete();
						}
						// An empty first page shows the reply's url in the WebView and stops
						// paging; without a url the no-data view appears instead.
						if (entity.getData().getData().getList().size() < 1 && pageNO == 1) {
							if (!TextUtils.isEmpty(entity.getData().getData().getUrl())) {
								web_myview.setVisibility(View.VISIBLE);
								isCanLoading = false;
								url = entity.getData().getData().getUrl();
								init();
								initProgressbar();
								initData();
							} else {
								loadingview.showNoData();
							}
						} else {
							tabsview_jy.setVisibility(View.VISIBLE);
						}
						listview.onRefreshComplete();
						// The reply's template id, not boardBean's, picks the adapter mode: 1, 3
						// and 4 pass themselves, 5 passes 0, and 6 passes 1.
						if (entity.getData().getTemplate_id() == 1) {
							type1listBeans.addAll(entity.getData().getData().getList());
							type1adapter.setList(type1listBeans, 1, ot_type);
						} else if (entity.getData().getTemplate_id() == 3) {
							type1listBeans.addAll(entity.getData().getData().getList());
							type1adapter.setList(type1listBeans, 3, ot_type);
						} else if (entity.getData().getTemplate_id() == 4) {
							type1listBeans.addAll(entity.getData().getData().getList());
							type1adapter.setList(type1listBeans, 4, ot_type);
						} else if (entity.getData().getTemplate_id() == 5) {
							type1listBeans.addAll(entity.getData().getData().getList());
							type1adapter.setList(type1listBeans, 0, ot_type);
						}else if (entity.getData().getTemplate_id() == 6) {
							type1listBeans.addAll(entity.getData().getData().getList());
							type1adapter.setList(type1listBeans, 1, ot_type);
						} else {
							// Template 2 rows arrive as ListBean, so each field is copied into a
							// BoxBean for type2adapter, with the count fields converted through
							// StrUtil.toInt.
							if (entity.getData().getTemplate_id() == 2) {
								final ArrayList<BoxBean> boxBeansT = new ArrayList<BoxBean>();
								for (int i = 0; i < entity.getData().getData().getList().size(); i++) {
									BoxBean boxBean = new BoxBean();
									boxBean.setBox_id(entity.getData().getData().getList().get(i).getBox_id());
									boxBean.setUser_id(entity.getData().getData().getList().get(i).getUser_id());
									boxBean.setNick_name(entity.getData().getData().getList().get(i).getNick_name());
									boxBean.setMatch_id(entity.getData().getData().getList().get(i).getMatch_id());
									boxBean.setCreate_time(entity.getData().getData().getList().get(i).getCreate_time());
									boxBean.setMoney(entity.getData().getData().getList().get(i).getMoney());
									boxBean.setJc_match_id(entity.getData().getData().getList().get(i).getJc_match_id());
									boxBean.setOt(entity.getData().getData().getList().get(i).getOt());
									boxBean.setOdds(entity.getData().getData().getList().get(i).getOdds());
									boxBean.setBox_type(entity.getData().getData().getList().get(i).getBox_type());
									boxBean.setGamble_type(entity.getData().getData().getList().get(i).getGamble_type());
									boxBean.setResult(entity.getData().getData().getList().get(i).getResult());
									boxBean.setKeyword(entity.getData().getData().getList().get(i).getKeyword());

									boxBean.setLeague_name(entity.getData().getData().getList().get(i).getLeague_name());
									boxBean.setMatch_time(entity.getData().getData().getList().get(i).getMatch_time());
									boxBean.setHome_name(entity.getData().getData().getList().get(i).getHome_name());
									boxBean.setAway_name(entity.getData().getData().getList().get(i).getAway_name());
									boxBean.setMatch_score(entity.getData().getData().getList().get(i).getMatch_score());
									boxBean.setMatch_status(entity.getData().getData().getList().get(i).getMatch_status());
									boxBean.setJc_weekday(entity.getData().getData().getList().get(i).getJc_weekday());

									boxBean.setTop_num(StrUtil.toInt(entity.getData().getData().getList().get(i).getTop_num()));
									boxBean.setStep_num(StrUtil.toInt(entity.getData().getData().getList().get(i).getStep_num()));
									boxBean.setIs_screen(entity.getData().getData().getList().get(i).getIs_screen());
									boxBean.setZhanji(entity.getData().getData().getList().get(i).getZhanji());
									boxBean.setNo_reason(StrUtil.toInt(entity.getData().getData().getList().get(i).getNo_reason()));
									boxBean.setUser_item(entity.getData().getData().getList().get(i).getUser_item());
									boxBean.setBox_types(entity.getData().getData().getList().get(i).getBox_types());
									boxBean.setPre_box_status(entity.getData().getData().getList().get(i).getPre_box_status());
									boxBean.setBox_white(StrUtil.toInt(entity.getData().getData().getList().get(i).getBox_white()));
									boxBean.setIs_official(entity.getData().getData().getList().get(i).getIs_official());
									boxBean.setMgr_user_member(entity.getData().getData().getList().get(i).getMgr_user_member());
									boxBean.setMgr_super(entity.getData().getData().getList().get(i).getMgr_super());
									boxBeansT.add(boxBean);
								}
								// The built boxes and the id string derived from them go through
								// ClutterFunction, and its result is appended to boxBeans; the
								// local type1listBeans hides the field of the same name.
								String match_ids = cfc.getBoxIds(boxBeansT);
								ArrayList<BoxBean> type1listBeans = cfc.getBoxListBean(match_ids, boxBeansT);
								boxBeans.addAll(type1listBeans);
								type2adapter.setList(boxBeans, 0);
							}
						}
						}
						// Tabs are rebuilt on every reply: two titles from preferences for
						// template 6, none for templates 4 and 5 (which hides the tabs), and three
						// for the rest.
						titles.clear();
						if (boardBean.getTemplate_id() == 6) {
							titles.add(PersonSharePreference.getStringMes(PersonSharePreference.rang_fen));
							titles.add(PersonSharePreference.getStringMes(PersonSharePreference.dx_fen));
							tabsview_jy.setVisibility(View.VISIBLE);
						} else if (boardBean.getTemplate_id() != 4 && boardBean.getTemplate_id() != 5) {
							titles.add(getJc());
							titles.add(getYp());
							titles.add(getDxq());
							tabsview_jy.setVisibility(View.VISIBLE);
						}
						if (titles == null || titles.size() <= 0) {
							tabsview_jy.setVisibility(View.GONE);
						}
						// Four density-independent pixels converted to pixels, e.g. a density of
						// 2.0 gives 8 px.
						int pxPadding = (int) (DeviceUtil.getScreenDensity() * 4);
						tabsview_jy.setTitles(titles, false, R.color.yellow, R.color.yellow, R.color.white, pxPadding);
						// Highlights the tab that matches the current ot_type.
						tabsview_jy.setActionTab(ot_type, R.color.yellow, R.color.white);
					} else {

						final ScoreDetailBean entity = mapper.readValue(msg, ScoreDetailBean.class);
						if (!TextUtils.isEmpty(entity.getRule_url())) {
							rule_url = entity.getRule_url();
						}
						if ("9004".equals(entity.getMsg_code())) {
							// Unlike the other templates, an empty first page here only shows the
							// no-data view; there is no web fallback.
							if (entity.getData().size() <1 && pageNO == 1) {
								loadingview.showNoData();
							}
							if (entity.getData().size() < 1 && pageNO != 1) {
								Tips.showTips(RDMarketsListviewActivity.this, R.string.common_nomore_data);
								isCanLoading = false;
								listview.onRefreshComplete();
							}
							listview.onRefreshComplete();
							titles.clear();
							titles.add(getJc());
							titles.add(getYp());
							titles.add(getDxq());
							tabsview_jy.setVisibility(View.VISIBLE);
							int pxPadding = (int) (DeviceUtil.getScreenDensity() * 4);
							tabsview_jy.setTitles(titles, false, R.color.yellow, R.color.yellow, R.color.white, pxPadding);
							tabsview_jy.setActionTab(ot_type, R.color.yellow, R.color.white);
							// Same ClutterFunction step as template 2, applied to the boxes the
							// reply already holds.
							ArrayList<BoxBean> type1listBeans = cfc.getBoxListBean(cfc.getBoxIds(entity.getData()), entity.getData());
							boxBeans.addAll(type1listBeans);
							type2adapter.setList(boxBeans, 0);
						}
					}
						// The listener is set again on each successful reply and reads rule_url at
						// click time, so it opens the latest rule page.
						topview.getRightTextView().setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								MyWebViewActivity.show(RDMarketsListviewActivity.this, rule_url, Titlename + "规则说明");
							}
						});

				} catch (Exception e) {

					// A parse or shape error ends the pull animation and switches the loading view
					// to its failure state.
					e.printStackTrace();
					listview.onRefreshComplete();
					loadingview.loadingFail();
				} finally {
					// Runs on both paths so the tip shown by a tab click never stays on screen.
					Tips.hiddenWaitingTips(RDMarketsListviewActivity.this);
				}
			}

			@Override
			public void fail(final VolleyTaskError error) {
				error.printStackTrace();
				loadingview.loadingFail();
				Tips.hiddenWaitingTips(RDMarketsListviewActivity.this);
				listview.onRefreshComplete();
			}
		});
	}

	/**
	 * Backing list for box rows (templates 0 and 2); events find and patch entries here by box id.
	 */
	private ArrayList<BoxBean> boxBeans = new ArrayList<BoxBean>();
	/**
	 * Box row last tapped; the count and read events change this object in place.
	 */
	BoxBean boxBean = null;
	ArrayList<ListBean> type1listBeans = new ArrayList<>();
	ArrayList<String> titles = new ArrayList<String>();
	private ProgressDialog dialog;
	private WebView web_myview;
	private String url;
	/**
	 * Updates the top and step counts of the last tapped box only when both keys are present and
	 * non-null, then refreshes the adapter.
	 */
	public void onEvent(org.json.JSONObject bean) {
		if (bean != null && !bean.isNull("top_nums") && !bean.isNull("step_nums")) {
			try {
				boxBean.setTop_num(StrUtil.toInt(bean.getString("top_nums")));
				boxBean.setStep_num(StrUtil.toInt(bean.getString("step_nums")));
				type2adapter.setList(boxBeans, 0);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The box row wins when both kinds of row have been tapped, because it is checked first.
	 */
	public void onEvent(BoxMesReadEventBean bean) {
		try {
			if (boxBean != null) {
				boxBean.setIs_read(true);
				type2adapter.notifyDataSetChanged();
			} else if (listBean != null) {
				listBean.setIs_read(true);
				type1adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For each box whose id matches, pre_box_status becomes "0", no_reason becomes 0 when reason
	 * text is present and 1 otherwise, and box_type becomes 1 when either jc list has more than
	 * one entry.
	 */
	public void onEvent(final BoxMesFreEventBean bean) {
		if (bean != null) {
			try {
				for (BoxBean boxBean : boxBeans) {
					if (boxBean.getBox_id().equals(bean.getBox_id())) {
						boxBean.setPre_box_status("0");
						if (!TextUtils.isEmpty(bean.getGeneral_reason()) && bean.getGeneral_reason().length() > 0) {
							boxBean.setNo_reason(0);
						} else {
							boxBean.setNo_reason(1);
						}
						if (bean.getJc().size() > 1 || bean.getJc_rq().size() > 1) {
							boxBean.setBox_type(1);
						}
					}
				}
				type2adapter.setList(boxBeans, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void onEvent(final BoxMesFreBuyEventBean bean) {
		if (bean != null) {
			try {
				for (BoxBean boxBean : boxBeans) {
					// Boxes with an empty id are skipped, so only real ids can match the purchase
					// event.
					if (!TextUtils.isEmpty(boxBean.getBox_id()) && boxBean.getBox_id().equals(bean.getBox_id())) {
						boxBean.setPre_box_status("3");
					}
				}
				type2adapter.setList(boxBeans, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the filters set in onCreate so the next board opened starts unfiltered.
		EventBus.getDefault().unregister(this);
		app.setYp_box_sleBean(null);
		app.setJc_box_sleBean(null);
		app.setDxq_box_sleBean(null);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * The dialog is dismissed by the chrome client once the page reaches 100 percent progress, if
	 * it is showing.
	 */
	private void initProgressbar() {
		dialog = new ProgressDialog(this);
		dialog.setMessage("加载中...");
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().clearFlags(6);
	}

	/**
	 * Prepares the WebView for the url fallback: JavaScript and zoom, in-view redirects, DOM and
	 * database storage, and an app cache under the files directory in "webcache".
	 */
	private void init() {
		web_myview = (WebView) findViewById(R.id.web_myview);
		WebSettings settings = web_myview.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);

		web_myview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (newProgress == 100) {
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			}
		});

		web_myview.setWebViewClient(new WebViewClient() {
			// 重写此方法进行接收重定向
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading redirects in this same view keeps them in its history, which lets
				// onKeyDown step back through them.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

			}
		});

		// 提高渲染优先级
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// 开启 DOM storage 和 database storage API 功能
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		// 配置缓存保存的路径
		String cacheDirPath = getFilesDir().getAbsolutePath() + "/webcache";
		Logger.i("cacheDirPath=" + cacheDirPath);

		settings.setDatabasePath(cacheDirPath);
		// 设置应用缓存
		settings.setAppCachePath(cacheDirPath);
		settings.setAppCacheEnabled(true);
		// 缩放比例
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
	}

	/**
	 * The first load uses LOAD_DEFAULT from init(); LOAD_NO_CACHE is set afterwards, so it applies
	 * only to later loads.
	 */
	private void initData() {
		web_myview.loadUrl(url);
		web_myview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the WebView's history and closes the activity only when there
		// is nothing left to go back to.
		if (keyCode == KeyEvent.KEYCODE_BACK && web_myview.canGoBack()) {
			// 返回键退回
			web_myview.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initAdvertising() {
		adv_view = (AdvertView) findViewById(R.id.adv_view);
		// The banner loads unless the preference returns "0", using a key suffix built from this
		// board's lb_id.
		if (!"0".equals(PersonSharePreference.getAndroidShow())) {
			adv_view.setImageUrl(this, 18, 7, "_" + boardBean.getLb_id());
		}
	}
}
