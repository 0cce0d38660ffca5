/*
 * Holds references to the score block of a score row: a home and an away text view for each of o,
 * t, th, f and ot, plus one total-score view per side. They are found by id once XML inflation
 * ends. The six pairs share a naming scheme, with a tv_home_ field matched by a tv_away_ field of
 * the same suffix.
 */
package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class ScoreUnderwayScoreView extends LinearLayout {
    private TextView tv_home_o;//主
    private TextView tv_away_o;//客
    private TextView tv_home_score;//主总比分
    private TextView tv_away_score;//客总比分
    /**
     * The t, th, f and ot pairs follow the same home/away scheme as the o pair above, with one
     * view per side.
     */
    private TextView tv_home_t;
    private TextView tv_away_t;
    private TextView tv_home_th;
    private TextView tv_away_th;
    private TextView tv_home_f;
    private TextView tv_away_f;
    private TextView tv_home_ot;
    private TextView tv_away_ot;

    public ScoreUnderwayScoreView(Context context) {
        super(context);
    }

    public ScoreUnderwayScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreUnderwayScoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs only when this view is inflated from XML. A view built in code never gets here, so all
     * twelve fields stay null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each home lookup has an away lookup with the same suffix below. A new suffix added to
        // the layout needs a field and a lookup on both sides to keep the pairs matched.
        tv_home_o=(TextView)findViewById(R.id.tv_home_o);
        tv_home_t=(TextView)findViewById(R.id.tv_home_t);
        tv_home_th=(TextView)findViewById(R.id.tv_home_th);
        tv_home_f=(TextView)findViewById(R.id.tv_home_f);
        tv_home_ot=(TextView)findViewById(R.id.tv_home_ot);
        tv_home_score=(TextView)findViewById(R.id.tv_home_score);
        tv_away_o=(TextView)findViewById(R.id.tv_away_o);
        tv_away_t=(TextView)findViewById(R.id.tv_away_t);
        tv_away_th=(TextView)findViewById(R.id.tv_away_th);
        tv_away_f=(TextView)findViewById(R.id.tv_away_f);
        tv_away_ot=(TextView)findViewById(R.id.tv_away_ot);
        tv_away_score=(TextView)findViewById(R.id.tv_away_score);
    }
}
