/*
 * Hosts a two-page ViewPager, a league fragment and a team fragment, with a SmartTabLayout1 strip
 * as its tabs. onFinishInflate only looks up the two views. loadData must be called after it, with
 * an activity for the tab titles and a FragmentManager for the pager adapter.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.ConcernLeagueFragment;
import com.braravex.zqmf.activity.score.ConcernTeamFragment;
import com.braravex.zqmf.adapter.MyFragmentPagerAdapter;
import com.braravex.zqmf.smarttablayout.SmartTabLayout1;

import java.util.ArrayList;
import java.util.List;

public class ScoreCustomView extends LinearLayout {

    private SmartTabLayout1 mSmartTabLayout1;

    private ViewPager mViewPager;

    private Activity mActivity;

    private List<Fragment> mFragments;

    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;

    public ScoreCustomView(Context context) {
        super(context);
    }

    public ScoreCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mSmartTabLayout1 = (SmartTabLayout1) findViewById(R.id.smart_tab);
        mViewPager = (ViewPager) findViewById(R.id.vp_custom);
    }

    /**
     * Each call creates fresh fragment instances and a new adapter, replacing the previous ones.
     */
    public void loadData(Activity mActivity, FragmentManager mFragmentManager) {
        this.mActivity = mActivity;
        mFragments = new ArrayList<>();
        mFragments.add(ConcernLeagueFragment.newInstance());
        mFragments.add(ConcernTeamFragment.newInstance());

        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(mFragmentManager, mFragments);
        mViewPager.setAdapter(mMyFragmentPagerAdapter);
        List<String> tabList = new ArrayList<>();
        // Titles pair with fragments by position: index 0 goes with the league fragment, index 1
        // with the team fragment.
        tabList.add(mActivity.getString(R.string.app_expert));
        tabList.add(mActivity.getString(R.string.app_team));

        mSmartTabLayout1.setViewPager(mViewPager, tabList);
        // Only onPageSelected acts: it moves the pager to the selected position; the other two
        // callbacks do nothing.
        mSmartTabLayout1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
