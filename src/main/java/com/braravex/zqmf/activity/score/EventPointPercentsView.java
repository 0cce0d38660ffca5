/*
 * Shows a list of paired home/away percentage rows from a tech-comparison bean, and lets a
 * three-tab ChooseView switch which of the bean's three lists is shown. setData stores the bean
 * and renders its home-vs-away list. Later tab clicks read the stored bean again, so setData must
 * run before any tab is tapped. Each render replaces all rows in ll_percents.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPTechCompareBean;
import com.braravex.zqmf.views.ChooseView;

import java.util.ArrayList;
import java.util.List;

public class EventPointPercentsView extends LinearLayout implements View.OnClickListener {
    private Context context;

    private LinearLayout ll_percents;
    private ChooseView evp_radio;

    /**
     * The last bean passed to setData; the tab listener reads from it on every click.
     */
    private EPTechCompareBean techCompare;

    public EventPointPercentsView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventPointPercentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View mview = inflater.inflate(R.layout.score_new_percents, this, true);
        ll_percents = mview.findViewById(R.id.ll_percents);
        evp_radio = mview.findViewById(R.id.evp_radio);

        // The order of these titles sets the indices the listener switches on: the first title is
        // index 0, the second is 1 and the third is 2.
        List<String> list = new ArrayList<String>();
        list.add("主客对比");
        list.add("主队");
        list.add("客队");
        evp_radio.setTitles(list);
        evp_radio.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int index) {
                switch (index) {
                    case 0:
                        setValue(techCompare.getHome_vs_away());
                        break;
                    case 1:
                        setValue(techCompare.getHome_vs_oppo());
                        break;
                    case 2:
                        setValue(techCompare.getOppo_vs_away());
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    public void setData(EPTechCompareBean techCompare) {
        this.techCompare = techCompare;
        setValue(techCompare.getHome_vs_away());
    }

    private void setValue(List<EPTechCompareBean.TechCompare> techCompareList) {
        // A null list leaves the current rows in place rather than clearing them.
        if (null == techCompareList) return;

        // Clearing first keeps rows from the previous tab from piling up under the new ones; an
        // empty list ends with no rows at all.
        ll_percents.removeAllViews();
        for (int i = 0; i < techCompareList.size(); i++) {
            EPTechCompareBean.TechCompare item = techCompareList.get(i);
            // Each entry becomes one new EventPointPercentView, added in list order.
            EventPointPercentView eventPointPercentView = new EventPointPercentView(context);
            eventPointPercentView.setData(item.getHome(), item.getAway(), item.getHome_per(), item.getAway_per(),item.getName());
            ll_percents.addView(eventPointPercentView);
        }
    }
}
