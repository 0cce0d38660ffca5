/*
 * Embeddable version of the two-pane odds detail: a LinearLayout that inflates a company list and
 * an odds list and is filled through setDataForView. With a non-empty list it builds both lists at
 * once; otherwise it POSTs the match id to SCORE_SIZE_ODDS and builds them from the response,
 * moving the host's LoadingView through loading, hidden, no-data and failure states. Every build
 * and every company tap sends an OddsBidCompanyEventBean, holding the selected bid, company and
 * position, to the optional Handler, and refreshes a link bar from the company's href and desc.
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
import com.braravex.zqmf.activity.score.bean.CompanyBean;
import com.braravex.zqmf.activity.score.bean.SizeBean;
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

public class SizeOddsDetailView extends LinearLayout{

	/**
	 * Replaced wholesale by a fetch; a position here lines up with the same position in
	 * companyList.
	 */
	private ArrayList<SizeBean> dataList = new ArrayList<SizeBean>();
	// 默认选中的公司
	private int mindex = 0;
	private String matchId;
	private long matchTime;
	private ListView leftListview, rightListview;
	private CompanyAdapter leftAdapter;
	private SizeDetailAdapter rightAdapter;
	private ArrayList<CompanyBean> companyList = new ArrayList<CompanyBean>();
	private MyBBStationView tv_common_odds_start;
	private Activity mActivity;
	/**
	 * Optional receiver of selection events; dispatchMessage runs its handling on the calling
	 * thread instead of queuing a message.
	 */
	private Handler mHandler;
	private LinearLayout ll_righttop;
	private TextView tvOddsTips;
	/**
	 * Borrowed from the hosting activity, not created by this view.
	 */
	private LoadingView loadingView;

	/**
	 * Inflation constructor; views are inflated immediately, and data arrives later through
	 * setDataForView.
	 */
	public SizeOddsDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initview();

	}

	/**
	 * 初始化控件
	 */
	private void initview() {
		// Inflating with this as the root attaches the layout to this LinearLayout, so view and
		// this expose the same children.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.all_odds_detail_item, this);
		leftListview = (ListView) view.findViewById(R.id.left_listview);
		rightListview = (ListView) view.findViewById(R.id.right_listview);
		tv_common_odds_start = (MyBBStationView) view.findViewById(R.id.tv_common_odds_start);
		ll_righttop = (LinearLayout) view.findViewById(R.id.ll_righttop);
		tvOddsTips = (TextView) view.findViewById(R.id.tvOddsTips);
	}

	/**
	 * Must be called after construction to fill the view. An out-of-range index does not fail;
	 * initCompanyList resets it to 0.
	 */
	public void setDataForView(Activity activity, ArrayList<SizeBean> dataList, String matchId, int index,
			long matchTime,Handler mHandler) {
		this.mActivity = activity;
		this.dataList = dataList;
		this.matchId = matchId;
		this.mindex = index;
		this.matchTime = matchTime;
		this.mHandler=mHandler;
		
		// The loading view only exists when hosted by AllOddsDetailActivity. In any other host,
		// loadingView stays null and the data task below throws.
		getLoadingView();
		
		Logger.i("info", "====dataList=" + (dataList == null ? 0 : dataList.size()) + "==index=" + mindex);
		if (dataList != null && dataList.size() > 0) {
			if (loadingView != null) {
				loadingView.hiddenLoadingView();
			}
			initCompanyList();
		} else {
			getDataTask();
		}
		// Always uses mode 9 with a fixed type "1", unlike SizeDetailActivity, which passes its
		// own type.
		tv_common_odds_start.setMyTextByType(activity, 9, Integer.toString(1));
	}

	private void getLoadingView() {
		if(mActivity instanceof AllOddsDetailActivity){
			loadingView = ((AllOddsDetailActivity)mActivity).getLoadingView();
		}
		
	}

	/**
	 * 设置跳转
	 * 
	 * @param href
	 */
	private void setHrefClick(final String href, String tips) {
		// An empty href hides the bar and clears its tip, so a previous company's text does not
		// linger.
		if (StrUtil.isNotEmpty(href)) {
			ll_righttop.setVisibility(View.VISIBLE);
			tvOddsTips.setText(tips);
			ll_righttop.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The link opens only when PersonSharePreference.getAndroidShow() differs from
					// "0"; otherwise the tap does nothing.
					if (!PersonSharePreference.getAndroidShow().equals("0"))
						ClutterFunction.pageShow(mActivity, href, "", 0, "");
				}
			});
		} else {
			ll_righttop.setVisibility(View.GONE);
			tvOddsTips.setText("");
		}
	}

	/**
	 * 获取数据
	 */
	public void getDataTask() {
		// Each callback ends in one LoadingView state: hidden when data arrives, showNoData for an
		// empty list or a parse error, and loadingFail when the request fails.
		loadingView.loading();
		
		JSONObject param = new JSONObject();
		try {
			param.put("matchid", matchId);
		} catch (Exception e) {

		}

		new VolleyTask(mActivity, AppIntefaceUrlConfig.SCORE_SIZE_ODDS).initPOST(param, true, new DataTaskListener() {

			@Override
			public void success(String response) {

				try {
					ObjectMapper mapper = new ObjectMapper();
					JSONObject object = new JSONObject(response);

					// "data" is a JSON string mapped to SizeBean by Jackson; the first bean gets
					// setDraw(true).
					dataList = mapper.readValue(object.getString("data"), new TypeReference<ArrayList<SizeBean>>() {
					});
					if (dataList != null && dataList.size() > 0) {
						dataList.get(0).setDraw(true);
						loadingView.hiddenLoadingView();
					}else{
						loadingView.showNoData();
					}
					
					// A missing match_time makes getLong throw here, so the catch switches to
					// no-data even though the list was parsed and the loading view already hidden.
					matchTime = object.getLong("match_time");
					initCompanyList();

				} catch (Exception e) {
					loadingView.showNoData();
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				loadingView.loadingFail();
			}
		});

	}

	private void initCompanyList() {
		// Clearing first makes a repeated build, such as a second setDataForView, replace the
		// companies rather than append to them.
		companyList.clear();
		for (int i = 0; i < dataList.size(); i++) {
			CompanyBean cBean = new CompanyBean();
			cBean.setChoose(false);
			cBean.setCompany(dataList.get(i).getCompany());
			cBean.setColor(dataList.get(i).getColor());
			cBean.setHref(dataList.get(i).getHref());
			cBean.setIs_discount(dataList.get(i).getIs_discount());
			cBean.setDiscount_txt(dataList.get(i).getDiscount_txt());
			cBean.setDesc(dataList.get(i).getDesc());
			companyList.add(cBean);
		}

		// A fresh adapter pair is made for each build, so no row state carries over from an
		// earlier list.
		leftAdapter = new CompanyAdapter(mActivity);
		leftListview.setAdapter(leftAdapter);
		// Example: with 4 companies, an index of 4 or 7 resets to 0, while an index of 2 is kept.
		if (companyList.size() == 0 || companyList.size() <= mindex) {
			mindex = 0;
		}
		Logger.i("info", "=====cnameText=data="+dataList.get(mindex).getCompany());
		companyList.get(mindex).setChoose(true);
		setHrefClick(companyList.get(mindex).getHref(), companyList.get(mindex).getDesc());

		Logger.i("info", "====companyList=" + companyList.size() + "==index=" + mindex);

		leftAdapter.setData(companyList);
		leftListview.setSelection(mindex);// 默认选中显示

		rightAdapter = new SizeDetailAdapter(mActivity, matchTime, dataList);
		rightListview.setAdapter(rightAdapter);
		rightAdapter.setIndex(mindex);
		
		//通知当前选中的公司
		if(mHandler!=null){
			// dispatchMessage delivers synchronously, so the host's handler sees the initial
			// selection before the click listener below is installed.
			Message msg=new Message();
			msg.obj=new OddsBidCompanyEventBean(dataList.get(mindex).getBid(), dataList.get(mindex).getCompany(), mindex);
			mHandler.dispatchMessage(msg);
		}

		leftListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Any exception while handling the tap is only logged, and mindex keeps its old
				// value if the failure happens before it is updated.
				try{
					// Selection is exclusive: every company is cleared, then the tapped row is
					// set.
					for (int j = 0; j < companyList.size(); j++) {
						companyList.get(j).setChoose(false);
					}
					companyList.get(position).setChoose(true);
	
					leftAdapter.notifyDataSetChanged();
	
					rightAdapter.setIndex(position);
					rightAdapter.notifyDataSetChanged();
					
					//通知当前选中的公司
					if(mHandler!=null){
						Message msg=new Message();
						msg.obj=new OddsBidCompanyEventBean(dataList.get(position).getBid(), dataList.get(position).getCompany(), position);
						mHandler.dispatchMessage(msg);
					}
					
					setHrefClick(companyList.get(position).getHref(), companyList.get(position).getDesc());

					int index = mindex;
					mindex = position;
				}catch(Exception e){
					e.printStackTrace();
				}

			}
		});
	}

	private Context mContext;

	/**
	 * Code constructor; inflates the same layout as the attribute-set constructor.
	 */
	public SizeOddsDetailView(Context context) {
		super(context);
		mContext = context;
		initview();
	}
}
