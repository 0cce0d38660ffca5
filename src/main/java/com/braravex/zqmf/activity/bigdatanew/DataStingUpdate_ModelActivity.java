/*
 * Loads a saved model's search settings from the server, lets the user adjust them, and re-runs
 * the match search to preview the results. getModelSeting fetches the settings into match_bean.
 * setjsonData turns each term section (op, yp, dgs, gs, lm) into a JSON string. setpiechar draws
 * the win/draw/loss figures and fills both the app-level search_term_type slots and the grid
 * adapter, and getjsion builds typejson and termsobj from those slots and strings. Edits return
 * through onActivityResult or as Myhandler messages; both reset change_status and call getTask,
 * which posts the current terms and redraws. The run button and the more-settings row pass the
 * request strings to the next screens.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.bigdatanew.adapter.DataCreateModelAdapter;
import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataSearchBean;
import com.braravex.zqmf.activity.bigdatanew.view.PiechartBigView;
import com.braravex.zqmf.activity.score.odds.MyGridView;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ===========
 * 重新编辑参数
 * ===========
 */
public class DataStingUpdate_ModelActivity extends BasicActivity implements View.OnClickListener {

    /**
     * App-level holder; its search_term_type map keeps five slots, 0 lm, 1 op, 2 yp, 3 gs and 4
     * dgs. setpiechar and onActivityResult write them and getjsion reads them, so this state lives
     * on the app object rather than on the activity.
     */
    private AppMain app = AppMain.getApp();
    private CommonTopView topview;//topview
    /**
     * Latest non-empty x4, x2 and x1 percentages. Keys are only put, never removed, so an earlier
     * value stays when a later response leaves it empty. It is sent to the day-match screen as
     * text.
     */
    private JSONObject result_per_jsion = new JSONObject();
    private MyGridView gridview;
    /**
     * Drives the grid of term types; it gets its list and data only in setpiechar.
     */
    private DataCreateModelAdapter adapter;
    private RelativeLayout rl_more;
    private PiechartBigView piechartbigView;
    private TextView tv_match_per, tv_match_count, tv_win, tv_flat, tv_lose;
    /**
     * JSON text of each term section, built by setjsonData or returned by an editing screen.
     * typejson and termsobj are the request strings that getjsion rebuilds from the slots and
     * these section strings.
     */
    private String opjson, gsjson, ypjson, typejson, termsobj;
    /**
     * League filter as an array of objects with a league_id. It stays null when the model has no
     * lm list, and getjsion then leaves lm out.
     */
    private JSONArray lmjson;
    /**
     * Model settings from the first load. Later edits replace its op, dgs, yp and gs sections in
     * place. This object, never a per-search response, is what the adapter and the next screens
     * receive.
     */
    public DataSearchBean match_bean;
    private String model_id;
    private TextView tv_selectmore;
    /**
     * Scratch holder for the section bean that the last editor returned; it is reused for op, dgs,
     * yp and gs in turn.
     */
    private DataSearchBean.opBean opBean;
    /**
     * A dgsjson of "{}" marks a model with no dgs section. strs is the comma-joined league id list
     * handed to the adapter, for example "12,34,".
     */
    private String dgsjson = "", strs = "";
    /**
     * Sent as change_status with each search and to the day-match screen; every path here sets it
     * to "2" before it searches.
     */
    private String change_status = "2";
    /**
     * Term types with their open flags. The first response fixes the order, and later searches
     * only replace entries that have the same type.
     */
    private ArrayList<DataSearchBean.SearchTypeBean> searchTypeBeans = new ArrayList<>();

    /**
     * Time of the latest tap on the run button, used to drop repeated taps.
     */
    private long last_time = 0;
    /**
     * Modes returned by the op/dgs editor (request 10); setpiechar passes them to the adapter.
     * Both start at 1.
     */
    private int maintype = 1;
    private int moretype = 1;

    /**
     * ===================
     * 启动参数调整页面
     * ===================
     */
    public static void show(Activity from, String model_id) {
        // Only model_id travels in the extras; getModelSeting fetches everything else again.
        Bundle b = new Bundle();
        Intent i = new Intent(from, DataStingUpdate_ModelActivity.class);
        b.putString("model_id", model_id);
        i.putExtras(b);
        from.startActivity(i);
    }

