/*
 * Shows the logged-in user's two lists of matches, the ones joined (expend) and the ones launched,
 * with a count and income and expense totals for whichever tab is selected. setupViews builds the
 * views and then calls getMyTrain, which POSTs the user id and maps the JSON reply into
 * TrainMyBean. A successful reply fills the shared fields (both lists, both totals beans, the
 * counts, huanhubi and the link data). The two tab clicks only re-read those fields. One adapter
 * serves both list views, so each tab switch rebinds it to the matching list.
 */
package com.braravex.zqmf.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.MyWebViewActivity;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.train.adapter.Trainmyapter;
import com.braravex.zqmf.activity.train.bean.TrainMyBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

public class TrainMyActivity extends BasicActivity implements View.OnClickListener {
    private CommonTopView topview;
    private TextView tv_many, tv_shouru, tv_zhichu, tv_mycanyu, tv_myfaqi, tv_bzj, tv_number;
    private ListView listview1, listview2;
    private Trainmyapter trainmyapter;
    private LoadingView loadingview;
    private TrainMyBean t_m_bean;
    /**
     * Shared by both list click listeners to throttle taps; every tap resets it, even a rejected
     * one, so a burst of taps keeps being rejected until Tools.LongSpace accepts the gap.
     */
    private String huanhubi;
    private long last_time = 0;

