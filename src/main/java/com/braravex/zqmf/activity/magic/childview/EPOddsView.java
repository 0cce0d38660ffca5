/*
 * Shows a titled odds section whose rows come from configured keys, and passes the match data on
 * to the row builder. setDataForView rebuilds the rows and hands the container, the title and the
 * row count to the header. It returns that count so the caller can tell whether anything was
 * shown.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.EventPointHeadView;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.bean.EPConfigBean;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.branch.util.Logger;

import java.util.List;

public class EPOddsView extends RelativeLayout {
    private LinearLayout ll_ep_odd;
    private EventPointHeadView ehv_odd_head;
    private Context context;


    public EPOddsView(Context context) {
        super(context);
        // Kept for the inflater and for the Activity cast made for every row, so this view must be
        // created with an Activity context.
        this.context = context;
        initView();
    }

    public EPOddsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.event_point_odds, this, true);
        ehv_odd_head = (EventPointHeadView) view.findViewById(R.id.ehv_odds_head);
        ll_ep_odd = (LinearLayout) view.findViewById(R.id.ll_ep_odd);

    }

    /**
     * An empty list yields no rows and returns 0; a null list throws at the loop.
     */
    public int setDataForView(String title, List<EPConfigBean.EventPointBasic> list, EPBasicBean bean,MatchBaseAllBean matchBean) {
        int count = 0;
        ll_ep_odd.removeAllViews();
        Logger.i("----------key---aaaaaaa->" +ehv_odd_head.getVisibility()+ "---title--->"+title);
        for (EPConfigBean.EventPointBasic basic : list) {
            String key = basic.getKey();
            Logger.i("----------key---aaaaaaa->" + key);
            String name = basic.getName();
            View view = GetChildViewUtil.getMagicItemView((Activity) context, key, name, bean,matchBean,"");
            // Only non-null row views are added and counted, and the container was cleared first,
            // so the return value equals the number of rows in ll_ep_odd.
            if (view != null) {
                count++;
                ll_ep_odd.addView(view);
            }
        }
        ehv_odd_head.setValue(ll_ep_odd, title);
        ehv_odd_head.setCount(count);
        
        return count;
    }

}
