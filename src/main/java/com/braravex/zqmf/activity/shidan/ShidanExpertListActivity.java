/*
 * Shows a paged list of experts under three tabs, keyed 0, 1 and 2, fetched by POST with the tab
 * type and a page number. setupViews builds the views and loads page 1 of tab 0. Each successful
 * response fills the three tab labels, sets the rule link behind the title bar's right text and
 * appends its entries to orderExpertList, which is then handed to the adapter. Scrolling to the
 * last item and stopping requests the next page, while a tab tap or a tap on the loading view
 * clears the list and restarts at page 1. The fields pageNO, type, isLoading, isCanLoading and
 * requestSeq are shared by these paths, so only the newest request's response changes any state.
 */
package com.braravex.zqmf.activity.shidan;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.MyWebViewActivity;
import com.braravex.zqmf.activity.shidan.adapter.MyOrderExpertAdapter;
import com.braravex.zqmf.activity.shidan.bean.OrderExpertBean;
import com.braravex.zqmf.activity.shidan.bean.ShidanExpertBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class ShidanExpertListActivity extends BasicActivity implements View.OnClickListener {
    /** true 可以进行下拉加载刷新功能 false 为不能加载，禁止多次重复执行刷新。当没有更多数据时进行false的设置 **/
    private boolean isCanLoading = true;
    /**
     * 跳转Activity
     *
     * @param mContext
     */
    public static void show(Activity mContext) {
        // The bundle is empty and onInitParams ignores its extras, so the activity starts the same
        // way from any caller.
        Bundle b = new Bundle();
        Intent intent = new Intent(mContext, ShidanExpertListActivity.class);
        intent.putExtras(b);
        mContext.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle extras) {

    }

    private CommonTopView topview; //上面标题

    LinearLayout ll_total; //累积正确总数
    LinearLayout ll_3months; //近三月的布局
    LinearLayout ll_1months; //近一月的布局

    TextView tv_total; //累积正确总数
    TextView tv_3months; //近三月的布局
    TextView tv_1months; //近一月的布局

    ImageView im_total; //累积正确总数
    ImageView im_3months; //近三月的布局
    ImageView im_1months; //近一月的布局

    private RecyclerView recycler_view;
    /**
     * Page number sent with the next request; it starts at 1, returns to 1 on any reset and is
     * incremented after each successful response, even one with no entries.
     */
    private int pageNO = 1;

    MyOrderExpertAdapter mAdapter;

    /**
     * Selected tab, 0, 1 or 2, sent as the request's type; it changes only when a tapped tab
     * differs from it.
     */
    private int type = 0;
    /**
     * Incremented for each request; each callback compares its captured value with this field and
     * drops itself if a newer request has started, such as a page 3 reply arriving after a tab
     * switch started request 5.
     */
    private int requestSeq = 0;
    /**
     * True from a request's start until the newest request answers; while set, the scroll listener
     * starts no further page.
     */
    private boolean isLoading = false;

    private LoadingView loadingview;


    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.shidan_expert_list);
        init();
        // init must run first because the response callback uses loadingview, the tab labels and
        // the adapter.
        getTask(type);
    }


    /**
     * The parameter shadows the field, so tab taps assign the field inside the call argument. An
     * exception while building params is only printed, and the request is still sent.
     */
    private void getTask(final int type) {
        JSONObject params = new JSONObject();
        try {
            PersonSharePreference.getUserLogInId();
            // 0总战绩 1近三个月 2近一个月
            params.put("type", type);
            params.put("page", pageNO);

        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(ShidanExpertListActivity.this, AppIntefaceUrlConfig.ORDER_EXPERT_LIST);
        final int seq = ++requestSeq;
        isLoading = true;
        task.initPOST(params, new DataTaskListener() {
            @Override
            public void success(String json) {
                if (seq != requestSeq) {
                    return;
                }
                // Cleared only after the sequence check, here and in fail, so a stale reply cannot
                // release the guard held by a newer request.
                isLoading = false;
                try {
                    loadingview.setVisibility(View.GONE);
                    // Any parse or view error falls into the catch below and shows the loading
                    // view's failure state; pageNO is incremented last, so it stays unchanged and
                    // a later request asks for the same page.
                    ObjectMapper om = new ObjectMapper();
                    ShidanExpertBean mOrderExpertBean = om.readValue(json, ShidanExpertBean.class);
                    tv_total.setText(mOrderExpertBean.getTab_0());
                    tv_3months.setText(mOrderExpertBean.getTab_1());
                    tv_1months.setText(mOrderExpertBean.getTab_2());

                    // Both values must be non-empty to replace the link; otherwise the values from
                    // an earlier response stay in place.
                    if (StrUtil.isNotEmpty(mOrderExpertBean.getRule()) && StrUtil.isNotEmpty(mOrderExpertBean.getRule_txt())) {
                        link_url = mOrderExpertBean.getRule(); //提示链接
                        link_txt = mOrderExpertBean.getRule_txt(); //提示文案
                    }

                    // A new listener replaces the previous one on each successful response, and it
                    // opens the web page only once both link fields have been set.
                    topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (link_txt != null && link_url != null) {
                                MyWebViewActivity.show(ShidanExpertListActivity.this, link_url, link_txt);
                            }
                        }
                    });

                    if (mOrderExpertBean != null && mOrderExpertBean.getList() != null && mOrderExpertBean.getList().size() > 0) {
                        orderExpertList.addAll(mOrderExpertBean.getList());
                    }

                    // An empty entry list on any page shows the no-more-data tip and stops scroll
                    // paging until a reset sets isCanLoading again.
                    if ((pageNO != 1 && mOrderExpertBean.getList() == null) || mOrderExpertBean.getList().size() <= 0) {
                        Tips.showTips(ShidanExpertListActivity.this, R.string.common_nomore_data);
                        isCanLoading = false;
                    }
                    // The adapter receives the accumulated list, so after page 2 it shows page 1's
                    // entries followed by page 2's.
                    mAdapter.setList(orderExpertList);
                    pageNO += 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.loadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // The error is printed before the check, so a stale failure is still logged but
                // changes no state.
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                loadingview.loadingFail();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Written by onScrolled from the layout manager and read once scrolling stops.
     */
    private int lastVisibleIndex = 0; //最后的可视项索引
    private int visibleItemCount = 0; //当前窗口可见项总数

    /**
     * Rule page address and its title from the last response that carried both; null until then.
     */
    private String link_url;
    private String link_txt;

    private void init() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("实单专家");
        topview.setRightTextImg("  ", R.drawable.account_detail_explain);
        ll_total = (LinearLayout) findViewById(R.id.ll_total);
        ll_3months = (LinearLayout) findViewById(R.id.ll_3months);
        ll_1months = (LinearLayout) findViewById(R.id.ll_1months);

        tv_total = (TextView) findViewById(R.id.tv_total);
        tv_3months = (TextView) findViewById(R.id.tv_3months);
        tv_1months = (TextView) findViewById(R.id.tv_1months);

        im_total = (ImageView) findViewById(R.id.im_total);
        im_3months = (ImageView) findViewById(R.id.im_3months);
        im_1months = (ImageView) findViewById(R.id.im_1months);

        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        loadingview = (LoadingView) findViewById(R.id.loadingview);

        mAdapter = new MyOrderExpertAdapter(ShidanExpertListActivity.this);
        recycler_view.setAdapter(mAdapter);

        // onScrolled records the last visible position, and onScrollStateChanged acts on it only
        // when scrolling has stopped.
        recycler_view.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.i("----index-111--->" + lastVisibleIndex + "---adapter--->" + mAdapter.getItemCount() + "--flag->" + (newState == RecyclerView.SCROLL_STATE_IDLE));
                // 滚动停止且已到最后一项时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleIndex + 1 == mAdapter.getItemCount()) {
                    // Example: with 20 items loaded and position 19 visible, 19 + 1 equals the
                    // count of 20, so the current pageNO is requested unless paging is stopped or
                    // a request is still pending.
                    if (isCanLoading && !isLoading) {
                        getTask(type);
                        Logger.i("------pageNo---44444->" + pageNO);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个可见的itemPosition
                lastVisibleIndex = ((LinearLayoutManager) recycler_view.getLayoutManager()).findLastVisibleItemPosition();
                Logger.i("----index---->" + lastVisibleIndex);
            }
        });


        ll_total.setOnClickListener(this);
        ll_3months.setOnClickListener(this);
        ll_1months.setOnClickListener(this);
        loadingview.setOnClickListener(this);

        // Colors the total label red and sets its arrow tag to false, pointing down, to match tab
        // 0, which setupViews loads first.
        setTabTextStatus(tv_total, im_total);//默认显示 累积正确总数箭头

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Entries from every loaded page of the current tab, in arrival order; it is cleared on each
     * reset, and sort reorders it in place.
     */
    private List<OrderExpertBean> orderExpertList = new ArrayList<OrderExpertBean>();

    @Override
    public void onClick(View v) {

        if (v == ll_total) {
            // Tab taps are ignored while the list is still scrolling or settling, so no tab change
            // happens in the middle of a fling.
            if (recycler_view != null && recycler_view.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            // Recoloring and arrow toggling happen on every accepted tap, but data reloads only
            // when the tab differs, so tapping the current tab just flips its arrow.
            setTabTextStatus(tv_total, im_total);
            if (type != 0) {
                isCanLoading = true;
                pageNO = 1;
                orderExpertList.clear();
                // The assignment updates the field before the request starts, so later scroll
                // paging keeps asking for this tab.
                getTask(type = 0);
            }

        } else if (v == ll_3months) {
            if (recycler_view != null && recycler_view.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            setTabTextStatus(tv_3months, im_3months);
            if (type != 1) {
                isCanLoading = true;
                pageNO = 1;
                orderExpertList.clear();
                getTask(type = 1);
            }

        } else if (v == ll_1months) {
            if (recycler_view != null && recycler_view.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            setTabTextStatus(tv_1months, im_1months);
            if (type != 2) {
                pageNO = 1;
                orderExpertList.clear();
                isCanLoading = true;
                getTask(type = 2);
            }
        }

        // Tapping the loading view restarts from page 1 with an empty list and paging enabled. It
        // requests the current type and does not change the type field.
        if (v.getId() == R.id.loadingview) {
            pageNO = 1;
            orderExpertList.clear();
            isCanLoading = true;
            getTask(type);
        }
    }


    /**
     * 设置 选择字段 上下箭头状态
     *
     * @param check_select_tv 点击的字段按钮
     * @param up_or_down_iv   上下箭头 im
     */
    private void setTabTextStatus(TextView check_select_tv, ImageView up_or_down_iv) {
        // The tapped label's id decides which of the three labels turns red; the other two take
        // the theme's font color.
        Resources mResources = getResources();
        //点击了正选或者反选，使用红色
        ColorStateList textColorRed = mResources.getColorStateList(R.color.red);
        ColorStateList textColorwhite = mResources.getColorStateList(ThemeSwitchUtils.getFontColor1());
        tv_total.setTextColor(check_select_tv.getId() == R.id.tv_total ? textColorRed : textColorwhite);
        tv_3months.setTextColor(check_select_tv.getId() == R.id.tv_3months ? textColorRed : textColorwhite);
        tv_1months.setTextColor(check_select_tv.getId() == R.id.tv_1months ? textColorRed : textColorwhite);
        //默认初次进入设置 都红色箭头向下
        if (up_or_down_iv.getTag() == null) {
            up_or_down_iv.setImageResource(R.drawable.recommend_down);
            // The tag holds the arrow direction for each ImageView, false for down and true for
            // up, and each later tap on the same tab flips it; arrows of the other tabs keep their
            // own state.
            up_or_down_iv.setTag(false);
        } else {
            //才是red_down
            if ((boolean) up_or_down_iv.getTag()) {
                up_or_down_iv.setImageResource(R.drawable.recommend_down);
                up_or_down_iv.setTag(false);
            } else {
                //才是red_up
                up_or_down_iv.setImageResource(R.drawable.recommend_on);
                up_or_down_iv.setTag(true);
            }
        }
    }

    /**
     * 排序
     *
     * @param type 0 总战绩 1 三月战绩 2 一月战绩
     */
    private void sort(final int type, final boolean is_up) {
        // Sorts the shared list in place by recommend_bonus parsed as a double, then hands the
        // same list back to the adapter.
        Collections.sort(orderExpertList, new Comparator<OrderExpertBean>() {
            public int compare(OrderExpertBean o, OrderExpertBean t1) {
                int flag = 0;
                double o_recommend_bonus = 0.0;
                double t1_recommend_bonus = 0.0;
                //总战绩
                if (type == 0) {
                    // All three type branches read the same field. The bonuses are parsed only
                    // when both are non-empty; otherwise both stay 0.0 and compare equal, and
                    // because Collections.sort is stable those entries keep their order.
                    if (StrUtil.isNotEmpty(o.getRecommend_bonus()) && StrUtil.isNotEmpty(t1.getRecommend_bonus())) {
                        o_recommend_bonus = Double.parseDouble(o.getRecommend_bonus());
                        t1_recommend_bonus = Double.parseDouble(t1.getRecommend_bonus());
                    }
                } else if (type == 1) {
                    if (StrUtil.isNotEmpty(o.getRecommend_bonus()) && StrUtil.isNotEmpty(t1.getRecommend_bonus())) {
                        o_recommend_bonus = Double.parseDouble(o.getRecommend_bonus());
                        t1_recommend_bonus = Double.parseDouble(t1.getRecommend_bonus());
                    }
                } else if (type == 2) {
                    if (StrUtil.isNotEmpty(o.getRecommend_bonus()) && StrUtil.isNotEmpty(t1.getRecommend_bonus())) {
                        o_recommend_bonus = Double.parseDouble(o.getRecommend_bonus());
                        t1_recommend_bonus = Double.parseDouble(t1.getRecommend_bonus());
                    }
                }

                if (o_recommend_bonus == t1_recommend_bonus) {
                    flag = 0;
                } else {
                    // Example: bonuses 3.5 and 2.0 give 1 when is_up is true, so 2.0 comes first;
                    // with is_up false they give -1, so 3.5 comes first.
                    if (is_up) {
                        flag = o_recommend_bonus > t1_recommend_bonus ? 1 : -1;//升序
                    } else { //false --箭头向下 降序排列
                        flag = o_recommend_bonus > t1_recommend_bonus ? -1 : 1;//降序
                    }
                }


                return flag;
            }
        });
        mAdapter.setList(orderExpertList);
    }

}
