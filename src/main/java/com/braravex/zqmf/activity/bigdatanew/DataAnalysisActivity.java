/*
 * Shows the result screen for a big-data match search: a win/draw/loss pie chart and summary texts
 * built from the DataSearchBean passed in, plus a row of per-team bars fetched from the server.
 * show() packs the bean and two JSON strings into the Intent, and onInitParams reads them back
 * under the same keys before setupViews builds the screen. initView starts the network request and
 * then fills the chart synchronously from match_bean. The request callback stores the parsed
 * response in result and sets heightS, which createData and the events click handler later read.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataSearchBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataTeamsLvBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataTeamsLvResult;
import com.braravex.zqmf.activity.bigdatanew.view.BigDataTeamAnalysisLayout;
import com.braravex.zqmf.activity.bigdatanew.view.PiechartBigView;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 大数据------大数据分析结果
 */
public class DataAnalysisActivity extends BasicActivity implements View.OnClickListener {

    private DataSearchBean match_bean;
    private PiechartBigView piechartBigView;
    private CommonTopView topView;
    private LinearLayout linear;
    private View view_hs_line;
    private TextView tv_win;
    private TextView tv_flat;
    private TextView tv_lose;
    private TextView tv_data_1;
    private TextView tv_data_content;
    private TextView tv_data_2;
    private TextView tv_data_3;
    private View layout_data_big_view;
    private LoadingView loadingView;
    /**
     * Pixels per unit of team "lv", set in the success callback before createData runs, so each
     * bar height is lv times this value.
     */
    private int heightS = 0;
    /**
     * Last parsed server response; stays null until a request succeeds, and onClick uses it to
     * decide whether to open the events screen.
     */
    private DataTeamsLvResult result;
    /**
     * Raw JSON object and array text from the caller, parsed again on every loadData and forwarded
     * unchanged to DataEventsDetailActivity.
     */
    private String termsobj;
    private String typejson;

