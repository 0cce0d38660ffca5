/*
 * Shows a titled statistics section of rows built from configured keys together with the match
 * data. The four-argument setDataForView clears the inner container and adds one row per key for
 * which GetChildViewUtil returns a view. It then updates the header with the container, the title
 * and the count, and returns the count.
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

public class EPStatisticView extends RelativeLayout {
	private Context context;
	private EventPointHeadView ehv_data_head;
	private LinearLayout ll_ep_exploit;
	public EPStatisticView(Context context) {
		super(context);
		// Stored before initView, which inflates with it; it is later cast to Activity, so it must
		// be one.
		this.context = context;
		initView();
	}
	public EPStatisticView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	public void setDataForView(String title, List<EPConfigBean.EventPointBasic> list,
			EPBasicBean bean) {
	}
	
	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.event_point_statistic, this,true);
		ehv_data_head = (EventPointHeadView)view.findViewById(R.id.ehv_data_head);
		ll_ep_exploit = (LinearLayout)view.findViewById(R.id.ll_ep_exploit);
	}
	
	public int setDataForView(String title, List<EPConfigBean.EventPointBasic> list,
			EPBasicBean bean,MatchBaseAllBean matchBean) {
		int count = 0;
		// Clearing first keeps a repeated call from stacking a second set of rows under the first.
		ll_ep_exploit.removeAllViews();
		for (EPConfigBean.EventPointBasic basic : list) {
			String key = basic.getKey();
			String name = basic.getName();
			View view = GetChildViewUtil.getMagicItemView((Activity)context,key,name,bean,matchBean,"");
			// A key whose row builder returns null is skipped; with keys A, B and C where only B
			// gives null, the header count and the return value are 2.
			if(view != null){
				count++;
				ll_ep_exploit.addView(view);
			}
		}
		ehv_data_head.setValue(ll_ep_exploit,title);
		ehv_data_head.setCount(count);
		
		return count;
	}

}
