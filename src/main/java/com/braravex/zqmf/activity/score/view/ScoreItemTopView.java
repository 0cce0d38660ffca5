/*
 * Holds references to the header row of a score item: three text views and four image views found
 * by id among children inflated from XML. The constructors only pass through to LinearLayout, so
 * the lookup happens once inflation finishes, and every field stays null before then.
 */
package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class ScoreItemTopView extends LinearLayout {

    private TextView tv_match_time;//顶部时间
    private TextView tv_match_type;//杯赛赛程
    private TextView tv_current_time;//即时时间
    private ImageView iv_bifen_fav;//比分关注
    private ImageView iv_score_tv;//电视
    private ImageView iv_train_fav;//过关关注
    private ImageView img_follow_match;//关注比赛
    public ScoreItemTopView(Context context) {
        super(context);
    }

    public ScoreItemTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreItemTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The inflater calls this after all XML children are attached, so findViewById can only find
     * them here. A view built in code gets no children and no lookup. Each cast assumes that id
     * maps to that widget type; otherwise a ClassCastException is thrown.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tv_match_time=(TextView)findViewById(R.id.tv_match_time);
        tv_match_type=(TextView)findViewById(R.id.tv_match_type);
        tv_current_time=(TextView)findViewById(R.id.tv_current_time);
        iv_bifen_fav=(ImageView)findViewById(R.id.iv_bifen_fav);
        iv_score_tv=(ImageView)findViewById(R.id.iv_score_tv);
        iv_train_fav=(ImageView)findViewById(R.id.iv_train_fav);
        img_follow_match=(ImageView)findViewById(R.id.img_follow_match);
    }
}
