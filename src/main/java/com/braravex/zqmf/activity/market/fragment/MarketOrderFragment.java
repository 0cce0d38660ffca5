/*
 * Hosts two tabs over a pager: tab 0 is a child order list of type 1 and tab 1 a child list of
 * type 2. A tab click moves the pager, and a page change highlights the matching tab, so the two
 * stay in step in both directions.
 */
package com.braravex.zqmf.activity.market.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.adapter.CircleFragmentAdapter;
import com.braravex.zqmf.basefragment.BaseLoadingFragment;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.views.JazzyViewPager;
import com.braravex.zqmf.views.TabsView;

import java.util.ArrayList;

/**
 * 此类描述的是: 交易 --）--我的订单
 */
public class MarketOrderFragment extends BaseLoadingFragment implements View.OnClickListener {
    private JazzyViewPager my_market_viewpager;
    private TabsView tabsview_jy;

    public static MarketOrderFragment newInstance() {
        MarketOrderFragment fragment = new MarketOrderFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.my_market_consume);
        // The loading overlay is hidden before the views are built, because this fragment loads no
        // data of its own.
        hideLoading();
        initView();
        initData();
    }

    private void initView() {

        tabsview_jy = (TabsView) findViewById(R.id.tabsview_jy);
        my_market_viewpager = (JazzyViewPager) findViewById(R.id.my_market_viewpager);
        tabsview_jy.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int whichone) {
                // Only tab indexes 0 and 1 exist, so any other index is ignored.
                switch (whichone) {
                    case 0:
                        my_market_viewpager.setCurrentItem(0);
                        break;
                    case 1:
                        my_market_viewpager.setCurrentItem(1);
                        break;
                }
            }
        });

        my_market_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes as well as tab clicks, keeping the highlighted tab equal to the
                // page shown.
                tabsview_jy.setActionTab(position, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor1());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        ArrayList<String> list = new ArrayList<String>();
        list.add("实单跟单");
        list.add("实单推荐");
        // The last argument converts 4 density-independent units to pixels, for example 12 on a
        // screen with density 3.0.
        tabsview_jy.setTitles(list, false, R.color.yellow, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor1(), (int) (4 * DeviceUtil.getScreenDensity()));
        tabsview_jy.setActionTab(0, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor1());

        ArrayList<Fragment> fragments = new ArrayList<>();
        // The fragment order must match the title order: index 0 is type 1 and index 1 is type 2.
        fragments.add(MarketOrderChildFragment.newInstance(1));
        fragments.add(MarketOrderChildFragment.newInstance(2));
        // Uses the child fragment manager because the pages are nested inside this fragment.
        CircleFragmentAdapter adapter = new CircleFragmentAdapter(getChildFragmentManager(), fragments);
        my_market_viewpager.setAdapter(adapter);
        my_market_viewpager.setCurrentItem(0);
    }

    @Override
    public int getLayoutIntRes() {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void noDataClick(int errorCode) {

    }
}
