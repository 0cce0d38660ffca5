/*
 * A forecast card grouping three child panels: the new vane panel, a team-force panel fed an alert
 * list, and a live-news panel fed recent tips. setData sets the header and hides the whole card
 * when neither the vane data nor the alert and news data is usable. Otherwise it fills each child
 * inside its own try block. A failure in one child hides only that child, so the others still
 * show.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.EventPointHeadView;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.bean.AlertListBean;

import java.util.List;

/**
 * 分析预测 总方块
 */

public class EvenCubeNewsView extends LinearLayout implements View.OnClickListener {
    private long last_time;
    private String mMatchID;

    private EventPointHeadView ehv_head;
    private EvenCubeN_vaneView evenCubeN_vaneView;
    private EvenCubeR_forceView evenCubeR_forceView;
    private EvenCubeR_eventView evenCubeR_eventView;

    private Activity myActivity;

    private LinearLayout ll_recommed;

    public EvenCubeNewsView(Context context) {
        super(context);
        initview();
    }

    public EvenCubeNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    public void initview() {
        View popWinView = LayoutInflater.from(getContext()).inflate(
                R.layout.cube_news_view, this);
        initNeckView(popWinView);

    }

    private void initNeckView(View view) {
        ehv_head = (EventPointHeadView) view.findViewById(R.id.ehv_head);
        ll_recommed = (LinearLayout) view.findViewById(R.id.ll_recommed);

        evenCubeN_vaneView = (EvenCubeN_vaneView) view.findViewById(R.id.evenCubeN_vaneView);
        evenCubeR_forceView = (EvenCubeR_forceView) view.findViewById(R.id.evenCubeR_forceView);
        evenCubeR_eventView = (EvenCubeR_eventView) view.findViewById(R.id.evenCubeR_eventView);
    }

    public void setData(Activity activity, EPBasicBean.match_windBean match_wind, List<AlertListBean.AlertBean> alertBeanList, EPBasicBean.recent_newsBean recent_newsBean) {
        myActivity = activity;
        // The header is bound before the early exit, so it is set even when the card ends up
        // hidden.
        ehv_head.setValue(ll_recommed, 9);

        // Early exit treats a null match_wind, alertBeanList or recent_newsBean as having no data,
        // and runs before the guarded blocks below.
        if ((match_wind == null || match_wind.getAway_favour() == null) && (alertBeanList == null || alertBeanList.size() <= 0 || recent_newsBean == null || recent_newsBean.getTips().size() <= 0)) {
            this.setVisibility(GONE);
            return;
        }


        // Each child is shown or hidden on its own terms: a null input hides it, and an exception
        // while filling it also hides it.
        try {
            //新方向标
            if (match_wind != null) {
                evenCubeN_vaneView.setVisibility(VISIBLE);
                evenCubeN_vaneView.setData(myActivity, "", match_wind);
            } else {
                evenCubeN_vaneView.setVisibility(GONE);
            }
        } catch (Exception e) {
            evenCubeN_vaneView.setVisibility(GONE);
        }
        try {
            //球队利力
            if (alertBeanList != null) {
                evenCubeR_forceView.setVisibility(VISIBLE);
                // A non-null but empty alert list still shows this child.
                evenCubeR_forceView.setllData(activity, "", alertBeanList);
            } else {
                evenCubeR_forceView.setVisibility(GONE);
            }
        } catch (Exception e) {
            evenCubeR_forceView.setVisibility(GONE);
        }
        try {
            //临场速递
            if (recent_newsBean != null) {
                // A non-null bean shows this panel even with an empty tips list, provided the
                // early exit did not already hide the card.
                evenCubeR_eventView.setVisibility(VISIBLE);
                evenCubeR_eventView.setData(myActivity, "临场速递", recent_newsBean.getTips());
            } else {
                evenCubeR_eventView.setVisibility(GONE);
            }
        } catch (Exception e) {

            evenCubeR_eventView.setVisibility(GONE);
        }
    }


    @Override
    public void onClick(View v) {
    }

}
