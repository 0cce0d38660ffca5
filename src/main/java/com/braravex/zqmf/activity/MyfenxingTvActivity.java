/*
 * Lets a user submit a viewing address for one match. show() passes the match id in an Intent, and
 * the screen binds its title, text field and submit button. A click checks the login state first.
 * A user who is not logged in is sent to the login screen; on success, the same empty-field check
 * and request run on the UI thread. getTask() posts the user id, match id, address text and
 * platform to the share-address endpoint, shows the server's msg on success, and closes the
 * screen.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import org.json.JSONObject;

/**
 * 分享观看地址
 * 
 */
public class MyfenxingTvActivity extends BasicActivity {
	private CommonTopView topview;
	private TextView tv_submit;
	private EditText et_address;
	private String match_id;

	/**
	 * The match id goes in as the "match_id" extra; the Bundle added after it is empty and adds no
	 * further extras.
	 */
	public static void show(Activity activity, String match_id) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity, MyfenxingTvActivity.class);
		intent.putExtra("match_id", match_id);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	protected void onInitParams(Bundle savedInstanceState) {
		// The id is read with the same "match_id" key that show() writes.
		match_id = savedInstanceState.getString("match_id");
	}

	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.tvplay_myfenxiang);
		initview();
	}

	private void initview() {
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("分享");
		et_address = (EditText) findViewById(R.id.et_address);
		tv_submit = (TextView) findViewById(R.id.tv_submit);
		tv_submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!PersonSharePreference.isLogInState(MyfenxingTvActivity.this)) {
					LoginActivity.show(MyfenxingTvActivity.this, new LoginActivity.LoginCallback() {

						public void success() {
							// The field check and the request are posted to the UI thread because
							// they read the EditText and show dialogs.
							runOnUiThread(new Runnable() {

								public void run() {
									// Only a zero-length field is refused; text made only of
									// spaces passes and is sent.
									if (!TextUtils.isEmpty(et_address.getText().toString())) {
										getTask();
									} else {
										Tips.showTips(MyfenxingTvActivity.this, "请输入观看地址");
									}
								}
							});
						}

						public void onFail() {

						}
					});
				} else {
					if (!TextUtils.isEmpty(et_address.getText().toString())) {
						getTask();
					} else {
						Tips.showTips(MyfenxingTvActivity.this, "请输入观看地址");
					}
				}
			}
		});
	}

	public void getTask() {
		// The waiting dialog stays up until a callback below hides it, whether on success, a parse
		// error or a request failure.
		Tips.showWaitingTips(MyfenxingTvActivity.this);
		JSONObject obj = new JSONObject();
		// If a put fails, the exception is printed and the request still goes out with the fields
		// added so far.
		try {
			obj.put("user_id", PersonSharePreference.getUserLogInId());
			obj.put("match_id", match_id);
			obj.put("content", et_address.getText().toString());
			obj.put("plat_form", "Android");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		VolleyTask volleyTask = new VolleyTask(MyfenxingTvActivity.this, AppIntefaceUrlConfig.SCORE_SHAREADDRESS);
		volleyTask.initPOST(obj, true, new DataTaskListener() {

			public void success(String response) {
				try {
					// The response must be JSON with a "msg" string. If parsing fails or the key
					// is missing, only the waiting dialog is hidden: no message appears and the
					// screen stays open.
					JSONObject object = new JSONObject(response);
					Tips.hiddenWaitingTips(MyfenxingTvActivity.this);
					Tips.showTips(MyfenxingTvActivity.this, object.getString("msg"));
					finish();
				} catch (Exception e) {
					e.printStackTrace();
					Tips.hiddenWaitingTips(MyfenxingTvActivity.this);
				}
			}

			public void fail(VolleyTaskError e) {
				e.printStackTrace();
				Tips.hiddenWaitingTips(MyfenxingTvActivity.this);
				// On failure, the error's message is shown and the screen stays open, so the user
				// can submit again.
				Tips.showTips(MyfenxingTvActivity.this, e.getMessage());
			}
		});
	}
}
