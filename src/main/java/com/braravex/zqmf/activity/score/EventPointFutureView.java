/*
 * Shows a team's upcoming fixtures, with a two-tab switch between the home side and the away side.
 * initView labels the ChooseView tabs 主队 and 客队 in that order. setDataForView wires tab positions
 * to the same order: position 0 feeds the home list and home name into one shared
 * EventPointFutrueChidView, and position 1 feeds the away list and away name. The same child view
 * serves both tabs, and each switch rebuilds its rows.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.views.ChooseView;

import java.util.ArrayList;

public class EventPointFutureView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private EventPointSubHeadView esv_future_sub_head;
    private EventPointFutrueChidView evp_homechild;
    private ChooseView evp_future_radio;

    public EventPointFutureView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventPointFutureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.score_new_league_futrue, this, true);
        esv_future_sub_head = (EventPointSubHeadView) view.findViewById(R.id.esv_future_sub_head);
        evp_homechild = (EventPointFutrueChidView) view.findViewById(R.id.evp_homechild);
        evp_future_radio = (ChooseView) view.findViewById(R.id.evp_future_radio);
        // The title order must match the case numbers in the tab listener, index 0 home and index
        // 1 away.
        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("主队");
        titleList.add("客队");
        evp_future_radio.setTitles(titleList);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            default:
                break;
        }
    }

    /**
     * analysisNext and team are final so the anonymous listener can capture them, and analysisNext
     * must be non-null because getHome is read at once.
     */
    public void setDataForView(String vstag, final AnalysisMatch.AnalysisNext analysisNext, final EPTeamNameBean team) {
        esv_future_sub_head.setHeadName(vstag);
        // The home list is shown before any tab is clicked, matching tab 0.
        evp_homechild.setValue(0, analysisNext.getHome(), team);
        // Each call registers a listener bound to this call's analysisNext and team.
        evp_future_radio.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {

            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:
                        evp_homechild.setValue(0, analysisNext.getHome(), team);
                        break;
                    case 1:
                        evp_homechild.setValue(1, analysisNext.getAway(), team);
                        break;
                    // Positions other than 0 and 1 leave the list as it is.
                    default:
                        break;
                }
            }
        });
    }
}
