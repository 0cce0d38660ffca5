/*
 * Lets the user pick leagues from a grid loaded from the server and returns the chosen set to the
 * calling screen. show() starts it for a result with request code 30 and any earlier selection
 * string. setupViews reads that string, builds the header and grid, then posts an empty JSON body
 * to the league-select URL. The reply is parsed into a list of string arrays and given to the
 * adapter, and the earlier selection is re-checked on top of it. Select-all, reverse and item taps
 * change the adapter's state, and the header confirm button sends the adapter's selection string
 * back under "strs" with result code 30.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.bigdatanew.adapter.DataSetLmAdapter;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description:生成模型-参数设置-联赛
 * 
 */
public class DataCreateModelSetLmActivity extends BasicActivity implements View.OnClickListener{

	private CommonTopView topview;

	private LoadingView loadingview;// 网络加载
	private GridView matchGridView;
	private DataSetLmAdapter dataSetLmAdapter;

	private TextView allText;
	private TextView reverseText;
	private JSONArray json;
	/**
	 * Earlier selection passed in by show(); getStringExtra may replace the empty default with
	 * null when the extra is absent, which the isEmpty check in success() tolerates.
	 */
	private String strs="";
	
	public static void show(Activity activity,String strs) {
		Intent intent = new Intent(activity, DataCreateModelSetLmActivity.class);
		intent.putExtra("strs", strs);
		// Request code 30; onClick's confirm path answers with result code 30 and the key "strs",
		// which the caller's onActivityResult reads.
		activity.startActivityForResult(intent, 30);
	}

	protected void gobackButtonClick() {
		super.gobackButtonClick();
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is routed through gobackButtonClick instead of super.onKeyDown; other keys return
		// true without calling super, so none of them get default handling here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			gobackButtonClick();
			return false;
		}else{
			return true;
		}
	}

	@Override
	protected void onInitParams(Bundle bundle) {

	}

	@Override
	protected void setupViews(Bundle bundle) {
		super.setContentView(R.layout.bigdatanew_createmodel_parameter_lm_layout);
		// The extra must be read before initview(), because initview hands strs to the adapter.
		if(getIntent()!=null){
			strs=getIntent().getStringExtra("strs");
		}
		initHead();
		initview();
	}
	private void initHead(){
		topview = (CommonTopView) super.findViewById(R.id.topview);
	
		topview.setAppTitle("联赛");
		
		topview.getRightTextView().setVisibility(View.VISIBLE);
		topview.getRightTextView().setText("  确定");
		topview.getRightTextView().setOnClickListener(this);
	}

	private void initview() {

		loadingview = (LoadingView) findViewById(R.id.loadingview);
		matchGridView = (GridView) findViewById(R.id.match_gridview);
		dataSetLmAdapter = new DataSetLmAdapter(this);
		// The adapter gets the earlier selection before any data exists; success() applies it
		// again with setListCheckTure after setData, once there are items to check.
		dataSetLmAdapter.setStr(strs);
		matchGridView.setAdapter(dataSetLmAdapter);
		
		allText = (TextView) findViewById(R.id.all_choose);
		allText.setOnClickListener(this);

		reverseText = (TextView) findViewById(R.id.reverse_choose);
		reverseText.setOnClickListener(this);
		
		matchGridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Uses the adapter from the event's parent, which is the same dataSetLmAdapter set
				// on the grid, updates the tapped position, then passes whether every item is
				// selected to setViewState.
				DataSetLmAdapter adapter=(DataSetLmAdapter) parent.getAdapter();
				adapter.setOneState(position);
				setViewState(adapter.isSelectAll());
			}} );

		getDataTask();

	}
	private void getDataTask() {

		String url = AppIntefaceUrlConfig.BIGDATA2_LEAGUE_SELECT;
		// Empty object: the league request carries no parameters.
		JSONObject jl = new JSONObject();
		VolleyTask t1 = new VolleyTask(DataCreateModelSetLmActivity.this, url);
		t1.initPOST(jl, new DataTaskListener() {

			@Override
			public void fail(VolleyTaskError error) {
				// On failure the loading view switches to its failed state and the grid stays
				// without data.
				loadingview.loadingFail();
				error.printStackTrace();
			}

			@Override
			public void success(String json) {
				try {
					// The reply must be a JSON array whose items are arrays of strings, one per
					// league entry; any other shape throws and is only printed.
					ArrayList<String[]> list = new ObjectMapper().readValue(json, new TypeReference<ArrayList<String[]>>(){});
					dataSetLmAdapter.setData(list);	
					// Re-checking runs only when the caller supplied a non-empty earlier
					// selection.
					if(!TextUtils.isEmpty(strs)){
						dataSetLmAdapter.setListCheckTure(strs);	
					}
					// The loading view is hidden only after a parse that succeeds; if parsing
					// throws, it stays on screen.
					loadingview.setVisibility(View.GONE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
	}
	private void setViewState(boolean is){
		
	}

	@Override
	public void onClick(View v) {
		// Clicks are told apart by comparing the view reference with the three clickable views.
		if (v == reverseText) {
			dataSetLmAdapter.contrary();
		} else if (v == allText) {
			dataSetLmAdapter.setAlltrue();
		}else if(v ==topview.getRightTextView()){
			String str=dataSetLmAdapter.getString();
			// An empty selection string means nothing is chosen, so the screen stays open and
			// shows a tip.
			if(str.length()>0){
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("strs",str);
				intent.putExtras(bundle);
				setResult(30, intent);
				finish();
			}else{
				Tips.showTips(this, "请选择联赛!");
			}
			
		}
	}
	  @Override 
	    protected void onResume() { 
	        super.onResume(); 
	        // Page start and end are paired in onResume and onPause under the class's simple name
	        // for analytics page tracking.
	        MobclickAgent.onPageStart(this.getClass().getSimpleName()); 
	        MobclickAgent.onResume(this); 
	    } 
	     
	    @Override 
	    protected void onPause() { 
	        super.onPause(); 
	    	MobclickAgent.onPageEnd(this.getClass().getSimpleName());
	        MobclickAgent.onPause(this); 
	    } 
}
