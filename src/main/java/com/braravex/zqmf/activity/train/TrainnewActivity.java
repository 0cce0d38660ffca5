/*
 * Screen of training updates for the logged-in user. setupViews wires the list, a row-click
 * handler and a retry handler, then fetches once. getTrainMessage posts the user id, parses the
 * reply and refills an activity-owned list, then passes that same list to the adapter. A row click
 * reads that list by position and opens TrainActivity with the row's dealer and match ids. Clicks
 * resolve to the right row only while the adapter shows the list in the same order.
 */
package com.braravex.zqmf.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.train.adapter.TeainNewAdapter;
import com.braravex.zqmf.activity.train.bean.TrianNewBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 训练动态
 */
public class TrainnewActivity extends BasicActivity {
	private CommonTopView topview;
	private LoadingView loadingview;
	private ListView listview;
	private TeainNewAdapter adapter;
	/**
	 * Backing list owned by the activity and refilled on each successful load; the click handler
	 * indexes into it.
	 */
	private ArrayList<TrianNewBean.trianNewBean> list = new ArrayList<TrianNewBean.trianNewBean>();

	public static void show(Activity activity) {
		activity.startActivity(new Intent(activity, TrainnewActivity.class));
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.train_new_layout);
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("训练动态");
		listview = (ListView) findViewById(R.id.listview);
		adapter = new TeainNewAdapter(this);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TrianNewBean.trianNewBean bean = list.get(position);
				TrainActivity.show(TrainnewActivity.this, bean.getDealer_id(), bean.getGsm_match_id(), 0);
			}
		});
		loadingview = (LoadingView) findViewById(R.id.loadingview);
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {
			@Override
			public void onClick(View v) {
				getTrainMessage();
			}
		});
		getTrainMessage();
	}

	private void getTrainMessage() {
		loadingview.setVisibility(View.VISIBLE);
		loadingview.loading();
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", PersonSharePreference.getUserLogInId());
		} catch (Exception e) {
		}
		new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_MESSAGE).initPOST(object, true, new DataTaskListener() {
			@Override
			public void success(String result) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
					TrianNewBean bean = mapper.readValue(result, TrianNewBean.class);
					// Cleared only after readValue succeeds, so a parse failure keeps the old
					// rows; clearing makes a reload replace rows instead of appending.
					list.clear();
					// A null data leaves the list empty, and the size check below turns that into
					// the no-data state.
					if (bean.getData() != null) {
						list.addAll(bean.getData());
					}
					adapter.setList(list);
					if (list.size() < 1) {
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
