/*
 * Fills the top header of a match-detail screen from a MatchBaseBean: kickoff date and time, a
 * status-dependent state line and minute, scores, team names, ranks, card counts, half, extra-time
 * and penalty scores, two rows of odds with settled-result highlights, team logos and an embedded
 * animation web view. The constructors inflate the layout and bind every child view, so setData
 * can be called right after construction and again on each refresh. setData must run before the
 * live-stream dialog can exist, because it stores the Activity and then builds the dialog once.
 * The dialog is never rebuilt, so its stream list and click handling keep the bean from the first
 * call. matchId carries the last live animation across calls so that a refresh of the same match
 * does not reload the page.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.MyfenxingTvActivity;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.CustomWebView;
import com.umeng.analytics.MobclickAgent;

/**
 * 赛况顶部
 */
public class ScoreStatusTopView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private LinearLayout ll_score_detail_live;
    private LinearLayout ll_score_detail_top;
    private TextView tv_score_date;
    private TextView tv_score_time;
    private TextView tv_score_detail_top;
    /**
     * Built lazily by initPopWindow on the first setData call and never replaced. Its listener
     * therefore keeps referring to the first bean's stream list. onClick only hides the animation
     * area while this is non-null.
     */
    private ScoreDetailLiveDialog detailLiveDialog;

    private TextView tv_home_score;
    private TextView tv_away_score;
    private TextView tv_state_title;
    private TextView tv_team_minute;
    private MarqueeText tv_home_team_name;
    private MarqueeText tv_away_team_name;

    private TextView tv_home_y;
    private TextView tv_home_r;
    private TextView tv_away_y;
    private TextView tv_away_r;
    /**
     * 联赛-队伍:排名
     */
    private TextView tv_left_number, tv_right_number;

    private TextView tv_half_team;
    private TextView tv_penalty_team;

    private TextView tv_s_d_win;
    private TextView tv_s_d_hand;
    private TextView tv_s_d_lose;

    private TextView tv_s_d_o_s;
    private TextView tv_s_d_o_p;
    private TextView tv_s_d_o_f;

    private TextView tv_s_d_j_s;
    private TextView tv_s_d_j_p;
    private TextView tv_s_d_j_f;

    private TextView tv_s_d_j1;
    private TextView tv_s_d_j1_s;
    private TextView tv_s_d_j1_p;
    private TextView tv_s_d_j1_f;

    private TextView tv_s_d_jin;
    private TextView tv_s_d_ou;

    private LinearLayout rl_score_detail_t2;
    private LinearLayout rl_score_detail_t1;

    private View v_score_detail_line;
    private ImageView iv_home_team_img;
    private ImageView iv_away_team_img;
    private LinearLayout ll_score_detail_gane;
    private TextView tv_gane;
    private LinearLayout ll_center;

    private Activity mActivity;
    /**
     * Copied from the bean on each setData call. The dialog's stream handler opens a web stream
     * only when this is non-null.
     */
    private String match_time;
    private MyViewOnClickLinstener myViewOnClickLinstener;
    /**
     * Left public so callers outside the view can drive the embedded page directly, together with
     * progressBar.
     */
    public CustomWebView game_webview;
    public ProgressBar progressBar;
    private RelativeLayout rl_score_top;
    private ImageView iv_close_zhibo;

    /**
     * Holds the gsm match id whose animation was last loaded while the bean status was "3". It
     * starts empty, so the first live match always loads.
     */
    private String matchId = "";

    public void setMyViewOnClickLinstener(MyViewOnClickLinstener myViewOnClickLinstener) {
        this.myViewOnClickLinstener = myViewOnClickLinstener;
    }

    /**
     * Both constructors store the context before calling initview, because inflation reads
     * mContext.
     */
    public ScoreStatusTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initview();
    }

    public ScoreStatusTopView(Context context) {
        super(context);
        mContext = context;
        initview();
    }

    /**
     * Inflates with this view as the root, so the layout's children become children of this
     * LinearLayout and findViewById can reach them. Every field bound here must exist in
     * score_detail_top_view, or the later setText and visibility calls would fail.
     */
    private void initview() {
        LayoutInflater.from(mContext).inflate(R.layout.score_detail_top_view, this);

        ll_score_detail_live = findViewById(R.id.ll_score_detail_live);

        tv_score_date = findViewById(R.id.tv_score_date);
        tv_score_time = findViewById(R.id.tv_score_time);
        tv_score_detail_top = findViewById(R.id.tv_score_detail_top);

        tv_home_score = findViewById(R.id.tv_home_score);
        tv_away_score = findViewById(R.id.tv_away_score);
        tv_state_title = findViewById(R.id.tv_state_title);
        tv_team_minute = findViewById(R.id.tv_team_minute);
        tv_home_team_name = findViewById(R.id.tv_home_team_name);
        tv_away_team_name = findViewById(R.id.tv_away_team_name);

        tv_home_y = findViewById(R.id.tv_home_y);
        tv_home_r = findViewById(R.id.tv_home_r);
        tv_away_y = findViewById(R.id.tv_away_y);
        tv_away_r = findViewById(R.id.tv_away_r);

        tv_half_team = findViewById(R.id.tv_half_team);
        tv_penalty_team = findViewById(R.id.tv_penalty_team);

        tv_s_d_win = findViewById(R.id.tv_s_d_win);
        tv_s_d_hand = findViewById(R.id.tv_s_d_hand);
        tv_s_d_lose = findViewById(R.id.tv_s_d_lose);
        tv_s_d_o_s = findViewById(R.id.tv_s_d_o_s);
        tv_s_d_o_p = findViewById(R.id.tv_s_d_o_p);
        tv_s_d_o_f = findViewById(R.id.tv_s_d_o_f);
        tv_s_d_j_s = findViewById(R.id.tv_s_d_j_s);
        tv_s_d_j_p = findViewById(R.id.tv_s_d_j_p);
        tv_s_d_j_f = findViewById(R.id.tv_s_d_j_f);
        tv_s_d_j1 = findViewById(R.id.tv_s_d_j1);
        tv_s_d_j1_s = findViewById(R.id.tv_s_d_j1_s);
        tv_s_d_j1_p = findViewById(R.id.tv_s_d_j1_p);
        tv_s_d_j1_f = findViewById(R.id.tv_s_d_j1_f);

        tv_s_d_jin = findViewById(R.id.tv_s_d_jin);
        tv_s_d_ou = findViewById(R.id.tv_s_d_ou);

        rl_score_detail_t2 = findViewById(R.id.rl_score_detail_t2);
        rl_score_detail_t1 = findViewById(R.id.rl_score_detail_t1);

        v_score_detail_line = findViewById(R.id.v_score_detail_line);

        tv_left_number = findViewById(R.id.tv_left_number);
        tv_right_number = findViewById(R.id.tv_right_number);
        iv_home_team_img = (ImageView) findViewById(R.id.iv_home_team_img);
        iv_away_team_img = (ImageView) findViewById(R.id.iv_away_team_img);
        tv_gane = (TextView) findViewById(R.id.tv_gane);
        ll_center = (LinearLayout) findViewById(R.id.ll_center);
        ll_score_detail_gane = (LinearLayout) findViewById(R.id.ll_score_detail_gane);
        game_webview = (CustomWebView) findViewById(R.id.game_webview);
        progressBar = (ProgressBar) findViewById(R.id.proBar);
        ll_score_detail_top = (LinearLayout) findViewById(R.id.ll_score_detail_top);
        rl_score_top = (RelativeLayout) findViewById(R.id.rl_score_top);
        iv_close_zhibo = (ImageView) findViewById(R.id.iv_close_zhibo);
        // Only the close icon is routed to this view's own onClick. The logos get their listeners
        // in setData, because those need the bean.
        iv_close_zhibo.setOnClickListener(this);
    }

    /**
     * Rebinds the whole header from one bean and can be called again for the same view, for
     * example when the score refreshes. matchStatus is a fallback that is used only when the bean
     * carries no status of its own.
     */
    public void setData(final Activity mActivity, final MatchBaseBean bean, String matchStatus) {
        this.mActivity = mActivity;
        // This must come after mActivity is assigned, because the dialog is built with that
        // Activity. It has an effect only on the first call.
        initPopWindow(bean);
        // Splits one timestamp in the pattern yyyy-MM-dd HH:mm:ss into a day part and an HH:mm
        // part, which go to two separate labels.
        tv_score_date.setText(Tools.getStringToStr(bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        tv_score_time.setText(Tools.getStringToStr(bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        // With three streams in the list, the label reads 在线观看(3). A null or empty list gives the
        // bare label.
        if (bean.getZhibo() != null && bean.getZhibo().size() > 0) {
            tv_score_detail_top.setText("在线观看(" + bean.getZhibo().size() + ")");
        } else {
            tv_score_detail_top.setText("在线观看");
        }
        // Each call replaces both listeners, so a tap on a logo opens the team page with the ids
        // and season from the latest bean.
        iv_home_team_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoreTeamDetailsActivity.show(mActivity, bean.getHome_team_id(), bean.getHome_name(), bean.getHome_img(), bean.getSeason_id());
            }
        });
        iv_away_team_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoreTeamDetailsActivity.show(mActivity, bean.getAway_team_id(), bean.getAway_name(), bean.getAway_img(), bean.getSeason_id());
            }
        });
        match_time = bean.getMatch_time();
        StrUtil.getAppMetaData(mContext, "UMENG_CHANNEL");
        // The live-stream row is hidden on every call. Nothing in this view shows it again.
        ll_score_detail_live.setVisibility(View.GONE);
        // The status is resolved in priority order: the bean's own status, then the matchStatus
        // argument, then "1". For example, an empty bean status with matchStatus "2" gives "2".
        String status = "";
        if (!TextUtils.isEmpty(bean.getStatus())) {
            status = bean.getStatus();
        } else if (!TextUtils.isEmpty(matchStatus)) {
            status = matchStatus;
        } else {
            status = "1";
        }
        // The centre block is visible by default. Only the final branch, for any status other than
        // "2" or "3", hides it.
        ll_center.setVisibility(View.VISIBLE);

        if (status.equals("2")) {
            tv_gane.setVisibility(View.GONE);
            ll_score_detail_gane.setVisibility(View.GONE);
            /**
             * 赛况状态 1:未开始 2:完场 3:已开场
             */
            tv_state_title.setText(bean.getStatus_txt());
            tv_team_minute.setVisibility(View.GONE);
        } else if (status.equals("3")) {
            tv_state_title.setText(bean.getStatus_txt());
            tv_team_minute.setVisibility(View.VISIBLE);
            ll_score_detail_gane.setVisibility(View.GONE);
            tv_gane.setVisibility(View.GONE);
            if ("3".equals(status)) {
                /**
                 *状态 状态描述
                 1H 上半场
                 HT 半场
                 2H 下半场
                 E1 加时第一场
                 E2 加时第二场
                 EH 加时半场
                 EB 加时赛前
                 */
                tv_team_minute.setVisibility(View.VISIBLE);
                // The periods are compared with equals called on the bean's value. For example,
                // period "1H" with minute "45" shows 45+', and period "2H" with minute "67" shows
                // 67'.
                if (bean.getMatch_period().equals("HT")) {
                    // At half time the state title is overwritten with 半场 and the minute is
                    // hidden, so the bean's status text is not shown.
                    tv_state_title.setText("半场");
                    tv_team_minute.setVisibility(View.GONE);
                } else if (bean.getMatch_period().equals("2H") && bean.getMinute().equals("90")) {
                    tv_team_minute.setText("90+\'");
                } else if (bean.getMatch_period().equals("1H") && bean.getMinute().equals("45")) {
                    tv_team_minute.setText("45+\'");
                } else if (bean.getMatch_period().equals("E1") && bean.getMinute().equals("105")) {
                    // The extra-time stoppage labels carry no apostrophe, unlike the 45+' and 90+'
                    // cases.
                    tv_team_minute.setText("105+");
                } else if (bean.getMatch_period().equals("E2") && bean.getMinute().equals("120")) {
                    tv_team_minute.setText("120+");
                } else if (bean.getMatch_period().equals("EH")) {
                    tv_team_minute.setText("加时半场");
                } else if (bean.getMatch_period().equals("EB")) {
                    tv_team_minute.setText("加时赛前");
                } else {
                    tv_team_minute.setText(bean.getMinute() + "\'");
                }
            } else {
                tv_state_title.setText(bean.getStatus_txt());
            }
        } else {
            // Any status other than "2" or "3", including the default "1", swaps the centre score
            // block for the ll_score_detail_gane block.
            tv_team_minute.setVisibility(View.GONE);
            tv_gane.setVisibility(View.GONE);
            ll_score_detail_gane.setVisibility(View.VISIBLE);
            ll_center.setVisibility(View.GONE);
        }
        tv_home_score.setText(bean.getHome_score());
        tv_away_score.setText(bean.getAway_score());
        marquee(tv_home_team_name, bean.getHome_name());
        marquee(tv_away_team_name, bean.getAway_name());

        // 球队排名
        String leftNumber = bean.getHome_team_rank();
        String rightNumber = bean.getAway_team_rank();
        // A rank of null, empty or "0" leaves its slot INVISIBLE rather than GONE, so the layout
        // keeps its width.
        if (!TextUtils.isEmpty(leftNumber) && !"0".equals(leftNumber)) {
            tv_left_number.setVisibility(VISIBLE);
            tv_left_number.setText(leftNumber);
        } else {
            tv_left_number.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(rightNumber) && !"0".equals(rightNumber)) {
            tv_right_number.setVisibility(VISIBLE);
            tv_right_number.setText(rightNumber);
        } else {
            tv_right_number.setVisibility(View.INVISIBLE);
        }
        Logger.i("-------------------cccccccccccccsdaf------>" + matchStatus);
        // The odds section has two rows. rl_score_detail_t2 holds the Yp and Op rows, and
        // rl_score_detail_t1 holds the Jc and Jc_rq rows. Each row is hidden when both of its odds
        // sets are missing.
        ScoreBean.CaiGuosBean caiguo = bean.getCaiguo();
        if (caiguo != null) {
            // Result highlighting for these two lines applies only to finished matches. For Yp, 客赢
            // marks the lose cell and 主赢 marks the win cell. For Jc_rq, "3", "1" and "0" mark the
            // s, p and f cells.
            if (status.equals("2")) {
                if (caiguo.getCaiguo() != null && caiguo.getCaiguo().getYp().equals("客赢")) {
                    tv_s_d_lose.setBackgroundResource(R.drawable.score_detail_saiguo);
                } else if (caiguo.getCaiguo() != null && caiguo.getCaiguo().getYp().equals("主赢")) {
                    tv_s_d_win.setBackgroundResource(R.drawable.score_detail_saiguo);
                } else {
                    tv_s_d_lose.setBackgroundResource(R.color.transparent);
                    tv_s_d_win.setBackgroundResource(R.color.transparent);
                }
                if (caiguo.getCaiguo() != null && caiguo.getCaiguo().getJc_rq().equals("3")) {
                    tv_s_d_j1_s.setBackgroundResource(R.drawable.score_detail_saiguo);
                } else if (caiguo.getCaiguo() != null && caiguo.getCaiguo().getJc_rq().equals("1")) {
                    tv_s_d_j1_p.setBackgroundResource(R.drawable.score_detail_saiguo);
                } else if (caiguo.getCaiguo() != null && caiguo.getCaiguo().getJc_rq().equals("0")) {
                    tv_s_d_j1_f.setBackgroundResource(R.drawable.score_detail_saiguo);
                } else {
                    tv_s_d_j1_s.setBackgroundResource(R.color.transparent);
                    tv_s_d_j1_p.setBackgroundResource(R.color.transparent);
                    tv_s_d_j1_f.setBackgroundResource(R.color.transparent);
                }
            } else {
                tv_s_d_j1_s.setBackgroundResource(R.color.transparent);
                tv_s_d_j1_p.setBackgroundResource(R.color.transparent);
                tv_s_d_j1_f.setBackgroundResource(R.color.transparent);
                tv_s_d_lose.setBackgroundResource(R.color.transparent);
                tv_s_d_win.setBackgroundResource(R.color.transparent);
            }
            // The Yp line needs all three of o1, o9 and o2. o1 and o2 go through StrUtil.resultStr
            // with "#.00", while o9 is shown as given. If any one is missing, all three cells show
            // / and the row is counted as missing.
            boolean isYpNull = false;
            if (caiguo.getYp() != null) {
                String o1 = caiguo.getYp().getO1();
                String o2 = caiguo.getYp().getO2();
                String o9 = caiguo.getYp().getO9();
                if (TextUtils.isEmpty(o9) || TextUtils.isEmpty(o1) || TextUtils.isEmpty(o2)) {
                    tv_s_d_win.setText("/");
                    tv_s_d_hand.setText("/");
                    tv_s_d_lose.setText("/");
                    isYpNull = true;
                } else {

                    rl_score_detail_t2.setVisibility(View.VISIBLE);
                    tv_s_d_win.setText(StrUtil.resultStr(o1, "#.00"));
                    tv_s_d_hand.setText(o9);
                    tv_s_d_lose.setText(StrUtil.resultStr(o2, "#.00"));
                }

            } else {
                tv_s_d_win.setText("/");
                tv_s_d_hand.setText("/");
                tv_s_d_lose.setText("/");
                isYpNull = true;
            }

            // The Op line follows the same rule with o1, o2 and o3, each passed through resultStr
            // with "#.00". It also sets the 欧 label for this line.
            boolean isOpNull = false;
            if (caiguo.getOp() != null) {
                tv_s_d_ou.setText("欧");
                String o1 = caiguo.getOp().getO1();
                String o2 = caiguo.getOp().getO2();
                String o3 = caiguo.getOp().getO3();
                if (TextUtils.isEmpty(o1) || TextUtils.isEmpty(o2) || TextUtils.isEmpty(o3)) {
                    tv_s_d_o_s.setText("/");
                    tv_s_d_o_p.setText("/");
                    tv_s_d_o_f.setText("/");
                    isOpNull = true;
                } else {
                    rl_score_detail_t2.setVisibility(View.VISIBLE);
                    String op1 = StrUtil.resultStr(caiguo.getOp().getO1(), "#.00");
                    String op2 = StrUtil.resultStr(caiguo.getOp().getO2(), "#.00");
                    String op3 = StrUtil.resultStr(caiguo.getOp().getO3(), "#.00");
                    tv_s_d_o_s.setText(op1);
                    tv_s_d_o_p.setText(op2);
                    tv_s_d_o_f.setText(op3);
                }

            } else {
                tv_s_d_o_s.setText("/");
                tv_s_d_o_p.setText("/");
                tv_s_d_o_f.setText("/");
                isOpNull = true;
            }
            // t2 and the divider are hidden only when both Yp and Op are missing. One usable set
            // is enough to keep the row.
            if (isYpNull == true && isOpNull == true) {
                rl_score_detail_t2.setVisibility(View.GONE);
                v_score_detail_line.setVisibility(View.GONE);
            }

            // Only the first three entries of the Jc array are used. An array shorter than three
            // counts as missing. The entries are formatted before the empty check, but the
            // formatted text is used only when all three are non-empty.
            boolean isJcNull = false;
            if (caiguo.getJc() != null && caiguo.getJc().length >= 3) {
                tv_s_d_jin.setText("竞");
                String jc1 = StrUtil.resultStr(caiguo.getJc()[0], "#.00");
                String jc2 = StrUtil.resultStr(caiguo.getJc()[1], "#.00");
                String jc3 = StrUtil.resultStr(caiguo.getJc()[2], "#.00");
                if (TextUtils.isEmpty(caiguo.getJc()[0]) || TextUtils.isEmpty(caiguo.getJc()[1]) || TextUtils.isEmpty(caiguo.getJc()[2])) {
                    tv_s_d_j_s.setText("/");
                    tv_s_d_j_p.setText("/");
                    tv_s_d_j_f.setText("/");
                    isJcNull = true;
                } else {
                    rl_score_detail_t1.setVisibility(View.VISIBLE);
                    tv_s_d_j_s.setText(jc1);
                    tv_s_d_j_p.setText(jc2);
                    tv_s_d_j_f.setText(jc3);
                }
            } else {
                tv_s_d_j_s.setText("/");
                tv_s_d_j_p.setText("/");
                tv_s_d_j_f.setText("/");
                isJcNull = true;
            }

            boolean isJc_rqNull = false;
            if (caiguo.getJc_rq() != null && caiguo.getJc_rq().length >= 3) {
                // The label carries the handicap total in brackets, for example 竞(-1) when the
                // total is "-1". The label is cleared whenever the Jc_rq odds are unusable.
                tv_s_d_j1.setText("竞" + "(" + caiguo.getJc_rq_total() + ")");
                String jc_rq1 = StrUtil.resultStr(caiguo.getJc_rq()[0], "#.00");
                String jc_rq2 = StrUtil.resultStr(caiguo.getJc_rq()[1], "#.00");
                String jc_rq3 = StrUtil.resultStr(caiguo.getJc_rq()[2], "#.00");
                if (TextUtils.isEmpty(caiguo.getJc_rq()[0]) || TextUtils.isEmpty(caiguo.getJc_rq()[1]) || TextUtils.isEmpty(caiguo.getJc_rq()[2])) {
                    tv_s_d_j1.setText("");
                    tv_s_d_j1_s.setText("/");
                    tv_s_d_j1_p.setText("/");
                    tv_s_d_j1_f.setText("/");
                    isJc_rqNull = true;
                } else {
                    rl_score_detail_t1.setVisibility(View.VISIBLE);
                    tv_s_d_j1_s.setText(jc_rq1);
                    tv_s_d_j1_p.setText(jc_rq2);
                    tv_s_d_j1_f.setText(jc_rq3);
                }
            } else {

                tv_s_d_j1.setText("");
                tv_s_d_j1_s.setText("/");
                tv_s_d_j1_p.setText("/");
                tv_s_d_j1_f.setText("/");
                isJc_rqNull = true;
            }
            // As with t2, both Jc and Jc_rq must be missing before t1 and the divider are hidden.
            if (isJcNull == true && isJc_rqNull == true) {
                rl_score_detail_t1.setVisibility(View.GONE);
                v_score_detail_line.setVisibility(View.GONE);
            }
            // When both rows are visible, setOu and setJin swap the two lines. Op odds and the 欧
            // label go into the tv_s_d_j_* cells and tv_s_d_jin. Jc odds and the 竞 label go into
            // the tv_s_d_o_* cells and tv_s_d_ou. The highlights in this branch follow that swap:
            // the Op result marks the j cells and the Jc result marks the o cells.
            if (rl_score_detail_t1.getVisibility() == View.VISIBLE && rl_score_detail_t2.getVisibility() == View.VISIBLE) {
                v_score_detail_line.setVisibility(View.VISIBLE);
                setOu(caiguo);
                setJin(caiguo);
                if (status.equals("2")) {
                    // The result codes "3", "1" and "0" map to the s, p and f cells, the same
                    // order the odds use.
                    if (caiguo.getCaiguo() != null && caiguo.getCaiguo().getOp().equals("3")) {
                        tv_s_d_j_s.setBackgroundResource(R.drawable.score_detail_saiguo);
                    } else if (caiguo.getCaiguo() != null && caiguo.getCaiguo().getOp().equals("1")) {
                        tv_s_d_j_p.setBackgroundResource(R.drawable.score_detail_saiguo);
                    } else if (caiguo.getCaiguo() != null && caiguo.getCaiguo().getOp().equals("0")) {
                        tv_s_d_j_f.setBackgroundResource(R.drawable.score_detail_saiguo);
                    } else {
                        tv_s_d_j_s.setBackgroundResource(R.color.transparent);
                        tv_s_d_j_p.setBackgroundResource(R.color.transparent);
                        tv_s_d_j_f.setBackgroundResource(R.color.transparent);
                    }

                    if (caiguo.getCaiguo() != null && caiguo.getCaiguo().getJc().equals("3")) {
                        tv_s_d_o_s.setBackgroundResource(R.drawable.score_detail_saiguo);
                    } else if (caiguo.getCaiguo() != null && caiguo.getCaiguo().getJc().equals("1")) {
                        tv_s_d_o_p.setBackgroundResource(R.drawable.score_detail_saiguo);
                    } else if (caiguo.getCaiguo() != null && caiguo.getCaiguo().getJc().equals("0")) {
                        tv_s_d_o_f.setBackgroundResource(R.drawable.score_detail_saiguo);
                    } else {
                        tv_s_d_o_s.setBackgroundResource(R.color.transparent);
                        tv_s_d_o_p.setBackgroundResource(R.color.transparent);
                        tv_s_d_o_f.setBackgroundResource(R.color.transparent);
                    }
                } else {
                    tv_s_d_o_s.setBackgroundResource(R.color.transparent);
                    tv_s_d_o_p.setBackgroundResource(R.color.transparent);
                    tv_s_d_o_f.setBackgroundResource(R.color.transparent);
                    tv_s_d_j_s.setBackgroundResource(R.color.transparent);
                    tv_s_d_j_p.setBackgroundResource(R.color.transparent);
                    tv_s_d_j_f.setBackgroundResource(R.color.transparent);
                }
            } else {
                // When at most one row is visible, nothing is swapped. All six cells are cleared
                // first, and for a finished match the Op result then marks the o cells and the Jc
                // result marks the j cells.
                tv_s_d_o_s.setBackgroundResource(R.color.transparent);
                tv_s_d_o_p.setBackgroundResource(R.color.transparent);
                tv_s_d_o_f.setBackgroundResource(R.color.transparent);
                tv_s_d_j_s.setBackgroundResource(R.color.transparent);
                tv_s_d_j_p.setBackgroundResource(R.color.transparent);
                tv_s_d_j_f.setBackgroundResource(R.color.transparent);

                if (status.equals("2")) {
                    if (caiguo.getCaiguo() != null && caiguo.getCaiguo().getOp().equals("3")) {
                        tv_s_d_o_s.setBackgroundResource(R.drawable.score_detail_saiguo);
                    } else if (caiguo.getCaiguo() != null && caiguo.getCaiguo().getOp().equals("1")) {
                        tv_s_d_o_p.setBackgroundResource(R.drawable.score_detail_saiguo);
                    } else if (caiguo.getCaiguo() != null && caiguo.getCaiguo().getOp().equals("0")) {
                        tv_s_d_o_f.setBackgroundResource(R.drawable.score_detail_saiguo);
                    } else {
                        tv_s_d_o_s.setBackgroundResource(R.color.transparent);
                        tv_s_d_o_p.setBackgroundResource(R.color.transparent);
                        tv_s_d_o_f.setBackgroundResource(R.color.transparent);
                    }

                    if (caiguo.getCaiguo() != null && caiguo.getCaiguo().getJc().equals("3")) {
                        tv_s_d_j_s.setBackgroundResource(R.drawable.score_detail_saiguo);
                    } else if (caiguo.getCaiguo() != null && caiguo.getCaiguo().getJc().equals("1")) {
                        tv_s_d_j_p.setBackgroundResource(R.drawable.score_detail_saiguo);
                    } else if (caiguo.getCaiguo() != null && caiguo.getCaiguo().getJc().equals("0")) {
                        tv_s_d_j_f.setBackgroundResource(R.drawable.score_detail_saiguo);
                    } else {
                        tv_s_d_j_s.setBackgroundResource(R.color.transparent);
                        tv_s_d_j_p.setBackgroundResource(R.color.transparent);
                        tv_s_d_j_f.setBackgroundResource(R.color.transparent);
                    }
                } else {
                    tv_s_d_o_s.setBackgroundResource(R.color.transparent);
                    tv_s_d_o_p.setBackgroundResource(R.color.transparent);
                    tv_s_d_o_f.setBackgroundResource(R.color.transparent);
                    tv_s_d_j_s.setBackgroundResource(R.color.transparent);
                    tv_s_d_j_p.setBackgroundResource(R.color.transparent);
                    tv_s_d_j_f.setBackgroundResource(R.color.transparent);
                }
            }
        } else {
            // With no odds object at all, both rows and the divider are hidden.
            rl_score_detail_t2.setVisibility(View.GONE);
            rl_score_detail_t1.setVisibility(View.GONE);
            v_score_detail_line.setVisibility(View.GONE);
        }


        // The int flag only picks the badge colour: 1 uses score_num, used here for red cards, and
        // 0 uses yellow. A count of "0" or empty hides the badge but keeps its space.
        setTextView(tv_home_r, bean.getHome_team_rc(), 1);
        setTextView(tv_home_y, bean.getHome_team_yc(), 0);
        setTextView(tv_away_r, bean.getAway_team_rc(), 1);
        setTextView(tv_away_y, bean.getAway_team_yc(), 0);
        // The half-time score is prefixed with 半场: and hidden but still sized when empty or "0".
        setTextViewInv(tv_half_team, bean.getScore_2(), "半场:");
        String score_3 = bean.getScore_3();
        String score_4 = bean.getScore_4();
        String sum = "";
        // score_3 is taken as a cumulative score after extra time, so the extra-time goals are
        // score_3 minus the full-time score, side by side. For example, score "1:1" and score_3
        // "2:1" give 加时:[1:0]. Both strings must contain a colon, because index 1 of each split is
        // read.
        if (!TextUtils.isEmpty(score_3)) {
            String[] str_full = bean.getScore().trim().split(":");
            String[] str_3 = bean.getScore_3().trim().split(":");
            sum = "加时:[" + (StrUtil.toInt(str_3[0]) - StrUtil.toInt(str_full[0]) + ":"
                    + (StrUtil.toInt(str_3[1]) - StrUtil.toInt(str_full[1]) + "]"));
        }
        // The penalty part is appended after two spaces. Without extra time the text starts with
        // those spaces, for example "  点球:[4:3]".
        if (!TextUtils.isEmpty(score_4)) {
            sum += "  点球:[" + score_4 + "]";
        }
        // This overload hides the label with GONE when the combined text is empty, so the line
        // collapses when there was neither extra time nor penalties.
        setTextView(tv_penalty_team, sum, "");
        String homeImg = bean.getHome_img();
        String awayImg = bean.getAway_img();

        // The drawables are the placeholders Glide uses for each logo.
        GlideImageUtil.getInstance().glideLoadImage(mActivity, homeImg, iv_home_team_img, R.drawable.home_team_icon);
        GlideImageUtil.getInstance().glideLoadImage(mActivity, awayImg, iv_away_team_img, R.drawable.away_team_ico);

        // The check reads the bean's own status, not the resolved status. A live match shows the
        // animation area and reloads the URL only when the gsm match id differs from the one last
        // loaded, so refreshes of the same match keep the current page.
        if (StrUtil.isNotEmpty(bean.getAnimation_url()) && "3".equals(bean.getStatus())) {
            rl_score_top.setVisibility(View.VISIBLE);
            if (!bean.getGsm_match_id().equals(matchId)) {
                game_webview.setUrl(bean.getAnimation_url(), rl_score_top.getMeasuredHeight());
            }
            matchId = bean.getGsm_match_id();
        } else if (StrUtil.isNotEmpty(bean.getAnimation_url())) {
            game_webview.setUrl(bean.getAnimation_url(), rl_score_top.getMeasuredHeight());
            rl_score_top.setVisibility(View.GONE);
        } else {
            rl_score_top.setVisibility(View.GONE);
        }

    }

    //队伍名字多于6个字自动滚动
    private void marquee(MarqueeText view, String string) {
        // A null or empty name leaves the previous text in place. Names longer than six characters
        // scroll up to six times, while shorter names are just set.
        if (StrUtil.isNotEmpty(string)) {
            if (string.length() > 6) {
                view.setText(string);
                view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                view.setMarqueeRepeatLimit(6);
            } else {
                view.setText(string);
            }
        }
    }

    /**
     * teamIndex 1：主队logo，2：客队logo
     */
    public void setAnimation(int teamIndex) {
        // The animation shifts the logo 6 px to the left with an overshoot and then reverses. One
        // run plus six repeats at 200 ms each gives seven passes, about 1.4 s, ending back at
        // rest. Any index other than 1 or 2 starts nothing.
        TranslateAnimation animation = new TranslateAnimation(0, -6, 0, 0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(200);
        animation.setRepeatCount(6);
        animation.setRepeatMode(Animation.REVERSE);
        switch (teamIndex) {
            case 1:
                iv_home_team_img.startAnimation(animation);
                break;
            case 2:
                iv_away_team_img.startAnimation(animation);
                break;
        }
    }

    /**
     * Builds the dialog only once. Each row's Integer tag selects the action: -2 opens the
     * analysis page for the gsm match id, -1 reveals the animation area and closes the dialog, and
     * any other value is an index into the first bean's stream list. Views without an Integer tag
     * are ignored.
     */
    private void initPopWindow(final MatchBaseBean bean) {
        if (detailLiveDialog == null) {
            detailLiveDialog = new ScoreDetailLiveDialog(mActivity, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() instanceof Integer) {
                        int index = (int) v.getTag();
                        switch (index) {
                            case -2:
                                MyfenxingTvActivity.show(mActivity, bean.getGsm_match_id());
                                break;
                            case -1:
                                rl_score_top.setVisibility(View.VISIBLE);
                                detailLiveDialog.dismiss();
                                break;
                            default:
                                // The stream is opened only when isClickAllowed(index) returns
                                // true for that index.
                                if (Tools.isClickAllowed(index)) {
                                    MobclickAgent.onEvent(mActivity, "CubeDetail_lookmatchlive");
                                    // A stream of play type "6" opens the same page as -2. Any
                                    // other stream opens in MatchWebViewActivity only when
                                    // match_time is set and the stream's address is non-empty, and
                                    // an empty address shows a tip instead.
                                    MatchBaseBean.zhiboBean zhibo = bean.getZhibo().get(index);
                                    if ("6".equals(zhibo.getPlay_type())) {
                                        MyfenxingTvActivity.show(mActivity, bean.getGsm_match_id());
                                    } else {
                                        if (match_time != null) {
                                            if (StrUtil.isNotEmpty(zhibo.getAddress())) {
                                                MatchWebViewActivity.show(mActivity, zhibo.getJc_code(), zhibo.getAddress(), bean.getPost_id());
                                            } else {
                                                Tips.showTips(mActivity, "观看地址为空");
                                            }
                                        }
                                    }
                                }
                                break;
                        }
                    }
                }
            });
            // The dialog receives the stream list and animation URL only here, so later beans with
            // a different list do not reach it.
            detailLiveDialog.setData(bean.getZhibo(), bean.getAnimation_url());
        }
    }

    /**
     * This is a callback with an int position. The view only stores it through the setter.
     */
    public interface MyViewOnClickLinstener {
        void onClick(int position);
    }

    /**
     * The badge background is rebuilt on every call, even when the label is hidden. Its corner
     * radius is 1 dp converted to pixels.
     */
    private void setTextView(TextView textView, String str, int type) {
        if (!TextUtils.isEmpty(str)) {
            if ("0".equals(str)) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(str);
            }
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
        int square = DeviceUtil.dip2px(1);
        int squaryColor = 0;
        if (type == 1) {
            squaryColor = StrUtil.getResoucesColor(mContext, R.color.score_num);
        } else {
            squaryColor = StrUtil.getResoucesColor(mContext, R.color.yellow);
        }
        GradientDrawable gD = new GradientDrawable();
        gD.setColor(squaryColor);
        gD.setCornerRadius(square);
        textView.setBackgroundDrawable(gD);
    }

    /**
     * This works like setTextViewInv, except that hidden means GONE, so the label takes no space.
     * str1 is a prefix that is added only when non-empty.
     */
    private void setTextView(TextView textView, String str, String str1) {
        if (!TextUtils.isEmpty(str)) {
            if ("0".equals(str)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(str1)) {
                    textView.setText(str1 + str);
                } else {
                    textView.setText(str);
                }
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Here hidden means INVISIBLE, so a missing half-time score keeps its place in the layout.
     */
    private void setTextViewInv(TextView textView, String str, String str1) {
        if (!TextUtils.isEmpty(str)) {
            if ("0".equals(str)) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(str1)) {
                    textView.setText(str1 + str);
                } else {
                    textView.setText(str);
                }
            }
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 欧赔
     */
    private void setOu(ScoreBean.CaiGuosBean caiguo) {
        // This is used only when both odds rows are visible. It writes Op odds into the cells that
        // otherwise hold Jc odds and relabels that line 欧.
        if (caiguo.getOp() != null) {
            tv_s_d_jin.setText("欧");
            String o1 = caiguo.getOp().getO1();
            String o2 = caiguo.getOp().getO2();
            String o3 = caiguo.getOp().getO3();
            if (TextUtils.isEmpty(o1) || TextUtils.isEmpty(o2) || TextUtils.isEmpty(o3)) {
                tv_s_d_j_s.setText("/");
                tv_s_d_j_p.setText("/");
                tv_s_d_j_f.setText("/");
            } else {
                String op1 = StrUtil.resultStr(caiguo.getOp().getO1(), "#.00");
                String op2 = StrUtil.resultStr(caiguo.getOp().getO2(), "#.00");
                String op3 = StrUtil.resultStr(caiguo.getOp().getO3(), "#.00");
                tv_s_d_j_s.setText(op1);
                tv_s_d_j_p.setText(op2);
                tv_s_d_j_f.setText(op3);
            }

        } else {
            tv_s_d_j_s.setText("/");
            tv_s_d_j_p.setText("/");
            tv_s_d_j_f.setText("/");
        }
    }


    /**
     * 竟赔
     */
    private void setJin(ScoreBean.CaiGuosBean caiguo) {
        // This is the other half of the swap in setData. It writes the first three Jc odds into
        // the cells that otherwise hold Op odds and relabels that line 竞. Any empty entry turns
        // all three into /.
        if (caiguo.getJc() != null && caiguo.getJc().length >= 3) {
            tv_s_d_ou.setText("竞");
            String j1 = StrUtil.resultStr(caiguo.getJc()[0], "#.00");
            String j2 = StrUtil.resultStr(caiguo.getJc()[1], "#.00");
            String j3 = StrUtil.resultStr(caiguo.getJc()[2], "#.00");
            if (TextUtils.isEmpty(caiguo.getJc()[0]) || TextUtils.isEmpty(caiguo.getJc()[1]) || TextUtils.isEmpty(caiguo.getJc()[2])) {
                tv_s_d_o_s.setText("/");
                tv_s_d_o_p.setText("/");
                tv_s_d_o_f.setText("/");
            } else {
                tv_s_d_o_s.setText(j1);
                tv_s_d_o_p.setText(j2);
                tv_s_d_o_f.setText(j3);
            }
        } else {
            tv_s_d_o_s.setText("/");
            tv_s_d_o_p.setText("/");
            tv_s_d_o_f.setText("/");
        }
    }

    @Override
    public void onClick(View v) {
        // The close icon hides the animation area only after setData has created the dialog.
        // Before that, a tap does nothing.
        switch (v.getId()) {
            case R.id.iv_close_zhibo:
                if (detailLiveDialog != null) {
                    rl_score_top.setVisibility(View.GONE);
                    detailLiveDialog.dismiss();
                }

                break;
        }
    }

}
