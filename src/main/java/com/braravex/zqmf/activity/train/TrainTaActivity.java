/*
 * Screen listing another user's trainings. show() passes that user's id as an intent extra, and
 * onInitParams reads it back. setupViews builds the list and loads once. getTaTrain posts the
 * logged-in id and the other id, then parses the reply with Jackson and hands the list to the
 * adapter. The loading view ends in no-data, hidden or failure, and tapping it repeats the
 * request.
 */
package com.braravex.zqmf.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.train.adapter.Traintaapter;
import com.braravex.zqmf.activity.train.bean.TrainTaBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import org.json.JSONObject;

/**
 * TA的训练：其他用户发起的训练列表
 */
public class TrainTaActivity extends BasicActivity {
	private CommonTopView topview;
	private LoadingView loadingview;
	private ListView listview;
	private Traintaapter traintaapter;
	private String other_user_id;

	/**
	 * This key must match the one read in onInitParams.
	 */
	public static void show(Activity activity, String other_user_id) {
		Intent intent = new Intent(activity, TrainTaActivity.class);
		intent.putExtra("other_user_id", other_user_id);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle bundle) {
		// Only place other_user_id is set. If the extra is missing it stays null, and
		// JSONObject.put with a null value drops the key from the request body.
		other_user_id = bundle.getString("other_user_id");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.train_ta_layout);
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("TA的训练");
		listview = (ListView) findViewById(R.id.listview);
		traintaapter = new Traintaapter(this);
		listview.setAdapter(traintaapter);
		loadingview = (LoadingView) findViewById(R.id.loadingview);
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {
			@Override
			public void onClick(View v) {
				getTaTrain();
			}
		});
		getTaTrain();
	}

	private void getTaTrain() {
		// Reset to the loading state first, so a retry from the failure view shows progress again.
		loadingview.setVisibility(View.VISIBLE);
		loadingview.loading();
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", PersonSharePreference.getUserLogInId());
			object.put("other_user_id", other_user_id);
		} catch (Exception e) {
		}
		new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_PERSON).initPOST(object, new DataTaskListener() {
			@Override
			public void success(String result) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					// Unknown keys are tolerated, so extra server fields do not push the screen
					// into the failure state.
					mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
					TrainTaBean bean = mapper.readValue(result, TrainTaBean.class);
					// 已结束的显示成功率，其它显示状态
					traintaapter.setList(bean.getList(), 2);
					// setList has already run, so the adapter gets the new list even when it is
					// empty or null; both cases show no-data.
					if (bean.getList() == null || bean.getList().size() < 1) {
						loadingview.showNoData();
					} else {
						loadingview.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
					loadingview.loadingFail();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				loadingview.loadingFail();
			}
		});
	}
}
