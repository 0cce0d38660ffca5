/*
 * Hosts three follow-list fragments in a ViewPager, with a SmartTabLayout strip that uses the
 * three titles. Both show overloads start the activity for a result with requestCode. Of the
 * extras they pass, this activity's own code reads only "type". The fragments are created once in
 * initStVp, and the pager adapter returns those same instances.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.score.MyFollowFragment2;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.smarttablayout.SmartTabLayout;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;
import java.util.List;

public class MyFollowActivity extends BasicActivity implements View.OnClickListener {
    /**
     * Has the same value, 805, as MyFollowAddLeagueActivity.requestCode.
     */
    public static final int requestCode = 805;
    private CommonTopView topview;
    private MyFollowFragment1 myFollowFragment1;
    private MyFollowFragment2 myFollowFragment2;
    private MyFollowFragment3 myFollowFragment3;
    SmartTabLayout smart_tab;
    ViewPager vp_follow;
    List<String> str_s;
    private int type = 0;

    public static void show(Activity act, ArrayList<MyMarketBean.BoxBean> mList, int type){
        Intent intent = new Intent(act, MyFollowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("boxBeans", mList);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        act.startActivityForResult(intent, requestCode);
    }

    public static void show(Activity act, int selectedPosition, String selectedId, int type){
        Intent intent = new Intent(act, MyFollowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("selectedPosition", selectedPosition);
        bundle.putString("station_id", selectedId);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onInitParams(Bundle params) {
        // Bundle.getInt gives 0 when "type" was not put.
        type = params.getInt("type");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_follow);
        initview();
    }

    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("关注");

        smart_tab = (SmartTabLayout) findViewById(R.id.smart_tab);
        vp_follow = (ViewPager)findViewById(R.id.vp_follow);

        initStVp();
    }

    private void initStVp() {
        str_s = new ArrayList<>();
        str_s.add("分析师");
        str_s.add("球队");
        str_s.add("联赛");
        // These are kept in fields so getItem always hands the pager the same three instances.
        myFollowFragment1 = MyFollowFragment1.newInstance();
        myFollowFragment2 = MyFollowFragment2.newInstance();
        myFollowFragment3 = MyFollowFragment3.newInstance();

        vp_follow.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return str_s.size();
            }

            @Override
            public Fragment getItem(int position) {
                // getCount is str_s.size(), which is 3, so positions 0 to 2 map to themselves
                // through the modulo.
                switch (position%str_s.size()){
                    case 0:
                        return myFollowFragment1;
                    case 1:
                        return myFollowFragment2;
                    case 2:
                        return myFollowFragment3;
                    default:
                        return null;
                }
            }
        });
        // The tab strip takes the titles list directly, in the same order as the fragments in
        // getItem.
        smart_tab.setViewPager(vp_follow,str_s);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.i("-------type---->"+type + "----fragment--->");
    }

    @Override
    public void onClick(View v) {
    }
}
