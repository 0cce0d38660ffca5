/*
 * Hosts two fragment pages, titled 我加入的 and 我管理的, in a ViewPager below a two-title TabsView. The
 * tab highlight and the current page are kept in step both ways: a tab click sets the page, and a
 * page change sets the highlighted tab. The header's right icon opens CircleFoundActivity.
 * setupViews builds the header and then the tabs and pager, and initData has no body.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleFragmentAdapter;
import com.braravex.zqmf.activity.circle.fragment.CircleAddFragment;
import com.braravex.zqmf.activity.circle.fragment.CircleManagerFragment;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.TabsView;

import java.util.ArrayList;
import java.util.List;

// 我的情报站添加和管理界面
public class MyCircleManageActivity extends BasicActivity implements View.OnClickListener {
    private CommonTopView topview;//头标题
    private TabsView tabsview_circle;//tab
    private ViewPager vp_circle_add_manage;// ViewPager

    private CircleFragmentAdapter circleAdapter;
    private List<Fragment> mFragmentList;

    public static void show(Activity mActivity) {
        Intent intent = new Intent(mActivity, MyCircleManageActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {
    }

    /**
     * Opens CircleFoundActivity when the clicked view has the id tv_topRightText.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_topRightText) {
            CircleFoundActivity.show(MyCircleManageActivity.this);
        }
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.alerts_circle_add_manage);
        initHeader();
        initView();
        initData();
    }

    private void initHeader() {
        // 设置头
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("我的情报站");
        topview.setImageRigthRes(R.drawable.icon_11_2x);
        // The right menu icon gets its own listener, which also opens CircleFoundActivity.
        topview.getIv_right_menu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleFoundActivity.show(MyCircleManageActivity.this);
            }
        });

    }

    private void initView() {

        tabsview_circle = (TabsView) findViewById(R.id.tabsview_circle);
        // The indicator thickness is 4 density-independent units scaled by screen density, so 8
        // pixels at density 2.
        tabsview_circle.setTitles(initTitles(), false, R.color.yellow, R.color.yellow, R.color.tabs_score_color, (int) (4.0f * DeviceUtil.getScreenDensity()));
        // Tab 0 starts highlighted to match the pager's first page.
        tabsview_circle.setActionTab(0, R.color.yellow, R.color.tabs_score_color);
        // The listener uses vp_circle_add_manage, which is assigned a few lines later; it is only
        // read when a tab is clicked, after initView has finished.
        tabsview_circle.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {

            @Override
            public void onClick(int splitline) {

                // Only indices 0 and 1 are handled, matching the two titles and the two fragments.
                if (splitline == 1) {
                    vp_circle_add_manage.setCurrentItem(1);
                } else if (splitline == 0) {
                    vp_circle_add_manage.setCurrentItem(0);
                }

            }
        });
        vp_circle_add_manage = (ViewPager) findViewById(R.id.vp_circle_add_manager);
        // Swiping pages moves the tab highlight to the selected index; indices other than 0 and 1
        // are ignored.
        vp_circle_add_manage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                switch (index) {
                    case 0:
                        tabsview_circle.setActionTab(0, R.color.yellow, R.color.tabs_score_color);
                        break;
                    case 1:
                        tabsview_circle.setActionTab(1, R.color.yellow, R.color.tabs_score_color);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int index) {

            }
        });
        // Fragment order must match the initTitles order: CircleAddFragment at index 0 under 我加入的,
        // and CircleManagerFragment at index 1 under 我管理的.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new CircleAddFragment());
        mFragmentList.add(new CircleManagerFragment());
        circleAdapter = new CircleFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        vp_circle_add_manage.setAdapter(circleAdapter);
    }

    private ArrayList<String> initTitles() {
        ArrayList<String> beans = new ArrayList<>();
        beans.add("我加入的");
        beans.add("我管理的");
        return beans;
    }

    private void initData() {
    }

}
