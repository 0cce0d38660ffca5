/*
 * Container screen with three swipeable tabs of hall lists and a next button. initview fills
 * tabList with three titles, and initViewPager builds three fragments in the same order, so the
 * title at each index labels the fragment at that index. The item picked for posting is stored
 * through setSelectorBean. When the next button is pressed, that item opens HallContentActivity,
 * or a tip asks the user to select content first.
 */
package com.braravex.zqmf.activity.hall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.activity.hall.fragment.HallListFragment;
import com.braravex.zqmf.activity.hall.fragment.HallListNoRefreshFragment;
import com.braravex.zqmf.adapter.MyFragmentPagerAdapter;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.smarttablayout.SmartTabLayout;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文 件 名：HallListActivity.java
 * 功能描述：热门大厅列表-博谈室（容器）
 */
public class HallListActivity extends BasicActivity implements View.OnClickListener {
    private ViewPager mViewPager;
    private SmartTabLayout mSmartTabLayout;
    private CommonTopView topview;
    private TextView iv_icon_next;
    /**
     * Tab titles; their order must match the fragment order in initViewPager.
     */
    private List<String> tabList = new ArrayList<>();
    /**
     * Null until setSelectorBean is called; onClick shows a tip instead of moving on while it is
     * null.
     */
    private HallContentBean mSelectorBean;

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, HallListActivity.class);
        Bundle bundle = new Bundle();
        // The bundle is empty; this screen needs no parameters, which is why onInitParams does
        // nothing.
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {

    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.hall_list);
        initview();
    }

    private void initview() {
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mSmartTabLayout = (SmartTabLayout) findViewById(R.id.smart_tab);
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle(getString(R.string.hall_send_content));
        iv_icon_next = (TextView) findViewById(R.id.iv_icon_next);
        iv_icon_next.setOnClickListener(this);
        // Example of the index pairing: index 0 holds hall_market and
        // HallListNoRefreshFragment.newInstance(3), index 1 holds hall_intelligence and
        // newInstance(2), index 2 holds hall_lecture and newInstance(1).
        tabList.add(getString(R.string.hall_market));
        tabList.add(getString(R.string.hall_intelligence));
        tabList.add(getString(R.string.hall_lecture));
        topview.setLeftTextImg("", R.drawable.live_close);
        initViewPager();
    }

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HallListNoRefreshFragment.newInstance(3));//行情不需要下来刷新和上拉加载
        fragmentList.add(HallListFragment.newInstance(2));
        fragmentList.add(HallListFragment.newInstance(1));
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        // With three pages and a limit of 3, no tab's fragment is torn down while switching tabs.
        mViewPager.setOffscreenPageLimit(3);//设置viewpager的缓存界面数
        mSmartTabLayout.setViewPager(mViewPager, tabList);//传入tab的Title
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Logger.i("info","=====onPageScrolled=="+position);
            }

            @Override
            public void onPageSelected(int position) {
                // The listener is set on the tab layout, and selecting a page there moves the
                // ViewPager to the same index.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Replaces any earlier choice, so the next button always forwards the most recently set item.
     */
    public void setSelectorBean(HallContentBean pSelectorBean) {
        this.mSelectorBean = pSelectorBean;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_icon_next) {
            if (mSelectorBean != null) {
                HallContentActivity.show(this, mSelectorBean);
            } else {
                Tips.showTips(this, getString(R.string.hall_selector_send_content));
            }
        }
    }
}
