/*
 * Fills and drives a header panel for a match detail screen. The constructor inflates the layout,
 * binds the advert and child views, and creates the grid adapter. setData then fills everything
 * from one TraindetailsHeadBean and follows one of two branches: for a player it may offer two
 * choices behind confirmation dialogs, and for a dealer it shows earnings and a management entry.
 * setData stores match_id, dealer_id, adds and alert_message, which the dialogs and submitPlaycap
 * read later, so setData must run before any submission. After a submission succeeds, or after the
 * user confirms a "0012" failure, the host Handler receives a message with arg1 88.
 */
package com.braravex.zqmf.activity.train;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.activity.score.odds.MyGridView;
import com.braravex.zqmf.activity.train.adapter.TrainteacherAdapter;
import com.braravex.zqmf.activity.train.bean.TraindetailsHeadBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TrainHeawdView extends LinearLayout {
    private String match_id;
    private TrainteacherAdapter teainteacherAdapter;
    private ImageView iv_user_icon, im_win, im_right;
    private AdvertView adv_view;
    private float WWidth = 0f;
    private TextView tv_o1, tv_o2, tv_o3, tv_o10, tv_o20, tv_o30, tv_time, tv_home_name, tv_type_title, tv_type_title0,
            tv_name, tv_shouru, tv_shouru0, tv_player_join_num, tv_join_lv, tv_result, tv_choose, tv_results,
            tv_results1;
    private RelativeLayout ll_other_teacher, rl_choose1, rl_choose0, rl_choose, rl_result, rl_result1;
    private MyGridView gridview_teacher;
    private ProgressBar progressba;
    private View ve_null10, ve_null11;
    /**
     * This is the dialog text for both choices. Only the player branch with no selection yet sets
     * it, so it stays "" until that branch runs.
     */
    private String alert_message = "";
    private String dealer_id = "";
    /**
     * The default is "0". setData copies the player's own value, or forces "1" for any non-player,
     * and the host reads or overrides it through the accessors at the end.
     */
    private String is_selected = "0";
    /**
     * These are the odds sent by submitPlaycap. setData refills them only in the player-unselected
     * branch. In every other branch they keep whatever an earlier call left, which is empty at
     * first.
     */
    private Map<String, String> adds = new HashMap<>();
    /**
     * This Handler belongs to the host. It only ever receives arg1 88, sent through
     * dispatchMessage after a submission succeeds or after the "0012" dialog is confirmed.
     */
    private Handler handler;
    private Activity MyActivity;

    /**
     * An Activity is required instead of a plain Context because dialogs, Glide loading and the
     * screens started from here all use it. initview runs at once, so all view fields are bound
     * before setData can be called.
     */
    public TrainHeawdView(Activity context, Handler handler) {
        super(context);
        this.handler = handler;
        this.MyActivity = context;
        initview();
    }

    public void initview() {
        // Inflating with this as root attaches the layout to this LinearLayout. That is why
        // initAdvertising can find adv_view with this.findViewById.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.training_section_head, this);
        initAdvertising();
        initNeckView(view);
    }

    private void initNeckView(View view) {
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        iv_user_icon = (ImageView) view.findViewById(R.id.iv_user_icon);
        tv_player_join_num = (TextView) view.findViewById(R.id.tv_player_join_num);
        tv_join_lv = (TextView) view.findViewById(R.id.tv_join_lv);
        progressba = (ProgressBar) view.findViewById(R.id.progressba);
        tv_home_name = (TextView) view.findViewById(R.id.tv_home_name);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_result = (TextView) view.findViewById(R.id.tv_result);
        tv_choose = (TextView) view.findViewById(R.id.tv_choose);
        rl_choose1 = (RelativeLayout) view.findViewById(R.id.rl_choose1);
        tv_type_title = (TextView) view.findViewById(R.id.tv_type_title);
        ll_other_teacher = (RelativeLayout) view.findViewById(R.id.ll_other_teacher);
        gridview_teacher = (MyGridView) view.findViewById(R.id.gridview_teacher);
        ve_null11 = view.findViewById(R.id.ve_null11);
        // The adapter is created and set on the grid only once. Later setData calls only replace
        // its list.
        teainteacherAdapter = new TrainteacherAdapter(MyActivity);
        gridview_teacher.setAdapter(teainteacherAdapter);
        tv_o1 = (TextView) view.findViewById(R.id.tv_o1);
        tv_o2 = (TextView) view.findViewById(R.id.tv_o2);
        tv_o3 = (TextView) view.findViewById(R.id.tv_o3);
        im_win = (ImageView) view.findViewById(R.id.im_win);
        rl_result = (RelativeLayout) view.findViewById(R.id.rl_result);
        rl_result1 = (RelativeLayout) view.findViewById(R.id.rl_result1);
        tv_results1 = (TextView) view.findViewById(R.id.tv_results1);
        tv_results = (TextView) view.findViewById(R.id.tv_results);
        im_right = (ImageView) view.findViewById(R.id.im_right);
        rl_choose = (RelativeLayout) view.findViewById(R.id.rl_choose);
        tv_shouru = (TextView) view.findViewById(R.id.tv_shouru);
        tv_shouru0 = (TextView) view.findViewById(R.id.tv_shouru0);
        rl_choose0 = (RelativeLayout) view.findViewById(R.id.rl_choose0);
        ve_null10 = view.findViewById(R.id.ve_null10);
        tv_type_title0 = (TextView) view.findViewById(R.id.tv_type_title0);
        tv_o10 = (TextView) view.findViewById(R.id.tv_o10);
        tv_o20 = (TextView) view.findViewById(R.id.tv_o20);
        tv_o30 = (TextView) view.findViewById(R.id.tv_o30);
    }

    /**
     * One listener is shared by tv_o1 and tv_o2, and it acts only if the view is one of those two.
     * Confirming on tv_o1 submits "shang" and confirming on tv_o2 submits "xia". Cancel just
     * closes the dialog and submits nothing. It is attached only in the player-unselected branch
     * of setData.
     */
    private OnClickListener myOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == tv_o1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MyActivity);
                builder.setTitle("提示");
                builder.setMessage(alert_message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitPlaycap("shang");
                    }

                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                }).show();
            } else if (v == tv_o2) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MyActivity);
                builder.setTitle("提示");
                builder.setMessage(alert_message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitPlaycap("xia");
                    }

                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                }).show();
            }

        }
    };

    /**
     * The bean and its match, odds, pattern, is_dealer and status strings must be non-null,
     * because equals and getters are called on them directly and a null would throw
     * NullPointerException. In the selected-player branch yp_am must also be non-null whenever
     * odds O1 is non-empty.
     */
    public void setData(final TraindetailsHeadBean.traindetailBean t_h_bean, String match_id) {
        this.match_id = match_id;
        dealer_id = t_h_bean.getId();
        tv_name.setText(t_h_bean.getNick_name());
        GlideImageUtil.getInstance().glideLoadImageDefaultHeard(MyActivity, t_h_bean.getUser_img(), iv_user_icon);
        iv_user_icon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                MinemypageActivity.show(MyActivity, 2, t_h_bean.getUser_id());
            }
        });
        tv_player_join_num.setText(t_h_bean.getInteract_player());
        progressba.setProgress(0);// 设置第一进度值
        progressba.setSecondaryProgress(0);// 设置第二进度值
        // end_odds is appended with no separator, and only when it is non-empty. For example,
        // end_result "A" and end_odds "B" show "AB". An empty end_odds shows just "A".
        if (!TextUtils.isEmpty(t_h_bean.getMatch().getEnd_odds()))
            tv_home_name.setText(t_h_bean.getMatch().getEnd_result() + t_h_bean.getMatch().getEnd_odds());
        else
            tv_home_name.setText(t_h_bean.getMatch().getEnd_result());
        // If status_time is empty, the text is left unchanged, so a value from an earlier call can
        // remain.
        if (!TextUtils.isEmpty(t_h_bean.getMatch().getStatus_time())) {
            tv_time.setText(t_h_bean.getMatch().getStatus_time());
        }
        if (t_h_bean.getMatch().getStatus().equals("2")) {// 比赛结束
            tv_time.setVisibility(View.GONE);
        } else {
            tv_time.setVisibility(View.VISIBLE);
        }
        tv_result.setText(t_h_bean.getContent());
        tv_choose.setText(t_h_bean.getPrompt_text());
        // These three are reset on every call before the branches run, so visibility from an
        // earlier setData cannot carry over. Each branch then shows only what applies to it.
        im_win.setVisibility(View.GONE);// 输赢标志
        rl_result1.setVisibility(View.GONE);// 达人收益
        rl_result.setVisibility(View.GONE);// 自己赛事结果

        // If pattern is "1", the other-dealer grid and its spacer are hidden. Any other value
        // shows them and fills the adapter from getOther_dealer().
        if (t_h_bean.getPattern().equals("1")) {
            ll_other_teacher.setVisibility(View.GONE);
            ve_null11.setVisibility(View.GONE);
        } else {
            ll_other_teacher.setVisibility(View.VISIBLE);
            ve_null11.setVisibility(View.VISIBLE);
            teainteacherAdapter.setList(t_h_bean.getOther_dealer());
        }


        // Only "2" takes the player branch. Every other is_dealer value, including empty, takes
        // the dealer branch below.
        if (t_h_bean.getIs_dealer().equals("2")) {
            // 玩家
            im_right.setVisibility(View.GONE);
            is_selected = t_h_bean.getIs_selected();
            if (!t_h_bean.getIs_selected().equals("1")) {
                // 没投注
                tv_type_title.setText(t_h_bean.getOdds().getTitle());
                tv_o1.setText(t_h_bean.getOdds().getO1());
                tv_o2.setText(t_h_bean.getOdds().getO2());
                tv_o3.setText(t_h_bean.getOdds().getO3());
                // After this the map holds exactly o1, o2, o3, o4 and oid from the current odds.
                // submitPlaycap serializes exactly these.
                adds.clear();
                adds.put("o1", t_h_bean.getOdds().getO1());
                adds.put("o2", t_h_bean.getOdds().getO2());
                adds.put("o3", t_h_bean.getOdds().getO3());
                adds.put("o4", t_h_bean.getOdds().getO4());
                adds.put("oid", t_h_bean.getOdds().getOid());

                // The traing_xuan3 background and the attached listeners make both options
                // choosable. tv_o3 gets no listener here.
                tv_o1.setBackgroundResource(R.drawable.traing_xuan3);
                tv_o2.setBackgroundResource(R.drawable.traing_xuan3);
                alert_message = t_h_bean.getAlert_message();
                tv_o1.setOnClickListener(myOnClickListener);
                tv_o2.setOnClickListener(myOnClickListener);
            } else {
                // 已投注
                rl_choose0.setVisibility(View.VISIBLE);
                ve_null10.setVisibility(View.VISIBLE);
                tv_type_title0.setText(t_h_bean.getOdds().getTitle());
                tv_o10.setText(t_h_bean.getOdds().getO1());
                tv_o20.setText(t_h_bean.getOdds().getO2());
                tv_o30.setText(t_h_bean.getOdds().getO3());
                if (!TextUtils.isEmpty(t_h_bean.getOdds().getO1())) {
                    tv_type_title.setText(t_h_bean.getYp_am().getTitle());
                    tv_o1.setText(t_h_bean.getYp_am().getO1());
                    tv_o2.setText(t_h_bean.getYp_am().getO2());
                    tv_o3.setText(t_h_bean.getYp_am().getO3());
                    tv_o1.setBackgroundResource(R.drawable.traing_xuan);
                    tv_o2.setBackgroundResource(R.drawable.traing_xuan);
                    tv_o1.setOnClickListener(null);
                    tv_o2.setOnClickListener(null);
                }
            }
            // 玩家选中状态
            if (!TextUtils.isEmpty(t_h_bean.getSelected())) {
                if (t_h_bean.getSelected().equals("o1")) {
                    tv_o1.setBackgroundResource(R.drawable.traing_xuan1);
                    tv_o2.setBackgroundResource(R.drawable.traing_xuan);
                    tv_o1.setTextColor(MyActivity.getResources().getColor(R.color.white));
                } else if (t_h_bean.getSelected().equals("o2")) {
                    tv_o2.setBackgroundResource(R.drawable.traing_xuan1);
                    tv_o1.setBackgroundResource(R.drawable.traing_xuan);
                    tv_o2.setTextColor(MyActivity.getResources().getColor(R.color.white));
                }
            }

            rl_choose1.setVisibility(View.VISIBLE);
            rl_result1.setVisibility(View.GONE);// 达人收益
            // Status_result values "1" to "5" map to icons train_1 to train_5. Any other value,
            // empty included, hides the icon.
            if (!TextUtils.isEmpty(t_h_bean.getStatus_result())) {
                im_win.setVisibility(View.VISIBLE);
                if (t_h_bean.getStatus_result().equals("1"))
                    im_win.setImageResource(R.drawable.train_1);
                else if (t_h_bean.getStatus_result().equals("2"))
                    im_win.setImageResource(R.drawable.train_2);
                else if (t_h_bean.getStatus_result().equals("3"))
                    im_win.setImageResource(R.drawable.train_3);
                else if (t_h_bean.getStatus_result().equals("4"))
                    im_win.setImageResource(R.drawable.train_4);
                else if (t_h_bean.getStatus_result().equals("5"))
                    im_win.setImageResource(R.drawable.train_5);
                else {
                    im_win.setVisibility(View.GONE);
                }
            } else {
                im_win.setVisibility(View.GONE);
            }
            if (t_h_bean.getStatus_result().equals("1")) { // 待开奖
                rl_result.setVisibility(View.GONE);
            } else {

                // When status_result is not "1", the result row appears only if player_result has
                // text. Its background comes from player_result_color.
                if (!TextUtils.isEmpty(t_h_bean.getPlayer_result())) {//赛事结果
                    rl_result.setVisibility(View.VISIBLE);

                    // Color.parseColor accepts forms such as "#RRGGBB" and throws
                    // IllegalArgumentException for any other string, so the color field must hold
                    // a parseable value whenever player_result is non-empty.
                    rl_result.setBackgroundColor(Color.parseColor(t_h_bean.getPlayer_result_color()));
                    tv_results.setText(t_h_bean.getPlayer_result());
                } else {
                    rl_result.setVisibility(View.GONE);
                }

            }
        } else {
            // In the dealer branch the options are shown as plain text with the traing_xuan
            // background and get no listeners. is_selected is forced to "1", so the host sees this
            // state as already chosen.
            is_selected = "1";
            // 达人
            tv_type_title.setText(t_h_bean.getOdds().getTitle());
            tv_o1.setText(t_h_bean.getOdds().getO1());
            tv_o2.setText(t_h_bean.getOdds().getO2());
            tv_o3.setText(t_h_bean.getOdds().getO3());
            tv_o1.setBackgroundResource(R.drawable.traing_xuan);
            tv_o2.setBackgroundResource(R.drawable.traing_xuan);
            rl_choose1.setVisibility(View.GONE);
            im_win.setVisibility(View.GONE);// 输赢标志
            rl_result.setVisibility(View.GONE);// 自己赛事结果
            // If status is not "1", the earnings row is filled: success_rate "60" shows "60%", and
            // income goes into tv_shouru. The row becomes visible only when is_dealer is exactly
            // "1". Other non-"2" values fill it but leave it hidden.
            if (t_h_bean.getStatus().equals("1")) {
                rl_result1.setVisibility(View.GONE);
            } else {
                rl_result1.setBackgroundColor(Color.parseColor(t_h_bean.getPlayer_result_color()));
                tv_results1.setText(t_h_bean.getSuccess_rate() + "%");
                tv_shouru0.setText("收入:");
                tv_shouru.setText(t_h_bean.getIncome());

                if (t_h_bean.getIs_dealer().equals("1")) {
                    rl_result1.setVisibility(View.VISIBLE);
                }
            }

            // The arrow and the management click on rl_choose are both set only when match status
            // is "1" and is_dealer is "1". The else branch hides the arrow but does not clear a
            // listener set by an earlier call.
            if (t_h_bean.getMatch().getStatus().equals("1")
                    && t_h_bean.getIs_dealer().equals("1")) {
                im_right.setVisibility(View.VISIBLE);
                rl_choose.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        TrainDishManageActivity.show(MyActivity, TrainHeawdView.this.match_id, dealer_id);
                    }
                });

            } else {
                im_right.setVisibility(View.GONE);
            }

        }
        // This listener is set on every call, but it can only fire while rl_result1 is visible,
        // which happens only in the dealer branch.
        rl_result1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                TrainResultsActivity.show(MyActivity, TrainHeawdView.this.match_id, dealer_id, t_h_bean.getIs_dealer(), t_h_bean.getStatus());
            }
        });

    }

    /**
     * Sets tv's width to WWidth times ratio and makes tv visible. For example, WWidth 300 and
     * ratio 0.5 give a width of 150 px. WWidth stays at 0 in this class, so the result here is 0.
     */
    private void mathWidth(double ratio, TextView tv) {
        tv.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams para1;
        para1 = tv.getLayoutParams();
        // The cast truncates toward zero. For example, WWidth 300 and ratio 0.333 give 99.9, which
        // becomes 99 px.
        para1.width = (int) (WWidth * ratio);
        tv.setLayoutParams(para1);
    }

    private void initAdvertising() {
        adv_view = (AdvertView) findViewById(R.id.adv_view);
        adv_view.setImageUrl(MyActivity, 22, 6);
    }

    /**
     * side is sent as "yp". It is "shang" or "xia" when called from the dialogs. The "odds" field
     * is adds serialized as a JSON string nested inside params_object.
     */
    public void submitPlaycap(String side) {

        // Any exception while building the parameters is swallowed. The request is still sent with
        // whatever fields were put before the failure, and with nothing at all if serializing adds
        // fails.
        String oddsJson = "";
        JSONObject params_object = new JSONObject();
        try {
            ObjectMapper mapper = new ObjectMapper();
            oddsJson = mapper.writeValueAsString(adds);
            params_object.put("user_id", PersonSharePreference.getUserLogInId());
            params_object.put("dealer_id", dealer_id);
            params_object.put("match_id", match_id);
            params_object.put("yp", side);
            params_object.put("odds", oddsJson);
        } catch (Exception e) {
        }

        VolleyTask task = new VolleyTask(MyActivity, AppIntefaceUrlConfig.TRAIN_PLAYHANDICAP);
        task.initPOST(params_object, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only msg_code "9004" counts as success. It shows msg, detaches both option
                    // listeners so the choice cannot be sent twice, and notifies the host. Any
                    // other code, or a reply that fails to parse, does nothing visible.
                    if (jsonObject.getString("msg_code").equals("9004")) {
                        Tips.showTips(MyActivity, jsonObject.getString("msg"));
                        tv_o1.setOnClickListener(null);
                        tv_o2.setOnClickListener(null);
                        Message message = new Message();
                        message.arg1 = 88;
                        // dispatchMessage runs the Handler's handling on the current thread right
                        // away instead of queuing the message, so the host reacts before this
                        // callback returns.
                        handler.dispatchMessage(message);
                    }
                } catch (Exception exception) {

                }

            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // Code "0012" gets a dialog that notifies the host with arg1 88 only when OK is
                // pressed. Every other error only shows its message through Tips.
                if (error.getMsg_code().equals("0012")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MyActivity);
                    builder.setTitle("提示");
                    builder.setMessage(error.getMessage());
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Message message = new Message();
                            message.arg1 = 88;
                            handler.dispatchMessage(message);
                        }
                    }).show();
                } else
                    Tips.showTips(MyActivity, error.getMessage());
            }
        });
    }

    /**
     * The host uses this to read whether the shown user counts as having chosen: "1" after a
     * dealer setData, the player's own value otherwise, and "0" before any setData.
     */
    public String getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(String is_selected) {
        this.is_selected = is_selected;
    }

}
