/*
 * Shows the user's subscriptions as an expandable list: groups come from the subscribe endpoint,
 * and tapping a child opens a recommendation screen for that item. onCreate applies the day or
 * night theme, builds the list and registers with EventBus; any String posted to the bus calls
 * getDetial again, and onDestroy unregisters. After each load the groups flagged open in the reply
 * are expanded, and ids tracks which groups are expanded. The loading view acts as the retry
 * control after a failure and as the empty state, whose button opens the VIP plan screen.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.adapter.MyOrderVipAdapter;
import com.braravex.zqmf.activity.score.RDMarketsNewVipActivity;
import com.braravex.zqmf.activity.score.RDMarketsVipRecomActivity;
import com.braravex.zqmf.bean.OrderVipBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的订购
 * 
 */
public class MyOrderVipActivity  extends Activity{
	private LoadingView loadingview;
 
	private CommonTopView topview;
	/**
	 * Backing list for the adapter; it is replaced in full on each successful non-empty load and
	 * read by the child click handler.
	 */
	ArrayList<OrderVipBean.vipBean> groupData = new ArrayList<OrderVipBean.vipBean>();
	ExpandableListView expandableList;
	MyOrderVipAdapter  oderAdapter;
	/**
	 * Key and value are both the group position, and an entry exists only while that group is
	 * expanded.
	 */
	private Map<Integer, Integer> ids = new HashMap<Integer, Integer>();//记录已展开的分组
	private AdvertView adv_view;

	public static void show(Activity context) {
		Intent intent = new Intent(context, MyOrderVipActivity.class);
		Bundle data = new Bundle();
		intent.putExtras(data);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is chosen before setContentView so that the layout inflates with it;
		// requestWindowFeature likewise has to come before setContentView.
		if (PersonSharePreference.getNightDay())
			setTheme(R.style.BaseTheme_Night);
		else
			setTheme(R.style.BaseTheme_DayLight);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.circle_myordervip_layout);
		// Pairs with the unregister in onDestroy; between the two, onEvent(String) reloads the
		// list.
		EventBus.getDefault().register(this);
		expandableList = (ExpandableListView) findViewById(R.id.listview_ordervip);
		oderAdapter = new MyOrderVipAdapter(this);
		expandableList.setAdapter(oderAdapter);

		// FOCUS_AFTER_DESCENDANTS lets focusable views inside rows take focus before the list
		// itself does.
		expandableList.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);

		initView();
		expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
					int childPosition, long id) {
				// Both times are reformatted from yyyy-MM-dd HH:mm:ss to yyyy-MM-dd and joined by
				// 至 and a newline, forming the period label for the next screen.
				String mytime = Tools.getStringToStr(groupData.get(groupPosition).getInfo().get(childPosition).getStart_time(),
						 "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + "至\n" + 
						 Tools.getStringToStr(groupData.get(groupPosition).getInfo().get(childPosition).getEnd_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
				
				// Passes the period label, the item id, the expert id and 2 to the recommendation
				// screen.
				RDMarketsVipRecomActivity.show(MyOrderVipActivity.this, mytime, groupData.get(groupPosition).getInfo().get(childPosition).getId(),
						groupData.get(groupPosition).getInfo().get(childPosition).getExpert_id() , 2);
				// Returning true marks the click as handled.
				return true;
			}
		});
		initAdvertising();
		getDetial();
	}
	public void initView() {
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("我的订购");
		loadingview = (LoadingView)findViewById(R.id.loadingview);
		loadingview.setNoDataImageRes(R.drawable.ic_order_nodata);
		loadingview.setNoDataText(R.string.order_vip_nodata_tv);
		loadingview.setNoDataBtnText(getString(R.string.order_vip_nodata_btn),null);
		loadingview.setNoDataClickLisnter(new LoadingView.LoadingNoDataClickLinstener() {
			@Override
			public void noDataClick(int noDataLayoutId) {

				// Uses the stored VIP title when one is set and falls back to the string resource
				// otherwise.
				if (!TextUtils.isEmpty(PersonSharePreference.getVipTitle())) {
					
					RDMarketsNewVipActivity.show(MyOrderVipActivity.this, PersonSharePreference.getVipTitle());
					
				} else {
					RDMarketsNewVipActivity.show(MyOrderVipActivity.this, getResources().getString(R.string.profession_plan));
				}
			}
		});
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {
			@Override
			public void onClick(View view) {
				// Retry repeats the same request with the same user id.
				getDetial();
			}
		});
		
		topview.getLeftText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
				// Groups expanded from code in getDetial pass through here too, so ids covers them
				// as well.
				ids.put(groupPosition, groupPosition);
			}
		});
		expandableList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			@Override
			public void onGroupCollapse(int groupPosition) {
				ids.remove(groupPosition);
				// Collapsing also moves the selection to that group's header.
				expandableList.setSelectedGroup(groupPosition);
			}
		});

	}

	private void getDetial(){
		Tips.showWaitingTips(MyOrderVipActivity.this);
		JSONObject jo = new JSONObject();
		try {
			jo.put("user_id", PersonSharePreference.getUserLogInId());
		} catch (Exception e) {
		
		}
		new VolleyTask(MyOrderVipActivity.this,AppIntefaceUrlConfig.VIPEXPERT_MYSUBSCRIBE).initPOST(jo, true, new DataTaskListener() {
			@Override
			public void success(String response) {
				// The list is shown and the loading view hidden before parsing; the empty branch
				// and the catch below reverse this.
				expandableList.setVisibility(View.VISIBLE);
				loadingview.setVisibility(View.GONE);
				try {
					OrderVipBean  order = new ObjectMapper().readValue(response, OrderVipBean.class);
					if("9004".equals(order.getMsg_code())){
						if(order.getData().size()>0){
							// Groups are cleared only when the reply has data, so an empty reply
							// keeps the old groups in memory while the no-data view covers the
							// list.
							groupData.clear();
							groupData.addAll(order.getData());
							oderAdapter.setData(groupData);
								
							for (int i = 0; i < oderAdapter.getGroupCount(); i++) {
								// Groups whose is_open is "1" are expanded, which also fires
								// onGroupExpand and records them in ids.
								if(groupData.get(i).getIs_open().equals("1")){
									expandableList.expandGroup(i);
								}
							}
						}else{
							expandableList.setVisibility(View.GONE);
							loadingview.showNoData();
						}
						Tips.hiddenWaitingTips(MyOrderVipActivity.this);
					}
				} catch (Exception e) {
					// A parse failure shows the failure view and hides the waiting tip.
					loadingview.loadingFail();
					Tips.hiddenWaitingTips(MyOrderVipActivity.this);
				}
			}
			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.hiddenWaitingTips(MyOrderVipActivity.this);
				loadingview.loadingFail();
			}
		});
	}

	/**
	 * EventBus calls this for any posted String; the payload is ignored and the list is reloaded.
	 */
	public void onEvent(String string){
		getDetial();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	protected void onInitParams(Bundle savedInstanceState) {
	}
	
	private void initAdvertising() {
		adv_view = (AdvertView) findViewById(R.id.adv_view);
		// Looks up the banner view and asks it to load its images with the arguments as they
		// stand.
		adv_view.setImageUrl(this, 15, 0);
	}
	
}
