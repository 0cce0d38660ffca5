/*
 * Shows a paged list of posts grouped into one expandable section per day. Pull-down, the refresh
 * icon and the loading view's retry all restart at page 1, and pull-up requests the next page.
 * getinteData posts the page number and turns each response item into a postsummaryBean. It
 * appends the page to marketbeanlist, regroups everything loaded so far by day through
 * setListData, and flags items whose q_id appears in a stored read map before handing the groups
 * to MarketAdapter and expanding them. pageNo, isCanLoading and both lists are shared between the
 * listeners and the network callbacks, so every reset clears both lists before requesting.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.MarketAdapter;
import com.braravex.zqmf.bean.CircleHomeBean;
import com.braravex.zqmf.bean.MarketBean;
import com.braravex.zqmf.bean.MarketGroupBean;
import com.braravex.zqmf.bean.MarketIntellBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.FloatingGroupExpandableListView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.WrapperExpandableListAdapter;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshFloatingGroupEListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 最新热点事
 */

public class MarketHeadLineActivity extends BasicActivity {

	private CommonTopView topview;//头标题
	private static PullToRefreshFloatingGroupEListView listview_market;//liseview
	private TextView tv_time;//悬浮view
	private ImageView refreshImg;//刷新按钮
	private LoadingView loadingview;
	private static WrapperExpandableListAdapter wrapperAdapter;
	private static FloatingGroupExpandableListView expandableListview;
	private MarketAdapter marketAdapter;

	/**
	 * isCanLoading is cleared when a page comes back empty; while it is false a pull-up only ends
	 * the refresh animation instead of requesting.
	 */
	private long last_time=0;
	private boolean isCanLoading=true;
	/**
	 * Set true on any scroll-state change and false after page 1 loads; while false the handler
	 * shows the first group's date instead of the date carried by the message.
	 */
	private boolean updetime=true;
	/**
	 * Page number sent next: incremented on pull-up, reset to 1 on any refresh, and decremented on
	 * a failed request when above 1.
	 */
	private int pageNo = 1;
	/**
	 * Day groups rebuilt from marketbeanlist after every response; the handler reads its first
	 * element.
	 */
	private ArrayList<MarketGroupBean> marketList= new ArrayList<MarketGroupBean>();
	/**
	 * Every post loaded since the last reset, across pages, in arrival order.
	 */
	private ArrayList<CircleHomeBean.postsummaryBean> marketbeanlist= new ArrayList<CircleHomeBean.postsummaryBean>();
	/**
	 * Selects which response bean getinteData parses and is passed to the adapter together with
	 * the groups.
	 */
	private int type=1;//1时间事件 2市场焦点
	
