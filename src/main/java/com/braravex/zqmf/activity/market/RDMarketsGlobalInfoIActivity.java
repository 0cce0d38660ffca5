/*
 * Shows a paged list of intelligence items from the APP_INTELLIGENCE endpoint under a sticky,
 * collapsing header whose title and text fade and slide as the list scrolls. setupViews wires the
 * views and starts the first getData call; reaching the list bottom when it stops scrolling raises
 * page and calls getData again, and the success handler either replaces or appends to mBeans. A
 * filter picked on MarketOScreenActivity comes back as an EventBus event, which resets paging and
 * reloads. The isLoading, hasMore and page fields are shared between the scroll listener and the
 * network callbacks and decide when another page may be requested.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleIndexAdapter;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceBean;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.activity.market.adapter.MyMarketGlogalHeaderAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketSignBean;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.bean.CircleHomeBean;
import com.braravex.zqmf.bean.EventItemBean;
import com.braravex.zqmf.bean.eventbus.EventMarkOsScreenBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.receiver.UserBuyInterllingenCallBack;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.MyHorizontalListView;
import com.braravex.zqmf.views.stick.StickHeaderLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RDMarketsGlobalInfoIActivity extends BasicActivity implements
		View.OnClickListener {
	 RelativeLayout title_rlayout;
	 View alpha_view;
	 TextView tv_back;
	 TextView tv_info;
	 TextView tv_content;
	 ImageView iv_filter;
	 ImageView iv_member;
	 StickHeaderLayout stick_rlayout;
	private CircleIndexAdapter newAdapter;
	private ListView v_scroll;
	private List<CircleIntelligenceBean> mBeans;
	/**
	 * Click debounce timestamp shared by list item taps and the video button; it is refreshed even
	 * when a tap is rejected, so repeated fast taps keep being ignored.
	 */
	private long last_time = 0;
	private String titlename;

	private static final String PARAM_TITLE_NAME = "titlename";
	private MyMarketSignBean datavipBean = null;
	private EventMarkOsScreenBean eventMarkOsScreenBean;
	private String videoUrl = null;

	private LinearLayout mHeaderView;
	private MyHorizontalListView mMyHorizontalListView;
	private List<MyMarketSignBean> myMarketSignBeanList;
	private MyMarketGlogalHeaderAdapter myMarketGlogalHeaderAdapter;
	private LoadingView loadingView;
	private TextView tvGlobalVideo;
	/**
	 * Replaced by each successful parse of the response's data field.
	 */
	private CircleHomeBean.HomeBean homeBean = new CircleHomeBean.HomeBean();
	/**
	 * Starts at 1; page 1 replaces the list, higher pages append.
	 */
	private int page = 1;//页码
	/**
	 * True while a request is in flight, so the scroll listener cannot start a second one.
	 */
	private boolean isLoading = false;
	/**
	 * Set false when a page returns no items, which stops further load-more requests until a
	 * filter event resets it.
	 */
	private boolean hasMore = true;

	/*** 跳转 */
	public static void show(Activity activity, String titlename) {
		Bundle mBundle = new Bundle();
		Intent mIntent = new Intent(activity, RDMarketsGlobalInfoIActivity.class);
		mBundle.putString(PARAM_TITLE_NAME, titlename);
		mIntent.putExtras(mBundle);
		activity.startActivity(mIntent);

	}

	/**
	 * Cached title width in px used by setAlphaAnimation; 0 until measured or computed from a
	 * server title.
	 */
	int tv_info_width;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//在要注册的Activity或者OnActivityCreated()中，也可以在onStart()中调用EventBus.getDefault().register(object)：
		EventBus.getDefault().register(this);

	}

	@Override
	protected void onInitParams(Bundle mBundle) {
		// This is the text setupViews places in tv_info before any server title replaces it.
		titlename = mBundle.getString(PARAM_TITLE_NAME);
	}

	private void setPlaceHoder() {
		int s_width = this.getResources().getDisplayMetrics().widthPixels;
		// The header's full collapse distance, used as the divisor that maps translationY to a
		// 0-to-1 fraction.
		final float total_height = dip2Px(126);

		stick_rlayout
				.addOnPlaceHoderListener(new StickHeaderLayout.OnPlaceHoderListener() {
											 @Override
											 public void onSizeChanged(int headerHeight, int stickHeight)
											 {
												 Logger.i("info","====onSizeChanged=headerHeight="+headerHeight+"==stickHeight="+stickHeight);

											 }

											 @Override
											 public void onScrollChanged(int height) {
												 Logger.i("info","====onSizeChanged=height="+height);
											 }

											 @Override
											 public void onHeaderTranslationY(float translationY) {
												 Logger.i("info","====onHeaderTranslationY=onHeaderTranslationY="+translationY);
												 setAlphaAnimation(s_width,total_height,translationY);
											 }
										 }
				);


	}



	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.global_info_layout);

		title_rlayout=(RelativeLayout)findViewById(R.id.title_rlayout);
		alpha_view=findViewById(R.id.alpha_view);
		tv_back = (TextView) findViewById(R.id.tv_back);
		tv_info = (TextView) findViewById(R.id.tv_info);
		tv_content = (TextView) findViewById(R.id.tv_content);
		iv_filter = (ImageView) findViewById(R.id.iv_filter);
		iv_member = (ImageView) findViewById(R.id.iv_member);
		stick_rlayout=(StickHeaderLayout) findViewById(R.id.stick_rlayout);

		tv_info.setText(titlename);
		tv_back.setOnClickListener(this);
		iv_filter.setOnClickListener(this);
		iv_member.setOnClickListener(this);
		mBeans = new ArrayList<CircleIntelligenceBean>();
		loadingView = (LoadingView) findViewById(R.id.loadingview);
		loadingView.setNoDataText(R.string.no_data);
		loadingView.setOnClick(new LoadingView.LoadingClickListener() {
			@Override
			public void onClick(View view) {
				// Retry reloads whatever page is current.
				getData();
			}
		});
		newAdapter = new CircleIndexAdapter(mBeans,this);
		v_scroll = (ListView) findViewById(R.id.v_scroll);
		v_scroll.setAdapter(newAdapter);
		tvGlobalVideo = (TextView) findViewById(R.id.tv_global_video);
		tvGlobalVideo.setOnClickListener(this);

		// The header listener is attached before the first request, so translation updates are
		// handled as soon as the list scrolls.
		setPlaceHoder();

		getData();
		v_scroll.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Log.e("tag","position="+position);
				// Taps on header rows are skipped and item positions are offset by the number of
				// list headers actually added.
				if(position < v_scroll.getHeaderViewsCount()){
					return;
				}
				// Taps before any data has arrived are ignored.
				if (mBeans.size() > 0) {// 加载数据完成之后
					if (!Tools.LongSpace(System.currentTimeMillis(),
							last_time)) {
						last_time = System.currentTimeMillis();
						return;
					}
					last_time = System.currentTimeMillis();
					// Header offset: the first row after the headers maps to mBeans index 0.
					CircleIntelligenceBean mCircleIntelligenceBean = mBeans.get(position - v_scroll.getHeaderViewsCount());
					CircleIntelligenceMsgBean mallmsg = mCircleIntelligenceBean.getInfo();
					// Items without an info message are not opened.
					if (mallmsg != null){
						Tools.intelligenceSkip(RDMarketsGlobalInfoIActivity.this, mallmsg,mCircleIntelligenceBean);
					}
				}
			}


		});

		v_scroll.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int i) {
				switch (i)
				{
					// 当滚动开始的时候
					case SCROLL_STATE_FLING:
						Logger.i("info", "开始滚动：SCROLL_STATE_FLING");
						break;
					// 正在滚动
					case SCROLL_STATE_TOUCH_SCROLL:
						Logger.i("info", "正在滚动：SCROLL_STATE_TOUCH_SCROLL");
						break;
					// 停止状态：SCROLL_STATE_IDLE
					case SCROLL_STATE_IDLE:
						Logger.i("info", "已经停止：SCROLL_STATE_IDLE");
						// Load more only when the list settles with its last row visible, no request
						// is pending and the last page returned items; page is
						// bumped before the request, so the success handler sees page > 1 and
						// appends rather than clears.
						if(!isLoading && hasMore && absListView.getLastVisiblePosition() == absListView.getCount()-1){
							//加载更多功能的代码
							page++;
							getData();
						}
						break;


				}
			}

			@Override
			public void onScroll(AbsListView absListView, int i, int i1, int i2) {

				// Forwards every scroll position to the sticky layout, which computes the header
				// translation that reaches onHeaderTranslationY.
				stick_rlayout.onListViewScroll(absListView, i, i1,i2, 0);

			}
		});
	}

	private void addHeaderView() {
		mHeaderView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_market_global_head, null);
		mMyHorizontalListView = (MyHorizontalListView) mHeaderView.findViewById(R.id.hor_listview);
		mHeaderView.findViewById(R.id.tv_go_ine).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RDMarketsGlobalInfoIActivity2.show(RDMarketsGlobalInfoIActivity.this,"海外情报师");
			}
		});
		myMarketSignBeanList = new ArrayList<MyMarketSignBean>();
		myMarketGlogalHeaderAdapter = new MyMarketGlogalHeaderAdapter(this, myMarketSignBeanList);
		mMyHorizontalListView.setAdapter(myMarketGlogalHeaderAdapter);
		mMyHorizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				MyMarketSignBean data = myMarketSignBeanList.get(position);
				PersonalHomePageActivity3.show(RDMarketsGlobalInfoIActivity.this, data.getContact_user_id(), "0", 0, false, 1);

			}
		});

		v_scroll.addHeaderView(mHeaderView);
	}

	/**
	 * Worked example at density 3 on a 1080px screen: total_height is 378, dip2Px(16) is 48 and
	 * dip2Px(50) is 150; with tv_info_width 300 and translation -378, x = |(540-48-150)/378*-378|
	 * = 342, y = -150, alpha_view alpha is 1 and tv_content alpha is 0. At translation 0 all
	 * offsets are 0, alpha_view is transparent and tv_content fully opaque.
	 */
	void setAlphaAnimation(float s_width,final float total_height,float headerTranslationY){

		if(tv_info_width<=0){

			// The measured width stays 0 before layout, so this is retried on each call until it
			// is positive.
			tv_info_width= tv_info.getMeasuredWidth();
		}

		float x=Math.abs((s_width/2-dip2Px(16)-tv_info_width/2)/total_height*headerTranslationY);

		float y=dip2Px(50)/total_height*headerTranslationY;

		Logger.e("tag","onHeaderTranslationY -->"+headerTranslationY+"x="+x+"y="+y+";tv_info_width="+tv_info_width);
 		tv_info.setTranslationX(x);
		tv_info.setTranslationY(y);
		alpha_view.setAlpha(Math.abs(headerTranslationY/total_height));
		tv_content.setAlpha(Math.abs((headerTranslationY+total_height)/total_height));
	}


	/**
	 * Builds the POST body from the current page and any league filter; callers set page before
	 * calling.
	 */
	private void getData() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("user_id", PersonSharePreference.getUserLogInId());
			obj.put("page", page);
			obj.put("type", 2);

			if (eventMarkOsScreenBean != null) {
				// The league ids are serialized to a JSON string and reparsed so they can be sent
				// as a JSONArray; an empty string sends no league_id.
				String leagueIds = JsonUtility.obj2JOStr(eventMarkOsScreenBean.getLeagueIds());
				if (!TextUtils.isEmpty(leagueIds)) {
					obj.put("league_id", new JSONArray(leagueIds));
				}
			}
		} catch (Exception e) {
			// If building the body fails, the request is still sent with whatever fields were
			// added.
			e.printStackTrace();
		}
		// Cleared in both success and fail, so the scroll listener can request again.
		isLoading = true;
		new VolleyTask(this, AppIntefaceUrlConfig.APP_INTELLIGENCE).initPOST(
				obj, true, new DataTaskListener() {

					@Override
					public void success(String json) {
						isLoading = false;
						try {
							// The clear happens before msg_code is checked, so a page-1 reply with
							// any other code leaves the list empty.
							if (page == 1) {
								mBeans.clear();
								newAdapter.notifyDataSetChanged();
							}
							Logger.i("info", "======data="+json);
							// Only this code is treated as a data reply; any other code changes
							// nothing further and leaves the loading view as it was.
							if ("9004".equals(JsonUtility.optString(json, "msg_code"))) {
								String des = JsonUtility.optString(json, "des");
								tv_content.setText(des);

								videoUrl = JsonUtility.optString(json, "video");
								tvGlobalVideo.setVisibility(TextUtils.isEmpty(videoUrl)? View.GONE : View.VISIBLE);
								String title = JsonUtility.optString(json, "title");
								if (!TextUtils.isEmpty(title)) {
									tv_info.setText(title);
									// Width comes from the text and paint rather than layout, so
									// setAlphaAnimation can use the new title's width right away.
									tv_info_width= (int)Layout.getDesiredWidth(tv_info.getText(), tv_info.getPaint());
									Logger.e("tag","initPOST==onHeaderTranslationY -->"+";tv_info_width="+tv_info_width);

								}

								// Any parse failure falls to the catch below.
								homeBean = mapper.readValue(JsonUtility.optString(json, "data"), CircleHomeBean.HomeBean.class);
								// An empty page turns off load-more; for example, if page 4
								// returns no items, later scrolls to the bottom start no request.
								hasMore = homeBean != null && homeBean.getIntelligence() != null && homeBean.getIntelligence().size() > 0;




								if (page==1) {
									// A missing or empty intelligence list shows the no-data
									// state.
									if (homeBean == null || homeBean.getIntelligence() == null || homeBean.getIntelligence().size() == 0) {
										loadingView.showNoData();
									} else {
										loadingView.hiddenLoadingView();

										if (homeBean.getIntelligence() != null){
											mBeans.addAll(homeBean.getIntelligence());
										}
										newAdapter.notifyDataSetChanged();
									}
								} else {
									// On later pages the list is appended even when empty; hasMore
									// has already stopped further loads.
									loadingView.hiddenLoadingView();

									if (homeBean.getIntelligence() != null){
										mBeans.addAll(homeBean.getIntelligence());
									}
									newAdapter.notifyDataSetChanged();
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void fail(VolleyTaskError e) {
						isLoading = false;
						// Rolls back the increment made by the scroll listener, so page 3 failing
						// returns to 2 and the next bottom scroll asks for 3 again.
						if (page > 1) {
							page--;
						}
						e.printStackTrace();
						Tips.showTips(RDMarketsGlobalInfoIActivity.this, e.getMessage());

					}

				});
	}

	@Override
	public void onClick(View mView) {
		switch (mView.getId()) {
			case R.id.tv_back:
				finish();
				break;

			case R.id.iv_filter:
				// The current filter is passed along; the chosen filter comes back through
				// onEvent(EventMarkOsScreenBean).
				MarketOScreenActivity.show(this, eventMarkOsScreenBean);
				break;
			case R.id.iv_member:
				RDMarketsGlobalInfoIActivity2.show(this,"海外情报师");
				break;
			case R.id.tv_global_video:
				// Shares last_time with list item taps, so a tap on either one also delays the
				// other.
				if (!Tools.LongSpace(System.currentTimeMillis(),
						last_time)) {
					last_time = System.currentTimeMillis();
					return;
				}
				last_time = System.currentTimeMillis();
				// The button is visible only when the last data reply carried a non-empty video
				// value.
				Tools.actionViewActivity(this, videoUrl, "video/*");
				break;
		}
	}

	public void onEvent(EventItemBean eventItemBean) {
		Logger.i("info","=====onEvent===lallalalalllalla=");
	}

	/**
	 * Resets paging so the page-1 success path clears the old list before showing filtered items.
	 */
	public void onEvent(EventMarkOsScreenBean eventMarkOsScreenBean) {
		this.eventMarkOsScreenBean = eventMarkOsScreenBean;
		page = 1;
		hasMore = true;
		getData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches the adapter from the purchase callback singleton, which would otherwise still
		// reference it after the activity is gone.
		UserBuyInterllingenCallBack.getInst().removeBuyInterllAction(newAdapter);
		//注销事件的 在onDestroy()中，调用void unregister(Object);来注销此Subscriber对事件的响应。：
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Adds 0.5 before truncating to round to nearest, e.g. 126dp at density 2.75 gives 346.5 + 0.5
	 * = 347px.
	 */
	private int dip2Px(float dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);//dp 转换为 px
	}

}
