/*
 * Settings menu with three rows that open other screens and a label that shows the app version.
 * The score settings and push settings rows both open SettingActivity2, told apart by the mode
 * argument 1 or 2.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.CommonTopView;

/**
 * 设置：比分设置、动态推送设置、比分赛程、版本号
 */
public class SettingActivity extends BasicActivity implements View.OnClickListener {

	public static void show(Activity activity) {
		activity.startActivity(new Intent(activity, SettingActivity.class));
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.setting_layout);
		CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("设置");
		findViewById(R.id.rl_score_setting).setOnClickListener(this);
		findViewById(R.id.rl_push_setting).setOnClickListener(this);
		findViewById(R.id.rl_match_race).setOnClickListener(this);
		TextView tv_version = (TextView) findViewById(R.id.tv_version);
		// The version name is shown with a V in front.
		tv_version.setText("V" + Tools.getAppVersionName());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Modes 1 and 2 select which settings page SettingActivity2 shows.
		case R.id.rl_score_setting:
			SettingActivity2.show(this, 1);
			break;
		case R.id.rl_push_setting:
			SettingActivity2.show(this, 2);
			break;
		case R.id.rl_match_race:
			MatchRaceSettingActivity.show(this);
			break;
		}
	}
}
