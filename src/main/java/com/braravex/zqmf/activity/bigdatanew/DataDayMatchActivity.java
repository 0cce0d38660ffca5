/*
 * Shows the matches picked out by a model's search terms, grouped by day in an expandable list,
 * and lets the user save a new model or update an existing one. show() packs the model id, search
 * bean, change status, three JSON strings and a type flag. getDetial posts the user id, change
 * status and the parsed terms and term types to the today-match URL. A reply with the expected
 * code is appended to allList, regrouped by calendar day through setListData and handed to the
 * adapter with the first group expanded. The header save button either posts an update and then
 * opens the model detail screen (type 1) or opens the save screen with the bean and JSON strings.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.bigdatanew.adapter.DataTadayAdapter;
import com.braravex.zqmf.activity.bigdatanew.bean.DataSearchBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataTodayGroupBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataTodayMatchBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description:大数据模型-模型预测赛事
 * 
 */
public class DataDayMatchActivity extends BasicActivity {
	private AppMain app = AppMain.getApp();
	private CommonTopView topview;
	private DataSearchBean match_bean;
	private String change_status;
    private ExpandableListView lv_send_mesbox;//赛事列表
	DataTadayAdapter dayAdapter;
	private LoadingView loadingview;
	private String model_id;
	private String typejson;
	private String termsobj;
	private String result_per_jsion;
	/**
	 * 1 means an existing model is being updated through updateModel; any other value opens
	 * DataSaveModelActivity.
	 */
	private int type;
	public static void show(Activity activity,String model_id,DataSearchBean list,String change_status,String typejson,String termsobj,String result_per_jsion,int type) {
		Intent intent = new Intent(activity, DataDayMatchActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("match_bean", list);
		bundle.putString("change_status", change_status);
		bundle.putString("model_id", model_id);
		bundle.putString("typejson", typejson);
		bundle.putString("termsobj", termsobj);
		bundle.putString("result_per_jsion", result_per_jsion);
		bundle.putInt("type", type);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle bundle) {
		match_bean=(DataSearchBean) bundle.getSerializable("match_bean");
		change_status=bundle.getString("change_status");
		model_id=bundle.getString("model_id");
		typejson=bundle.getString("typejson");
		termsobj=bundle.getString("termsobj");
		result_per_jsion=bundle.getString("result_per_jsion");
		type=bundle.getInt("type");
	}

	@Override
	protected void setupViews(Bundle bundle) {
		setContentView(R.layout.bigdata_taday_layout);
		initView();
	}

  public void initView(){
	  topview = (CommonTopView) super.findViewById(R.id.topview);
	  topview.setAppTitle("模型预测赛事");
	  loadingview = (LoadingView) findViewById(R.id.loadingview);
	  lv_send_mesbox=(ExpandableListView) findViewById(R.id.lv_send_mesbox);
	  dayAdapter=new DataTadayAdapter(this);
	  lv_send_mesbox.setAdapter(dayAdapter);
	  // FOCUS_AFTER_DESCENDANTS lets focusable views inside rows take focus before the list
	  // itself.
	  lv_send_mesbox.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
	  
	  topview.getRightTextView().setVisibility(View.VISIBLE);
	  topview.getRightTextView().setText("  保存");
	  topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(type==1){
					updateModel();
				}else{
					DataSaveModelActivity.show(DataDayMatchActivity.this, match_bean,typejson,termsobj);
				}
			}
	    });
		lv_send_mesbox.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {  
	          
	        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,  
	                int childPosition, long id) {  
	           // Returning false leaves child clicks unhandled here, so the list's default
	           // handling still applies.
	           return false;  
	        }  
	          
	    });  
		  
		// 分组的展开事件
				lv_send_mesbox.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

					@Override
					public void onGroupExpand(int groupPosition) {
						// ids records the positions of expanded groups as both key and value;
						// collapsing removes the entry.
						ids.put(groupPosition, groupPosition);
					}
				});

				// 分组的关闭事件
				lv_send_mesbox.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

					@Override
					public void onGroupCollapse(int groupPosition) {
						ids.remove(groupPosition);
						// After a collapse the collapsed group is selected, which scrolls its
						// header into view.
						lv_send_mesbox.setSelectedGroup(groupPosition);
					}
				});

		getDetial();
  }
  
	/**
	 * allList is appended to, never cleared, and setListData regroups the whole list each time, so
	 * a second reply would add to the groups built from the first.
	 */
	ArrayList<DataTodayMatchBean.Match_infoBean> allList=new ArrayList<DataTodayMatchBean.Match_infoBean>();
	ArrayList<DataTodayGroupBean> dataTodayGroupBean=new ArrayList<DataTodayGroupBean>();
	private Map<Integer, Integer> ids = new HashMap<Integer, Integer>();
	private int pageNO=1;
	private void getDetial() {
		Tips.showWaitingTips(this);
		JSONObject job = new JSONObject();
		JSONObject data=null;
		// If termsobj or typejson is not valid JSON, the exception is swallowed and the request
		// goes out with only the fields put before the failure; for example, bad typejson leaves
		// out search_term_type.
		try {
			job.put("user_id", PersonSharePreference.getUserLogInId());
			job.put("change_status", change_status);
			data=new JSONObject(termsobj);
			job.put("search_terms",data);
			job.put("search_term_type",new JSONArray(typejson));
		} catch (Exception e) {
		}
		VolleyTask t1 = new VolleyTask(DataDayMatchActivity.this, AppIntefaceUrlConfig.BIGDATA2_TODAYMATCH);
		t1.initPOST(job, true, new DataTaskListener() {

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.hiddenWaitingTips(DataDayMatchActivity.this);
				Tips.showTips(DataDayMatchActivity.this, error.getMessage());
			}

			@Override
			public void success(String json) {
				// The list is shown and the loading view hidden before parsing, so a reply that
				// fails to parse only hides the waiting tip.
				lv_send_mesbox.setVisibility(View.VISIBLE);
				loadingview.setVisibility(View.GONE);
				try {
					DataTodayMatchBean match_bean = new ObjectMapper().readValue(json, DataTodayMatchBean.class);
					// Only msg_code "9004" is handled as data. Any other code hides the waiting
					// tip and shows the empty state.
					if ("9004".equals(match_bean.getMsg_code())) {
						// An empty match_info list switches to the no-data view, as a non-matching
						// code does.
						if(match_bean.getData().getMatch_info().size()>0){
							ArrayList<DataTodayMatchBean.Match_infoBean> list=match_bean.getData().getMatch_info();
							allList.addAll(list);
							dataTodayGroupBean=setListData(allList);
							dayAdapter.setData(dataTodayGroupBean);
							// Only the first day group opens on load; the others wait for the
							// user.
							lv_send_mesbox.expandGroup(0);
						}else{
							lv_send_mesbox.setVisibility(View.GONE);
							loadingview.setVisibility(View.VISIBLE);
							loadingview.showNoData();
						}
						Tips.hiddenWaitingTips(DataDayMatchActivity.this);
					} else {
						lv_send_mesbox.setVisibility(View.GONE);
						loadingview.setVisibility(View.VISIBLE);
						loadingview.showNoData();
						Tips.hiddenWaitingTips(DataDayMatchActivity.this);
					}
				} catch (Exception e) {
					Tips.hiddenWaitingTips(DataDayMatchActivity.this);
				}
			}
		});
	}
	
	/**
	 * Groups matches by calendar day in two passes. The first pass collects distinct day strings
	 * in first-seen order in a LinkedHashMap, skipping matches with an empty time. The second pass
	 * scans the whole list once per day and collects the matches of that day. For example, matches
	 * at day A 10:00, day B 12:00 and day A 20:00 give group A with the first and third matches in
	 * list order, then group B with the second.
	 */
	private ArrayList<DataTodayGroupBean> setListData(ArrayList<DataTodayMatchBean.Match_infoBean> match_list) {
		ArrayList<DataTodayGroupBean> list = new ArrayList<DataTodayGroupBean>();
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (DataTodayMatchBean.Match_infoBean data : match_list) {
			if (!TextUtils.isEmpty(data.getMatch_time())) {
				String seldate = data.getMatch_time();
				// Key is the day part, produced by converting "yyyy-MM-dd HH:mm:ss" to
				// "yyyy-MM-dd". A repeated day overwrites the value but keeps its first position,
				// and only the keys are read later.
				map.put(Tools.getStringToStr(seldate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"), seldate);
			}
		}
		Iterator<String> iter = map.keySet().iterator();
		while (iter.hasNext()) {
			String seldate = iter.next();
			DataTodayGroupBean livedata = new DataTodayGroupBean();
			livedata.setStr_date(seldate);
			ArrayList<DataTodayMatchBean.Match_infoBean> dayMatches=new  ArrayList<DataTodayMatchBean.Match_infoBean>();
			for (int i = 0; i < match_list.size(); i++) {
				DataTodayMatchBean.Match_infoBean bean = match_list.get(i);
				String match_day = Tools.getStringToStr(bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
				if (seldate.equals(match_day)) {
					dayMatches.add(bean);
				}
			}
			livedata.setData(dayMatches);
			list.add(livedata);
		}
		return list;
	}
	
	private void updateModel(){
		Tips.showWaitingTips(DataDayMatchActivity.this);
		JSONObject obj=new JSONObject();
		try {
			obj.put("user_id",PersonSharePreference.getUserLogInId());
			obj.put("model_id",model_id);
			// result_per_jsion must be a JSON object string; a parse failure is printed and the
			// request is sent with the fields put so far.
			obj.put("result_per", new JSONObject(result_per_jsion));
			obj.put("search_terms", new JSONObject(termsobj));
			obj.put("search_term_type", new JSONArray(typejson));
		} catch (Exception e) {
			e.printStackTrace();
		}
		VolleyTask vol = new VolleyTask(DataDayMatchActivity.this, AppIntefaceUrlConfig.BIGDATA2_UPDATESETTING);
		vol.initPOST(obj, true,new DataTaskListener(){
			@Override
			public void success(String json) {
				try {
					JSONObject obj=new JSONObject(json);
					// Shows the server's "msg" text, then opens the detail screen for the same
					// model_id; a reply without "msg" throws before navigation and only hides the
					// waiting tip.
					Tips.showTips(DataDayMatchActivity.this, obj.getString("msg"));
					DataModelDetailActivity.show(DataDayMatchActivity.this, model_id);
				} catch (Exception e) {
					e.printStackTrace();
					Tips.hiddenWaitingTips(DataDayMatchActivity.this);
				}
			}
			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.hiddenWaitingTips(DataDayMatchActivity.this);
				Tips.showTips(DataDayMatchActivity.this, error.getMessage());
			}
		});
	}
}