	/**
	 * Only messages with arg1 equal to 66 are handled; when updetime is true obj is cast to
	 * String, otherwise marketList.get(0) is read, which needs at least one group.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.arg1==66){
				if(updetime){
					String dd=(String) msg.obj;
					tv_time.setText(Tools.getStringToStr(dd, "yyyy-MM-dd", "yyyy-MM-dd"));
				}else{
					tv_time.setText(Tools.getStringToStr(marketList.get(0).getStr_date(), "yyyy-MM-dd", "yyyy-MM-dd"));
				}
			}
		}
	};

	/**
	 * Starts this screen with an empty extras bundle.
	 */
	public static void show(Activity mActivity){
		Bundle bundle = new Bundle();
		Intent intent = new Intent(mActivity, MarketHeadLineActivity.class);
		intent.putExtras(bundle);
		mActivity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.alerts_circle_market_layout);
		initview();
		
	}

	private void initview() {
		
		topview=(CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle(getString(R.string.market_headline));
		
		listview_market=(PullToRefreshFloatingGroupEListView) findViewById(R.id.pels_teamlist_pull);
		refreshImg=(ImageView) findViewById(R.id.refresh_image);
		tv_time=(TextView) findViewById(R.id.tv_time);
		loadingview = (LoadingView) findViewById(R.id.loadingview);
		
		refreshImg.setOnClickListener(myOnClickListener);
		
		// Adapter chain: MarketAdapter is wrapped by WrapperExpandableListAdapter, which is set on
		// the inner expandable list of the pull-to-refresh view; MarketAdapter also receives the
		// handler.
		expandableListview=listview_market.getRefreshableView();
		
		marketAdapter=new MarketAdapter(MarketHeadLineActivity.this,handler);
		wrapperAdapter=new WrapperExpandableListAdapter(marketAdapter);
		expandableListview.setAdapter(wrapperAdapter);
		
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {
			@Override
			public void onClick(View v) {
				pageNo = 1;
				marketList.clear();
				marketbeanlist.clear();
				isCanLoading=true;
				getinteData();
			}
		});
		
		
		listview_market.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				updetime=true;
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
		// Returning true consumes group clicks, so a tap cannot collapse a day; groups are
		// expanded in code after each load.
		expandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				return true;
			}
		});
		// Page 1 is requested before the refresh listeners are attached.
		getinteData();
		initListener();
	}
	//listview 刷新监听	
	private void initListener(){
		/** 刷新 **/
		listview_market.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<FloatingGroupExpandableListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
				pageNo=1;
				marketList.clear();
				marketbeanlist.clear();
				isCanLoading=true;
				getinteData();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
				// A pull-up only fetches when the previous response was not empty; otherwise it
				// just stops the refresh indicator.
				if(isCanLoading){
					pageNo++;
					getinteData();
				}else{
					listview_market.onRefreshComplete();
				}
			}
		});
	}
	
	/**
	 * The refresh icon keeps rotating until a success or failure callback clears its animation,
	 * then the list reloads from page 1.
	 */
	private View.OnClickListener myOnClickListener=new View.OnClickListener() {
		public void onClick(View v) {
			Animation rotateAnimation = AnimationUtils.loadAnimation(MarketHeadLineActivity.this, R.anim.iv_rotate_main);
			refreshImg.startAnimation(rotateAnimation);
			pageNo = 1;
			marketList.clear();
			marketbeanlist.clear();
			isCanLoading=true;
			getinteData();
		}
	};
	
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	
	/**
	 * Shows a waiting tip and posts {"page": pageNo}; both callbacks hide the tip and end the
	 * pull-to-refresh state, whatever the outcome.
	 */
	public void getinteData(){
		Tips.showWaitingTips(MarketHeadLineActivity.this);
		JSONObject param = new JSONObject();
		try {
		    param.put("page", pageNo);
		} catch (Exception e) {
		}
		String url=AppIntefaceUrlConfig.CIRCLE_NEWSTATION_DIVISION;
		VolleyTask task = new VolleyTask(MarketHeadLineActivity.this, url);
		task.initPOST(param, true, new DataTaskListener() {
			
			@Override
			public void success(String responseText) {
				try {
					refreshImg.clearAnimation();
						ObjectMapper mapper = new ObjectMapper();
						ArrayList<CircleHomeBean.postsummaryBean> pageList=new ArrayList<CircleHomeBean.postsummaryBean>();
						// For type 1 each StationDivision is copied field by field into a
						// postsummaryBean, with title as summary; q_id is the id followed by "-",
						// the form compared with the read map keys below, so id 42 gives q_id
						// "42-".
						if(type==1){
							MarketIntellBean be = mapper.readValue(responseText, MarketIntellBean.class);
							Logger.i("-----intell--->"+be.getData());
							if(be!=null&&be.getData()!=null){
								ArrayList<MarketIntellBean.StationDivision> sumlist=be.getData().getPostsummary();
								Logger.i("---size--->"+sumlist.size());
									pageList=new ArrayList<CircleHomeBean.postsummaryBean>();
									for(MarketIntellBean.StationDivision division:sumlist){
										CircleHomeBean.postsummaryBean pbean=new CircleHomeBean.postsummaryBean();
										pbean.setCreate_time(division.create_time);
										pbean.setId(division.id);
										pbean.setQ_id(division.id+"-");
										pbean.setSummary(division.title);
										pbean.setOversea_person_id(division.oversea_person_id);
										pbean.setIs_payed(division.is_payed);
										pbean.setPrice(division.price);
										pbean.setMatch_status(division.match_status);
										pageList.add(pbean);
									}
							}
						}else{
							MarketBean be = mapper.readValue(responseText, MarketBean.class);
							pageList = be.getData().getPostsummary();
						}
					Logger.i("---marketList---->"+pageList.size());
					// The page is appended rather than replacing earlier pages, so the groups are
					// always rebuilt from everything loaded since the last reset.
					marketbeanlist.addAll(pageList);
					// Three cases follow: an empty first page shows the no-data view and stops
					// paging; a non-empty first page shows the list; an empty later page shows a
					// no-more-data tip and stops paging. A non-empty later page simply falls
					// through to regrouping.
					if(pageList.size()<1&&pageNo == 1){
						listview_market.setVisibility(View.GONE);
						loadingview.setVisibility(View.VISIBLE);
						loadingview.showNoData();
						isCanLoading=false;
					}
					if(pageList.size()>0&&pageNo == 1){
						listview_market.setVisibility(View.VISIBLE);
						loadingview.setVisibility(View.GONE);
					}
					if(pageList.size()<1&&pageNo != 1){
						Tips.showTips(MarketHeadLineActivity.this, R.string.common_nomore_data);
						listview_market.onRefreshComplete();
						isCanLoading=false;
					}
					
					marketList=setListData(marketbeanlist);
					//标记已读
					if(pageNo==1){
						// After a first page loads, the floating label shows the first group's
						// date until the user scrolls.
						updetime=false;
					}
					// The stored value is parsed as a JSON object of string keys to string values;
					// an item is marked read when its q_id equals a key, and that key is stored as
					// is_read. Each item scans every entry, so the cost grows with items times
					// stored keys.
					String readstr=PersonSharePreference.getCircleMarket();
					if(readstr!=null&&!readstr.equals("")){
						Map<String, String> readmap = mapper.readValue(readstr, new TypeReference<Map<String, String>>() {}); 
						for (Iterator it = readmap.entrySet().iterator(); it.hasNext();) {
							Map.Entry e = (Map.Entry) it.next();
							Logger.i("-----keydddd---->"+(String)e.getKey());
						}
						
						if(readmap!=null){
							for(int i=0;i<marketList.size();i++){
								MarketGroupBean bean=marketList.get(i);
								List<CircleHomeBean.postsummaryBean> databeanlist=bean.getData();
								for(int j=0;j<databeanlist.size();j++){
									CircleHomeBean.postsummaryBean summaryb=databeanlist.get(j);
									Logger.i("======bbb=====>"+summaryb.getQ_id());
									for (Iterator it = readmap.entrySet().iterator(); it.hasNext();) {
										Map.Entry e = (Map.Entry) it.next();
										Logger.i("-----1111111---->"+(String)e.getKey());
										String key=summaryb.getQ_id();
										if(key!=null&&key.equals((String)e.getKey())){
											Logger.i("-----id---->"+key);
											summaryb.setIs_read((String)e.getKey());
											break;
										}
									}
								}
							}
						}
						
					}
					marketAdapter.setList(marketList,type);
					// Every group is expanded after setList so all days stay open, since taps on
					// groups are consumed.
					for(int i=0; i< wrapperAdapter.getGroupCount(); i++)  {
						expandableListview.expandGroup(i);
					}
					Tips.hiddenWaitingTips(MarketHeadLineActivity.this);
					listview_market.onRefreshComplete();
				} catch (Exception e) {
					// A parse failure shows a tip and clears the waiting tip and the
					// pull-to-refresh state.
					Tips.showTips(MarketHeadLineActivity.this, "数据解析错误");
					Tips.hiddenWaitingTips(MarketHeadLineActivity.this);
					listview_market.onRefreshComplete();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips(MarketHeadLineActivity.this, error.getMessage());
				// Undo the pull-up increment so the next pull-up asks for the same page again;
				// page 1 is left unchanged.
				if(pageNo>1){
					pageNo--;
				}
				refreshImg.clearAnimation();
				Tips.hiddenWaitingTips(MarketHeadLineActivity.this);
				listview_market.onRefreshComplete();
			}
		});
	}
	
	
	/**
	 * 设置List数据
	 */
	private ArrayList<MarketGroupBean> setListData(ArrayList<CircleHomeBean.postsummaryBean> _list) {
		ArrayList<MarketGroupBean> groupList=new ArrayList<MarketGroupBean>();
		// A LinkedHashMap keeps day keys in the order each day first appears; only the keys are
		// used, and a later item of the same day overwrites the value. For example, items on days
		// A, B, A give group A (items 1 and 3) and then group B (item 2).
		Map<String, String> datamap =new LinkedHashMap<String, String>();
		for(int i=0;i<_list.size();i++){
			CircleHomeBean.postsummaryBean bean=_list.get(i);
			String str_time=bean.getCreate_time();
			// Each create_time goes through Tools.getStringToStr with a date-time pattern and a
			// date-only pattern, and the result is the grouping key.
			String key=Tools.getStringToStr(str_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
			datamap.put(key, str_time);
		}
		
		for (Iterator it = datamap.keySet().iterator(); it.hasNext();) {
			String key =(String) it.next();
			MarketGroupBean gb=new MarketGroupBean();
			gb.setStr_date(key);
			ArrayList<CircleHomeBean.postsummaryBean> _listdaylist=new ArrayList<CircleHomeBean.postsummaryBean>();
			// Each day rescans the whole input, so items within a group keep their input order.
			for(int i=0;i<_list.size();i++){
				CircleHomeBean.postsummaryBean bean=_list.get(i);
				String str_time=bean.getCreate_time();
				String keytime=Tools.getStringToStr(str_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
				if(key.equals(keytime)){
					_listdaylist.add(bean);
				}
			}
			gb.setData(_listdaylist);
			groupList.add(gb);
		}
		return groupList;
	}
	
}
