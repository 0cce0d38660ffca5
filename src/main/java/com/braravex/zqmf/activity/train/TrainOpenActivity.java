/*
 * Lets the user open an interactive training session for one match. The static show method either
 * hands off to a forum web page or launches this screen with match extras, which onInitParams
 * copies into fields. setupViews builds the views and then calls reportag, which loads the match,
 * fee text, odds and trainer candidates into t_d_bean and preselects the first odds entry.
 * Submitting validates the form, posts it to getTotal for a summary dialog, and that dialog's
 * confirm button calls submitTrain. submitTrain posts the final record, broadcasts a
 * MyScoreDetailEventBean and closes the screen. The shared state is the odds map adds, the trainer
 * list addbeans and the tap timestamp last_time.
 */
package com.braravex.zqmf.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.MyWebViewActivity;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.train.adapter.TrainaddAdapter;
import com.braravex.zqmf.activity.train.adapter.TrainaddTeacherAdapter;
import com.braravex.zqmf.activity.train.adapter.Traindishdapter;
import com.braravex.zqmf.activity.train.bean.TraindishBean;
import com.braravex.zqmf.activity.train.bean.TraindopenBean;
import com.braravex.zqmf.bean.eventbus.MyScoreDetailEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.ListViewForScrollView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.MyShoopdailog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TrainOpenActivity extends BasicActivity {

    private CommonTopView topview;
    private RelativeLayout rl_submint;
    private TextView tv_name, tv_time;
    private LinearLayout ll_addteacher, ll_bzj;

    /**
     * match_id, floor and pattern come from the launch extras; home_name, away_name, league_name
     * and cost_money stay null until reportag succeeds.
     */
    private String match_id, floor, pattern, home_name, away_name, league_name, cost_money;
    private EditText et_fenxi, et_number, et_price;
    private ListViewForScrollView lvsv_recommended, lvsv_addteacher;
    private TrainaddAdapter teainaddAdapter;

    private Traindishdapter traindishdapter;
    private TrainaddTeacherAdapter teainaddTeacherAdapter;
    private TraindishBean t_d_bean;
    private TraindishBean.other_trainerBean choosbean;
    /**
     * Stays null until odds arrive, so the form checks on oddbean also block submission until
     * reportag has set cost_money.
     */
    private TraindishBean.oddsBean oddbean = null;
    /**
     * Holds the string fields of the selected odds entry. Both request methods serialise it as the
     * "odds" value, so it must be refilled in full on every selection.
     */
    private Map<String, String> adds = new HashMap<>();
    /**
     * Shared by the submit button and the summary dialog's confirm button, so a tap on either is
     * judged against the last tap on both.
     */
    private Long last_time = 0l;
    private String is_mf;

    /**
     * mLottery_id, mStatus and is_mf are only read here to be passed on in the event posted after
     * a successful publish.
     */
    private String mLottery_id;
    private String mStatus;

    /**
     * When the forum_native_h5 preference is "1", only match_id and pattern go to the forum web
     * page, and floor, status, lottery_id and is_mf are dropped. Otherwise the bundle keys written
     * here must match the ones onInitParams reads.
     */
    public static void show(Activity activity, String match_id, String floor, String pattern, String status, String lottery_id, String is_mf) {
        if ("1".equals(PersonSharePreference.getStringMes(PersonSharePreference.forum_native_h5))) {
            MyWebViewForumActivity.show(activity, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url)
                    , 1, match_id, pattern, "", "", "");
        } else {
            Intent intent = new Intent(activity, TrainOpenActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("match_id", match_id);
            bundle.putString("floor", floor);
            bundle.putString("pattern", pattern);
            bundle.putString("mStatus", status);
            bundle.putString("mLottery_id", lottery_id);
            bundle.putString("is_mf", is_mf);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onInitParams(Bundle params) {
        // initview calls pattern.equals without a null check, so a launch without the "pattern"
        // extra fails once setupViews runs.
        match_id = params.getString("match_id");
        floor = params.getString("floor");
        pattern = params.getString("pattern");
        mStatus = params.getString("mStatus");
        mLottery_id = params.getString("mLottery_id");
        is_mf = params.getString("is_mf");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.training_opentrain_layout);
        initview();
        // Called after initview because its success callback writes into the text views and list
        // adapter that initview looks up.
        reportag();
    }

    /**
     * addbeans holds the trainers chosen in the dialog and is the list that validation and
     * submission read. addbeanssubmit is never filled in this class.
     */
    private List<TraindishBean.other_trainerBean> addbeans = new ArrayList<>();
    private List<TraindishBean.other_trainerBean> addbeanssubmit = new ArrayList<>();
    /**
     * Filled from the same odds list that is given to traindishdapter, so a row position in
     * lvsv_recommended indexes this list directly.
     */
    private ArrayList<TraindishBean.oddsBean> oddsBeans = new ArrayList<>();

    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("开设互动");
        topview.getRightTextView().setVisibility(View.VISIBLE);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's own
        // minimum size first.
        Drawable drawable = getResources().getDrawable(R.drawable.teamhelp);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        topview.getRightTextView().setCompoundDrawables(drawable, null, null, null);
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // t_d_bean is only set once the start request succeeds; a tap before then is
                // ignored.
                if (t_d_bean == null || t_d_bean.getData() == null) {
                    return;
                }
                MyWebViewActivity.show(TrainOpenActivity.this, t_d_bean.getData().getCost_url(),t_d_bean.getData().getSystem_name());
            }
        });

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_time = (TextView) findViewById(R.id.tv_time);
        et_fenxi = (EditText) findViewById(R.id.et_fenxi);
        et_number = (EditText) findViewById(R.id.et_number);
        et_price = (EditText) findViewById(R.id.et_price);
        tv_bzj = (TextView) findViewById(R.id.tv_bzj);
        //自带保证金的点击打开保证金说明页面
        ll_bzj = (LinearLayout) findViewById(R.id.ll_bzj);
        ll_bzj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (t_d_bean == null || t_d_bean.getData() == null) {
                    return;
                }

                MyWebViewActivity.show(TrainOpenActivity.this, t_d_bean.getData().getCost_url(),t_d_bean.getData().getSystem_name());
            }
        });
        rl_submint = (RelativeLayout) findViewById(R.id.rl_submint);
        rl_submint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // last_time is overwritten whether or not the tap passes Tools.LongSpace, so each
                // tap is compared with the previous tap, even a rejected one.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                } else {
                    last_time = System.currentTimeMillis();
                    return;
                }
                // Only pattern "2" needs at least one trainer. Every other pattern checks the same
                // fields in the same order without it, and only the first missing field is
                // reported.
                if (pattern.equals("2")) {
                    if (addbeans.size() < 1) {
                        Tips.showTips(TrainOpenActivity.this, "请选择培训师");
                        /**
                         * 加入或者开启互动都需要选一个推荐的指数
                         * */
                    } else if (oddbean == null) {
                        Tips.showTips(TrainOpenActivity.this, "请填选择指数");
                    } else if (TextUtils.isEmpty(et_fenxi.getText().toString().trim())) {
                        Tips.showTips(TrainOpenActivity.this, "请填写分析");
                    } else if (TextUtils.isEmpty(et_number.getText().toString().trim())) {
                        Tips.showTips(TrainOpenActivity.this, "请填写报名人数");
                    } else if (TextUtils.isEmpty(et_price.getText().toString().trim())) {
                        Tips.showTips(TrainOpenActivity.this, "请填写报名价格");
                    } else {
                        // cost_money here is the fee text from the start response, which is
                        // non-null by now because oddbean is only set after it.
                        getTotal(cost_money);
                    }
                } else {
                    if (oddbean == null) {
                        Tips.showTips(TrainOpenActivity.this, "请填选择指数");
                    } else if (TextUtils.isEmpty(et_fenxi.getText().toString().trim())) {
                        Tips.showTips(TrainOpenActivity.this, "请填写分析");
                    } else if (TextUtils.isEmpty(et_number.getText().toString().trim())) {
                        Tips.showTips(TrainOpenActivity.this, "请填写报名人数");
                    } else if (TextUtils.isEmpty(et_price.getText().toString().trim())) {
                        Tips.showTips(TrainOpenActivity.this, "请填写报名价格");
                    } else {
                        getTotal(cost_money);
                    }
                }
            }
        });
        lvsv_recommended = (ListViewForScrollView) this.findViewById(R.id.lvsv_recommended);
        traindishdapter = new Traindishdapter(TrainOpenActivity.this);
        lvsv_recommended.setAdapter(traindishdapter);
        lvsv_recommended.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a row replaces the selection outright; adds is cleared first so no key
                // from an earlier entry can remain.
                oddbean = oddsBeans.get(position);
                traindishdapter.setLableStr(position);
                adds.clear();
                adds.put("o1", oddbean.getO1());
                adds.put("o2", oddbean.getO2());
                adds.put("o3", oddbean.getO3());
                adds.put("o4", oddbean.getO4());
                adds.put("oid", oddbean.getOid());
                adds.put("bid", oddbean.getBid());
                adds.put("bname", oddbean.getBname());
                adds.put("type", oddbean.getType());
                adds.put("type_title", oddbean.getType_title());
            }
        });
        lvsv_addteacher = (ListViewForScrollView) this.findViewById(R.id.lvsv_addteacher);
        teainaddAdapter = new TrainaddAdapter(TrainOpenActivity.this);
        lvsv_addteacher.setAdapter(teainaddAdapter);
        ll_addteacher = (LinearLayout) this.findViewById(R.id.ll_addteacher);
        // Only pattern "1" hides the trainer section; any other value, not just "2", shows it.
        if (pattern.equals("1")) {
            ll_addteacher.setVisibility(View.GONE);
        } else {
            ll_addteacher.setVisibility(View.VISIBLE);
        }
        ll_addteacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (t_d_bean == null || t_d_bean.getData() == null) {
                    return;
                }
                /**
                 * 开启互动添加培训师对话框事件
                 * */
                dialog = new MyShoopdailog(TrainOpenActivity.this);
                dialog.showDialog(R.layout.train_open_addteacher_dialog, 0, 0);
                dialog.setCanceledOnTouchOutside(true);
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // Bottom gravity plus MATCH_PARENT width makes the dialog a full-width sheet at
                // the bottom of the screen.
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
                final GridView gridview_train = (GridView) dialog.findViewById(R.id.gridview_train);
                LoadingView loadingview = (LoadingView) dialog.findViewById(R.id.loadingview);
                ImageView im_colse = (ImageView) dialog.findViewById(R.id.im_colse);
                TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
                // When the list under the form reports chosen entries, addbeans is reset to them
                // before the grid is shown. When it reports none, addbeans keeps whatever the last
                // dialog left in it.
                if (teainaddAdapter.getchoobeans().size() > 0) {
                    addbeans.clear();
                    addbeans.addAll(teainaddAdapter.getchoobeans());
                }
                // With no candidate trainers the grid is hidden and the loading view shows its
                // no-data state instead.
                if (t_d_bean.getData().getOther_trainer().size() < 1) {
                    gridview_train.setVisibility(View.GONE);
                    loadingview.setVisibility(View.VISIBLE);
                    loadingview.showNoData();
                } else {
                    gridview_train.setVisibility(View.VISIBLE);
                    loadingview.setVisibility(View.GONE);
                }
                teainaddTeacherAdapter = new TrainaddTeacherAdapter(TrainOpenActivity.this);
                gridview_train.setAdapter(teainaddTeacherAdapter);
                teainaddTeacherAdapter.setList(t_d_bean.getData().getOther_trainer());
                /**
                 * 临时保持点击对话框以外数据
                 * */
                if (addbeans != null && addbeans.size() > 0) {
                    teainaddTeacherAdapter.setmaps(addbeans);
                }
                // Closing with this icon, or by touching outside, leaves addbeans as toggled but
                // does not push it to teainaddAdapter. Only tv_confirm updates the visible list,
                // yet validation reads addbeans either way.
                im_colse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        teainaddAdapter.setList(addbeans);
                        dialog.dismiss();
                    }
                });
                gridview_train.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A tap toggles membership, using the bean's own equals through contains
                        // and remove. Tapping the same trainer twice therefore leaves addbeans as
                        // it was.
                        choosbean = t_d_bean.getData().getOther_trainer().get(position);
                        if (choosbean != null) {
                            if (addbeans.contains(choosbean)) {
                                addbeans.remove(choosbean);
                            } else {
                                addbeans.add(choosbean);
                            }
                            teainaddTeacherAdapter.setmaps(addbeans);
                        }
                    }
                });
            }
        });
    }

    /**
     * Asks TRAIN_STARTTRAIN for the match, fee and odds data for this user, match and pattern. A
     * JSON build error is swallowed and the request is still sent with whatever keys were added.
     */
    public void reportag() {
        JSONObject postData = new JSONObject();
        try {
            postData.put("user_id", PersonSharePreference.getUserLogInId());
            postData.put("match_id", match_id);
            postData.put("pattern", pattern);
        } catch (Exception ex) {
        }
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_STARTTRAIN);
        task.initPOST(postData, true, new DataTaskListener() {
            @Override
            public void success(String str) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // t_d_bean is assigned before the msg_code check, so the help and fee taps can
                    // open the cost page even when the code is not "9004".
                    t_d_bean = mapper.readValue(str, TraindishBean.class);
                    if ("9004".equals(t_d_bean.getMsg_code())) {
                        home_name = t_d_bean.getData().getMatch().getHome_name();
                        away_name = t_d_bean.getData().getMatch().getAway_name();
                        league_name = t_d_bean.getData().getMatch().getLeague_name();
                        cost_money = t_d_bean.getData().getCost_money();
                        tv_bzj.setText(t_d_bean.getData().getCost_text());
                        // League, home and away names produce, for example, "[L] AVSB" here, with
                        // no spaces around VS, while the summary dialog uses " VS ".
                        tv_name.setText("[" + league_name + "] " + home_name + "VS" + away_name);
                        tv_time.setText(t_d_bean.getData().getMatch().getStatus_time());
                        // The odds are appended, not replacing earlier entries, and the same list
                        // goes to the adapter. Positions in oddsBeans therefore line up with the
                        // rows only while this runs once.
                        oddsBeans.addAll(t_d_bean.getData().getOdds());
                        traindishdapter.setList(t_d_bean.getData().getOdds());
                        // Row 0 is marked and selected by default, so an untouched form still
                        // sends the first odds entry.
                        traindishdapter.setLableStr(0);
                        oddbean = oddsBeans.get(0);
                        adds.clear();
                        adds.put("o1", oddbean.getO1());
                        adds.put("o2", oddbean.getO2());
                        adds.put("o3", oddbean.getO3());
                        adds.put("o4", oddbean.getO4());
                        adds.put("oid", oddbean.getOid());
                        adds.put("bid", oddbean.getBid());
                        adds.put("bname", oddbean.getBname());
                        adds.put("type", oddbean.getType());
                        adds.put("type_title", oddbean.getType_title());
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips(TrainOpenActivity.this, error.getMessage());
                // Only msg_code "0012" closes the screen; other failures just show the error text.
                if (error.getMsg_code().equals("0012")) {
                    TrainOpenActivity.this.finish();
                }
            }
        });
    }

    private MyShoopdailog dialog;
    private MyShoopdailog dialogs;
    private TextView tv_bzj;

    /**
     * Posts the form to TRAIN_GETTOTAL to get the amounts shown in the confirmation dialog. The
     * same fields are sent again by submitTrain.
     */
    public void getTotal(final String feecost_money) {
        JSONObject postData = new JSONObject();
        try {
            ObjectMapper mapper = new ObjectMapper();
            // adds becomes a JSON text that is stored as a string value, so "odds" arrives as a
            // quoted string rather than a nested object. HashMap gives no fixed key order.
            String oddsJson = mapper.writeValueAsString(adds);
            postData.put("user_id", PersonSharePreference.getUserLogInId());
            postData.put("match_id", match_id);
            postData.put("content", et_fenxi.getText().toString().trim());
            postData.put("odds", oddsJson);
            postData.put("pattern", pattern);
            postData.put("player_num", et_number.getText().toString().trim());
            postData.put("player_cost", et_price.getText().toString().trim());
            postData.put("cost_money", feecost_money);
        } catch (Exception ex) {
        }
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_GETTOTAL);
        task.initPOST(postData, true, new DataTaskListener() {
            @Override
            public void success(String str) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    final TraindopenBean openbean = mapper.readValue(str, TraindopenBean.class);
                    // Only msg_code "9004" opens the confirmation dialog; any other code ends the
                    // flow with no feedback.
                    if (openbean.getMsg_code().equals("9004")) {
                        dialogs = new MyShoopdailog(TrainOpenActivity.this);
                        dialogs.showDialog(R.layout.train_open1_dialog, 0, 0);
                        TextView tv_league_name, tv_home_away_name, tv_price, tv_player_num, tv_many, ensure_btn, ensure_notx;
                        tv_league_name = (TextView) dialogs.findViewById(R.id.tv_league_name);
                        tv_home_away_name = (TextView) dialogs.findViewById(R.id.tv_home_away_name);
                        tv_price = (TextView) dialogs.findViewById(R.id.tv_price);
                        tv_player_num = (TextView) dialogs.findViewById(R.id.tv_player_num);
                        tv_many = (TextView) dialogs.findViewById(R.id.tv_many);
                        ensure_btn = (TextView) dialogs.findViewById(R.id.ensure_btn);
                        ensure_notx = (TextView) dialogs.findViewById(R.id.ensure_notx);
                        tv_league_name.setText("[" + league_name + "] ");
                        tv_home_away_name.setText(home_name + " VS " + away_name);
                        // price and playerNum are parsed but never shown; Double.parseDouble throws on
                        // non-numeric text, and the catch below then drops the whole summary
                        // dialog without a message.
                        Double price = Double.parseDouble(et_price.getText().toString().trim());
                        int playerNum = StrUtil.toInt(et_number.getText().toString().trim());
                        // The dialog shows the cost, count and end_money returned by the server,
                        // not the typed values.
                        tv_price.setText(openbean.getData().getPlayer_cost() + "");
                        tv_player_num.setText(openbean.getData().getPlayer_num() + "人");
                        tv_many.setText(openbean.getData().getEnd_money() + "");
                        ensure_notx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogs.dismiss();
                            }
                        });
                        ensure_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses the same last_time as the submit button, so a confirm tap
                                // right after submitting can be dropped.
                                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                                    last_time = System.currentTimeMillis();
                                } else {
                                    last_time = System.currentTimeMillis();
                                    return;
                                }
                                String other_trainer_id = "";
                                if (addbeans.size() > 0) {
                                    for (int i = 0; i < addbeans.size(); i++) {
                                        // Builds a comma-joined id list. Ids 12 and 34 give
                                        // "12,34," and the trailing comma is then cut to "12,34".
                                        // With no trainers the value stays "".
                                        other_trainer_id += addbeans.get(i).getUser_id() + ",";
                                    }
                                    other_trainer_id = other_trainer_id.substring(0, other_trainer_id.length() - 1);
                                }
                                // Passes the server's end_money as the fee, where getTotal had
                                // sent the cost_money from the start response.
                                submitTrain(openbean.getData().getEnd_money(), other_trainer_id);
                            }
                        });
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips(TrainOpenActivity.this, error.getMessage());
            }
        });
    }

    /**
     * Posts the final record, including floor and other_user_id, which getTotal does not send, to
     * TRAIN_POSTTRAIN. It is only reached from the confirmation dialog, so dialogs is set when
     * success dismisses it.
     */
    public void submitTrain(String cost_money, String other_user_id) {
        JSONObject postData = new JSONObject();
        try {
            ObjectMapper mapper = new ObjectMapper();
            String oddsJson = mapper.writeValueAsString(adds);
            postData.put("user_id", PersonSharePreference.getUserLogInId());
            postData.put("match_id", match_id);
            postData.put("other_user_id", other_user_id);
            postData.put("floor", floor);
            postData.put("pattern", pattern);
            postData.put("content", et_fenxi.getText().toString().trim());
            postData.put("odds", oddsJson);
            postData.put("player_num", et_number.getText().toString().trim());
            postData.put("player_cost", et_price.getText().toString().trim());
            postData.put("cost_money", cost_money);
        } catch (Exception ex) {
        }
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_POSTTRAIN);
        task.initPOST(postData, true, new DataTaskListener() {
            @Override
            public void success(String str) {
                try {
                    JSONObject jo = new JSONObject(str);
                    // Only msg_code "9004" counts as published. Any other code, or unparseable
                    // text, leaves the dialog open with no message.
                    if (jo.getString("msg_code").equals("9004")) {
                        Tips.showTips(TrainOpenActivity.this, "发布成功！");
                        dialogs.dismiss();

                        // Carries match_id, mStatus, mLottery_id, -1 and is_mf to EventBus
                        // subscribers before this screen closes.
                        EventBus.getDefault().post(new MyScoreDetailEventBean(match_id, mStatus, mLottery_id, -1, is_mf, null, null, null, null));

                        finish();
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A failed publish keeps both the screen and the confirmation dialog open, so the
                // user can tap confirm again.
                error.printStackTrace();
                Tips.showTips(TrainOpenActivity.this, error.getMessage());
            }
        });
    }

}
