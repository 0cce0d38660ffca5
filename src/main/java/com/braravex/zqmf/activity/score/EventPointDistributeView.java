/*
 * Renders one distribution cell: a title plus two bars, red for the home share and blue for the
 * away share of one TechMinData entry. The cell is empty after inflation and is filled through
 * setData, which EventPointDistributesView calls for each cell it shows.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPTechMinBean;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.MyDynamicHightView;

public class EventPointDistributeView extends LinearLayout{

	private Context context;
	private TextView tv_distribute;
	private MyDynamicHightView dynamicHight1,dynamicHight2;

	public EventPointDistributeView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public EventPointDistributeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.score_new_event_distribute, this,true);
		dynamicHight1 = (MyDynamicHightView) view.findViewById(R.id.dynamicHight1);
		dynamicHight2 = (MyDynamicHightView) view.findViewById(R.id.dynamicHight2);
		tv_distribute = (TextView) view.findViewById(R.id.tv_distribute);
	}
	
	public void setData(EPTechMinBean.TechMinData data){
		
		tv_distribute.setText(data.getName());
		dynamicHight1.setLineColor(R.color.event_point_red, R.color.event_point_red);
		dynamicHight1.setMaxWidth_Height(30, 60);
		// The bar value comes from formatOne of the home percentage, while the label comes from
		// formatPercent of the same field, so number and text are derived separately from one
		// input.
		dynamicHight1.setDataValue(20, StrUtil.formatOne(data.getHome_per(),10), StrUtil.formatPercent(data.getHome_per()), "xxx");
		
		dynamicHight2.setLineColor(R.color.event_point_blue, R.color.event_point_blue);
		dynamicHight2.setMaxWidth_Height(30, 60);
		// The away bar mirrors the home bar: it has the same size limits and the same first
		// argument, and only its color and source field differ.
		dynamicHight2.setDataValue(20, StrUtil.formatOne(data.getAway_per(),10), StrUtil.formatPercent(data.getAway_per()), "xxx");
	}
}
