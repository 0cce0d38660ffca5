/*
 * Shows a titled section of rows built from a list of configured keys. Each key and name is turned
 * into a row by GetChildViewUtil with no match data, and the rows go into an inner LinearLayout.
 * The header then receives that container, the title and the number of rows added.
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

import java.util.List;

public class EPGsBasicView extends RelativeLayout{
	
	private Context context;
	private EventPointHeadView ehv_basic_head;
	private LinearLayout ll_gs_basice;
	public EPGsBasicView(Context context) {
		super(context);
		// Kept because initView inflates with it and setDataForView casts it to Activity for every
		// row, so this view must be created with an Activity context.
		this.context = context;
		initView();
	}
	public EPGsBasicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.event_point_gs_basic, this,true);
		ehv_basic_head = (EventPointHeadView)view.findViewById(R.id.ehv_basic_head);
		ll_gs_basice = (LinearLayout)view.findViewById(R.id.ll_gs_basice);
	}
	
	public void setDataForView(String title,List<EPConfigBean.EventPointBasic> list,EPBasicBean bean){
		int count = 0;
		// Earlier rows are removed first, so a second call replaces the rows already shown.
		ll_gs_basice.removeAllViews();
		for (EPConfigBean.EventPointBasic basic : list) {
			String key = basic.getKey();
			String name = basic.getName();
			// A key for which the helper returns null adds no row and is not counted; for example,
			// three keys where one view is null give a count of 2.
			View view = GetChildViewUtil.getMagicItemView((Activity)context,key,name,bean,null,"");
			if(view != null){
				count++;
			    ll_gs_basice.addView(view);
			}
		}
		ehv_basic_head.setValue(ll_gs_basice,title);
		ehv_basic_head.setCount(count);
	}

}
