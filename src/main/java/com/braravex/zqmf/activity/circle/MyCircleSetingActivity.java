/*
 * Shows a two-tab management screen for one station, with a member-admin fragment and a join-audit
 * fragment in a ViewPager that stays in step with a TabsView. Both fragments get the integer
 * station id from the launching intent. The header name and image, the string station id and the
 * two permission flags arrive later through EventBus, via the StationUserBean.Station event. Until
 * that event comes, the header-row click only shows a tip. initView reads s_id, so onInitParams
 * must have run before setupViews.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleFragmentAdapter;
import com.braravex.zqmf.activity.circle.bean.StationUserBean;
import com.braravex.zqmf.activity.circle.fragment.CircleAuditFragment;
import com.braravex.zqmf.activity.circle.fragment.CircleSetAdminFragment;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.TabsView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyCircleSetingActivity extends BasicActivity implements View.OnClickListener {
    private CommonTopView topview;
    private TabsView tabsview_circle;
    private ViewPager viewPager;
    private CircleFragmentAdapter circleAdapter;
    private List<Fragment> mFragmentList;
    /**
     * Station id from the intent, or 0 when the extra is missing; it is passed to both fragments.
     */
    private int s_id;
    private ImageView iv_head;
    private TextView tv_name;

    private RelativeLayout rl_circle_person_station;
    /**
     * Both flags stay 0 until onEvent(Station) sets them, and 1 is the only value that grants
     * access.
     */
    private int is_mgr_user =0;
    private int is_station_head =0;
    /**
     * Set only by onEvent(Station); it is null before that, which sends the header click to the
     * "id empty" tip.
     */
    private String station_id;

    /**
     * The id is stored as an int under "station_id", which onInitParams reads back with
     * getIntExtra.
     */
    public static void show(Activity activity, int station_id){
        Intent intent = new Intent(activity, MyCircleSetingActivity.class);
        intent.putExtra("station_id", station_id);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_circle_person_station:// 跳转到管理中心
                // station_id is a String filled from the event, so an empty or null value means no
                // station data has arrived yet.
                if(!TextUtils.isEmpty(station_id)){
                    int id = StrUtil.toInt(station_id);
                    // Either flag being 1 is enough; for example, a manager with is_station_head 0
                    // can still open CreateCircleActivity.
                    if(is_mgr_user ==1||is_station_head==1){
                        CreateCircleActivity.show(this,id);
                    }else {
                        Tips.showTips("只有情报站站长才能查看修改");
                    }
                }else {
                    Tips.showTips("情报站id为空");
                }
                break;
        }
    }

    @Override
    protected void onInitParams(Bundle params) {
        s_id = getIntent().getIntExtra("station_id",0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.alerts_circle_manage);
        initHeader();
        initView();
    }

    private void initHeader() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("情报站管理");
    }

    private void initView() {
        tabsview_circle = (TabsView) findViewById(R.id.tabsview_circle_manage);
        // Tab index order must match the fragment order in mFragmentList, where 0 is member admin
        // and 1 is join audit.
        tabsview_circle.setTitles(initTitles(),true,R.color.tv_circle_title_bg,R.color.tv_circle_middle_add,R.color.tv_circle_title_unselect);

        iv_head = (ImageView) findViewById(R.id.iv_circle_manage_head_bg);
        tv_name = (TextView) findViewById(R.id.tv_circle_manage_head_name);
        rl_circle_person_station = (RelativeLayout) findViewById(R.id.rl_circle_person_station);
        rl_circle_person_station.setOnClickListener(this);

        tabsview_circle.setActionTab(0, R.color.tabs_score_color, R.color.white);
        // The listener reads viewPager, which is assigned further down in this method; this works
        // because the listener only runs on a click, after initView has returned.
        tabsview_circle.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int position) {
                if (position == 1) {
                    viewPager.setCurrentItem(1);
                    tabsview_circle.setActionTab(1,R.color.tabs_score_color, R.color.white);
                } else if (position == 0) {
                    viewPager.setCurrentItem(0);
                    tabsview_circle.setActionTab(0,R.color.tabs_score_color, R.color.white);
                }
            }
        });

        //设置ViewPager
        viewPager = (ViewPager) findViewById(R.id.vp_circle_manage);

        // Keeps the tab highlight in step when the user swipes; a tab click and a swipe both end
        // in setActionTab for the same index.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        tabsview_circle.setActionTab(0, R.color.tabs_score_color, R.color.white);
                        break;
                    case 1:
                        tabsview_circle.setActionTab(1,R.color.tabs_score_color, R.color.white);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mFragmentList = new ArrayList<Fragment>();

        CircleSetAdminFragment circleSetAdminFragment = new CircleSetAdminFragment();
        // The same Bundle object becomes the arguments of both fragments, so both read the same
        // "station_id" value.
        Bundle bundle = new Bundle();
        bundle.putInt("station_id", s_id);
        circleSetAdminFragment.setArguments(bundle);
        mFragmentList.add(circleSetAdminFragment);
        CircleAuditFragment circleAuditFragment = new CircleAuditFragment();
        circleAuditFragment.setArguments(bundle);
        mFragmentList.add(circleAuditFragment);
        // The adapter gets the list in index order, with position 0 as admin and 1 as audit,
        // matching the tab titles.
        circleAdapter = new CircleFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(circleAdapter);
    }

    private ArrayList<String> initTitles() {
        ArrayList<String> mTitleList = new ArrayList<>();
        mTitleList.add("会员管理");
        mTitleList.add("加入审核");

        return mTitleList;
    }

    /**
     * EventBus calls this by parameter type. Besides the header, it fills the id and flags that
     * gate the click in onClick.
     */
    public void onEvent(StationUserBean.Station bean){
        if(bean!=null) {
            tv_name.setText(bean.getTitle());
            GlideImageUtil.getInstance().glideLoadImageDefaultHeard(this, bean.getImg(), iv_head);
            station_id = bean.getId();
            is_mgr_user = bean.getIs_mgr_user();
            is_station_head = bean.getIs_station_head();
        }
    }

    /**
     * Every String posted on the default bus lands here and is treated as a head image address.
     */
    public void onEvent(String headImg){
        if(headImg!=null){
            GlideImageUtil.getInstance().glideLoadImageDefaultHeard(this,headImg,iv_head);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
