/*
 * Shows one league's detail screen: a header of summary figures above a pull-to-refresh list of
 * past recommended matches, loaded page by page from the events-detail POST endpoint. show packs
 * league_id, termsobj and typejson into the Intent, onInitParams reads them back, and setupViews
 * builds the views and starts the first loadData. On each successful response the title and header
 * are redrawn, and the list is replaced on page 1 or appended to on later pages. The page field is
 * shared by the refresh callbacks, the retry click and the response handler, which advances it.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.bigdatanew.adapter.DataEventsAdapter;
import com.braravex.zqmf.activity.bigdatanew.bean.DataEventsBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataEventsResult;
import com.braravex.zqmf.activity.bigdatanew.bean.DataHomeWinBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataTeamsLvResult;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.NumberView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @package com.braravex.zqmf.activity.bigdatanew
 * @description 大数据新家详情
 */
public class DataEventsDetailActivity extends BasicActivity {
    private CommonTopView topview;
    private PullToRefreshListView lv_alerts_circle_hot;
    private LoadingView loadingView;
    private TextView tv_data_stat;
    private TextView tv_data_stat_number;
    private TextView tv_data_events_return;
    private TextView tv_data_events_win;
    private NumberView tv_data_events_win_num;
    private TextView tv_data_events_flat;
    private NumberView tv_data_events_flat_num;
    private TextView tv_data_events_fail;
    private NumberView tv_data_events_fail_num;
    private TextView tv_data_events_his;

    private DataEventsAdapter mAdapter;
    /**
     * Backing list owned by this activity and handed to DataEventsAdapter; the success handler
     * changes it in place and then notifies the adapter, so the field must keep pointing at the
     * same list instance.
     */
    private List<ScoreBean> datas;

    /**
     * Page number sent with the next request. It starts at 1 and is reset to 1 by pull-down. It
     * goes up only after a successful response that returned at least one row, so a failed or
     * empty load asks for the same page again.
     */
    private int page = 1;
    private String league_id;
    private String termsobj;
    private String typejson;
    private String opjson;
    private String ypjson;
    private String dgsjson;
    private String gsjson;
    private String lmjson;
    private String title;
    private DataTeamsLvResult result;

    private AppMain app = AppMain.getApp();

    /**
     * Starts the screen with the three values as Intent extras; these key strings must match the
     * ones read in onInitParams.
     */
    public static void show(Activity act, String league_id, String termsobj, String typejson) {
        Intent intent = new Intent(act, DataEventsDetailActivity.class);
        intent.putExtra("league_id", league_id);
        intent.putExtra("termsobj", termsobj);
        intent.putExtra("typejson", typejson);
        act.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // Reads back the extras written by show; a key that was never set leaves its field null.
        league_id = bundle.getString("league_id");
        termsobj = bundle.getString("termsobj");
        typejson = bundle.getString("typejson");
    }

    @Override
    protected void setupViews(Bundle bundle) {
        setContentView(R.layout.activity_data_events);
        initView();
    }

