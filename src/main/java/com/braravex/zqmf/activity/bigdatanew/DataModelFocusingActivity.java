/*
 * Shows a paged, pull-to-refresh list of models for one match, whose Model_focusBean arrives
 * through show(). setupViews builds the views and requests page 1. Pull-down starts again at page
 * 1 and replaces the rows, and pull-up moves pageNO forward and appends. getTask posts the user
 * id, match id and page to the focus-list endpoint, and its callbacks update model_recommendBeans,
 * the adapter, the empty view and the paging fields. Tapping a row opens the detail screen for
 * that model, with taps debounced through last_time.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.LoginActivity.LoginCallback;
import com.braravex.zqmf.activity.bigdatanew.adapter.DataModelAdapter;
import com.braravex.zqmf.activity.bigdatanew.bean.DataModelBean.Model_focusBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataModelBean.Model_recommendBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataTopRankBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshBase.OnRefreshListener2;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class DataModelFocusingActivity extends BasicActivity implements OnClickListener{

	private CommonTopView topview;
	private PullToRefreshListView big_listview;
	
	private int pageNO = 1; // 分页参数
	/**
	 * Cleared when a later page comes back empty; while false, pull-up no longer advances pageNO
	 * and asks for the current page again.
	 */
	private boolean isCanLoading = true;
	private LoadingView loadingview;
	private DataModelAdapter Bd_Madapter;
	/**
	 * Supplies the title (getHome_away) and the match_id sent with every request, so it must be
	 * set before setupViews runs.
	 */
	private Model_focusBean facusbean;
	private long last_time = 0;   //按钮是否过快
	
	/**
	 * Rows shown by the adapter; the same list is handed to setList after each response and is
	 * cleared only by a "down" load.
	 */
	private ArrayList<Model_recommendBean> model_recommendBeans=new ArrayList<Model_recommendBean>(); 
	
	/**
	 * Stores the bean under the "bean" key, which onInitParams reads back.
	 */
	public static void show(Activity activity,Model_focusBean bean) {
		Bundle paramBundle = new Bundle();
		Intent myIntent = new Intent(activity,DataModelFocusingActivity.class);
		paramBundle.putSerializable("bean",bean);
		myIntent.putExtras(paramBundle);
		activity.startActivity(myIntent);
	}
	
	@Override
	protected void onInitParams(Bundle bundle) {
		facusbean = (Model_focusBean) bundle.getSerializable("bean");
	}
	
	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.bigdatanew_model_layout);
		initview();
	}
	
	private void initview(){
		topview=(CommonTopView)findViewById(R.id.topview);
		topview.setAppTitle(facusbean.getHome_away());
		
		big_listview=(PullToRefreshListView)findViewById(R.id.big_listview);
		loadingview=(LoadingView)findViewById(R.id.loadingviews);
		Bd_Madapter=new DataModelAdapter(this);
		big_listview.setAdapter(Bd_Madapter);
		big_listview.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// A refresh always restarts at page 1 and turns paging back on.
				pageNO = 1;
				big_listview.setSelection(0);
				getTask("down");
				isCanLoading = true;
			}
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Example: on page 3 with paging on, a pull-up asks for page 4; once the end was
				// reached it asks for page 3 again.
				if(isCanLoading){
					pageNO++;
				}
				getTask("up");
			}
		});
		big_listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {
				// The size check keeps an empty list from being indexed; position is reduced by
				// one, so row position 1 maps to index 0.
				if(model_recommendBeans.size()>0){
					Model_recommendBean bean=model_recommendBeans.get(position-1);
					// last_time is refreshed on both branches, so a tap that Tools.LongSpace
					// rejects also restarts the wait for the next tap.
					if(Tools.LongSpace(System.currentTimeMillis(), last_time)){
						last_time=System.currentTimeMillis();
						DataModelDetailActivity.show(DataModelFocusingActivity.this, bean.getId());
					}else{
						last_time=System.currentTimeMillis();
					}
				}
			}
		});
		getTask("down");
	}
	
	/**
	 * up_down is "down" for a first-page load, which replaces the rows, and "up" for a further
	 * page, which appends and may roll pageNO back on failure.
	 */
	public void getTask(final String up_down){
		Tips.showWaitingTips(this);
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
			jsonObject.put("match_id", facusbean.getMatch_id());
			jsonObject.put("page", pageNO);
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this, AppIntefaceUrlConfig.BIGDATA2_FOCUSE_LIST).initPOST(jsonObject, true, new DataTaskListener() {
			
			@Override
			public void success(String data) {
				try {
					DataTopRankBean dataTopRankBean = new ObjectMapper().readValue( data, DataTopRankBean.class );
					big_listview.setVisibility(View.VISIBLE);
					loadingview.setVisibility(View.GONE);
					// An empty first page hides the list and shows the no-data view instead.
					if(dataTopRankBean.getData().getInfo().size()<1 && pageNO==1){
						big_listview.setVisibility(View.GONE);
						loadingview.setVisibility(View.VISIBLE);
						loadingview.showNoData();
					}
					// An empty later page shows the no-more-data tip and stops pageNO from
					// advancing on later pulls.
					if(dataTopRankBean.getData().getInfo().size()<1 && pageNO!=1){
						Tips.showTips(DataModelFocusingActivity.this, R.string.common_nomore_data);
						big_listview.onRefreshComplete();
						isCanLoading = false;
					}
					Tips.hiddenWaitingTips(DataModelFocusingActivity.this);
					big_listview.onRefreshComplete();
					// A "down" load replaces the rows, and an "up" load adds the new page after
					// them.
					if ("down".equals(up_down)) {
						model_recommendBeans.clear();
					}
					model_recommendBeans.addAll(dataTopRankBean.getData().getInfo());
					Bd_Madapter.setList(model_recommendBeans, 2);
				} catch (Exception e) {
					// If parsing or the bean throws, the waiting tip is still hidden and the
					// refresh is still ended, so the list is not left spinning.
					e.printStackTrace();
					big_listview.onRefreshComplete();
					Tips.hiddenWaitingTips(DataModelFocusingActivity.this);
				}
			}
			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				// Undoes the pull-up increment so the next pull asks for the same page (a failed
				// page 4 returns pageNO to 3); with paging off no increment happened, so nothing
				// is undone.
				if ("up".equals(up_down) && isCanLoading) {
					pageNO--;
				}
				Tips.hiddenWaitingTips(DataModelFocusingActivity.this);
				big_listview.onRefreshComplete();
				Tips.showTips(DataModelFocusingActivity.this, error.getMessage());
			}
		});
	}

	@Override
	public void onClick(final View v) {
		// Taps closer together than Tools.LongSpace allows are dropped, and last_time is refreshed
		// either way.
		if(Tools.LongSpace(System.currentTimeMillis(), last_time)){
			last_time = System.currentTimeMillis();
		}else{
			last_time = System.currentTimeMillis();
			return;
		}
		// A logged-out user is sent to LoginActivity, and the view reaches onClickLogic only after
		// a successful login; a failed login does nothing.
		if (!PersonSharePreference.isLogInState(this)) {
			LoginActivity.show(this, new LoginCallback() {

				@Override
				public void success() {
					onClickLogic(v);
				}

				@Override
				public void onFail() {

				}
			});
		} else {
			onClickLogic(v);
		}
	}

	private void onClickLogic(View v) {
		
	}

}
