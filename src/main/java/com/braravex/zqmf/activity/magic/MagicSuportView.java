/*
 * Shows a vote block for a match. setValue fills either a row of two options or, when there are
 * more than two options, a list backed by ADetailHeadViewAdapter. For two options, each share is
 * rounded to a whole percent and shown as a label on each side, and the left side also gets a bar
 * whose width follows its share. A vote tap records the side and posts the option's vote id as a
 * message to voteHandler, which asks for a login when needed and then calls voteTask. voteTask
 * posts the vote and, on success, redraws the two-option row from the returned shares or hands the
 * returned list to the adapter. The fields id, vote_id2, status, voteList and match_id carry state
 * between setValue, the taps and the network callback.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.message.ADetailHeadViewAdapter;
import com.braravex.zqmf.activity.message.bean.ADetailVoteBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 投票view
 * 
 */
public class MagicSuportView extends LinearLayout implements View.OnClickListener {

    private Context mContext;

    /**
     * Root block of the inflated layout. setValue hides it when there are no options, and setV
     * shows it again when an option's vote_show is 1.
     */
    private LinearLayout view;
    private ListView magicSuportlistview;
    private TextView tv_magic_support_endtime;
    private LinearLayout ll_count_red, ll_count_blue;
    private TextView tv_magic_support_red, tv_magic_support_blue;
    private View view_line_view_red, view_line_view_blue;

    private TextView tv_magic_support_redword, tv_magic_support_blueword;

    private ImageView iv_magic_support_img_red, iv_magic_support_img_blue;
    private ADetailHeadViewAdapter adapter;
    private ArrayList<ADetailVoteBean> voteList;
    private String match_id;

    private TextView magic_support_title;

    private LinearLayout ll_magic_suport_two;
    private RelativeLayout rl_suport_baifenbi;
    private RelativeLayout rl_support_head;

    /**
     * Pixel width the bar may span: screen width in dp less 130, times the density, worked out
     * once when the view is built. A 360dp screen at density 2 gives (360 - 130) * 2 = 460px.
     */
    private float width = (DeviceUtil.getScreenDpWidth() - 130) * DeviceUtil.getScreenDensity();
    /**
     * Vote id of the first of two options, set by setV. When it is non-zero, voteTask treats the
     * message code as a vote id and takes the two-option path on success.
     */
    private int id = 0;
    /**
     * Vote id of the second of two options, sent as the message code when the right button is
     * tapped.
     */
    private int vote_id2 = 0;

    public MagicSuportView(Context context) {
        super(context);
        this.mContext = context;
        initview(context);
    }

