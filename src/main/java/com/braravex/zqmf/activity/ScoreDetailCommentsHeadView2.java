/*
 * Shows a short match header above the comment list: a combined score, the two team names and the
 * comment count. The constructor inflates score_detail_comments_view2 into this view and looks up
 * the child views. It then posts the match id and logged-in user id to the score-detail endpoint.
 * On success Jackson parses the response into MatchBaseAllBean, and initNeckData writes its data
 * bean into the views. Errors from building, sending or parsing are only printed.
 */
package com.braravex.zqmf.activity;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.text.DecimalFormat;

import org.json.JSONObject;

public class ScoreDetailCommentsHeadView2 extends LinearLayout {

    private Handler hHandler;
    View view;
    private String match_id;
    private Context mContext;
    MatchBaseAllBean allbaseBean;
    private TextView tv_match_score,tv_home_name,tv_away_name,replyNum;
    private WebView webview;
    public ScoreDetailCommentsHeadView2(Context context,String match_id) {
        super(context);
        this.mContext = context;
        this.match_id = match_id;
        initview();
    }

    public void initview(){
        // The layout is attached to this view, and the lookups run before the request so the
        // callback has views to write to.
        view = LayoutInflater.from(getContext()).inflate(R.layout.score_detail_comments_view2, this);
        initNeckView();
        initData(match_id);
    }
    private void initNeckView() {
        tv_match_score = (TextView) this.findViewById(R.id.tv_match_score);
        tv_home_name = (TextView) this.findViewById(R.id.tv_home_name);
        tv_away_name = (TextView) this.findViewById(R.id.tv_away_name);
        replyNum = (TextView)findViewById(R.id.reply_nums);
        webview = (WebView) findViewById(R.id.webview);
    }


    /**
     * The response handler also writes comment_count here, so whichever of the two runs last
     * decides the shown number.
     */
    public  void setReplyCount(int num){
        replyNum.setText(num+"");
    }


    /**
     * 获取比赛结果头部
     * @param match_id
     */
    private void initData(final String match_id) {
        // An empty match id skips the request, leaving the layout defaults in place.
        if (TextUtils.isEmpty(match_id)) return;
        JSONObject json = new JSONObject();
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
                    // A parse failure or a null data bean throws inside this try, is printed, and
                    // leaves the views with their previous text.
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
     * Example: home score "2" and away score "1" show as "2:1", followed by the team names and the
     * comment count as received.
     */
    private void initNeckData(MatchBaseBean listbean){
        // The single score view is filled from the home and away scores.
        tv_match_score.setText(listbean.getHome_score() + ":" + listbean.getAway_score());
        tv_home_name.setText(listbean.getHome_name());
        tv_away_name.setText(listbean.getAway_name());
        replyNum.setText(""+listbean.getComment_count());
    }

    /**
     * Same formatting as in the fuller header: empty or unparseable input gives "0.00", and
     * pattern "#.00" turns "1.5" into "1.50".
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
