/*
 * Shows a paged list of recommended orders fetched by POST from the SHIDAN_RECOMMEND endpoint,
 * with a sort tab and a filter tab that share one ShidanCompareFilterView panel. setupViews lays
 * out the screen, wires the views and scroll listener in init, then loads page 1. getTask builds
 * the JSON body, and its success handler parses a FatherShidanBean, fills the adapter, passes the
 * response config to the panel and advances pageNO. The panel's compare and filter callbacks reset
 * pageNO and ask for page 1 again, and scrolling to the last row asks for the next page with
 * whichever of order or condition was chosen last; a GenDanCallBackEventBean posted on EventBus
 * reloads the list one second later.
 */
package com.braravex.zqmf.activity.shidan;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.market.adapter.MyMarketOrdersAdapter;
import com.braravex.zqmf.activity.market.bean.MyOrderlBean;
import com.braravex.zqmf.activity.shidan.bean.FatherShidanBean;
import com.braravex.zqmf.bean.NewBoxSelectBean;
import com.braravex.zqmf.bean.eventbus.GenDanCallBackEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @describe 实单推荐
 */

public class ShidanRecommendListActivity extends BasicActivity implements View.OnClickListener, ShidanCompareFilterView.CompareFilterCallback {


    private ClutterFunction cfc;

    /**
     * Starts this screen from the given activity; the attached bundle is empty, so the screen gets
     * no extras and its state comes from onInitParams and the server.
     */
    public static void show(Activity activity) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, ShidanRecommendListActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Count of parsed responses since the last reset; the next page to ask for is pageNO + 1, so
     * after the first page arrives pageNO is 1 and scrolling asks for page 2.
     */
    private int pageNO = 0;
    private CommonTopView topview;
    private AppMain app = AppMain.getApp();
    private MyOrderlBean.OrderFollow orderFollow;
    private FatherShidanBean.ShidanBean shidanBean;


    LinearLayout paixu_llayout;
    LinearLayout ll_shaixuan;
    TextView tv_paixu;
    TextView tv_shaixuan;

    private LoadingView loadingview;
    private MyMarketOrdersAdapter ordersAdapter;//订单recyclerview适配器
    private List<MyOrderlBean.OrderFollow> orderFollowList = new ArrayList<>();

    private RecyclerView recycler_view;
    private int lastVisibleIndex = 0; //最后可见的position
    private int visibleItemCount = 0;

    /**
     * Set to false only by the empty-page case under message code 9004, and set back to true by
     * every reset of pageNO.
     */
    private boolean isCanLoading = true;//当下是否可以加载更多
    View windowAnchor;

