/*
 * Screen for asking a paid question of chosen trainers for a dealer. After the views are built,
 * getPlayerquest loads the trainer list into other_teacherBean, fills the hint text and feeds the
 * grid adapter. Tapping a grid cell toggles that trainer in addbeans, and the updated selection is
 * handed back to the adapter. Submitting joins the selected user ids with commas, checks
 * selection, question and reward in that order, and addReplyTask posts them, closing the screen on
 * success.
 */
package com.braravex.zqmf.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.odds.MyGridView;
import com.braravex.zqmf.activity.train.adapter.TrainaddTeacherAdapter;
import com.braravex.zqmf.activity.train.bean.TrainRewarBean;
import com.braravex.zqmf.activity.train.bean.TraindishBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TrainRewardActivity extends BasicActivity implements View.OnClickListener {

	private CommonTopView topview;
	private MyGridView gridview_reward;
	private TrainaddTeacherAdapter teainaddTeacherAdapter;
	/**
	 * Selected trainers in tap order. contains and remove use the bean's equals, so toggling works
	 * when the same object from getData is tapped twice.
	 */
	private List<TraindishBean.other_trainerBean> addbeans = new ArrayList<TraindishBean.other_trainerBean>();
	/**
	 * Last tapped trainer, taken from the loaded list.
	 */
	private TraindishBean.other_trainerBean choosbean;
	private String match_id;
	private String dealer_id;
	private EditText et_content, et_money;
	private RelativeLayout rl_submint;
	private TextView tv_tishi;
	/**
	 * Stays null until the load succeeds, and grid clicks read its data by position.
	 */
	private TrainRewarBean other_teacherBean;
	private Long last_time = 0l;

	public static void show(Activity context, String dealer_id, String match_id) {
		Intent i = new Intent(context, TrainRewardActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("dealer_id", dealer_id);
		bundle.putString("match_id", match_id);
		i.putExtras(bundle);
		context.startActivity(i);
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		match_id = savedInstanceState.getString("match_id");
		dealer_id = savedInstanceState.getString("dealer_id");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.train_reward_layout);
		initView();
		// Runs after initView, because the callback writes tv_tishi and the grid adapter.
		getPlayerquest();
	}

	private void initView() {
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("悬赏提问");
		gridview_reward = (MyGridView) findViewById(R.id.gridview_reward);
		et_content = (EditText) findViewById(R.id.et_content);
		et_money = (EditText) findViewById(R.id.et_money);
		rl_submint = (RelativeLayout) findViewById(R.id.rl_submint);
		tv_tishi = (TextView) findViewById(R.id.tv_tishi);
		rl_submint.setOnClickListener(this);
		teainaddTeacherAdapter = new TrainaddTeacherAdapter(this);
		gridview_reward.setAdapter(teainaddTeacherAdapter);
		gridview_reward.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position indexes getData(), the same list passed to the adapter with setList.
				choosbean = other_teacherBean.getData().get(position);
				if (choosbean != null) {
					// A second tap on a selected trainer removes it, and a first tap adds it.
					if (addbeans.contains(choosbean)) {
						addbeans.remove(choosbean);
					} else {
						addbeans.add(choosbean);
					}
					teainaddTeacherAdapter.setmaps(addbeans);

				}

			}
		});
	}

	private void getPlayerquest() {
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", PersonSharePreference.getUserLogInId());
			json.put("dealer_id", dealer_id);
			json.put("match_id", match_id);
		} catch (Exception e) {
		}
		VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_PLAYERQUEST);
		task.initPOST(json, true, new DataTaskListener() {
			@Override
			public void success(String object) {

				try {
					ObjectMapper mapper = new ObjectMapper();
					// The whole reply is parsed as TrainRewarBean, whose dis_message becomes the
					// hint and whose data fills the grid.
					other_teacherBean = mapper.readValue(object, TrainRewarBean.class);
					tv_tishi.setText(other_teacherBean.getDis_message());
					teainaddTeacherAdapter.setList(other_teacherBean.getData());

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips(TrainRewardActivity.this, error.getMessage());
			}
		});

	}

	/**
	 * Sends dealer_id, content, trainer ids and reward, but not match_id. The reward is the raw
	 * text from the money field.
	 */
	private void addReplyTask(String replymessage_content, String trainer_id, final String reward_money) {

		JSONObject json = new JSONObject();
		try {
			json.put("user_id", PersonSharePreference.getUserLogInId());
			json.put("dealer_id", dealer_id);
			// The content is URL-encoded before it is placed in the JSON, so a space is sent as
			// "+" and non-ASCII characters as percent-escaped bytes in the platform default
			// charset.
			json.put("content", URLEncoder.encode(replymessage_content));
			json.put("trainer_id", trainer_id);
			json.put("reward_money", reward_money);

		} catch (Exception e) {
		}
		VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_ADDCOMMENT);
		task.initPOST(json, true, new DataTaskListener() {

			@Override
			public void success(String object) {
				try {
					Tips.showTips(TrainRewardActivity.this, "提问成功");
					// A success tip is shown and the screen closes, returning to the caller.
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				// On failure only a tip is shown, and the screen stays open with its input intact.
				Tips.showTips(TrainRewardActivity.this, error.getMessage());
			}
		});

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.rl_submint:
			// Remains empty when no trainer is selected, which the first check below catches.
			String trainer_id = "";
			if (addbeans.size() > 0) {
				String str = "";
				// For example, ids 12 and 34 build "12,34,", and the substring below drops the
				// trailing comma to give "12,34".
				for (int i = 0; i < addbeans.size(); i++) {
					str += addbeans.get(i).getUser_id() + ",";
				}

				trainer_id = str.substring(0, str.length() - 1);
			}

			// The checks run in order, and only the first failing one shows its tip. The question
			// and money fields are not trimmed, so input of only spaces passes.
			if (trainer_id.length() < 1) {
				Tips.showTips(this, "请选择要提问的培训师");
			} else if (TextUtils.isEmpty(et_content.getText().toString())) {
				Tips.showTips(this, "问题不能为空");
			} else if (TextUtils.isEmpty(et_money.getText().toString())) {
				Tips.showTips(this, "赏金不能为空");
			} else {
				// Reads both fields at click time and passes the money as text without converting
				// it to a number.
				addReplyTask(et_content.getText().toString(), trainer_id, et_money.getText().toString());
			}
			break;
		}
	}

}
