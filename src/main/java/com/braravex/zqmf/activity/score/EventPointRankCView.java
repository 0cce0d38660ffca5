/*
 * Draws three bar columns for an odds-change summary with MyDynamicHightView, one column each for
 * win, draw and lose. setData reads one array per column from the bean. A column is updated only
 * when its array is non-null and has at least two entries; otherwise it keeps whatever it showed
 * before. The inflated layout must contain all three column views, since initView looks each one
 * up by id.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPOddChangeBean;
import com.braravex.zqmf.views.MyDynamicHightView;

public class EventPointRankCView extends LinearLayout  {
    private Context context;

    private MyDynamicHightView dynamic_height1,dynamic_height2,dynamic_height3;

    public EventPointRankCView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventPointRankCView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View mview = inflater.inflate(R.layout.score_new_odd_change, this, true);
        dynamic_height1 = mview.findViewById(R.id.dynamic_height1);
        dynamic_height2 = mview.findViewById(R.id.dynamic_height2);
        dynamic_height3 = mview.findViewById(R.id.dynamic_height3);
    }

    /**
     * changeBean itself must be non-null; only its three arrays are null-checked.
     */
    public void setData(EPOddChangeBean changeBean){
        //胜、平、负各一列，数组为 [家数, 数值]
        if(null!=changeBean.getWin()&&changeBean.getWin().length>1) {
            // The same colour resource is passed for both line colour arguments. Each column gets
            // its own colour: red for win, yellow for draw, blue for lose.
            dynamic_height1.setLineColor(com.braravex.zqmf.R.color.event_point_red, com.braravex.zqmf.R.color.event_point_red);
            // The label is the first entry followed by "家", e.g. an array [12, 0.65] gives "12家".
            // The second entry is passed as the value, and 60 and 0 go to every column unchanged.
            dynamic_height1.setDataValue(60, 0, changeBean.getWin()[0]+"家", changeBean.getWin()[1]);
        }
        if(null!=changeBean.getDraw()&&changeBean.getDraw().length>1) {
            dynamic_height2.setLineColor(R.color.event_point_yellow, R.color.event_point_yellow);
            dynamic_height2.setDataValue(60, 0, changeBean.getDraw()[0]+"家", changeBean.getDraw()[1]);
        }
        if(null!=changeBean.getLose()&&changeBean.getLose().length>1) {
            dynamic_height3.setLineColor(R.color.event_point_blue, R.color.event_point_blue);
            dynamic_height3.setDataValue(60, 0, changeBean.getLose()[0]+"家", changeBean.getLose()[1]);
        }
    }
}
