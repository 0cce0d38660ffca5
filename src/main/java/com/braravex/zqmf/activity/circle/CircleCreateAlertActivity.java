/*
 * Edits a circle introduction and returns it to the caller as an activity result. `show` starts
 * the screen for a result and passes the current text and an image value. `setupViews` pre-fills
 * the editor with that text, and the confirm button in the header validates its length. The button
 * then sends back the text under "circle_intro", together with the unchanged image value.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.CommonTopView;

public class CircleCreateAlertActivity extends BasicActivity implements
		View.OnClickListener {

	private CommonTopView topview;
	private EditText et_circle_alert_name;

	/**
	 * Uses request code 4, so the caller must match that code in its result handling to receive
	 * "circle_intro" and "img".
	 */
	public static void show(Activity activity, String alert_name, String img) {
		Intent it = new Intent(activity, CircleCreateAlertActivity.class);
		it.putExtra("alert_name", alert_name);
		it.putExtra("img", img);
		activity.startActivityForResult(it, 4);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_topRightText:
			// Text longer than 30 by `StrUtil.getStringLength` shows a tip and keeps the screen
			// open without setting a result.
			if (et_circle_alert_name.getText() != null
					&& StrUtil.getStringLength(et_circle_alert_name.getText()
							.toString()) > 30) {
				Tips.showTips("介绍不能超过30个字");
				return;
			}
			Intent intent = new Intent();
			intent.putExtra("circle_intro", et_circle_alert_name.getText()
					.toString());
			// The image value is passed back exactly as it arrived, so the caller gets both fields
			// in one result.
			intent.putExtra("img", getIntent().getStringExtra("img"));
			// The result has to be set before `finish`, or the caller would receive it cancelled
			// with no data.
			setResult(RESULT_OK, intent);
			this.finish();
			closeInput();
			break;

		default:
			break;

		}
	}

	@Override
	protected void onInitParams(Bundle bundle) {

	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.alerts_circle_alert);

		String alert_name = getIntent().getStringExtra("alert_name");

		initHeader();
		et_circle_alert_name = (EditText) findViewById(R.id.et_circle_alert_name);
		// Pre-fills the editor only when a non-empty value was passed in.
		if (!TextUtils.isEmpty(alert_name))
			et_circle_alert_name.setText(alert_name);

	}

	/**
	 * The header's right text view acts as the confirm button, routed to `onClick`.
	 */
	private void initHeader() {
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("介绍");
		topview.getRightTextView().setVisibility(View.VISIBLE);
		topview.setRightTextImg("", R.drawable.confirm_icon);

		topview.getRightTextView().setOnClickListener(this);
	}

}
