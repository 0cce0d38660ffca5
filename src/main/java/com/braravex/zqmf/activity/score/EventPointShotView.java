/*
 * Shows the two teams' scorer lists side by side, one row per scorer, and opens the analysis
 * screen when the panel is tapped. setDataForView records the type and MatchBaseBean that onClick
 * later reads. Type 1 and type 2 pass different header arguments and different fifth arguments to
 * the analysis screen. Any other type sets no header and makes taps do nothing.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPShooterBean;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.bean.MatchBaseBean;

import java.util.List;

/**
 * 射手
 */
public class EventPointShotView extends LinearLayout implements View.OnClickListener {
    private MatchBaseBean baseBean;
    private Context context;
    private EventPointSubHeadView subHeadView;
    private LinearLayout ll_shot_left;
    private LinearLayout ll_shot_right;
    /**
     * Stays 0 until setDataForView runs, so earlier taps match no case in onClick.
     */
    private int type;
    private LinearLayout ll_score_new_shot;

    public EventPointShotView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventPointShotView(Context context, AttributeSet set) {
        super(context, set);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.score_new_shot, this, true);
        subHeadView = (EventPointSubHeadView) view.findViewById(R.id.esv_shot_sub_head);
        ll_shot_left = (LinearLayout) view.findViewById(R.id.ll_shot_left);
        ll_shot_right = (LinearLayout) view.findViewById(R.id.ll_shot_right);
        ll_score_new_shot = (LinearLayout) view.findViewById(R.id.ll_score_new_shot);
        // The listener is set before any data arrives. onClick's null check on baseBean covers
        // taps made before setDataForView.
        ll_score_new_shot.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_score_new_shot:
                // Type 1 passes 3 and type 2 passes 4 as the fifth argument. The context must be
                // an Activity for the cast to succeed.
                switch (type) {
                    case 1:
                        if (baseBean != null)
                            AnalysisFragmentActivity.show((Activity) context, baseBean.getGsm_match_id(),
                                    baseBean.getHome_team_id(), baseBean.getAway_team_id(),
                                    3, baseBean.getLeague_name(),baseBean.getIs_league(),baseBean.getGsm_league_id());
                        break;
                    case 2:
                        if (baseBean != null)
                            AnalysisFragmentActivity.show((Activity) context, baseBean.getGsm_match_id(),
                                    baseBean.getHome_team_id(), baseBean.getAway_team_id(),
                                    4, baseBean.getLeague_name(),baseBean.getIs_league(),baseBean.getGsm_league_id());
                        break;
                }
                break;
        }
    }

    public void setDataForView(int type, String title, EPShooterBean shooterBean, EPTeamNameBean teamNameBean,MatchBaseBean baseBean) {
        this.baseBean=baseBean;
        this.type = type;
        switch (type) {
            case 1:
                subHeadView.setHeadName(title, 2, teamNameBean,baseBean);
                break;
            case 2:
                subHeadView.setHeadName(title, 3, teamNameBean,baseBean);
                break;
        }
        // shooterBean must be non-null. A side is cleared and rebuilt only when its list is
        // present: a null list leaves rows from an earlier call in place, while an empty list
        // clears them.
        List<EPShooterBean.Shooter> home = shooterBean.getHome();
        if (home != null) {
            ll_shot_left.removeAllViews();
            // Adds one EventPShotItemView per scorer, in list order, each given that scorer's name
            // and count.
            for (EPShooterBean.Shooter shooter : home) {
                EventPShotItemView shotItemView = new EventPShotItemView(context);
                shotItemView.setHeadName(shooter.getName(), shooter.getCount());
                ll_shot_left.addView(shotItemView);
            }
        }

        List<EPShooterBean.Shooter> away = shooterBean.getAway();
        if (away != null) {
            ll_shot_right.removeAllViews();
            for (EPShooterBean.Shooter shooter : away) {
                EventPShotItemView shotItemView = new EventPShotItemView(context);
                shotItemView.setHeadName(shooter.getName(), shooter.getCount());
                ll_shot_right.addView(shotItemView);
            }
        }
    }

}
