/*
 * Shows the messages of one push type, passed in through show(), first from the local CacheDB
 * cache and, for type "14", merged with win messages fetched from the server. setupViews reads the
 * extras and then calls initHeard, init and initData in that order: init creates allListBean and
 * finds the views that initData and the network callbacks use, and initHeard sets topView. For
 * type "14", each fetch first calls getSelectId to set the shared selectId field from cached rows.
 * getWinMsg then posts that id with a direction, adds new items to allListBean and the cache by
 * match id, and hands the list to the adapter. The clear button empties the list and counter and
 * removes the cached rows of the type, for "14" only after the server request succeeds.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.adapter.MyPushMesAdapter;
import com.braravex.zqmf.bean.BetWinmsgBean;
import com.braravex.zqmf.bean.PushMesNewBean;
import com.braravex.zqmf.bean.eventbus.MyPushMesEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.db.CacheDB;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.tool.myview.swipe.SwipeMenuRecyclerView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Description：我的消息activity
 */
public class MyPushMesActivity extends BasicActivity {

    private SwipeRefreshLayout mSwipeLayout;
    private SwipeMenuRecyclerView list_view;
    private MyPushMesAdapter myPushAdapter;
    /**
     * Holds the rows on screen. It is filled from the cache in initData and appended to by
     * getWinMsg, which also checks server items against it by match id.
     */
    private List<PushMesNewBean> allListBean;
    /**
     * Comes from the intent extra. "14" selects the win-message path with server fetches, and any
     * other value shows cached rows only.
     */
    private String push_type;
    private CommonTopView topView;

    //屏幕中最后一个可见子项的位置
    private int lastVisibleIndex = 0;

    private int page_index = 1;   //请求页数
    private LoadingView loadingview;
    /**
     * Holds the last parsed server response and is overwritten on every successful getWinMsg.
     */
    private BetWinmsgBean B_W_bean;
    private TextView tv_mes_count;// 显示消息个数
    private String msg_title;

    /**
     * Puts the type and title in the intent as extras under the same keys that setupViews reads
     * back.
     */
    public static void show(Activity activity, String push_type, String msg_title) {

        Intent intent = new Intent(activity, MyPushMesActivity.class);
        intent.putExtra("push_type", push_type);
        intent.putExtra("msg_title", msg_title);
        activity.startActivity(intent);

    }

    private LinearLayoutManager mLayoutManager;

    /**
     * 拿到传值以及为xml控件添加数据
     *
     * @param savedInstanceState
     */
    @Override
    protected void setupViews(Bundle savedInstanceState) {

        if (getIntent() != null) {
            push_type = getIntent().getStringExtra("push_type");
            msg_title = getIntent().getStringExtra("msg_title");
        }
        Logger.i("info", "=============MyPushMesActivity=push_type=" + push_type);
        // Resets the stored unread count to zero as soon as the screen opens, before any rows are
        // loaded.
        PersonSharePreference.setIntMessCount(0);
        setContentView(R.layout.activity_my_push_mes_layout);
        removeMesCount();
        initHeard();
        init();
        initData(0);

    }