    public MagicSuportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initview(context);
    }

    /**
     * 绑定view控件
     *
     * @param paramContext
     */
    private void initview(Context paramContext) {

        // Inflating with attachToRoot true makes the layout's views children of this view, and
        // they are then found through the returned root.
        View localView = LayoutInflater.from(paramContext).inflate(R.layout.support_view, this, true);
        this.view = (LinearLayout) localView.findViewById(R.id.ll_magic_support_total);
        magicSuportlistview = (ListView) localView.findViewById(R.id.magic_suport_listview);
        tv_magic_support_endtime = (TextView) localView.findViewById(R.id.tv_magic_support_endtime);
        ll_count_red = (LinearLayout) localView.findViewById(R.id.ll_count_red);
        ll_count_blue = (LinearLayout) localView.findViewById(R.id.ll_count_blue);
        tv_magic_support_red = (TextView) localView.findViewById(R.id.tv_magic_support_red);
        tv_magic_support_blue = (TextView) localView.findViewById(R.id.tv_magic_support_blue);
        view_line_view_red = localView.findViewById(R.id.view_line_view_red);
        view_line_view_blue = localView.findViewById(R.id.view_line_view_blue);
        tv_magic_support_redword = (TextView) localView.findViewById(R.id.tv_magic_support_redword);
        tv_magic_support_blueword = (TextView) localView.findViewById(R.id.tv_magic_support_blueword);

        this.iv_magic_support_img_red = (ImageView) localView.findViewById(R.id.iv_magic_support_img_red);
        // These listeners route taps to onClick until setV replaces them with its own listeners or
        // removes them.
        this.iv_magic_support_img_red.setOnClickListener(this);
        this.iv_magic_support_img_blue = (ImageView) localView.findViewById(R.id.iv_magic_support_img_blue);
        iv_magic_support_img_blue.setOnClickListener(this);
        this.ll_magic_suport_two = (LinearLayout) localView.findViewById(R.id.ll_magic_suport_two);

        this.rl_support_head = (RelativeLayout) localView.findViewById(R.id.rl_support_head);

        this.magic_support_title = (TextView) localView.findViewById(R.id.magic_support_title);

        this.rl_suport_baifenbi = (RelativeLayout) localView.findViewById(R.id.rl_suport_baifenbi);
    }

    /**
     * Sets the view's layout width to the share times the usable width, plus 3px, so a share of 0
     * still draws a 3px sliver. A share of 0.6 of 460px gives 276 + 3 = 279px, and the int cast
     * drops any fraction.
     */
    private void mathWidth(float precent, View paramView) {
        ViewGroup.LayoutParams params = paramView.getLayoutParams();
        int k = (int) (precent * width) + 3;
        params.width = k;
        paramView.setLayoutParams(params);
    }

    /**
     * Wraps value so the characters from start up to, but not including, length are drawn at
     * proportion times the normal size. setV passes value.length() - 1, so the trailing percent
     * sign keeps its normal size.
     */
    private SpannableString setTextSize(String value, float proportion, int start, int length) {
        SpannableString str = new SpannableString(value);
        str.setSpan(new RelativeSizeSpan(proportion), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    /**
     * Finds the option with the highest vote_val, marks it with setBig(true) and returns its
     * index. Only a strictly larger value moves the pick, so ties keep the earliest one: the
     * values 0.3, 0.5, 0.5 give index 1. An empty list throws IndexOutOfBoundsException at
     * list.get(0).
     */
    private int big(List<ADetailVoteBean> list) {
        float big = list.get(0).getVote_val();
        int k = 0;
        for (int i = 0; i < list.size(); i++) {
            ADetailVoteBean bean = list.get(i);
            if (bean.getVote_val() > big) {
                big = bean.getVote_val();
                k = i;
            }
        }
        Logger.i("---big---->" + list.get(k).getVote_val());
        list.get(k).setBig(true);
        return k;
    }

    /**
     * Fills the block from the options and keeps match_id and the list for voteTask. With a null
     * or empty list, the whole block is hidden and nothing else changes. More than two options go
     * to the list view and exactly two go to the bar row. A single option shows the bar row but
     * leaves it unfilled, because neither branch further down runs.
     */
    public void setValue(ArrayList<ADetailVoteBean> list, String match_id, String time, String title) {
        if (list == null || list.size() == 0) {
            view.setVisibility(View.GONE);
            return;

        }
        rl_support_head.setVisibility(View.VISIBLE);
        this.magic_support_title.setText(title);
        try {
            // A missing or "0" end time hides the end-time label. A formatting failure is only
            // logged, and the label keeps its earlier text.
            if (TextUtils.isEmpty(time) || time.equals("0")) {
                this.tv_magic_support_endtime.setVisibility(View.GONE);
            } else {
                time = Tools.mathTimes(time, "yyyy-MM-dd HH:mm");
                this.tv_magic_support_endtime.setText("(截止日期:" + time + ")");
            }
        } catch (Exception e) {
            Logger.i("-------error--------->" + e.getMessage());
            e.printStackTrace();
        }

        this.match_id = match_id;

        if (list.size() > 2) {
            ll_magic_suport_two.setVisibility(View.GONE);
            magicSuportlistview.setVisibility(View.VISIBLE);
        } else {
            magicSuportlistview.setVisibility(View.GONE);
            ll_magic_suport_two.setVisibility(View.VISIBLE);
        }

        Logger.i("---list---->" + list.size());
        this.voteList = list;

        if (list.size() > 2) {

            // The adapter gets voteHandler, so taps in the list go through the same login check
            // and voteTask.
            this.adapter = new ADetailHeadViewAdapter(mContext, voteHandler);
            this.adapter.setData(list);
            magicSuportlistview.setAdapter(adapter);
            Tools.setListViewHeightBasedOnChildren(this.magicSuportlistview);
        } else if (list.size() == 2) {
            try {

                // 四舍五入后总和不为1时，把差值补到最大的一项上
                List<Float> max = new ArrayList<>();
                float res = 0;
                // Each share is rounded half-up to two places. With 0.456 and 0.556 that gives
                // 0.46 and 0.56, a total of 1.02.
                for (int k = 0; k < this.voteList.size(); k++) {
                    ADetailVoteBean bean = this.voteList.get(k);
                    Logger.i("info", "==dsdsfdsfdfdf=" + bean.getVote_val());
                    float inf = bean.getVote_val();
                    Float s = new BigDecimal(inf).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    res += s;
                    max.add(s);
                }
                // The gap to 1 goes onto the largest rounded share, which is then rounded again.
                // Here 0.56 becomes 0.56 + (1 - 1.02) = 0.54, so the pair shows 46% and 54%. A
                // total of 0 is left alone. A float total that is nominally 1 can differ slightly,
                // but that tiny gap disappears in the re-rounding. indexOf picks the first of
                // equal maxima.
                if (res != 1 && res != 0) {
                    float res_max = Collections.max(max);
                    float f = res_max + (float) (1 - res);
                    max.set(max.indexOf(res_max), (new BigDecimal(f).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()));
                }

                // The first option drives the left (red) side and the second the right (blue)
                // side. Any exception is only printed, which can leave the row partly filled.
                setV(list.get(0), 0, max.get(0));
                setV(list.get(1), 1, max.get(1));

            } catch (Exception e) {

                e.printStackTrace();
            }

        }
    }



    /**
     * Draws one side of the two-option row: index 0 is the left side and index 1 the right side.
     * precent is the rounded share, from 0 to 1. The bar width is set only for index 0. The
     * option's vote id goes into id or vote_id2, where the tap listeners read it.
     */
    private void setV(ADetailVoteBean bean, int index, float precent) {
        if (index == 0) {
            id = StrUtil.toInt(bean.getId());
            mathWidth(precent, view_line_view_red);
            // %.0f rounds the share in percent to a whole number, so 0.54 gives "54%", and the
            // span enlarges only the "54".
            String value = String.format("%.0f", precent * 100) + "%";
            tv_magic_support_red.setText(setTextSize(value, 1.7f, 0, value.length() - 1));
            tv_magic_support_redword.setText(bean.getVote_opt());

            // A timed-out option hides both vote buttons, whichever side it is on. Otherwise,
            // vote_show 1 shows the block and any other value hides the percentage area.
            if (bean.getTimeout() == 1) {
                iv_magic_support_img_red.setVisibility(View.GONE);
                iv_magic_support_img_blue.setVisibility(View.GONE);
            } else {
                if (bean.getVote_show() == 1) {

                    view.setVisibility(View.VISIBLE);
                } else {
                    rl_suport_baifenbi.setVisibility(View.GONE);
                }
            }

            // A flag of 1 shows the voted image and removes the tap listener. Any other flag shows
            // the clickable image and wires a listener.
            if (bean.getFlag() == 1) {
                iv_magic_support_img_red.setImageResource(R.drawable.magic_suport_blue_clicked);
                iv_magic_support_img_red.setOnClickListener(null);
            } else {
                iv_magic_support_img_red.setImageResource(R.drawable.magic_suport_red_click);
                iv_magic_support_img_red.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // status records the tapped side so voteTask's success path knows which
                        // image to change. id is a field, so its value is read at tap time, not
                        // when the listener was made.
                        if (voteHandler != null) {
                            status = "left";
                            voteHandler.sendEmptyMessage(id);
                        }
                    }
                });
            }

        } else if (index == 1) {
            vote_id2 = StrUtil.toInt(bean.getId());
            String value = String.format("%.0f", precent * 100) + "%";
            tv_magic_support_blue.setText(setTextSize(value, 1.7f, 0, value.length() - 1));
            tv_magic_support_blueword.setText(bean.getVote_opt());

            if (bean.getTimeout() == 1) {
                iv_magic_support_img_red.setVisibility(View.GONE);
                iv_magic_support_img_blue.setVisibility(View.GONE);
            } else {
                if (bean.getVote_show() == 1) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    rl_suport_baifenbi.setVisibility(View.GONE);
                }
            }

            if (bean.getFlag() == 1) {
                iv_magic_support_img_blue.setImageResource(R.drawable.magic_suport_blue_clicked);
                iv_magic_support_img_blue.setOnClickListener(null);
            } else {
                iv_magic_support_img_blue.setImageResource(R.drawable.magic_suport_red_click);
                iv_magic_support_img_blue.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (voteHandler != null) {
                            status = "right";
                            voteHandler.sendEmptyMessage(vote_id2);
                        }
                    }
                });
            }
        }
    }

    /**
     * Side of the last tap, "left" or "right". It stays null until a two-option button is tapped.
     */
    private String status;
    /**
     * 投票 1、判断是否登录 2、请求数据
     */
    private Handler voteHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            final int count = msg.what;
            // Without a login, the vote waits for LoginActivity's success callback, and a login
            // failure drops it. The hosting context must be an Activity, or the cast throws
            // ClassCastException.
            if (!PersonSharePreference.isLogInState(mContext)) {
                LoginActivity.show(((Activity) getContext()), new LoginActivity.LoginCallback() {

                    @Override
                    public void success() {

                        voteTask(count);
                    }

                    @Override
                    public void onFail() {

                    }

                });
            } else {

                voteTask(count);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        default:
            break;
        }
    }

    /**
     * 投票
     *
     * @param count
     */
    private void voteTask(int count) {
        // Shows a waiting tip that both network callbacks hide again.
        JSONObject jsonInfo = new JSONObject();
        Tips.showWaitingTips(((Activity) getContext()));
        try {

            // When id is set, count already is the vote id. Otherwise count is used as a position
            // in voteList and that option's id is sent. Any JSON error here is swallowed, and the
            // request goes out with whatever fields were already put.
            if (id != 0) {
                jsonInfo.put("vote_id", count);
            } else {
                jsonInfo.put("vote_id", voteList.get(count).getId());
            }
            jsonInfo.put("user_id", PersonSharePreference.getUserLogInId());
            jsonInfo.put("match_id", match_id);
            jsonInfo.put("type", "1");
        } catch (Exception e1) {
        }

        // Posts to the add-vote endpoint. Both success and fail end by showing a message and
        // hiding the waiting tip.
        VolleyTask task = new VolleyTask(mContext, AppIntefaceUrlConfig.MSG_ADD_VOTE);
        task.initPOST(jsonInfo, true, new DataTaskListener() {

            @Override
            public void success(String data) {
                String msg;
                try {
                    JSONObject res = new JSONObject(data);
                    // The server's msg is shown whatever the status. Any failure while parsing the
                    // reply or redrawing from it replaces msg with the fixed failure text set in
                    // the catch below.
                    msg = res.getString("msg");

                    if (res.getString("status").equals("1")) {

                        // A non-zero id means the two-option row is in use, so the returned shares
                        // redraw it. Otherwise the returned list refreshes the adapter.
                        if (id != 0) {

                            // The side named by status gets the voted image at once. The setV
                            // calls below then set both images again from the returned flags.
                            if (status != null && status.equals("left")) {
                                iv_magic_support_img_red.setImageResource(R.drawable.magic_suport_blue_clicked);
                            } else {

                                iv_magic_support_img_blue.setImageResource(R.drawable.magic_suport_blue_clicked);
                            }
                            iv_magic_support_img_red.setOnClickListener(null);
                            ObjectMapper objectMapper = new ObjectMapper();
                            ArrayList<ADetailVoteBean> list = objectMapper.readValue(res.getString("data"), new TypeReference<ArrayList<ADetailVoteBean>>() {
                            });

                            // Marks the largest option in the returned list. The returned index is
                            // not used.
                            big(list);

                            // The percentage area is shown after a vote. setV can hide it again
                            // when the returned vote_show is not 1.
                            rl_suport_baifenbi.setVisibility(View.VISIBLE);
                            try {

                                // Same rounding as in setValue: each share is rounded to two
                                // places, and the gap to 1 goes onto the largest.
                                List<Float> max = new ArrayList<>();
                                float res_ = 0;
                                for (int i = 0; i < list.size(); i++) {
                                    float inf = list.get(i).getVote_val();
                                    Float s = new BigDecimal(inf).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                                    res_ += s;
                                    max.add(s);
                                }

                                if (res_ != 1 && res_ != 0) {
                                    float res_max = Collections.max(max);
                                    float f = res_max + (float) (1 - res_);
                                    max.set(max.indexOf(res_max), (new BigDecimal(f).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()));
                                }
                                setV(list.get(0), 0, max.get(0));
                                setV(list.get(1), 1, max.get(1));

                            }catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {

                            ObjectMapper objectMapper = new ObjectMapper();
                            ArrayList<ADetailVoteBean> list = objectMapper.readValue(res.getString("data"), new TypeReference<ArrayList<ADetailVoteBean>>() {
                            });

                            // This adapter is the one setValue built for more than two options.
                            adapter.setData(list);
                        }

                    }
                } catch (Exception e) {
                    msg = "投票失败";
                }
                Tips.showTips((Activity) getContext(), msg);
                Tips.hiddenWaitingTips((Activity) getContext());
            }

            @Override
            public void fail(VolleyTaskError error) {
                // Network or server errors show the error's own message.
                Tips.showTips(((Activity) getContext()), error.getMessage());
                Tips.hiddenWaitingTips(((Activity) getContext()));
            }
        });

    }

}
