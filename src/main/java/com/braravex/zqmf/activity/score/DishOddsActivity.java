/*
 * Hosts four odds tabs for one match: full-time handicap, half-time handicap, full-time over/under
 * and half-time over/under. Each tab is a DishFragment created with its tab index and the match
 * that show() passed in. A SmartTabLayout is linked to a ViewPager over those fragments. During
 * setup the activity also registers a callback with the shared odds socket singleton that logs
 * each update it receives, and it removes that callback in onDestroy.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.bean.DishOddsBean;
import com.braravex.zqmf.adapter.MyFragmentPagerAdapter;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.smarttablayout.SmartTabLayout;
import com.braravex.zqmf.socket.OddsSocketSDK;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;
import java.util.List;

/**
 *  让球、大小盘口页面
 */
public class DishOddsActivity extends BasicActivity {

	private CommonTopView topview;

	private SmartTabLayout mSmartTabLayout;
	private ViewPager mViewPager;

	private MatchBaseBean baseBean;

	/**
	 * The match travels as an intent extra under "baseBean", the same key onInitParams reads.
	 */
	public static void show(Activity activity, MatchBaseBean baseBean) {
		Intent starter = new Intent(activity, DishOddsActivity.class);
		starter.putExtra("baseBean", baseBean);
		activity.startActivity(starter);
	}

	@Override
	protected void onInitParams(Bundle bundle) {
		// Reads the match the caller passed through show(); the tabs below are built with it.
		baseBean = (MatchBaseBean) bundle.getSerializable("baseBean");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.activity_coupon);
		initView();
		initWsClient();
	}

	/**
	 * Kept as a field so onDestroy can remove the exact instance that was registered.
	 */
	private OddsSocketSDK.OddsScoketCallBack mBack;
	private void initWsClient() {
		mBack = new OddsSocketSDK.OddsScoketCallBack() {
			@Override
			public void onSuccess(DishOddsBean dishOddsBean) {
				Log.i("android_ws_114640115:", dishOddsBean.toString());
			}
		};

		OddsSocketSDK.OddsScoketCallBack back113 = new OddsSocketSDK.OddsScoketCallBack() {
			@Override
			public void onSuccess(DishOddsBean dishOddsBean) {
				Log.i("android_ws_114611754:", dishOddsBean.toString());
			}
		};

		// Registers mBack under a fixed key string. Removal in onDestroy relies on passing this
		// same instance.
		OddsSocketSDK.getInst().addSocketLinstener("13497347", mBack);

	}

	private void initView() {
		topview = (CommonTopView) findViewById(R.id.topview);
		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		mSmartTabLayout = (SmartTabLayout) findViewById(R.id.smart_tab);
		final List<String> title = new ArrayList<>();

		title.add("全场让球");
		title.add("半场让球");
		title.add("全场大小");
		title.add("半场大小");

		final List<Fragment> fragments = new ArrayList<>();
		// The loop index becomes each fragment's type, so tabs 0 and 1 request odds kind 5 and
		// tabs 2 and 3 request kind 4.
		for (int i = 0; i < title.size(); i++) {
			// The cast holds because DishFragment.newInstance always creates a DishFragment.
			DishFragment fragment = (DishFragment) DishFragment.newInstance(i,
					baseBean);
			fragments.add(fragment);
		}

		MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(
				getSupportFragmentManager(), fragments);

		mViewPager.setAdapter(myFragmentPagerAdapter);

		// Titles pair with fragments by position, so both lists must keep the same order and
		// length.
		mSmartTabLayout.setViewPager(mViewPager, title);

		mSmartTabLayout
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrolled(int position,
							float positionOffset, int positionOffsetPixels) {

					}

					@Override
					public void onPageSelected(int position) {
						// Moves the pager to the page reported as selected.
						mViewPager.setCurrentItem(position);
					}

					@Override
					public void onPageScrollStateChanged(int state) {

					}
				});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The anonymous callback keeps a reference to this activity. Removing it stops the
		// singleton from holding onto, and calling into, a destroyed activity.
		OddsSocketSDK.getInst().removeSocketLinstener(mBack);
	}

}
