/*
 * Shows the header of a match: league and round, start time, team names with logos and ranks,
 * score, status with minute, card counts, half-time and penalty values, and Asian and European
 * odds lines. The layout is inflated once in the constructors. setValue then fills every part from
 * a MatchBaseBean, and setTeamName can later change just the names, status text and minute. Odds
 * are formatted by resultStr. Card, half-time and penalty labels go through setTextView, which
 * hides empty or "0" values but keeps their space.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.text.DecimalFormat;

/**
 * 魔法盘口view
 * 
 */
public class MagicTitleView extends LinearLayout {
    /**
     * 上下文
     */
    private Context mContext;

    private TextView tv_title_re_1;
    private TextView tv_title_re_3;

    private TextView tv_home_score;
    private TextView tv_away_score;
    private TextView tv_state_title;
    private TextView tv_team_minute;

    //分别为主场，客场，主场红卡黄卡，客场红卡黄卡
    // 半场， 点球
    private TextView tv_home_team_name, tv_away_team_name,tv_home_r,tv_home_y,tv_away_r,tv_away_y,tv_half_team,tv_penalty_team;

    private TextView tv_title2_left, tv_title2_right;
    private ImageView iv_home_team_img, iv_away_team_img;
    private TextView homeLevel,awayLevel;

    public MagicTitleView(Context context) {
        super(context);
        this.mContext = context;
        init(context);
    }

