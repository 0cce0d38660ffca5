/*
 * Shows the detail of one bet record and lets the user share it. Callers start it through a static
 * show method that puts the bet id and, optionally, a play type and data type into the extras.
 * onInitParams reads those extras before setupViews inflates the layout, binds the views, builds
 * the list adapter and posts the detail request. The success callback maps the JSON into
 * BetDetailAll, fills the header views and the match list, and stores the share info and a share
 * title. Both share buttons need that stored share info: the top-right one uploads a screenshot
 * and then opens a share dialog, and the bottom one hands PNG bytes of the screenshot to the
 * circle-posting screen.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.CirclefabuActivity;
import com.braravex.zqmf.activity.mine.adapter.BetDetailAdapter;
import com.braravex.zqmf.bean.BetDetailAll;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.ImageUtils;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.BetAccountdailog;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class BetDetailActivity extends BasicActivity implements View.OnClickListener {

    private ListView listview;
    private BetDetailAdapter betDetailAdapter;
    private CommonTopView topview;
    private LoadingView loadingview;
    private TextView tv_bet_detail_play, tv_bet_detail_go;
    /**
     * Launch-time play type. It is given to the adapter before the detail arrives, and the
     * server's play_type then replaces it through playType and setDetail.
     */
    private int play_type = 0;
    private String betId;
    private ScrollView sv_bet_detail;
    private TextView tv_bet_type, tv_bet_detail_money, tv_bet_detail_reward, tv_bet_detail_status,
            tv_bet_detail_times, tv_bet_detail_much, tv_bet_detail_number, tv_bet_detail_ctime;
    private ImageView iv_bet_detail_icon;
    /**
     * Stays null until a detail response is parsed, so both share actions show "数据为空" until then.
     */
    private BetDetailAll.BetShare betShare;//投注分享
    private String title;//投注标题
    private String imgUrl = null;
    private String data_type = "0";

    public static void show(Activity activity, String betId, int play_type, String data_type) {
        Intent intent = new Intent(activity, BetDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("betId", betId);
        bundle.putInt("play_type", play_type);
        bundle.putString("data_type", data_type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Only betId goes into the extras here, so onInitParams reads play_type as 0 (the default of
     * Bundle.getInt) and data_type as null.
     */
    public static void show(Activity activity, String betId) {
        Intent intent = new Intent(activity, BetDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("betId", betId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle parms) {
        play_type = parms.getInt("play_type");
        betId = parms.getString("betId");
        data_type = parms.getString("data_type");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.bet_detail);
        initView();
        initData();
    }

    private void initView() {
        listview = (ListView) findViewById(R.id.listview);
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("我的投注");
        topview.setRightTextImg("", R.drawable.bet_detail_share);
        // Top-right share: takes a screenshot including the status bar, base64-encodes it and
        // uploads it, and uploadImag then opens the share dialog.
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (betShare != null) {
                    try {
                        if (Tools.isClickAllowed()) {
                            Bitmap tempBitmap = ImageUtils.snapShotWithStatusBar(BetDetailActivity.this);
                            uploadImag(Tools.bitmapToBase64(tempBitmap));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Tips.showTips(BetDetailActivity.this, "数据为空");
                }
            }
        });
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        tv_bet_detail_play = (TextView) findViewById(R.id.tv_bet_detail_play);
        tv_bet_detail_go = (TextView) findViewById(R.id.tv_bet_detail_go);
        tv_bet_detail_go.setOnClickListener(this);
        tv_bet_type = (TextView) findViewById(R.id.tv_bet_type);
        tv_bet_detail_money = (TextView) findViewById(R.id.tv_bet_detail_money);
        tv_bet_detail_reward = (TextView) findViewById(R.id.tv_bet_detail_reward);
        tv_bet_detail_status = (TextView) findViewById(R.id.tv_bet_detail_status);
        tv_bet_detail_times = (TextView) findViewById(R.id.tv_bet_detail_times);
        tv_bet_detail_much = (TextView) findViewById(R.id.tv_bet_detail_much);
        tv_bet_detail_number = (TextView) findViewById(R.id.tv_bet_detail_number);
        tv_bet_detail_ctime = (TextView) findViewById(R.id.tv_bet_detail_ctime);
        sv_bet_detail = (ScrollView) findViewById(R.id.sv_bet_detail);
        iv_bet_detail_icon = (ImageView) findViewById(R.id.iv_bet_detail_icon);
    }

    /**
     * 根据玩法类型显示玩法列及其标题
     */
    private void playType(int type) {
        // Type 0 hides the column header. Types 4 and 5 set their own header text, and the other
        // types only make it visible, keeping whatever text it already has. For example, a
        // response with play_type 4 shows the header as "让球数".
        switch (type) {
            case 0:
                tv_bet_detail_play.setVisibility(View.GONE);
                break;
            case 1:
                tv_bet_detail_play.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_bet_detail_play.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_bet_detail_play.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_bet_detail_play.setVisibility(View.VISIBLE);
                tv_bet_detail_play.setText("让球数");
                break;
            case 5:
                tv_bet_detail_play.setVisibility(View.VISIBLE);
                tv_bet_detail_play.setText("玩法");
                break;
            default:
                tv_bet_detail_play.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initData() {
        // The adapter is attached before the request so that the success callback can fill it in
        // place.
        betDetailAdapter = new BetDetailAdapter(this, play_type);
        listview.setAdapter(betDetailAdapter);
        getBetDetail();
    }

    /**
     * 上传分享的图片，成功后弹出分享对话框
     */
    private void uploadImag(String imgData) {
        // Every branch of the listener below hides this waiting indicator again, including the
        // JSON parse failure.
        Tips.showWaitingTips(this);
        JSONObject params = new JSONObject();
        try {
            // The base64 text is URL-encoded before it goes into the JSON body.
            params.put("img", URLEncoder.encode(imgData));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new VolleyTask(BetDetailActivity.this, AppIntefaceUrlConfig.ALERTS_CIRCLE_IMG_UPLOAD)
                .initPOST(params, true, new DataTaskListener() {
                    @Override
                    public void success(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // Only the exact msg_code "9004" counts as a successful upload, and
                            // any other code shows the failure tip.
                            if ("9004".equals(jsonObject.getString("msg_code"))) {
                                Tips.hiddenWaitingTips(BetDetailActivity.this);
                                imgUrl = jsonObject.getString("data");
                                if (imgUrl != null) {
                                    // This path is reachable only after betShare was checked
                                    // non-null, and title was built in the detail success
                                    // callback.
                                    BetAccountdailog dailog = new BetAccountdailog(BetDetailActivity.this, title, "" + betShare.id, imgUrl);
                                    dailog.showDialog(BetDetailActivity.this, 0, 0);
                                }
                            } else {
                                Tips.hiddenWaitingTips(BetDetailActivity.this);
                                Tips.showTips(BetDetailActivity.this, "上传图片失败，请删掉重新删除");
                            }
                        } catch (JSONException e) {
                            Tips.hiddenWaitingTips(BetDetailActivity.this);
                            Tips.showTips(BetDetailActivity.this, "上传图片失败，请删掉重新删除");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError taskerror) {
                        Tips.hiddenWaitingTips(BetDetailActivity.this);
                        // Network or server errors show the task error's own message rather than
                        // the fixed failure text.
                        Tips.showTips(taskerror.getMessage());
                    }
                });
    }

    public void getBetDetail() {
        // The success and fail callbacks both hide this loading view and reveal the scroll view.
        // After a parse error the screen therefore shows an unfilled layout plus a tip.
        loadingview.setVisibility(View.VISIBLE);
        JSONObject reqParams = new JSONObject();
        try {
            // The id is left out of the request when no betId was passed.
            if (betId != null) {
                reqParams.put("id", betId);
            }
            // When launched through the two-argument show, data_type is null, and org.json's put
            // with a null value leaves no data_type key in the request.
            reqParams.put("data_type", data_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(BetDetailActivity.this, AppIntefaceUrlConfig.BET_RECORDS_DETAIL).initPOST(reqParams, new DataTaskListener() {
            @Override
            public void success(String json) {
                loadingview.setVisibility(View.GONE);
                sv_bet_detail.setVisibility(View.VISIBLE);
                try {
                    // Jackson maps the whole response onto BetDetailAll. Any mapping or later
                    // exception in this block lands in the catch and shows "数据解析错误".
                    ObjectMapper mapper = new ObjectMapper();
                    BetDetailAll bet = mapper.readValue(json, BetDetailAll.class);
                    if (bet != null) {
                        // The play type from the response, not the launch value, drives the column
                        // header and the adapter layout.
                        playType(bet.play_type);
                        betDetailAdapter.setDetail(bet.play_type);

                        GlideImageUtil.getInstance().glideLoadImage(BetDetailActivity.this, bet.bet_logo_icon, iv_bet_detail_icon, R.drawable.ease_login_error_icon);
                        tv_bet_type.setText(bet.type);
                        // An empty win_cost is displayed as "0" instead of blank.
                        if (StrUtil.isNotEmpty(bet.win_cost)) {
                            tv_bet_detail_reward.setText(bet.win_cost);
                        } else {
                            tv_bet_detail_reward.setText("0");
                        }

                        tv_bet_detail_times.setText("" + bet.bet_multiple);
                        tv_bet_detail_money.setText(bet.cost);
                        tv_bet_detail_status.setText(bet.bet_status);
                        // Joins the parlay type with the bet count. For example, "2串1" and 3 give
                        // "2串1 3注".
                        tv_bet_detail_much.setText(bet.bet_chuanguan_type + " " + bet.betting_num + "注");
                        tv_bet_detail_ctime.setText("投注时间：" + bet.create_time);
                        tv_bet_detail_number.setText("方案编号：" + bet.cost_num);
                        // Assigning betShare here is what enables both share buttons.
                        betShare = bet.getShare();
                        String money = "（未中奖）投注金额" + bet.cost;
                        // Only a null win_cost or the exact string "0元" counts as not winning. For
                        // example, type "竞彩足球" with win_cost "12元" gives the title
                        // "【晒单】竞彩足球（中奖）中奖金额12元", while "0元" gives "（未中奖）投注金额" followed by the
                        // cost.
                        if (bet.win_cost != null && !bet.win_cost.equals("0元")) {
                            money = "（中奖）中奖金额" + bet.win_cost;
                        }
                        title = "【晒单】" + bet.type + money;
                        if (bet.getMatch_info() != null) {
                            betDetailAdapter.setData(bet.getMatch_info());
                            // The ListView sits inside a ScrollView, so its height is set from its
                            // children to show every match row. The scroll view then returns to
                            // the top after the list grows.
                            Tools.setListViewHeightBasedOnChildren(listview);
                            sv_bet_detail.smoothScrollTo(0, 0);
                        }
                    }
                } catch (Exception e) {
                    Tips.showTips(BetDetailActivity.this, "数据解析错误");
                }
            }

            @Override
            public void fail(VolleyTaskError taskerror) {
                // The fail path also reveals the scroll view, so the user sees the empty layout
                // with the error tip instead of a spinner.
                taskerror.printStackTrace();
                loadingview.setVisibility(View.GONE);
                sv_bet_detail.setVisibility(View.VISIBLE);
                Tips.showTips(BetDetailActivity.this, taskerror.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bet_detail_go:
                // Bottom share: unlike the top button, it has no click throttle or try/catch, and
                // it uploads nothing. The PNG bytes go straight to CirclefabuActivity together
                // with the share id and name.
                if (betShare != null) {
                    Bitmap tempBitmap = ImageUtils.snapShotWithStatusBar(this);
                    Logger.i("---bitmap---->" + tempBitmap);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    tempBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] data = baos.toByteArray();

                    CirclefabuActivity.show(this, "" + betShare.id, betShare.name, data);
                } else {
                    Tips.showTips(this, "数据为空");
                }
                break;

        }
    }
}
