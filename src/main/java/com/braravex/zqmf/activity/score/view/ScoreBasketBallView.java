/*
 * Shows a basketball score list in a pull-to-refresh expandable list with floating group headers.
 * After inflation it finds its child views and then calls setData. setData fills the list with
 * entries generated locally by initData, wraps the adapter in a WrapperExpandableListAdapter and
 * hides the loading view. Group clicks are swallowed and every group is expanded, so all rows stay
 * visible.
 */
package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.adapter.ScoreBasketBallAdapter;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreGroupBean;
import com.braravex.zqmf.views.FloatingGroupExpandableListView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.MyHorizontalListView;
import com.braravex.zqmf.views.WrapperExpandableListAdapter;
import com.tool.myview.pullrefresh.PullToRefreshFloatingGroupEListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球 界面
 */

public class ScoreBasketBallView extends LinearLayout {


    //分类
    private BaskBallClassifyView mTitle;
    private MyHorizontalListView hls_match_date;

    private PullToRefreshFloatingGroupEListView pels_teamlist_pull;
    /**
     * Taken from pels_teamlist_pull in setData, so it is null until then.
     */
    private FloatingGroupExpandableListView listview;
    private List<ScoreGroupBean> list;
    private LoadingView loadingview;

    private ScoreBasketBallAdapter mAdapter;


    /**
     * Wraps mAdapter; the expansion loop in setData reads the group count from it.
     */
    public WrapperExpandableListAdapter wrapperAdapter;


    public ScoreBasketBallView(Context context) {
        super(context);
    }

    public ScoreBasketBallView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreBasketBallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mTitle = (BaskBallClassifyView) findViewById(R.id.layout_classify);
        hls_match_date = (MyHorizontalListView) findViewById(R.id.hls_match_date);
        pels_teamlist_pull = (PullToRefreshFloatingGroupEListView) findViewById(R.id.pels_teamlist_pull);
        loadingview = (LoadingView) findViewById(R.id.loadingview);

        // Must come after the lookups above, because setData uses pels_teamlist_pull and
        // loadingview right away.
        setData();
    }

    /**
     * Each call builds a new list and new adapters, replacing whatever was shown before.
     */
    public void setData() {
        listview = pels_teamlist_pull.getRefreshableView();
        list = new ArrayList<>();
        initData();

        mAdapter = new ScoreBasketBallAdapter(list, getContext());


        wrapperAdapter = new WrapperExpandableListAdapter(mAdapter);


        wrapperAdapter.setAdapter(mAdapter);

        listview.setAdapter(wrapperAdapter);

        loadingview.setVisibility(View.GONE);

        //拦截分组点击，分组始终保持展开
        listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });

        // Runs after setAdapter, since the group count comes from the adapter; with the ten groups
        // from initData it expands indices 0 to 9.
        for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {
            listview.expandGroup(i);
        }
    }

    /**
     * Adds ten groups to list, each holding ten ScoreBeans with only the status set.
     */
    private void initData() {

        for (int index = 0; index < 10; index++) {

            ScoreGroupBean groupBean = new ScoreGroupBean();

            ArrayList<ScoreBean> childList = new ArrayList<>();

            for (int i = 0; i < 10; i++) {

                ScoreBean scoreBean = new ScoreBean();

                // Even indices other than 0 get "1" and index 0 and the odd ones get "2", so each
                // group has four "1" rows (2, 4, 6, 8) and six "2" rows.
                if (i != 0 && i % 2 == 0)
                    scoreBean.setStatus("1");
                else
                    scoreBean.setStatus("2");


                childList.add(scoreBean);
            }

            groupBean.setData(childList);


            this.list.add(groupBean);
        }
    }

}
