/*
 * Shows European odds for a match in two lists: company names on the left and, on the right,
 * details for the selected company. Data arrives either in the launch bundle written by show or,
 * when that list is empty or absent, from a POST request. Both paths build companyList from
 * dataList and then build the views. index is the selected position in both lists, and it is
 * shared by the list click handler and the interpretation dialog, which needs a logged-in user and
 * opens at once when is_w_odds is set.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.score.bean.CompanyBean;
import com.braravex.zqmf.activity.score.bean.EuropeBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.MyBBStationView;
import com.braravex.zqmf.views.MyOdddailog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONObject;

public class EuropeDetailActivity extends BasicActivity {

    private CommonTopView topView;
    private ListView leftListview, rightListview;
    private EuropeDetailAdapter rightAdapter;
    private CompanyAdapter leftAdapter;

    private MyOdddailog odddialogs;
    private ArrayList<EuropeBean> dataList = new ArrayList<>();
    private ArrayList<EuropeBean> list = new ArrayList<>();
    private int index = 0, type;
    private long matchTime;
    private TextView cnameText;
    private ArrayList<CompanyBean> companyList = new ArrayList<>();
    private String matchId;
    private MyBBStationView tv_common_odds_start;
    private boolean is_w_odds; // 赔率打开解说
    private String status;

    /**
     * Launches without opening the dialog and with a null status.
     */
    public static void show(Activity activity, ArrayList<EuropeBean> list, int index, long matchtime, int type,
                            String matchId) {

        show(activity, list, index, matchtime, type, matchId, false, null);

    }

    /**
     * Packs every argument into the extras that onInitParams reads back. The list travels as a
     * Serializable ArrayList, so its EuropeBean elements must be serializable too.
     */
    public static void show(Activity activity, ArrayList<EuropeBean> list, int index, long matchtime, int type,
                            String matchId, boolean is_w_odds, String status) {
        Intent intent = new Intent(activity, EuropeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putLong("matchtime", matchtime);
        bundle.putSerializable("data", list);
        bundle.putInt("type", type);
        bundle.putString("matchId", matchId);
        bundle.putBoolean("is_w_odds", is_w_odds);
        bundle.putString("status", status);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onInitParams(Bundle params) {

        // dataList is null when no "data" extra was passed, and setupViews treats that like an
        // empty list.
        dataList = (ArrayList<EuropeBean>) params.getSerializable("data");
        index = params.getInt("index");
        type = params.getInt("type");
        matchTime = params.getLong("matchtime");
        matchId = params.getString("matchId");
        is_w_odds = params.getBoolean("is_w_odds");
        status = params.getString("status");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.europe_detail_layout);
        // Views are only set up once data is available, either here or in the fetch callback.
        // initCompanyList must run before initview, because initview indexes companyList.
        if (dataList != null && dataList.size() > 0) {
            initCompanyList();
            initview();
        } else {
            getDataTask();
        }
    }

    /**
     * Assumes index is a valid position in both dataList and companyList.
     */
    private void initview() {
        leftListview = (ListView) findViewById(R.id.left_listview);
        rightListview = (ListView) findViewById(R.id.right_listview);

        cnameText = (TextView) findViewById(R.id.cname);
        cnameText.setText(dataList.get(index).getCompany());
        topView = (CommonTopView) findViewById(R.id.topview);
        topView.setAppTitle("指数详情");
        topView.setRightTextViewText("解读指数  ");
        topView.getRightTextView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A status of "2" shows a tip instead of the dialog; an empty status or any other
                // value opens the dialog.
                if (StrUtil.isNotEmpty(status)) {
                    if (status.equals("2")) {
                        Tips.showTips(EuropeDetailActivity.this, "比赛已经结束，不能发表解读");
                    } else {
                        showDiloagViewClick();
                    }
                } else {
                    showDiloagViewClick();
                }
            }
        });

        tv_common_odds_start = (MyBBStationView) findViewById(R.id.tv_common_odds_start);

        leftAdapter = new CompanyAdapter(this);
        leftListview.setAdapter(leftAdapter);
        // The starting company is marked before the list is handed over. Because the adapter holds
        // this same list, later flag changes need only notifyDataSetChanged.
        companyList.get(index).setChoose(true);
        leftAdapter.setData(companyList);
        leftListview.setSelection(index);
        // The right adapter gets the whole dataList and shows the entry at the index it is given.
        rightAdapter = new EuropeDetailAdapter(this, matchTime, dataList);
        rightListview.setAdapter(rightAdapter);
        rightAdapter.setIndex(index);
        leftListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                cnameText.setText(companyList.get(position).getCompany());
                for (int i = 0; i < companyList.size(); i++)
                    companyList.get(i).setChoose(false);
                companyList.get(position).setChoose(true);
                leftAdapter.notifyDataSetChanged();
                rightAdapter.setIndex(position);
                rightAdapter.notifyDataSetChanged();
                if (index == position && StrUtil.isNotEmpty(companyList.get(position).getHref())) {
                    ClutterFunction.pageShow(EuropeDetailActivity.this, companyList.get(position).getHref(), "", 0,
                            "");
                }
                index = position;
            }
        });

        tv_common_odds_start.setMyTextByType(EuropeDetailActivity.this, 9, "1");
        // Opens the dialog right after the views are ready when the launch asked for it.
        if (is_w_odds) {
            showDiloagViewClick();
        }
    }

    /**
     * Runs when no data came with the launch. It posts the match id with ot 0 and shows a waiting
     * tip until a reply or a failure arrives.
     */
    public void getDataTask() {
        Tips.showWaitingTips(this);
        JSONObject object = new JSONObject();
        try {
            object.put("matchid", matchId);
            object.put("ot", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.SCORE_ERUOPE_ODDS).initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String json) {
                Tips.hiddenWaitingTips(EuropeDetailActivity.this);
                // Parses the "data" array into EuropeBean objects and reads match_time. Any
                // exception, such as a missing match_time, is only printed, and the views then
                // stay unbuilt.
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    JSONObject jsonobject = new JSONObject(json);
                    list = objectMapper
                            .readValue(jsonobject.optString("data"), new TypeReference<ArrayList<EuropeBean>>() {
                            });
                    matchTime = jsonobject.getLong("match_time");
                    // dataList is assigned before initCompanyList because that method reads
                    // dataList.
                    dataList = list;
                    initCompanyList();
                    initview();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                // On failure the waiting tip is hidden and nothing else is shown.
                e.printStackTrace();
                Tips.hiddenWaitingTips(EuropeDetailActivity.this);
            }
        });
    }

    private void showDiloagViewClick() { // 弹出发解读对话框

        // Without a login, the login screen opens and the dialog appears only in its success
        // callback; onFail does nothing. runOnUiThread makes sure the dialog is created on the UI
        // thread whatever thread the callback runs on.
        if (!PersonSharePreference.isLogInState(this)) {
            LoginActivity.show(this, new LoginActivity.LoginCallback() {

                @Override
                public void success() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            odddialogs = new MyOdddailog(EuropeDetailActivity.this);

                            // bid and company are read for index when the callback runs, so a
                            // selection made meanwhile is the one used.
                            odddialogs.showDialog(R.layout.odds_open_dialog, 0, 0, matchId, "0",
                                    dataList.get(index).getBid(), dataList.get(index).getCompany());
                        }
                    });
                }

                @Override
                public void onFail() {

                }
            });
        } else {
            odddialogs = new MyOdddailog(this);

            odddialogs.showDialog(R.layout.odds_open_dialog, 0, 0, matchId, "0", dataList.get(index).getBid(),
                    dataList.get(index).getCompany());
        }
    }

    /**
     * Appends one CompanyBean per EuropeBean in the same order, so each position in the left list
     * names the same company as that position in dataList. It does not clear companyList first, so
     * each setup path calls it only once.
     */
    private void initCompanyList() {
        for (int i = 0; i < dataList.size(); i++) {
            CompanyBean bean = new CompanyBean();
            bean.setChoose(false);
            bean.setCompany(dataList.get(i).getCompany());
            bean.setColor(dataList.get(i).getColor());
            bean.setHref(dataList.get(i).getHref());
            companyList.add(bean);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start here pairs with page end in onPause, both under the class's simple name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
