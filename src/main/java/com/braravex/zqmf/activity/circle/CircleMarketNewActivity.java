/*
 * Shows a paged, pull-to-refresh list of intelligence items fetched by POST, with a top-bar toggle
 * between two filter values and a floating date bar that follows the list while scrolling.
 * getinteData is the single loader: the filter toggle, the loading-view retry, refresh, load-more
 * and handler message 1 all set pageNo and isCanLoading first and then call it. Its callback
 * appends the returned items into marketbeanlist and hands that list to the adapter. pageNo,
 * isCanLoading and type_all are state shared between these callers and the callback, so each
 * caller must set them before calling getinteData. The adapter gets the handler and reports back
 * through messages 1 and 2.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleMarketNewAdapter;
import com.braravex.zqmf.activity.circle.adapter.RecyclerItemClickListener;
import com.braravex.zqmf.bean.CircleMarketGroupBean;
import com.braravex.zqmf.bean.CircleMarketIntellBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description: 智能情报 Activity
 */
public class CircleMarketNewActivity extends BasicActivity {

    private LinearLayout ll_circle_market;
    private TextView tvDay;

    /**
     * Page requested next; starts at 1, rises on load-more and goes back by one when a later page
     * fails.
     */
    private int pageNo = 1;

    private ArrayList<CircleMarketGroupBean> marketList = new ArrayList<>();

    /**
     * Holds every item received since the last reset; a page-1 response clears it in the callback,
     * and later pages append to it.
     */
    private ArrayList<CircleMarketIntellBean.IntellObj> marketbeanlist = new ArrayList<>();

    private CircleMarketNewAdapter adapter ;

    /**
     * Cleared once an empty page comes back; while false, load-more only ends the spinner and
     * sends no request.
     */
    private boolean isCanLoading = true;

    private int type = 1;
    private TextView tv_market_head_date ;