    @Override
    protected void onInitParams(Bundle initParams) {
        // Reads the same "model_id" key that show() writes. With org.json, putting a null value
        // removes the key, so a missing id means the settings request carries no model_id.
        model_id = initParams.getString("model_id");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // The views must exist before getModelSeting starts, because its callback writes into
        // them.
        setContentView(R.layout.bigdatanew_createmodel_layout);
        initview();
        getModelSeting();
    }

    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("参数调整");
        gridview = (MyGridView) findViewById(R.id.gridview);
        adapter = new DataCreateModelAdapter(this);
        gridview.setAdapter(adapter);

        //右侧运行按钮
        topview.getRightTextView().setVisibility(View.GONE);
        topview.getRightTextView().setText("  运行");
        topview.getRightTextView().setOnClickListener(this);

        piechartbigView = (PiechartBigView) findViewById(R.id.piechartbigView);
        tv_match_per = (TextView) findViewById(R.id.tv_match_per);
        tv_match_count = (TextView) findViewById(R.id.tv_match_count);
        tv_win = (TextView) findViewById(R.id.tv_win);
        tv_flat = (TextView) findViewById(R.id.tv_flat);
        tv_lose = (TextView) findViewById(R.id.tv_lose);

        // rl_more gets a click listener only in setpiechar and only when a result exists.
        rl_more = (RelativeLayout) findViewById(R.id.rl_more);
        tv_selectmore = (TextView) findViewById(R.id.tv_selectmore);

    }

    /**
     * ===============
     * 获取模型初始参数
     * ===============
     */
    private void getModelSeting() {
        // The spinner is hidden in both callbacks, and also when parsing fails.
        Tips.showWaitingTips(this);
        JSONObject localJSONObject = new JSONObject();
        try {
            localJSONObject.put("user_id", PersonSharePreference.getUserLogInId());
            localJSONObject.put("model_id", model_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //匹配初始化参数
        new VolleyTask(this, AppIntefaceUrlConfig.BIGDATA2_MODEL_SETING).initPOST(localJSONObject, true, new DataTaskListener() {
            @Override
            public void success(String arg0) {
                ObjectMapper mapper = new ObjectMapper();
                try {
                    match_bean = mapper.readValue(arg0, DataSearchBean.class);
                    Tips.hiddenWaitingTips(DataStingUpdate_ModelActivity.this);
                    // addAll appends; on a fresh activity the list starts empty, so this fixes the
                    // order that later merges in getTask keep.
                    searchTypeBeans.addAll(match_bean.getData().getTypes());
                    if (match_bean.getData().getSearch_terms().getLm() != null) {
                        for (DataInitBean.League_matchBean leagueBean : match_bean.getData().getSearch_terms().getLm()) {
                            strs += (leagueBean.getLeague_id() + ",");
                        }
                    }
                    // setjsonData runs first, so setpiechar's "{}" check and the adapter see the
                    // model's own dgs terms.
                    setjsonData(match_bean);
                    setpiechar(match_bean);
                    // Builds typejson and termsobj now, so the run and more buttons have request
                    // strings before any search runs.
                    getjsion();
                } catch (Exception e) {
                    // Any parse or mapping failure lands here; the screen keeps its layout
                    // defaults and the run button stays hidden.
                    e.printStackTrace();
                    Tips.hiddenWaitingTips(DataStingUpdate_ModelActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError arg0) {
                arg0.printStackTrace();
                Tips.hiddenWaitingTips(DataStingUpdate_ModelActivity.this);
                Tips.showTips(DataStingUpdate_ModelActivity.this, arg0.getMessage());
            }
        });
    }

    /**
     * Bound to the looper of the thread that creates the activity and handed to the adapter
     * through setData. Every message it gets, whatever its content, starts a new search with
     * change_status "2".
     */
    private Handler Myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            change_status = "2";
            getTask();
        }

        ;
    };

    /**
     * =================
     * 用户搜索条件匹配读取
     * =================
     */
    private void getTask() {
        // Calls getjsion first so the request carries the latest slots and section strings, then
        // posts them with change_status to the search endpoint. If termsobj or typejson fails to
        // parse, the catch logs it and the request goes out without the fields added after that
        // point.
        Tips.showWaitingTips(this);
        getjsion();
        JSONObject localJSONObject = new JSONObject();
        try {
            localJSONObject.put("user_id", PersonSharePreference.getUserLogInId());
            localJSONObject.put("change_status", change_status);
            localJSONObject.put("search_terms", new JSONObject(termsobj));
            localJSONObject.put("search_term_type", new JSONArray(typejson));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //按条件搜索匹配
        new VolleyTask(this, AppIntefaceUrlConfig.BIGDATA2_SEARCH).initPOST(localJSONObject, true, new DataTaskListener() {
            @Override
            public void success(String arg0) {
                ObjectMapper mapper = new ObjectMapper();
                try {
                    DataSearchBean b = mapper.readValue(arg0, DataSearchBean.class);
                    Tips.hiddenWaitingTips(DataStingUpdate_ModelActivity.this);
                    // Merge step: an empty list takes the response's types whole. Otherwise each
                    // response type replaces the entry with the same type at the same index, and
                    // types not already listed are dropped. For example, the list [lm, op, yp, gs]
                    // and a response [op] swap index 1 only.
                    if (searchTypeBeans.size() < 1) {
                        searchTypeBeans.addAll(b.getData().getTypes());
                    } else {
                        for (int i = 0; i < b.getData().getTypes().size(); i++) {
                            for (int j = 0; j < searchTypeBeans.size(); j++) {
                                if (searchTypeBeans.get(j).getType().equals(b.getData().getTypes().get(i).getType())) {
                                    searchTypeBeans.remove(j);
                                    searchTypeBeans.add(j, b.getData().getTypes().get(i));
                                }
                            }
                        }
                    }

                    // Draws this search's figures, while the adapter still gets match_bean rather
                    // than b.
                    setpiechar(b);
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.hiddenWaitingTips(DataStingUpdate_ModelActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError arg0) {
                arg0.printStackTrace();
                Tips.hiddenWaitingTips(DataStingUpdate_ModelActivity.this);
                Tips.showTips(DataStingUpdate_ModelActivity.this, arg0.getMessage());
            }
        });
    }

    /**
     * ==========
     * 设置数据
     * ==========
     */
    private void setpiechar(DataSearchBean dataInit) {
        // Shows match count and rate, the pie and the win/draw/loss labels from dataInit. It then
        // switches the run and more controls, refreshes the type slots and the adapter, and
        // records the percentages.
        try {
            tv_match_count.setText(dataInit.getData().getAll().getMatch_count());
            tv_match_per.setText(dataInit.getData().getAll().getMatch_per() + "%");
            ArrayList<PagerHomeUserBean.LeagueBean> beans = new ArrayList<PagerHomeUserBean.LeagueBean>();
            for (int i = 0; i < 3; i++) {
                PagerHomeUserBean.LeagueBean leagueBean = new PagerHomeUserBean.LeagueBean();
                if (i == 0) {
                    if (!TextUtils.isEmpty(dataInit.getData().getAll().getResult_per().getX4())) {
                        leagueBean.setCount((int) (100 * StrUtil.toDouble(dataInit.getData().getAll().getResult_per().getX4())));
                        leagueBean.setLeague_name("胜");
                        beans.add(leagueBean);
                        tv_win.setText("胜" + dataInit.getData().getAll().getResult_per().getX4() + "%");
                    } else {
                        tv_win.setText("胜 0%");
                    }
                } else if (i == 1) {
                    if (!TextUtils.isEmpty(dataInit.getData().getAll().getResult_per().getX2())) {
                        leagueBean.setCount((int) (100 * StrUtil.toDouble(dataInit.getData().getAll().getResult_per().getX2())));
                        leagueBean.setLeague_name("平");
                        beans.add(leagueBean);
                        tv_flat.setText("平" + dataInit.getData().getAll().getResult_per().getX2() + "%");
                    } else {
                        tv_flat.setText("平 0%");
                    }
                } else if (i == 2) {
                    if (!TextUtils.isEmpty(dataInit.getData().getAll().getResult_per().getX1())) {
                        leagueBean.setCount((int) (100 * StrUtil.toDouble(dataInit.getData().getAll().getResult_per().getX1())));
                        leagueBean.setLeague_name("负");
                        beans.add(leagueBean);
                        tv_lose.setText("负" + dataInit.getData().getAll().getResult_per().getX1() + "%");
                    } else {
                        tv_lose.setText("负 0%");
                    }
                }
            }
            // When all three are empty, one unnamed slice of weight 1 is added, so the chart gets
            // a placeholder instead of an empty list.
            if (TextUtils.isEmpty(dataInit.getData().getAll().getResult_per().getX4()) && TextUtils.isEmpty(dataInit.getData().getAll().getResult_per().getX2()) && TextUtils.isEmpty(dataInit.getData().getAll().getResult_per().getX1())) {
                PagerHomeUserBean.LeagueBean leagueBean = new PagerHomeUserBean.LeagueBean();
                leagueBean.setCount(1);
                leagueBean.setLeague_name("");
                beans.add(leagueBean);
            }
            piechartbigView.setRecomment1Data(this, beans);
        } catch (Exception e) {
            // Any failure above, such as a missing result section, falls back to dashes and 0%
            // labels.
            tv_match_count.setText("-");
            tv_match_per.setText("-%");
            tv_win.setText("胜 0%");
            tv_flat.setText("平 0%");
            tv_lose.setText("负 0%");
        }
        // This check is outside the try. With no result, the run button hides and rl_more loses
        // its listener, so neither can open the next screens.
        if (TextUtils.isEmpty(dataInit.getData().getAll().getResult_per().getX4()) && TextUtils.isEmpty(dataInit.getData().getAll().getResult_per().getX2()) && TextUtils.isEmpty(dataInit.getData().getAll().getResult_per().getX1())) {
            tv_selectmore.setVisibility(View.GONE);
            topview.getRightTextView().setVisibility(View.GONE);
            rl_more.setOnClickListener(null);
        } else {
            tv_selectmore.setVisibility(View.VISIBLE);
            topview.getRightTextView().setVisibility(View.VISIBLE);
            rl_more.setOnClickListener(this);
        }
        // Maps each type to its slots: lm 0, op 1, yp 2, gs 3, with op also governing slot 4 for
        // dgs. A closed type ("0") blanks its slots. An open op sets slot 4 to "dgs" only when
        // dgsjson is not "{}".
        for (DataSearchBean.SearchTypeBean searchTypeBean : searchTypeBeans) {
            if (searchTypeBean.getOpen().equals("0")) {
                if (searchTypeBean.getType().equals("op")) {
                    app.getSearch_term_type().put(1, "");
                    app.getSearch_term_type().put(4, "");
                } else if (searchTypeBean.getType().equals("yp")) {
                    app.getSearch_term_type().put(2, "");
                } else if (searchTypeBean.getType().equals("gs")) {
                    app.getSearch_term_type().put(3, "");
                } else if (searchTypeBean.getType().equals("lm")) {
                    app.getSearch_term_type().put(0, "");
                }
            } else {
                if (searchTypeBean.getType().equals("op")) {
                    app.getSearch_term_type().put(1, "op");
                    if (!dgsjson.equals("{}")) {
                        app.getSearch_term_type().put(4, "dgs");
                    } else {
                        app.getSearch_term_type().put(4, "");
                    }
                } else if (searchTypeBean.getType().equals("yp")) {
                    app.getSearch_term_type().put(2, "yp");
                } else if (searchTypeBean.getType().equals("gs")) {
                    app.getSearch_term_type().put(3, "gs");
                } else if (searchTypeBean.getType().equals("lm")) {
                    app.getSearch_term_type().put(0, "lm");
                }
            }
        }
        // The adapter gets the full type list, match_bean, Myhandler (whose messages start a
        // search), strs, dgsjson and the two editor modes.
        adapter.setList(searchTypeBeans);
        adapter.setData(match_bean, Myhandler, strs, dgsjson, maintype, moretype);
        try {
            // Only non-empty percentages are written, under the same x4, x2 and x1 keys as the
            // response.
            if (!TextUtils.isEmpty(dataInit.getData().getAll().getResult_per().getX4())) {
                result_per_jsion.put("x4", dataInit.getData().getAll().getResult_per().getX4());
            }
            if (!TextUtils.isEmpty(dataInit.getData().getAll().getResult_per().getX2())) {
                result_per_jsion.put("x2", dataInit.getData().getAll().getResult_per().getX2());
            }
            if (!TextUtils.isEmpty(dataInit.getData().getAll().getResult_per().getX1())) {
                result_per_jsion.put("x1", dataInit.getData().getAll().getResult_per().getX1());
            }
        } catch (Exception e) {
        }
    }

    /**
     * ============
     * 参数配置
     * ============
     */
    private void setjsonData(DataSearchBean dataInit) {
        // Turns each section of the model's terms into a JSON string. In op, yp and dgs, each
        // sub-object is filled only when its id is non-zero and is otherwise left as {}, so a
        // present section still lists every key. For example, op with bid id 0 and odd id 3 gives
        // an empty bid and an odd holding id 3, v1, v2 and name.
        DataSearchBean.opBean opbean = dataInit.getData().getSearch_terms().getOp();
        JSONObject op = new JSONObject();
        // A null op section leaves op empty, so opjson becomes "{}".
        if (opbean != null) {
            try {
                JSONObject bid = new JSONObject();
                if (!TextUtils.isEmpty(opbean.getBid().getId() + "") && opbean.getBid().getId() != 0) {
                    bid.put("id", opbean.getBid().getId());
                    bid.put("cn_name", opbean.getBid().getCn_name());
                }
                JSONObject odd = new JSONObject();
                if (!TextUtils.isEmpty(opbean.getOdd().getId() + "") && opbean.getOdd().getId() != 0) {
                    odd.put("id", opbean.getOdd().getId());
                    odd.put("v1", opbean.getOdd().getV1());
                    odd.put("v2", opbean.getOdd().getV2());
                    odd.put("name", opbean.getOdd().getName());
                }
                JSONObject type = new JSONObject();
                if (!TextUtils.isEmpty(opbean.getType().getId() + "") && opbean.getType().getId() != 0) {
                    type.put("id", opbean.getType().getId());
                    type.put("v", opbean.getType().getV());
                    type.put("name", opbean.getType().getName());
                }
                JSONObject match_result_type = new JSONObject();
                if (!TextUtils.isEmpty(opbean.getMatch_result_type().getId() + "") && opbean.getMatch_result_type().getId() != 0) {
                    match_result_type.put("id", opbean.getMatch_result_type().getId());
                    match_result_type.put("v", opbean.getMatch_result_type().getV());
                    match_result_type.put("name", opbean.getMatch_result_type().getName());
                }
                JSONObject trend = new JSONObject();
                if (!TextUtils.isEmpty(opbean.getTrend().getId() + "") && opbean.getTrend().getId() != 0) {
                    trend.put("id", opbean.getTrend().getId());
                    trend.put("v1", opbean.getTrend().getV1());
                    trend.put("v2", opbean.getTrend().getV2());
                }
                if (bid != null) {
                    op.put("bid", bid);
                } else {
                    op.put("bid", null);
                }
                if (odd != null) {
                    op.put("odd", odd);
                } else {
                    op.put("odd", null);
                }
                if (type != null) {
                    op.put("type", type);
                } else {
                    op.put("type", null);
                }
                if (match_result_type != null) {
                    op.put("match_result_type", match_result_type);
                } else {
                    op.put("match_result_type", null);
                }
                if (trend != null) {
                    op.put("trend", trend);
                } else {
                    op.put("trend", null);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // yp, dgs and gs have no null check. A null section throws into its own catch, which
        // leaves that object as built so far: "{}" when the section is null.
        DataSearchBean.opBean ypebean = dataInit.getData().getSearch_terms().getYp();
        JSONObject yp = new JSONObject();
        try {
            JSONObject bid = new JSONObject();
            if (!TextUtils.isEmpty(ypebean.getBid().getId() + "") && ypebean.getBid().getId() != 0) {
                bid.put("id", ypebean.getBid().getId());
                bid.put("cn_name", ypebean.getBid().getCn_name());
            }
            JSONObject odd = new JSONObject();
            if (!TextUtils.isEmpty(ypebean.getOdd().getId() + "") && ypebean.getOdd().getId() != 0) {
                odd.put("id", ypebean.getOdd().getId());
                odd.put("v", ypebean.getOdd().getV());
                odd.put("name", ypebean.getOdd().getName());
            }
            JSONObject type = new JSONObject();
            if (!TextUtils.isEmpty(ypebean.getType().getId() + "") && ypebean.getType().getId() != 0) {
                type.put("id", ypebean.getType().getId());
                type.put("v", ypebean.getType().getV());
                type.put("name", ypebean.getType().getName());
            }
            JSONObject trend = new JSONObject();
            if (!TextUtils.isEmpty(ypebean.getTrend().getId() + "") && ypebean.getTrend().getId() != 0) {
                trend.put("id", ypebean.getTrend().getId());
                trend.put("v1", ypebean.getTrend().getV1());
                trend.put("v2", ypebean.getTrend().getV2());
            }
            if (bid != null) {
                yp.put("bid", bid);
            } else {
                yp.put("bid", null);
            }
            if (odd != null) {
                yp.put("odd", odd);
            } else {
                yp.put("odd", null);
            }
            if (type != null) {
                yp.put("type", type);
            } else {
                yp.put("type", null);
            }
            if (trend != null) {
                yp.put("trend", trend);
            } else {
                yp.put("trend", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // dgs becomes "{}" only when this section is missing. A present section with all ids zero
        // still yields three empty objects, and setpiechar then sets slot 4 to "dgs" for an open
        // op.
        DataSearchBean.opBean dgsbean = dataInit.getData().getSearch_terms().getDgs();
        JSONObject dgs = new JSONObject();
        try {
            JSONObject vsbid = new JSONObject();
            if (!TextUtils.isEmpty(dgsbean.getVsbid().getId() + "") && dgsbean.getVsbid().getId() != 0) {
                vsbid.put("id", dgsbean.getVsbid().getId());
                vsbid.put("cn_name", dgsbean.getVsbid().getCn_name());
            }
            JSONObject first_winper = new JSONObject();
            if (!TextUtils.isEmpty(dgsbean.getFirst_winper().getId() + "") && dgsbean.getFirst_winper().getId() != 0) {
                first_winper.put("id", dgsbean.getFirst_winper().getId());
                first_winper.put("v1", dgsbean.getFirst_winper().getV1());
                first_winper.put("v2", dgsbean.getFirst_winper().getV2());
            }
            JSONObject end_winper = new JSONObject();
            if (!TextUtils.isEmpty(dgsbean.getEnd_winper().getId() + "") && dgsbean.getEnd_winper().getId() != 0) {
                end_winper.put("id", dgsbean.getEnd_winper().getId());
                end_winper.put("v1", dgsbean.getEnd_winper().getV1());
                end_winper.put("v2", dgsbean.getEnd_winper().getV2());
            }
            if (vsbid != null) {
                dgs.put("vsbid", vsbid);
            } else {
                dgs.put("vsbid", null);
            }
            if (first_winper != null) {
                dgs.put("first_winper", first_winper);
            } else {
                dgs.put("first_winper", null);
            }
            if (end_winper != null) {
                dgs.put("end_winper", end_winper);
            } else {
                dgs.put("end_winper", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DataSearchBean.opBean gsbean = dataInit.getData().getSearch_terms().getGs();
        JSONObject gs = new JSONObject();
        try {
            // guess_result is written even when the list is empty, as an empty array; each item
            // carries id, v and name.
            JSONArray guessResultjson = new JSONArray();
            if (gsbean.getGuess_result().size() > 0) {
                for (int i = 0; i < gsbean.getGuess_result().size(); i++) {
                    JSONObject guessResult = new JSONObject();
                    guessResult.put("id", gsbean.getGuess_result().get(i).getId());
                    guessResult.put("v", gsbean.getGuess_result().get(i).getV());
                    guessResult.put("name", gsbean.getGuess_result().get(i).getName());
                    guessResultjson.put(guessResult);
                }
            }
            JSONObject trend = new JSONObject();
            if (!TextUtils.isEmpty(gsbean.getTrend().getId() + "") && gsbean.getTrend().getId() != 0) {
                trend.put("v1", gsbean.getTrend().getV1());
                trend.put("v2", gsbean.getTrend().getV2());
                trend.put("id", gsbean.getTrend().getId());
            }
            gs.put("guess_result", guessResultjson);
            if (trend != null) {
                gs.put("trend", trend);
            } else {
                gs.put("trend", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A null lm list throws at the loop, so lmjson keeps its previous value (null on first
            // load), and getjsion then omits lm.
            ArrayList<DataInitBean.League_matchBean> beans = dataInit.getData().getSearch_terms().getLm();
            JSONArray lm = new JSONArray();
            for (DataInitBean.League_matchBean leagueBean : beans) {
                JSONObject leaguejs = new JSONObject();
                leaguejs.put("league_id", leagueBean.getLeague_id());
                lm.put(leaguejs);
            }
            lmjson = lm;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getjsion parses these strings back. The op/dgs editor result later replaces opjson and
        // dgsjson, the yp editor replaces ypjson and the gs editor replaces gsjson.
        opjson = op.toString();
        ypjson = yp.toString();
        dgsjson = dgs.toString();
        gsjson = gs.toString();
    }

    private void getjsion() {
        // Rebuilds typejson from slots 0 to 4 in that order, skipping blank slots. A missing slot
        // throws inside its own try and is skipped as well. For example, slots lm, op, "", gs, ""
        // give ["lm","op","gs"].
        JSONArray typearr = new JSONArray();
        try {
            if (!TextUtils.isEmpty(app.getSearch_term_type().get(0).toString())) {
                typearr.put(app.getSearch_term_type().get(0).toString());
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(app.getSearch_term_type().get(1).toString())) {
                typearr.put(app.getSearch_term_type().get(1).toString());
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(app.getSearch_term_type().get(2).toString())) {
                typearr.put(app.getSearch_term_type().get(2).toString());
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(app.getSearch_term_type().get(3).toString())) {
                typearr.put(app.getSearch_term_type().get(3).toString());
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(app.getSearch_term_type().get(4).toString())) {
                typearr.put(app.getSearch_term_type().get(4).toString());
            }
        } catch (Exception e) {
        }
        // termsobj gets lm only when lmjson has entries, and op, dgs, yp or gs only when its
        // string is non-empty and parses. Each key has its own try, so one bad section drops only
        // itself. Sections go in whatever the slots say; the slots shape only typejson.
        JSONObject termobj = new JSONObject();
        try {
            if (lmjson.length() > 0) {
                termobj.put("lm", lmjson);
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(opjson)) {
                termobj.put("op", new JSONObject(opjson));
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(dgsjson)) {
                termobj.put("dgs", new JSONObject(dgsjson));
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(ypjson)) {
                termobj.put("yp", new JSONObject(ypjson));
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(gsjson)) {
                termobj.put("gs", new JSONObject(gsjson));
            }
        } catch (Exception e) {
        }

        typejson = typearr.toString();
        termsobj = termobj.toString();
        // Logs the two request strings that the next search or screen will use.
        Logger.i("ssssssssupdate---typejson", "-----" + typejson);
        Logger.i("ssssssssupdate---termsobj", "-----" + termsobj);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every return resets change_status, even one without data. Request 10 brings op and dgs
        // together with the modes, 20 brings yp, 30 the league list and 40 gs. With data, each
        // branch stores the JSON text, copies any returned bean into match_bean, sets the type
        // slot and calls getTask. Null data changes nothing further.
        change_status = "2";
        if (requestCode == 10) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                opjson = bundle.getString("op");
                dgsjson = bundle.getString("dgs");
                maintype = bundle.getInt("maintype");
                moretype = bundle.getInt("moretype");
                // opBean first holds the op bean and is then reused for the dgs bean. Both go into
                // match_bean, so the adapter and later screens see the edits.
                opBean = (DataSearchBean.opBean) bundle.getSerializable("opbean");
                match_bean.getData().getSearch_terms().setOp(opBean);
                opBean = (DataSearchBean.opBean) bundle.getSerializable("dgsbean");
                match_bean.getData().getSearch_terms().setDgs(opBean);
                // Slot 1 is set only when op text came back; a blank op leaves the slot as it was.
                if (!TextUtils.isEmpty(opjson)) {
                    app.getSearch_term_type().put(1, "op");
                }
                // Uses the same "{}" rule as setpiechar: an empty dgs object clears slot 4.
                if (!dgsjson.equals("{}")) {
                    app.getSearch_term_type().put(4, "dgs");
                } else {
                    app.getSearch_term_type().put(4, "");
                }
                getTask();
            }
        } else if (requestCode == 20) {
            if (data != null) {//you pan
                Bundle bundle = data.getExtras();
                ypjson = bundle.getString("yp");
                opBean = (DataSearchBean.opBean) bundle.getSerializable("ypbean");
                match_bean.getData().getSearch_terms().setYp(opBean);
                app.getSearch_term_type().put(2, "yp");
                getTask();
            }
        } else if (requestCode == 30) {
            if (data != null) {//lm
                Bundle bundle = data.getExtras();
                // strs is split on commas into one league_id object per id. String.split drops
                // trailing empty strings, so "12,34," gives two entries, while "" gives one entry
                // with an empty id. The array allocated first is replaced at once by the split
                // result.
                strs = bundle.getString("strs");
                app.getSearch_term_type().put(0, "lm");
                lmjson = new JSONArray();
                try {
                    String cs[] = new String[strs.split(",").length];
                    cs = strs.split(",");
                    for (int i = 0; i < cs.length; i++) {
                        JSONObject lmob = new JSONObject();
                        lmob.put("league_id", cs[i]);
                        lmjson.put(lmob);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The new league filter is sent at once; getjsion leaves lm out if the split left
                // lmjson empty.
                getTask();
            }
        } else if (requestCode == 40) {
            if (data != null) {//zong he
                Bundle bundle = data.getExtras();
                gsjson = bundle.getString("gs");
                opBean = (DataSearchBean.opBean) bundle.getSerializable("gsbean");
                match_bean.getData().getSearch_terms().setGs(opBean);
                app.getSearch_term_type().put(3, "gs");
                getTask();
            }
        }
        // Logs the section strings after any update, including returns without data.
        Logger.i("ssssssssupdate---op", "-----" + opjson);
        Logger.i("ssssssssupdate---yp", "-----" + ypjson);
        Logger.i("ssssssssupdate---dgs", "-----" + dgsjson);
        Logger.i("ssssssssupdate---gs", "-----" + gsjson);
        Logger.i("ssssssssupdate---lm", "-----" + lmjson);
    }

    @Override
    public void onClick(View v) {
        // Run button: it passes the debounce, then needs at least one open type.
        if (v == topview.getRightTextView()) {//--运行
            // last_time is updated on both branches, so the gap that Tools.LongSpace checks is
            // measured from the latest tap, accepted or not.
            if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                last_time = System.currentTimeMillis();
            } else {
                last_time = System.currentTimeMillis();
                return;
            }
            int j = 0;
            // Counts types whose open flag is "1"; with none, a prompt asks the user to configure
            // parameters instead of opening the next screen.
            for (int i = 0; i < searchTypeBeans.size(); i++) {
                if (searchTypeBeans.get(i).getOpen().equals("1")) {
                    j++;
                }
            }
            if (j != 0) {
                // Sends the request strings from the latest getjsion call (the last load or
                // search), the recorded percentages, and a trailing 1.
                DataDayMatchActivity.show(DataStingUpdate_ModelActivity.this, model_id, match_bean, change_status, typejson, termsobj, result_per_jsion.toString(), 1);
            } else {
                Tips.showTips(DataStingUpdate_ModelActivity.this, "请配置参数！");
            }
        } else if (v == rl_more) {//--更多配置
            // Reachable only while rl_more has its listener, that is, when the last draw had at
            // least one result.
            DataAnalysisActivity.show(DataStingUpdate_ModelActivity.this, match_bean, termsobj, typejson);
        }
    }

}
