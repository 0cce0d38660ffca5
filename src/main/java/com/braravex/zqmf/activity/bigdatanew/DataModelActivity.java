/*
 * Shows a pull-to-refresh list of recommended models under a header view, loading it page by page
 * once BigDataRequstSingle.getFiexd reports success. A pull-down resets pageNO to 1 and
 * getTask("down") replaces the list and header, while a pull-up advances pageNO and getTask("up")
 * appends the returned page. Tapping a row opens DataModelDetailActivity for that model; the
 * top-bar button and the create-model image first require a login and then open the user's models
 * or the create screen. Row taps and button taps share one last_time value, so a tap of either
 * kind gates the next.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.bigdatanew.adapter.DataModelAdapter;
import com.braravex.zqmf.activity.bigdatanew.bean.DataModelBean;
import com.braravex.zqmf.activity.bigdatanew.view.BigDataModelHeadView;
import com.braravex.zqmf.activity.bigdatanew.view.BigDataRequstSingle;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class DataModelActivity extends BasicActivity implements View.OnClickListener {
    private CommonTopView topview;
    private PullToRefreshListView big_listview;
    private BigDataModelHeadView headView;
    private ImageView im_create_model;
    private DataModelAdapter Bd_Madapter;
    private LoadingView loadingview;
    /**
     * Page sent with the next request; starts at 1 and is set back to 1 by every pull-down.
     */
    private int pageNO = 1;
    /**
     * Cleared when a later page comes back empty, after which a pull-up no longer advances pageNO;
     * each pull-down sets it again.
     */
    private boolean isCanLoading = true;
    /**
     * True while the one-row blank placeholder adapter is bound instead of the model adapter.
     */
    private boolean isPlaceholderBound = false;
    /**
     * Time of the most recent tap, accepted or rejected, which Tools.LongSpace compares against
     * the current time to drop taps that come too soon.
     */
    private long last_time = 0l;
    /**
     * Rows backing Bd_Madapter, indexed by list position minus the two header rows.
     */
    private ArrayList<DataModelBean.Model_recommendBean> model_recommendBeans = new ArrayList<>();

    /**
     * Starts this screen with an empty extras bundle; onInitParams reads no parameters.
     */
    public static void show(Activity context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, DataModelActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {


    }

    @Override
    protected void setupViews(Bundle bundle) {
        setContentView(R.layout.bigdatanew_model_layout);
        initview();
    }

    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("模型推荐");
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.setRightTextImg("", R.drawable.icon_mymodel);
        topview.getRightTextView().setOnClickListener(this);
        im_create_model = (ImageView) findViewById(R.id.iv_play_pptv);
        im_create_model.setVisibility(View.VISIBLE);
        im_create_model.setImageResource(R.drawable.icon_creatmodel);
        im_create_model.setPadding(10,10,10,10);
        im_create_model.setOnClickListener(this);

        big_listview = (PullToRefreshListView) findViewById(R.id.big_listview);
        loadingview = (LoadingView) findViewById(R.id.loadingviews);

        Bd_Madapter = new DataModelAdapter(this);

        ListView Ex_model_listview = big_listview.getRefreshableView();
        headView = new BigDataModelHeadView(this);
        // This header is one of the two leading positions that onItemClick subtracts before
        // indexing model_recommendBeans.
        Ex_model_listview.addHeaderView(headView);

        big_listview.setAdapter(Bd_Madapter);
        big_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to page 1 before the request makes getTask("down") fetch the first
                // page, whose reply then clears the old rows.
                pageNO = 1;
                big_listview.setSelection(0);
                getTask("down");
                // Re-enables paging so the next pull-up advances past page 1 again.
                isCanLoading = true;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // When paging has been stopped by an empty page, the same pageNO is requested
                // again instead of a new one.
                if (isCanLoading) {
                    pageNO += 1;
                }

                getTask("up");
            }
        });

        big_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // the first two positions are the list headers
                int index = i - 2;
                // Example: a tap at position 2 gives index 0, the first model; taps on the headers
                // give a negative index and are ignored.
                if (index >= 0 && index < model_recommendBeans.size()) {
                    DataModelBean.Model_recommendBean model_recommendBean = model_recommendBeans.get(index);
                    // The tap proceeds only when Tools.LongSpace accepts the gap since last_time;
                    // last_time is updated in both branches, so each rejected tap also restarts
                    // the gap measured for the next one.
                    if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                        last_time = System.currentTimeMillis();

                    } else {
                        last_time = System.currentTimeMillis();
                        return;
                    }
                    DataModelDetailActivity.show(DataModelActivity.this, model_recommendBean.getModel_id());
                }
            }
        });


        // The first page is requested only after getFiexd calls success; on failure nothing is
        // loaded and the list keeps its initial state.
        BigDataRequstSingle.getInstance().getFiexd(this, new BigDataRequstSingle.LoginCallback() {
            @Override
            public void success() {
                getTask("down");
            }

            @Override
            public void onFail() {

            }
        });


    }


    /**
     * Posts user_id and the current pageNO to the recommendation endpoint; up_down decides whether
     * the reply replaces ("down") or is appended to ("up") model_recommendBeans.
     */
    public void getTask(final String up_down) {
        // Every path of the listener below hides this waiting tip and ends the refresh animation,
        // including a parse failure caught in success.
        Tips.showWaitingTips(this);

        JSONObject request = new JSONObject();
        try {
            request.put("user_id", PersonSharePreference.getUserLogInId());
            request.put("page", pageNO);
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.BIGDATA2_MODELRECOMMENDINDEX);
        task.initPOST(request, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    DataModelBean homeBean = mapper.readValue(result, DataModelBean.class);

                    big_listview.setVisibility(View.VISIBLE);
                    loadingview.setVisibility(View.GONE);
                    if ("down".equals(up_down)) {
                        // Only a "down" load clears old rows and refreshes the header from
                        // index_info.
                        model_recommendBeans.clear();
                        headView.setData(homeBean.getData().getIndex_info());
                    }

                    // An empty first page replaces the adapter with a one-row blank placeholder,
                    // and the model adapter is bound again when a later response arrives.
                    if (homeBean.getData().getIndex_info().getModel_recommend().size() < 1 && pageNO == 1) {
                        String[] str = {""};
                        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(DataModelActivity.this, android.R.layout.simple_expandable_list_item_1, str);
                        big_listview.setAdapter(stringArrayAdapter);
                        isPlaceholderBound = true;
                    } else {
                        if (isPlaceholderBound) {
                            big_listview.setAdapter(Bd_Madapter);
                            isPlaceholderBound = false;
                        }

                        // An empty later page means the end was reached: paging stops, the rows
                        // already shown stay, and appending the empty list below adds nothing.
                        if (homeBean.getData().getIndex_info().getModel_recommend().size() < 1 && pageNO != 1) {
                            Tips.showTips(DataModelActivity.this, R.string.common_nomore_data);
                            big_listview.onRefreshComplete();
                            isCanLoading = false;
                        }

                        model_recommendBeans.addAll(homeBean.getData().getIndex_info().getModel_recommend());
                        // The whole accumulated list is handed over each time, not just the new
                        // page.
                        Bd_Madapter.setList(model_recommendBeans, 0);
                    }

                    Tips.hiddenWaitingTips(DataModelActivity.this);
                    big_listview.onRefreshComplete();


                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.hiddenWaitingTips(DataModelActivity.this);
                    big_listview.onRefreshComplete();

                }
            }

            @Override
            public void fail(VolleyTaskError errorMsg) {
                errorMsg.printStackTrace();
                // Undoes the increment from onPullUpToRefresh, e.g. a failed request for page 3
                // sets pageNO back to 2; when paging had stopped no increment was made, so none is
                // undone.
                if ("up".equals(up_down) && isCanLoading) {
                    pageNO -= 1;
                }
                Tips.hiddenWaitingTips(DataModelActivity.this);
                big_listview.onRefreshComplete();
                Tips.showTips(DataModelActivity.this, errorMsg.getMessage());
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Final copy so the login callback below can pass the same view to onClickLogic.
        final View v = view;
        if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
            last_time = System.currentTimeMillis();

        } else {
            last_time = System.currentTimeMillis();
            return;
        }
        // Logged-in users go straight to onClickLogic; others see the login screen first, and the
        // action runs only if that login succeeds.
        if (PersonSharePreference.isLogInState(DataModelActivity.this)) {
            onClickLogic(v);
        } else {
            LoginActivity.show(this, new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    onClickLogic(v);
                }

                @Override
                public void onFail() {

                }
            });

        }


    }

    private void onClickLogic(View view) {
        // Views are matched by identity with the two views wired in initview; any other view does
        // nothing.
        if (view == topview.getRightTextView()) {
            //我的模型
            DataMyModelActivity.show(DataModelActivity.this, 0);
        }else if(view == im_create_model){
            //创建模型
            DataCreateModelActivity.show(DataModelActivity.this);

        }
    }

}