    private void initView() {
        topview = (CommonTopView) findViewById(R.id.topview);
        lv_alerts_circle_hot = (PullToRefreshListView) findViewById(R.id.lv_alerts_circle_hot);
        // The pull-to-refresh widget wraps a plain ListView, and the divider and header are set up
        // on that inner view.
        ListView real = lv_alerts_circle_hot.getRefreshableView();
        // Uses a color resource as the divider drawable, drawn 1 pixel high.
        real.setDivider(ContextCompat.getDrawable(this, R.color.common_line_color_new));
        real.setDividerHeight(1);
        lv_alerts_circle_hot.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down goes back to the first page, so the success handler clears the list
                // before adding rows.
                page = 1;
                loadData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page already points at the next page after a successful load
                loadData();
            }
        });
        // The header is added before setAdapter below; before Android 4.4, calling
        // ListView.addHeaderView after an adapter is set throws IllegalStateException.
        addHeaderView(real);
        loadingView = (LoadingView) findViewById(R.id.loadingView);
        loadingView.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                // A retry after a failure or an empty result reloads whatever page the field
                // holds, which is 1 unless earlier pages succeeded.
                loadData();

            }
        });
        datas = new ArrayList<ScoreBean>();
        mAdapter = new DataEventsAdapter(datas, this);
        lv_alerts_circle_hot.setAdapter(mAdapter);
        // The first request runs as soon as the views exist, with page still at 1.
        loadData();
    }

    private void addHeaderView(ListView real) {
        // Inflated with a null parent, so the root's layout params from the XML are not applied;
        // the views are kept in fields so setHeaderViewData can fill them on every response.
        View header_view = LayoutInflater.from(this).inflate(R.layout.layout_data_events_headerview, null);
        tv_data_stat = (TextView) header_view.findViewById(R.id.tv_data_stat);
        tv_data_stat_number = (TextView) header_view.findViewById(R.id.tv_data_stat_number);
        tv_data_events_return = (TextView) header_view.findViewById(R.id.tv_data_events_return);
        tv_data_events_win = (TextView) header_view.findViewById(R.id.tv_data_events_win);
        tv_data_events_win_num = (NumberView) header_view.findViewById(R.id.tv_data_events_win_num);
        tv_data_events_his = (TextView) header_view.findViewById(R.id.tv_data_events_his);
        tv_data_events_flat = (TextView) header_view.findViewById(R.id.tv_data_events_flat);
        tv_data_events_flat_num = (NumberView) header_view.findViewById(R.id.tv_data_events_flat_num);
        tv_data_events_fail = (TextView) header_view.findViewById(R.id.tv_data_events_fail);
        tv_data_events_fail_num = (NumberView) header_view.findViewById(R.id.tv_data_events_fail_num);
        real.addHeaderView(header_view);
    }

    /**
     * Runs on every successful load, including later pages, so the header shows the figures from
     * the newest response.
     */
    private void setHeaderViewData(DataEventsBean mData) {
        tv_data_stat.setText(mData.getRecord_count());

        // Appends a percent sign and sets only that last character to an absolute size of 40
        // pixels; for a return of 12.5 the text is "12.5%" and the span covers index 4 to 5.
        SpannableString backnumber = new SpannableString(mData.getRoi() + "%");
        backnumber.setSpan(new AbsoluteSizeSpan(40), backnumber.length() - 1, backnumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_data_events_return.setText(backnumber);
        tv_data_stat_number.setText(String.format(getString(R.string.data_tv_legue), Integer.valueOf(mData.getLegue_count())));
        tv_data_events_his.setText(mData.getHis_reco_text());

        // Each of the three counts shows its label and number only when it is greater than zero; a
        // zero or negative count hides both views. A null bean leaves these views as they were.
        DataHomeWinBean home_win_num = mData.getHome_win_num();
        if (home_win_num != null) {
            if (home_win_num.getWiner() > 0) {
                tv_data_events_win.setVisibility(View.VISIBLE);
                tv_data_events_win_num.setNumberView(home_win_num.getWiner(), false);
            } else {
                tv_data_events_win.setVisibility(View.GONE);
                tv_data_events_win_num.setVisibility(View.GONE);
            }
            if (home_win_num.getDraw() > 0) {
                tv_data_events_flat.setVisibility(View.VISIBLE);
                tv_data_events_flat_num.setNumberView(home_win_num.getDraw(), false);
            } else {
                tv_data_events_flat.setVisibility(View.GONE);
                tv_data_events_flat_num.setVisibility(View.GONE);
            }
            if (home_win_num.getLose() > 0) {
                tv_data_events_fail.setVisibility(View.VISIBLE);
                tv_data_events_fail_num.setNumberView(home_win_num.getLose(), false);
            } else {
                tv_data_events_fail.setVisibility(View.GONE);
                tv_data_events_fail_num.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the request for the current page and posts it; the response arrives asynchronously,
     * so the callbacks read page again instead of using a copy taken here.
     */
    private void loadData() {
        JSONArray search_term_type = new JSONArray();
        try {
            if (!TextUtils.isEmpty(app.getSearch_term_type().get(0).toString())) {
                search_term_type.put(app.getSearch_term_type().get(0).toString());
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(app.getSearch_term_type().get(1).toString())) {
                search_term_type.put(app.getSearch_term_type().get(1).toString());
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(app.getSearch_term_type().get(2).toString())) {
                search_term_type.put(app.getSearch_term_type().get(2).toString());
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(app.getSearch_term_type().get(3).toString())) {
                search_term_type.put(app.getSearch_term_type().get(3).toString());
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(app.getSearch_term_type().get(4).toString())) {
                search_term_type.put(app.getSearch_term_type().get(4).toString());
            }
        } catch (Exception e) {
        }
        JSONObject search_terms = new JSONObject();
        try {
            if (!TextUtils.isEmpty(opjson)) {
                search_terms.put("op", new JSONObject(opjson));
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(ypjson)) {
                search_terms.put("yp", new JSONObject(ypjson));
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(dgsjson)) {
                search_terms.put("dgs", new JSONObject(dgsjson));
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(gsjson)) {
                search_terms.put("gs", new JSONObject(gsjson));
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(gsjson)) {
                search_terms.put("lm", new JSONObject(lmjson));
            }
        } catch (Exception e) {
        }


        // The keys are put in order inside one try block. If termsobj or typejson does not parse,
        // the JSONException stops at that key, and the request is still sent with the keys put
        // before it.
        JSONObject req = new JSONObject();
        try {
            req.put("league_id", league_id);
            req.put("page", page);
            req.put("user_id", PersonSharePreference.getUserLogInId());
            req.put("search_terms", new JSONObject(termsobj));
            req.put("search_term_type", new JSONArray(typejson));

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Posts to the DATA_EVENTS_DETAIL endpoint; the listener below runs when a response or an
        // error arrives.
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.DATA_EVENTS_DETAIL);
        task.initPOST(req, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    // A response that cannot be mapped to DataEventsResult throws IOException,
                    // which is printed and leaves the list unchanged.
                    DataEventsResult mResult = mapper.readValue(result, DataEventsResult.class);
                    if (mResult!=null){
                        DataEventsBean mData = mResult.getResult();
                        if (mData != null) {
                            // The screen title comes from the league name in the response, not
                            // from the Intent.
                            topview.setAppTitle(mData.getLeague_name());
                            setHeaderViewData(mData);

                            List<ScoreBean> lis = mData.getHistory_recommend();

                            // When rows come back, page 1 replaces the list and later pages append
                            // to it, then page advances so the next pull-up asks for the following
                            // page. For example, after pages 1 and 2 succeed, page is 3.
                            if (lis != null && lis.size() > 0) {
                                if (page == 1) {
                                    datas.clear();
                                    datas.addAll(lis);
                                } else {
                                    datas.addAll(lis);
                                }
                                page++;
                                mAdapter.notifyDataSetChanged();
                                loadingView.setVisibility(View.GONE);
                            } else {
                                // No rows on page 1 brings up the full-screen empty state. No rows
                                // on a later page only shows a no-more-data tip and keeps page
                                // unchanged.
                                if (page == 1) {
                                    loadingView.setVisibility(View.VISIBLE);
                                    loadingView.showNoData();
                                } else {
                                    loadingView.setVisibility(View.GONE);
                                    Tips.showTips(DataEventsDetailActivity.this, getString(R.string.common_nomore_data));
                                }
                            }

                        } else {
                            // A response without a result bean is handled like an empty first
                            // page, whatever the current page is.
                            loadingView.setVisibility(View.VISIBLE);
                            loadingView.showNoData();
                        }

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on both the parsed path and the IOException path, so the
                    // pull-to-refresh spinner always stops.
                    lv_alerts_circle_hot.onRefreshComplete();
                }

            }

            @Override
            public void fail(VolleyTaskError error) {
                // Failures leave page unchanged. On the first page the loading view switches to
                // its failure state, and a click on it calls loadData again. On later pages the
                // list stays and the error message is shown as a tip.
                if (page == 1) {
                    lv_alerts_circle_hot.onRefreshComplete();
                    loadingView.loadingFail();
                } else {
                    lv_alerts_circle_hot.onRefreshComplete();
                    Tips.showTips(DataEventsDetailActivity.this, error.getMessage());
                }
            }
        });
    }


}
