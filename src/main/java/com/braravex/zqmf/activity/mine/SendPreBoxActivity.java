/*
 * Publishes a presale box before a match by fixing only the play type and the price. The three
 * play buttons set box_type through setPlay, which highlights the matching button. The send button
 * checks that a price was entered and posts the user, the match, box_type and the price to the
 * presale endpoint, then closes the screen on success.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import org.json.JSONObject;

/**
 * 赛前发布预售锦囊：只定玩法(1 亚盘, 4 大小球, 2 竞彩)和价格，盘口之后在第二步完善
 */
public class SendPreBoxActivity extends BasicActivity implements View.OnClickListener {
	private TextView tv_play_yp, tv_play_dxq, tv_play_jc;
	private EditText et_price;
	private String gsm_match_id;
	/**
	 * Starts at 1, and setupViews applies 1 again so the first button is highlighted from the
	 * start.
	 */
	private int box_type = 1;

	public static void show(Activity activity, String gsm_match_id) {
		Intent intent = new Intent(activity, SendPreBoxActivity.class);
		intent.putExtra("gsm_match_id", gsm_match_id);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle bundle) {
		gsm_match_id = bundle.getString("gsm_match_id");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.send_prebox_layout);
		CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("发布预售锦囊");
		tv_play_yp = (TextView) findViewById(R.id.tv_play_yp);
		tv_play_dxq = (TextView) findViewById(R.id.tv_play_dxq);
		tv_play_jc = (TextView) findViewById(R.id.tv_play_jc);
		et_price = (EditText) findViewById(R.id.et_price);
		tv_play_yp.setOnClickListener(this);
		tv_play_dxq.setOnClickListener(this);
		tv_play_jc.setOnClickListener(this);
		findViewById(R.id.btn_send).setOnClickListener(this);
		// Play 1 is preselected so a box can be sent without tapping a play button.
		setPlay(1);
	}

	/**
	 * Unlike the second step, only the exact values 1, 4 and 2 highlight a button.
	 */
	private void setPlay(int type) {
		box_type = type;
		tv_play_yp.setSelected(type == 1);
		tv_play_dxq.setSelected(type == 4);
		tv_play_jc.setSelected(type == 2);
	}

	@Override
	public void onClick(View v) {
		if (v == tv_play_yp) {
			setPlay(1);
		} else if (v == tv_play_dxq) {
			setPlay(4);
		} else if (v == tv_play_jc) {
			setPlay(2);
		} else if (v.getId() == R.id.btn_send) {
			preSaveBox();
		}
	}

	private void preSaveBox() {
		// The price is the only field validated, and it is sent as the raw text.
		if (TextUtils.isEmpty(et_price.getText().toString())) {
			Tips.showTips(this, "请输入价格");
			return;
		}
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", PersonSharePreference.getUserLogInId());
			json.put("gsm_match_id", gsm_match_id);
			json.put("box_type", box_type);
			json.put("money", et_price.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On success the screen shows a tip and closes. On failure it shows the error message and
		// stays open.
		new VolleyTask(this, AppIntefaceUrlConfig.MARKET_PRESAVEBOX).initPOST(json, true, new DataTaskListener() {
			@Override
			public void success(String result) {
				Tips.showTips(SendPreBoxActivity.this, "发布成功");
				finish();
			}

			@Override
			public void fail(VolleyTaskError error) {
				Tips.showTips(SendPreBoxActivity.this, error.getMessage());
			}
		});
	}
}
