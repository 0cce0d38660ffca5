/*
 * Lets the user pick leagues to filter oversea market items and hands the choice back through
 * EventBus. show passes the current selection as a Serializable extra, onInitParams reads it, and
 * getDataTask loads every league from the server, marks those whose ids were passed in, and fills
 * the grid adapter. The count in sel_count is kept in step three ways: it is set after loading,
 * adjusted by messages posted to handlernumber, and reset by the select-all row. Tapping the
 * top-right confirm text posts an EventMarkOsScreenBean built from the adapter's selection and
 * closes the screen.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.adapter.MarketOsScreenAdapter;
import com.braravex.zqmf.baseactivity.BaseLoadingActivity;
import com.braravex.zqmf.bean.MarkOSScreenBean;
import com.braravex.zqmf.bean.eventbus.EventMarkOsScreenBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 赛事筛选
 */

public class MarketOScreenActivity extends BaseLoadingActivity implements View.OnClickListener {

    /**
     * Null when the screen is started without the extra; then no league is preselected and the
     * count stays 0 after loading.
     */
    private EventMarkOsScreenBean eventMarkOsScreenBean;//传递进来的赛事联赛值
    private CommonTopView topview;
    private GridView gv_league;
    // 赛事联赛筛选适配器
    private MarketOsScreenAdapter marketOsScreenAdapter;

    private TextView tv_textnum;//选中的赛事总数统计
    private ImageView im_all; // 全部按钮
    private LinearLayout ll_allchoose;
    /**
     * Number of leagues currently checked; shown in tv_textnum and compared with the adapter size
     * to pick the select-all icon.
     */
    private int sel_count=0;
    //选取赛事列表返回数据
    private  Handler handlernumber = new Handler() {
        // Only messages whose arg1 is 0x2C are handled, and arg2 is added as a change, not a new
        // total: with 3 selected, an arg2 of 1 gives 4, and the icon turns on once that equals the
        // adapter's count.
        public void handleMessage(android.os.Message msg) {
            if (msg.arg1 == 0x2C) {
                Logger.i("info", "=====arg2=" + msg.arg2);
                sel_count +=msg.arg2;
                Logger.i("info", "=====arg2=" + sel_count);
                tv_textnum.setText("" + sel_count);
                is_allCheck(sel_count==marketOsScreenAdapter.getCount());
            }
        };
    };
    /**
     * The result comes back as an EventBus event, not through onActivityResult, so the caller must
     * be registered with EventBus to receive it.
     */
    public static void show(Activity activity,EventMarkOsScreenBean eventMarkOsScreenBean){
        Intent intent  = new Intent(activity,MarketOScreenActivity.class);
        intent.putExtra("screenBean",eventMarkOsScreenBean);
        activity.startActivity(intent);
    }


