/*
 * Shows a titled team-status section built from configured keys, logging each key as it is
 * processed. The four-argument setDataForView rebuilds the inner container from the keys and
 * counts only the rows the builder actually produced. It passes the container, the title and the
 * count to the header, then returns the count.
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

public class EPTeamStatusView extends RelativeLayout{
	private LinearLayout ll_ep_status;
	private EventPointHeadView ehv_status_head;
	private Context context;

	public EPTeamStatusView(Context context) {
		super(context);
		// Needed by initView for inflation and by setDataForView, which casts it to Activity for
		// every row.
		this.context = context;
		initView();
	}

	public EPTeamStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.event_point_team_status, this,true);
		ehv_status_head = (EventPointHeadView)view.findViewById(R.id.ehv_ep_status_head);
		ll_ep_status = (LinearLayout)view.findViewById(R.id.ll_ep_team_status);
	}

	public void setDataForView(String title, List<EPConfigBean.EventPointBasic> list,EPBasicBean bean) {
	}
	
	
	public int setDataForView(String title, List<EPConfigBean.EventPointBasic> list,EPBasicBean bean,MatchBaseAllBean matchBean) {
		int count = 0;
		ll_ep_status.removeAllViews();
		for (EPConfigBean.EventPointBasic basic : list) {
			// The key is logged before its row is built, so keys that end up producing no row
			// still appear in the log.
			Logger.i("-------------key------->"+basic.getKey());
			String key = basic.getKey();
			String name = basic.getName();
			View view = GetChildViewUtil.getMagicItemView((Activity)context,key,name,bean,matchBean,"");
			// Null views are skipped; for example, five keys of which two yield null give a count
			// of 3.
			if(view != null){
				count++;
				ll_ep_status.addView(view);
			}
		}
		ehv_status_head.setValue(ll_ep_status,title);
		ehv_status_head.setCount(count);
		return count;
	}

}
