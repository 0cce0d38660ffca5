/*
 * Fills a match header from a MatchBaseBean: team names, red and yellow card counts, and a centre
 * text. Team names shrink in steps as they get longer. A card count is hidden when it is empty or
 * "0". The centre shows "vs" when status is "1" and the score otherwise. One setDataForView
 * overload hides the team logos. The other loads them with Glide and leaves visibility alone.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.StrUtil;

public class MatchTeamStatusView extends LinearLayout {
    private TextView rightName, leftName, rightRedCard, leftRedCard, rightYellowCard, leftYellowCard, matchResult,
            matchState;
    private ImageView iv_home_team, iv_away_team;

    public MatchTeamStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    public MatchTeamStatusView(Context context) {
        super(context);
        initview();
    }

    private void initview() {
        //赋值给全局变量，方便操作
        LayoutInflater.from(getContext()).inflate(R.layout.view_title_score_msg, this, true);
        leftName = (TextView) findViewById(R.id.left_name);
        rightName = (TextView) findViewById(R.id.right_name);
        leftRedCard = (TextView) findViewById(R.id.left_red_card);
        rightRedCard = (TextView) findViewById(R.id.right_red_card);
        leftYellowCard = (TextView) findViewById(R.id.left_yellow_card);
        rightYellowCard = (TextView) findViewById(R.id.right_yellow_card);
        matchResult = (TextView) findViewById(R.id.match_result);
        iv_home_team = (ImageView) findViewById(R.id.iv_home_team);
        iv_away_team = (ImageView) findViewById(R.id.iv_away_team);
    }

    /**
     * 设置队伍信息
     */
    public void setDataForView(MatchBaseBean scoreBean) {

        // This overload shows text only: names are made visible and both logo images are hidden.
        leftName.setVisibility(View.VISIBLE);
        rightName.setVisibility(View.VISIBLE);
        iv_away_team.setVisibility(View.GONE);
        iv_home_team.setVisibility(View.GONE);

        //名称显示
        teamName(leftName, scoreBean.getHome_name());
        teamName(rightName, scoreBean.getAway_name());
        //设置对象的文本
        setTextView(leftRedCard, scoreBean.getHome_team_rc());
        setTextView(leftYellowCard, scoreBean.getHome_team_yc());
        setTextView(rightRedCard, scoreBean.getAway_team_rc());
        setTextView(rightYellowCard, scoreBean.getAway_team_yc());

        // For any status other than "1", including null, the score string is shown as it is.
        if ("1".equals(scoreBean.getStatus())) {
            matchResult.setText("vs");
        } else {
            matchResult.setText(scoreBean.getScore());
        }
    }

    /**
     * The Activity is handed to Glide together with a local drawable resource for each team. No
     * visibility is reset here, so logos hidden by the other overload stay hidden.
     */
    public void setDataForView(Activity activity, MatchBaseBean scoreBean) {

        //名称显示
        teamName(leftName, scoreBean.getHome_name());
        teamName(rightName, scoreBean.getAway_name());
        //设置对象的文本
        setTextView(leftRedCard, scoreBean.getHome_team_rc());
        setTextView(leftYellowCard, scoreBean.getHome_team_yc());
        setTextView(rightRedCard, scoreBean.getAway_team_rc());
        setTextView(rightYellowCard, scoreBean.getAway_team_yc());

        GlideImageUtil.getInstance().glideLoadImage(activity, scoreBean.getHome_img(), iv_home_team, R.drawable.home_team_little_icon);
        GlideImageUtil.getInstance().glideLoadImage(activity, scoreBean.getAway_img(), iv_away_team, R.drawable.away_team_little_icon);

        if ("1".equals(scoreBean.getStatus())) {
            matchResult.setText("vs");
        } else {
            matchResult.setText(scoreBean.getScore());
        }

    }


    /**
     * 计算并设置队名的字号
     */
    private void teamName(TextView v, String teamName) {
        // An empty name leaves the previous text and size in place. Sizes by length: 11 characters
        // or more gives 9dp, 9 to 10 gives 10dp, 8 gives 11dp, and 7 or fewer gives 14dp. For
        // example, a 9-character name fails the first test (9 > 10) and passes 9 > 8, so it gets
        // 10dp.
        if (StrUtil.isNotEmpty(teamName)) {
            v.setText(teamName);
            if (teamName.length() > 10) {
                v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.0f);
            } else if (teamName.length() > 8) {
                v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
            } else if (teamName.length() > 7) {
                v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
            } else {
                v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);

            }
        }

    }

    //为空或为 "0" 时隐藏
    private void setTextView(TextView tv, String text) {
        // For example, "2" is shown as "2". Both "0" and null are hidden, so an empty card slot
        // takes no space.
        if (!TextUtils.isEmpty(text)) {
            if ("0".equals(text)) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(text);
            }
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    private MyViewOnClickLinstener mListener;

    public interface MyViewOnClickLinstener {
        public void onClick(int flag);
    }
}
