/*
 * Displays a match header above a comment list, covering teams, logos, scores, status and minute,
 * league and round, kickoff time, rankings, Asian and European odds, card counts, half-time,
 * extra-time and penalty scores, and the comment count. The constructor inflates the layout into
 * this view and looks up the child views. It then posts match_id and the stored user id to the
 * score detail endpoint; on success the JSON is read with Jackson and initNeckData fills the
 * views. The response's is_focus value goes into a static field, so all instances share it and it
 * holds whatever the last processed response gave.
 */
package com.braravex.zqmf.activity;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.text.DecimalFormat;

import org.json.JSONObject;

public class ScroeDetailCommentsHeadView extends LinearLayout {


    private Context mContext;
    /**
     * This field is static and written by initNeckData for each processed response; it stays 0
     * until the first one arrives.
     */
    public static int is_focus;
    private String match_id;


    MatchBaseAllBean allbaseBean;
    private Handler hHandler;

    View view;

    private ImageView iv_away_team_img;
    private ImageView iv_home_team_img;
    private TextView tv_home_score, tv_away_score;
    private TextView tv_away_team_name, tv_home_team_name;
    private TextView tv_team_minute, tv_state_title;
    private TextView tv_penalty_team, tv_half_team;
    private TextView tv_away_r, tv_home_r, tv_away_y, tv_home_y;
    private TextView tv_title_re_1;
    private TextView tv_title_re_2;
    private TextView tv_title2_left;
    private TextView tv_title2_right;
    private TextView tv_title_re_3;
    private TextView tv_left_number, tv_right_number;
    private TextView replyNum;


    public ScroeDetailCommentsHeadView(Context context, String matchId) {
        super(context);
        this.mContext = context;
        this.match_id = matchId;

        initview();
    }




