/*
 * First step of a two-step application form. It pre-fills name, ID number and phone from static
 * caches held by ApplyForNextActivity, writes the trimmed input back to those caches on Next, and
 * moves on only when all three are non-empty. The type extra passes through unchanged to the
 * second step. When the second step closes with RESULT_OK, the base class routes it to
 * onBasicActivityResult, which finishes this page too.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.views.CommonTopView;

/**
 * 申请入驻市场 第一步: 填写实名信息, 存入 ApplyForNextActivity 的缓存后进入第二步
 */
public class ApplyForActivity extends BasicActivity {

	private EditText et_name, et_idcard, et_phone;
	private int type;

	public static void show(Activity activity) {
		show(activity, 0);
	}

	public static void show(Activity activity, int type) {
		Intent intent = new Intent(activity, ApplyForActivity.class);
		intent.putExtra("type", type);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle params) {
		// Defaults to 0 when absent, because Bundle.getInt returns 0 for a missing key.
		type = params.getInt("type");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.apply_for_layout);
		CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("申请入驻");
		et_name = (EditText) findViewById(R.id.et_apply_name);
		et_idcard = (EditText) findViewById(R.id.et_apply_idcard);
		et_phone = (EditText) findViewById(R.id.et_apply_phone);
		et_name.setText(ApplyForNextActivity.cacheName);
		et_idcard.setText(ApplyForNextActivity.cacheIdCard);
		et_phone.setText(ApplyForNextActivity.cachePhone);
		findViewById(R.id.btn_apply_next).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_apply_next) {
			// The caches are written before validation, so partial input survives when the user
			// comes back to this page.
			ApplyForNextActivity.cacheName = et_name.getText().toString().trim();
			ApplyForNextActivity.cacheIdCard = et_idcard.getText().toString().trim();
			ApplyForNextActivity.cachePhone = et_phone.getText().toString().trim();
			if (TextUtils.isEmpty(ApplyForNextActivity.cacheName) || TextUtils.isEmpty(ApplyForNextActivity.cacheIdCard)
					|| TextUtils.isEmpty(ApplyForNextActivity.cachePhone)) {
				Tips.showTips(this, "请填写完整的申请信息");
				return;
			}
			ApplyForNextActivity.show(this, type);
		}
	}

	@Override
	protected void onBasicActivityResult(int requestCode, Bundle bundle) {
		// 第二步提交成功后一起关闭
		finish();
	}
}
