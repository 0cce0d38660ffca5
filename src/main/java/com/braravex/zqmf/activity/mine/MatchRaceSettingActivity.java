/*
 * Lets the user pick which match list mode to use, stored through PersonSharePreference as 0
 * (all), 1 (jc) or 2 (hot). Each option has a row and an image, and both are wired to onClick, so
 * tapping either one saves the same value and moves the focus icon through checkFoucs. onResume
 * reads the stored value back and highlights the matching image. Analytics page tracking starts in
 * onResume and ends in onPause.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.views.CommonTopView;
import com.umeng.analytics.MobclickAgent;

public class MatchRaceSettingActivity extends BasicActivity implements
        View.OnClickListener {

	private CommonTopView topview;
	private RelativeLayout rl_match_score_all,rl_match_score_jc,rl_match_score_yp;
	private ImageView  iv_match_race_all,iv_match_race_jc,iv_match_race_hot;
	private TextView tv_jc;
	/**
	 * Starts the screen with no extras, because the current choice is read from preferences in
	 * onResume.
	 */
	public static void show(final Activity activity) {
		Intent intent = new Intent(activity, MatchRaceSettingActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.match_race_layout);
		initview();
	}

	@Override
	protected void onInitParams(Bundle params) {

	}

	private void initview(){
		rl_match_score_all = (RelativeLayout) findViewById(R.id.rl_match_score_all);
		rl_match_score_all.setOnClickListener(this);
		rl_match_score_jc = (RelativeLayout) findViewById(R.id.rl_match_score_jc);
		rl_match_score_jc.setOnClickListener(this);
		rl_match_score_yp = (RelativeLayout) findViewById(R.id.rl_match_score_yp);
		rl_match_score_yp.setOnClickListener(this);
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("比分赛程");


		iv_match_race_all = (ImageView) findViewById(R.id.iv_match_race_all);
		iv_match_race_all.setOnClickListener(this);
		iv_match_race_jc = (ImageView) findViewById(R.id.iv_match_race_jc);
		iv_match_race_jc.setOnClickListener(this);
		iv_match_race_hot = (ImageView) findViewById(R.id.iv_match_race_hot);
		iv_match_race_hot.setOnClickListener(this);

		tv_jc = (TextView)findViewById(R.id.tv_jc);
		tv_jc.setText(getJc());

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Any stored value other than 1 or 2, including the default 0, highlights the all option.
		int matchRace = PersonSharePreference.getMatchRace();

		if (matchRace == 1){
			checkFoucs(iv_match_race_jc.getId());
		}else if (matchRace == 2){
			checkFoucs(iv_match_race_hot.getId());
		}else {
			checkFoucs(iv_match_race_all.getId());
		}
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(this);

	}

	/**
	 * The id may come from an image or from its row, so each image is focused when either member
	 * of its pair matches. For example, a click on rl_match_score_yp focuses iv_match_race_hot and
	 * gives the other two images the unfocus drawable.
	 */
	private void checkFoucs(int id) {
		iv_match_race_all.setImageResource(id==iv_match_race_all.getId() || id==rl_match_score_all.getId()? R.drawable.select_focus : R.drawable.select_unfocus);
		iv_match_race_jc.setImageResource(id==iv_match_race_jc.getId() || id==rl_match_score_jc.getId()? R.drawable.select_focus : R.drawable.select_unfocus);
		iv_match_race_hot.setImageResource(id==iv_match_race_hot.getId() || id==rl_match_score_yp.getId()? R.drawable.select_focus : R.drawable.select_unfocus);
	}

	@Override
	public void onClick(View v) {
		// The icons are updated first, then the value paired with the clicked row or image is
		// saved: all saves 0, jc saves 1, and yp or hot saves 2. Any other id falls through to
		// saving 0.
		checkFoucs(v.getId());
		switch (v.getId()) {
		case R.id.rl_match_score_all:
			PersonSharePreference.saveMatchRace(0);
			Tips.showTips(this, "下次启动生效");
			break;
		case R.id.rl_match_score_jc:
			PersonSharePreference.saveMatchRace(1);
			Tips.showTips(this, "下次启动生效");
			break;
		case R.id.rl_match_score_yp:
			PersonSharePreference.saveMatchRace(2);
			Tips.showTips(this, "下次启动生效");
			break;
		case R.id.iv_match_race_all:
			PersonSharePreference.saveMatchRace(0);
			Tips.showTips(this, "下次启动生效");
			break;
		case R.id.iv_match_race_jc:
			PersonSharePreference.saveMatchRace(1);
			Tips.showTips(this, "下次启动生效");
			break;
		case R.id.iv_match_race_hot:
			PersonSharePreference.saveMatchRace(2);
			Tips.showTips(this, "下次启动生效");
			break;
			default:
				PersonSharePreference.saveMatchRace(0);
				Tips.showTips(this, "下次启动生效");
				break;
		}
	}

	/**
	 * Copies the stored mode into AppMain and sets the screen type to 1. Mode 1 sets the three
	 * lottery flags to 1, and mode 2 sets the three hot flags to 1 while leaving the lottery flags
	 * as they are. Mode 0, or any unknown value, sets the lottery flags to 0.
	 */
	private void saveCheckMatchRace(){
		AppMain.getApp().setScreen_type(1);

		switch (PersonSharePreference.getMatchRace()) {
		case 0:

			AppMain.getApp().setLottery1(0);
			AppMain.getApp().setLottery2(0);
			AppMain.getApp().setLottery3(0);

			break;
		case 1:

			AppMain.getApp().setLottery1(1);
			AppMain.getApp().setLottery2(1);
			AppMain.getApp().setLottery3(1);
			break;
		case 2:

			AppMain.getApp().setHot1(1);
			AppMain.getApp().setHot2(1);
			AppMain.getApp().setHot3(1);
			break;
		default:
			AppMain.getApp().setLottery1(0);
			AppMain.getApp().setLottery2(0);
			AppMain.getApp().setLottery3(0);
		break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Uses the same simple class name as onPageStart in onResume, so the analytics start and
		// end for this page pair up.
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}
}