    public static void show(Activity activity, DataSearchBean match_bean, String termsobj, String typejson) {
        Intent intent = new Intent(activity, DataAnalysisActivity.class);
        intent.putExtra("match_bean", match_bean);
        intent.putExtra("termsobj", termsobj);
        intent.putExtra("typejson", typejson);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle extras) {
        // The bean must have been put in as a Serializable by show(); the cast fails for any other
        // type under this key.
        match_bean = (DataSearchBean) extras.getSerializable("match_bean");
        termsobj = extras.getString("termsobj");
        typejson = extras.getString("typejson");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_data_analysis);
        initView();
    }

    private void initView() {
        topView = (CommonTopView) findViewById(R.id.topview);
        topView.setAppTitle("分析结果");

        tv_data_content = (TextView) findViewById(R.id.tv_data_content);

        tv_win = (TextView) findViewById(R.id.tv_win);
        tv_flat = (TextView) findViewById(R.id.tv_flat);

        layout_data_big_view = findViewById(R.id.layout_data_big_view);

        tv_lose = (TextView) findViewById(R.id.tv_lose);
        tv_data_1 = (TextView) findViewById(R.id.tv_data_1);
        tv_data_3 = (TextView) findViewById(R.id.tv_data_3);
        tv_data_2 = (TextView) findViewById(R.id.tv_data_2);
        piechartBigView = (PiechartBigView) findViewById(R.id.piechartbigView);

        loadingView = (LoadingView) findViewById(R.id.loadingview);
        view_hs_line = (View) findViewById(R.id.view_hs_line);

        // The retry tap on the loading view reissues the same request with the same search terms.
        loadingView.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        linear = (LinearLayout) findViewById(R.id.linear);

        findViewById(R.id.data_events_layout).setOnClickListener(this);

        // The request is asynchronous, so the pie chart below is drawn from match_bean before any
        // server data arrives.
        loadData();
        setPiechartBigView();
    }

    /**
     * 饼状图
     */
    private void setPiechartBigView() {

        // Without a bean the whole chart block is hidden and nothing else in this method runs.
        if (match_bean != null) {
            // Any exception in the text section, such as a null nested bean or an unparsable
            // number, is swallowed so the pie chart below is still built.
            try {
                DataSearchBean.SearchAllBean all_value = match_bean.getData().getAll();
                DataInitBean use_textInfo = AppMain.getApp().getInitBean();
                if(all_value != null && use_textInfo != null && use_textInfo.getData().getUse_text() != null){
                	final DataInitBean.Use_textBean use_text = use_textInfo.getData().getUse_text();
                	// Both numbers are wrapped by Tools.returnColorText, then substituted into the
                	// server-provided template: "xxx" gets the match count, then "yy" gets the
                	// percentage with a percent sign.
                	StringBuffer str_match_count = Tools.returnColorText(all_value.getMatch_count(), "red");
                	StringBuffer str_match_per = Tools.returnColorText(all_value.getMatch_per(), "red");
                	tv_data_1.setText(Html.fromHtml((Tools.replace("yy", str_match_per+"%", Tools.replace("xxx", str_match_count.toString(), use_text
                			.getAnalyze_result_1())))));
                	final DataSearchBean.Result_perBean result_per = all_value.getResult_per();
                	StringBuffer str_x1 = Tools.returnColorText(result_per.getX1(), "red");
                	StringBuffer str_x2 = Tools.returnColorText(result_per.getX2(), "red");
                	StringBuffer str_x4 = Tools.returnColorText(result_per.getX4(), "red");
                	// Replacements run innermost first: "x1" takes X4, then "x2" takes X2, then
                	// "x3" takes X1, each with a percent sign appended.
                	tv_data_2.setText(Html.fromHtml((Tools.replace("x3", str_x1+"%", Tools.replace("x2",str_x2+"%", Tools.replace("x1", str_x4+"%", use_text
                			.getAnalyze_result_2()))))));
                	
                	final float result_x1 = Float.parseFloat(result_per.getX1());
                	final float result_x2 = Float.parseFloat(result_per.getX2());
                	final float result_x4 = Float.parseFloat(result_per.getX4());
                	String result_str = null;
                	// A label is chosen only when X1 or X4 is strictly greater than both others; a
                	// tie, or X2 being largest, leaves result_str null and hides the third text.
                	if(result_x1 > result_x2 && result_x1 > result_x4){
                		result_str ="主胜";
                	} else if(result_x4 > result_x1 && result_x4 > result_x2){
                		result_str ="客胜";
                	}
                	
                	if(result_str == null){
                		tv_data_3.setVisibility(View.GONE);
                	} else{
                		try{
                			 ArrayList<DataSearchBean.Goal_perBean> goal_per = all_value.getGoal_per();
                			 // Reads positions 0, 1 and 2 of goal_per; a shorter list throws and
                			 // the inner catch hides the text instead of showing a partial
                			 // sentence.
                			 tv_data_3.setText(String.format(getString(R.string.data_analysis_tv_3), 
                					 result_str,
                					 goal_per.get(0).getX1()+"%",
                					 goal_per.get(1).getX2()+"%",
                					 goal_per.get(2).getX3()+"%"));
                		} catch(Exception e){
                			tv_data_3.setVisibility(View.GONE);
                		}
                	}
                	
                }
            } catch (Exception e) {
            }

            // Three slices, in the order win (X4), draw (X2), loss (X1); an empty value adds no
            // slice and its label shows 0%.
            ArrayList<PagerHomeUserBean.LeagueBean> list_temp = new ArrayList<PagerHomeUserBean.LeagueBean>();
            for (int i = 0; i < 3; i++) {
                final PagerHomeUserBean.LeagueBean bean_temp = new PagerHomeUserBean.LeagueBean();
                if (i == 0) {// 胜
                    if (!TextUtils.isEmpty(match_bean.getData().getAll()
                            .getResult_per().getX4())) {

                        bean_temp.setCount((int) (StrUtil.toDouble(match_bean
                                .getData().getAll().getResult_per().getX4()) * 100));// 百分比
                        bean_temp.setLeague_name("胜");
                        list_temp.add(bean_temp);
                        tv_win.setText("胜"
                                + match_bean.getData().getAll().getResult_per()
                                        .getX4() + "%");
                    } else {
                        tv_win.setText("胜0%");
                    }
                } else if (i == 1) {// 平
                    if (!TextUtils.isEmpty(match_bean.getData().getAll()
                            .getResult_per().getX2())) {

                        bean_temp.setCount((int) (StrUtil.toDouble(match_bean
                                .getData().getAll().getResult_per().getX2()) * 100));
                        bean_temp.setLeague_name("平");
                        list_temp.add(bean_temp);
                        tv_flat.setText("平"
                                + match_bean.getData().getAll().getResult_per()
                                        .getX2() + "%");
                    } else {
                        tv_flat.setText("平0%");
                    }
                    // 负
                } else if (i == 2) {
                    if (!TextUtils.isEmpty(match_bean.getData().getAll()
                            .getResult_per().getX1())) {

                        bean_temp.setCount((int) (StrUtil.toDouble(match_bean
                                .getData().getAll().getResult_per().getX1()) * 100));
                        bean_temp.setLeague_name("负");
                        list_temp.add(bean_temp);
                        tv_lose.setText("负"
                                + match_bean.getData().getAll().getResult_per()
                                        .getX1() + "%");
                    } else {
                        tv_lose.setText("负0%");
                    }
                }
            }

            // When all three values are empty the list would be empty, so a single unnamed slice
            // with count 1 is added to give the chart one item.
            if (TextUtils.isEmpty(match_bean.getData().getAll().getResult_per()
                    .getX4())
                    && TextUtils.isEmpty(match_bean.getData().getAll()
                            .getResult_per().getX2())
                    && TextUtils.isEmpty(match_bean.getData().getAll()
                            .getResult_per().getX1())) {
            	
                final PagerHomeUserBean.LeagueBean bean_temp = new PagerHomeUserBean.LeagueBean();
                bean_temp.setCount(1);
                bean_temp.setLeague_name("");
                list_temp.add(bean_temp);
            }

            // These result_per getter chains sit outside the try, so a missing data, all or
            // result_per object here throws out of this method.
            piechartBigView.setRecomment1Data(this, list_temp);
        } else {
            layout_data_big_view.setVisibility(View.GONE);
        }
    }

    /**
     * 创建数据
     */
    private void createData(List<DataTeamsLvBean> teams) {
        // Ten dp converted to pixels, used as the horizontal gap between team views.
        int gap = DeviceUtil.dip2px(10);

        for (int i = 0; i < teams.size(); i++) {

            // Inflated without a parent, so any layout params must be set explicitly before adding
            // to the row.
            BigDataTeamAnalysisLayout layout = (BigDataTeamAnalysisLayout) LayoutInflater.from(this).inflate(R.layout.layout_data_team_analysis, null);

            // Every view except the last gets a right margin, so the gap sits only between views
            // and not after the final one.
            if (i != teams.size() - 1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = gap;
                layout.setLayoutParams(layoutParams);
            }

            // heightS must already hold the value from the current response, because setData
            // receives it together with the team.
            layout.setData(heightS, teams.get(i));
            linear.addView(layout);
        }

    }

    /**
     * Builds the POST body from the logged-in user id, a fixed change_status of 2 and the two
     * caller JSON strings.
     */
    private void loadData() {
        JSONObject data = new JSONObject();
        // If termsobj or typejson is not valid JSON, the catch leaves the remaining keys unset and
        // the request is still sent with whatever was put so far.
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("change_status", 2);
            data.put("search_terms", new JSONObject(termsobj));
            data.put("search_term_type", new JSONArray(typejson));
        } catch (Exception e) {
            e.printStackTrace();
        }

        new VolleyTask(this, AppIntefaceUrlConfig.DATA_ANALYSIS_RESULT).initPOST(data, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    // mapper is not declared in this class and is reached through the
                    // BasicActivity superclass; a parse failure falls to the catch and shows the
                    // no-data state.
                    DataAnalysisActivity.this.result = mapper.readValue(result, DataTeamsLvResult.class);
                    if (DataAnalysisActivity.this.result != null) {

                        List<DataTeamsLvBean> teams = DataAnalysisActivity.this.result.getTeams_lv();
                        // With a null or empty team list nothing is drawn and the loading view
                        // keeps its current state.
                        if (teams != null && teams.size() > 0) {

                            // Starts from the first element rather than zero so the maximum is
                            // taken only from real values.
                            double maxNum = teams.get(0).getLv();

                            for (DataTeamsLvBean item : teams) {
                                if (item.getLv() > maxNum) {
                                    maxNum = item.getLv();
                                }
                            }

                            // 以最大值为90dp换算单位高度
                            heightS = (int) (DeviceUtil.dip2px(90) / maxNum);

                            createData(teams);

                            tv_data_content.setText(Html.fromHtml(DataAnalysisActivity.this.result.getTeams_text()));

                            // The loading view is hidden only after the bars and text are in
                            // place.
                            loadingView.setVisibility(View.GONE);
                        }
                    }else{
                		loadingView.setVisibility(View.VISIBLE);
                		loadingView.showNoData();
                	}

                } catch (Exception e) {
                    e.printStackTrace();
                	loadingView.setVisibility(View.VISIBLE);
                	loadingView.showNoData();
                }

            }

            @Override
            public void fail(VolleyTaskError e) {
            	// Network or server errors show the failure state, whose tap handler calls
            	// loadData again.
            	loadingView.setVisibility(View.VISIBLE);
                loadingView.loadingFail();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.data_events_layout:

        	// Taps before a successful response are ignored, because the league id comes from the
        	// parsed result.
        	if(result!=null){
        		DataEventsDetailActivity.show(this, result.getLeague_id(), termsobj, typejson);
        	}

            break;
        }

    }

}
