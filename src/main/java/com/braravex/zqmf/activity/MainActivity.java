/*
 * Hosts the app's main screen. onCreate applies the day or night theme, restores or creates the
 * home fragment and reads the launch extras. It then runs the privacy-agreement and update
 * dialogs, a script-bundle version check, focus-list loading and push tag registration. After an
 * optional login check, intentJump opens a screen chosen from a push payload, a deep-link URI or
 * page extras, and onNewIntent repeats that routing for later intents. Lifecycle callbacks feed
 * analytics and record the last stopped screen and time in AppMain. Leaving the app takes two back
 * presses within two seconds.
 */
package com.braravex.zqmf.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity;
import com.braravex.zqmf.activity.magic.MagicDetailActivity;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.mine.BetDetailActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.train.TrainActivity;
import com.braravex.zqmf.bean.DownVersionBean;
import com.braravex.zqmf.bean.MagicIndexBean;
import com.braravex.zqmf.bean.MyFocusListBean;
import com.braravex.zqmf.bean.PushMatchBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.app.AppUtil;
import com.braravex.zqmf.branch.net.NetworkManager;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUsageInfo;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.FSManager;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.dialog.UserAgreementBtn2Dialog;
import com.braravex.zqmf.fragment.MainHomeFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipException;

import org.json.JSONObject;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
	/**
	 * The fragment shown in content_frames; it is saved under the key "mContent" in
	 * onSaveInstanceState and restored from that key in onCreate.
	 */
	private Fragment mContent;
	/**
	 * Static, so the time of the last back press survives a new instance of this activity within
	 * the same process; 0 makes the first press always show the toast.
	 */
	private static long firstTimeOfClickBackKey = 0;
	/**
	 * Night-mode setting captured in onCreate, so onResume can detect that the setting changed
	 * while the activity was in the background.
	 */
	private boolean mIsNightMode = false;
	private int firstEnter = 1;

	/**
	 * The ad title, image path and link come from launch extras; intentJump passes the link and
	 * title to ClutterFunction.pageShow.
	 */
	private String adsTitle;
	private String adsImgPath;
	private String adsHref;

	AlertDialog myDialog;
	/**
	 * Index 0 is "a newer version exists" and index 1 is "the update is forced"; onCreate may
	 * replace it with null when the extra is absent.
	 */
	boolean[] isNewVer = { false, false };
	String versionMes = "";
	/**
	 * Target of a page jump, filled from intent extras and overridden by the "pro", "id" and
	 * "href" query parameters of a deep-link URI.
	 */
	private String page_type, page_arg,page_href;

	private String intentMain;
	/**
	 * False until the first onResume finishes, so the fixed config is fetched only on later
	 * resumes.
	 */
	private boolean is_fiexd;
	private static final String GA_PROPERTY_ID = "UA-00000000-0";
	private static final String SCREEN_LABEL = "Home_Screen";
	private static final String CAMPAIGN_SOURCE_PARAM = "utm_source";

	Tracker mTracker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Calling setTheme after super.onCreate still works because setContentView comes later;
		// the theme must be in place before the layout is inflated.
		super.onCreate(savedInstanceState);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
		Logger.i("------手机型号: " + DeviceUtil.getDeviceInfo());
		DeviceUsageInfo.openNotificationSet(this);

		AppUtil.loggerLifeCircle("main", "onCreate", this);
		NetworkManager.registerReceiver();
		if (PersonSharePreference.getNightDay()) {
			setTheme(R.style.BaseTheme_Night);
		} else {
			setTheme(R.style.BaseTheme_DayLight);
		}

		AppMain.getApp().mIsAddedView = false;
		if (PersonSharePreference.getNightDay() && firstEnter == 0) {
			AppMain.getApp().initNightView(this);
			if (AppMain.getApp().mNightView != null)
				AppMain.getApp().mNightView
						.setBackgroundResource(R.color.night_bg_50);
		}
		// Saved after the theme is chosen, so onResume compares against the theme actually
		// applied.
		mIsNightMode = PersonSharePreference.getNightDay();

		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.app_top_title);

		mTracker = GoogleAnalytics.getInstance(this).getTracker(
				GA_PROPERTY_ID);

		// After a process or configuration restart, the fragment manager already holds the old
		// fragment, so it is reused instead of stacking a second MainHomeFragment.
		if (savedInstanceState != null) {
			mContent = getSupportFragmentManager().getFragment(
					savedInstanceState, "mContent");
		}
		if (mContent == null) {
			mContent = new MainHomeFragment();
		}

		MobclickAgent.openActivityDurationTrack(false);
		setContentView(R.layout.content_frame);
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.content_frames, mContent)
				.commitAllowingStateLoss();
		// These extras must be read before showUserAgreeNotifaciton, because the update dialog
		// uses isNewVer and versionMes.
		if(getIntent() != null) {
			adsTitle = getIntent().getStringExtra("adsTitle");
			adsImgPath = getIntent().getStringExtra("adsImgPath");
			adsHref = getIntent().getStringExtra("adsHref");
			isNewVer = getIntent().getBooleanArrayExtra("is_new_ver");
			versionMes = getIntent().getStringExtra("versionMes");
			
			pushBean=(PushMatchBean)getIntent().getSerializableExtra("push_bean");
			page_type=getIntent().getStringExtra("page_type");
			page_arg=getIntent().getStringExtra("page_arg");
			page_href  = getIntent().getStringExtra("page_href");
			intentMain = getIntent().getStringExtra("intentMain");
		}
		showUserAgreeNotifaciton();
		getDownVersion();
		initSetting();
		initFocusData();
		setTagForPush();
		// Both callbacks call intentJump, so routing runs whether login validation succeeds or
		// fails; only its timing waits for the check.
		if (PersonSharePreference.isLogInState(this)) {
			GetRequstSingle.getInstance().loginValidate(this,
					new GetRequstSingle.RequestCallBack() {
						@Override
						public void success() {
							intentJump();
						}

						@Override
						public void fail() {
							intentJump();
						}
					});
		} else {
			intentJump();
		}

	}

	/**
	 * When the agreement flag is already stored, the update dialog shows at once. Otherwise a
	 * non-cancelable agreement dialog shows first, and only confirm stores the flag and opens the
	 * update dialog. Cancel only shows a toast and stores nothing, so the agreement dialog returns
	 * on the next launch.
	 */
	private void showUserAgreeNotifaciton() {
		boolean flag = PersonSharePreference
				.getFlag("user_argeement_boolean");
		if (flag) {
			is_ShowNewVer(isNewVer, versionMes);
		} else {
			final UserAgreementBtn2Dialog notifacationDialog = UserAgreementBtn2Dialog
					.instance("", "", "");
			notifacationDialog.setCancelable(false);

			notifacationDialog
					.setDialogInterface(new UserAgreementBtn2Dialog.DialogInterface() {
						@Override
						public void confirm() {
							PersonSharePreference.setFlag(
									"user_argeement_boolean", true);
							is_ShowNewVer(isNewVer, versionMes);
						}

						@Override
						public void cancel() {
							Toast.makeText(MainActivity.this,
									"请同意用户隐私政策，方可正常使用足球魔方APP",
									Toast.LENGTH_SHORT).show();
						}
					});
			notifacationDialog
					.show(getSupportFragmentManager(), "dialog");
		}
	}

	/**
	 * Push payload from the launch extras; onNewIntent uses its own local copy and leaves this
	 * field unchanged.
	 */
	PushMatchBean pushBean;

	private void intentJump() {		
		// The ad page opens only when the launch asked for it with "intent" and no push payload is
		// present, so a push jump takes priority over the ad.
		if(StrUtil.isNotEmpty(intentMain) && intentMain.equals("intent") && pushBean == null) {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ClutterFunction.pageShow(MainActivity.this, adsHref, adsTitle, 0,"");
				}
			});
		}
		
		// A deep-link URI replaces any page extras read in onCreate, because its query parameters
		// overwrite all three page fields, with null when a parameter is absent.
		Uri uri = getIntent().getData();
		if (uri != null) {
			page_type = uri.getQueryParameter("pro");
			page_arg = uri.getQueryParameter("id");
			page_href= uri.getQueryParameter("href");
			Logger.i("info", "==myuriTest=arg0=" + page_type + "==arg1=" + page_arg+"==href="+page_href);
		}
		pushBeanJump(pushBean, true);
	}
	 
	/**
	 * When a push payload exists, the click is reported and push_type picks the screen. Types 4,
	 * 5, 6, 8, 11, 12 and 13 have fixed targets. Any other type opens the score detail when
	 * match_id is set, or else the payload's href. Without a payload, page_href wins over
	 * page_type. isInit tells whether the call comes from creation or from onNewIntent.
	 */
	private void pushBeanJump(PushMatchBean push,boolean isInit){
		if(push!=null){
			GetRequstSingle.getInstance().clickPushMsg(this, 1, push);
			String match_id=push.getMatch_id();
			String match_status=push.getMatch_status();
			int push_type=push.getPush_type();
			String lottery_id=push.getLottery_id();
			if(push_type ==4) {
				MagicIndexBean magicBean = new MagicIndexBean();
				magicBean.setGsm_id(match_id);
				magicBean.setJc_match_id(lottery_id);
				MagicDetailActivity.show(this, magicBean);
			}else if(push_type ==5) {
				IntelligenceDetailActivity.show(MainActivity.this,push.getPost_id());
			}else if(push_type ==6) {
				// Type 6 opens the expert page when an expert id is present and the user's
				// personal page otherwise.
				if(TextUtils.isEmpty(push.getExpert_id())) {
					PersonalHomePageActivity3.show(MainActivity.this, push.getUser_id(),false);
				}else {
					RDMarketsVipDetailsActivity.show(MainActivity.this, push.getExpert_id(),false);
				}
			}else if(push_type ==8) {
				TrainActivity.show(this,push.getDealer_id(), push.getMatch_id(),0);
			}else if (push_type == 11) {
				BetDetailActivity.show(MainActivity.this, push.getMatch_id(), 0, "1");
			}else if (push_type == 12) {
				// During creation the tab index 4 is handed over as the "index_tabnumber"
				// argument. From onNewIntent the fragment already exists, so setTabIndex is called
				// on it directly.
				if(isInit) {
					Bundle bundle = new Bundle();
					bundle.putInt("index_tabnumber",4);
					if(mContent!=null) {
						mContent.setArguments(bundle);	
					}
				}else {
					if(mContent!=null) {
						((MainHomeFragment)mContent).setTabIndex(4);
					}
				}
			}else if (13 == push_type) {
				ScoreDetailActivity3.show(MainActivity.this,match_id, match_status,lottery_id,push_type);
			}else if(!TextUtils.isEmpty(match_id)){
				ScoreDetailActivity3.show(MainActivity.this,match_id, match_status,lottery_id,push_type);
			}else if(!TextUtils.isEmpty(push.getHref())) {
				// Rewrites the link type inside the JSON-like href text, so "link_type":"120"
				// becomes "link_type":"121" before the page opens; other hrefs pass unchanged.
				String href=push.getHref().replace("\"link_type\":\"120\"", "\"link_type\":\"121\"");
				Logger.i("info", "=========href=="+href);
				ClutterFunction.pageShow(MainActivity.this, href, "", 0, "",false);
			}
		}else{
			Logger.i("info", "====================page_type=="+page_type+"=======page_arg="+page_arg);
			if (!TextUtils.isEmpty(page_href)) {
				ClutterFunction.pageShow(this, page_href, "", 0, "",false);
			}else if (!TextUtils.isEmpty(page_type)) {
				if ("alerts_detail".equals(page_type)) {
					IntelligenceDetailActivity.show(this, page_arg);
				} else if ("square".equals(page_type)) {
					MyWebViewForumActivity.show(
							this,
							PersonSharePreference
									.getStringMes(PersonSharePreference.forum_h5_url),
							4, "", "",
							"", "1", "");
				} else if ("introduction".equals(page_type)) {
					MyWebViewForumActivity.show(
							this,
							PersonSharePreference
									.getStringMes(PersonSharePreference.forum_h5_url),
							MyWebViewForumActivity.h5_type_forum_intro, "", "",
							page_arg, "1",
							PersonSharePreference.getUserLogInId());
				} else if ("inteller_home".equals(page_type)) {
					PersonalHomePageActivity3.show(this, page_arg, "", 0, true,0);
				}
			}
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// setIntent makes later getIntent calls, such as the URI read in onStart, see this
			// intent rather than the launch intent.
			setIntent(intent);
			PushMatchBean push=(PushMatchBean)intent.getSerializableExtra("push_bean");
			page_type = intent.getStringExtra("page_type");
			page_arg = intent.getStringExtra("page_arg");
			page_href = intent.getStringExtra("page_href");
			Uri uri = intent.getData();
			if (uri != null) {
				page_type = uri.getQueryParameter("pro");
				page_arg = uri.getQueryParameter("id");
				page_href = uri.getQueryParameter("href");
			}
			// isInit is false here, so a type 12 push switches the tab on the live fragment
			// instead of setting arguments.
			pushBeanJump(push, false);					
		} else {
			Logger.i("info", "==intent==null==");
		}
	}

	/**
	 * Without a logged-in user id, no request is sent. On success the focus ids are stored in
	 * AppMain only when the list is non-empty, so an empty reply keeps the previous ids.
	 */
	private void initFocusData() {
		JSONObject map = new JSONObject();
		try {
			String id = PersonSharePreference.getUserLogInId();
			if (TextUtils.isEmpty(id)) {
				return;
			}
			map.put("user_id", id);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		VolleyTask v = new VolleyTask(this, AppIntefaceUrlConfig.INTEREST_IDS);
		v.initPOST(map, true, new DataTaskListener() {
			@Override
			public void success(String json) {
				try {
					MyFocusListBean bean = new ObjectMapper().readValue(json,
							MyFocusListBean.class);
					if (bean.getData() != null && bean.getData().size() > 0) {
						AppMain.getApp().setFocus_id(bean.getData());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void fail(VolleyTaskError e) {
				e.printStackTrace();
			}
		});
	}

	private void initSetting() {
		// Runs once: on the first launch, goal, red-card and score prompts are switched on, and
		// the first-setting flag stops this from running again.
		if (!PersonSharePreference.isFirstSetting()) {
			PersonSharePreference.saveGoalVoicePrompt(true);
			PersonSharePreference.saveRedVoicePrompt(true);
			PersonSharePreference.saveFirstSetting(true);
			PersonSharePreference.saveScorePrompt(true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppUtil.loggerLifeCircle("main", "onResume", this);
		// The night overlay is made transparent when the setting changed since onCreate captured
		// it.
		if (mIsNightMode != PersonSharePreference.getNightDay()
				&& AppMain.getApp().mNightView != null) {
			AppMain.getApp().mNightView
					.setBackgroundResource(R.color.transparent);
		}
		Logger.i("info",	"========ddddd==mainActivity中重新执行了=onResume===是否登录="
				+ PersonSharePreference.isLogInState(this));
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
		AppConfig.recharge = "";
		// Skipped on the first resume; later resumes refresh the fixed config
		if(is_fiexd)GetRequstSingle.getInstance().getFiexd(this);
		is_fiexd = true;
		System.currentTimeMillis();
		// These record this screen as the current one and store a timestamp; onStop overwrites the
		// time again when the activity leaves the foreground.
		AppMain.currentStopActivity = AppUtil.getClassName(this);
		AppMain.tempStopTime = System.currentTimeMillis();
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		AppUtil.loggerLifeCircle("main", "onPause", this);
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AppMain.tempStopTime = System.currentTimeMillis();
		AppUtil.loggerLifeCircle("main", "onStop", this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		AppUtil.loggerLifeCircle("main", "onRestart", this);
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		AppUtil.loggerLifeCircle("main", "onStart", this);
		// Tags the Google Analytics tracker with the home screen name before setParams sends the
		// app view hit.
		mTracker.set("&cd", SCREEN_LABEL);
		Uri dataUri = this.getIntent().getData();
		MapBuilder.createAppView().setAll(getReferrerMapFromUri(dataUri));
		setParams();
	}


	/**
	 * Sends an app-view hit with campaign source "android" and campaign medium taken from the
	 * UMENG_CHANNEL meta-data of the manifest.
	 */
	public void setParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("&cs", "android");
		String umeng_channel = StrUtil.getAppMetaData(MainActivity.this, "UMENG_CHANNEL");
		params.put("&cm", umeng_channel);
		MapBuilder builder = MapBuilder.createAppView();
		mTracker.send(builder.setAll(params).build());
	}

	Map<String, String> getReferrerMapFromUri(Uri uri) {
		MapBuilder paramsMap = new MapBuilder();
		if (uri == null) {
			return paramsMap.build();
		}

		if (uri.getQueryParameter(CAMPAIGN_SOURCE_PARAM) != null) {
			paramsMap.setCampaignParamsFromUrl(uri.toString());
		} else {
			if (uri.getAuthority() != null) {
				paramsMap.set("&cm", "referral");
				paramsMap.set("&cs", uri.getAuthority());
			}
		}
		return paramsMap.build();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// putFragment needs the fragment to be attached to this manager; the replace transaction
		// in onCreate attaches it.
		getSupportFragmentManager().putFragment(outState, "mContent", mContent);
	}


	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is sent to app_toExit instead of the default handling in super, so one press never
		// closes the screen on its own.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			app_toExit();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@SuppressLint("NewApi")
	private void is_ShowNewVer(final boolean[] is_new, String versionMes) {
		// Requires a non-null array to hold at least two entries. When index 1 is true, the update
		// is forced: the dialog cannot be cancelled and its negative button reads "exit" and
		// finishes the activity. Otherwise the button means "later" and only dismisses the dialog.
		if (is_new != null && is_new[0]) {
			String negativeText = is_new[1] ? "退出" : "以后再说";
			// An empty server message falls back to a default "new version detected" text.
			if (TextUtils.isEmpty(versionMes)) {
				versionMes = "检测到有更新版本！";
			}
			myDialog = new AlertDialog.Builder(this, R.style.mydialog)
					.setTitle("新版本提醒")
					.setMessage(versionMes)
					.setPositiveButton("立即更新",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface paramDialogInterface,
										int arg1) {
									// Runs before the store page opens, so with a forced update
									// the dialog stays up when the user comes back.
									setDialog(myDialog, is_new[1]);
									Intent it = new Intent();
									it.setAction(Intent.ACTION_VIEW);
									// The update link is read from the fixed config under the
									// fiexd_app key and opened with ACTION_VIEW.
									it.setData(Uri
											.parse(AppConfig
													.getFiexdUrlString(PersonSharePreference.fiexd_app)));
									startActivity(it);
								}
							})
					.setNegativeButton(negativeText,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface paramDialogInterface,
										int arg1) {
									paramDialogInterface.dismiss();
									if (is_new[1]) {
										finish();
									}
								}
							}).create();
			myDialog.setCanceledOnTouchOutside(false);
			myDialog.setCancelable(is_new[1] ? false : true);
			myDialog.show();
		}
	}

	// Sets the dialog's internal mShowing flag so a forced update keeps the dialog on screen after a button click
	private void setDialog(AlertDialog dialog, boolean flag) {
		if (flag) {
			try {
				Field field = dialog.getClass().getSuperclass()
						.getDeclaredField("mShowing");
				field.setAccessible(true);
				field.set(dialog, false);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

		} else {
			try {
				Field field = dialog.getClass().getSuperclass()
						.getDeclaredField("mShowing");
				field.setAccessible(true);
				field.set(dialog, true);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * A press more than 2000 ms after the last one only shows a toast and records the time. For
	 * example, presses at 10000 and 11500 exit, since 1500 is not over 2000, but a second press at
	 * 12500 shows the toast again. On exit, the ad-shown maps are cleared and the network receiver
	 * registered in onCreate is unregistered.
	 */
	private void app_toExit() {
		if ((System.currentTimeMillis() - firstTimeOfClickBackKey) > 2000) {
			Toast.makeText(getApplicationContext(), "再按一次后退键退出程序",
					Toast.LENGTH_SHORT).show();
			firstTimeOfClickBackKey = System.currentTimeMillis();
		} else {

			Map<Integer, Boolean> guanggao_show = AppMain.getApp()
					.getGuanggao_show();
			Map<String, Boolean> scoreguanggao_show = AppMain.getApp()
					.getScoreguanggao_show();
			if (guanggao_show != null) {
				guanggao_show.clear();
			}
			if (scoreguanggao_show != null) {
				scoreguanggao_show.clear();
			}
			NetworkManager.unregisterReceiver();
			firstEnter = 1;
			AppMain.currentStopActivity = "";
			finish();
			
			// Image loading is paused after finish, so no new Glide requests start while the
			// activity is closing.
			Glide.with(this).pauseRequests();
		}
	}

	/**
	 * Sends userId only when logged in. The reply's version_number is parsed as a double and cut
	 * to an int, so "3.7" becomes 3. A download starts only when the stored down_version is lower
	 * than that number.
	 */
	private void getDownVersion() {
		Logger.i("info", "====getDownVersion");
		JSONObject map = new JSONObject();
		try {
			if (PersonSharePreference.isLogInState(this))
				map.put("userId", PersonSharePreference.getUserLogInId());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		VolleyTask v = new VolleyTask(this, AppIntefaceUrlConfig.downloader_Version);
		v.initPOST(map, true, new DataTaskListener() {
			@Override
			public void success(String json) {
				try {
					DownVersionBean bean = new ObjectMapper().readValue(json,
							DownVersionBean.class);
					Logger.i("kaka", "=========" + bean.getData().getVersion_number());
					int version = (int) Double.parseDouble(bean.getData().getVersion_number());
					String url = bean.getData().getVersion_url();
					Logger.i("kaka", "======啦啦啦啦啦啦啦啦=downloader=dversion=" + version + ";;" + PersonSharePreference.getIntmes(PersonSharePreference.down_version));
					if (PersonSharePreference.getIntmes(PersonSharePreference.down_version) < version) {
						Logger.i("kaka", "======啦啦啦啦啦啦啦啦=downloader=dversion=" + version);
						getFile(url, version);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void fail(VolleyTaskError e) {
			}
		});
	}
	
	/**
	 * The zip is saved as myjs.zip in the script directory and unpacked into that same directory.
	 * down_version is stored only after a successful unzip, so a failed download or unzip is
	 * retried on the next launch.
	 */
	private void getFile(String url, final int version) {
		String path = DeviceUtil.getFileDirData() + "/zqmf"+FSManager.my_js_file;
		GetRequest<File> request = OkGo.<File>get(url).tag(this);
		request.execute(new FileCallback(path, "myjs.zip") {
		    @Override
		    public void onSuccess(Response<File> response) {
		    	String Fpath = DeviceUtil.getFileDirData() + "/zqmf"+FSManager.my_js_file+"/";
		    	try {
					FSManager.upZipFile(response.body(), Fpath);
					PersonSharePreference.setIntmes(PersonSharePreference.down_version, version);
				} catch (ZipException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
		    }

		    @Override
		    public void downloadProgress(Progress progress) {
		        super.downloadProgress(progress);
		        Log.i("kaka", "==downloadProgress=" + progress.toString());
		    }

		    @Override
		    public void onError(Response<File> response) {
		        super.onError(response);

		    }
		});
	}

	@SuppressLint("NewApi")
	private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
	
	private void setTagForPush() {
		// Dots become underscores for the tag, so version name "2.5.1" gives tag "2_5_1".
		String version = Tools.getAppVersionName().replace(".", "_");
		String userID = PersonSharePreference.getUserLogInId();
		String UMENG_CHANNEL = StrUtil.getAppMetaData(this, "UMENG_CHANNEL");
		try {
			Set<String> set = new HashSet<>();
            set.add(UMENG_CHANNEL);
            set.add(version);
            // A user who is not logged in is registered with an empty alias, so no alias is bound
            // to a user id.
            if (TextUtils.isEmpty(userID)) {
                userID = "";
            }
            // The channel and version tags let pushes be aimed at one channel or app version, and
            // the alias aims them at one user.
            JPushInterface.setAliasAndTags(this, userID, set, new TagAliasCallback() {
                @Override
                public void gotResult(int code, String alias, Set<String> tags) {
                	Logger.i("info","===arg0="+code+"-arg1="+alias+";;arg0="+ code);
                }
            });
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			if (TextUtils.isEmpty(userID)) {
				userID = "";
			}
			// Xiaomi push gets the same alias and subscribes to the channel and version as topics,
			// matching the tags sent to JPush; each service sits in its own try, so a failure in
			// one does not skip the other.
			MiPushClient.setAlias(this, userID, null);
			MiPushClient.subscribe(this, UMENG_CHANNEL, null);
			MiPushClient.subscribe(this, version, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
