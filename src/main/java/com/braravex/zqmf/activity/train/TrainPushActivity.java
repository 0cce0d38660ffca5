/*
 * Screen for picking or typing a group push message and sending it for one dealer and match. Setup
 * builds the views and then calls initData, which posts user_id and dealer_id and parses the reply
 * with Jackson into pushBeans for the list adapter. Tapping a row copies that row's message into
 * the edit box. The commit button checks that the text is not blank, posts it with user_id,
 * dealer_id and match_id, and on success appends the sent text to pushBeans, refreshes the list
 * and closes the screen.
 */
package com.braravex.zqmf.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.train.adapter.TrainPushAdapter;
import com.braravex.zqmf.activity.train.bean.TrainPushBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainPushActivity extends BasicActivity implements View.OnClickListener {

	/**
	 * dealer_id goes out with both the load and the commit request, while match_id is only sent on
	 * commit.
	 */
	private String dealer_id;
	private String match_id;
	private CommonTopView topview;
	private ListView listview;
	private EditText et_train_push_content;
	private TrainPushAdapter pushAdapter;
	/**
	 * Stays null until the load request succeeds or a commit succeeds, and row clicks index into
	 * it directly.
	 */
	private List<TrainPushBean> pushBeans;
	private TextView tv_train_push_commit;

	/**
	 * Puts the two ids into the intent under the same keys that onInitParams reads back.
	 */
	public static void show(Activity context, String dealer_id, String match_id) {
		Intent i = new Intent(context, TrainPushActivity.class);
		i.putExtra("dealer_id", dealer_id);
		i.putExtra("match_id", match_id);
		context.startActivity(i);
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		dealer_id = savedInstanceState.getString("dealer_id");
		match_id = savedInstanceState.getString("match_id");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.training_push_all);
		initView();
	}

	private void initView() {
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("群推送");
		listview = (ListView) findViewById(R.id.listview);
		et_train_push_content = (EditText) findViewById(R.id.et_train_push_content);
		tv_train_push_commit = (TextView) findViewById(R.id.tv_train_push_commit);
		tv_train_push_commit.setOnClickListener(this);
		pushAdapter = new TrainPushAdapter(this);
		listview.setAdapter(pushAdapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position indexes pushBeans, which is the same list handed to the adapter, so
				// rows and entries line up.
				TrainPushBean trainPushBean = pushBeans.get(position);
				if (trainPushBean != null && trainPushBean.getMessage() != null) {
					et_train_push_content.setText(trainPushBean.getMessage());
				}
				// Passes the tapped position to the adapter with the list, whereas initData and
				// commit pass -1 at this point.
				pushAdapter.setList(pushBeans, position);
			}
		});
		initData();
	}

	private void initData() {
		JSONObject json = new JSONObject();
		try {
			// A JSONException here is only logged, and the request below is still sent with
			// whatever fields were set.
			json.put("user_id", PersonSharePreference.getUserLogInId());
			json.put("dealer_id", dealer_id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_PUSH_GET);
		task.initPOST(json, false, new DataTaskListener() {

			@Override
			public void success(String object) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					pushBeans = mapper.readValue(object, new TypeReference<List<TrainPushBean>>() {
					});
					// A null or empty reply leaves the adapter untouched, and the list height is
					// only recomputed after setList has changed the data.
					if (pushBeans != null && pushBeans.size() > 0) {
						pushAdapter.setList(pushBeans, -1);
						Tools.setListViewHeightBasedOnChildren(listview);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips(TrainPushActivity.this, error.getMessage());
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_train_push_commit:
			commit();
			break;

		default:
			break;
		}
	}

	private void commit() {
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", PersonSharePreference.getUserLogInId());
			json.put("dealer_id", dealer_id);
			json.put("match_id", match_id);
			// The check trims first, so input of only spaces is rejected with a tip and nothing is
			// sent.
			if (TextUtils.isEmpty(et_train_push_content.getText().toString().trim())) {
				Tips.showTips(this, "推送消息不能为空");
				return;
			}
			// The value sent is the untrimmed text, so leading and trailing spaces reach the
			// server.
			json.put("message", et_train_push_content.getText());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_PUSH_COMMIT);
		task.initPOST(json, false, new DataTaskListener() {

			@Override
			public void success(String object) {
				try {
					Tips.showTips(TrainPushActivity.this, "提交成功");
					TrainPushBean bean = new TrainPushBean();
					// Reads the edit box again at callback time and records the new message under
					// the current dealer_id.
					bean.setMessage(et_train_push_content.getText().toString());
					bean.setDealer_id(dealer_id);
					// The sent message is appended to the existing list, or to a new one if
					// nothing was loaded before.
					if (pushBeans != null) {
						pushBeans.add(bean);
					} else {
						pushBeans = new ArrayList<TrainPushBean>();
						pushBeans.add(bean);
					}
					pushAdapter.setList(pushBeans, -1);
					Tools.setListViewHeightBasedOnChildren(listview);
					// Closes the screen right after the list update, so the refreshed list is only
					// briefly on screen.
					finish();
				} catch (Exception e) {
					// Any exception while building the local entry is only logged, after the
					// success tip has already appeared.
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips(TrainPushActivity.this, error.getMessage());
			}
		});
	}

}
