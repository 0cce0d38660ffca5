/*
 * Shows one paged list of the user's orders, of the kind set by the "type" argument: type 1 posts
 * to the follow-order endpoint and type 2 to the recommend endpoint. Each request sends the page
 * number, plus the user id when logged in. A successful reply fills the three header counters with
 * labels for that type, appends the returned orders to followOrder and advances pageNO. A scroll
 * listener asks for the next page when scrolling stops on the last item. For type 1, a
 * GenDanCallBackEventBean triggers a reload from page 1 after one second.
 */
package com.braravex.zqmf.activity.market.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.adapter.MyMarketOrdersAdapter;
import com.braravex.zqmf.activity.market.bean.MyOrderlBean;
import com.braravex.zqmf.basefragment.BaseLoadingFragment;
import com.braravex.zqmf.bean.eventbus.GenDanCallBackEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 此类描述的是: 交易 --）--我的订单
 */
public class MarketOrderChildFragment extends BaseLoadingFragment implements View.OnClickListener {
    private LoadingView loadingview;
    private RecyclerView recycler_view;
    private TextView tv_recomm_my_market_rate_key, tv_recomm_my_market_rate, tv_recomm_my_market_money_key, tv_recomm_my_market_money;
    private TextView tv_recomm_my_market_yp, tv_recomm_my_market_yp_key;
    private MyMarketOrdersAdapter orderAdapter;
    /**
     * Selects both the endpoint and the header labels: 1 uses the follow figures and any other
     * value the recommend figures. A value other than 1 or 2 leaves the request URL empty.
     */
    private int type = 1;   //1跟单
    /**
     * Written by onScrolled and read by onScrollStateChanged, so the load check sees the position
     * from the most recent scroll.
     */
    private int lastVisibleIndex = 0;
    private int visibleItemCount = 0;
    /**
     * initData sets this true and an empty or missing page sets it false, which stops the scroll
     * listener from asking for more pages.
     */
    private boolean isCanLoading = true; //根据已返回的数据来判断是否可以继续加载数据
    /**
     * Next page to request. Page 1 empties followOrder first, and the number rises only after a
     * reply has been parsed in full.
     */
    private int pageNO = 1;
    private boolean pullFlag = false;

    /**
     * Holds the orders from every page loaded so far. The same list instance is passed to the
     * adapter after each page.
     */
    List<MyOrderlBean.OrderFollow> followOrder = new ArrayList<>();

    /**
     * Stores type in the arguments Bundle rather than a field, so onCreate can read it again when
     * the system recreates the fragment.
     */
    public static MarketOrderChildFragment newInstance(int type) {
        MarketOrderChildFragment fragment = new MarketOrderChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments to be set, which newInstance does.
        type = getArguments().getInt("type");
        // Paired with the unregister in onDestroy, so onEvent only receives events while the
        // fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.my_market_consume_child);
        // initview must run first because initData uses recycler_view and orderAdapter, which it
        // creates.
        initview();
        initData();

        hideLoading();
    }

    private void initview() {
        loadingview = (LoadingView) findViewById(R.id.loadingview);


        orderAdapter = new MyMarketOrdersAdapter(getActivity(), type);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.my_market_consume_head, null);
        // The header view carries the counters filled in by the success callback, so their
        // TextViews are looked up from this inflated view and not from the fragment layout.
        orderAdapter.setHeaderView(view);
        tv_recomm_my_market_rate = (TextView) view.findViewById(R.id.tv_recomm_my_market_rate);
        tv_recomm_my_market_money = (TextView) view.findViewById(R.id.tv_recomm_my_market_money);
        tv_recomm_my_market_yp = (TextView) view.findViewById(R.id.tv_recomm_my_market_yp);

        tv_recomm_my_market_rate_key = (TextView) view.findViewById(R.id.tv_recomm_my_market_rate_key);
        tv_recomm_my_market_money_key = (TextView) view.findViewById(R.id.tv_recomm_my_market_money_key);
        tv_recomm_my_market_yp_key = (TextView) view.findViewById(R.id.tv_recomm_my_market_yp_key);

