/*
 * Shows a list of overseas sign entries fetched by POST and lets the user re-sort it locally by
 * one of four columns. getData sends the user id, plus a person_arr filter taken from the current
 * EventMarkOsScreenBean. On success it replaces dataBeans, sorts it by update time and hands it to
 * signAdapter. Column taps go through setTabTextStatus, which highlights one column and flips that
 * column's arrow tag, and then through sortVipBuyListings, which reads the flipped tag as the
 * direction. EventBus events either update one entry's follow flag or store a new filter and
 * refetch, and a segmented control switches between this list and a second pull-to-refresh list.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.market.adapter.RDMarketsLVSign1Adapter;
import com.braravex.zqmf.activity.market.bean.MyMarketSignBean;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.score.adapter.RDFreeboxAdapter;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.bean.EventItemBean;
import com.braravex.zqmf.bean.eventbus.EventMarkOsScreenBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.SegmentedGroup;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnClickListener so one onClick serves the four column headers and the top bar's right
 * text.
 */
public class RDMarketsOverseaActivity extends BasicActivity implements View.OnClickListener {
    private CommonTopView topview;
    /**
     * Time in milliseconds of the last list tap. It is reset on every tap, whether or not the tap
     * opened a page, and Tools.LongSpace compares it to decide whether the next tap is acted on.
     */
    private long last_time = 0;
    private MyMarketSignBean datavipBean = null;
    private String titlename;
    private RDMarketsLVSign1Adapter signAdapter;
    /**
     * Replaced by the parsed response on each successful fetch and sorted in place after that. The
     * list adapter receives it after each sort, so the item click and onEvent use a list position
     * directly as an index here.
     */
    ArrayList<MyMarketSignBean> dataBeans = new ArrayList<MyMarketSignBean>();
    private ListView listview;
    private LinearLayout ll_guan;

