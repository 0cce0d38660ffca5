/*
 * Holds a vertical list of fixture rows for one team, plus a no-data message. setValue rebuilds
 * the list from scratch: it empties the container and then adds one EventPointFCItemView per
 * entry, or shows the message when there are none. EventPointFutureView calls it again on every
 * tab switch, so repeated calls are expected.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;

import java.util.List;

public class EventPointFutrueChidView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private TextView tv_furchild_data;
    private LinearLayout ll_hischild;
    private EPTeamNameBean team;

    public EventPointFutrueChidView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventPointFutrueChidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.score_new_futrue_child, this, true);
        ll_hischild = (LinearLayout) view.findViewById(R.id.ll_hischild);
        tv_furchild_data = (TextView) view.findViewById(R.id.tv_furchild_data);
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
     * homeOrAway selects the team: 0 uses the home name, any other value uses the away name.
     */
    public void setValue(int homeOrAway, List<AnalysisMatch.AnalysisNextChild> nchild, EPTeamNameBean team) {
        // Clearing first keeps rows from a previous call from stacking under the new ones.
        ll_hischild.removeAllViews();
        if (nchild != null && nchild.size() > 0) {
            tv_furchild_data.setVisibility(View.GONE);
            // team is only dereferenced inside this loop, so it may be null only when the list is
            // null or empty.
            for (int i = 0; i < nchild.size(); i++) {
                EventPointFCItemView ef = new EventPointFCItemView(context);
                if (homeOrAway == 0) {
                    ef.setData(nchild.get(i), team.getHome_name());
                } else {
                    ef.setData(nchild.get(i), team.getAway_name());
                }
                ll_hischild.addView(ef);
            }
        } else {
            tv_furchild_data.setVisibility(View.VISIBLE);
        }
    }
}
