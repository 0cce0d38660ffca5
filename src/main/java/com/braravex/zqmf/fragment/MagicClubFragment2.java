/*
 * Shows the magic-cube match list as pages fetched by POST from the MAGIC_INDEX endpoint, filtered
 * by a date string and the ct/lg filter strings. onCreateView resets paging state through initview
 * and requests page 1. Scrolling to the last row, the previous/next-day buttons and an EventBus
 * SelectMagicEventBean each call getDataTask again. The fields list, pageNO, isCanLoading,
 * isFirstLoading and isScrollToFirst are shared between these callers and the network callback.
 * The lifecycle methods add up visit counts and seconds spent on the page in PersonSharePreference
 * and report page start and end to MobclickAgent.
 */
package com.braravex.zqmf.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.magic.MagicFilterActivity;
import com.braravex.zqmf.activity.magic.MagicScreenShowActivity;
import com.braravex.zqmf.activity.score.bean.AppNotice;
import com.braravex.zqmf.adapter.MagicClubAdapter;
import com.braravex.zqmf.bean.MagicIndexBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.SimpleBean;
import com.braravex.zqmf.bean.eventbus.SelectMagicEventBean;
import com.braravex.zqmf.branch.app.AppMain;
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
import com.braravex.zqmf.config.EnumType;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CommonTopView2;
import com.braravex.zqmf.views.LoadingView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 魔方
 */
public class MagicClubFragment2 extends Fragment implements View.OnClickListener {
	/**
	 * The inflated root is kept across onCreateView calls and reused instead of being inflated
	 * again.
	 */
	private View view;
	private CommonTopView2 topview;
	private AdvertView adv_view;
	/**
	 * Static, so every instance shares it; onResume resets it to -1, and the item click only logs
	 * it.
	 */
	public  static int markCurrentClick=-1;
	private RelativeLayout rl_xinshou,rl_xinshou_bottom;
	public MagicClubAdapter adapter;
	private ListView listview;
	private TextView upPageText;
	private TextView timeText;
	private TextView nextPageText;
	private TextView emptyText;

	/**
	 * Time of the last item tap in milliseconds, compared with Tools.LongSpace to ignore taps that
	 * come too close together.
	 */
	private long last_time = 0;
	private ArrayList<ScoreBean.guanggaoBean> guanggaoBeans = new ArrayList<ScoreBean.guanggaoBean>();
	// 当前页码
	private int pageNO = 1;
	/**
	 * Index of the last row on screen, updated in onScroll and compared with the adapter's last
	 * index when scrolling stops.
	 */
	private int lastVisibleIndex = 0;
	private int visibleItemCount = 0;

