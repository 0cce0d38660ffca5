/*
 * Shows the teams the logged-in user follows, grouped by league in an expandable list that
 * supports pull-to-refresh and pull-up paging. onResume, a pull-down or a tap on the loading view
 * fetches page 1, and a pull-up asks for pageNO+1. The success callback parses the JSON with
 * Jackson, marks every team as followed, appends the leagues to allScoreList, pushes that list to
 * the adapter and expands every group. The loading view shows an empty state or an error depending
 * on the outcome, and the header buttons open the search and add screens.
 */
package com.braravex.zqmf.activity.score;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.MyFollowAddLeagueActivity;
import com.braravex.zqmf.adapter.MyFollow2Adapter;
import com.braravex.zqmf.bean.MyFollowTeamBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.FloatingGroupExpandableListView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.WrapperExpandableListAdapter;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshFloatingGroupEListView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 
 * 【我】的关注球队
 * 
 */
public class MyFollowFragment2 extends Fragment implements View.OnClickListener{

    private LoadingView loadingview;
    private PullToRefreshFloatingGroupEListView pulltorefresh;
    private FloatingGroupExpandableListView expandableListview;
    private ArrayList<MyFollowTeamBean.LeagueBean> allScoreList = new ArrayList<>();
    private MyFollow2Adapter myFollow2Adapter;
    private WrapperExpandableListAdapter wrapperAdapter;
    private TextView tv_follow_search;
    private ImageView iv_right_btn;//添加
    private LinearLayout ll_left_btn;//跳到搜索
    /**
     * Updated only in the success callback, so a failed pull-up leaves it unchanged and the next
     * pull-up requests the same page again.
     */
    private int pageNO = 1;
    public static MyFollowFragment2 newInstance() {
        MyFollowFragment2 fragment = new MyFollowFragment2();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_follow_fragment2, null);
        initView(view);
        initListener();
        return view;
    }

    private void initView(View view) {
        loadingview = (LoadingView)view. findViewById(R.id.loadingview);
        SpannableString span = new SpannableString(getString(R.string.team_nodata_tv));
        //添加图片到span中
        Drawable d =getResources().getDrawable(R.drawable.ic_attention_bg);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan imageSpan =new ImageSpan(d,ImageSpan.ALIGN_BASELINE);
        // Replaces the single character at index 15 of the no-data text with the attention icon,
        // drawn at its intrinsic size. The string resource must be at least 16 characters long, or
        // setSpan throws.
        span.setSpan(imageSpan,15,16,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        loadingview.setNoDataText(span);
        loadingview.setNoDataImageRes(R.drawable.ic_team_nodata);
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View view) {
                pageNO = 1;
                allScoreList.clear();
                getDataTask(pageNO,0);
            }
        });

        ll_left_btn = (LinearLayout) view.findViewById(R.id.ll_left_btn);
        iv_right_btn = (ImageView) view.findViewById(R.id.iv_right_btn);
        ll_left_btn.setOnClickListener(this);
        iv_right_btn.setOnClickListener(this);
        tv_follow_search = (TextView) view.findViewById(R.id.tv_follow_search);
        tv_follow_search.setText("输入球队名");
        pulltorefresh = (PullToRefreshFloatingGroupEListView)view.findViewById(R.id.pulltorefresh);
        expandableListview = pulltorefresh.getRefreshableView();
        // Created without data; the list is supplied later through setList after each successful
        // response.
        myFollow2Adapter = new MyFollow2Adapter(null, getActivity(), 1, null);
        wrapperAdapter = new WrapperExpandableListAdapter(myFollow2Adapter);
        expandableListview.setAdapter(wrapperAdapter);
        expandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                // Consuming the group click stops taps from collapsing a league, so the groups
                // stay expanded as set after loading.
                return true;//true,下拉不变化
            }
        });
    }

    private void initListener() {
        pulltorefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<FloatingGroupExpandableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
                pageNO = 1;
                allScoreList.clear();
                getDataTask(pageNO,0);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
                // pageNO holds the last page that came back, so pull-up asks for the one after it.
                getDataTask(pageNO+1,1);
            }
        });
    }

    public void getDataTask(){
        getDataTask(1,0);
    }
    /***
     * isPullDown:0 首次进入页面或下拉刷新,1:上拉加载
     */
    public void getDataTask(final int page, final int isPullDown){
        // Page and user id are optional keys: an anonymous user sends no user_id at all.
        JSONObject jsonObject = new JSONObject();
        try {
            if(page>0) jsonObject.put("page", page);
            String user_id = PersonSharePreference.getUserLogInId();
            if(!TextUtils.isEmpty(user_id))jsonObject.put("user_id",user_id);
        } catch (Exception e) {
            e.printStackTrace();
            // Only the refresh header is stopped here; the request below is still sent with
            // whatever keys were added before the failure.
            pulltorefresh.onRefreshComplete();
        }
        VolleyTask task = new VolleyTask(getActivity(), AppIntefaceUrlConfig.MY_ATTENTION_TEAMS);
        task.initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    // Covers refreshes that do not clear the list first, such as onResume, so the
                    // old rows stay visible until the new page 1 arrives.
                    if(page==1){//第一页加载时，要清空list，重新加入所有数据
                        allScoreList.clear();
                    }
                    pageNO = page;
                    ObjectMapper mapper = new ObjectMapper();
                    MyFollowTeamBean myFollowTeamBean = mapper.readValue(result, MyFollowTeamBean.class);
                    Logger.i("----list---->"+(myFollowTeamBean.getLeagues()==null?0:myFollowTeamBean.getLeagues().size()));
                    if(myFollowTeamBean!=null&&myFollowTeamBean.getLeagues()!=null){
                        for(MyFollowTeamBean.LeagueBean item:myFollowTeamBean.getLeagues()){
                            // A league with a null team list throws here, and the catch below
                            // shows the load-failed state.
                            for(MyFollowTeamBean.TeamBean team:item.getTeams()){
                                team.is_fav=1;
                            }
                        }
                        allScoreList.addAll(myFollowTeamBean.getLeagues());
                    }
                    // allScoreList is never null, so only the accumulated size decides between
                    // hiding the loading view and showing the empty state.
                    if(allScoreList!=null&&allScoreList.size()!=0){
                        loadingview.setVisibility(View.GONE);
                    }else{
                        loadingview.showNoData();
                    }
                    // The same list instance is handed over every time, so the adapter sees both
                    // replacements and appended pages.
                    myFollow2Adapter.setList(allScoreList);
                    //一次性全部展开
                    for(int i=0;i<wrapperAdapter.getGroupCount();i++)
                        expandableListview.expandGroup(i);
                    //如果不满一页，说明没有更多了，如果是pulltorefresh下拉刷新，不需要再往下一直加载
                    if(myFollowTeamBean==null||myFollowTeamBean.getLeagues()==null||myFollowTeamBean.getLeagues().size()==0||isPullDown==1){

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The callback can arrive after the fragment has been detached, so the loading
                    // view is updated only while the fragment is still added.
                    if(isAdded()){
                        loadingview.loadingFail();
                    }
                }finally {
                    // Runs for both parse success and failure, so the pull header or footer always
                    // stops spinning.
                    pulltorefresh.onRefreshComplete();
                }
            }
            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                pulltorefresh.onRefreshComplete();
                if(isAdded()){
                    loadingview.loadingFail();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_left_btn:
                MyFollowSearchActivity.show(getActivity(),1);
                break;
            case R.id.iv_right_btn:
                MyFollowAddLeagueActivity.show(getActivity(),2);
                break;
        }
    }

    /**
     * Refetching page 1 on every resume means follows added or removed in the search or add
     * screens appear when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDataTask();
    }
}
