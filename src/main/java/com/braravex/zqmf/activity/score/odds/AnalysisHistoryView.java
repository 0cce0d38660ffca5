/*
 * Shows a list of past matches, filled by `AnalysisHistoryAdapter` with home and away names,
 * together with a set of tip rows. `setList` shows the sub-header, divider and list together when
 * it gets items, and hides all three when it gets none. `setTips` rebuilds the tip rows from
 * scratch on each call. The list height is recomputed after the adapter is attached and after each
 * non-empty `setList`.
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
import com.braravex.zqmf.activity.score.adapter.AnalysisHistoryAdapter;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.branch.util.Tools;

import java.util.List;

public class AnalysisHistoryView extends RelativeLayout {
	private Context context;

	private ListView analysis_listview;

	private AnalysisHistoryAdapter historyAdapter;

	private LinearLayout ll_fragment_rank_tips;
	private TextView tv_fragment_rank_tip; 
	private LinearLayout ll_analysis_sub;
	private View v_analysis_l;
	
	public AnalysisHistoryView(Context context) {
		super(context);
		this.context = context;
		init(context);
	}

	public AnalysisHistoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(context);
	}

	private void init(Context context) {
		View v = LayoutInflater.from(context).inflate(
				R.layout.analysis_fragment_history, this, true);
		analysis_listview = (ListView) v
				.findViewById(R.id.analysis_history_listview);
		
		ll_fragment_rank_tips = (LinearLayout) v.findViewById(R.id.ll_fragment_rank_tips);
		tv_fragment_rank_tip = (TextView) v.findViewById(R.id.tv_fragment_rank_tip);
		
		historyAdapter = new AnalysisHistoryAdapter(context, analysis_listview);
		
		ll_analysis_sub = (LinearLayout) v.findViewById(R.id.ll_analysis_sub);
		v_analysis_l = v.findViewById(R.id.v_analysis_l);
		
		analysis_listview.setAdapter(historyAdapter);
		Tools.setListViewHeightBasedOnChildren(analysis_listview);
	}

	public void setList(List<AnalysisMatch.AnalysisHistoryMatchChild> list,String homeName,String awayName) {
		// With a null or empty list the adapter is not updated, and the three views are simply
		// hidden.
		if(list!=null&&list.size()>0){
			setHistoryListVisible(View.VISIBLE);
			historyAdapter.setList(list, homeName, awayName);
			Tools.setListViewHeightBasedOnChildren(analysis_listview);
		}else{
			setHistoryListVisible(View.GONE);
		}
	}
	
	public void setTips(String[] tips){
		// Old rows are removed first, so calling this again replaces the tips instead of adding to
		// them.
		ll_fragment_rank_tips.removeAllViews();
		if(tips!=null&&tips.length>0){
			for (int i = 0; i < tips.length; i++) {
				// Each tip gets its own inflated row, added in array order. For example, two tips
				// give two rows.
				View v = LayoutInflater.from(context).inflate(R.layout.analysis_fragment_rank_tips, null);
				TextView tv_rank_tip = (TextView) v.findViewById(R.id.tv_rank_tip);
				tv_rank_tip.setText(tips[i]);
				ll_fragment_rank_tips.addView(v);
			}
		}else{
			// A null or empty array hides `tv_fragment_rank_tip`, and nothing in this class sets
			// it visible again.
			tv_fragment_rank_tip.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The sub-header, divider and list share one visibility value, so they always show or hide
	 * together.
	 */
	public void setHistoryListVisible(int isVisibility){
		ll_analysis_sub.setVisibility(isVisibility);
		v_analysis_l.setVisibility(isVisibility);
		analysis_listview.setVisibility(isVisibility);
	}
	
}
