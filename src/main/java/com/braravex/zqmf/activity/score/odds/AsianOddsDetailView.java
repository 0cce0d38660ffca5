/*
 * A reusable panel form of the odds detail: it inflates its layout into itself, lists companies on
 * the left and the selected company's odds rows on the right through AsianDetailAdapter, and shows
 * a top-right tip that opens the company's link. The host calls setDataForView; a null or empty
 * list starts a POST for the match's odds, which also supplies the match time. Each selection, the
 * first included, sends its bid, name and position to the host's Handler. Loading, empty and
 * failure states appear on the host activity's LoadingView.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AsianBean;
import com.braravex.zqmf.activity.score.bean.CompanyBean;
import com.braravex.zqmf.bean.eventbus.OddsBidCompanyEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.MyBBStationView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 指数详情
 */
public class AsianOddsDetailView extends LinearLayout {
	private ListView leftListview;
	private ListView rightListview;
	private CompanyAdapter leftAdapter;
	private AsianDetailAdapter rightAdapter;
	private MyBBStationView tv_common_odds_start;
	private String matchId;
	/**
	 * The host's list until a fetch replaces it.
	 */
	private ArrayList<AsianBean> dataList = new ArrayList<AsianBean>();
	/**
	 * Selected company position; initCompanyList resets it to 0 when it is past the end.
	 */
	private int mindex = 0;
	private long matchTime;
	private ArrayList<CompanyBean> companyList = new ArrayList<CompanyBean>();
	private Activity mActivity;
	private LoadingView loadingView;
	private Context mContext;

	/**
	 * Optional receiver of selection events; when null they are skipped.
	 */
	private Handler mHandler;

	/**
	 * Top-right tip container, visible only while the selected company has a link.
	 */
	private LinearLayout ll_righttop;
	private TextView tvOddsTips;

	public AsianOddsDetailView(Context context) {
		super(context);
		mContext = context;
		initview();
	}