    View cover_view;  //罩
    ShidanCompareFilterView compareFilterView;//比较过滤view
    /**
     * True after a sort choice and false after a filter; scroll paging uses it to send either the
     * order or the condition, never both.
     */
    boolean is_compare_current=true;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Pairs with the unregister in onDestroy; while registered, onEvent receives
        // GenDanCallBackEventBean posts.
        EventBus.getDefault().register(this);

    }

    /**
     * Each of the three stored selections gets its own new object built from the same arguments,
     * so no two of them share state.
     */
    @Override
    protected void onInitParams(Bundle bundle) {
        //进入实单推荐重置默认条件
        app.setYp_box_sleBean(new NewBoxSelectBean(true, true, "", true, true));
        app.setJc_box_sleBean(new NewBoxSelectBean(true, true, "", true, true));
        app.setDxq_box_sleBean(new NewBoxSelectBean(true, true, "", true, true));

        cfc = new ClutterFunction(this);
    }

    @Override
    protected void setupViews(Bundle bundle) {

        // The layout must be set before init, whose findViewById calls depend on it, and init must
        // run before firstRequest because the success handler uses loadingview, ordersAdapter and
        // compareFilterView.
        setContentView(R.layout.shidan_recommended_list);
        init();
        firstRequest();


    }


    /**
     * 第一次请求数据，页数是1
     */
    void firstRequest() {
        // Sends order "5" with an empty condition and first set to 1; getTask keeps "5" because
        // the condition is empty rather than "[]". The order field and is_compare_current are not
        // changed, so later scroll pages still use the last panel choice.
        getTask("5", "", 1, 1);
    }

    /**
     * Later requests carry first = 0; compare passes a sort id with an empty condition, filter
     * passes an empty order with a condition, and the scroll listener passes one of the two
     * according to is_compare_current.
     */
    void secondRequest(String order, String condition, int page) {
        getTask(order, condition, 0, page);

    }

    /**
     * Builds the POST body and sends it: first and page go in as given, condition is parsed from a
     * JSON array string or sent as an empty array, and user_id is added only when a login id is
     * stored.
     */
    private void getTask(String order, String condition, int first, int page) {

        JSONObject jo = new JSONObject();
        try {
            jo.put("first", first);
            jo.put("page", page);
            if (!TextUtils.isEmpty(condition)) {
                JSONArray ja = new JSONArray(condition);
                jo.put("condition", ja);
            } else {
                jo.put("condition", new JSONArray());
            }

            // The order is blanked when the condition is exactly "[]" or the order is empty; for
            // example, a null order from an unsorted scroll page goes out as "", while order "3"
            // with condition "" goes out as "3".
            if (condition.equals("[]") || TextUtils.isEmpty(order)) {
                jo.put("order", "");  //无参数时传空字符串
            } else {
                jo.put("order", order);  //有参数时则传排序id
            }

            if (StrUtil.isNotEmpty(PersonSharePreference.getUserLogInId()))  //用户登录的话传id
                jo.put("user_id", PersonSharePreference.getUserLogInId());

        } catch (Exception e) {
            // Any exception, such as a condition string that is not a JSON array, skips the
            // remaining puts, yet the request below is still sent with whatever fields were added
            // so far.
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.SHIDAN_RECOMMEND);
        volleyTask.initPOST(jo, true, new DataTaskListener() {
            @Override
            public void success(String successString) {

                try {
                    // The overlay is hidden before parsing; if parsing throws, the catch calls
                    // loadingFail on it.
                    loadingview.setVisibility(View.GONE);
                    ObjectMapper mapper = new ObjectMapper();
                    FatherShidanBean fatherShidanBean = mapper.readValue(successString, FatherShidanBean.class);
                    // Each response's data replaces shidanBean and may be null; the placeholder
                    // from init lasts only until the first success.
                    shidanBean = fatherShidanBean.data;

                    // pageNO of 0 marks a fresh query, so the old rows are dropped before the new
                    // page is added. compare, filter, the retry click and the follow reload reset
                    // pageNO to 0 for this reason.
                    if (pageNO == 0) {
                        orderFollowList.clear();
                        ordersAdapter.setList(orderFollowList);
                    }

                    // On later pages, an empty or missing list leaves the adapter untouched, so
                    // the rows already shown stay on screen.
                    if (null != shidanBean
                            && null != shidanBean.list
                            && shidanBean.list.size() > 0) {
                        orderFollowList.addAll(shidanBean.list);
                        ordersAdapter.setList(orderFollowList);

                    }


                    // The panel's options come from the latest response that carries a config; a
                    // response without one leaves the panel as it was.
                    if (shidanBean != null) {
                        if (null != shidanBean.config) {
                            compareFilterView.setData(shidanBean.config);
                        }

                    }


                    // Only under message code 9004 is the waiting tip hidden and the end of data
                    // checked. The end is reached when the list is present but empty and pageNO,
                    // still at its pre-increment value, is not 1; an empty first page (pageNO 0)
                    // therefore stops paging and shows the no-more tip.
                    if ("9004".equals(fatherShidanBean.getMsg_code())) {
                        if (shidanBean.list != null && shidanBean.list.size() < 1 && pageNO != 1) {
                            Tips.showTips(ShidanRecommendListActivity.this, R.string.common_nomore_data);
                            isCanLoading = false;

                        }
                        Tips.hiddenWaitingTips(ShidanRecommendListActivity.this);
                    }

                    // Counts every response that parsed, even one with no rows; a failure above
                    // skips the increment, so the next scroll asks for the same page again.
                    pageNO++;

                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.loadingFail();
                }


            }

            @Override
            public void fail(VolleyTaskError error) {
                loadingview.loadingFail();
            }
        });

    }


    //刷新数据 跟单返回刷新
    public void onEvent(GenDanCallBackEventBean genDanEventBean) {
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 1000);
    }

    /**
     * Created on the activity's thread, so the reload runs on that thread's looper. Because
     * dispatchMessage is overridden, every message, whatever its what value, resets paging and
     * reloads page 1 with the default order.
     */
    private Handler mHandler = new Handler() {
        public void dispatchMessage(Message message) {
            super.dispatchMessage(message);
            pageNO = 0;
            isCanLoading = true;
            firstRequest();

        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onResume() {
        super.onResume();
    }







    /**
     * 实例化
     */
    private void init() {
        topview = (CommonTopView) this.findViewById(R.id.topview);
        topview.setAppTitle("实单推荐");

        paixu_llayout = (LinearLayout) findViewById(R.id.paixu_llayout);
        ll_shaixuan = (LinearLayout) findViewById(R.id.ll_shaixuan);
        windowAnchor = findViewById(R.id.line1);
        tv_paixu = (TextView) findViewById(R.id.tv_paixu);
        tv_shaixuan = (TextView) findViewById(R.id.tv_shaixuan);
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        cover_view = findViewById(R.id.cover_view);


        // Placeholder with an empty list and config, so shidanBean is not null before the first
        // response arrives.
        shidanBean = new FatherShidanBean.ShidanBean();
        shidanBean.list = new ArrayList<>();
        shidanBean.config = new FatherShidanBean.ConfigBean();

        ordersAdapter = new MyMarketOrdersAdapter(this, 4);//4 实单推荐

        loadingview.setOnClickListener(this);//重新加载
        paixu_llayout.setOnClickListener(this);//排序
        ll_shaixuan.setOnClickListener(this);//筛选


        // The panel is looked up by the cover_view id, so compareFilterView and cover_view refer
        // to the same view; the activity registers itself to receive compare, filter and
        // dismissed.
        compareFilterView = (ShidanCompareFilterView) findViewById(R.id.cover_view);
        compareFilterView.setCompareFilterCallbackListener(this);


        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));

        recycler_view.setAdapter(ordersAdapter);

        // 监听列表滑动
        recycler_view.setOnScrollListener(new RecyclerView.OnScrollListener() {


            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.i("----index-111--->" + lastVisibleIndex + "---adapter--->" + ordersAdapter.getItemCount() + "--flag->" + Boolean.valueOf(newState == RecyclerView.SCROLL_STATE_IDLE));
                // Paging starts only when scrolling stops with the last row
                // visible and more data is allowed. For example, with 20 rows the last visible
                // index must be 19.
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (ShidanRecommendListActivity.this.lastVisibleIndex + 1 == ShidanRecommendListActivity.this.ordersAdapter.getItemCount()) && isCanLoading) {
                    // For example, after pages 1 and 2 have arrived, pageNO is 2 and page 3 is
                    // requested.
                    int nextPage = ShidanRecommendListActivity.this.pageNO + 1;

                    // Until a sort is chosen, order is still null, and getTask sends it as an
                    // empty string.
                    if (is_compare_current) {
                        secondRequest(order, "", nextPage);
                    } else {
                        secondRequest("", condition, nextPage);
                    }

                    Logger.i("------pageNo---44444->" + pageNO);

                }
            }

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recomputed on every scroll event, so the idle check above sees the position
                // reached when scrolling stopped.
                lastVisibleIndex = ((LinearLayoutManager) recycler_view.getLayoutManager()).findLastVisibleItemPosition();
                Logger.i("----index---->" + lastVisibleIndex);
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the panel open only closes it and restores the tabs; returning true consumes
        // the key so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && compareFilterView!=null && compareFilterView.isShowing()) {
            compareFilterView.dismiss();
            dismissed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loadingview: {
                pageNO = 0;//重置加载的页数
                isCanLoading = true;
                firstRequest();

            }
            break;
            case R.id.paixu_llayout: {
                // The condition reduces to "panel showing with a type other than 2", so such a
                // panel is closed by this tab, while a panel showing type 2, or no panel at all,
                // leads to showView(1).
                if (compareFilterView.isShowing() && (!compareFilterView.isShowing() || compareFilterView.getType() != 2)) {
                    compareFilterView.dismiss();
                } else {
                    compareFilterView.showView(1);
                }

                // Called after the show or dismiss, so the arrow reflects the panel's new
                // visibility.
                setTabTextStatus(tv_paixu);
            }
            break;
            case R.id.ll_shaixuan: {
                // Mirror of the sort tab: a showing panel of any type but 1 is closed, otherwise
                // showView(2) is called.
                if (compareFilterView.isShowing() && (!compareFilterView.isShowing() || compareFilterView.getType() != 1)) {
                    compareFilterView.dismiss();
                } else {
                    compareFilterView.showView(2);
                }

                setTabTextStatus(tv_shaixuan);


            }
            break;
        }
    }


    /**
     * 用户更改tab文字颜色及箭头
     *
     * @param textView
     */
    private void setTabTextStatus(TextView textView) {
        ColorStateList selectedColor = getResources().getColorStateList(R.color.color_5682D9);
        ColorStateList defColor = getResources().getColorStateList(ThemeSwitchUtils.getFontColor1());
        tv_paixu.setTextColor(((textView.getId() == R.id.tv_paixu) ? selectedColor : defColor));
        tv_shaixuan.setTextColor(((textView.getId() == R.id.tv_shaixuan) ? selectedColor : defColor));
        if (textView == tv_shaixuan) {
            tv_paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iv_arrow_down, 0);
            if (compareFilterView.isShowing()) {
                tv_shaixuan.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iv_arrow_up, 0);
            } else {
                tv_shaixuan.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iv_arrow_down, 0);

            }

        } else {
            tv_shaixuan.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iv_arrow_down, 0);
            if (compareFilterView.isShowing()) {
                tv_paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iv_arrow_up, 0);
            } else {
                tv_paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iv_arrow_down, 0);
            }
        }


    }


    /**
     * Returns the tab matching the panel's type (1 for tv_paixu, anything else for tv_shaixuan) to
     * the theme font colour, undoing the highlight setTabTextStatus just gave it when both name
     * the same tab.
     */
    void resetTabTextColor() {
        TextView textView = (compareFilterView.getType() == 1) ? tv_paixu : tv_shaixuan;
        textView.setTextColor(getResources().getColor(ThemeSwitchUtils.getFontColor1()));
    }


    @Override
    protected void gobackButtonClick() {
        // The top bar's back button closes an open panel first and leaves the screen only when
        // none is showing.
        if (compareFilterView!=null && compareFilterView.isShowing()) {
            compareFilterView.dismiss();
            dismissed();
        } else {
            super.gobackButtonClick();
        }

    }

    /**
     * Last filter JSON and last sort id, kept for the scroll listener's next-page requests; order
     * stays null until a sort with a positive id is chosen.
     */
    String condition;
    String order;

    @Override
    public void compare(int sort_id, String sort_content) {
        setTabTextStatus(tv_paixu);
        resetTabTextColor();
        if (sort_id <= 0) {
            return;
        }
        is_compare_current = true;
        order = sort_id + "";
        loadingview.setVisibility(View.VISIBLE);
        pageNO = 0;
        isCanLoading = true;
        tv_paixu.setText(sort_content);
        secondRequest(sort_id + "", "", 1);
    }

    @Override
    public void filter(String condition) {
        setTabTextStatus(tv_shaixuan);
        resetTabTextColor();
        is_compare_current = false;
        this.condition = condition;
        loadingview.setVisibility(View.VISIBLE);
        pageNO = 0;
        isCanLoading = true;
        secondRequest("", condition, 1);
    }

    @Override
    public void dismissed() {
        setTabTextStatus((compareFilterView.getType() == 1) ? tv_paixu : tv_shaixuan);
        resetTabTextColor();
    }

    @Override
    public void onBackPressed() {
        Log.e("onkey", "onBackPressed");
        // Same rule as onKeyDown: an open panel is closed and the activity stays open.
        if (compareFilterView!=null && compareFilterView.isShowing()) {
            compareFilterView.dismiss();
            dismissed();
        } else {
            super.onBackPressed();
        }
    }
}
