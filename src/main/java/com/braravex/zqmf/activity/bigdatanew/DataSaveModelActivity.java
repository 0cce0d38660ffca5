/*
 * Collects a user's settings for a data-search model and posts them to the add-model endpoint,
 * together with the search result and criteria handed over by the previous screen. show packs the
 * search bean and the two JSON strings into the intent, onInitParams reads them back, and
 * setupViews fills the analysis summary and picks default outcome and push-time choices. Clicks
 * keep the shared fields (win, flat, loss, result_perBean, status, model_square, time_jsion) in
 * step with the UI. saveModel reads those fields to build the request body, and on success the
 * app-wide selection bean is reset and DataModelActivity is opened.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataSearchBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.SelectListPopupWindow;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 大数据, 保存模型页面
 */
public class DataSaveModelActivity extends BasicActivity implements
        View.OnClickListener {
    private AppMain app = AppMain.getApp();
    private CommonTopView topview;// 头部
    private ImageView im_all, im_square;
    private TextView tv_push_time, tv_win, tv_flat, tv_loss;
    /**
     * Overwritten in initview with app.getInitBean().getData(); its guess_time_bg list supplies
     * the push-time choices for both the default and the popup.
     */
    private DataInitBean.InitBean initBean = new DataInitBean.InitBean();
    private SelectListPopupWindow menuWindow;
    private EditText name_edit, edit_about;
    private String date_show;
    private TextView tv_gongsiname, tv_match_count, tv_win1, tv_flat1, tv_lose1;
    private EditText et_modelmaney;
    /**
     * time_jsion holds id, v and name of the chosen push-time entry and is sent as
     * model_guess_time; result_per_jsion copies the non-empty historical x4/x2/x1 shares and is
     * sent as result_per.
     */
    private JSONObject time_jsion = new JSONObject(),
            result_per_jsion = new JSONObject();// 模型页面获取的类型
    private JSONArray result_jsion = new JSONArray();// 选中的结果筛选
    /**
     * Holds outcome codes: x4 is "4" when win is picked, x2 is "2" for flat, x1 is "1" for loss,
     * and each becomes "" after deselecting; saveModel turns the non-empty ones into guess_result.
     */
    private DataSearchBean.Result_perBean result_perBean = new DataSearchBean.Result_perBean();// 选中的胜平负
    private DataSearchBean match_bean;
    private DataSearchBean.SearchAllBean allBean;// 总赛事结果信息
    /**
     * Mirror the selected state of tv_win, tv_flat and tv_loss; clicks allow at most two to become
     * true, but the tie rule in setInitData can set all three.
     */
    private boolean win = false, flat = false, loss = false;
    /**
     * Toggled between "1" and "0" by im_all and sent unchanged as big_model.status.
     */
    private String status = "1"; // 胜平负 是否启色
    /**
     * Toggled between "1" and "0" by im_square and sent unchanged as big_model.model_square.
     */
    private String model_square = "1"; // 保存到广场是否启色
    /**
     * Raw JSON strings from the caller; saveModel parses termsobj as an object and typejson as an
     * array.
     */
    private String typejson, termsobj;// 创建模型上一个页面的选中类型和检索条件参数

    public static void show(Activity act, DataSearchBean match_bean,
                            String typejson, String termsobj) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(act, DataSaveModelActivity.class);
        bundle.putSerializable("match_bean", match_bean);
        bundle.putString("typejson", typejson);
        bundle.putString("termsobj", termsobj);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // Keys must match the ones written in show, or the fields stay null.
        match_bean = (DataSearchBean) bundle.getSerializable("match_bean");
        typejson = bundle.getString("typejson");
        termsobj = bundle.getString("termsobj");
    }

    /**
     * Any result delivered to this activity is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.bigdatanew_savemodel_layout);
        initview();
    }

    private void initview() {
        // Read before the views are set up so that setInitData and the push-time popup can use
        // guess_time_bg.
        initBean = app.getInitBean().getData();
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("保存模型");
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.getRightTextView().setText("  保存");
        topview.getRightTextView().setOnClickListener(this);

        tv_match_count = (TextView) this.findViewById(R.id.tv_match_count);
        tv_win1 = (TextView) this.findViewById(R.id.tv_win1);
        tv_flat1 = (TextView) this.findViewById(R.id.tv_flat1);
        tv_lose1 = (TextView) this.findViewById(R.id.tv_lose1);
        name_edit = (EditText) this.findViewById(R.id.name_edit);
        edit_about = (EditText) this.findViewById(R.id.edit_about);
        tv_gongsiname = (TextView) this.findViewById(R.id.tv_gongsiname);
        et_modelmaney = (EditText) this.findViewById(R.id.et_modelmaney);
        tv_win = (TextView) this.findViewById(R.id.tv_win);
        tv_flat = (TextView) this.findViewById(R.id.tv_flat);
        tv_loss = (TextView) this.findViewById(R.id.tv_loss);
        tv_win.setOnClickListener(this);
        tv_flat.setOnClickListener(this);
        tv_loss.setOnClickListener(this);
        tv_push_time = (TextView) this.findViewById(R.id.tv_push_time);
        im_all = (ImageView) this.findViewById(R.id.im_all);
        im_square = (ImageView) this.findViewById(R.id.im_square);
        topview.getRightTextView().setOnClickListener(this);
        tv_push_time.setOnClickListener(this);
        im_all.setOnClickListener(this);
        im_square.setOnClickListener(this);
        // setAnalysisresult dereferences match_bean directly, so a null bean stops initialization
        // there, before setInitData's null-guarded defaults run.
        initPopupwindowDate();// 截止时间类型弹框
        setAnalysisresult();// 数据分析结果显示初始化
        setInitData();// 胜平负收起状态初始化
    }

    /**
     * Selects every outcome whose historical share equals the maximum; a share of 0 or an empty
     * string is never selected. Example: x4 "45", x2 "30", x1 "25" gives winShare 45, so only win
     * is selected and result_perBean.x4 becomes "4"; with x4 and x2 both "40", both are selected.
     */
    private void setInitData() {
        try {
            if (match_bean != null) {
                /**
                 * 胜平负的初始化,历史比例最大的一项默认选中
                 */
                allBean = match_bean.getData().getAll();
                // Missing shares stay at 0.0, which the "> 0" tests below exclude.
                Double winShare = 0.0, flatShare = 0.0, lossShare = 0.0;
                // A non-numeric share makes parseDouble throw into the outer catch, which also
                // skips the push-time setup further down.
                if (!TextUtils.isEmpty(allBean.getResult_per().getX4())) {// 胜
                    winShare = Double.parseDouble(allBean.getResult_per()
                            .getX4());
                    result_per_jsion.put("x4", allBean.getResult_per().getX4());
                }
                if (!TextUtils.isEmpty(allBean.getResult_per().getX2())) {// 平
                    flatShare = Double.parseDouble(allBean.getResult_per()
                            .getX2());
                    result_per_jsion.put("x2", allBean.getResult_per().getX2());
                }
                if (!TextUtils.isEmpty(allBean.getResult_per().getX1())) {// 负
                    lossShare = Double.parseDouble(allBean.getResult_per()
                            .getX1());
                    result_per_jsion.put("x1", allBean.getResult_per().getX1());
                }
                if (winShare > 0 && winShare >= flatShare && winShare >= lossShare) {// 胜
                    tv_win.setTextColor(getResources().getColor(R.color.white));
                    tv_win.setBackgroundResource(R.drawable.big_choosein);
                    result_perBean.setX4("4");
                    win = true;
                } else {
                    tv_win.setTextColor(getResources().getColor(
                            ThemeSwitchUtils.getFontColor3()));
                    tv_win.setBackgroundResource(ThemeSwitchUtils
                            .getbig_chooseout());
                    win = false;
                }
                if (flatShare > 0 && flatShare >= winShare && flatShare >= lossShare) {// 平
                    tv_flat.setTextColor(getResources().getColor(R.color.white));
                    tv_flat.setBackgroundResource(R.drawable.big_choosein);
                    result_perBean.setX2("2");
                    flat = true;
                } else {
                    tv_flat.setTextColor(getResources().getColor(
                            ThemeSwitchUtils.getFontColor3()));
                    tv_flat.setBackgroundResource(ThemeSwitchUtils
                            .getbig_chooseout());
                    flat = false;
                }
                if (lossShare > 0 && lossShare >= winShare && lossShare >= flatShare) {// 负
                    tv_loss.setTextColor(getResources().getColor(R.color.white));
                    tv_loss.setBackgroundResource(R.drawable.big_choosein);
                    result_perBean.setX1("1");
                    loss = true;
                } else {
                    tv_loss.setTextColor(getResources().getColor(
                            ThemeSwitchUtils.getFontColor3()));
                    tv_loss.setBackgroundResource(ThemeSwitchUtils
                            .getbig_chooseout());
                    loss = false;
                }
            }
            /**
             * 推送时间初始化
             */
            date_show = initBean.getBigdata().getGuess_time_bg().get(0)
                    .getName();
            // Defaults to the first guess_time_bg entry; an empty list throws into the outer catch
            // and leaves both tv_push_time and time_jsion unset.
            tv_push_time.setText(date_show);
            // Looks the entry up by name and copies its id, v and name into time_jsion; if several
            // entries share the name, the last one wins because put overwrites keys.
            for (DataInitBean.Type_Bean bean : initBean.getBigdata()
                    .getGuess_time_bg()) {
                if (date_show.equals(bean.getName())) {
                    try {
                        time_jsion.put("id", bean.getId());
                        time_jsion.put("v", bean.getV());
                        time_jsion.put("name", bean.getName());
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Fills the read-only summary from match_bean and requires match_bean, its data, all and
     * result_per to be non-null, since there is no try or null check here.
     */
    private void setAnalysisresult() {
        String a = "";
        // Joins the selected type ids with "$" and drops the trailing separator: ["a","b"] builds
        // "a$b$" and displays "a$b"; an empty list shows "无".
        if (match_bean.getData().getTypes_selected().size() > 0) {
            for (String id : match_bean.getData().getTypes_selected()) {
                a += id + "$";
            }
            tv_gongsiname.setText(a.substring(0, a.length() - 1));
        } else {
            tv_gongsiname.setText("无");
        }
        if (!TextUtils
                .isEmpty(match_bean.getData().getAll().getMatch_count())) {
            tv_match_count.setText(match_bean.getData().getAll()
                    .getMatch_count());
        } else {
            tv_match_count.setText("-");
        }
        // Empty shares display as "0%"; other values get "%" appended to the raw string, so "45"
        // shows "45%".
        if (!TextUtils.isEmpty(match_bean.getData().getAll().getResult_per()
                .getX4())) {// 胜
            tv_win1.setText(match_bean.getData().getAll().getResult_per()
                    .getX4() + "%");
        } else {
            tv_win1.setText("0%");
        }
        if (!TextUtils.isEmpty(match_bean.getData().getAll().getResult_per()
                .getX2())) {// 平
            tv_flat1.setText(match_bean.getData().getAll().getResult_per()
                    .getX2() + "%");
        } else {
            tv_flat1.setText("0%");
        }
        if (!TextUtils.isEmpty(match_bean.getData().getAll().getResult_per()
                .getX1())) {// 负
            tv_lose1.setText(match_bean.getData().getAll().getResult_per()
                    .getX1() + "%");
        } else {
            tv_lose1.setText("0%");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化 截止时间 popwindow
     */
    private void initPopupwindowDate() {
        // menuWindowListen is a field initializer, so it is already set when this runs from
        // setupViews.
        menuWindow = new SelectListPopupWindow(this, menuWindowListen, 0);
    }

    /**
     * 防重复点击
     */
    private long last_time = 0;

    /**
     * 控件点击事件监听
     */
    @Override
    public void onClick(View v) {
        // The save button is handled here, outside the switch; execution still continues into the
        // switch below for every click.
        if (v == topview.getRightTextView()) {// 保存
            // When Tools.LongSpace returns false for the current time and the previous click, the
            // click is dropped but still refreshes last_time, so steady rapid tapping keeps being
            // ignored.
            if (!Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                last_time = System.currentTimeMillis();
                return;
            }
            last_time = System.currentTimeMillis();
            // saveModel runs only for a non-empty name whose StrUtil.getStringLength is at most 7.
            if (TextUtils.isEmpty(name_edit.getText().toString())) {
                Tips.showTips(this, "模型名称不能为空！");
            } else if (StrUtil.getStringLength(name_edit.getText().toString()) > 7) {
                Tips.showTips(this, "模型名称不能超过七个字！");
            } else {
                saveModel();
            }
        }
        switch (v.getId()) {
            case R.id.tv_push_time:// 报告截至日期点击
                try {
                    // Rebuilds the name list each time the popup opens so it mirrors the current
                    // guess_time_bg; if that fails, the popup still shows with whatever list it
                    // already had.
                    String[] strings = new String[initBean.getBigdata()
                            .getGuess_time_bg().size()];
                    for (int i = 0; i < initBean.getBigdata()
                            .getGuess_time_bg().size(); i++) {
                        strings[i] = initBean.getBigdata().getGuess_time_bg()
                                .get(i).getName();
                    }
                    menuWindow.initDataList(strings);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                menuWindow.showAtLocation(v, Gravity.BOTTOM
                                | Gravity.CENTER_HORIZONTAL, 0, 0
                );
                break;
            case R.id.im_square:
                // "1" shows select_grayon_2x and "0" shows select_genera_2x; each click flips the
                // value.
                if (model_square.equals("0")) {
                    im_square.setImageResource(R.drawable.select_grayon_2x);
                    model_square = "1";
                } else {
                    im_square.setImageResource(R.drawable.select_genera_2x);

                    model_square = "0";
                }
                break;
            case R.id.im_all:
                if (status.equals("0")) {
                    im_all.setImageResource(R.drawable.select_grayon_2x);
                    status = "1";
                } else {
                    im_all.setImageResource(R.drawable.select_genera_2x);
                    status = "0";
                }
                break;
            case R.id.tv_win:// 胜
                // The check runs before the toggle, so while flat and loss are both on, win cannot
                // be toggled either way; the flat and loss cases below mirror this.
                if (flat && loss) {// 其余两项已选中
                    Tips.showTips(this, "最多可以选两项!");
                    return;
                }
                if (!win) {
                    tv_win.setTextColor(getResources().getColor(R.color.white));
                    tv_win.setBackgroundResource(R.drawable.big_choosein);
                    result_perBean.setX4("4");
                    win = true;
                } else {
                    tv_win.setTextColor(getResources().getColor(
                            ThemeSwitchUtils.getFontColor3()));
                    tv_win.setBackgroundResource(ThemeSwitchUtils
                            .getbig_chooseout());
                    // Clearing to "" makes saveModel's isEmpty check leave this code out of
                    // guess_result.
                    result_perBean.setX4("");
                    win = false;
                }
                break;
            case R.id.tv_flat:// 平
                if (win && loss) {// 其余两项已选中
                    Tips.showTips(this, "最多可以选两项!");
                    return;
                }
                if (!flat) {
                    tv_flat.setTextColor(getResources().getColor(R.color.white));
                    tv_flat.setBackgroundResource(R.drawable.big_choosein);
                    result_perBean.setX2("2");
                    flat = true;
                } else {
                    tv_flat.setTextColor(getResources().getColor(
                            ThemeSwitchUtils.getFontColor3()));
                    tv_flat.setBackgroundResource(ThemeSwitchUtils
                            .getbig_chooseout());
                    result_perBean.setX2("");
                    flat = false;
                }
                break;

            case R.id.tv_loss:// 负
                if (flat && win) {// 其余两项已选中
                    Tips.showTips(this, "最多可以选两项!");
                    return;
                }
                if (!loss) {
                    tv_loss.setTextColor(getResources().getColor(R.color.white));
                    tv_loss.setBackgroundResource(R.drawable.big_choosein);
                    result_perBean.setX1("1");
                    loss = true;
                } else {
                    tv_loss.setTextColor(getResources().getColor(
                            ThemeSwitchUtils.getFontColor3()));
                    tv_loss.setBackgroundResource(ThemeSwitchUtils
                            .getbig_chooseout());
                    result_perBean.setX1("");
                    loss = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Body sent: {user_id, result_per, search_terms, search_term_type, big_model:{model_title,
     * model_remark, status, model_square, guess_result, model_guess_time, user_name}}; the waiting
     * tip shown first is hidden by both callbacks.
     */
    private void saveModel() {
        Tips.showWaitingTips(this);
        try {
            // result_jsion is rebuilt on each save attempt from the current selection.
            result_jsion = new JSONArray();
            // Codes go in the fixed order 4, 2, 1 regardless of click order; win plus loss gives
            // ["4","1"].
            if (!TextUtils.isEmpty(result_perBean.getX4())) {
                result_jsion.put(result_perBean.getX4());
            }
            if (!TextUtils.isEmpty(result_perBean.getX2())) {
                result_jsion.put(result_perBean.getX2());
            }
            if (!TextUtils.isEmpty(result_perBean.getX1())) {
                result_jsion.put(result_perBean.getX1());
            }
        } catch (Exception e) {
        }
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        // If termsobj or typejson is not valid JSON, the exception is printed, the remaining keys
        // are skipped, and the request is still sent with the partial body.
        try {
            String userID = PersonSharePreference.getUserLogInId();
            String username = PersonSharePreference.getNickName();
            jsonObject2.put("model_title", name_edit.getText().toString());
            jsonObject2.put("model_remark", edit_about.getText().toString());
            jsonObject2.put("status", status);
            jsonObject2.put("model_square", model_square);
            jsonObject2.put("guess_result", result_jsion);
            jsonObject2.put("model_guess_time", time_jsion);
            jsonObject2.put("user_name", username);
            jsonObject.put("big_model", jsonObject2);
            jsonObject.put("user_id", userID);
            jsonObject.put("result_per", result_per_jsion);
            jsonObject.put("search_terms", new JSONObject(termsobj));
            jsonObject.put("search_term_type", new JSONArray(typejson));
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(this,
                AppIntefaceUrlConfig.BIGDATA2_ADDMODELDATA);
        task.initPOST(jsonObject, true, new DataTaskListener() {

            @Override
            public void success(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    Tips.showTips(DataSaveModelActivity.this,
                            json.optString("msg"));
                    // Resets the app-wide selection bean once the server has answered, before
                    // leaving for DataModelActivity.
                    app.setSelectInitBean(new DataInitBean.BigdataBean());
                    Tips.hiddenWaitingTips(DataSaveModelActivity.this);
                    closeInput();
                    DataModelActivity.show(DataSaveModelActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.hiddenWaitingTips(DataSaveModelActivity.this);
                }
            }

            // Hides the waiting tip and shows the error's message.
            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.hiddenWaitingTips(DataSaveModelActivity.this);
                Tips.showTips(DataSaveModelActivity.this, error.getMessage());
            }
        });
    }

    /**
     * Only the popup's OK button updates the chosen time; any click reaching this listener
     * dismisses the popup.
     */
    private View.OnClickListener menuWindowListen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_select_ok) {
                // Same name lookup as in setInitData: the chosen entry's id, v and name overwrite
                // the keys in time_jsion.
                date_show = menuWindow.getNowSelect();
                tv_push_time.setText(date_show);
                for (DataInitBean.Type_Bean bean : initBean.getBigdata()
                        .getGuess_time_bg()) {
                    if (date_show.equals(bean.getName())) {
                        try {
                            time_jsion.put("id", bean.getId());
                            time_jsion.put("v", bean.getV());
                            time_jsion.put("name", bean.getName());
                        } catch (Exception e) {
                        }
                    }
                }

            }
            menuWindow.dismiss();
        }
    };
}
