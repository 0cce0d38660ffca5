/*
 * Holds references to one score row, which joins a nested ScoreItemTopView header, a nested
 * ScoreUnderwayScoreView score block, two bottom sections and six home/away text views. All are
 * found by id once XML inflation ends. The nested custom views fill their own fields in their own
 * onFinishInflate, so this class only keeps the container references.
 */
package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class ScoreItemView extends LinearLayout {

    private ScoreUnderwayScoreView mScoreView;
    /**
     * Kept as plain View, so only View methods such as setVisibility apply without a cast.
     */
    private View item_score_underway_bottom;//进行中底部
    private View item_score_finish_bottom;//完场底部
    private ScoreItemTopView mTopView;
    private TextView tv_home_name;//主队
    private TextView tv_home_rank;//主排名
    private TextView tv_home_tape;//主胜负平
    private TextView tv_away_name;//客队
    private TextView tv_away_rank;//客排名
    private TextView tv_away_tape;//客胜负平
    public ScoreItemView(Context context) {
        super(context);
    }

    public ScoreItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The inflater finishes child views before calling this on the parent, so the nested header
     * and score views have already filled their own fields when they are found here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The cast needs the layout to place a ScoreItemTopView under this id; any other view type
        // throws ClassCastException, and a missing id gives null.
        mTopView=(ScoreItemTopView) findViewById(R.id.item_score_top);
        mScoreView=(ScoreUnderwayScoreView)findViewById(R.id.item_score_underway_score);
        item_score_underway_bottom=findViewById(R.id.item_score_underway_bottom);
        item_score_finish_bottom=findViewById(R.id.item_score_finish_bottom);
        tv_home_name=(TextView)findViewById(R.id.tv_home_name);
        tv_home_rank=(TextView)findViewById(R.id.tv_home_rank);
        tv_home_tape=(TextView)findViewById(R.id.tv_home_tape);
        tv_away_name=(TextView)findViewById(R.id.tv_away_name);
        tv_away_rank=(TextView)findViewById(R.id.tv_away_rank);
        tv_away_tape=(TextView)findViewById(R.id.tv_away_tape);
    }
}
