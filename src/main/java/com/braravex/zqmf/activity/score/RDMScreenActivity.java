/*
 * Lets the user filter a box list by free/charge and reason/no-reason flags and by a set of
 * leagues, then broadcasts the choice to the caller. show() puts ot_type in the extras,
 * onInitParams reads it back, and setupViews builds the screen. The flags live on a
 * NewBoxSelectBean that initScreen takes from AppMain for the given category. The league grid is
 * filled from a POST request and pre-checked from the bean's saved league ids. Confirming writes
 * the checked ids back to the bean, posts a NewBoxSelectEventBean on EventBus and closes the
 * screen.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.adapter.RecommScreenAdapter;
import com.braravex.zqmf.bean.NewBoxSelectBean;
import com.braravex.zqmf.bean.eventbus.NewBoxSelectEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.LoadingView.LoadingClickListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 我的市场-筛选
 */
public class RDMScreenActivity extends BasicActivity implements OnClickListener {
	private CommonTopView topview;
	private LoadingView loadingview;
	private GridView matchGridView;
	private RecommScreenAdapter recommScreenAdapter;
	private TextView reverseText;
	private TextView allText;
	private AppMain app = AppMain.getApp();
	private TextView tv_free1;
	private TextView tv_free2;
	private TextView tv_no_reason;
	private TextView tv_reason;
	private NewBoxSelectBean selBean;
	private int ot_type;
	