    @Override
    protected void onInitParams(Bundle params) {
        // getSerializableExtra gives null for a missing extra, and each use below checks for that.
        eventMarkOsScreenBean= (EventMarkOsScreenBean) getIntent().getSerializableExtra("screenBean");
        if(eventMarkOsScreenBean!=null&&eventMarkOsScreenBean.getLeagueIds()!=null){
            Logger.i("info","====leagueIds="+ Arrays.toString(eventMarkOsScreenBean.getLeagueIds().toArray()));
        }
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.market_oversea_screen_layout);
        initview();
    }
    private void initview(){
        topview= (CommonTopView) findViewById(R.id.topview);
        gv_league= (GridView) findViewById(R.id.gv_league);
        // The adapter starts with a null list and is given handlernumber, the handler that
        // processes the count messages above.
        marketOsScreenAdapter=new MarketOsScreenAdapter(this,null,handlernumber);
        gv_league.setAdapter(marketOsScreenAdapter);
        ll_allchoose= (LinearLayout) findViewById(R.id.ll_allchoose);
        ll_allchoose.setOnClickListener(this);
        //选中筛选的个数
        tv_textnum= (TextView) findViewById(R.id.tv_textnum);
        im_all= (ImageView) findViewById(R.id.im_all);//全部按钮
        ll_allchoose= (LinearLayout) findViewById(R.id.ll_allchoose);
        // Shown when the loaded list is empty; its button leads to noDataClick.
        setNoDataMsg("今日还没有新情报发布\n关注情报师可以第一时间获取新情报", "去关注情报师", null, R.drawable.ic_serach_nodata);
        topview.setAppTitle("筛选");
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.setRightTextImg("",R.drawable.confirm_icon);
        topview.getRightTextView().setOnClickListener(this);
        ll_allchoose.setOnClickListener(this);
        gv_league.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MarketOsScreenAdapter adapter = (MarketOsScreenAdapter) parent.getAdapter();
                // Taps are delegated to the adapter's setOneState with 0 and the tapped position.
                adapter.setOneState(0,position);
            }
        });
        // Loading starts as soon as the views exist.
        getDataTask();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_allchoose:
                selAll();
                break;
            case R.id.tv_topRightText:
                Logger.i("info","==确定=====");
                // Both the adapter's string form and its id list of the selection go into the
                // posted event.
                String sLeagues=marketOsScreenAdapter.getString();
                ArrayList<String> leagueIds = marketOsScreenAdapter.getleagues();
                EventBus.getDefault().post(new EventMarkOsScreenBean(sLeagues,leagueIds));
                // The screen closes right after posting, leaving the subscriber to apply the
                // selection.
                finish();
                break;
        }
    }
   /**
    * Select-all toggle: the first tap selects all, the next clears all, and so on. It flips only
    * here, so even when every league was preselected, the first tap still selects all rather than
    * clearing.
    */
   private boolean setAll=true;
    //全部点击事件
    private void selAll() {
        marketOsScreenAdapter.isSelectAll(setAll);
        is_allCheck(setAll);
        // The count is set directly, e.g. 12 after selecting all of 12 leagues and 0 after
        // clearing.
        sel_count=setAll?marketOsScreenAdapter.getCount():0;
        tv_textnum.setText(""+sel_count);
        setAll=!setAll;
    }
    private void is_allCheck(boolean isAll) {
        if (isAll){
            im_all.setImageResource(R.drawable.select_infocus);
        }else{
            im_all.setImageResource(R.drawable.select_outfocus);
        }
    }

    //请求网络数据
    private void getDataTask(){
        // Empty body; the league list request needs no parameters.
        JSONObject obj = new JSONObject();
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.OVERSEA_LEAGUEFILTER);
        task.initPOST(obj,new DataTaskListener() {
            @Override
            public void success(String obj) {
                try {
                    List<MarkOSScreenBean> pageBeans = new ObjectMapper().readValue(obj, new TypeReference<ArrayList<MarkOSScreenBean>>() {
                    });
                    // Preselection runs only when both the server list and the passed ids exist;
                    // each league_id is looked up in the passed list.
                    if (pageBeans != null && eventMarkOsScreenBean!=null&& eventMarkOsScreenBean.getLeagueIds() != null) {
                        int count=0;//选中个数
                        for (int i = 0; i < pageBeans.size(); i++) {
                            //利用标识去判断
                            MarkOSScreenBean marketOSScreenBean = pageBeans.get(i);
                            if(eventMarkOsScreenBean.getLeagueIds().contains(marketOSScreenBean.getLeague_id())){
                                marketOSScreenBean.setIs_check(true);
                                count++;
                            }
                        }
                        sel_count=count;
                        tv_textnum.setText(""+sel_count);
                        // With 5 of 5 leagues matched the icon turns on; with 4 of 5 it stays off.
                        is_allCheck(sel_count==pageBeans.size());
                    }

                    // A null or empty list shows the no-data view, and the adapter is still given
                    // that list.
                    if (pageBeans != null && pageBeans.size() > 0) {
                        hideLoading();
                    } else {
                        showLoadingNoData();
                    }
                    marketOsScreenAdapter.updateListView(pageBeans);

                } catch (Exception e) {
                    // A parse error only hides the waiting tip; the grid gets no data.
                    e.printStackTrace();
                    Tips.hiddenWaitingTips(MarketOScreenActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError err) {
                Tips.hiddenWaitingTips(MarketOScreenActivity.this);
                // On network failure the failure view replaces the loading view.
                showLoadingFail();
                err.printStackTrace();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page timing; the start here pairs with the end in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public int getLayoutIntRes() {
        return R.id.rl_tab;
    }
    @Override
    public void noDataClick(int type) {
        switch (type) {
            // Type 1 is the no-data button; it opens RDMarketsGlobalInfoIActivity2 with an empty
            // string.
            case 1://没有数据 点击去关注情报师
                RDMarketsGlobalInfoIActivity2.show(MarketOScreenActivity.this,"");
                break;
        }
    }
}
