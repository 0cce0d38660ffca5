/*
 * Shows a score-settings screen with two kinds of options: local alert and display switches that
 * are stored through PersonSharePreference and take effect at once, and server push options that
 * are fetched and saved as JSON POSTs to the score push-setting endpoint. Once the user is logged
 * in, getSetData(1) loads the server values into twelve int fields and ticks ten checkboxes from
 * them. Every later checkbox change or dialog choice calls the long getSetData form with type 2
 * and resends the full current set of fields. The isUpdate flag is cleared while loaded values are
 * written into the checkboxes, so their listeners don't send the load straight back as an update.
 * onResume redraws the local switches from preferences, and the type extra chooses which sections
 * are shown.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.bean.DayNight;
import com.braravex.zqmf.bean.PushSetBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Acts as the click listener for every row that initview registers with setOnClickListener(this);
 * onClick dispatches on view identity, not on view id.
 */
public class SettingActivity2 extends BasicActivity implements
		View.OnClickListener {

	/**
	 * Shown in place of ll_show while no user is logged in; a successful login hides it, shows
	 * ll_show and starts the server load.
	 */
	private Button loginText;
	private Activity mActivity;
	/**
	 * Each of these rows is registered with onClick and paired with the image of the same prefix,
	 * which shows select_infocus when its setting is on and select_outfocus when it is off.
	 */
	private LinearLayout ball_sound_ll, ball_shake_ll, dis_goal_ball_sound_ll,
			dis_goal_ball_shake_ll, red_shake_ll, red_sound_ll,ll_score_display,ll_score_display2;
	private ImageView ball_sound_img, ball_shake_img, dis_goal_ball_sound_img,iv_match_race_all,
			dis_goal_ball_shake_img, red_shake_img, red_sound_img, iv_match_all,
			iv_match_focus,iv_match_race_jc,iv_match_race_hot,iv_score_img,iv_score_img_all;
	private LinearLayout ll_match_all, ll_match_focus,ll_match_race_all,ll_match_race_jc,ll_match_race_hot;
	/**
	 * rl_choose_time and rl_attention_match open the same push-time and push-rate dialogs as
	 * tv_push_time and tv_push_rate.
	 */
	private RelativeLayout rl_choose_time, rl_attention_match,rl_attend_score;
	private LinearLayout ll_other, ll_dynamic, ll_score;
	private TextView tv_push_time, tv_push_rate,tv_jc;
	/**
	 * im_0 has its click listener cleared, while im_2 closes the rl_xinshou overlay for good.
	 */
	private ImageView im_0, im_2;
	private LinearLayout ll_show;
	private RelativeLayout rl_xinshou;
	/**
	 * In-memory copy of the server push settings, where -1 means not loaded yet. push_time and
	 * push_rate are indexes into AppConfig.strs_push_time and strs_push_rate, and the other ten
	 * hold whatever the server returned, with any value above 0 shown as checked.
	 */
	private int _push_time = -1, _push_rate = -1, _match_start = -1,
			_jinqiu = -1, _banchang = -1, _wanchang = -1, _interest = -1,
			_experts_concerned = -1, _rank_concerned = -1, _station = -1,
			_player = -1, _intelligence = -1;
	/**
	 * cb_1 to cb_10 map in order to _match_start, _jinqiu, _banchang, _wanchang, _interest,
	 * _experts_concerned, _rank_concerned, _station, _player and _intelligence; cb_night_day is
	 * stored only in local preferences.
	 */
	private CheckBox cb_1, cb_2, cb_3, cb_4, cb_5, cb_6, cb_7, cb_8, cb_9,
			cb_10,cb_night_day;
	/**
	 * Starts this screen with the given type in the intent extras under "type". initview treats 1
	 * as the score layout and 2 as the dynamic-push layout; any other value leaves ll_other,
	 * ll_score and ll_dynamic as the layout sets them.
	 */
	public static void show(Activity context, int type) {
		Intent intent = new Intent(context, SettingActivity2.class);
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		// initview branches on type, so it has to be set here before setupViews runs; a bundle
		// with no "type" key gives 0 from getInt.
		type = savedInstanceState.getInt("type");

	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.setting_score_layout);
		initview();
	}

	/**
	 * Stays 0 unless onInitParams reads another value; with 0, initview changes no section
	 * visibility.
	 */
	private int type = 0;

	/**
	 * Looks up every view and wires the click handlers. It sets the onboarding overlay and the
	 * score-display pair from preferences, then either shows the login button or, for a logged-in
	 * user, installs the checkbox listeners and starts the server load.
	 */
	private void initview() {
		CommonTopView view = (CommonTopView) findViewById(R.id.topview);
		view.setAppTitle("比分设置");
		rl_choose_time = (RelativeLayout) findViewById(R.id.rl_choose_time);
		rl_choose_time.setOnClickListener(this);
		rl_attention_match = (RelativeLayout) findViewById(R.id.rl_attention_match);
		rl_attention_match.setOnClickListener(this);
		loginText = (Button) findViewById(R.id.loginText);
		ll_show = (LinearLayout) findViewById(R.id.ll_show);
		rl_xinshou = (RelativeLayout) findViewById(R.id.rl_xinshou);
		im_0 = (ImageView) findViewById(R.id.im_0);
		im_2 = (ImageView) findViewById(R.id.im_2);
		im_0.setOnClickListener(null);
		im_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Storing 1 keeps the overlay hidden on later visits, because only a stored 0
				// shows it.
				PersonSharePreference.savefirstseting(1);
				rl_xinshou.setVisibility(View.GONE);
			}
		});
		// firstseting is 0 until the overlay has been dismissed here or by choosing a
		// score-display row; any other value hides it.
		if (PersonSharePreference.firstseting() == 0)
			rl_xinshou.setVisibility(View.VISIBLE);
		else
			rl_xinshou.setVisibility(View.GONE);
		ball_sound_img = (ImageView) findViewById(R.id.ball_sound_img);
		ball_sound_ll = (LinearLayout) findViewById(R.id.ball_sound_ll);
		ball_sound_ll.setOnClickListener(this);
		ball_shake_img = (ImageView) findViewById(R.id.ball_shake_img);
		ball_shake_ll = (LinearLayout) findViewById(R.id.ball_shake_ll);
		ball_shake_ll.setOnClickListener(this);
		dis_goal_ball_sound_img = (ImageView) findViewById(R.id.dis_goal_ball_sound_img);
		dis_goal_ball_sound_ll = (LinearLayout) findViewById(R.id.dis_goal_ball_sound_ll);
		dis_goal_ball_sound_ll.setOnClickListener(this);
		dis_goal_ball_shake_img = (ImageView) findViewById(R.id.dis_goal_ball_shake_img);
		dis_goal_ball_shake_ll = (LinearLayout) findViewById(R.id.dis_goal_ball_shake_ll);
		dis_goal_ball_shake_ll.setOnClickListener(this);
		ll_score_display=(LinearLayout)findViewById(R.id.ll_score_display);
		ll_score_display.setOnClickListener(this);
		ll_score_display2=(LinearLayout)findViewById(R.id.ll_score_display2);
		ll_score_display2.setOnClickListener(this);
		iv_score_img=(ImageView)findViewById(R.id.iv_score_img);
		iv_score_img_all=(ImageView)findViewById(R.id.iv_score_img_all);
		// The two score-display rows behave as a radio pair: true highlights iv_score_img and
		// false highlights iv_score_img_all.
		if(PersonSharePreference.getScoreDisplay()){
			iv_score_img.setImageResource(R.drawable.select_infocus);
			iv_score_img_all.setImageResource(R.drawable.select_outfocus);
		}else{
			iv_score_img.setImageResource(R.drawable.select_outfocus);
			iv_score_img_all.setImageResource(R.drawable.select_infocus);
		}
		red_sound_img = (ImageView) findViewById(R.id.red_sound_img);
		red_sound_ll = (LinearLayout) findViewById(R.id.red_sound_ll);
		red_sound_ll.setOnClickListener(this);
		red_shake_img = (ImageView) findViewById(R.id.red_shake_img);
		red_shake_ll = (LinearLayout) findViewById(R.id.red_shake_ll);
		red_shake_ll.setOnClickListener(this);
		iv_match_all = (ImageView) findViewById(R.id.iv_match_all);
		ll_match_all = (LinearLayout) findViewById(R.id.ll_match_all);
		ll_match_all.setOnClickListener(this);
		iv_match_focus = (ImageView) findViewById(R.id.iv_match_focus);
		ll_match_focus = (LinearLayout) findViewById(R.id.ll_match_focus);
		ll_match_focus.setOnClickListener(this);
		ll_other = (LinearLayout) findViewById(R.id.ll_other);
		ll_dynamic = (LinearLayout) findViewById(R.id.ll_dynamic);
		ll_score = (LinearLayout) findViewById(R.id.ll_score);
		rl_attend_score=(RelativeLayout)findViewById(R.id.rl_attend_score);
		rl_attend_score.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// PushSettingActivity opens only when isClickAllowed returns true.
				if(Tools.isClickAllowed())
				PushSettingActivity.show(SettingActivity2.this);
			}
		});

		// Type 1 reveals the other-options and score sections, and type 2 reveals the dynamic
		// section and renames the title; both can't happen at once.
		if (type == 1) {
			ll_other.setVisibility(View.VISIBLE);
			ll_score.setVisibility(View.VISIBLE);
		} else if (type == 2) {
			ll_dynamic.setVisibility(View.VISIBLE);
			CommonTopView v = (CommonTopView) findViewById(R.id.topview);
			v.setAppTitle("动态推送设置");
		}
		tv_push_time = (TextView) findViewById(R.id.tv_push_time);
		tv_push_time.setOnClickListener(this);
		tv_push_rate = (TextView) findViewById(R.id.tv_push_rate);
		tv_push_rate.setOnClickListener(this);
		cb_1 = (CheckBox) findViewById(R.id.cb_1);
		cb_2 = (CheckBox) findViewById(R.id.cb_2);
		cb_3 = (CheckBox) findViewById(R.id.cb_3);
		cb_4 = (CheckBox) findViewById(R.id.cb_4);
		cb_5 = (CheckBox) findViewById(R.id.cb_5);
		cb_6 = (CheckBox) findViewById(R.id.cb_6);
		cb_7 = (CheckBox) findViewById(R.id.cb_7);
		cb_8 = (CheckBox) findViewById(R.id.cb_8);
		cb_9 = (CheckBox) findViewById(R.id.cb_9);
		cb_10 = (CheckBox) findViewById(R.id.cb_10);
		cb_night_day = (CheckBox) findViewById(R.id.cb_night_day);
		iv_match_race_all = (ImageView) findViewById(R.id.iv_match_race_all);
		ll_match_race_all=(LinearLayout) findViewById(R.id.ll_match_race_all);
		ll_match_race_all.setOnClickListener(this);
		iv_match_race_jc = (ImageView) findViewById(R.id.iv_match_race_jc);
		ll_match_race_jc=(LinearLayout) findViewById(R.id.ll_match_race_jc);
		ll_match_race_jc.setOnClickListener(this);
		iv_match_race_hot = (ImageView) findViewById(R.id.iv_match_race_hot);
		ll_match_race_hot=(LinearLayout) findViewById(R.id.ll_match_race_hot);
		ll_match_race_hot.setOnClickListener(this);
		tv_jc=(TextView)findViewById(R.id.tv_jc);
		tv_jc.setText(getJc());

		// initListener runs before getSetData(1) so the listeners already exist when the load
		// writes into the checkboxes, and isUpdate, still false at this point, stops them from
		// sending anything.
		if (!PersonSharePreference.isLogInState(SettingActivity2.this)) {
			loginText.setVisibility(View.VISIBLE);
			ll_show.setVisibility(View.GONE);
		} else {
			loginText.setVisibility(View.GONE);
			ll_show.setVisibility(View.VISIBLE);
			initListener();
			getSetData(1);
		}

		// Logging in from here runs the same listener setup and load as the logged-in branch
		// above; onFail leaves the login button showing.
		loginText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoginActivity.show(SettingActivity2.this,
						new LoginActivity.LoginCallback() {

							@Override
							public void success() {
								// runOnUiThread keeps these view changes on the main thread,
								// whatever thread calls success.
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										loginText.setVisibility(View.GONE);
										ll_show.setVisibility(View.VISIBLE);
										initListener();
										getSetData(1);
									}
								});
							}

							@Override
							public void onFail() {
							}
						});
			}
		});
	}

	/**
	 * Gate for the ten push checkboxes: it is false until a type 1 load has written its values
	 * into them, and is set false again during each later load.
	 */
	private boolean isUpdate = false;

	/**
	 * Each of the ten listeners sets its field to 1 or 0 and resends all twelve fields with type
	 * 2, but only while isUpdate is true. Before the first load succeeds, or after a load whose
	 * parsing threw, a toggle changes the box and sends no request. Calling this again, as the
	 * login path does, replaces each listener rather than adding another.
	 */
	private void initListener() {
		cb_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isUpdate) {
					if (isChecked)
						_match_start = 1;
					else
						_match_start = 0;
					// Example: after a load of push_time 0, push_rate 1 and every flag 1,
					// unticking cb_1 sends type 2 with match_start 0 and the other eleven values
					// unchanged.
					getSetData(2, _push_time, _push_rate, _match_start, _jinqiu,
							_banchang, _wanchang, _interest, _experts_concerned,
							_rank_concerned, _station, _player, _intelligence);

				}
			}
		});
		cb_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isUpdate) {

					if (isChecked)
						_jinqiu = 1;
					else
						_jinqiu = 0;
					getSetData(2, _push_time, _push_rate, _match_start, _jinqiu,
							_banchang, _wanchang, _interest, _experts_concerned,
							_rank_concerned, _station, _player, _intelligence);

				}
			}
		});
		cb_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isUpdate) {
					if (isChecked)
						_banchang = 1;
					else
						_banchang = 0;
					getSetData(2, _push_time, _push_rate, _match_start, _jinqiu,
							_banchang, _wanchang, _interest, _experts_concerned,
							_rank_concerned, _station, _player, _intelligence);

				}
			}
		});
		cb_4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isUpdate) {
					if (isChecked)
						_wanchang = 1;
					else
						_wanchang = 0;
					getSetData(2, _push_time, _push_rate, _match_start, _jinqiu,
							_banchang, _wanchang, _interest, _experts_concerned,
							_rank_concerned, _station, _player, _intelligence);

				}
			}
		});
		cb_5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isUpdate) {
					if (isChecked)
						_interest = 1;
					else
						_interest = 0;
					getSetData(2, _push_time, _push_rate, _match_start, _jinqiu,
							_banchang, _wanchang, _interest, _experts_concerned,
							_rank_concerned, _station, _player, _intelligence);

				}
			}
		});
		cb_6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isUpdate) {
					if (isChecked)
						_experts_concerned = 1;
					else
						_experts_concerned = 0;
					getSetData(2, _push_time, _push_rate, _match_start, _jinqiu,
							_banchang, _wanchang, _interest, _experts_concerned,
							_rank_concerned, _station, _player, _intelligence);

				}
			}
		});
		cb_7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isUpdate) {
					if (isChecked)
						_rank_concerned = 1;
					else
						_rank_concerned = 0;
					getSetData(2, _push_time, _push_rate, _match_start, _jinqiu,
							_banchang, _wanchang, _interest, _experts_concerned,
							_rank_concerned, _station, _player, _intelligence);

				}
			}
		});
		cb_8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isUpdate) {
					if (isChecked)
						_station = 1;
					else
						_station = 0;
					getSetData(2, _push_time, _push_rate, _match_start, _jinqiu,
							_banchang, _wanchang, _interest, _experts_concerned,
							_rank_concerned, _station, _player, _intelligence);

				}
			}
		});
		cb_9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isUpdate) {
					if (isChecked)
						_player = 1;
					else
						_player = 0;
					getSetData(2, _push_time, _push_rate, _match_start, _jinqiu,
							_banchang, _wanchang, _interest, _experts_concerned,
							_rank_concerned, _station, _player, _intelligence);

				}
			}
		});
		cb_10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isUpdate) {
					if (isChecked)
						_intelligence = 1;
					else
						_intelligence = 0;
					getSetData(2, _push_time, _push_rate, _match_start, _jinqiu,
							_banchang, _wanchang, _interest, _experts_concerned,
							_rank_concerned, _station, _player, _intelligence);

				}
			}
		});
		// The stored night mode is applied before the listener is attached, so this setChecked
		// doesn't trigger a theme switch and recreate.
		if(PersonSharePreference.getNightDay()){
			cb_night_day.setChecked(true);
		}
		// Saves the new mode, reads it back to choose between the night and daylight themes, then
		// rebuilds the activity so every view is inflated again under that theme.
		cb_night_day.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
					//缓存
				if (isChecked){
					PersonSharePreference.setNightDay(true);
				}else {
					PersonSharePreference.setNightDay(false);
				}
					//切换主题
				if (PersonSharePreference.getNightDay()) {
					setTheme(R.style.BaseTheme_Night);
				} else {
					setTheme(R.style.BaseTheme_DayLight);
				}
				//全部刷新ui
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						recreate();
					}
				}, 100);
			}
		});

	}

	/**
	 * Sends -1 for every field, so with type 1 the request carries only user_id and type.
	 */
	private void getSetData(int type) {
		getSetData(type, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1);
	}

	/**
	 * Builds the request from the arguments, not from the fields, so callers pass the new value in
	 * its own slot and the current fields for the rest. Type 1 reads the settings and type 2
	 * writes them.
	 */
	private void getSetData(int type, int push_time, int push_rate,
			int match_start, int jinqiu, int banchang, int wanchang,
			int interest, int experts_concerned, int rank_concerned,
			int station, int player, int intelligence) {
		JSONObject object = new JSONObject();
		try {
			String userId = PersonSharePreference.getUserLogInId();
			// With no logged-in id, user_id is left out and the request is still sent.
			if (!TextUtils.isEmpty(userId)) {
				object.put("user_id", userId);
			}
			// A type of 0 or below leaves the type key out of the request.
			if (type > 0)
			object.put("type", type);
			if (type == 2) {
				if (push_time >= 0)
				object.put("push_time", push_time);
				if (push_rate >= 0)
				object.put("push_rate", push_rate);
				// These five flags are sent only when 0 or above, so 0 (unchecked) is sent and
				// -1 (not loaded) is left out of the request.
				if (match_start >= 0)
				object.put("match_start", match_start);
				if (jinqiu >= 0)
				object.put("jinqiu", jinqiu);
				if (banchang >= 0)
				object.put("banchang", banchang);
				if (wanchang >= 0)
				object.put("wanchang", wanchang);
				if (interest >= 0)
				object.put("interest", interest);
				// These five are put whatever their value, so a -1 here reaches the request as -1.
				object.put("experts_concerned", experts_concerned);
				object.put("rank_concerned", rank_concerned);
				object.put("station", station);
				object.put("player", player);
				object.put("intelligence", intelligence);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The response is handled only for type 1; a type 2 request's reply is not read, and the
		// fields already hold the new value.
		VolleyTask task = new VolleyTask(SettingActivity2.this,
				AppIntefaceUrlConfig.SCORE_PUSH_SETTING);
		task.initPOST(object, new DataTaskListener() {

			@Override
			public void success(String string) {
				try {
					if (type == 1) {
						// Cleared first so the setChecked calls below don't fire the listeners and
						// send each loaded value back as a type 2 update.
						isUpdate = false;
						// Jackson maps the whole response body onto PushSetBean; if that throws,
						// the catch below runs, and isUpdate stays false until a later load
						// succeeds.
						PushSetBean pushSetBean = new ObjectMapper().readValue(
								string, PushSetBean.class);
						if (pushSetBean != null) {
							_push_time = pushSetBean.getPush_time();
							_push_rate = pushSetBean.getPush_rate();
							_match_start = pushSetBean.getMatch_start();
							_jinqiu = pushSetBean.getJinqiu();
							_banchang = pushSetBean.getBanchang();
							_wanchang = pushSetBean.getWanchang();
							_interest = pushSetBean.getInterest();
							_experts_concerned = pushSetBean
									.getExperts_concerned();
							_rank_concerned = pushSetBean.getRank_concerned();
							_station = pushSetBean.getStation();
							_player = pushSetBean.getPlayer();
							_intelligence = pushSetBean.getIntelligence();

							// The push-time label is shown from its fourth character on, so for
							// index 2 the text is strs_push_time[2] without its first three
							// characters; -1 shows an empty label.
							if (_push_time > -1) {
								tv_push_time
										.setText(AppConfig.strs_push_time[_push_time]
												.substring(3));
							} else {
								tv_push_time.setText("");
							}
							if (_push_rate > -1) {
								tv_push_rate
										.setText(AppConfig.strs_push_rate[_push_rate]);
							} else {
								tv_push_rate.setText("");
							}

							// The test is above 0, so a stored 0 and an unloaded -1 both show as
							// unchecked.
							if (_match_start > 0) {
								cb_1.setChecked(true);
							} else {
								cb_1.setChecked(false);
							}
							if (_jinqiu > 0) {
								cb_2.setChecked(true);
							} else {
								cb_2.setChecked(false);
							}
							if (_banchang > 0) {
								cb_3.setChecked(true);
							} else {
								cb_3.setChecked(false);
							}
							if (_wanchang > 0) {
								cb_4.setChecked(true);
							} else {
								cb_4.setChecked(false);
							}
							if (_interest > 0) {
								cb_5.setChecked(true);
							} else {
								cb_5.setChecked(false);
							}
							if (_experts_concerned > 0) {
								cb_6.setChecked(true);
							} else {
								cb_6.setChecked(false);
							}
							if (_rank_concerned > 0) {
								cb_7.setChecked(true);
							} else {
								cb_7.setChecked(false);
							}
							if (_station > 0) {
								cb_8.setChecked(true);
							} else {
								cb_8.setChecked(false);
							}
							if (_player > 0) {
								cb_9.setChecked(true);
							} else {
								cb_9.setChecked(false);
							}
							if (_intelligence > 0) {
								cb_10.setChecked(true);
							} else {
								cb_10.setChecked(false);
							}
						}
						// Set only after all ten checkboxes are written; from here on each user
						// toggle sends an update.
						isUpdate = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
			}
		});

	}

	/**
	 * Local toggles read the stored value, save its inverse, then read it again to choose the
	 * icon, so the image follows what was actually stored. Push settings are saved on the server
	 * through getSetData, and the race rows store a choice that applies on next start.
	 */
	@Override
	public void onClick(View v) {
		if (v == ball_sound_ll) {
			// Logs the goal-sound value as it was before this tap flips it.
			Logger.i("info", "==sss=boo="
					+ PersonSharePreference.isGoalVoicePrompt());
			PersonSharePreference
					.saveGoalVoicePrompt(!PersonSharePreference
							.isGoalVoicePrompt());
			if (PersonSharePreference.isGoalVoicePrompt()) {
				ball_sound_img.setImageResource(R.drawable.select_infocus);
			} else {
				ball_sound_img.setImageResource(R.drawable.select_outfocus);
			}
		} else if (v == ball_shake_ll) {
			PersonSharePreference
					.saveGoalVibrationPrompt(!PersonSharePreference
							.isGoalVibrationPrompt());
			if (PersonSharePreference.isGoalVibrationPrompt()) {
				ball_shake_img.setImageResource(R.drawable.select_infocus);
			} else {
				ball_shake_img.setImageResource(R.drawable.select_outfocus);
			}
		} else if (v == dis_goal_ball_sound_ll) {
			Logger.i("info",
					"==sss=dis_goal_ball_sound_ll="
							+ PersonSharePreference
									.isDisallowedGoalVoicePrompt());
			PersonSharePreference
					.saveDisallowedGoalVoicePrompt(!PersonSharePreference
							.isDisallowedGoalVoicePrompt());
			if (PersonSharePreference.isDisallowedGoalVoicePrompt()) {
				dis_goal_ball_sound_img
						.setImageResource(R.drawable.select_infocus);
			} else {
				dis_goal_ball_sound_img
						.setImageResource(R.drawable.select_outfocus);
			}
		} else if (v == dis_goal_ball_shake_ll) {
			PersonSharePreference
					.saveDisallowedGoalVibrationPrompt(!PersonSharePreference
							.isDisallowedGoalVibrationPrompt());
			if (PersonSharePreference.isDisallowedGoalVibrationPrompt()) {
				dis_goal_ball_shake_img
						.setImageResource(R.drawable.select_infocus);
			} else {
				dis_goal_ball_shake_img
						.setImageResource(R.drawable.select_outfocus);
			}
		} else if (v == red_sound_ll) {
			PersonSharePreference
					.saveRedVoicePrompt(!PersonSharePreference
							.isRedVoicePrompt());
			if (PersonSharePreference.isRedVoicePrompt()) {
				red_sound_img.setImageResource(R.drawable.select_infocus);
			} else {
				red_sound_img.setImageResource(R.drawable.select_outfocus);
			}
		} else if (v == red_shake_ll) {
			PersonSharePreference.saveRedVibrationPrompt(!PersonSharePreference
					.isRedVibrationPrompt());
			if (PersonSharePreference.isRedVibrationPrompt()) {
				red_shake_img.setImageResource(R.drawable.select_infocus);
			} else {
				red_shake_img.setImageResource(R.drawable.select_outfocus);
			}
		} else if (v == ll_match_all) {
			PersonSharePreference
					.saveAllorFocusMatch(!PersonSharePreference
							.isAllorFocusMatch());
			if (PersonSharePreference.isAllorFocusMatch()) {
				iv_match_all.setImageResource(R.drawable.select_infocus);
				iv_match_focus.setImageResource(R.drawable.select_outfocus);
			} else {
				iv_match_all.setImageResource(R.drawable.select_outfocus);
				iv_match_focus.setImageResource(R.drawable.select_infocus);
			}
		} else if (v == ll_match_focus) {
			PersonSharePreference
					.saveAllorFocusMatch(!PersonSharePreference
							.isAllorFocusMatch());
			if (PersonSharePreference.isAllorFocusMatch()) {
				iv_match_all.setImageResource(R.drawable.select_infocus);
				iv_match_focus.setImageResource(R.drawable.select_outfocus);
			} else {
				iv_match_all.setImageResource(R.drawable.select_outfocus);
				iv_match_focus.setImageResource(R.drawable.select_infocus);
			}
		} else if(v==ll_score_display){
			if (rl_xinshou.getVisibility() == View.VISIBLE) {
				PersonSharePreference.savefirstseting(1);
				rl_xinshou.setVisibility(View.GONE);
			}
			if(!PersonSharePreference.getScoreDisplay()){
				iv_score_img.setImageResource(R.drawable.select_infocus);
				iv_score_img_all.setImageResource(R.drawable.select_outfocus);
				PersonSharePreference.setScoreDisplay(true);
				EventBus.getDefault().post(new DayNight(true));
			}
		}else if(v==ll_score_display2){
			if (rl_xinshou.getVisibility() == View.VISIBLE) {
				PersonSharePreference.savefirstseting(1);
				rl_xinshou.setVisibility(View.GONE);
			}
			if(PersonSharePreference.getScoreDisplay()){
				iv_score_img.setImageResource(R.drawable.select_outfocus);
				iv_score_img_all.setImageResource(R.drawable.select_infocus);
				PersonSharePreference.setScoreDisplay(false);
				EventBus.getDefault().post(new DayNight(true));
			}
		}else if (v == tv_push_time) {
			final PushTimeDialog pushTimeDialog = new PushTimeDialog(
					SettingActivity2.this, R.style.notify_confirm_dialog_theme);
			try {
				pushTimeDialog.initPushTime(1, _push_time);

				pushTimeDialog.getCancelText().setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								pushTimeDialog.dismiss();
								if (pushTimeDialog.type_state != -1) {
									tv_push_time
											.setText(AppConfig.strs_push_time[pushTimeDialog
													.type_state].substring(3));
									_push_time = pushTimeDialog.type_state;
									getSetData(2, pushTimeDialog.type_state,
											_push_rate, _match_start, _jinqiu,
											_banchang, _wanchang, _interest,
											_experts_concerned, _rank_concerned,
											_station, _player, _intelligence);

								}
							}
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
			pushTimeDialog.show();
		} else if (v == tv_push_rate) {
			final PushTimeDialog pushTimeDialog = new PushTimeDialog(
					SettingActivity2.this, R.style.notify_confirm_dialog_theme);
			try {
				pushTimeDialog.initPushTime(2, _push_rate);

				pushTimeDialog.getCancelText().setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								pushTimeDialog.dismiss();
								if (pushTimeDialog.type_state != -1) {
									tv_push_rate
											.setText(AppConfig.strs_push_rate[pushTimeDialog
													.type_state]);
									_push_rate = pushTimeDialog.type_state;
									getSetData(2, _push_time,
											pushTimeDialog.type_state,
											_match_start, _jinqiu, _banchang,
											_wanchang, _interest,
											_experts_concerned, _rank_concerned,
											_station, _player, _intelligence);
								}
							}
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
			pushTimeDialog.show();
		} else if (v == rl_choose_time) {
			final PushTimeDialog pushTimeDialog = new PushTimeDialog(
					SettingActivity2.this, R.style.notify_confirm_dialog_theme);
			try {
				pushTimeDialog.initPushTime(1, _push_time);

				pushTimeDialog.getCancelText().setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								pushTimeDialog.dismiss();
								if (pushTimeDialog.type_state != -1) {
									tv_push_time
											.setText(AppConfig.strs_push_time[pushTimeDialog
													.type_state].substring(3));
									_push_time = pushTimeDialog.type_state;
									getSetData(2, pushTimeDialog.type_state,
											_push_rate, _match_start, _jinqiu,
											_banchang, _wanchang, _interest,
											_experts_concerned, _rank_concerned,
											_station, _player, _intelligence);

								}
							}
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
			pushTimeDialog.show();
		} else if (v == rl_attention_match) {
			final PushTimeDialog pushTimeDialog = new PushTimeDialog(
					SettingActivity2.this, R.style.notify_confirm_dialog_theme);
			try {
				pushTimeDialog.initPushTime(2, _push_rate);

				pushTimeDialog.getCancelText().setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								pushTimeDialog.dismiss();
								if (pushTimeDialog.type_state != -1) {
									tv_push_rate
											.setText(AppConfig.strs_push_rate[pushTimeDialog
													.type_state]);
									_push_rate = pushTimeDialog.type_state;
									getSetData(2, _push_time,
											pushTimeDialog.type_state,
											_match_start, _jinqiu, _banchang,
											_wanchang, _interest,
											_experts_concerned, _rank_concerned,
											_station, _player, _intelligence);
								}
							}
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
			pushTimeDialog.show();
		}else if (v == ll_match_race_all) {
			PersonSharePreference.saveMatchRace(3);
			Tips.showTips(this, "下次启动生效");
			checkFoucs(v.getId());

		}else if (v == ll_match_race_jc) {
			PersonSharePreference.saveMatchRace(1);
			Tips.showTips(this, "下次启动生效");
			checkFoucs(v.getId());
		}else if (v == ll_match_race_hot) {
			PersonSharePreference.saveMatchRace(2);
			Tips.showTips(this, "下次启动生效");
			checkFoucs(v.getId());
		}
	}

	/**
	 * Redraws every local switch from preferences, and sets the race highlight on each return to
	 * the screen; initview doesn't set these icons, so they are drawn here and refreshed in
	 * onClick.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (PersonSharePreference.isGoalVoicePrompt()) {
			ball_sound_img.setImageResource(R.drawable.select_infocus);
		} else {
			ball_sound_img.setImageResource(R.drawable.select_outfocus);
		}
		if (PersonSharePreference.isGoalVibrationPrompt()) {
			ball_shake_img.setImageResource(R.drawable.select_infocus);
		} else {
			ball_shake_img.setImageResource(R.drawable.select_outfocus);
		}
		if (PersonSharePreference.isDisallowedGoalVoicePrompt()) {
			dis_goal_ball_sound_img
					.setImageResource(R.drawable.select_infocus);
		} else {
			dis_goal_ball_sound_img
					.setImageResource(R.drawable.select_outfocus);
		}
		if (PersonSharePreference.isDisallowedGoalVibrationPrompt()) {
			dis_goal_ball_shake_img.setImageResource(R.drawable.select_infocus);
		} else {
			dis_goal_ball_shake_img
					.setImageResource(R.drawable.select_outfocus);
		}
		if (PersonSharePreference.isRedVoicePrompt()) {
			red_sound_img.setImageResource(R.drawable.select_infocus);
		} else {
			red_sound_img.setImageResource(R.drawable.select_outfocus);
		}
		if (PersonSharePreference.isRedVibrationPrompt()) {
			red_shake_img.setImageResource(R.drawable.select_infocus);
		} else {
			red_shake_img.setImageResource(R.drawable.select_outfocus);
		}
		if (PersonSharePreference.isAllorFocusMatch()) {
			iv_match_all.setImageResource(R.drawable.select_infocus);
			iv_match_focus.setImageResource(R.drawable.select_outfocus);
		} else {
			iv_match_all.setImageResource(R.drawable.select_outfocus);
			iv_match_focus.setImageResource(R.drawable.select_infocus);
		}
		// A stored race value other than 1, 2 or 3 leaves the three race icons as they were.
		if (PersonSharePreference.getMatchRace()==1) {
			checkFoucs(ll_match_race_jc.getId());
		}else if(PersonSharePreference.getMatchRace()==2){
			checkFoucs(ll_match_race_hot.getId());
		}else if(PersonSharePreference.getMatchRace()==3){
			checkFoucs(ll_match_race_all.getId());
		}

		// The Umeng page and session calls here pair with the end calls in onPause.
		MobclickAgent.onPageStart(this.getClass().getSimpleName()); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}
	/**
	 * Highlights only the race image whose row id equals the given id; an id that matches no race
	 * row sets all three to select_outfocus.
	 */
	private void checkFoucs(int id){

		iv_match_race_all.setImageResource(id==ll_match_race_all.getId() ? R.drawable.select_infocus: R.drawable.select_outfocus);
		iv_match_race_jc.setImageResource(id==ll_match_race_jc.getId() ? R.drawable.select_infocus: R.drawable.select_outfocus);
		iv_match_race_hot.setImageResource(id==ll_match_race_hot.getId() ? R.drawable.select_infocus: R.drawable.select_outfocus);


	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// Result code 1 carries a push-time index and 2 a push-rate index in the "select"
			// extra; each updates its label and field and resends type 2 just as the dialog paths
			// do. Any exception in this block is printed and the rest of it is skipped.
			if (resultCode == 1) {
				int select = data.getIntExtra("select", -1);
				tv_push_time.setText(AppConfig.strs_push_time[select].substring(3));
				_push_time = select;
				getSetData(2, select,
						_push_rate, _match_start, _jinqiu,
						_banchang, _wanchang, _interest,
						_experts_concerned, _rank_concerned,
						_station, _player, _intelligence);
			} else if (resultCode == 2) {
				int select = data.getIntExtra("select", -1);
				// Logs the result code and chosen index before the push-rate label is set.
				Logger.i("info","=====33=="+"resultCode="+resultCode+";;select ="+select);
				tv_push_rate.setText(AppConfig.strs_push_rate[select]);
				_push_rate = select;
				getSetData(2, _push_time,
						select, _match_start, _jinqiu,
						_banchang, _wanchang, _interest,
						_experts_concerned, _rank_concerned,
						_station, _player, _intelligence);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes the Umeng page and session opened in onResume.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

}
