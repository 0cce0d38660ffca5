/*
 * Lists leagues or teams grouped by initial letter, so the user can pick one to follow. The mode
 * comes from "type": 1 means adding a league and shows the country and international shortcuts,
 * while 2 means choosing a team and hides them. getDataTask posts the type to SELECT_COUNTRYS and
 * parses a JSON array of MyFollowWordBean with Jackson. changeBeans then groups and sorts the
 * beans into FollowWordBean sections, which appear fully expanded with a SideBar for jumping. A
 * child click opens the team or league screen, and any MyFollowWordBean event on the bus closes
 * this activity.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.MyFollowTeamActivity;
import com.braravex.zqmf.adapter.MyFollowAddAdapter;
import com.braravex.zqmf.bean.FollowWordBean;
import com.braravex.zqmf.bean.MyFollowWordBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.FloatingGroupExpandableListView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.WrapperExpandableListAdapter;
import com.braravex.zqmf.views.handle.SideBar;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshFloatingGroupEListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyFollowAddLeagueActivity extends BasicActivity implements View.OnClickListener {
    /**
     * Has the same value, 805, as MyFollowActivity.requestCode.
     */
    public static final int requestCode = 805;
    private CommonTopView topview;
    private LoadingView loadingview;
    private PullToRefreshFloatingGroupEListView pulltorefresh;
    private FloatingGroupExpandableListView expandableListview;
    private LinearLayout ll_follow_add_league;
    private int pageNO = 1;

    private ArrayList<FollowWordBean> allScoreList = new ArrayList<>();
    private MyFollowAddAdapter myFollow2Adapter;
    private WrapperExpandableListAdapter wrapperAdapter;
    private int type = 0;
    private SideBar sidrbar;
    private TextView dialog;
    private LinearLayout ll_my_follow_country;
    private LinearLayout ll_my_follow_international;

    public static void show(Activity act, int type) {
        Intent intent = new Intent(act, MyFollowAddLeagueActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onInitParams(Bundle params) {
        type = params.getInt("type");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_follow_add_league);
        // Registered here and unregistered in onDestroy, so onEvent can close the screen while it
        // is alive.
        EventBus.getDefault().register(this);
        initview();
        getDataTask();
    }

    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        ll_follow_add_league = (LinearLayout) findViewById(R.id.ll_follow_add_league);
        ll_my_follow_country = (LinearLayout) findViewById(R.id.ll_my_follow_country);
        ll_my_follow_country.setOnClickListener(this);
        ll_my_follow_international = (LinearLayout) findViewById(R.id.ll_my_follow_international);
        ll_my_follow_international.setOnClickListener(this);

        // A type other than 1 or 2 leaves the title unset and the shortcut row as the layout
        // defines it.
        if(type == 2){
            topview.setAppTitle("选择球队");
            ll_follow_add_league.setVisibility(View.GONE);
        }else if(type == 1){
            topview.setAppTitle("添加联赛");
            ll_follow_add_league.setVisibility(View.VISIBLE);
        }

        loadingview = (LoadingView) findViewById(R.id.loadingview);
        // The retry tap on the loading view resets the page and the list and then fetches again.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                pageNO = 1;
                allScoreList.clear();
                getDataTask();
            }
        });

        pulltorefresh = (PullToRefreshFloatingGroupEListView) findViewById(R.id.pulltorefresh);
        expandableListview = pulltorefresh.getRefreshableView();
        myFollow2Adapter = new MyFollowAddAdapter(allScoreList, MyFollowAddLeagueActivity.this);
        wrapperAdapter = new WrapperExpandableListAdapter(myFollow2Adapter);
        expandableListview.setAdapter(wrapperAdapter);

        sidrbar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sidrbar.setTextView(dialog);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Uses the first letter touched; the adapter returns -1 when no group matches, and
                // the selection is then left as it is.
                int position = myFollow2Adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    expandableListview.setSelectedGroup(position);
                }
            }
        });

        expandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, final int groupPosition, final int childPosition, long id) {
                // The list's adapter is the WrapperExpandableListAdapter set in initview, so
                // unwrapping it reaches MyFollowAddAdapter to read the clicked bean.
                MyFollowWordBean  followWord  = (MyFollowWordBean) ((MyFollowAddAdapter) ((WrapperExpandableListAdapter) parent.getExpandableListAdapter()).getWrappedAdapter()).getChild(groupPosition, childPosition);
                if (followWord != null) {
                    if(type == 2){
                        MyFollowTeamActivity.show(MyFollowAddLeagueActivity.this,followWord.id);
                    }else if(type == 1){
                        MyFollowLeagueActivity.show(MyFollowAddLeagueActivity.this,followWord.id,followWord.img,0,followWord.name);
                    }
                }
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });

        expandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming every group click stops taps from collapsing groups, which changeBeans
                // expands in full.
                return true;
            }
        });
    }

    private void initListener() {
        pulltorefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<FloatingGroupExpandableListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
                pageNO = 1;
                allScoreList.clear();
                getDataTask();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
                getDataTask();
            }
        });
    }

    public void getDataTask() {
        JSONObject params = new JSONObject();
        try {
            // The JSONException from put is only logged, and the request still goes out.
            params.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        new VolleyTask(this, AppIntefaceUrlConfig.SELECT_COUNTRYS).initPOST(params, new DataTaskListener() {
            @Override
            public void success(String responseData) {
                try {
                    // Any parse exception lands in the catch below and shows the no-data state
                    // instead of the list.
                    ArrayList<MyFollowWordBean> list = new ObjectMapper().readValue(responseData, new TypeReference<ArrayList<MyFollowWordBean>>() {
                    });
                    Logger.i("-----list---->" + list.size());

                    // An empty array leaves the current groups in place, but the loading view is
                    // still hidden.
                    if (list != null && list.size() > 0) {
                        changeBeans(list);
                    }
                    loadingview.hiddenLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.showNoData();
                }
            }

            @Override
            public void fail(VolleyTaskError volleyTaskError) {
                volleyTaskError.printStackTrace();
                // A network failure switches the loading view to its fail state, where a tap
                // retries through the click handler set in initview.
                loadingview.loadingFail();
            }
        });
    }

    /**
     * Turns the flat bean list into sorted letter groups. For example, beans with f_char "B", "A",
     * "" and "B" give keys in first-seen order B, A, z#. That yields groups B with two beans, A
     * with one and z# with one, which sort to A, B, z#.
     */
    public void changeBeans(ArrayList<MyFollowWordBean> arrays) {
        ArrayList<FollowWordBean> list2 = new ArrayList<>();
        // The LinkedHashMap works as an ordered set of distinct keys, and each value equals its
        // key.
        Map<String, String> group = new LinkedHashMap<>();
        for (MyFollowWordBean gameDataBean : arrays) {
            String f_char = gameDataBean.f_char;
            if (StrUtil.isNotEmpty(f_char)) {
                group.put(f_char, f_char);
            } else {
                // Beans with no initial go under "z#", so they still form a group.
                group.put("z#", "z#");
            }
        }
        Logger.i("------group----->" + group.size());

        for (String key : group.keySet()) {
            FollowWordBean followWordBean = new FollowWordBean();
            List<MyFollowWordBean> dataList = new ArrayList<>();
            for (int i = 0; i < arrays.size(); i++) {
                MyFollowWordBean mgDataBean = arrays.get(i);
                // This rewrites the bean's own f_char to "z#", so the input beans are changed and
                // the match on the next line succeeds.
                if (!StrUtil.isNotEmpty(mgDataBean.f_char)) mgDataBean.f_char = "z#";
                if (key.equals(mgDataBean.f_char)) {
                    dataList.add(mgDataBean);
                }
            }
            followWordBean.f_char = (group.get(key));
            followWordBean.setList(dataList);
            list2.add(followWordBean);
        }
        Logger.i("------list2----->" + list2.size());

        Collections.sort(list2, new Comparator<FollowWordBean>() {
            @Override
            public int compare(FollowWordBean f1, FollowWordBean f2) {
                // String.compareTo is case-sensitive and compares UTF-16 units. Because lowercase
                // 'z' is above every uppercase letter, the "z#" group sorts after groups keyed by
                // uppercase letters.
                return f1.f_char.compareTo(f2.f_char);
            }
        });

        myFollow2Adapter.setList(list2);

        // Runs after setList, so the loop expands each group the wrapper reports for the new data.
        for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {//默认展开
            expandableListview.expandGroup(i);
        }
    }

    /**
     * Any MyFollowWordBean posted on the bus, such as a pick made in a screen opened from here,
     * closes this activity.
     */
    public void onEvent(MyFollowWordBean bean){
        if(bean!=null){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_my_follow_country:// 国家队赛事
                // No id is passed, and a key plus mode 1 or 2 tells MyFollowLeagueActivity which
                // kind of competitions to list.
                MyFollowLeagueActivity.show(MyFollowAddLeagueActivity.this,"","country",1,"国家队赛事");
                break;
            case R.id.ll_my_follow_international:// 国际俱乐部赛事
                MyFollowLeagueActivity.show(MyFollowAddLeagueActivity.this,"","international",2,"国际俱乐部赛事");
                break;
        }
    }
}