    /**
     * Starts this screen with an empty extras bundle.
     */
    public static void show(Activity activity) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, CircleMarketNewActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        type = bundle.getInt("current_index");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.circle_market_new_layout);
        initview();
    }

    private CommonTopView topview;

    private XRecyclerView recyclerview;
    private LoadingView loadingview;
    /**
     * Tracks which top-bar icon is shown; flipped together with type_all on each tap.
     */
    private boolean is_all  = false ;
    /**
     * Filter sent as "type" in each request: 0 while is_all is false, 2 after toggling on.
     */
    private int type_all = 0 ;

    /**
     * Becomes 1 after the first downward scroll; until then the floating date bar stays hidden.
     */
    private int first = 0 ;
    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("实时情报");
        topview.setRightTextImg("", R.drawable.intell_market_icon_0);
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the filter and icon, then restarts from page 1 with both lists
                // emptied, so only results for the new filter are shown.
                if (is_all){
                    topview.setRightTextImg("", R.drawable.intell_market_icon_0);
                    type_all = 0 ;
                    is_all  = false ;
                }else {
                    topview.setRightTextImg("", R.drawable.intell_market_icon_1);
                    type_all = 2 ;
                    is_all = true ;
                }
                pageNo = 1;
                marketList.clear();
                marketbeanlist.clear();
                isCanLoading = true;
                getinteData();
            }
        });
        recyclerview = (XRecyclerView) findViewById(R.id.recyclerview);
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        ll_circle_market = (LinearLayout) findViewById(R.id.ll_circle_market);
        tvDay = (TextView) findViewById(R.id.tv_day);
        tv_market_head_date = (TextView) findViewById(R.id.tv_market_head_date);
        // The handler field is initialised when the object is built, before setupViews runs, so
        // the adapter receives a non-null handler.
        adapter = new CircleMarketNewAdapter(this,handler) ;
        recyclerview.setAdapter(adapter);
        // The retry on the loading view does the same full reset as the filter toggle; it is
        // reached after the no-data view is shown.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View view) {
                pageNo = 1;
                marketList.clear();
                marketbeanlist.clear();
                isCanLoading = true;
                getinteData();
            }
        });
        // The first request goes out before the layout manager and header are attached; its
        // results arrive later on the callback.
        getinteData();
        initListener();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        // Inflated against the content view only to resolve layout params; attachToRoot is false,
        // so XRecyclerView adds it as its own header.
        final View header = LayoutInflater.from(this).inflate(R.layout.recyler_item, (ViewGroup) findViewById(android.R.id.content), false);
        recyclerview.addHeaderView(header);

        recyclerview.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        }));

        recyclerview.setLoadingMoreProgressStyle(2);
        recyclerview.setArrowImageView(R.drawable.indicator_arrow);

        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManagerTemp = (LinearLayoutManager) layoutManager;
                    Logger.i("--onScrollStateChanged--->" + layoutManagerTemp.findLastVisibleItemPosition() + "   " + layoutManagerTemp.findFirstVisibleItemPosition());
                }
            }

            // Runs on each scroll step to decide whether the floating date bar shows and which day
            // it displays.
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int lastCompletelyVisibleItemPosition = linearManager.findLastVisibleItemPosition();
                    int firstCompletelyVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
                    // The bar shows only once the first visible position passes 1, after a
                    // downward scroll has happened, and while the list is still moving; positions
                    // 0 and 1 hide it.
                    if (firstCompletelyVisibleItemPosition>1){
                        if ((dy<0&&firstCompletelyVisibleItemPosition<1)||first==0||dy==0){
                            ll_circle_market.setVisibility(View.GONE);
                        }else {
                            ll_circle_market.setVisibility(View.VISIBLE);
                        }
                    }else {
                        ll_circle_market.setVisibility(View.GONE);
                    }
                    // Set after the visibility check, so the very first downward step still leaves
                    // the bar hidden and the next step shows it.
                    if (dy>0){
                        first = 1;
                    }
                    Logger.i("xxxx-------onScrolled--->" + lastCompletelyVisibleItemPosition + "   " + firstCompletelyVisibleItemPosition + "---x-->" + dx + "---y--->" + dy);
                    // Picks the row lying 5 pixels below the list top at the bar's horizontal
                    // centre, which is the row the bar covers.
                    View view = recyclerView.findChildViewUnder(ll_circle_market.getMeasuredWidth() / 2, 5);
                    if (view != null ) {
                        TextView tvDay = (TextView) view.findViewById(R.id.tv_day);
                        if (tvDay != null&&tvDay.getText()!=null) {
                            // The row's tv_day holds a yyyy-MM-dd string; the full text goes to
                            // the bar's tvDay and only the day of month to tv_market_head_date.
                            // The field needs the qualified name because the local tvDay shadows
                            // it; if the conversion throws, both views keep their old text.
                            try {
                                String day = Tools.getStringToStr(tvDay.getText().toString(), "yyyy-MM-dd", "dd");
                                CircleMarketNewActivity.this.tvDay.setText(tvDay.getText());
                                tv_market_head_date.setText(day);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }else {
                        Log.i("bbbb----->","");
                    }
                }
            }
        });
    }

    private void initListener() {
        // Refresh keeps the current rows on screen until page 1 returns, because the callback
        // clears the lists only then.
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                isCanLoading = true;
                getinteData();
            }

            @Override
            public void onLoadMore() {
                // Example: with pageNo at 2 and loading still allowed, a load-more asks for page
                // 3; after an empty page it only stops the footer spinner.
                if (isCanLoading) {
                    pageNo++;
                    getinteData();
                } else {
                    recyclerview.refreshComplete();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //获取智能情报
    public void getinteData() {
        // Each request posts page and type_all as JSON; the waiting tip is hidden in both success
        // and fail, also when parsing throws.
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", pageNo);
            jsonObject.put("type", type_all);
        } catch (Exception e) {
        }
        String url = AppIntefaceUrlConfig.CIRCLE_MARKET_INTELL;
        VolleyTask task = new VolleyTask(this, url);
        task.initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    CircleMarketIntellBean circlemarketbean = mapper.readValue(data, CircleMarketIntellBean.class);
                    if (circlemarketbean == null) {
                        return;
                    }
                    // Replacing the list on page 1 covers refresh, where the lists were not
                    // cleared before the request.
                    if (pageNo == 1) {
                        marketList.clear();
                        marketbeanlist.clear();
                    }
                    List<CircleMarketIntellBean.IntellObj> temList = circlemarketbean.getIntelligence();
                    // A null item list skips all three branches; the adapter is still given the
                    // unchanged list.
                    if (temList != null && temList.size() > 0) {
                        marketbeanlist.addAll(temList);
                        recyclerview.setVisibility(View.VISIBLE);
                        loadingview.setVisibility(View.GONE);
                    }
                    // Empty first page: switch to the no-data view and stop further load-more.
                    if (temList != null && temList.size() < 1 && pageNo == 1) {
                        recyclerview.setVisibility(View.GONE);
                        loadingview.setVisibility(View.VISIBLE);
                        loadingview.showNoData();
                        isCanLoading = false;
                    }
                    // Empty later page: keep the rows, tell the user there is no more data and
                    // stop load-more.
                    if (temList != null && temList.size() < 1 && pageNo != 1) {
                        Tips.showTips(CircleMarketNewActivity.this, R.string.common_nomore_data);
                        recyclerview.refreshComplete();
                        isCanLoading = false;
                    }
                    Logger.i("-----marektbeanlist---->" + marketbeanlist.size());

                    // The same list instance is passed each time, holding every page loaded so
                    // far.
                    adapter.setList(marketbeanlist);
                    Tips.hiddenWaitingTips(CircleMarketNewActivity.this);
                    recyclerview.refreshComplete();
                } catch (Exception e) {
                    Tips.showTips(CircleMarketNewActivity.this, "数据解析错误");
                    Tips.hiddenWaitingTips(CircleMarketNewActivity.this);
                    recyclerview.refreshComplete();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips(CircleMarketNewActivity.this,
                        error.getMessage());
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; e.g. page 3 fails, pageNo returns to 2, and the next attempt
                // requests 3.
                if (pageNo > 1) {
                    pageNo--;
                }
                Tips.hiddenWaitingTips(CircleMarketNewActivity.this);
                recyclerview.refreshComplete();
            }

        });
    }

    private ArrayList<CircleMarketGroupBean> setListData(ArrayList<CircleMarketIntellBean.IntellObj> dataList) {
        ArrayList<CircleMarketGroupBean> groupList = new ArrayList<>();
        Map<String, String> maps = new LinkedHashMap<>();
        for (CircleMarketIntellBean.IntellObj obj : dataList) {
            String time = obj.getInfo().getCreate_time();
            String day = Tools.getStringToStr(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            maps.put(day, time);
        }
        for (String key : maps.keySet()) {
            CircleMarketGroupBean group = new CircleMarketGroupBean();
            group.setStr_date(key);
            ArrayList<CircleMarketIntellBean.IntellObj> childList = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                CircleMarketIntellBean.IntellObj child = dataList.get(i);
                String time1 = child.getInfo().getCreate_time();
                String childDay = Tools.getStringToStr(time1, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                if (key.equals(childDay)) {
                    childList.add(child);
                }
            }
            group.setData(childList);
            groupList.add(group);
        }
        return groupList;
    }

    private String firstTime = "" ;
    /**
     * Receives the adapter's messages on the thread that built the activity: what 1 reloads from
     * page 1 with a full reset, what 2 stores the bundle's "time" string in firstTime, and other
     * codes are ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    pageNo=1;
                    marketList.clear();
                    marketbeanlist.clear();
                    isCanLoading=true;
                    getinteData();
                    break;
                case 2:
                    try {
                        Bundle data = msg.getData();
                        firstTime = data.getString("time") ;

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

}