	/**
	 * Entry point for callers: ot_type travels in the extras under the key "ot_type", the same key
	 * onInitParams reads.
	 */
	public static void show(Activity activity, int ot_type) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity, RDMScreenActivity.class);
		bundle.putInt("ot_type", ot_type);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
	
	@Override
	protected void onInitParams(Bundle params) {
		// A missing extra becomes -1, which falls to the last branch of initScreen and gets a
		// newly built bean.
		this.ot_type = params.getInt("ot_type", -1);
	}

	@Override
	protected void gobackButtonClick() {
		super.gobackButtonClick();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through gobackButtonClick and returns false; every other key returns
		// true, which reports it as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			gobackButtonClick();
			return false;
		} else {
			return true;
		}
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.recomm_screen_layout);
		// initScreen has to run before initview, because initData and the league request both read
		// selBean.
		initScreen();
		initHead();
		initview();
	}

	private void initScreen() {
		// ot_type 0, 1 and 2 each take the bean AppMain holds for that category; any other value
		// gets a new bean.
		if(ot_type == 0){//竞彩
			selBean = app.getJc_box_sleBean();
		}else if(ot_type == 1){
			selBean = app.getYp_box_sleBean();
		}
		else if(ot_type == 2){//大小球
			selBean = app.getDxq_box_sleBean();
		}
		else{
			selBean = new NewBoxSelectBean(true, true, "", true, true);
		}
	}

	private void initHead() {
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("情报箱筛选");
		topview.getRightTextView().setVisibility(View.VISIBLE);
		topview.getRightTextView().setText("确定");
		topview.getRightTextView().setOnClickListener(this);
	}

	private void initview() {
		loadingview = (LoadingView) findViewById(R.id.loadingview);
		loadingview.setOnClick(new LoadingClickListener() {

			@Override
			public void onClick(View v) {
				getDataTask();
			}
		});
		matchGridView = (GridView) findViewById(R.id.match_gridview);
		recommScreenAdapter = new RecommScreenAdapter(this);
		matchGridView.setAdapter(recommScreenAdapter);
		
		tv_free1 = (TextView) findViewById(R.id.tv_free1);
		tv_free2 = (TextView) findViewById(R.id.tv_free2);
		tv_no_reason = (TextView) findViewById(R.id.tv_no_reason);
		tv_reason = (TextView) findViewById(R.id.tv_reason);
		
		allText = (TextView) findViewById(R.id.all_choose);
		allText.setOnClickListener(this);
		reverseText = (TextView) findViewById(R.id.reverse_choose);
		reverseText.setOnClickListener(this);
		matchGridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				RecommScreenAdapter recommScreenAdapter = (RecommScreenAdapter) parent
						.getAdapter();
				recommScreenAdapter.setOneState(position);
				setViewState(recommScreenAdapter.isSelectAll());
			}
		});
		// The toggles are painted from selBean before the league request is sent, so they show
		// even while the list is loading.
		initData();
		getDataTask();
	}
	
	private void setViewState(boolean isSelectAll) {
	}
	
	/**
	 * mdsx_bg1 marks a selected toggle and mdsx_bg2 an unselected one.
	 */
	private void setTVBG(TextView tv_bg,boolean checked){
		if(checked){
			tv_bg.setBackgroundResource(R.drawable.mdsx_bg1_2x);
		}else{
			tv_bg.setBackgroundResource(R.drawable.mdsx_bg2_2x);
		}
	}
	
	private void initData(){
		
		if(selBean != null){
			setTVBG(tv_free1, selBean.isFree());
			setTVBG(tv_free2, selBean.isCharge());
			setTVBG(tv_no_reason, selBean.isNo_reason());
			setTVBG(tv_reason, selBean.is_reason());
		}
		
		tv_free1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(selBean != null){
					// The view is painted from the negated flag before the flag itself is flipped,
					// so the view and the bean end in the same state.
					setTVBG(tv_free1, !selBean.isFree());
					selBean.setFree(!selBean.isFree());
				}
			}
		});
		
		tv_free2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(selBean != null){
					setTVBG(tv_free2, !selBean.isCharge());
					selBean.setCharge(!selBean.isCharge());
				}
			}
		});
		
		tv_no_reason.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(selBean != null){
					setTVBG(tv_no_reason, !selBean.isNo_reason());
					selBean.setNo_reason(!selBean.isNo_reason());
				}
			}
		});
		
		tv_reason.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(selBean != null){
					setTVBG(tv_reason, !selBean.is_reason());
					selBean.set_reason(!selBean.is_reason());
				}
			}
		});
	}
	

	/**
	 * Also run from the loading view's retry click; each call sends a new POST with an empty JSON
	 * body.
	 */
	private void getDataTask() {
		VolleyTask vt = new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_JTLEAGUENAME);
		vt.initPOST(new JSONObject(), new DataTaskListener() {

			@Override
			public void success(String result) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					// The body is read as a JSON array of string arrays; any exception in this
					// block, a parse failure included, shows the loading view's failure state.
					ArrayList<String[]> lists = mapper.readValue(result,
							new TypeReference<ArrayList<String[]>>() {
							});
					recommScreenAdapter.setData(lists);
					String league_ids = selBean.getLeague_id();
					// With no saved league ids, every league starts checked; otherwise only the
					// saved ones are checked.
					if(!TextUtils.isEmpty(league_ids)){
						recommScreenAdapter.setListCheckTure(league_ids);
					}
					else{
						recommScreenAdapter.setAlltrue();
					}
					loadingview.setVisibility(View.GONE);
				} catch (Exception e) {
					e.printStackTrace();
					loadingview.loadingFail();
				}
			
			}

			@Override
			public void fail(VolleyTaskError error) {
				loadingview.loadingFail();
				error.printStackTrace();
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v == reverseText) {
			recommScreenAdapter.contrary();
		} else if (v == allText) {
			recommScreenAdapter.setAlltrue();
		} else if (v == topview.getRightTextView()) {
			// The checked leagues are collected from the adapter as one string, which becomes the
			// event's id and the bean's saved league ids.
			String id = recommScreenAdapter.getString();
			boolean ep_free = selBean.isFree();
			boolean ep_charge = selBean.isCharge();
			// Free only gives 0 and charge only gives 1; both or neither leaves -1. For example,
			// free=true and charge=false gives type 0.
			int type = -1;
			if(ep_free && !ep_charge){
				type = 0;
			}
			if(!ep_free && ep_charge){
				type = 1;
			}
			
			// Saving the ids on the bean lets the next opening of this screen pre-check the same
			// leagues.
			selBean.setLeague_id(id);
			EventBus.getDefault().post(new NewBoxSelectEventBean(type, id));
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();   
		// Page timing starts here and ends in onPause, so each visit is counted once.
		MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面
		//友盟统计
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();   
		MobclickAgent.onPageEnd(this.getClass().getSimpleName()); //统计页面
		//友盟统计
		MobclickAgent.onPause(this);
	}
}
