/*
 * Builds a panel that compares two teams. It shows both team names, fills a left and a right
 * column with one EventPointTC1View per PointData entry, and fills a star section with one
 * EventPointTC2View per Point. All content comes from setData, which clears the three containers
 * before refilling them, so a second call replaces the rows rather than adding more. Child views
 * are created anew on each call and are not reused.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.activity.score.bean.EPTechPointBean;

import java.util.List;

public class EventPointZhanShuView extends LinearLayout implements
        View.OnClickListener {

    private Context context;
    private TextView tv_tac_child_home;
    private TextView tv_tac_child_away;
    private LinearLayout ll_tac_child_left;
    private LinearLayout ll_tac_child_right;
    private LinearLayout ll_tac_child_star;

    public EventPointZhanShuView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventPointZhanShuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.score_new_tactic_child, this, true);
        //team
        tv_tac_child_home = (TextView) view.findViewById(R.id.tv_tac_child_home);
        tv_tac_child_away = (TextView) view.findViewById(R.id.tv_tac_child_away);
        //data
        ll_tac_child_left = (LinearLayout) view.findViewById(R.id.ll_tac_child_left);
        ll_tac_child_right = (LinearLayout) view.findViewById(R.id.ll_tac_child_right);
        //star
        ll_tac_child_star = (LinearLayout) view.findViewById(R.id.ll_tac_child_star);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    public void setData(EPTeamNameBean teamData, EPTechPointBean pointData) {
        tv_tac_child_home.setText(teamData.getHome_name());
        tv_tac_child_away.setText(teamData.getAway_name());
        //事件数据
        ll_tac_child_left.removeAllViews();
        ll_tac_child_right.removeAllViews();
        List<EPTechPointBean.PointData> list = pointData.getData();
        // A null data list leaves both columns empty, just as an empty list does.
        if (list != null) {
            // The same list is walked twice, with status 1 for home and status 2 for away, so row
            // i in each column comes from the same entry; for 3 entries, each column gets 3 rows.
            for (int i = 0; i < list.size(); i++) {
                EventPointTC1View epView = new EventPointTC1View(context);
                epView.setData(1, list.get(i));
                ll_tac_child_left.addView(epView);
            }
            for (int i = 0; i < list.size(); i++) {
                EventPointTC1View epView = new EventPointTC1View(context);
                epView.setData(2, list.get(i));
                ll_tac_child_right.addView(epView);
            }
        }
        //技术数据
        ll_tac_child_star.removeAllViews();
        List<EPTechPointBean.Point> listT = pointData.getPoint();
        if (listT != null) {
            // One rating row is added for each Point, in list order.
            for (int i = 0; i < listT.size(); i++) {
                EventPointTC2View epView = new EventPointTC2View(context);
                epView.setData(listT.get(i));
                ll_tac_child_star.addView(epView);
            }
        }
    }
}