    private void initHeard() {
        topView = ((CommonTopView)findViewById(R.id.topview));
        // Uses a fixed title when the msg_title extra is null or "".
        if(!TextUtils.isEmpty(msg_title)){
            topView.setAppTitle(msg_title);
        }else {
            topView.setAppTitle("我的消息");
        }
        // Turns the top bar's right text view into the clear button. Other code shows it when rows
        // exist and hides it after clearing or when nothing is found.
        topView.setRightTextImg("", R.drawable.im_delete);
        topView.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMes();
            }
        });

    }

    /**
     * Description 清空消息
     */
    private void clearMes() {
        // Nothing is cleared until the positive button is pressed. The negative button only
        // dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否确认清空消息？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Both the adapter and allListBean are emptied. getWinMsg later hands
                    // allListBean back to the adapter, so rows left in it would show again.
                    myPushAdapter.setList(null);
                    allListBean.clear();
                    tv_mes_count.setText("共0条");
                    // For push type "14", the local rows are deleted when the ClearUserWinMsg
                    // request succeeds. Other types are deleted from the cache right away. The adapter
                    // and counter are cleared first in both cases.
                    if (push_type.equals("14")) {
                        if (ClearUserWinMsg()) {
                            CacheDB db = new CacheDB(MyPushMesActivity.this);
                            db.deleteMesByTypeNew(push_type);
                            db.closeDB();
                        }
                    } else {
                        CacheDB db = new CacheDB(MyPushMesActivity.this);
                        db.deleteMesByTypeNew(push_type);
                        db.closeDB();
                    }
                    // The tip and the hidden clear button follow at once, while the request for
                    // "14" is still in flight. Any exception in this block is only printed.
                    Tips.showTips(MyPushMesActivity.this, "清空成功！");
                    topView.getRightTextView().setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    private boolean deletSucc = false;

    /**
     * Description 清空中奖通知接口
     */
    private Boolean ClearUserWinMsg() {
        // The body carries only the logged-in user id. An exception from put is ignored and the
        // request is still sent.
        JSONObject parm = new JSONObject();
        try {
            parm.put("uid", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
        }
        // On success the cached rows of push_type are deleted. On failure the waiting tip is
        // hidden and the error message is shown.
        new VolleyTask(this, AppIntefaceUrlConfig.BET_CLEARUSERWINMSG).initPOST(parm, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                Logger.i("----success---->" + result);
                try {
                    deletSucc = true;
                    CacheDB db = new CacheDB(MyPushMesActivity.this);
                    db.deleteMesByTypeNew(push_type);
                    db.closeDB();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.hiddenWaitingTips(MyPushMesActivity.this);
                Tips.showTips(MyPushMesActivity.this, error.getMessage());
            }
        });
        // The rows are deleted in the success callback, so the caller deletes nothing itself.
        return false;

    }

    private void removeMesCount() {

    }

    /**
     * 初始化控件
     */
    private void init() {

        tv_mes_count = (TextView) findViewById(R.id.tv_mes_count);
        // The list is created here, so init must run before initData adds cached rows to it.
        allListBean = new ArrayList<PushMesNewBean>();
        list_view = (SwipeMenuRecyclerView) findViewById(R.id.list_push_mes_listview);

        loadingview = (LoadingView) findViewById(R.id.loadingview);
        loadingview.setNoDataImageRes(R.drawable.ic_msg_nodata);
        loadingview.setNoDataText(R.string.msg_nodata);
        // Tapping the loading view requests "previous" win messages, using the selectId that
        // getSelectId last computed.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getWinMsg("previous");
            }
        });

        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh waits 1000 ms, then for type "14" asks for newer messages. The
                // spinner is stopped right after the request is queued, not when it returns.
                mSwipeLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (push_type.equals("14")) {
                            getSelectId("next");
                            getWinMsg("next");
                        }
                        mSwipeLayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        list_view.setOnScrollListener(new RecyclerView.OnScrollListener() {
            //RecyclerView停止滑动的时候执行，上拉触发
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.i("----index-111--->" + lastVisibleIndex + "---adapter--->" + myPushAdapter.getItemCount()+"--flag->"+(newState == RecyclerView.SCROLL_STATE_IDLE));
                // Loads older messages when scrolling stops with the last item visible. For
                // example, with 20 items lastVisibleIndex is 19, and 19 + 1 == 20 triggers a
                // "previous" fetch for type "14".
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleIndex + 1 == myPushAdapter.getItemCount()) {
                    mSwipeLayout.setRefreshing(true);
                    if (push_type.equals("14")) {
                        getSelectId("previous");
                        getWinMsg("previous");
                    }
                    mSwipeLayout.setRefreshing(false);
                }
            }
            //    RecyclerView每次滚动都会触发  lastVisibleIndex赋值
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because init and initData both set a LinearLayoutManager.
                lastVisibleIndex = ((LinearLayoutManager) (list_view.getLayoutManager())).findLastVisibleItemPosition();
                Logger.i("----index---->" +lastVisibleIndex );
            }
        });
        list_view.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        list_view.setLayoutManager(mLayoutManager);
        list_view.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Builds a new adapter, shows the cached rows and, for "14", starts a fetch of newer server
     * messages, then marks the type as read in the cache. If any step throws, the rest is skipped,
     * including the read update.
     */
    private void initData(int type) {
        // 屏幕设置
        list_view.setLayoutManager(new LinearLayoutManager(this));
        list_view.setOpenInterpolator(new BounceInterpolator());
        list_view.setCloseInterpolator(new BounceInterpolator());
        // The adapter starts with a null list. Types other than "14" receive allListBean at the
        // end of this method, while "14" receives it only when getWinMsg succeeds.
        myPushAdapter = new MyPushMesAdapter(this, null);
        list_view.setAdapter(myPushAdapter);
        try {
            List<PushMesNewBean> list = null;
            CacheDB db = new CacheDB(this);
            if (push_type.equals("14")) {

                // Win messages are looked up for the logged-in user. Other types are looked up by
                // type alone.
                list = db.SelectWinNew(push_type, PersonSharePreference.getUserLogInId());
            } else {
                list = db.SelectMesNew(push_type);
            }
            tv_mes_count.setText("共" + list.size() + "条");
            for (int i = 0; i < list.size(); i++) {
                Logger.i("info", "====PushMesNewBean=" + list.get(i).toString());
            }
            /*
             * 显示最前面消息(本地消息)
             */

            if (list != null && list.size() > 0) {

                allListBean.addAll(list);

                // Runs only when cached rows were found, so page_index goes from 1 to 2 at most
                // here.
                page_index++;
                topView.getRightTextView().setVisibility(View.VISIBLE);
                loadingview.setVisibility(View.GONE);
                mSwipeLayout.setVisibility(View.VISIBLE);
            } else {
                // An empty cache replaces the list with the no-data view and hides the clear
                // button.
                loadingview.showNoData();
                mSwipeLayout.setVisibility(View.GONE);
                topView.getRightTextView().setVisibility(View.GONE);
            }

            /*
             * 请求中奖接口
             */
            if (push_type.equals("14")) {
                // With type "next", the anchor is the match id of the last cached row, or "" when
                // the cache is empty.
                getSelectId("next");
                getWinMsg("next");
            } else {
                myPushAdapter.setList(allListBean, tv_mes_count);
            }
            // 改变数据库状态
            db.updateMesRead(push_type);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onInitParams(Bundle params) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking started here is ended by the matching calls in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posted on every stop, not only on finish, so the event also fires when another activity
        // covers this one.
        EventBus.getDefault().post(new MyPushMesEventBean(""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * Shared anchor id. getSelectId writes it, and getWinMsg sends it as "id".
     */
    private String selectId = "";

    /**
     * Reads the cached rows of push_type through SelectMesNew, which, unlike initData's
     * SelectWinNew, is not given the user id. "next" takes the last row's match id, or "" if there
     * are none. Any other direction takes the first row's match id and leaves selectId unchanged
     * when the list is empty. For example, rows A, B, C give "C" for "next" and "A" for
     * "previous".
     */
    protected void getSelectId(String type) {
        CacheDB db = new CacheDB(this);
        List<PushMesNewBean> list = db.SelectMesNew(push_type);
        if (type.equals("next")) {
            if (list.size() > 0) {
                selectId = list.get(list.size() - 1).getMatch_id();
            } else {
                selectId = "";
            }
        } else {
            if (list.size() > 0) {
                selectId = list.get(0).getMatch_id();
            }
        }

        db.closeDB();
    }

    /**
     * This fetches win messages relative to selectId in the given direction ("next" or
     * "previous"), merges them into allListBean, caches new ones, and refreshes the count and
     * list. The waiting tip opened here is closed on success, on failure and when parsing throws.
     */
    private void getWinMsg(final String type) {

        Tips.showWaitingTips(this);

        JSONObject parm = new JSONObject();
        try {
            parm.put("uid", PersonSharePreference.getUserLogInId());
            // An empty selectId is sent as "" when no cached row supplied an anchor.
            parm.put("id", selectId);
            parm.put("type", type);
        } catch (Exception e) {
        }
        new VolleyTask(this, AppIntefaceUrlConfig.BET_WINMSG).initPOST(parm, true, new DataTaskListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void success(String result) {

                try {
                    ObjectMapper mapper = new ObjectMapper();
                    JSONObject resultJson = new JSONObject(result);
                    // The response is parsed twice. Jackson maps the data list into BetWinmsgBean,
                    // and org.json reads the "link" and "count" fields below.
                    B_W_bean = mapper.readValue(result, BetWinmsgBean.class);

                    // 没有跟多数据 返回
                    if (B_W_bean.getData().size() < 1 && type.equals("previous")) {
                        Tips.showTips(MyPushMesActivity.this, getResources().getString(R.string.common_nomore_data));
                    } else {
                        for (int i = 0; i < B_W_bean.getData().size(); i++) {
                            PushMesNewBean p = new PushMesNewBean();
                            // The server id goes into match id, which both duplicate checks
                            // compare. The win amount is stored in the lottery id field.
                            p.setMatch_id(B_W_bean.getData().get(i).getId());
                            p.setAddtime(B_W_bean.getData().get(i).getCreate_time());
                            p.setLottery_id(B_W_bean.getData().get(i).getWin_cost());
                            p.setContent(B_W_bean.getData().get(i).getWin_content());
                            p.setHref(B_W_bean.getData().get(i).getHref());
                            p.setPush_type(14);

                            // 无重复数据 才插入
                            int flag = 1;// 1无重复继续执行
                            for (int k = 0; k < allListBean.size(); k++) {
                                if (allListBean.get(k).getMatch_id().equals(p.getMatch_id())) {
                                    flag = 0;
                                    break;
                                }
                            }
                            if (flag == 1) {
                                // The clear button reappears as soon as one new row is added.
                                topView.getRightTextView().setVisibility(View.VISIBLE);
                                allListBean.add(p);
                            }
                        }
                    }

                    // getString throws if "link" or "count" is missing. The catch then shows the
                    // load-failure view, though rows may already have been added to allListBean.
                    final String jumpTag = resultJson.getString("link");
                    // 空数据情况
                    if (resultJson.getString("count").equals("0")) {
                        mSwipeLayout.setVisibility(View.GONE);
                        loadingview.showNoData();
                        loadingview.setVisibility(View.VISIBLE);
                    } else {
                        loadingview.setVisibility(View.GONE);
                        mSwipeLayout.setVisibility(View.VISIBLE);
                    }

                    loadingview.setNoDataBtnText(getString(R.string.go_bet), null);

                    // The no-data button opens the page named by "link" for the current user.
                    loadingview.setNoDataClickLisnter(
                            new LoadingView.LoadingNoDataClickLinstener() {
                                @Override
                                public void noDataClick(int idLog) {
                                    ClutterFunction.pageShow(MyPushMesActivity.this, jumpTag,
                                            "", 0, PersonSharePreference.getUserLogInId());

                                }
                            }
                    );


                    CacheDB db = new CacheDB(MyPushMesActivity.this);
                    int flag = 1;
                    // Cached rows are read once before the loop. Rows with an empty match id are
                    // skipped during comparison, and each server item with no match is inserted
                    // with push type 14 and the logged-in user id.
                    List<PushMesNewBean> storedList = db.SelectWinNew(push_type, PersonSharePreference.getUserLogInId());
                    for (int i = 0; i < B_W_bean.getData().size(); i++) {
                        // 查看是否有重复数据 无重复进行赋值
                        flag = 1;
                        for (int j = 0; j < storedList.size(); j++) {
                            Logger.i(
                                    "ssssss",
                                    "=====ist.get(j).getMatch_id()"
                                            + storedList.get(j).getMatch_id()
                                            + "B_W_bean.getData().get(i).getId()"
                                            + B_W_bean.getData().get(i)
                                            .getId());
                            if (!TextUtils.isEmpty(storedList.get(j).getMatch_id())) {
                                if (storedList.get(j).getMatch_id()
                                        .equals(B_W_bean.getData().get(i).getId())) {
                                    flag = 0;
                                    break;
                                }
                            }
                        }

                        if (flag == 1) {
                            db.insertMesNew(B_W_bean.getData().get(i)
                                            .getWin_content(), 14,
                                    B_W_bean.getData().get(i).getCreate_time(),
                                    B_W_bean.getData().get(i).getWin_cost(), "",
                                    B_W_bean.getData().get(i).getId(), 0,
                                    PersonSharePreference.getUserLogInId(),
                                    B_W_bean.getData().get(i).getHref(), "", "", "");
                        }
                    }

                    db.closeDB();

                    // The counter shows the server's total, not the rows held. For example, count
                    // "35" with 20 rows loaded shows 35.
                    tv_mes_count.setText("共" + resultJson.getString("count") + "条");
                    myPushAdapter.setList(allListBean, tv_mes_count);
                    Tips.hiddenWaitingTips(MyPushMesActivity.this);

                } catch (Exception e) {
                    // Any parse or view error hides the waiting tip and replaces the list with the
                    // load-failure view, the same as a network failure.
                    e.printStackTrace();
                    Tips.hiddenWaitingTips(MyPushMesActivity.this);
                    mSwipeLayout.setVisibility(View.GONE);
                    loadingview.loadingFail();
                    loadingview.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.hiddenWaitingTips(MyPushMesActivity.this);
                mSwipeLayout.setVisibility(View.GONE);
                loadingview.loadingFail();
                loadingview.setVisibility(View.VISIBLE);
            }
        });
    }
}
