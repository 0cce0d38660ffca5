/*
 * Shows two follow lists in swipeable tabs: a ViewPager holds MyFollowFragment3 and
 * MyFollowFragment2, and SmartTabLayout labels them with the app_expert and app_team strings. The
 * fragment list and the title list must keep the same order, because position links each title to
 * its page.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.MyFollowFragment3;
import com.braravex.zqmf.adapter.MyFragmentPagerAdapter;
import com.braravex.zqmf.smarttablayout.SmartTabLayout;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;
import java.util.List;

public class ConcernFollowActivity extends BasicActivity {
	
	private CommonTopView topview;
	private ViewPager mViewPager;
	private SmartTabLayout mSmartTabLayout;

	
	public static void show(Activity context){
		// A null context is ignored instead of throwing.
		if (context==null) {
			return;
		}
		Intent intent = new Intent(context, ConcernFollowActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		// Reuses the activity_coupon layout, which must contain the topview, view_pager and
		// smart_tab ids.
		setContentView(R.layout.activity_coupon);
		initView();
	}
	
	private void initView(){
        topview = (CommonTopView) findViewById(R.id.topview);

		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		mSmartTabLayout = (SmartTabLayout) findViewById(R.id.smart_tab);

		List<Fragment> arrayList = new ArrayList<>();
		arrayList.add(MyFollowFragment3.newInstance());
		arrayList.add(MyFollowFragment2.newInstance());

		MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),  arrayList);
		mViewPager.setAdapter(mAdapter);

		List<String> tabList = new ArrayList<>();
		tabList.add(getString(R.string.app_expert));
		tabList.add(getString(R.string.app_team));
		mSmartTabLayout.setViewPager(mViewPager, tabList);
		mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Passes the tab selection reported by SmartTabLayout on to the pager as its
				// current item.
				mViewPager.setCurrentItem(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		
	}
}
