/*
 * Builds the odds-change section: a heading given the team names and the match, the tips joined
 * into one text, and a new EventPointRankCView filled from the same bean. Tapping the section
 * opens OddsActivity for the match. setData must receive an EPOddChangeBean as its bean argument.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPOddChangeBean;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.bean.MatchBaseBean;

public class EventPointOddView extends LinearLayout {
    private EventPointSubHeadView esv_shot_sub_head;
    private Context context;
    private TextView tv_statistic_item;
    private LinearLayout ll_statistic_other;
    private LinearLayout ll_score_new_odd;
    public EventPointOddView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventPointOddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.score_new_odd, this, true);
        esv_shot_sub_head = (EventPointSubHeadView) view.findViewById(R.id.esv_shot_sub_head);
        ll_statistic_other = (LinearLayout) view.findViewById(R.id.ll_statistic_other);
        tv_statistic_item = (TextView) view.findViewById(R.id.tv_statistic_item);
        ll_score_new_odd = (LinearLayout) view.findViewById(R.id.ll_score_new_odd);
    }

    public void setData(String headName, Object bean,EPTeamNameBean teamename, final MatchBaseBean baseBean) {
        // The cast has no type check, so any other object type throws ClassCastException.
        final EPOddChangeBean oddChangeBean = (EPOddChangeBean) bean;
        esv_shot_sub_head.setHeadName(headName,4,teamename,baseBean);
        String[] tips = oddChangeBean.getTips();
        // Tips are joined with newlines between entries only. A null array leaves the previous
        // text in place.
        if (null != tips) {
            String text = "";
            for(int i=0;i<tips.length;i++){
                if(i!=tips.length-1){
                    text=text+tips[i]+"\n";
                }else{
                    text=text+tips[i];
                }

            }
            tv_statistic_item.setText(text);
        }

        // Removing the old chart first means each call shows exactly one chart.
        ll_statistic_other.removeAllViews();
        EventPointRankCView epc = new EventPointRankCView(context);
        epc.setData(oddChangeBean);
        ll_statistic_other.addView(epc);

        // Each call replaces the previous listener, and the listener uses the baseBean from this
        // call. The cast requires the view's context to be an Activity. When baseBean is null, a
        // tap does nothing.
        ll_score_new_odd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(baseBean!=null){
                    OddsActivity.show((Activity)context, baseBean);
                }
            }
        });


    }
}