    public MagicTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context);
    }

    /**
     * 初始化
     * 
     * @param context
     */
    private void init(Context context) {
        // Inflating with a parent and no attach flag attaches the layout to this view, so the
        // children are looked up through it.
        View localView = LayoutInflater.from(context).inflate(R.layout.magic_title_view, this);
        this.tv_title_re_1 = (TextView) localView.findViewById(R.id.tv_title_re_1);
        this.tv_title_re_3 = (TextView) localView.findViewById(R.id.tv_title_re_3);

        this.tv_home_score = (TextView) localView.findViewById(R.id.tv_home_score);
        this.tv_away_score = (TextView) localView.findViewById(R.id.tv_away_score);
        this.tv_state_title = (TextView) localView.findViewById(R.id.tv_state_title);
        this.tv_team_minute = (TextView) localView.findViewById(R.id.tv_team_minute);

        this.tv_home_team_name = (TextView) localView.findViewById(R.id.tv_home_team_name);
        this.tv_away_team_name = (TextView) localView.findViewById(R.id.tv_away_team_name);

        this.tv_home_y = (TextView) localView.findViewById(R.id.tv_home_y);
        this.tv_home_r = (TextView) localView.findViewById(R.id.tv_home_r);

        this.tv_away_y = (TextView) localView.findViewById(R.id.tv_away_y);
        this.tv_away_r = (TextView) localView.findViewById(R.id.tv_away_r);

        this.tv_half_team = (TextView) localView.findViewById(R.id.tv_half_team);
        this.tv_penalty_team = (TextView) localView.findViewById(R.id.tv_penalty_team);

        this.tv_title2_left = (TextView) localView.findViewById(R.id.tv_title2_left);
        this.tv_title2_right = (TextView) localView.findViewById(R.id.tv_title2_right);

        this.iv_home_team_img = (ImageView) localView.findViewById(R.id.iv_home_team_img);
        this.iv_away_team_img = (ImageView) localView.findViewById(R.id.iv_away_team_img);


        this.homeLevel = (TextView) localView.findViewById(R.id.tv_left_number);
        this.awayLevel = (TextView) localView.findViewById(R.id.tv_right_number);
    }

    /**
     * model and its status must not be null, because getStatus().equals is called directly.
     */
    public void setValue(MatchBaseBean model) {

        // 赛事名称和轮次
        this.tv_title_re_1.setText(model.getLeague_name() + " " + model.getRound());
        this.tv_title_re_3.setText(Tools.getStringToStr(model.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")); // 时间

        this.tv_home_score.setText(model.getHome_score()); // 主队进球数
        this.tv_away_score.setText(model.getAway_score()); // 客队进球数

        // Rank labels are only ever made visible here. A "0" rank leaves the label as the layout
        // or an earlier call left it.
        if(!"0".equals(model.getHome_rank())){
            this.homeLevel.setVisibility(VISIBLE);
            this.homeLevel.setText(model.getHome_rank());
        }
        if(!"0".equals(model.getAway_rank())){
            this.awayLevel.setVisibility(VISIBLE);
            this.awayLevel.setText(model.getAway_rank());
        }
        // 分钟 判断需不需要文字 /// 文字
        if (model.getStatus().equals("2") || model.getStatus().equals("1")) {
            this.tv_state_title.setText(model.getStatus_txt()); // 文字
            this.tv_team_minute.setVisibility(View.GONE);
        } else { // 分钟
            this.tv_state_title.setText(model.getStatus_txt()); // 文字
            this.tv_team_minute.setVisibility(View.VISIBLE);
            this.tv_team_minute.setText(model.getMinute() + "′");
        }

        this.tv_home_team_name.setText(model.getHome_name());
        this.tv_away_team_name.setText(model.getAway_name());

        if(model.getOdds() != null) {
            if(model.getOdds().getYp() != null) {
                String yp1 = model.getOdds().getYp().getO1();
                String yp2 = model.getOdds().getYp().getO2();
                String yp3 = model.getOdds().getYp().getO3();

                // The Asian line needs o3 and shows o1, then o3 unformatted, then o2. A missing o1
                // or o2 comes out as "0.00" through resultStr.
                if(!TextUtils.isEmpty(yp3) ) {
                    if(TextUtils.isEmpty(yp1)) {
                        yp1 = "";
                    }
                    if(TextUtils.isEmpty(yp2)) {
                        yp2 = "";
                    }
                    this.tv_title2_right.setText("亚：" + resultStr(yp1, "#.00") + " " + yp3 + " " + resultStr(yp2, "#.00"));
                } else {
                    this.tv_title2_right.setText("亚：--/--");
                }
            } else {
                this.tv_title2_right.setText("亚：--/--");
            }

            // Every European value goes through resultStr, so a missing value shows "0.00" rather
            // than a dash.
            if(model.getOdds().getOp() != null) {
                String op1 = model.getOdds().getOp().getO1();
                String op2 = model.getOdds().getOp().getO2();
                String op3 = model.getOdds().getOp().getO3();
                op1 = resultStr(op1, "#.00");
                op2 = resultStr(op2, "#.00");
                op3 = resultStr(op3, "#.00");

                this.tv_title2_left.setText("欧：" + op1 + " " + op2 + " " + op3);
            } else {
                this.tv_title2_left.setText("欧：--/--");
            }

        } else {
            this.tv_title2_right.setText("亚：--/--");
            this.tv_title2_left.setText("欧：--/--");
        }

        // Zero or empty counts make the label INVISIBLE, which keeps its space in the layout.
        setTextView(this.tv_home_r, model.getHome_team_rc());
        setTextView(this.tv_home_y, model.getHome_team_yc());
        setTextView(this.tv_away_r, model.getAway_team_rc());
        setTextView(this.tv_away_y, model.getAway_team_yc());
        setTextView(this.tv_half_team, model.getScore_2(), "半场:");
        setTextView(this.tv_penalty_team, model.getScore_4(), "点球:");

        String homeImg = model.getHome_img();
        String awayImg = model.getAway_img();

        // Logos load as circles, with team_error_icon as the fallback image.
        GlideImageUtil.getInstance().glideCircleLoadImage(mContext, homeImg, iv_home_team_img, 100, R.drawable.team_error_icon);
        GlideImageUtil.getInstance().glideCircleLoadImage(mContext, awayImg, iv_away_team_img, 100, R.drawable.team_error_icon);
    }

    /**
     * Shows teamInf as it is, or makes the label INVISIBLE for null, empty or "0". Visibility is
     * set on every call, so a label hidden by an earlier call can come back.
     */
    private void setTextView(TextView tv, String teamInf) {
        if (!TextUtils.isEmpty(teamInf)) {
            if ("0".equals(teamInf)) {
                tv.setVisibility(View.INVISIBLE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(teamInf);
            }
        } else {
            tv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same rules with title placed in front of the value: the value "3" with the title "点球:" shows
     * "点球:3". An empty title shows the value alone.
     */
    private void setTextView(TextView tv, String teamInf, String title) {
        if (!TextUtils.isEmpty(teamInf)) {
            if ("0".equals(teamInf)) {
                tv.setVisibility(View.INVISIBLE);
            } else {
                tv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(title)) {
                    tv.setText(title + teamInf);
                } else {
                    tv.setText(teamInf);
                }
            }
        } else {
            tv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 修改曲线板队名
     * 
     * @param leftName
     * @param rightName
     */
    public void setTeamName(String leftName, String rightName, String state, String minute) {
        this.tv_home_team_name.setText(leftName);
        this.tv_away_team_name.setText(rightName);

        this.tv_state_title.setText(state);
        this.tv_team_minute.setText(minute);
    }

    /**
     * Parses str as a double and formats it with pattern. With "#.00", 2 gives "2.00" and 0.85
     * gives ".85", because # drops a leading zero. Null, empty or unparseable input gives "0.00",
     * and a parse error is printed.
     */
    private String resultStr(String str, String pattern) {
        if (TextUtils.isEmpty(str)) {
            return "0.00";
        }
        double d;
        try {
            d = Double.parseDouble(str);
            return new DecimalFormat(pattern).format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0.00";
    }

}
