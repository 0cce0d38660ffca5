/*
 * Shows a match-analysis block of recent results. It inflates a layout with a list and a tips area
 * into itself, passes match rows to an adapter, and fills the tips area with one inflated row per
 * tip string. Call setHomeAway before setList: setList hands the stored team names and mark to the
 * adapter, and until setHomeAway runs they are null and 0.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.adapter.AnalysisRecentAdapter;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.branch.util.Tools;

import java.util.List;

/**
 * 分析页的近期交锋view
 */
public class AnalysisRecentView extends RelativeLayout {
    private Context context;
    private ListView analysis_listview;
    private AnalysisRecentAdapter recentAdapter;
    private RelativeLayout rl_fragment_result;
    private LinearLayout ll_fragment_rank_tips;
    private TextView tv_fragment_rank_tip;
    private String homeName;
    private String awayName;
    private int mark;

    public AnalysisRecentView(Context ctx) {
        super(ctx);
        this.context = ctx;
        init(ctx);
    }

    public AnalysisRecentView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        this.context = ctx;
        init(ctx);
    }

    private void init(Context ctx) {
        View v = LayoutInflater.from(ctx).inflate(
                R.layout.analysis_fragment_result, AnalysisRecentView.this,
                true);
        analysis_listview = (ListView) v.findViewById(R.id.analysis_listview);
        ll_fragment_rank_tips = (LinearLayout) v
                .findViewById(R.id.ll_fragment_rank_tips);
        rl_fragment_result = (RelativeLayout) v
                .findViewById(R.id.rl_fragment_result);

        // The adapter is created and attached before the first pass of the height helper, so that
        // pass already sees this adapter.
        recentAdapter = new AnalysisRecentAdapter(ctx, analysis_listview);
        tv_fragment_rank_tip = (TextView) v
                .findViewById(R.id.tv_fragment_rank_tip);
        analysis_listview.setAdapter(recentAdapter);
        Tools.setListViewHeightBasedOnChildren(analysis_listview);
    }

    public void setList(List<AnalysisMatch.AnalysisLastChild> list) {
        // Uses whatever setHomeAway last stored. The height helper runs again because the
        // adapter's rows have just changed.
        recentAdapter.setList(list, homeName, awayName, mark);
        Tools.setListViewHeightBasedOnChildren(analysis_listview);
    }

    public void setTips(String tips[]) {
        // Old tip rows are cleared first, so repeated calls replace the tips instead of adding to
        // them. A null or empty array leaves the area empty and hides the tip label.
        ll_fragment_rank_tips.removeAllViews();
        if (tips != null && tips.length > 0) {
            int k = tips.length;
            for (int i = 0; i < k; i++) {
                // Each tip row is inflated with a null parent, so addView gives it default layout
                // params.
                View view = LayoutInflater.from(context).inflate(
                        R.layout.analysis_fragment_rank_tips, null);
                ((TextView) view.findViewById(R.id.tv_rank_tip))
                        .setText(tips[i]);
                ll_fragment_rank_tips.addView(view);
            }
        } else {
            tv_fragment_rank_tip.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the values; they take effect at the next setList.
     */
    public void setHomeAway(String homeName, String awayName, int mark) {
        this.homeName = homeName;
        this.awayName = awayName;
        this.mark = mark;
    }
}