    /**
     * Starts the screen with the title under the key "titlename", the same key onInitParams reads
     * back, so the two must stay in step.
     */
    public static void show(Activity activity, String titlename) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, RDMarketsOverseaActivity.class);
        bundle.putString("titlename", titlename);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the onEvent methods below receive posted events. It is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {
        titlename = savedInstanceState.getString("titlename");
    }

    private LoadingView loadingView;
    private PullToRefreshListView lv_pull_listview;
    private RDFreeboxAdapter type1adapter;
    private ArrayList<RDmarketsIndexBean.ListBean> type1listBeans;

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.recommended_overseas_layout);
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle(titlename);
        topview.getRightTextView().setVisibility(View.VISIBLE);
        // The right text carries only the filter icon. onClick handles its click by the id
        // tv_topRightText.
        topview.setRightTextImg("", R.drawable.saixuan);
        topview.getRightTextView().setOnClickListener(this);

        loadingView = (LoadingView) findViewById(R.id.loadingview);
        loadingView.setNoDataText(R.string.no_data);
        // Tapping the loading view retries the whole request with the current filter.
        loadingView.setOnClick(new LoadingView.LoadingClickListener() {

            @Override
            public void onClick(View v) {
                getData();
            }
        });
        segmented2 = (SegmentedGroup) findViewById(R.id.segmented2);
        ll_xiaoliang = (LinearLayout) findViewById(R.id.ll_xiaoliang);
        ll_xiaoliang.setOnClickListener(this);
        tv_xiaoliang = (TextView) findViewById(R.id.tv_xiaoliang);
        im_xiaoliang = (ImageView) findViewById(R.id.im_xiaoliang);
        ll_time = (LinearLayout) findViewById(R.id.ll_time);
        ll_time.setOnClickListener(this);
        tv_time = (TextView) findViewById(R.id.tv_time);
        im_time = (ImageView) findViewById(R.id.im_time);
        ll_jiage = (LinearLayout) findViewById(R.id.ll_jiage);
        ll_jiage.setOnClickListener(this);
        tv_jiage = (TextView) findViewById(R.id.tv_jiage);
        im_jiage = (ImageView) findViewById(R.id.im_jiage);
        ll_huibao = (LinearLayout) findViewById(R.id.ll_huibao);
        ll_huibao.setOnClickListener(this);
        tv_huibao = (TextView) findViewById(R.id.tv_huibao);
        im_huibao = (ImageView) findViewById(R.id.im_huibao);
        signAdapter = new RDMarketsLVSign1Adapter(this);
        listview = (ListView) findViewById(R.id.listview);
        listview.setAdapter(signAdapter);

        ll_guan = (LinearLayout) findViewById(R.id.ll_guan);
        lv_pull_listview = (PullToRefreshListView) findViewById(R.id.lv_pull_listview);
        type1adapter = new RDFreeboxAdapter(this);

        // Each arrow's tag holds its direction flag as a Boolean, and onClick and getData unbox it
        // with a (boolean) cast, so every tag must be set before any click or response. Because
        // setTabTextStatus flips the tag first, true here means the next tap on that column sorts
        // largest first.
        im_xiaoliang.setTag(new Boolean(true));
        im_time.setTag(new Boolean(true));
        im_jiage.setTag(new Boolean(true));
        im_huibao.setTag(new Boolean(true));
        // Preselects the update-time column: its tag flips from true to false with the down arrow,
        // so the first successful load sorts by update time, largest first.
        setTabTextStatus(tv_huibao, im_huibao);

        getData();

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                datavipBean = dataBeans.get(position);
                // A tap opens the personal page only when Tools.LongSpace accepts the gap since
                // the previous tap. last_time is updated on both paths, so a rejected tap also
                // restarts the interval.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    if (datavipBean != null) {
                        // Passes the entry's contact user id and its list position; the other
                        // arguments are fixed.
                        PersonalHomePageActivity3.show(RDMarketsOverseaActivity.this, datavipBean.getContact_user_id(), ("0"), position, false, 1);
                    }
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });
        // Switching tabs only swaps visibility; nothing is fetched or sorted here.
        segmented2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_button1:
                        checkViewVisibility(true);
                        break;
                    case R.id.radio_button2:
                        checkViewVisibility(false);
                        break;
                }
            }
        });
        type1listBeans = new ArrayList<>();
        lv_pull_listview.setAdapter(type1adapter);

        lv_pull_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });

    }

    /**
     * With show true, the sign list and ll_guan are visible and the pull list is hidden; with
     * false it is the reverse, so the two lists are never visible together.
     */
    private void checkViewVisibility(boolean show) {
        if (show) {
            ll_guan.setVisibility(View.VISIBLE);
            listview.setVisibility(View.VISIBLE);
            lv_pull_listview.setVisibility(View.GONE);
        } else {
            lv_pull_listview.setVisibility(View.VISIBLE);
            ll_guan.setVisibility(View.GONE);
            listview.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the request body, posts it and routes the outcome to loadingView. dataBeans stays
     * unchanged when the request fails.
     */
    public void getData() {
        JSONObject json = new JSONObject();
        // Any exception while building the body is only printed, and the request is still sent
        // with whatever was put before it, which is at least user_id.
        try {
            json.put("user_id", PersonSharePreference.getUserLogInId());

            //国家筛选集合
            String str_sel = eventMarkOsScreenBean.getStr_sel();
            if (!TextUtils.isEmpty(str_sel)) {
                // str_sel must be a JSON array string. An empty or null value sends no person_arr
                // at all, and malformed text throws and is caught below.
                JSONArray json_array = new JSONArray(str_sel);
                json.put("person_arr", json_array);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.OVERSEA_PERSONLIST);
        task.initPOST(json, false, new DataTaskListener() {

            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // Replaces the list object rather than filling it, so the old entries are
                    // dropped.
                    dataBeans = mapper.readValue(data, new TypeReference<ArrayList<MyMarketSignBean>>() {
                    });

                    // Sorts by update time in the direction held by the arrow's tag. After the
                    // initial preselect or a filter event that tag is false, which gives the
                    // largest update time first.
                    sortVipBuyListings(3, (boolean) im_huibao.getTag());

                    // An empty array shows the no-data view and a non-empty list hides the loading
                    // view. A body that parses to null makes the sort above throw, which lands in
                    // the catch and shows the failure view.
                    if (dataBeans != null && dataBeans.size() == 0) {
                        loadingView.showNoData();
                    } else {
                        loadingView.hiddenLoadingView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingView.loadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                loadingView.loadingFail();
            }
        });
    }

    private String href;
    private ImageView im_xiaoliang;
    private TextView tv_xiaoliang;
    private LinearLayout ll_xiaoliang;
    private SegmentedGroup segmented2;
    private ImageView im_time;
    private TextView tv_time;
    private LinearLayout ll_time;
    private ImageView im_jiage;
    private TextView tv_jiage;
    private LinearLayout ll_jiage;
    private ImageView im_huibao;
    private TextView tv_huibao;
    private LinearLayout ll_huibao;
    private EventMarkOsScreenBean eventMarkOsScreenBean;

    /**
     * Each header tap first flips that column's tag in setTabTextStatus and then sorts with the
     * flipped value. Example: the first tap on ll_xiaoliang turns the tag from true to false,
     * shows the down arrow and sorts by fans largest first; a second tap sorts smallest first.
     */
    @Override
    public void onClick(View v) {
        if (v == ll_xiaoliang) {
            setTabTextStatus(tv_xiaoliang, im_xiaoliang);
            sortVipBuyListings(0, (boolean) im_xiaoliang.getTag());
        }
        if (v == ll_time) {
            setTabTextStatus(tv_time, im_time);
            sortVipBuyListings(1, (boolean) im_time.getTag());
        }
        if (v == ll_jiage) {
            setTabTextStatus(tv_jiage, im_jiage);
            sortVipBuyListings(2, (boolean) im_jiage.getTag());
        }
        if (v == ll_huibao) {
            setTabTextStatus(tv_huibao, im_huibao);
            sortVipBuyListings(3, (boolean) im_huibao.getTag());
        }

        // Opens the filter screen with the current filter bean, which stays null until the first
        // EventMarkOsScreenBean arrives.
        if (v.getId() == R.id.tv_topRightText) {
            MarketOScreenActivity.show(this, eventMarkOsScreenBean);
        }
    }

    /**
     * Used for a normal header tap, so the arrow direction toggles.
     */
    private void setTabTextStatus(TextView textview, ImageView imageView) {
        setTabTextStatus(textview, imageView, false);
    }

    /**
     * Recolors all four labels so only the one passed in is red, and shows only its arrow. With
     * is_refesh the arrow is forced to down and the tag to false whatever their state; otherwise
     * the tag flips, with down pairing with false and up with true. Only textview's id picks the
     * highlighted column, so imageView must be its matching arrow.
     */
    private void setTabTextStatus(TextView textview, ImageView imageView, boolean is_refesh) {
        ColorStateList textColor = getResources().getColorStateList(R.color.red);
        ColorStateList textColor1 = getResources().getColorStateList(ThemeSwitchUtils.getFontColor1());
        tv_xiaoliang.setTextColor(textview.getId() == R.id.tv_xiaoliang ? textColor : textColor1);
        tv_time.setTextColor(textview.getId() == R.id.tv_time ? textColor : textColor1);
        tv_jiage.setTextColor(textview.getId() == R.id.tv_jiage ? textColor : textColor1);
        tv_huibao.setTextColor(textview.getId() == R.id.tv_huibao ? textColor : textColor1);
        im_xiaoliang.setVisibility(textview.getId() == R.id.tv_xiaoliang ? View.VISIBLE : View.GONE);
        im_time.setVisibility(textview.getId() == R.id.tv_time ? View.VISIBLE : View.GONE);
        im_jiage.setVisibility(textview.getId() == R.id.tv_jiage ? View.VISIBLE : View.GONE);
        im_huibao.setVisibility(textview.getId() == R.id.tv_huibao ? View.VISIBLE : View.GONE);

        if (is_refesh) {
            imageView.setImageResource(R.drawable.recommend_down);
            imageView.setTag(new Boolean(false));
            return;
        }
        if ((boolean) imageView.getTag()) {
            imageView.setImageResource(R.drawable.recommend_down);
            imageView.setTag(new Boolean(false));
        } else {
            imageView.setImageResource(R.drawable.recommend_on);
            imageView.setTag(new Boolean(true));
        }
    }

    private void sortVipBuyListings(final int type, final boolean is_up) {
        Collections.sort(dataBeans, new Comparator<MyMarketSignBean>() {
            public int compare(MyMarketSignBean arg0, MyMarketSignBean arg1) {
                double s1 = 0, s2 = 0;
                if (type == 0) {//按粉丝
                    // An empty value counts as 0 on its own side only, so entries with no value
                    // sort as if their value were 0.
                    if (TextUtils.isEmpty(arg0.getFans_count()) || TextUtils.isEmpty(arg1.getFans_count())) {
                        s1 = TextUtils.isEmpty(arg0.getFans_count()) ? 0 : StrUtil.toDouble(arg0.getFans_count());
                        s2 = TextUtils.isEmpty(arg1.getFans_count()) ? 0 : StrUtil.toDouble(arg1.getFans_count());
                    } else {
                        s1 = StrUtil.toDouble(arg0.getFans_count());
                        s2 = StrUtil.toDouble(arg1.getFans_count());
                    }
                } else if (type == 1) {//按意愿时间
                    if (TextUtils.isEmpty(arg0.getSignificance_rate()) || TextUtils.isEmpty(arg1.getSignificance_rate())) {
                        s1 = TextUtils.isEmpty(arg0.getSignificance_rate()) ? 0 : StrUtil.toDouble(arg0.getSignificance_rate());
                        s2 = TextUtils.isEmpty(arg1.getSignificance_rate()) ? 0 : StrUtil.toDouble(arg1.getSignificance_rate());
                    } else {
                        s1 = StrUtil.toDouble(arg0.getSignificance_rate());
                        s2 = StrUtil.toDouble(arg1.getSignificance_rate());
                    }
                } else if (type == 2) {//按价格
                    if (TextUtils.isEmpty(arg0.getSignificance_rate()) || TextUtils.isEmpty(arg1.getSignificance_rate())) {
                        s1 = TextUtils.isEmpty(arg0.getSignificance_rate()) ? 0 : StrUtil.toDouble(arg0.getSignificance_rate());
                        s2 = TextUtils.isEmpty(arg1.getSignificance_rate()) ? 0 : StrUtil.toDouble(arg1.getSignificance_rate());
                    } else {
                        s1 = StrUtil.toDouble(arg0.getSignificance_rate());
                        s2 = StrUtil.toDouble(arg1.getSignificance_rate());
                    }
                } else if (type == 3) {//按最后发单的时间
                    if (TextUtils.isEmpty(arg0.getUpdate_unix_time()) || TextUtils.isEmpty(arg1.getUpdate_unix_time())) {
                        s1 = TextUtils.isEmpty(arg0.getUpdate_unix_time()) ? 0 : StrUtil.toDouble(arg0.getUpdate_unix_time());
                        s2 = TextUtils.isEmpty(arg1.getUpdate_unix_time()) ? 0 : StrUtil.toDouble(arg1.getUpdate_unix_time());
                    } else {
                        s1 = StrUtil.toDouble(arg0.getUpdate_unix_time());
                        s2 = StrUtil.toDouble(arg1.getUpdate_unix_time());
                    }
                }
                // is_up true gives ascending order and false gives descending. Example with is_up
                // false and fans counts "10", "" and "3": the order becomes 10, 3, then the empty
                // entry. Equal keys return 0, and because Collections.sort is stable, ties keep
                // their previous order.
                int compareResult;
                if (s1 == s2) {
                    compareResult = 0;
                } else {
                    if (s1 > s2) {
                        if (is_up)
                            compareResult = 1;
                        else
                            compareResult = -1;
                    } else {
                        if (is_up)
                            compareResult = -1;
                        else
                            compareResult = 1;
                    }
                }
                return compareResult;
            }
        });
        signAdapter.setList(dataBeans);
    }

    private AdvertView adv_view;

    private void initAdvertising() {
        adv_view = (AdvertView) findViewById(R.id.adv_view);
        adv_view.setImageUrl(this, 6, 0);
    }

    /**
     * EvnetBus 要执行的方法
     *
     * @param eventItemBean
     */
    public void onEvent(EventItemBean eventItemBean) {
        Logger.i("info", "=====onEvent===lallalalalllalla=");
        // Sets the follow flag to "1" or "0" on the entry at the event's item index, which must be
        // a valid position in the current dataBeans, then refreshes the adapter.
        dataBeans.get(eventItemBean.getItem_index()).setIs_followed(eventItemBean.isIs_focuse() ? "1" : "0");
        signAdapter.setList(dataBeans);
    }

    /**
     * EvnetBus 要执行的方法
     *
     * @param bean
     */
    public void onEvent(EventMarkOsScreenBean bean) {
        bean.getStr_sel();
        // Resets to the update-time column with a down arrow and a false tag, and stores the
        // filter before getData reads it. The reload therefore uses the new filter and sorts the
        // largest update time first.
        setTabTextStatus(tv_huibao, im_huibao, true);
        eventMarkOsScreenBean = bean;
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate, so the destroyed activity
        // receives no more events.
        EventBus.getDefault().unregister(this);
    }

}
