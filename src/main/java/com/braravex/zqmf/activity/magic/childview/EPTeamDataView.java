/*
 * Shows a titled team-data section. Each configured key and name, together with the shared basic
 * data and match data, becomes a row view appended to an inner LinearLayout. After filling, the
 * header receives the container, the title and the number of rows, and the same number is
 * returned.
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

import java.util.List;

public class EPTeamDataView extends RelativeLayout{
	
	private Context context;
	private LinearLayout ll_ep_team;
	private EventPointHeadView ehv_head;
	public EPTeamDataView(Context context) {
		super(context);
		// Assigned before initView runs because inflation and the per-row Activity cast both read
		// it.
		this.context = context;
		initView();
	}
	public EPTeamDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.event_point_team_data, this,true);
		ehv_head = (EventPointHeadView)view.findViewById(R.id.ehv_ball_head);
		ll_ep_team = (LinearLayout)view.findViewById(R.id.ll_ep_team);
	}

	public void setDataForView(String title, List<EPConfigBean.EventPointBasic> list,EPBasicBean bean) {
	}
	
	/**
	 * An empty list gives a return value and header count of 0; a null list throws at the loop.
	 */
	public int setDataForView(String title, List<EPConfigBean.EventPointBasic> list,EPBasicBean bean,MatchBaseAllBean matchBean) {
		int count = 0;
		// Old rows are dropped so that the container holds exactly the rows counted in this call.
		ll_ep_team.removeAllViews();
		for (EPConfigBean.EventPointBasic basic : list) {
			String key = basic.getKey();
			String name = basic.getName();
			View view = GetChildViewUtil.getMagicItemView((Activity)context,key,name,bean,matchBean,"");
			if(view != null){
				count++;
				ll_ep_team.addView(view);
			}
		}
		ehv_head.setValue(ll_ep_team,title);
		ehv_head.setCount(count);
		return count;
	}

}
