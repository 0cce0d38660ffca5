/*
 * Wraps a vertical RecyclerView that lists recent matches through MatchHisRecyclerAdapter. The
 * adapter is created and attached once at inflation. setValue only hands it a new list, a type
 * value and the two team names, so what the rows show is decided by the adapter.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.childview.MatchHisRecyclerAdapter;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.activity.score.view.DividerItemDecoration;

import java.util.List;

public class EventPointListHisChidView extends LinearLayout implements View.OnClickListener {
	private Context context;
	private MatchHisRecyclerAdapter matchHisRecyclerAdapter;
	private RecyclerView rcv_his_match;

	public EventPointListHisChidView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public EventPointListHisChidView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.score_new_list_hischild, this, true);
		rcv_his_match= (RecyclerView)view.findViewById(R.id.rcv_his_match);
		matchHisRecyclerAdapter = new MatchHisRecyclerAdapter(context);
		rcv_his_match.setAdapter(matchHisRecyclerAdapter);
		LinearLayoutManager manager = new LinearLayoutManager(context);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		// Draws dividers between the rows of the vertical list. The layout manager is set after
		// the adapter and before any layout pass.
		rcv_his_match.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST));
		rcv_his_match.setLayoutManager(manager);
		rcv_his_match.setItemAnimator(new DefaultItemAnimator());
		// Tells RecyclerView that adapter content changes don't alter its own size, so it can skip
		// re-measuring itself on those changes.
		rcv_his_match.setHasFixedSize(true);
		// Not focusable, so the list does not take focus on its own.
		rcv_his_match.setFocusable(false);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}

	}

	public void setValue(int type, List<AnalysisMatch.AnalysisLastChild> analysisLastChilds, EPTeamNameBean team) {
		// A null list is ignored and the adapter keeps showing its previous data. A non-null list
		// needs a non-null team, because both names are read from it.
		if (null != analysisLastChilds ) {
			matchHisRecyclerAdapter.setData(analysisLastChilds,type,team.getHome_name(),team.getAway_name());
		}
	}

}
