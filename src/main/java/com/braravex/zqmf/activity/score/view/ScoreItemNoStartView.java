/*
 * A row view for a match that has not started. On inflation it finds a top header view and text
 * views for each team's name, rank and tape, plus the match number. It has no setters, and nothing
 * in this class writes to these views. The layout must supply every id with the matching view
 * type, or the casts throw.
 */
package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class ScoreItemNoStartView extends LinearLayout {

    private ScoreItemTopView mTopView;
    private TextView tv_home_name;
    private TextView tv_home_rank;
    private TextView tv_home_tape;
    private TextView tv_away_name;
    private TextView tv_away_rank;
    private TextView tv_away_tape;
    private TextView tv_match_num;

    public ScoreItemNoStartView(Context context) {
        super(context);
    }

    public ScoreItemNoStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreItemNoStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The header is found under R.id.item_score_top and must be a ScoreItemTopView.
        mTopView = (ScoreItemTopView) findViewById(R.id.item_score_top);

        tv_home_name = (TextView) findViewById(R.id.tv_home_name);
        tv_home_rank = (TextView) findViewById(R.id.tv_home_rank);
        tv_home_tape = (TextView) findViewById(R.id.tv_home_tape);
        tv_away_name = (TextView) findViewById(R.id.tv_away_name);
        tv_away_rank = (TextView) findViewById(R.id.tv_away_rank);
        tv_away_tape = (TextView) findViewById(R.id.tv_away_tape);
        tv_match_num = (TextView) findViewById(R.id.tv_match_num);

    }
}
