/*
 * Splash page. It reads push and deep-link parameters plus the saved splash ad, shows the ad image
 * when one is stored, and starts a version check and a fixed-config request. After SHOW_TIME, or
 * at once when a linked ad is tapped, toMain forwards everything to MainActivity and finishes. The
 * version check changes isNewVer, versionMes and the stored download URL, but those reach
 * MainActivity only if the response arrives before toMain copies them into the extras.
 */
package com.braravex.zqmf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.PushMatchBean;
import com.braravex.zqmf.bean.UpdateVerBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

/**
 * 启动页: 显示约2秒(有开屏广告时显示广告图), 期间检查新版本并取固定配置, 然后带着推送参数进入 MainActivity
 */
public class Launch1Activity extends BasicActivity {

	private static final long SHOW_TIME = 2000;

	private PushMatchBean pushBean;
	private String page_type, page_arg, page_href;
	/**
	 * Index 0 means a newer version exists; index 1 means the update is forced.
	 */
	private boolean[] isNewVer = { false, false };
	private String versionMes = "";
	private String adsTitle, adsImgPath, adsHref;

	private Handler handler = new Handler();
	private Runnable toMainRunnable = new Runnable() {
		@Override
		public void run() {
			toMain(false);
		}
	};

	@Override
	protected void onInitParams(Bundle params) {
		// Read from the Intent rather than from params, though both come from the same extras.
		pushBean = (PushMatchBean) getIntent().getSerializableExtra("push_bean");
		page_type = params.getString("page_type");
		page_arg = params.getString("page_arg");
		page_href = params.getString("page_href");
		// 开屏广告取上次固定配置里保存的 run_ad
		adsTitle = PersonSharePreference.getStringMes("whole_adb_title");
		adsImgPath = PersonSharePreference.getStringMes("whole_adb_img");
		adsHref = PersonSharePreference.getStringMes("whole_adv_href");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.launch1_layout);
		ImageView adView = (ImageView) findViewById(R.id.iv_launch_ad);
		if (!TextUtils.isEmpty(adsImgPath)) {
			adView.setVisibility(View.VISIBLE);
			GlideImageUtil.getInstance().glideLoadImage(this, adsImgPath, adView);
			if (!TextUtils.isEmpty(adsHref)) {
				// The ad is clickable only when it has a link; tapping it skips the wait and marks
				// the Intent with intentMain.
				adView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						toMain(true);
					}
				});
			}
		}
		checkVersion();
		GetRequstSingle.getInstance().getFiexd(this);
		handler.postDelayed(toMainRunnable, SHOW_TIME);
	}

	private void checkVersion() {
		new VolleyTask(this, AppIntefaceUrlConfig.GET_ZQMF_VER_INDEX).initPOST(null, true, new DataTaskListener() {
			@Override
			public void success(String json) {
				try {
					UpdateVerBean bean = new ObjectMapper().readValue(json, UpdateVerBean.class);
					UpdateVerBean.VerBean android = bean.getData().getAndroid();
					// Only a server version strictly greater than the installed one counts; force
					// "1" marks a forced update.
					if (android != null && compareVersion(android.getVersion(), Tools.getAppVersionName()) > 0) {
						isNewVer = new boolean[] { true, "1".equals(android.getForce()) };
						versionMes = android.getUpdate_content();
						PersonSharePreference.setStringMes(PersonSharePreference.fiexd_app, android.getDownurl());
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

	// 按段比较版本号, "1.10" 大于 "1.9"
	private static int compareVersion(String v1, String v2) {
		// Segments are compared as numbers, and the shorter version is padded with 0: "1.2"
		// against "1.2.1" ends with 0 against 1, giving -1.
		String[] a = v1.split("\\.");
		String[] b = v2.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? segment(a[i]) : 0;
			int y = i < b.length ? segment(b[i]) : 0;
			if (x != y) {
				return x > y ? 1 : -1;
			}
		}
		return 0;
	}

	private static int segment(String s) {
		// Non-digits are stripped, so "3b" counts as 3 and an all-letter segment as 0.
		String digits = s.replaceAll("\\D", "");
		return digits.isEmpty() ? 0 : Integer.parseInt(digits);
	}

	private void toMain(boolean adClicked) {
		// Cancelling the timer keeps an ad tap and the delayed run from both opening MainActivity.
		handler.removeCallbacks(toMainRunnable);
		Intent it = new Intent(this, MainActivity.class);
		PersonSharePreference.savefirstEnter(1);
		it.setData(getIntent().getData());
		it.putExtra("is_new_ver", isNewVer);
		it.putExtra("versionMes", versionMes);
		it.putExtra("push_bean", pushBean);
		it.putExtra("page_type", page_type);
		it.putExtra("page_arg", page_arg);
		it.putExtra("page_href", page_href);
		it.putExtra("adsTitle", adsTitle);
		it.putExtra("adsImgPath", adsImgPath);
		it.putExtra("adsHref", adsHref);
		if (adClicked) {
			it.putExtra("intentMain", "intent");
		}
		startActivity(it);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the pending run so leaving the splash early does not start MainActivity
		// afterwards.
		handler.removeCallbacks(toMainRunnable);
	}
}
