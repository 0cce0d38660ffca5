/*
 * Collects free-text feedback from one text box and posts it, with the logged-in user id, platform
 * and OS version, to the feedback endpoint. The send button's click handler checks the text and
 * the network state before calling setInitData. setInitData builds the JSON body and shows the
 * result in an alert, and tapping the success alert closes the screen. While the screen is visible
 * it is reported to Umeng analytics as a page.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.net.NetworkManager;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/*
 * 意见反馈
 *
 */
public class FeedbackActivity extends BasicActivity implements View.OnClickListener {
	private CommonTopView topview;

	private EditText edit_feedback;
	private Button btn_my_set_feedback_send;

	/**
	 * Static entry point that starts this screen from the given activity with no extras, so
	 * onInitParams has nothing to read.
	 */
	public static void show(Activity mActivity) {
		Intent intent = new Intent(mActivity, FeedbackActivity.class);
		mActivity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle bundle) {
	}

	/**
	 * The order matters: the layout must be set before initHeard and initview look up views, and
	 * initListener needs the button that initview found.
	 */
	@Override
	protected void setupViews(Bundle bundle) {
		setContentView(R.layout.my_set_feedback);
		initHeard();
		initview();
		initListener();
	}

	private void initHeard() {
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("意见反馈");
	}

	private void initview() {
		edit_feedback = (EditText) findViewById(R.id.edit_feedback);

		btn_my_set_feedback_send = (Button) findViewById(R.id.btn_my_set_feedback_send);
	}

	private void initListener() {
		btn_my_set_feedback_send.setOnClickListener(this);
	}

	/**
	 * A failed put is only logged, so the request still goes out with whichever fields were added.
	 * On success, the alert's button both dismisses the dialog and finishes the activity. On
	 * failure only the error message is shown, and the screen stays open for another try.
	 */
	private void setInitData(String content) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("user_id", PersonSharePreference.getUserLogInId());
			jsonObj.put("content", content);
			jsonObj.put("os", "android");
			jsonObj.put("os_ver", DeviceUtil.getOSMainVersion());
		} catch (Exception e) {
			e.printStackTrace();
		}

		VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.MAIN_FEEDBACK_URL);
		task.initPOST(jsonObj, new DataTaskListener() {
			@Override
			public void success(String results) {
				try {
					Tips.showAlert(FeedbackActivity.this, "感谢支持！！", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							FeedbackActivity.this.finish();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				Tips.showAlert(FeedbackActivity.this, error.getMessage());
			}
		});
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_my_set_feedback_send:
				String content = edit_feedback.getText().toString();
				// The checks run in this order: empty text, then length over 300, then
				// connectivity. For example, 301 characters is rejected and 300 passes. Each
				// failed check shows a tip and sends nothing.
				if (content.length() == 0) {
					Tips.showTips("亲还没填写内容哦");
					return;
				}
				if (content.length() > 300) {
					Tips.showTips("超过字数限制");
					return;
				}
				if (NetworkManager.networkIsConnected()) {
					setInitData(content);
				} else {
					Tips.showTips("无网络连接，请检查你的网络!");
					return;
				}

				break;

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page start and end are keyed by the simple class name and paired with onPause, so each
		// visible period counts as one page view.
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