	private ImageView im_teamleft;
	private LoadingView loadingview;
	private String datetime = ""; // 当前请求的是那天的数据
	/**
	 * Day entries read from the page-1 "head"; loadingData takes entry 0 or 1 and uses its value
	 * as the next datetime.
	 */
	private ArrayList<SimpleBean> titleList = new ArrayList<SimpleBean>();
	// 推荐列表
	private ArrayList<MagicIndexBean> list= new ArrayList<MagicIndexBean>();
	// 标记是否可以分页下载数据
	private boolean isCanLoading = true;
	// 标记当前是否为首次加载数据请求
	private boolean isFirstLoading = true;
	// 是否需要滑动到第一行的位置
	private boolean isScrollToFirst = false;
	/**
	 * Filter values sent as "ct" and "lg"; onEvent copies them from AppMain and loadingData clears
	 * them.
	 */
	private String ctStr = "";
	private String lgStr = "";

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 注册event bus
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 布局只加载一次，之后复用
		if(view == null)
		{
			// Inflated with a null root, so the layout is not attached here; the fragment manager
			// attaches the returned view.
			view = inflater.inflate(R.layout.gift_main_fragment, null);
		}
		// A reused view may still hang under its previous container, and adding a view that
		// already has a parent throws IllegalStateException.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null)
		{
			parent.removeView(view);
		}
		// Runs on every view creation, so even a reused view clears its rows, builds a new adapter
		// and starts again from page 1.
		initview(view);
		getDataTask(1);
		return view;
	}

	private void initHeardView(View view) {
		topview = (CommonTopView2) view.findViewById(R.id.topview);
		topview.getAppTitle().setBackgroundResource(R.drawable.title_zuqiumofangx);
		topview.getLeftText().setVisibility(View.GONE);
		topview.getRightTextView().setVisibility(View.VISIBLE);
		
		// Channels listed in AppConfig.strs_not_voide_mes hide the left text; it is already hidden
		// just above, so both paths end with it GONE.
		String channel= StrUtil.getAppMetaData(getActivity(),"UMENG_CHANNEL");
		// 指定渠道隐藏左侧按钮
		if(StrUtil.contains(AppConfig.strs_not_voide_mes, channel))
		{
			topview.getLeftText().setVisibility(View.GONE);
		}
		
		topview.setRightTextImg("",R.drawable.saixuan);
		topview.setImageRigthRes(R.drawable.seting);
		// The filter screen opens with the date currently stored in AppMain.
		topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MagicFilterActivity.show(getActivity(),AppMain.getApp().getMagicDate());
			}
		});

		topview.getIv_right_menu().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				MagicScreenShowActivity.show(getActivity());

			}
		});
	}
	/**
	 * 初始化广告
	 * 
	 * @param view
	 */
	private void initAdvertising(View view){
		adv_view = (AdvertView)view.findViewById(R.id.adv_view);
		adv_view.setImageUrl(getActivity(),2,0);
		StrUtil.hideView(adv_view);
	}

	/**
	 * 初始化视图
	 * 
	 * @param view
	 */
	private void initview(View view) {
		initHeardView(view);
		initAdvertising(view);
		// Resets paging and list state before wiring the views, because getDataTask(1) follows
		// right after initview.
		pageNO = 1;
		titleList.clear();
		list.clear();
		isCanLoading = true;
		isFirstLoading = true;
		isScrollToFirst = false;
	
		listview = (ListView) view.findViewById(R.id.listview);

		adapter = new MagicClubAdapter(getActivity());
		listview.setAdapter(adapter);

		loadingview = (LoadingView) view.findViewById(R.id.loadingview);
		loadingview.setNoDataText(R.string.magic_nodata_tv);
		loadingview.setNoDataImageRes(R.drawable.ic_mf_nodata);
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {

			@Override
			public void onClick(View view) {
				pageNO = 1;
				getDataTask(pageNO);
			}
		});

		upPageText = (TextView) view.findViewById(R.id.up_page);
		upPageText.setOnClickListener(this);
		timeText = (TextView) view.findViewById(R.id.time_text);
		nextPageText = (TextView) view.findViewById(R.id.next_page);
		nextPageText.setOnClickListener(this);
		emptyText = (TextView) view.findViewById(R.id.empty_text);
		rl_xinshou_bottom=(RelativeLayout) view.findViewById(R.id.rl_xinshou_bottom);
		rl_xinshou_bottom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rl_xinshou_bottom.setVisibility(View.GONE);
				PersonSharePreference.savefirstmag(1);
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				// Whether or not the tap counts, last_time moves to now, so each tap is measured
				// against the one just before it.
				if(Tools.LongSpace(System.currentTimeMillis(),last_time)){
					last_time = System.currentTimeMillis();
					Logger.i("-------------post---->"+markCurrentClick + "--->" + position);

					// The tapped row position is used directly as an index into list.
					MagicIndexBean sb1 = list.get(position);
					Tools.analysisScore(getActivity(),getActivity().getResources().getString(R.string.home_magic),"",sb1.getMatch_time(),"",sb1.getLeague_name(),sb1.getGsm_match_id(),sb1.getHome_team_name()+"VS"+sb1.getAway_team_name());
					ScoreDetailActivity3.show(getActivity(),sb1.getGsm_id(),"1",sb1.getJc_match_id(),sb1.getHome_fav(),sb1.getAway_fav(),"1","",0,sb1.getIs_line_up());
				}else{
					last_time = System.currentTimeMillis();
				}

			}
		});
		// 设置滑动监听
		listview.setOnScrollListener(new AbsListView.OnScrollListener() {

			public void onScrollStateChanged(AbsListView view, int scrollState)
			{
				// With 20 rows lastItemIndex is 19; a load starts only when the scroll comes to
				// rest with row 19 as the last visible row.
				final int lastItemIndex = adapter.getCount() - 1;
				if (isCanLoading && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleIndex == lastItemIndex) {
					// Turned off until the response arrives: success sets it from whether rows
					// came back, and failure sets it back through restoreFailedPage.
					isCanLoading = false;
					pageNO++;
					getDataTask(pageNO);
				}
			}

			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				MagicClubFragment2.this.visibleItemCount = visibleItemCount;
				// For example, firstVisibleItem 15 with 5 rows visible gives lastVisibleIndex 19.
				lastVisibleIndex = firstVisibleItem + MagicClubFragment2.this.visibleItemCount - 1;
			}
		});
	
	}

	/**
	 * 请求魔方列表数据
	 * 
	 * @param pageNO
	 */
	private void getDataTask(final int pageNO) {
		// The first request shows no waiting tip; the LoadingView covers that case and
		// isFirstLoading is cleared on the first success.
		if(!isFirstLoading){
			// 加载数据。。
			Tips.showWaitingTips(getActivity());
		}
		
		JSONObject job = new JSONObject();
		try {
			//当page为1时服务器会组装特别的加载头head
			job.put("page", pageNO);
			job.put("datetime", datetime);

			job.put("ct", ctStr);
			job.put("lg", lgStr);
		} catch (Exception e) {
		}

		final VolleyTask task = new VolleyTask(getActivity(), AppIntefaceUrlConfig.MAGIC_INDEX);
		// Inside the callback, pageNO means the page this request asked for, because the final
		// parameter hides the field of the same name.
		task.initPOST(job, true, new DataTaskListener() {
			@Override
			public void success(String data) {
				ArrayList<ScoreBean> scoreBeans = new ArrayList<ScoreBean>();
				try {
					JSONObject json = new JSONObject(data);
					// Page 1 replaces the rows and reads the head. titleList is not cleared here,
					// so callers that change the date or filter clear it first.
					if(pageNO==1){
						list.clear();
						JSONObject head_json = new JSONObject(json.getString("head"));

						timeText.setText(head_json.getString("title"));
						JSONArray array = head_json.getJSONArray("match_day");
						for (int i = 0; i < array.length(); i++){
							// Each match_day item is a two-element array: index 0 becomes the key
							// and index 1 the value.
							JSONArray array1 = (JSONArray)array.get(i);
							SimpleBean simpleBean = new SimpleBean();
							simpleBean.setKey(array1.getString(0));
							simpleBean.setValue(array1.getString(1));
							titleList.add(simpleBean);
						}
					}

					ObjectMapper objectMapper = new ObjectMapper();
					ArrayList<MagicIndexBean> indexBeans = objectMapper.readValue(json.getString("data"),
							new TypeReference<ArrayList<MagicIndexBean>>() {
							});
					AppNotice appNotice = null;
					try {
						// The notice is optional. A parse error is only printed and does not fail
						// the page. A parsed notice is cached as its JSON string.
						if (!json.isNull("appNotice")) {
							appNotice = objectMapper.readValue(json.getString("appNotice"), AppNotice.class);
							// 序列化缓存
							if (appNotice != null) {
								PersonSharePreference.setAppNotice(objectMapper.writeValueAsString(appNotice));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (indexBeans.size() <= 0) {
						Tips.showTips(getActivity(), R.string.common_nomore_data);
					}
					// An empty page stops scroll paging until a caller sets isCanLoading back to
					// true.
					isCanLoading = indexBeans.size() > 0;

					// The first success only clears the flag; later ones hide the tip that
					// getDataTask showed. The finally block hides it again either way.
					if (isFirstLoading) {
						isFirstLoading = false;
					} else {
						Tips.hiddenWaitingTips(getActivity());
					}
					
					// The page's rows are passed through StrUtil.getMagicClubList only when a
					// notice came with the response. If that call throws, the rows stay as parsed.
					if (appNotice != null) {
						try {
							indexBeans = StrUtil.getMagicClubList(indexBeans);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					list.addAll(indexBeans);
					adapter.setData(list);

					// The no-data view is chosen by the total row count, not by this page, so an
					// empty page 3 keeps the earlier rows on screen.
					if (list.size() < 1) {
						loadingview.showNoData();
						emptyText.setVisibility(View.GONE);
					} else {

						loadingview.hiddenLoadingView();
						emptyText.setVisibility(View.GONE);
					}
					if(isScrollToFirst){
						isScrollToFirst = false;
						listview.setSelection(0);
					}
					// The bottom hint stays visible until it is tapped, which stores 1 through
					// savefirstmag.
					if(PersonSharePreference.firstmag()==0){
						rl_xinshou_bottom.setVisibility(View.VISIBLE);
					}else{
						rl_xinshou_bottom.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					// Any parse or view error rolls the page counter back so that scrolling can
					// retry the same page.
					Tips.showTips(getActivity(), "数据加载失败");
					restoreFailedPage(pageNO);
					loadingview.loadingFail();
				} finally {
					Tips.hiddenWaitingTips(getActivity());
				}

			}

			@Override
			public void fail(VolleyTaskError error) {
				// A network failure leaves list and titleList as they were. The LoadingView shows
				// the failure only when no rows are loaded.
				Tips.hiddenWaitingTips(getActivity());
				restoreFailedPage(pageNO);
				if (list.size() < 1) {
					loadingview.loadingFail();
				} else {
					Tips.showTips(getActivity(), "数据加载失败");
				}
			}
		});

	}
	/**
	 * Moves the counter back to the page before the failed one. For example, a failed page 3 sets
	 * pageNO to 2, so the next scroll to the bottom asks for 3 again. A failed page 1 leaves
	 * pageNO as it is.
	 */
	private void restoreFailedPage(int failedPage) {
		if (failedPage > 1) {
			pageNO = failedPage - 1;
		}
		isCanLoading = true;
	}
	private long pageStartTime =0;
	private int pageTime =0;

	@Override
	public void onResume() {
		super.onResume();
		// Starts the timer that onPause and onHiddenChanged turn into seconds, and counts one more
		// visit.
		pageStartTime=System.currentTimeMillis();
		PersonSharePreference.savePageCacheCount(EnumType.PAGE_TYPE.MAGIC,PersonSharePreference.getPageCacheCount(EnumType.PAGE_TYPE.MAGIC)+1);
		Logger.i("info","===="+"11111111111111111111111="+"魔方 "+"主页 onResume（）"+"=====");
		// Returning to the fragment resets the page counter only when no rows are loaded, since
		// the rows already loaded are not reloaded here.
		if (list.isEmpty()) {
			pageNO = 1;
		}
		// 友盟统计页面开始
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(getActivity());
		// Resets the shared static on every resume.
		markCurrentClick=-1;
		if(AppMain.getApp().getApp_tab_index() == 1)
			AppConfig.outSource = getActivity().getResources().getString(R.string.home_magic);
	}

	/**
	 * 筛选条件变化后重新加载
	 */
	public void onEvent(SelectMagicEventBean bean) {

		// Filter changes are read from AppMain, not from the event bean.
		ctStr = AppMain.getApp().getCtStr();
		lgStr = AppMain.getApp().getLgStr();

		isCanLoading = true;
		isScrollToFirst = true;
		// Clearing isFirstLoading makes this reload show the waiting tip, and isScrollToFirst
		// moves the list back to the top once the rows arrive.
		isFirstLoading = false;
		list.clear();
		titleList.clear();


		pageNO = 1;
		getDataTask(pageNO);
	}
	@Override
	public void onPause() {
		super.onPause();
		// Integer division drops any part of a second: 2500 ms adds 2 seconds to the stored total.
		pageTime=(int)((System.currentTimeMillis()-pageStartTime)/1000);
		int pageCacheTime=PersonSharePreference.getPageCacheTime(EnumType.PAGE_TYPE.MAGIC);
		PersonSharePreference.savePageCacheTime(EnumType.PAGE_TYPE.MAGIC,pageTime+pageCacheTime);
		// 友盟统计页面停止
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(getActivity());
		Logger.i("info", "====" + "=" + "111111111111111111111111111" + "=");

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 注销event bus
		EventBus.getDefault().unregister(this);
		Logger.i("info","=====444444444444444444444=");
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			Logger.i("info","=====RecommendedMarketsFragment==hidden()=");
			// Hiding adds the elapsed time just as onPause does; showing restarts the timer and
			// counts a visit, as onResume does.
			pageTime=(int)((System.currentTimeMillis()-pageStartTime)/1000);
			int pageCacheTime=PersonSharePreference.getPageCacheTime(EnumType.PAGE_TYPE.MAGIC);
			PersonSharePreference.savePageCacheTime(EnumType.PAGE_TYPE.MAGIC,pageTime+pageCacheTime);
		} else {
			Logger.i("info","=====RecommendedMarketsFragment==show()=");
			// The advert is requested again and then hidden, matching initAdvertising.
			adv_view.setImageUrl(getActivity(),2,0);
			StrUtil.hideView(adv_view);
			pageStartTime=System.currentTimeMillis();
			PersonSharePreference.savePageCacheCount(EnumType.PAGE_TYPE.MAGIC,PersonSharePreference.getPageCacheCount(EnumType.PAGE_TYPE.MAGIC)+1);
		}
	}

	@Override
	public void onClick(View v) {
		// Clears the stored date and reloads page 1 for the current day.
		if (v == loadingview) {
			datetime = "";
			AppMain.getApp().setMagicDate("");
			loadingview.loading();
			getDataTask(1);
		} else if (v == upPageText) {
			loadingData(0);
		} else if (v == nextPageText) {
			loadingData(1);
		}
	}
	/**
	 * position 0 serves the previous-page button and 1 the next-page button, each taking that
	 * titleList entry's value as the date.
	 */
	private void loadingData(int position) {
		// Does nothing before a page-1 response has filled titleList.
		if(titleList==null||titleList.size()<1){
			return;
		}
		pageNO = 1;
		isCanLoading = true;
		isScrollToFirst = true;
		isFirstLoading = false;
		// The date is read before titleList is cleared; page 1 of the new date fills titleList
		// again.
		datetime=titleList.get(position).getValue();
		
		AppMain.getApp().setMagicDate(datetime);
		
		list.clear();
		titleList.clear();
		
		// Moving to another day drops any ct/lg filter, both here and in AppMain.
		ctStr = "";
		lgStr = "";
		AppMain.getApp().setCtStr("");
		AppMain.getApp().setLgStr("");
			
		getDataTask(pageNO);

	}

}
