/*
 * Lists matches grouped by day, from which the user picks one to publish an intelligence box for,
 * and shows a cart badge. Setup reads the publish type from the launch intent, configures the
 * header and cart visibility, then loads the first page. Each page response is appended to
 * allList; the whole list is then regrouped by day, handed to the adapter, and every group is
 * expanded. Pull down restarts from page 1 and pull up fetches the next page. A league filter
 * returned through onActivityResult also restarts from page 1. Tapping a match opens the next step
 * for ongoing or pre-match publishing, and EventBus cart notifications refresh the badge count.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.adapter.SendMesBoxStep1Adapter;
import com.braravex.zqmf.activity.shidan.BillCartListActivity;
import com.braravex.zqmf.bean.MesBoxGroupBean;
import com.braravex.zqmf.bean.SendMesBoxListBean;
import com.braravex.zqmf.bean.SendMesBoxListBean.MesBoxBean;
import com.braravex.zqmf.bean.eventbus.SaveBoxCartEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CommonTopRightNumberView;
import com.braravex.zqmf.views.FloatingGroupExpandableListView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.TipsDialog;
import com.braravex.zqmf.views.WrapperExpandableListAdapter;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshFloatingGroupEListView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 发布情报箱：选择比赛
 */
public class SendMesBoxStep1Activity extends BasicActivity {
    private CommonTopRightNumberView topView;
    private TextView tv_mes_count;
    private PullToRefreshFloatingGroupEListView lv_send_mesbox;
    private FloatingGroupExpandableListView expandableListview;
    private LoadingView loadingview;
    /**
     * Every match loaded since the last reset; it is cleared whenever paging restarts at 1 and is
     * regrouped in full after each page.
     */
    private ArrayList<MesBoxBean> allList = new ArrayList<MesBoxBean>();
    private SendMesBoxStep1Adapter mexBoxStep1Adapter;
    private WrapperExpandableListAdapter wrapperAdapter;
    /**
     * Next page to request; it is incremented only after a page parses successfully, so after a
     * failure the next pull up asks for the same page again.
     */
    private int pageNO = 1;
    private int sendtype;//上传类型，0:进行中发布  1:赛前发布
    private String date = "";//日期
    /**
     * League ids chosen in the filter screen; they are sent as league_id when non-empty and passed
     * to the filter screen when it opens.
     */
    private String strs = "";//多个id
    private TipsDialog dialog;
    private AdvertView adv_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so onEvent receives cart
        // notifications only between creation and destruction.
        EventBus.getDefault().register(this); // 只要使用了eventbus , 这个就必须要加.
    }

    //0:进行中发布  1:赛前发布
    public static void show(Activity context, int type) {
        Bundle b = new Bundle();
        Intent intent = new Intent(context, SendMesBoxStep1Activity.class);
        b.putInt("type", type);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // Reads the value that show put under "type"; a launch without it yields 0, the
        // ongoing-match mode.
        sendtype = bundle.getInt("type");
    }

    @Override
    protected void setupViews(Bundle bundle) {
        setContentView(R.layout.send_mesbox_step1_layout);
        initHeard();
        initView();
        initAdvertising();
    }

    private void initHeard() {
        topView = (CommonTopRightNumberView) findViewById(R.id.topview);
        topView.setAppTitle("发布情报箱");
        topView.setRightTextImgRight("  ", R.drawable.saixuan);
        topView.getTv_topRightText_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the league filter with the current selection; a result code of 1002
                // delivered to onActivityResult carries the new selection.
                MesBoxScreenActivity.show(SendMesBoxStep1Activity.this, strs);
            }
        });
        // 只有发布或跟单白名单用户才显示购物车按钮
        int order_publish_white = PersonSharePreference.getIntmes("order_publish_white");
        int order_follow_white = PersonSharePreference.getIntmes("order_follow_white");
        // The cart entry is hidden when the android show flag is "0"; otherwise it is shown only
        // if the user is on the publish or follow whitelist (value 1).
        if ("0".equals(PersonSharePreference.getAndroidShow())) {
            topView.getRl_h_number().setVisibility(View.GONE);
        } else {
            if (1 != order_publish_white && 1 != order_follow_white) {
                topView.getRl_h_number().setVisibility(View.GONE);
            } else {
                topView.getRl_h_number().setVisibility(View.VISIBLE);
            }
        }
    }

    private void initView() {
        tv_mes_count = (TextView) findViewById(R.id.tv_mes_count);
        lv_send_mesbox = (PullToRefreshFloatingGroupEListView) findViewById(R.id.lv_send_mesbox);
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        expandableListview = lv_send_mesbox.getRefreshableView();
        // The adapter starts with no list; setList replaces its groups after each successful load.
        mexBoxStep1Adapter = new SendMesBoxStep1Adapter(null, this, 1);
        wrapperAdapter = new WrapperExpandableListAdapter(mexBoxStep1Adapter);
        expandableListview.setAdapter(wrapperAdapter);
        expandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                        long id) {
                // The list holds the wrapper, so the real adapter is unwrapped to fetch the tapped
                // match.
                WrapperExpandableListAdapter wrapperExpandableListAdapter = ((WrapperExpandableListAdapter) parent
                        .getExpandableListAdapter());
                SendMesBoxStep1Adapter sendMesBoxStep1Adapter = (SendMesBoxStep1Adapter) wrapperExpandableListAdapter
                        .getWrappedAdapter();
                MesBoxBean match = (MesBoxBean) sendMesBoxStep1Adapter.getChild(groupPosition, childPosition);
                // Type 0 opens the ongoing step 2 screen and type 1 the pre-match screen; any
                // other value does nothing.
                if (sendtype == 0) //进行中发布
                {
                    SendMesBoxStep2Activity.show(SendMesBoxStep1Activity.this, match.getGsm_match_id());
                } else if (sendtype == 1) //赛前发布
                {
                    SendPreBoxActivity.show(SendMesBoxStep1Activity.this, match.getGsm_match_id());
                }
                return false;
            }
        });
        expandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so tapping a day header never collapses
                // the groups expanded after loading.
                return true;
            }
        });
        lv_send_mesbox.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<FloatingGroupExpandableListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
                // Pull down resets paging and clears the accumulated list before reloading; pull
                // up keeps both and appends the next page.
                pageNO = 1;
                allList.clear();
                initData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
                initData(true);
            }
        });
        // The first load passes false so the full-screen loading view is used instead of the pull
        // indicator.
        initData(false);

        //购物车
        topView.getRl_h_number().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BillCartListActivity.show(SendMesBoxStep1Activity.this, "send_box");
            }
        });
        getCartCount();  //统计购物车里面的数量
    }

    private void initAdvertising() {
        adv_view = (AdvertView) findViewById(R.id.adv_view);
        adv_view.setImageUrl(this, 9, 0);
    }

    private void initData(final boolean ispull) {
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_CBOXSTEP1);

        JSONObject jsonObject = new JSONObject();
        if (!ispull) {
            loadingview.loading();
        }
        try {
            // user_id is sent only when logged in, and date and league_id only when non-empty;
            // page is always sent.
            if (PersonSharePreference.isLogInState(this))
                jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            if (!TextUtils.isEmpty(date)) {
                jsonObject.put("date", date);
            }
            if (!TextUtils.isEmpty(strs)) {
                jsonObject.put("league_id", strs);
            }
            jsonObject.put("page", pageNO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        task.initPOST(jsonObject, true, new DataTaskListener() {

            @Override
            public void success(String data) {
                Logger.i("------data------>" + data);
                try {
                    if (!ispull) {
                        loadingview.setVisibility(View.GONE);
                    }

                    // Jackson parses the body; a parse error, or a null data list failing in
                    // addAll, falls to the catch and shows the no-data state.
                    SendMesBoxListBean model = new ObjectMapper().readValue(data, SendMesBoxListBean.class);
                    allList.addAll(model.getData());
                    // The full accumulated list is regrouped each time, so a match from a new page
                    // lands under its day even if that day first appeared on an earlier page.
                    ArrayList<MesBoxGroupBean> list = setListData(allList);
                    mexBoxStep1Adapter.setList(list);

                    // 遍历所有group,将其展开
                    for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {
                        expandableListview.expandGroup(i);
                    }
                    pageNO++;
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.showNoData();
                } finally {
                    // The refresh indicator is reset whether or not parsing succeeded.
                    lv_send_mesbox.onRefreshComplete();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // On network failure the loading view shows its failure state even for a pull, and
                // pageNO stays unchanged.
                loadingview.loadingFail();
                lv_send_mesbox.onRefreshComplete();
            }
        });
    }

    /**
     * 获取购物车里的数量
     */
    private void getCartCount() {
        VolleyTask volleyTaskgetCartCount = new VolleyTask(SendMesBoxStep1Activity.this, AppIntefaceUrlConfig.LAIBETAPI_GETCARTCOUNT);
        volleyTaskgetCartCount.initPOST(null, false, new DataTaskListener() {

            @Override
            public void success(String data) {
                try {
                    JSONObject jb = new JSONObject(data);
                    String cart_count = jb.optString("cart_count");
                    // A missing or "0" count hides the badge and other values are shown as given;
                    // a failed request leaves the badge as it was.
                    if (TextUtils.isEmpty(cart_count) || "0".equals(cart_count)) {
                        topView.getNv_count().setVisibility(View.GONE);
                    } else {
                        topView.getNv_count().setVisibility(View.VISIBLE);
                        topView.getNv_count().setNumberView(cart_count);
                    }
                } catch (Exception e) {
                    topView.getNv_count().setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
            }
        });
    }

    // 通过eventbus 接收购物车变化的通知，刷新数量.
    public void onEvent(SaveBoxCartEventBean event) {
        Logger.i("info", "====SendMesBoxStep1Activity=onEvent--SaveBoxCartEventBean =");
        getCartCount();
    }

    /**
     * Groups matches by calendar day. Tools converts each match_time from yyyy-MM-dd HH:mm:ss to a
     * yyyy-MM-dd key, and LinkedHashMap keeps the days in first-seen order. For matches on days A,
     * B, A, the result is group A holding the first and third matches, then group B holding the
     * second, with each group keeping list order. Each day rescans the full list, so the work
     * grows with days times matches.
     */
    private ArrayList<MesBoxGroupBean> setListData(ArrayList<MesBoxBean> allList) {
        ArrayList<MesBoxGroupBean> list = new ArrayList<MesBoxGroupBean>();
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (MesBoxBean mesBoxBean : allList) {
            String str_time = mesBoxBean.getMatch_time();//yyyy-MM-dd HH:mm:ss
            // Only the keys are used; the stored time is overwritten by later matches on the same
            // day.
            map.put(Tools.getDateString11Addone(str_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"), str_time);
        }
        Set set = map.keySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            String key_date = (String) iterator.next();
            MesBoxGroupBean mesBoxGroupBean = new MesBoxGroupBean();
            mesBoxGroupBean.setStr_date(key_date);
            ArrayList<MesBoxBean> listall = new ArrayList<MesBoxBean>();
            for (int i = 0; i < allList.size(); i++) {
                MesBoxBean mesBoxBeans = allList.get(i);
                if (key_date.equals(Tools.getDateString11Addone(mesBoxBeans.getMatch_time(),
                        "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"))) {
                    listall.add(mesBoxBeans);
                }
            }
            mesBoxGroupBean.setData(listall);
            list.add(mesBoxGroupBean);
        }
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1002 carries the new league selection in the strs extra; the list restarts
        // at page 1 with the full-screen loading view.
        if (resultCode == 1002) {
            strs = data.getStringExtra("strs");
            pageNO = 1;
            allList.clear();
            initData(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause, keyed by the class simple
        // name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this); // 统计时长
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