	public AsianOddsDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initview();
	}

	/**
	 * Inflates with this view as the root, so the children attach to this LinearLayout and the
	 * views found here serve every later load.
	 */
	private void initview() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.all_odds_detail_item, this);
		leftListview = (ListView) view.findViewById(R.id.left_listview);
		rightListview = (ListView) view.findViewById(R.id.right_listview);
		tv_common_odds_start = (MyBBStationView) view
				.findViewById(R.id.tv_common_odds_start);
		ll_righttop = (LinearLayout) view.findViewById(R.id.ll_righttop);
		tvOddsTips = (TextView) view.findViewById(R.id.tvOddsTips);

	}

	/**
	 * Stores the host and data, then either builds the lists at once or fetches them; the views
	 * already exist because both constructors inflate.
	 */
	public void setDataForView(Activity activity,
			ArrayList<AsianBean> dataList, String matchId, int index,
			long matchTime, Handler mHandler) {
		mActivity = activity;
		this.dataList = dataList;
		this.matchId = matchId;
		this.mindex  = index;
		this.matchTime = matchTime;
		this.mHandler = mHandler;
		// loadingView is set only when hosted by AllOddsDetailActivity; any other host leaves it
		// null, and the data task below would fail.
		getLoadingView();

		// A null list is logged as size 0 and falls through to the fetch below.
		Logger.i("info", "====dataList=" + (dataList != null ? dataList.size() : 0) + "==index="
				+ this.mindex);
		if (dataList != null && dataList.size() > 0) {
			// The loading view is hidden only when the host supplied one.
			if (loadingView != null) {
				loadingView.hiddenLoadingView();
			}
			initCompanyList();
		} else {
			getDataTask();
		}

		// Called with the fixed codes 9 and "1".
		tv_common_odds_start.setMyTextByType(activity, 9, "1");
	}

	private void getLoadingView() {
		if (mActivity instanceof AllOddsDetailActivity) {
			loadingView = ((AllOddsDetailActivity) mActivity).getLoadingView();
		}
	}

	// 有链接时显示右上角提示并可点击跳转
	private void setHrefClick(final String href, String tvDesc) {
		// A non-empty href shows the tip with the company's description as text; tapping it opens
		// the link only while getAndroidShow() is not "0".
		if (StrUtil.isNotEmpty(href)) {
			ll_righttop.setVisibility(View.VISIBLE);
			tvOddsTips.setText(tvDesc);
			ll_righttop.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!PersonSharePreference.getAndroidShow().equals("0")) {
						ClutterFunction.pageShow(mActivity, href, "", 0, "");
					}
				}
			});
		} else {
			// Hidden and cleared so a previous company's tip does not remain after switching.
			ll_righttop.setVisibility(View.GONE);
			tvOddsTips.setText("");
		}
	}

	/**
	 * 获取所有赔率数据
	 */
	public void getDataTask() {

		// Shows the loading state; success later hides it or shows no data, and a failed request
		// shows the load failure.
		loadingView.loading();

		JSONObject object = new JSONObject();
		try {
			object.put("matchid", matchId);
		} catch (Exception e) {

		}

		// Sends the request through the host activity, not this view's context.
		new VolleyTask(mActivity, AppIntefaceUrlConfig.SCORE_ASIAN_ODDS)
				.initPOST(object, true, new DataTaskListener() {

					@Override
					public void success(String result) {

						try {
							ObjectMapper mapper = new ObjectMapper();
							JSONObject object = new JSONObject(result);
							dataList = mapper.readValue(object
									.getString("data"),
									new TypeReference<ArrayList<AsianBean>>() {
									});

							// An empty response still reaches initCompanyList, whose dataList.get(0) then
							// throws outside any catch of that method... it is inside the success
							// try, so it ends in the no-data view.
							if (dataList == null || dataList.size() == 0) {

								loadingView.showNoData();

							} else {
								loadingView.hiddenLoadingView();
							}
							// The match time arrives with the data and must be set before initCompanyList
							// builds the right adapter from it.
							matchTime = object.getLong("match_time");

							initCompanyList();
						} catch (Exception e) {
							e.printStackTrace();

							// Any parse or build error, a missing match_time included, ends in the
							// no-data view.
							loadingView.showNoData();

						}

					}

					@Override
					public void fail(VolleyTaskError e) {
						loadingView.loadingFail();

					}
				});
	}

	/**
	 * 根据赔率数据生成公司列表并刷新两侧列表
	 */
	private void initCompanyList() {
		// Cleared first so a refetch rebuilds the company list instead of appending to it.
		companyList.clear();
		for (int i = 0; i < dataList.size(); i++) {
			CompanyBean bean = new CompanyBean();
			bean.setChoose(false);
			bean.setCompany(dataList.get(i).getCompany());
			bean.setColor(dataList.get(i).getColor());
			bean.setHref(dataList.get(i).getHref());
			bean.setIs_discount(dataList.get(i).getIs_discount());
			bean.setDiscount_txt(dataList.get(i).getDiscount_txt());
			// The description is what setHrefClick shows as the tip text.
			bean.setDesc(dataList.get(i).getDesc());
			companyList.add(bean);
		}

		// A fresh adapter on every run, so flags from an earlier load are dropped.
		leftAdapter = new CompanyAdapter(mActivity);
		leftListview.setAdapter(leftAdapter);
		// A start past the end falls back to the first company, e.g. index 5 with three companies
		// becomes 0; mindex must not be negative, since only too-large values are reset.
		if (companyList.size() == 0 || companyList.size() <= mindex)
			mindex = 0;

		Logger.i("info", "=====cnameText=data="
				+ dataList.get(mindex).getCompany());
		companyList.get(mindex).setChoose(true);
		setHrefClick(companyList.get(mindex).getHref(),
				companyList.get(mindex).getDesc());
		Logger.i("info", "====companyList=" + companyList.size() + "==index="
				+ mindex);
		leftAdapter.setData(companyList);
		leftListview.setSelection(mindex);

		rightAdapter = new AsianDetailAdapter(mActivity, matchTime, dataList);
		rightListview.setAdapter(rightAdapter);
		// Uses the same position as the left list, so both lists start on the same company.
		rightAdapter.setIndex(mindex);

		if (mHandler != null) {
			// dispatchMessage delivers at once on the calling thread instead of queuing; the
			// receiver reads the OddsBidCompanyEventBean from obj, and what stays at its default
			// 0.
			Message message = new Message();
			message.obj = new OddsBidCompanyEventBean(dataList.get(mindex)
					.getBid(), dataList.get(mindex).getCompany(), mindex);
			mHandler.dispatchMessage(message);
		}

		// 左边列表点击
		leftListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Any exception from a bad position is printed and the click goes no further.
				try {

					for (int i = 0; i < companyList.size(); i++) {
						companyList.get(i).setChoose(false);
					}
					companyList.get(position).setChoose(true);

					leftAdapter.notifyDataSetChanged();

					rightAdapter.setIndex(position);
					rightAdapter.notifyDataSetChanged();

					if (mHandler != null) {
						Message message = new Message();
						message.obj = new OddsBidCompanyEventBean(dataList.get(
								position).getBid(), dataList.get(position)
								.getCompany(), position);
						mHandler.dispatchMessage(message);
					}

					setHrefClick(companyList.get(position).getHref(),
							companyList.get(position).getDesc());
					int lastIndex = mindex;

					// Kept so a later reload through initCompanyList starts on the last chosen
					// company.
					mindex = position;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

}
