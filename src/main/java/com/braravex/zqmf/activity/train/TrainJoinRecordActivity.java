/*
 * Shows a participation record screen for one match and dealer. show() puts both ids into the
 * intent extras, and onInitParams reads them back. setupViews binds the views and then calls
 * reportag. That method posts the ids together with the logged-in user id, then fills the header
 * text and the list adapter from the parsed reply. reportag reads the stored ids, so onInitParams
 * must have run first.
 */
package com.braravex.zqmf.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.train.adapter.TrainResultsapter;
import com.braravex.zqmf.activity.train.bean.TrainResultsBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import org.json.JSONObject;

public class TrainJoinRecordActivity extends BasicActivity {
    private CommonTopView topview;
    private String match_id, dealer_id;
    private TrainResultsapter trainResultsapter;
    private ListView listview;
    private LoadingView loadingview;
    private TextView tv_name, tv_time, tv_result_all, tv_result_other;
    private RelativeLayout rl_result1;

    /**
     * The bundle keys "match_id" and "dealer_id" must match the ones read in onInitParams.
     */
    public static void show(Activity act, String match_id, String dealer_id) {
        Intent intent = new Intent(act, TrainJoinRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("match_id", match_id);
        bundle.putString("dealer_id", dealer_id);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle parms) {
        // If an extra is missing, its field is null and is sent that way in the request.
        match_id = parms.getString("match_id");
        dealer_id = parms.getString("dealer_id");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.training_join_layout);

        initview();
        reportag();
    }

    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("参加记录");
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_time = (TextView) findViewById(R.id.tv_time);
        // tv_result_all is bound to tv_resu and tv_result_other to tv_daixuan. Those ids are the
        // ones to look for in the layout.
        tv_result_all = (TextView) findViewById(R.id.tv_resu);
        tv_result_other = (TextView) findViewById(R.id.tv_daixuan);
        rl_result1 = (RelativeLayout) findViewById(R.id.rl_result1);
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        listview = (ListView) findViewById(R.id.listview);
        // The adapter is created once here. reportag only replaces its list.
        trainResultsapter = new TrainResultsapter(this);
        listview.setAdapter(trainResultsapter);
    }

    public void reportag() {
        JSONObject params_object = new JSONObject();
        // Exceptions while building the parameters are swallowed, so the request goes out with
        // whatever was put.
        try {
            params_object.put("user_id", PersonSharePreference.getUserLogInId());
            params_object.put("match_id", match_id);
            params_object.put("dealer_id", dealer_id);
        } catch (Exception e) {
        }

        VolleyTask task = new VolleyTask(TrainJoinRecordActivity.this,
                AppIntefaceUrlConfig.TRAIN_JOINHISTORY);
        task.initPOST(params_object, true,
                new DataTaskListener() {

                    @Override
                    public void success(String result) {
                        try {
                            ObjectMapper mapper = new ObjectMapper();
                            // The whole reply is mapped in one step. A mapping error, or a null
                            // nested object later in this block, lands in the empty catch and
                            // leaves the screen as it was.
                            TrainResultsBean taBean = mapper.readValue(result, TrainResultsBean.class);
                            // The list is shown and loading is hidden before msg_code is checked.
                            // A reply other than "9004" therefore leaves an empty list with no
                            // message.
                            listview.setVisibility(View.VISIBLE);
                            loadingview.setVisibility(View.GONE);
                            if ("9004".equals(taBean.getMsg_code())) {
                                if(!TextUtils.isEmpty(taBean.getData().getMatch().getEnd_odds()))
                                    tv_name.setText(taBean.getData().getMatch().getEnd_result() + taBean.getData().getMatch().getEnd_odds());
                                else
                                    tv_name.setText(taBean.getData().getMatch().getEnd_result());
                                // The time appears only when status_time is non-empty and match
                                // status is not "2". Otherwise tv_time keeps its layout text.
                                if (!TextUtils.isEmpty(taBean.getData().getMatch().getStatus_time())
                                        && !taBean.getData().getMatch().getStatus().equals("2")) {
                                    tv_time.setText(taBean.getData().getMatch().getStatus_time());
                                }
                                tv_result_all.setText(taBean.getData().getResult_all());
                                tv_result_other.setText(taBean.getData().getResult_other());
                                // An empty player list switches loadingview to its no-data state
                                // and hides the list. setList still runs with the empty list.
                                if (taBean.getData().getPlayer().size() < 1){
                                    loadingview.setVisibility(View.VISIBLE);
                                    listview.setVisibility(View.GONE);
                                    loadingview.showNoData();
                                }
                                trainResultsapter.setList(taBean.getData().getPlayer(),1);
                            }
                        } catch (Exception exception) {

                        }

                    }

                    @Override
                    public void fail(VolleyTaskError error) {
                        // A failed request only shows its message through Tips. The loading view
                        // and list keep their current visibility.
                        error.printStackTrace();
                        Tips.showTips(TrainJoinRecordActivity.this,
                                error.getMessage());
                    }
                });
    }
}
