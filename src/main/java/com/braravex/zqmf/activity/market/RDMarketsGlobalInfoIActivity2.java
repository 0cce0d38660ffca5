/*
 * Shows a server-supplied list of people entries, lets the user re-sort it with three header tabs
 * and re-filter it through a separate screen. getData posts the user id plus any saved filter,
 * parses the JSON reply into beans and hands the list to the adapter. sortVipBuyListings then
 * sorts that same dataBeans list in place and pushes it again. Each tab's arrow ImageView keeps
 * its sort direction as a Boolean tag, which setTabTextStatus toggles before the sort reads it.
 * EventBus delivers follow-state changes and new filters, so the registration in onCreate is
 * paired with unregistration in onDestroy.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.market.adapter.RDMarketsLVSign2dapter;
import com.braravex.zqmf.activity.market.bean.FatherMyMarketSignBean;
import com.braravex.zqmf.activity.market.bean.MyMarketSignBean;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.bean.EventItemBean;
import com.braravex.zqmf.bean.eventbus.EventMarkOsScreenBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RDMarketsGlobalInfoIActivity2 extends BasicActivity implements
		View.OnClickListener {
	private CommonTopView topView;
	private LoadingView loadingView;
	private RDMarketsLVSign2dapter signAdapter;
	private ListView v_scroll;
	/**
	 * Last row tapped in the list, set just before that person's home page is opened.
	 */
	private MyMarketSignBean datavipBean = null;

	/**
	 * Backing list shared with the adapter: each successful fetch that carries data replaces it,
	 * and sorting and follow updates then change it in place.
	 */
	List<MyMarketSignBean> dataBeans = new ArrayList<>();
	private String titlename;
	private ImageView im_xiaoliang;
	private ImageView im_jiage;
	private ImageView im_huibao;
	private LinearLayout ll_huibao;
	private LinearLayout ll_guan;
	private LinearLayout ll_xiaoliang;
	private LinearLayout ll_jiage;
	private TextView tv_huibao;
	private TextView tv_jiage;
	private TextView tv_xiaoliang;

	/**
	 * Filter last received from the filter screen; while it is null, requests carry no person_arr.
	 */
	private EventMarkOsScreenBean eventMarkOsScreenBean;

	/**
	 * Starts this screen with the title stored under the titlename extra, which onInitParams reads
	 * back.
	 */
	public static void show(Activity activity, String titlename) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity, RDMarketsGlobalInfoIActivity2.class);
		bundle.putString("titlename", titlename);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering lets the onEvent methods receive posted events of their parameter types
		// while the activity lives.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onInitParams(Bundle bundleParams) {
		titlename = bundleParams.getString("titlename");

	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.global_info_layout2);

		topView = (CommonTopView) findViewById(R.id.top_view);
		loadingView = (LoadingView) findViewById(R.id.loadingview);
		loadingView.setNoDataText(R.string.no_data);
		// Tapping the loading view, for example after a failed load, runs the request again.
		loadingView.setOnClick(new LoadingView.LoadingClickListener() {
			@Override
			public void onClick(View view) {
				getData();
			}
		});

		signAdapter = new RDMarketsLVSign2dapter(this);
		v_scroll = (ListView) findViewById(R.id.v_scroll);
		v_scroll.setAdapter(signAdapter);

		ll_xiaoliang = (LinearLayout) findViewById(R.id.ll_xiaoliang);
		ll_xiaoliang.setOnClickListener(this);
		tv_xiaoliang = (TextView) findViewById(R.id.tv_xiaoliang);
		im_xiaoliang = (ImageView) findViewById(R.id.im_xiaoliang);

		ll_jiage = (LinearLayout) findViewById(R.id.ll_jiage);
		ll_jiage.setOnClickListener(this);
		tv_jiage = (TextView) findViewById(R.id.tv_jiage);
		im_jiage = (ImageView) findViewById(R.id.im_jiage);

		ll_huibao = (LinearLayout) findViewById(R.id.ll_huibao);
		ll_huibao.setOnClickListener(this);
		tv_huibao = (TextView) findViewById(R.id.tv_huibao);
		im_huibao = (ImageView) findViewById(R.id.im_huibao);

		ll_guan = (LinearLayout) findViewById(R.id.ll_guan);

		getData();

		// 事件
		v_scroll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Log.e("tag", "position=" + position);
				// position indexes dataBeans directly, and it is also forwarded with the person's
				// id to the home page.
				if (dataBeans.size() > 0) {
					datavipBean = dataBeans.get(position);
					if (datavipBean != null) {
						PersonalHomePageActivity3.show(
								RDMarketsGlobalInfoIActivity2.this,
								datavipBean.getContact_user_id(),
								"0", position, false,
								1);
					}
				}

			}
		});

	}

	public void getData() {
		JSONObject params = new JSONObject();
		// If str_sel is not a valid JSON array, the JSONArray constructor throws, the catch below
		// logs it, and the request still goes out with only user_id.
		try {
			params.put("user_id", PersonSharePreference.getUserLogInId());
			if (eventMarkOsScreenBean!=null) {
				String str_sel = eventMarkOsScreenBean.getStr_sel();
				if (!TextUtils.isEmpty(str_sel)) {
					params.put("person_arr", new JSONArray(str_sel));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		// The reply arrives through one of the two callbacks below; both only touch views, and
		// neither re-applies the current tab sort.
		new VolleyTask(RDMarketsGlobalInfoIActivity2.this,
				AppIntefaceUrlConfig.OVERSEA_PERSONLIST).initPOST(params,
				true, new DataTaskListener() {

					@Override
					public void success(String result) {
						try {
							// Any parse error, or a null reply bean when title is read, lands in
							// the catch below and shows the load-failure state.
							ObjectMapper objectMapper = new ObjectMapper();
							FatherMyMarketSignBean fatherMyMarketSignBean = objectMapper
									.readValue(result,
											FatherMyMarketSignBean.class);
							topView.setAppTitle(fatherMyMarketSignBean.title);
							if (fatherMyMarketSignBean.data != null) {
								// A missing data array keeps the previous dataBeans and
								// adapter contents; the no-data view shows only if that earlier
								// list is empty too.
								dataBeans = fatherMyMarketSignBean.data;
								signAdapter.setList(dataBeans);
							}
							// Example: a reply whose data is an empty array shows the no-data
							// view, while one with three entries hides the loading view.
							if (dataBeans != null && dataBeans.size() == 0) {
								loadingView.showNoData();
							} else {
								loadingView.hiddenLoadingView();
							}
						} catch (Exception e) {
							e.printStackTrace();
							loadingView.loadingFail();
						}
					}

					@Override
					public void fail(VolleyTaskError errorResponse) {
						errorResponse.printStackTrace();
						// Network or server errors show the same failure state as a parse error,
						// so the retry tap applies to both.
						loadingView.loadingFail();
					}
				});

	}

	@Override
	public void onClick(View v) {
		// Each tab toggles its arrow tag first and then sorts by the new value: the first tap on a
		// tab sets the tag true and sorts ascending, and the next sets it false and sorts
		// descending. Type 1 is never passed from here.
		if (v == ll_xiaoliang) {
			setTabTextStatus(tv_xiaoliang, im_xiaoliang);
			sortVipBuyListings(0, (Boolean) im_xiaoliang.getTag());
		}
		if (v == ll_jiage) {
			setTabTextStatus(tv_jiage, im_jiage);
			sortVipBuyListings(2, (Boolean) im_jiage.getTag());
		}
		if (v == ll_huibao) {
			setTabTextStatus(tv_huibao, im_huibao);
			sortVipBuyListings(3, (Boolean) im_huibao.getTag());
		}
		// Opens the filter screen with the current filter, which may be null.
		if (v.getId()==R.id.iv_filter) {
			MarketOScreenActivity.show(this,eventMarkOsScreenBean);
		}
	}

	private void setTabTextStatus(TextView textView, ImageView imageView) {
		setTabTextStatus(textView, imageView, false);
	}

	/**
	 * Highlights the chosen tab in red, gives the other two the theme font color, and shows only
	 * the chosen tab's arrow.
	 */
	private void setTabTextStatus(TextView textView, ImageView imageView, boolean isInit) {
		ColorStateList textColor = getResources().getColorStateList(
				R.color.red);//红色
		ColorStateList textColor1 = getResources().getColorStateList(
				ThemeSwitchUtils.getFontColor1());

		tv_xiaoliang.setTextColor((textView.getId() == R.id.tv_xiaoliang) ? textColor
				: textColor1);
		tv_jiage.setTextColor((textView.getId() == R.id.tv_jiage) ? textColor
				: textColor1);
		tv_huibao.setTextColor((textView.getId() == R.id.tv_huibao) ? textColor
				: textColor1);

		im_xiaoliang
				.setVisibility((textView.getId() == R.id.tv_xiaoliang) ? View.VISIBLE
						: View.GONE);
		im_jiage.setVisibility((textView.getId() == R.id.tv_jiage) ? View.VISIBLE
				: View.GONE);
		im_huibao.setVisibility((textView.getId() == R.id.tv_huibao) ? View.VISIBLE
				: View.GONE);

		// With isInit the arrow goes back to down with tag false and no sort runs, so the next tap
		// on that tab sorts ascending.
		if (isInit){
			imageView.setImageResource(R.drawable.recommend_down);
			imageView.setTag(false);
		}else{
			// An arrow that was never tapped has no tag, and treating it as false makes its first
			// toggle yield true.
			if (imageView.getTag() == null) {
				imageView.setTag(false);
			}

			if ((Boolean) imageView.getTag()) {
				imageView.setImageResource(R.drawable.recommend_down);
				imageView.setTag(false);
			} else {
				imageView.setImageResource(R.drawable.recommend_on);
				imageView.setTag(true);
			}
		}
	}


	/****
	 * 按条件排序
	 * @param type 0是粉丝，1是准度，2是新闻数，3是更新时间
	 */
	private void sortVipBuyListings(final int type, final boolean is_up) {
		// Sorts dataBeans in place and pushes the same list to the adapter. A bean whose field is
		// empty counts as 0 for that field. With is_up false, larger values come first, e.g. fans
		// 120 before 45.
		Collections.sort(dataBeans, new Comparator<MyMarketSignBean>() {
			@Override
			public int compare(MyMarketSignBean o1, MyMarketSignBean o2) {

				double dou_num1=0;
				double dou_num2=0;
				//排序规则
				if (type == 0) {
					if (!TextUtils.isEmpty(o1.getFans_count())) {
						dou_num1 = StrUtil.toDouble(o1.getFans_count());
					}
					if (!TextUtils.isEmpty(o2.getFans_count())) {
						dou_num2 = StrUtil.toDouble(o2.getFans_count());
					}
				}else if (type == 1) {
					if (!TextUtils.isEmpty(o1.getSignificance_rate())) {
						dou_num1 = StrUtil.toDouble(o1.getSignificance_rate());
					}
					if (!TextUtils.isEmpty(o2.getSignificance_rate())) {
						dou_num2 = StrUtil.toDouble(o2.getSignificance_rate());
					}
				}else if (type == 2) {
					if (!TextUtils.isEmpty(o1.getNews_count())) {
						dou_num1 = StrUtil.toDouble(o1.getNews_count());
					}
					if (!TextUtils.isEmpty(o2.getNews_count())) {
						dou_num2 = StrUtil.toDouble(o2.getNews_count());
					}
				}else if (type==3) {
					if (!TextUtils.isEmpty(o1.getUpdate_unix_time())) {
						dou_num1 = StrUtil.toDouble(o1.getUpdate_unix_time());
					}
					if (!TextUtils.isEmpty(o2.getUpdate_unix_time())) {
						dou_num2 = StrUtil.toDouble(o2.getUpdate_unix_time());
					}
				}
				// Example with is_up true: comparing 45 with 120 gives false == true, which is
				// false, so the result is -1 and 45 comes first.
				if (dou_num1 == dou_num2) {
					return 0;
				}else if((dou_num1 > dou_num2) == is_up){//false 是从大到小
					return 1;
				}else {
					return -1;
				}
			}
		});
		// The list is re-pushed so the adapter redraws in the new order.
		signAdapter.setList(dataBeans);
	}

	/**
	 * The event's item index is read against the current order of dataBeans, which sorting may
	 * have changed since the row was opened.
	 */
	public void onEvent(EventItemBean eventItemBean) {
		// 事件的接收
		Logger.i("info", "=====onEvent===lallalalalllalla=");
		// The follow flag is stored as the string "1" or "0".
		dataBeans.get(eventItemBean.getItem_index()).setIs_followed(
				eventItemBean.isIs_focuse() ? "1" : "0");
		signAdapter.setList(dataBeans);
	}


	public void onEvent(EventMarkOsScreenBean eventMarkOsScreenBean) {

		// A new filter moves the highlight to the update-time tab and resets its arrow to down;
		// the fetched list then shows in the order the server returns.
		setTabTextStatus(tv_huibao, im_huibao,true);

		this.eventMarkOsScreenBean = eventMarkOsScreenBean;

		// The request uses the filter just stored, so it must be assigned before this call.
		getData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops events from reaching this destroyed activity and its views.
		EventBus.getDefault().unregister(this);
	}
}
