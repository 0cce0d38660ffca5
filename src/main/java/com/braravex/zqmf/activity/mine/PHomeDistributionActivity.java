/*
 * Shows one user's distribution statistics in a list: a league distribution when sp_leager is 1,
 * otherwise a prize or index distribution chosen by ot_type. The static show method packs
 * sp_leager, ot_type and the target user into the launch intent, and onInitParams reads them back.
 * setupViews then builds the views and fires the first request. getTask posts the current ot_type
 * and target user to one of two endpoints picked by sp_leager, parses the reply into the matching
 * adapter and refreshes the three tab titles. Tab clicks change ot_type, refresh the title and
 * request again, while popw_type remembers which tab to mark active after each reply.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.market.bean.ScoreDetailBean;
import com.braravex.zqmf.activity.mine.adapter.PHLeagueSpAdapter;
import com.braravex.zqmf.activity.mine.adapter.PHSpAdapter;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.TabsView;

import java.util.ArrayList;

import org.json.JSONObject;

public class PHomeDistributionActivity extends BasicActivity {

    /********************* XML组件 ******************/
    private CommonTopView topview;
    private ListView listview;
    private LoadingView loadingview;
    private PHSpAdapter phSpAdapter;
    private PHLeagueSpAdapter phLAdapter;
    private TabsView tabsview_jy;
    /********************* 基本组件 ******************/

    ArrayList<String> titles = new ArrayList<String>();

    /**
     * Current tab index and request parameter, normally 0, 1 or 2; set at launch and then by tab
     * clicks.
     */
    private int ot_type;
    private int sp_leager; //=1联赛开奖分布 =2 开奖分布
    private String titleName;
    private PagerHomeUserBean.phUserDetail phUserData;
    /**
     * Index of the tab to highlight after a reply; onInitParams and getTitles keep it equal to
     * ot_type.
     */
    private int popw_type;
    String user_id = PersonSharePreference.getUserLogInId();

    /**
     * The bundle keys written here are the ones onInitParams reads back, so a rename must change
     * both places.
     */
    public static void show(Activity activity, int sp_leager, int ot_type, PagerHomeUserBean.phUserDetail phUserData) {
        Logger.i("info", "====sp_leager=" + sp_leager + ";ot_type=" + ot_type);
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, PHomeDistributionActivity.class);
        bundle.putInt("ot_type", ot_type);
        bundle.putInt("sp_leager", sp_leager);
        bundle.putSerializable("phUserData", phUserData);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        ot_type = bundle.getInt("ot_type");
        sp_leager = bundle.getInt("sp_leager");
        phUserData = (PagerHomeUserBean.phUserDetail) bundle.getSerializable("phUserData");
        // getTitleName is called here only to set titleName; popw_type starts at the launch
        // ot_type so the first reply highlights that tab.
        getTitleName();
        popw_type = ot_type;
    }

    //sp_leager为1时是联赛分布，否则ot_type为0是奖金分布，其余是指数分布
    private String getTitleName() {
        // Example: sp_leager 2 with ot_type 1 gives "指数分布", while with sp_leager 1 the title stays
        // "联赛分布" whichever tab is chosen.
        if (sp_leager == 1)
            titleName = "联赛分布";
        else if (ot_type == 0)
            titleName = "奖金分布";
        else
            titleName = "指数分布";
        return titleName;
    }

    @Override
    protected void setupViews(Bundle bundle) {
        setContentView(R.layout.recommended_markets_listview2);
        topview = (CommonTopView) findViewById(R.id.topview);
        String title = getTitles();
        topview.setAppTitle(title);
        listview = (ListView) findViewById(R.id.listview);
        phLAdapter = new PHLeagueSpAdapter(this);
        phSpAdapter = new PHSpAdapter(this);
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        // A retry from the loading view scrolls back to the top and repeats the request with the
        // current ot_type.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                listview.setSelection(0);
                getTask();
            }
        });
        tabsview_jy = (TabsView) findViewById(R.id.tabsviews_jy);
        tabsview_jy.setVisibility(View.VISIBLE);
        tabsview_jy.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int type) {
                // Each case sets ot_type to the tab index, updates the title (which also sets
                // popw_type) and reloads; an index outside 0 to 2 does nothing.
                switch (type) {
                    case 0:
                        ot_type = 0;
                        topview.setAppTitle(getTitles());
                        listview.setSelection(0);
                        getTask();
                        break;
                    case 1:
                        ot_type = 1;
                        topview.setAppTitle(getTitles());
                        listview.setSelection(0);
                        getTask();
                        break;
                    case 2:
                        ot_type = 2;
                        topview.setAppTitle(getTitles());
                        listview.setSelection(0);
                        getTask();
                        break;
                }
            }
        });
        // The adapter is fixed for the life of the screen by sp_leager, matching the endpoint that
        // getTask picks.
        if (sp_leager == 1) {
            listview.setAdapter(phLAdapter);
        } else {
            listview.setAdapter(phSpAdapter);
        }

        // The first load happens only after the adapters, loading view and tab listener exist,
        // because the reply writes into all of them.
        getTask();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    //取得标题，并让选中的标签跟随当前的ot_type
    private String getTitles() {
        // popw_type follows ot_type only for 0, 1 or 2; any other value leaves it at its last
        // setting.
        String titles = getTitleName();
        if (ot_type == 0) {
            titles = getTitleName();
            popw_type = 0;
        } else if (ot_type == 1) {
            titles = getTitleName();
            popw_type = 1;
        } else if (ot_type == 2) {
            titles = getTitleName();
            popw_type = 2;
        }
        return titles;
    }

    public void getTask() {
        // The waiting tip is hidden again by the finally block on success or by fail.
        Tips.showWaitingTips(this);
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", PersonSharePreference.getUserLogInId());
            object.put("ot_type", ot_type);
            // Any exception while filling the body is only logged, so the request is sent with
            // whichever fields were already put.
            object.put("target_user_id", phUserData.getUser_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = null;
        // sp_leager 1 asks the league endpoint and 2 the prize/index endpoint; both get the same
        // JSON body.
        if (sp_leager == 1) {
            task = new VolleyTask(this, AppIntefaceUrlConfig.myNewMarket_boxLeague);
        } else if (sp_leager == 2) {
            task = new VolleyTask(this, AppIntefaceUrlConfig.myNewMarket_boxSp);
        }
        task.initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    ObjectMapper om = new ObjectMapper();
                    JSONObject jsonObject = new JSONObject(result);
                    // The list is shown and the loading view hidden before parsing, so a parse
                    // error below has to hide the list again, which the catch does.
                    listview.setVisibility(View.VISIBLE);
                    loadingview.setVisibility(View.GONE);
                    if (sp_leager == 1) {
                        // "data" is read as a JSON string and bound by Jackson to league rows,
                        // while "title" supplies the three tab labels.
                        ArrayList<PagerHomeUserBean.LeagueBean> recoMarkets = om.readValue(jsonObject.optString("data"), new TypeReference<ArrayList<PagerHomeUserBean.LeagueBean>>() {
                        });
                        ScoreDetailBean.TitleBean titleBean = om.readValue(jsonObject.optString("title"), ScoreDetailBean.TitleBean.class);
                        // getString throws when "msg" is absent, sending the reply to the catch
                        // branch and the failure state even if data parsed.
                        jsonObject.getString("msg");
                        // An empty list switches to the no-data view, yet the tab titles are still
                        // refreshed and the empty list still reaches the adapter.
                        if (recoMarkets.size() < 1) {
                            listview.setVisibility(View.GONE);
                            loadingview.showNoData();
                        }
                        titles.clear();
                        // Labels are added as jc, yp, dxq, lining up with tab indices 0, 1 and 2
                        // that the click listener maps onto ot_type.
                        titles.add(titleBean.getJc());
                        titles.add(titleBean.getYp());
                        titles.add(titleBean.getDxq());
                        // The last argument scales 4 by screen density, for example 12 at density
                        // 3.
                        tabsview_jy.setTitles(titles, false, R.color.yellow, R.color.yellow, R.color.white, (int) (DeviceUtil.getScreenDensity() * 4));
                        // After the titles are set, setActionTab marks tab popw_type, keeping the
                        // highlight on the tab whose data was just requested.
                        tabsview_jy.setActionTab(popw_type, R.color.yellow, R.color.white);

                        phLAdapter.setList(recoMarkets, 0);
                    } else {
                        // Same flow as the league branch, but bound to SpBean rows and the other
                        // adapter.
                        ArrayList<PagerHomeUserBean.SpBean> recoMarkets = om.readValue(jsonObject.optString("data"), new TypeReference<ArrayList<PagerHomeUserBean.SpBean>>() {
                        });
                        ScoreDetailBean.TitleBean titleBean = om.readValue(jsonObject.optString("title"), ScoreDetailBean.TitleBean.class);
                        jsonObject.getString("msg");
                        if (recoMarkets.size() < 1) {
                            listview.setVisibility(View.GONE);
                            loadingview.showNoData();
                        }
                        titles.clear();
                        titles.add(titleBean.getJc());
                        titles.add(titleBean.getYp());
                        titles.add(titleBean.getDxq());
                        tabsview_jy.setTitles(titles, false, R.color.yellow, R.color.yellow, R.color.white, (int) (DeviceUtil.getScreenDensity() * 4));
                        tabsview_jy.setActionTab(popw_type, R.color.yellow, R.color.white);

                        phSpAdapter.setList(recoMarkets, 0);
                    }
                } catch (Exception e) {
                    // Any parse or JSON error lands here: the list is hidden and the loading view
                    // shows its failure state, whose click retries through getTask.
                    e.printStackTrace();
                    listview.setVisibility(View.GONE);
                    loadingview.loadingFail();
                    Tips.hiddenWaitingTips(PHomeDistributionActivity.this);
                } finally {
                    Tips.hiddenWaitingTips(PHomeDistributionActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A network failure ends in the same failure state as a bad reply.
                error.printStackTrace();
                Tips.hiddenWaitingTips(PHomeDistributionActivity.this);
                listview.setVisibility(View.GONE);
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
}
