/*
 * Shows the leagues loaded from MYMARKET_LEAGUE in a grid of checkable items and returns the
 * user's selection to the screen that opened it. The caller passes its current selection as
 * "strs", and once the list arrives the adapter marks those entries again. The all, reverse and
 * single-item taps change the adapter's checks. The confirm icon in the top bar sends
 * adapter.getString() back under "strs" with result code 1002 and closes the screen.
 */
package com.braravex.zqmf.activity.mine;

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
import com.braravex.zqmf.adapter.RecommScreenAdapter;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONObject;

public class MesBoxScreenActivity extends BasicActivity implements
		View.OnClickListener {

	private CommonTopView topview;
	private LoadingView loadingview;
	private GridView matchGridView;
	private TextView allText, reverseText;
	private String strs = "";
	private RecommScreenAdapter recommScreenAdapter;

	/**
	 * Opens with request code 1001. A result with code 1002 and the "strs" extra comes back only
	 * when the user confirms.
	 */
	public static void show(Activity activity, String str) {
		Intent intent = new Intent(activity, MesBoxScreenActivity.class);
		intent.putExtra("strs", str);
		activity.startActivityForResult(intent, 1001);

	}

	@Override
	protected void gobackButtonClick() {
		super.gobackButtonClick();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is routed through gobackButtonClick and returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			gobackButtonClick();
			return false;
		} else {
			return true;
		}

	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.mesbox_select_layout);
		if (getIntent() != null) {
			// strs must be read before initview, which hands it to the adapter. It can be null
			// when the extra is missing, and the TextUtils.isEmpty check in the response handler
			// accepts that.
			strs = getIntent().getStringExtra("strs");
		}
		initHead();
		initview();
	}

	@Override
	protected void onInitParams(Bundle params) {

	}

	private void initHead() {
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("情报箱筛选");
		topview.getRightTextView().setVisibility(View.VISIBLE);
		topview.setRightTextImg("",R.drawable.confirm_icon);
		topview.getRightTextView().setOnClickListener(this);
	}

	private void initview() {
		loadingview = (LoadingView) findViewById(R.id.loadingview);
		// Tapping the loading view sends the request again.
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {
			@Override
			public void onClick(View v) {
				getDataTask();
			}
		});
		matchGridView = (GridView) findViewById(R.id.match_gridview);
		recommScreenAdapter = new RecommScreenAdapter(this);
		recommScreenAdapter.setStr(strs);
		matchGridView.setAdapter(recommScreenAdapter);
		allText = (TextView) findViewById(R.id.all_choose);
		allText.setOnClickListener(this);
		reverseText = (TextView) findViewById(R.id.reverse_choose);
		reverseText.setOnClickListener(this);
		// Each tap passes the item position to the adapter's setOneState; nothing is returned to
		// the caller until confirm.
		matchGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				((RecommScreenAdapter) parent.getAdapter()).setOneState(position);
			}
		});
		getDataTask();
	}

	private void getDataTask() {
		String url = AppIntefaceUrlConfig.MYMARKET_LEAGUE;
		VolleyTask mVolleyTask = new VolleyTask(this, url);
		JSONObject params = new JSONObject();
		// Sends an empty JSON body, and the response is parsed as a JSON array of string arrays.
		mVolleyTask.initPOST(params, new DataTaskListener() {

			@Override
			public void success(String result) {
				try {
					// A parse failure lands in the catch before the loading view is hidden, so the
					// loading view stays on screen.
					ObjectMapper mapper = new ObjectMapper();
					ArrayList<String []> list = mapper
							.readValue(result,
									new TypeReference<ArrayList<String []>>() {
									});

					recommScreenAdapter.setData(list);
					// The previous selection is applied after setData so that it marks the rows
					// just loaded.
					if (!TextUtils.isEmpty(strs)) {
						recommScreenAdapter.setListCheckTure(strs);
					}
					loadingview.setVisibility(View.GONE);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void fail(VolleyTaskError error) {
				// A network failure switches the loading view to its failed state, and tapping it
				// runs getDataTask again.
				loadingview.loadingFail();
				error.printStackTrace();
			}

		});

	}

	@Override
	public void onClick(View v) {
		// Views are matched by reference; the confirm target is the top bar's right TextView set
		// up in initHead.
		if (v == reverseText) {
			recommScreenAdapter.contrary();
		} else if (v == allText) {
			recommScreenAdapter.setAlltrue();
		} else if (v == topview.getRightTextView()) {
			String str = recommScreenAdapter.getString();
			Intent intent = new Intent();
			intent.putExtra("strs", str);
			// Returns result code 1002 with the adapter's string under the same "strs" key the
			// caller passed in.
			setResult(1002, intent);
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	private void setViewState(boolean isAdd) {
	}

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}
}
