/*
 * Hosts three purchased-item tabs in a JazzyViewPager. Each tab is a MarketConsumeChildFragment
 * that shares this fragment's marketType and account but sends ot_type 0, 1 or 2. onCreate reads
 * the arguments; onCreateViewLazy then wires the tab bar and pager together before initData builds
 * the titles and pages. Tab taps move the pager and pager swipes highlight the tab, so the two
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
import com.braravex.zqmf.bean.UserInfoAccountBean;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.views.JazzyViewPager;
import com.braravex.zqmf.views.TabsView;

import java.util.ArrayList;

public class MarketConsumeFragment extends BaseLoadingFragment implements View.OnClickListener {
    //------------------控件------------------
    private TabsView tabsview_jy;
    private JazzyViewPager my_market_viewpager;
    //------------------变量------------------
    private int marketType;
    private UserInfoAccountBean userInfoBean;

    /**
     * Titles are read from PersonSharePreference when the fragment object is constructed. cp is
     * kept but never shown, so the tabs read jc, yp and dxq.
     */
    ArrayList<String> titles = new ArrayList<>();
    private String jc = PersonSharePreference.getStringMes(PersonSharePreference.jc);;
    private String yp = PersonSharePreference.getStringMes(PersonSharePreference.yp);;
    private String cp = PersonSharePreference.getStringMes(PersonSharePreference.cp);;
    private String dxq = PersonSharePreference.getStringMes(PersonSharePreference.dxq);;

    public static MarketConsumeFragment newInstance(int marketType, UserInfoAccountBean userInfoBean) {
        MarketConsumeFragment fragment = new MarketConsumeFragment();
        Bundle args = new Bundle();
        args.putInt("marketType", marketType);
        args.putSerializable("userInfoBean", userInfoBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        marketType = getArguments().getInt("marketType");
        userInfoBean = (UserInfoAccountBean) getArguments().getSerializable("userInfoBean");

    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.my_market_consume);
        // The container has no loading phase of its own, so the base loading view is hidden at
        // once; each child manages its own.
        hideLoading();

        initView();
        initData();
    }

    private void initView() {
        tabsview_jy = (TabsView) findViewById(R.id.tabsview_jy);
        my_market_viewpager = (JazzyViewPager) findViewById(R.id.my_market_viewpager);
        //viewpager 、linterner
        tabsview_jy.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int index) {
                // Only indices 0 to 2 move the pager, matching the three pages built in initData.
                switch (index) {
                    case 0:
                        my_market_viewpager.setCurrentItem(0);
                        break;
                    case 1:
                        my_market_viewpager.setCurrentItem(1);
                        break;
                    case 2:
                        my_market_viewpager.setCurrentItem(2);
                        break;
                }


            }
        });
        //viewpager滑动更新titles 颜色
        my_market_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the user swipes instead of tapping.
                tabsview_jy.setActionTab(position, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor1());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initData() {
        // Clearing first keeps the list at three titles if initData runs again. The setters change
        // the tab titles only if they are called before this point, because the getters are read
        // only here.
        titles.clear();
        titles.add(getJc());
        titles.add(getYp());
        titles.add(getDxq());
        tabsview_jy.setTitles(titles, false, R.color.yellow, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor1(), (int) (4 * DeviceUtil.getScreenDensity()));
        tabsview_jy.setActionTab(0, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor1());

        ArrayList<Fragment> list = new ArrayList<Fragment>();

        // The second argument is each child's ot_type, so this order must match the title order
        // above.
        list.add(MarketConsumeChildFragment.newInstance(marketType, 0,userInfoBean));
        list.add(MarketConsumeChildFragment.newInstance(marketType, 1,userInfoBean));
        list.add(MarketConsumeChildFragment.newInstance(marketType, 2,userInfoBean));

        CircleFragmentAdapter adapter = new CircleFragmentAdapter(getChildFragmentManager(), list);
        my_market_viewpager.setAdapter(adapter);
        my_market_viewpager.setCurrentItem(0);
        // With the limit equal to the page count, all three children keep their views, so their
        // loaded rows survive tab switches.
        my_market_viewpager.setOffscreenPageLimit(list.size());

    }

    public String getJc() {
        return jc;
    }

    public void setJc(String jc) {
        this.jc = jc;
    }

    public String getYp() {
        return yp;
    }

    public void setYp(String yp) {
        this.yp = yp;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getDxq() {
        return dxq;
    }

    public void setDxq(String dxq) {
        this.dxq = dxq;
    }

    @Override
    public int getLayoutIntRes() {
        // Returns 0, giving the base class no view id.
        return 0;
    }

    @Override
    public void noDataClick(int which) {

    }

    @Override
    public void onClick(View v) {

    }

}
