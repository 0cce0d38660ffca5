/*
 * Shows a match header above the comment list. It covers the score, team names and badges, league
 * and round, kickoff time, ranks, card counts, Asian and European odds, extra-time and penalty
 * scores, and the comment count. The constructor inflates the layout into this view, looks up the
 * child views, then posts the match id and the logged-in user id to the score-detail endpoint. On
 * success Jackson parses the response into MatchBaseAllBean, and initNeckData writes its data bean
 * into the views; parse and network errors are only printed. The focus flag goes into a static
 * field shared by all instances.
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

public class ScoreDetailCommentsHeadView extends LinearLayout {

    private Handler hHandler;
    // -----------以下控件为比分控制件-----------
    private TextView tv_state_title, tv_title_re_1, tv_title_re_2,tv_title_re_3, tv_title2_right, tv_title2_left;//状态标题，联赛名，
    private TextView tv_home_score, tv_away_score;//主队分数,客队分数
    private TextView tv_home_team_name, tv_away_team_name; // 主队名称,客队名称
    private ImageView iv_home_team_img, iv_away_team_img;//主队图片,客队图片
    private TextView tv_team_minute; //比赛分钟
    private TextView tv_home_y, tv_home_r, tv_away_y, tv_away_r;//黄牌、红牌
    private TextView tv_half_team,tv_penalty_team; //上半场,加点球
    private TextView tv_left_number,tv_right_number;

    View view;
    private String match_id;
    private Context mContext;
    /**
     * Written from every successful response and shared by every instance, so it holds the value
     * from whichever header was filled last.
     */
    public static int  is_focus;
    MatchBaseAllBean allbaseBean;
    private TextView replyNum;
    /**
     * The request starts from inside the constructor, so the header begins loading as soon as it
     * is created.
     */
    public ScoreDetailCommentsHeadView(Context context,String match_id) {
        super(context);
        this.mContext = context;
        this.match_id = match_id;
        initview();
    }

    public void initview(){
        // Inflating with this as the root attaches the layout as children of this LinearLayout, so
        // findViewById on this finds them. The lookups must run before initData, whose callback
        // writes to those fields.
        view = LayoutInflater.from(getContext()).inflate(R.layout.score_detail_comments_view, this);
        initNeckView();
        initData(match_id);
    }
    private void initNeckView() {
        tv_title_re_1 = (TextView) this.findViewById(R.id.tv_title_re_1s);
        tv_title_re_2 = (TextView) this.findViewById(R.id.tv_title_re_2s);
        tv_title_re_3 = (TextView) this.findViewById(R.id.tv_title_re_3s);
        tv_title2_left = (TextView) this.findViewById(R.id.tv_title2_lefts);
        tv_title2_right = (TextView) this.findViewById(R.id.tv_title2_rights);
        tv_home_score = (TextView) this.findViewById(R.id.tv_home_scores);
        tv_away_score = (TextView) this.findViewById(R.id.tv_away_scores);
        tv_state_title = (TextView) this.findViewById(R.id.tv_state_titles);
        tv_team_minute = (TextView) this.findViewById(R.id.tv_team_minutes);

        tv_home_team_name = (TextView) this.findViewById(R.id.tv_home_team_names);
        tv_away_team_name = (TextView) this.findViewById(R.id.tv_away_team_names);
        tv_home_y = (TextView) this.findViewById(R.id.tv_home_ys);
        tv_home_r = (TextView) this.findViewById(R.id.tv_home_rs);
        tv_away_y = (TextView) this.findViewById(R.id.tv_away_ys);
        tv_away_r = (TextView) this.findViewById(R.id.tv_away_rs);

        tv_half_team = (TextView) this.findViewById(R.id.tv_half_teams);
        tv_penalty_team =  (TextView) this.findViewById(R.id.tv_penalty_teams);
        tv_left_number = (TextView) this.findViewById(R.id.tv_left_numbers);
        tv_right_number = (TextView) this.findViewById(R.id.tv_right_numbers);

        iv_home_team_img = (ImageView) this.findViewById(R.id.iv_home_team_imgs);
        iv_away_team_img = (ImageView) this.findViewById(R.id.iv_away_team_imgs);
        replyNum = (TextView) view.findViewById(R.id.reply_nums);
    }


    /**
     * The shown count is also written from comment_count when the response is handled, so
     * whichever of this call and the response handler runs last decides the number.
     */
    public  void setReplyCount(int num){
        replyNum.setText(num+"");
    }


    /**
     * 获取比赛结果头部
     * @param match_id
     */
    private void initData(final String match_id) {
        // Without a match id no request is made and the header keeps its layout defaults.
        if (TextUtils.isEmpty(match_id)) return;
        JSONObject json = new JSONObject();
        // A failure while building the JSON is printed, and the request is still sent with
        // whatever fields were added.
        try {
            json.put("match_id", match_id);
            json.put("user_id",PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask(mContext, AppIntefaceUrlConfig.SCORE_DETAIL_URL);
        task.initPOST(json, true, new DataTaskListener() {
            @Override
            public void success(String s) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    // Any exception, including one thrown while filling the views, is caught and
                    // printed, which can leave the header partly filled.
                    allbaseBean = objectMapper.readValue(s, MatchBaseAllBean.class);
                    MatchBaseBean listbean =allbaseBean.getData();
                    initNeckData(listbean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * listbean must be non-null; a missing data field makes the first call throw, and the success
     * callback's catch absorbs it.
     */
    private void initNeckData(MatchBaseBean listbean){
        tv_home_score.setText(listbean.getHome_score());
        tv_away_score.setText(listbean.getAway_score());
        tv_home_team_name.setText(listbean.getHome_name());
        tv_away_team_name.setText(listbean.getAway_name());

        replyNum.setText(""+listbean.getComment_count());
        is_focus = listbean.getIs_focus();

        // Status "1" or "2" shows only the status text, with the minute hidden. Other statuses
        // show the minute view. For "3", the title becomes "半场" when match_period is "HT".
        // Otherwise the minute text is the minute plus "′", or plus "+′" when minute_extra is
        // non-empty and not "0". Example: minute 45 with minute_extra 2 gives "45+′".
        if (listbean.getStatus().equals("2") || listbean.getStatus().equals("1")) {
            tv_state_title.setText(listbean.getStatus_txt());
            tv_team_minute.setVisibility(View.GONE);
        } else {
            tv_state_title.setText(listbean.getStatus_txt());
            tv_team_minute.setVisibility(View.VISIBLE);

            if ("3".equals(listbean.getStatus())) {
                if ("HT".equals(listbean.getMatch_period())) {//半场
                    tv_state_title.setText("半场");
                }else {
                    if (!TextUtils.isEmpty(listbean.getMinute_extra()) && !"0".equals(listbean.getMinute_extra())) {
                        tv_team_minute.setText(listbean.getMinute() + "+′");
                    } else {
                        tv_team_minute.setText(listbean.getMinute() + "′");
                    }
                }
            } else {
                tv_state_title.setText(listbean.getStatus_txt());
            }
        }

        String home_url = listbean.getHome_img();
        String away_url = listbean.getAway_img();
        GlideImageUtil.getInstance().glideLoadImage(mContext, home_url, iv_home_team_img,R.drawable.team_error_icon);
        GlideImageUtil.getInstance().glideLoadImage(mContext,away_url, iv_away_team_img,R.drawable.team_error_icon);

        tv_title_re_1.setText(listbean.getLeague_name());
        // The round is left out only when the league name is "友谊赛".
        if(!"友谊赛".equals(listbean.getLeague_name())){
            tv_title_re_2.setText(listbean.getRound());
        }else {
            tv_title_re_2.setText("");
        }

        // Drops the seconds from match_time by reparsing it from yyyy-MM-dd HH:mm:ss into
        // yyyy-MM-dd HH:mm.
        String match_time = Tools.getStringToStr(listbean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
        tv_title_re_3.setText(match_time);
        tv_home_score.setText(listbean.getHome_score());
        tv_away_score.setText(listbean.getAway_score());

        String home_rank = listbean.getHome_rank();
        String away_rank = listbean.getAway_rank();
        // A rank that is empty or "0" is made INVISIBLE, which keeps its space so the header does
        // not shift.
        if(!TextUtils.isEmpty(home_rank)&&!"0".equals(home_rank)){
            tv_left_number.setVisibility(View.VISIBLE);
            tv_left_number.setText(home_rank);
        }else {
            tv_left_number.setVisibility(View.INVISIBLE);
        }
        if(!TextUtils.isEmpty(away_rank)&&!"0".equals(away_rank)){
            tv_right_number.setVisibility(View.VISIBLE);
            tv_right_number.setText(away_rank);
        }else {
            tv_right_number.setVisibility(View.INVISIBLE);
        }

        // 设置亚盘
        if (listbean.getOdds() != null) {
            // 亚盘
            if (listbean.getOdds().getYp() != null) {
                String o1 = listbean.getOdds().getYp().getO1();
                String o2 = listbean.getOdds().getYp().getO2();
                String o3 = listbean.getOdds().getYp().getO3();

                // The Asian line needs o3, which is shown raw between o1 and o2; those two are
                // formatted by resultStr, so an empty one shows "0.00". Example: o1 "0.9", o3
                // "0.5" and o2 "1.95" give "亚:.90 0.5 1.95".
                if (!TextUtils.isEmpty(o3)) {
                    o1 = TextUtils.isEmpty(o1) ? "" : o1;
                    o2 = TextUtils.isEmpty(o2) ? "" : o2;
                    tv_title2_right.setText("亚:" + resultStr(o1, "#.00") + " " + o3 + " "
                            + resultStr(o2, "#.00"));
                } else {
                    tv_title2_right.setText("亚:" + "--/--");
                }
            } else {
                tv_title2_right.setText("亚:" + "--/--");
            }
            //欧盘
            if (listbean.getOdds().getOp() != null) {
                // All three European values go through resultStr, so a missing one shows "0.00"
                // rather than the "--/--" placeholder.
                String o1 = resultStr(listbean.getOdds().getOp().getO1(), "#.00");
                String o2 = resultStr(listbean.getOdds().getOp().getO2(), "#.00");
                String o3 = resultStr(listbean.getOdds().getOp().getO3(), "#.00");
                tv_title2_left.setText("欧:" + o1 + " " + o2 + " " + o3);
            } else {
                tv_title2_left.setText("欧:" + "--/--");
            }
        } else {
            tv_title2_right.setText("亚:" + "--/--");
            tv_title2_left.setText("欧:" + "--/--");
        }

        // Red and yellow card counts are hidden when empty or "0".
        setTextView(tv_home_r, listbean.getHome_team_rc());
        setTextView(tv_home_y, listbean.getHome_team_yc());
        setTextView(tv_away_r, listbean.getAway_team_rc());
        setTextView(tv_away_y, listbean.getAway_team_yc());

        setTextView(tv_half_team, listbean.getScore_2(), "半场:");
        String extraTime = listbean.getScore_3();
        String penaltySmall = listbean.getScore_4();
        // Extra time and penalties share one line. With only penalties the text starts with two
        // spaces, and with neither it stays empty and the view is hidden. Example: "1-1" and "4-3"
        // give "加时:[1-1]  点球:[4-3]".
        String contentStr = "";
        if (!TextUtils.isEmpty(extraTime)) {
            contentStr = "加时:[" + extraTime + "]";
        }
        if (!TextUtils.isEmpty(penaltySmall)) {
            contentStr += "  点球:[" + penaltySmall + "]";
        }

        setTextView(tv_penalty_team, contentStr, "");
    }

    /***
     * 设置TextView 的内容
     *
     * @param textView
     * @param content
     */
    private void setTextView(TextView textView, String content) {
        // Empty or "0" hides the view with INVISIBLE so its space stays reserved; any other value
        // is shown as is.
        if (!TextUtils.isEmpty(content)) {
            if ("0".equals(content)) {
                textView.setVisibility(INVISIBLE);
            } else {
                textView.setVisibility(VISIBLE);
                textView.setText(content);
            }
        } else {
            textView.setVisibility(INVISIBLE);
        }
    }

    /***
     * 设置TextView 的内容
     *
     * @param textView
     * @param content
     * @param preStr
     */
    private void setTextView(TextView textView, String content, String preStr) {
        // Works like the two-argument version, but a non-empty preStr is put in front of the shown
        // value.
        if (!TextUtils.isEmpty(content)) {
            if ("0".equals(content)) {
                textView.setVisibility(INVISIBLE);
            } else {
                textView.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(preStr)) {
                    textView.setText(preStr + content);
                } else {
                    textView.setText(content);
                }
            }
        } else {
            textView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Parses the string as a double and formats it with the given pattern; empty or unparseable
     * input gives "0.00". With "#.00" a value below 1 loses its leading zero, so "0.85" becomes
     * ".85", while "2" becomes "2.00".
     */
    private String resultStr(String moneyStr, String format) {
        if (TextUtils.isEmpty(moneyStr)) {
            return "0.00";
        }

        try {
            double d = Double.parseDouble(moneyStr);
            DecimalFormat decimalFormat = new DecimalFormat(format);// 格式化设置
            return decimalFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
            return "0.00";
        }
    }

}