    /**
     * Views are looked up before the request is sent because the success callback writes to those
     * fields.
     */
    public void initview() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.score_detail_comments_view, this);

        initNeckView();

        initData(match_id);

    }

    private void initNeckView() {

        tv_title_re_1 = (TextView) findViewById(R.id.tv_title_re_1s);
        tv_title_re_2 = (TextView) findViewById(R.id.tv_title_re_2s);
        tv_title_re_3 = (TextView) findViewById(R.id.tv_title_re_3s);
        tv_title2_left = (TextView) findViewById(R.id.tv_title2_lefts);
        tv_title2_right = (TextView) findViewById(R.id.tv_title2_rights);
        tv_home_score = (TextView) findViewById(R.id.tv_home_scores);
        tv_away_score = (TextView) findViewById(R.id.tv_away_scores);
        tv_state_title = (TextView) findViewById(R.id.tv_state_titles);
        tv_team_minute = (TextView) findViewById(R.id.tv_team_minutes);
        tv_home_team_name = (TextView) findViewById(R.id.tv_home_team_names);
        tv_away_team_name = (TextView) findViewById(R.id.tv_away_team_names);
        tv_home_y = (TextView) findViewById(R.id.tv_home_ys);
        tv_home_r = (TextView) findViewById(R.id.tv_home_rs);
        tv_away_y = (TextView) findViewById(R.id.tv_away_ys);
        tv_away_r = (TextView) findViewById(R.id.tv_away_rs);
        tv_half_team = (TextView) findViewById(R.id.tv_half_teams);
        tv_penalty_team = (TextView) findViewById(R.id.tv_penalty_teams);
        tv_left_number = (TextView) findViewById(R.id.tv_left_numbers);
        tv_right_number = (TextView) findViewById(R.id.tv_right_numbers);
        iv_home_team_img = (ImageView) findViewById(R.id.iv_home_team_imgs);
        iv_away_team_img = (ImageView) findViewById(R.id.iv_away_team_imgs);
        replyNum = (TextView) view.findViewById(R.id.reply_nums);

    }

    /**
     * Overwrites the shown count; the response's comment_count also writes this view when it
     * arrives, so whichever happens later is shown.
     */
    public void setReplyCount(int replyCount){
        this.replyNum.setText(""+replyCount);
    }

    /**
     * An empty or null id sends no request and leaves the views as inflated. A JSON error while
     * building the body is only printed, and the request is still sent. Failures while parsing or
     * filling are printed, and any views not yet set keep their old content.
     */
    private void initData(String matchId) {
        if (TextUtils.isEmpty(matchId)) {
            return;
        }
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("match_id",matchId);
            jObj.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(mContext, AppIntefaceUrlConfig.SCORE_DETAIL_URL).initPOST(jObj, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    allbaseBean = new ObjectMapper().readValue(data, MatchBaseAllBean.class);
                    MatchBaseBean bean = allbaseBean.getData();
                    initNeckData(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError result) {
                result.printStackTrace();
            }
        });

    }
    /**
     * Fills the header from one response and is called only from the request's success callback.
     */
    private void initNeckData(MatchBaseBean bean){
        tv_home_score.setText(bean.getHome_score());
        tv_away_score.setText(bean.getAway_score());
        tv_home_team_name.setText(bean.getHome_name());
        tv_away_team_name.setText(bean.getAway_name());
        replyNum.setText(""+bean.getComment_count());
        is_focus=bean.getIs_focus();

        // Status "1" or "2" shows the status text with the minute hidden. Any other status makes
        // the minute visible, and status "3" then either relabels the title or sets the minute.
        if (bean.getStatus().equals("2")||bean.getStatus().equals("1")){
            tv_state_title.setText(bean.getStatus_txt());
            tv_team_minute.setVisibility(View.GONE);
        }else {
            tv_state_title.setText(bean.getStatus_txt());
            tv_team_minute.setVisibility(View.VISIBLE);
            tv_team_minute.setVisibility(View.VISIBLE);
            if ("3".equals(bean.getStatus())) {
                // When the match period is "HT", the title becomes "半场" and the minute view keeps
                // whatever text it had.
                if ("HT".equals(bean.getMatch_period())) {
                    tv_state_title.setText("半场");
                } else {
                    // A non-empty minute_extra other than "0" appends "+′" without the extra
                    // amount: minute 45 with extra 3 shows "45+′", and otherwise "45′".
                    if (!TextUtils.isEmpty(bean.getMinute_extra())&&!"0".equals(bean.getMinute_extra())) {
                        tv_team_minute.setText(bean.getMinute() + "+′");
                    } else {
                        tv_team_minute.setText(bean.getMinute() + "′");
                    }
                }
            } else {
                tv_state_title.setText(bean.getStatus_txt());
            }
        }

        String team_home_logo = bean.getHome_img();
        String team_away_logo = bean.getAway_img();
        GlideImageUtil.getInstance().glideLoadImage(mContext, team_home_logo,iv_home_team_img, R.drawable.team_error_icon);
        GlideImageUtil.getInstance().glideLoadImage(mContext,team_away_logo,iv_away_team_img,R.drawable.team_error_icon);
        tv_title_re_1.setText(bean.getLeague_name());
        // For the league name "友谊赛" the round text is cleared; any other league shows its round.
        if (!("友谊赛").equals(bean.getLeague_name())){
            tv_title_re_2.setText(bean.getRound());
        }  else {
            tv_title_re_2.setText("");
        }

        // Passes the server time with its input pattern and the shorter output pattern, which
        // drops the seconds.
        tv_title_re_3.setText(Tools.getStringToStr(bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));

        tv_home_score.setText(bean.getHome_score());
        tv_away_score.setText(bean.getAway_score());

        String team_left_ranking = bean.getHome_rank();
        String team_right_ranking = bean.getAway_rank();

        // An empty or "0" ranking hides the label with INVISIBLE, so it still keeps its space in
        // the layout.
        if (TextUtils.isEmpty(team_left_ranking)||"0".equals(team_left_ranking)){
            tv_left_number.setVisibility(View.INVISIBLE);
        }else {
            tv_left_number.setVisibility(View.VISIBLE);
            tv_left_number.setText(team_left_ranking);
        }

        if (TextUtils.isEmpty(team_right_ranking)||"0".equals(team_right_ranking)){
            tv_right_number.setVisibility(View.INVISIBLE);
        }else {
            tv_right_number.setVisibility(View.VISIBLE);
            tv_right_number.setText(team_right_ranking);
        }

        // A missing odds object, or a missing Asian or European part, shows "--/--" for that side.
        if(bean.getOdds()!=null){
            if(bean.getOdds().getYp()!=null){
                String yp_a_s = bean.getOdds().getYp().getO1();
                String yp_p_s = bean.getOdds().getYp().getO2();
                String oupan_s = bean.getOdds().getYp().getO3();
                String b1 = "";
                String b2 = "";
                String b3;

                // The Asian line is shown only when O3 is present. O1 and O2 are formatted to two
                // decimals, with an empty value becoming "0.00", and O3 is placed raw between
                // them, so O1 "0.9", O3 "0.5" and O2 "1" give "亚:.90 0.5 1.00".
                if(!TextUtils.isEmpty(oupan_s)){
                    if(!TextUtils.isEmpty(yp_a_s)){
                        b1 = yp_a_s;
                    }
                    if(!TextUtils.isEmpty(yp_p_s)) {
                        b2 = yp_p_s;
                    }
                    b3 = oupan_s;
                    b1 = resultStr(b1, "#.00");
                    b2 = resultStr(b2, "#.00");
                    tv_title2_right.setText("亚:"+b1+" "+b3+" "+b2);
                }else{
                    tv_title2_right.setText("亚:--/--");
                }
            }else{
                tv_title2_right.setText("亚:--/--");
            }

            if(bean.getOdds().getOp()!=null){
                // All three European values go through resultStr, so empty or unparseable ones
                // show "0.00" rather than the placeholder.
                String op_a_s = resultStr(bean.getOdds().getOp().getO1(), "#.00");
                String op_p_s = resultStr(bean.getOdds().getOp().getO2(), "#.00");
                String op_b_s = resultStr(bean.getOdds().getOp().getO3(), "#.00");
                tv_title2_left.setText("欧:"+op_a_s+" "+op_p_s+" "+op_b_s);
            }else{
                tv_title2_left.setText("欧:--/--");
            }
        }else {

            tv_title2_right.setText("亚:--/--");
            tv_title2_left.setText("欧:--/--");
        }

        // Card counts that are empty or "0" are hidden.
        setTextView(tv_home_r, bean.getHome_team_rc());
        setTextView(tv_home_y, bean.getHome_team_yc());
        setTextView(tv_away_r, bean.getAway_team_rc());
        setTextView(tv_away_y, bean.getAway_team_yc());
        setTextView(tv_half_team, bean.getScore_2(), "半场:");

        String score_3 = bean.getScore_3();
        String penalty_str = "";
        String additional_time_str = "";
        // Builds "加时:[x]" from score_3 and appends "  点球:[y]" from score_4. For example, "1-1" and
        // "4-3" give "加时:[1-1]  点球:[4-3]", and with only score_4 the text begins with two spaces.
        if(!TextUtils.isEmpty(score_3)){
            additional_time_str = "加时:[" +score_3+ "]";
        }
        String score_4 = bean.getScore_4();
        if(!TextUtils.isEmpty(score_4)){
            penalty_str = additional_time_str + "  点球:[" + score_4+"]";
        }else{
            penalty_str = additional_time_str;
        }
        setTextView(tv_penalty_team, penalty_str, "");


    }
    /**
     * Empty and "0" both hide the view with INVISIBLE, and any other value is shown as it is.
     */
    private void setTextView(TextView textView, String str) {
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
    }

    /**
     * Uses the same hiding rule and adds the prefix in front when the prefix is non-empty, so
     * "半场:" and "2-1" give "半场:2-1".
     */
    private void setTextView(TextView textView, String str, String prefix) {
        if (!TextUtils.isEmpty(str)) {
            if ("0".equals(str)) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setVisibility(View.VISIBLE);

                if(!TextUtils.isEmpty(prefix)){
                    textView.setText(prefix+str);
                }else{
                    textView.setText(str);
                }

            }
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Formats a decimal string with the given DecimalFormat pattern. With "#.00" an integer digit
     * appears only when it is non-zero, so "1.9" gives "1.90" and "0.85" gives ".85"; empty or
     * unparseable input gives "0.00".
     */
    private String resultStr(String str,String type)
    {
        String result = "";
        DecimalFormat df = null;

        if (TextUtils.isEmpty(str)) {
            result = "0.00";
        }
        else {
            try {
                double sr = Double.parseDouble(str);
                df = new DecimalFormat(type);
                result = df.format(sr);
            } catch (Exception e) {
                e.printStackTrace();
                result = "0.00";
            }

        }
        return result;
    }
}
