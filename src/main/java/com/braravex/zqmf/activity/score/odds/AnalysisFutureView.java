/*
 * Displays a team name above a list of matches filled by `AnalysisFutureAdapter`. Both
 * constructors inflate `analysis_fragment_future` into this layout through `init`. The header's
 * result text is hidden, so only the name shows. After the adapter is attached and after each
 * `setList`, the ListView height is recomputed with `Tools.setListViewHeightBasedOnChildren` so it
 * matches the current rows.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.adapter.AnalysisFutureAdapter;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.branch.util.Tools;

import java.util.List;

public class AnalysisFutureView extends RelativeLayout{

	private ListView analysis_listview_future;

	private View v_future_team;
	private TextView tv_analysis_team_result;
	private TextView tv_fragment_team;
	private AnalysisFutureAdapter futureAdapter;
	
	private Context context;

	public AnalysisFutureView(Context context) {
		super(context);
		this.context=context;
		init(context);
	}

	public AnalysisFutureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		init(context);
	}

	private void init(Context context) {
		View v= LayoutInflater.from(context).inflate(R.layout.analysis_fragment_future,this,true);
		analysis_listview_future = (ListView) v.findViewById(R.id.analysis_listview_future);
		
		v_future_team = v.findViewById(R.id.v_future_team);
		tv_analysis_team_result = (TextView) v_future_team.findViewById(R.id.tv_analysis_team_result);
		tv_fragment_team = (TextView) v_future_team.findViewById(R.id.tv_fragment_team);
		// The shared header layout also has a result field, which this view hides so that only the
		// team name is shown.
		tv_analysis_team_result.setVisibility(View.GONE);
		
		futureAdapter = new AnalysisFutureAdapter(context,analysis_listview_future);
		analysis_listview_future.setAdapter(futureAdapter);
		Tools.setListViewHeightBasedOnChildren(analysis_listview_future);
	}
	
    //设置列表值
	public void setList(List<AnalysisMatch.AnalysisNextChild> list){
		futureAdapter.setList(list);
        // The height is computed from the rows present at the time of the call, so it must be
        // recomputed after every data change or the list keeps its old size.
        Tools.setListViewHeightBasedOnChildren(analysis_listview_future);
	}
	
	//设置球队名称
	public void setTeamName(String teamName){
		tv_fragment_team.setText(teamName);
	}
	
}
