/*
 * Displays a compact match header showing the score as "home:away", both team names and the
 * comment count. The constructor inflates the layout and looks up the child views. It then posts
 * match_id and the stored user id to the score detail endpoint, and when the response parses with
 * Jackson it fills those views from the response's data.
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

public class ScroeDetailCommentsHeadView2 extends LinearLayout {


    private Context mContext;
    private String match_id;


    MatchBaseAllBean allbaseBean;
    private Handler hHandler;

    View view;

    private TextView tv_match_score;//比分
    private TextView tv_home_name;//主队名
    private TextView tv_away_name;//客队名

    private TextView replyNum;

    private WebView webview;

    /**
     * Layout, view lookup and the request all happen during construction, so the header starts
     * loading as soon as it is created.
     */
    public ScroeDetailCommentsHeadView2(Context context, String matchId) {
        super(context);
        this.mContext = context;
        this.match_id = matchId;

        initview();
    }

    /**
     * initNeckView has to run before initData, since the request's success callback writes to the
     * fields it sets.
     */
    public void initview() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.score_detail_comments_view2, this);

        initNeckView();

        initData(match_id);

    }

    private void initNeckView() {

        tv_match_score = (TextView) findViewById(R.id.tv_match_score);
        tv_home_name = (TextView) findViewById(R.id.tv_home_name);
        tv_away_name = (TextView) findViewById(R.id.tv_away_name);
        replyNum = (TextView) findViewById(R.id.reply_nums);
        webview = (WebView) findViewById(R.id.webview);



    }

    /**
     * Replaces the shown count; the response also writes comment_count here, so the later of the
     * two is what remains.
     */
    public void setReplyCount(int replyCount){
        this.replyNum.setText(""+replyCount);
    }

    /**
     * An empty or null id skips the request. Errors while building the body or parsing the reply
     * are only printed, so the views stay unfilled.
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
     * Called only from the success callback, with the data object of the parsed response.
     */
    private void initNeckData(MatchBaseBean bean){
        // The score view is filled from the home and away scores.
        tv_match_score.setText(bean.getHome_score() + ":" + bean.getAway_score());
        tv_home_name.setText(bean.getHome_name());
        tv_away_name.setText(bean.getAway_name());
        replyNum.setText(""+bean.getComment_count());
    }
    /**
     * With the pattern "#.00", "2.5" becomes "2.50", and empty or non-numeric input yields "0.00".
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