        loadingview = (LoadingView) findViewById(R.id.loadingview);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        // The scroll listener casts the layout manager to LinearLayoutManager, so this setup has
        // to stay linear.
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initData() {
        // The adapter is attached before the first request, so setList in the callback updates a
        // list that is already on screen.
        recycler_view.setAdapter(orderAdapter);
        isCanLoading = true;
        initGetincomelist();
        recycler_view.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动停止且到了最底部时加载下一页
                Logger.i("----index-111--->" + lastVisibleIndex + "---adapter--->" + orderAdapter.getItemCount() + "--flag->" + (newState == RecyclerView.SCROLL_STATE_IDLE));
                // Loads only when the list is idle, the last adapter position is visible and
                // paging has not ended. For example, with 11 items and lastVisibleIndex 10, the
                // condition is met and the next page is requested.
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (lastVisibleIndex + 1 == orderAdapter.getItemCount()) && isCanLoading) {
                    initGetincomelist();
                    Logger.i("------pageNo---44444->" + pageNO);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleIndex = (((LinearLayoutManager) recycler_view.getLayoutManager())).findLastVisibleItemPosition();
                Logger.i("----index---->" + lastVisibleIndex);
            }
        });
    }

    private void initGetincomelist() {
        // The waiting tip is shown only while pullFlag is true. It is hidden in the finally block
        // of success and on fail.
        if (pullFlag) {
            Tips.showWaitingTips(getActivity());
        }
        String url = "";
        if (type == 1) {
            url = AppIntefaceUrlConfig.ORDER_FOLLOW;
        } else if (type == 2) {
            url = AppIntefaceUrlConfig.ORDER_RECOMMEND;
        }

        // A reload from page 1 replaces the list rather than appending to it, as the Handler does
        // after an event.
        if (1 == pageNO) {
            followOrder.clear();
        }
        VolleyTask task = new VolleyTask(getActivity(), url);
        JSONObject jsonBody = new JSONObject();
        try {
            // The user id is sent only when logged in, while the page number is always sent.
            if (PersonSharePreference.isLogInState(getActivity())) {
                jsonBody.put("user_id", PersonSharePreference.getUserLogInId());
            }
            jsonBody.put("page", pageNO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        task.initPOST(jsonBody, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    MyOrderlBean bean = mapper.readValue(data, MyOrderlBean.class);
                    // When the reply has no statistics, the header keeps its previous texts.
                    if (bean.getStatistics() != null) {
                        //计算实单 收益金额 总单  赋值
                        if (type == 1) {
                            if (StrUtil.isNotEmpty(bean.getStatistics().getTotal_follow())) {
                                tv_recomm_my_market_yp.setText(bean.getStatistics().getTotal_follow() + "单");
                            } else {
                                tv_recomm_my_market_yp.setText("0单");
                            }
                            tv_recomm_my_market_yp_key.setText("实单");

                            if (StrUtil.isNotEmpty(bean.getStatistics().getFollow_money())) {
                                tv_recomm_my_market_money.setText(bean.getStatistics().getFollow_money() + "元");
                            } else {
                                tv_recomm_my_market_money.setText("0元");
                            }
                            tv_recomm_my_market_money_key.setText("跟单金额");

                            if (StrUtil.isNotEmpty(bean.getStatistics().getTotal_success())) {
                                tv_recomm_my_market_rate.setText(bean.getStatistics().getTotal_success() + "单");
                            } else {
                                tv_recomm_my_market_rate.setText("0单");
                            }
                            tv_recomm_my_market_rate_key.setText("中单数");

                        } else {
                            if (StrUtil.isNotEmpty(bean.getStatistics().getTotal_recommend())) {
                                tv_recomm_my_market_yp.setText(bean.getStatistics().getTotal_recommend() + "单");
                            } else {
                                tv_recomm_my_market_yp.setText("0单");
                            }
                            tv_recomm_my_market_yp_key.setText("实单");

                            if (StrUtil.isNotEmpty(bean.getStatistics().getRecommend_bonus())) {
                                tv_recomm_my_market_money.setText(bean.getStatistics().getRecommend_bonus() + "元");
                            } else {
                                tv_recomm_my_market_money.setText("0元");
                            }
                            tv_recomm_my_market_money_key.setText("佣金收入");

                            if (StrUtil.isNotEmpty(bean.getStatistics().getTotal_recommend_success())) {
                                tv_recomm_my_market_rate.setText(bean.getStatistics().getTotal_recommend_success() + "单");
                            } else {
                                tv_recomm_my_market_rate.setText("0单");
                            }
                            tv_recomm_my_market_rate_key.setText("中单数");
                        }
                    }
                    // An empty or missing order list ends paging but keeps the rows already
                    // loaded.
                    if (bean.getFollowOrder() != null && bean.getFollowOrder().size() > 0) {
                        followOrder.addAll(bean.getFollowOrder());
                    } else {
                        isCanLoading = false;
                    }

                    Logger.i("----------------all_recom--size-------------->" + followOrder.size());

                    // Decides on the accumulated list, not just this page, so an empty later page
                    // still leaves earlier rows visible.
                    if (followOrder != null && followOrder.size() > 0) {
                        hideLoading();
                    } else {
                        showLoadingNoData();
                    }
                    orderAdapter.setList(followOrder);
                    // This step is skipped when parsing throws, so the same page number is
                    // requested next time.
                    pageNO++;
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadingNoData();
                } finally {
                    // Runs on success and on exception, so the waiting tip is always hidden after
                    // a reply.
                    Tips.hiddenWaitingTips(getActivity());
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Logger.i("info", "======sss=" + error.getMessage());
                error.printStackTrace();
                // pageNO is left unchanged, so a later scroll or event retries the same page.
                showLoadingNoData();
                Tips.hiddenWaitingTips(getActivity());
            }
        });
    }

    @Override
    public int getLayoutIntRes() {
        return R.id.recycler_view;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void noDataClick(int errorCode) {

    }


    /**
     * Only the type 1 list reacts, and it reloads after a 1000 ms delay sent through mHandler.
     */
    public void onEvent(GenDanCallBackEventBean event) {
        if (1 == type) {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 1000);
        }
    }

    /**
     * dispatchMessage is overridden, so every message, whatever its what value, resets paging to
     * page 1 and reloads.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            pageNO = 1;
            initGetincomelist();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed reload, so no request starts after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
