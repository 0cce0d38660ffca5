/*
 * Compound view that inflates the live-stream section into itself. setDetail shows how many
 * streams there are and fills a horizontal RecyclerView with a new MatchLiveAdapter built on the
 * given list. Each setDetail call replaces both the layout manager and the adapter, so the latest
 * list fully replaces the previous one.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.MatchLiveBean;

import java.util.List;

/**
 * 比赛互动-直播
 */
public class MatchInteractionLiveView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private TextView tvLiveTitle, tvLiveCount;
    private RecyclerView rcLive;

    public MatchInteractionLiveView(Context context) {
        super(context);
        this.context = context;
        initview(context);
    }

    public MatchInteractionLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initview(context);
    }

    private void initview(Context context) {
        // Attaching to this means the layout's children sit inside this LinearLayout, and view
        // holds this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.match_detail_interaction_live_view, this, true);
        tvLiveTitle = (TextView) view.findViewById(R.id.tvLiveTitle);
        tvLiveCount = (TextView) view.findViewById(R.id.tvLiveCount);
        rcLive = (RecyclerView) view.findViewById(R.id.rcLive);

    }

    // 赛事-互动-直播
    public void setDetail(List<MatchLiveBean> mArray) {
        // The count is the list size turned into text; a null list throws here.
        tvLiveCount.setText(mArray.size() + "");
        MatchLiveAdapter matchLiveAdapter = new MatchLiveAdapter(context, mArray);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        // Horizontal orientation makes the streams scroll sideways as cards.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcLive.setLayoutManager(mLayoutManager);
        rcLive.setAdapter(matchLiveAdapter);
        matchLiveAdapter.notifyDataSetChanged();

    }


    @Override
    public void onClick(View v) {
    }
}
