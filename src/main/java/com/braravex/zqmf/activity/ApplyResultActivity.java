/*
 * Shows the application outcome from a code extra. Only "2" shows the rejection reason and a retry
 * button; any other value shows the pending text, and so does the launch with no extras after a
 * submit. Retry reopens step one and closes this page.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.views.CommonTopView;

/**
 * 入驻申请结果: code "2" 未通过(显示 checkReason, 可重新申请), 其余为审核中
 */
public class ApplyResultActivity extends BasicActivity {

	private String code;
	private String checkReason;

	public static void show(Activity activity) {
		activity.startActivity(new Intent(activity, ApplyResultActivity.class));
	}

	public static void show(Activity activity, Bundle bundle) {
		Intent intent = new Intent(activity, ApplyResultActivity.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle params) {
		// A missing code defaults to "3", which falls into the pending branch; a missing reason
		// defaults to empty.
		code = params.getString("code", "3");
		checkReason = params.getString("checkReason", "");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.apply_result_layout);
		CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("申请结果");
		TextView tv_result = (TextView) findViewById(R.id.tv_apply_result);
		TextView tv_reason = (TextView) findViewById(R.id.tv_apply_reason);
		View btn_again = findViewById(R.id.btn_apply_again);
		if ("2".equals(code)) {
			tv_result.setText("审核未通过");
			tv_reason.setText(checkReason);
			btn_again.setVisibility(View.VISIBLE);
			btn_again.setOnClickListener(this);
		} else {
			tv_result.setText("申请已提交，正在审核中");
			tv_reason.setVisibility(View.GONE);
			btn_again.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_apply_again) {
			// Step one reads whatever the static caches still hold; after a successful submit they
			// are empty.
			ApplyForActivity.show(this);
			finish();
		}
	}
}