    /**
     * "1".equals tolerates a missing flag, so a null or any other value opens this native screen.
     * "1" opens the web forum screen with the stored URL instead.
     */
    public static void show(Activity activity) {
        if ("1".equals(PersonSharePreference.getStringMes(PersonSharePreference.forum_native_h5))) {
            MyWebViewForumActivity.show(activity, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), 3, "", "", "", "", PersonSharePreference.getUserLogInId());
        } else {
            Intent intent = new Intent(activity, TrainMyActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Set on each successful load and passed as the title of the web page opened from tv_bzj.
     */
    private String system_name;

    @Override
    protected void onInitParams(Bundle paramBundle) {

    }

    /**
     * Filled on each successful load; only expend_empty is handed to the loading view, as its
     * no-data text.
     */
    private String income_empty = "";
    private String expend_empty = "";

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // The layout must be set before initView looks views up. getMyTrain runs last, so its
        // callback finds the views and listeners in place.
        setContentView(R.layout.train_my_layout);
        initView();
        getMyTrain();
    }

    private void initView() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("互动");
        tv_bzj = (TextView) findViewById(R.id.tv_bzj);
        tv_shouru = (TextView) findViewById(R.id.tv_shouru);
        tv_zhichu = (TextView) findViewById(R.id.tv_zhichu);
        tv_mycanyu = (TextView) findViewById(R.id.tv_mycanyu);
        tv_myfaqi = (TextView) findViewById(R.id.tv_myfaqi);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_many = (TextView) findViewById(R.id.tv_many);
        tv_bzj.setOnClickListener(this);
        tv_mycanyu.setOnClickListener(this);
        tv_myfaqi.setOnClickListener(this);

        listview1 = (ListView) findViewById(R.id.listview1);
        listview2 = (ListView) findViewById(R.id.listview2);
        trainmyapter = new Trainmyapter(this);
        // Both list views share one adapter; setList swaps its content, using mode 1 for the
        // joined list and mode 2 for the launched list.
        listview1.setAdapter(trainmyapter);
        listview2.setAdapter(trainmyapter);

        loadingview = (LoadingView) findViewById(R.id.loadingview);
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // listview1 shows the joined list, so the position indexes expendBeans. Its
                // matches open by dealer id, whereas launched ones open by their own id.
                bean = expendBeans.get(position);
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    TrainActivity.show(TrainMyActivity.this, bean.getDealer_id(), bean.getGsm_match_id(), 0);
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });
        listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bean = launchBeans.get(position);
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    TrainActivity.show(TrainMyActivity.this, bean.getId(), bean.getGsm_match_id(), 0);
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });
        // Reads the last parsed response. An empty_data status of "1" opens the score detail for
        // its match; any other status retries the load.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View which) {
                if (t_m_bean.getData().getEmpty_data().getStatus().equals("1")) {
                    ScoreDetailActivity3.show(TrainMyActivity.this, t_m_bean.getData().getEmpty_data().getGsm_match_id(), t_m_bean.getData().getEmpty_data().getStatus(), t_m_bean.getData().getEmpty_data().getLottery_id(), null, null, "1", "", 10);
                } else {
                    getMyTrain();
                }
            }
        });
    }


    private void initData() {

    }

    private TrainMyBean.launchBean bean;
    private String url;

    private void getMyTrain() {
        // The tip is hidden only on a "9004" reply, a thrown exception or a failed request.
        Tips.showWaitingTips(TrainMyActivity.this);
        JSONObject object = new JSONObject();
        try {
            // A failed put is ignored and the request is still sent.
            object.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
        }
        new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_TRAIN).initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    t_m_bean = mapper.readValue(result, TrainMyBean.class);
                    // Only msg_code "9004" updates the screen and hides the waiting tip; any other
                    // code leaves the tip visible and the old data in place. A parse error caught
                    // below hides the tip and keeps the old data.
                    if ("9004".equals(t_m_bean.getMsg_code())) {
                        huanhubi = t_m_bean.getData().getHuanhubi();
                        tv_bzj.setText(t_m_bean.getData().getCost_text());
                        url = t_m_bean.getData().getCost_url();
                        system_name = t_m_bean.getData().getSystem_name();
                        // balanceBean holds the totals for the launched tab and balance_expendBean
                        // those for the joined tab. The joined ones are shown right after a load.
                        balanceBean = t_m_bean.getData().getBalance();
                        balance_expendBean = t_m_bean.getData().getBalance_expend();
                        // huanhubi is used as a regex by replaceAll, so any regex metacharacters
                        // in it change what gets stripped; a null huanhubi throws and the catch
                        // below swallows it and hides the waiting tip.
                        tv_shouru.setText(balance_expendBean.getIncome().replaceAll(huanhubi, ""));
                        tv_zhichu.setText(balance_expendBean.getExpenses().replaceAll(huanhubi, ""));

                        // a reload replaces the previous lists instead of appending to them
                        launchBeans.clear();
                        expendBeans.clear();
                        launchBeans.addAll(t_m_bean.getData().getLaunch());
                        expendBeans.addAll(t_m_bean.getData().getExpend());
                        counBean = t_m_bean.getData().getCount();
                        // For example, an expend count of 3 shows "共3场".
                        tv_number.setText("共" + counBean.getExpend() + "场");
                        // After every load the adapter is bound to the joined list in mode 1.
                        trainmyapter.setList(expendBeans, 1);
                        income_empty = t_m_bean.getData().getIncome_empty();
                        expend_empty = t_m_bean.getData().getExpend_empty();
                        loadingview.setNoDataText(expend_empty);
                        // On an empty joined list both list views are hidden and the loading view
                        // shows the no-data text. A non-empty list does not hide the loading view
                        // here.
                        if (expendBeans.size() < 1) {
                            listview1.setVisibility(View.GONE);
                            listview2.setVisibility(View.GONE);
                            loadingview.setVisibility(View.VISIBLE);
                            loadingview.showNoData();
                        }
                        Tips.hiddenWaitingTips(TrainMyActivity.this);
                    }
                } catch (Exception e) {
                    Tips.hiddenWaitingTips(TrainMyActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // Hides the waiting tip and shows the error's message as a tip; the fields keep
                // their previous values.
                error.printStackTrace();
                Tips.hiddenWaitingTips(TrainMyActivity.this);
                Tips.showTips(TrainMyActivity.this, error.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tab makes its own list view visible and highlights itself. It then refreshes the
        // count, totals and adapter from data stored by the last successful load, without a new
        // request.
        switch (v.getId()) {
            case R.id.tv_bzj:
                MyWebViewActivity.show(TrainMyActivity.this, url, system_name);
                break;
            case R.id.tv_mycanyu:
                listview1.setVisibility(View.VISIBLE);
                listview2.setVisibility(View.GONE);
                // The selected tab gets the score item background; the other gets the ordinary
                // background colour.
                tv_mycanyu.setBackgroundColor(getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
                tv_myfaqi.setBackgroundColor(getResources().getColor(ThemeSwitchUtils.getBgColor1()));
                // Before any successful load huanhubi is null, and replaceAll throws on a null
                // pattern. The catch then leaves the texts and adapter unchanged, and the
                // emptiness check below still runs.
                try {
                    tv_number.setText("共" + counBean.getExpend() + "场");
                    // With huanhubi "X", an income of "120X" is shown as "120".
                    tv_shouru.setText(balance_expendBean.getIncome().replaceAll(huanhubi, ""));
                    tv_zhichu.setText(balance_expendBean.getExpenses().replaceAll(huanhubi, ""));
                    trainmyapter.setList(expendBeans, 1);
                } catch (Exception e) {

                }
                // An empty list swaps both list views for the no-data view. Otherwise the loading
                // view is hidden and the list view made visible above stays.
                if (expendBeans.size() < 1) {
                    listview1.setVisibility(View.GONE);
                    listview2.setVisibility(View.GONE);
                    loadingview.setVisibility(View.VISIBLE);
                    loadingview.showNoData();
                } else {
                    loadingview.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_myfaqi:
                listview1.setVisibility(View.GONE);
                listview2.setVisibility(View.VISIBLE);
                tv_mycanyu.setBackgroundColor(getResources().getColor(ThemeSwitchUtils.getBgColor1()));
                tv_myfaqi.setBackgroundColor(getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
                try {
                    // Same steps as the joined tab, but with the launched count, balanceBean's
                    // totals and mode 2.
                    tv_number.setText("共" + counBean.getLaunch() + "场");
                    tv_shouru.setText(balanceBean.getIncome().replaceAll(huanhubi, ""));
                    tv_zhichu.setText(balanceBean.getExpenses().replaceAll(huanhubi, ""));
                    trainmyapter.setList(launchBeans, 2);
                } catch (Exception e) {

                }
                // Checked against launchBeans because the adapter now shows the launched list.
                if (launchBeans.size() < 1) {
                    listview1.setVisibility(View.GONE);
                    listview2.setVisibility(View.GONE);
                    loadingview.setVisibility(View.VISIBLE);
                    loadingview.showNoData();
                } else {
                    loadingview.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * These start non-null and empty, so a tab tapped before the first load shows the no-data view
     * rather than failing on a null list.
     */
    private TrainMyBean.countBean counBean = new TrainMyBean.countBean();
    private TrainMyBean.expendBean balanceBean = new TrainMyBean.expendBean();
    private TrainMyBean.expendBean balance_expendBean = new TrainMyBean.expendBean();
    /**
     * Cleared and refilled on each successful load; the item click listeners index these same
     * lists by position.
     */
    private ArrayList<TrainMyBean.launchBean> launchBeans = new ArrayList<>();
    private ArrayList<TrainMyBean.launchBean> expendBeans = new ArrayList<>();
}
