/*
 * Inflates a layout holding a single TextView and lets a caller replace its text through setData.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class EventPointStatChildView extends LinearLayout{
	private Context context;
	private TextView tv_statistic_item;
	
	public EventPointStatChildView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public EventPointStatChildView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.score_new_statistic_item, this, true);
		tv_statistic_item = (TextView) v.findViewById(R.id.tv_statistic_item);
		
	}
	

	/**
	 * Passes the CharSequence straight to the TextView, so spanned text keeps its styling; the
	 * field is set in the constructor, before this can run.
	 */
	public void setData(CharSequence charSequence){
		tv_statistic_item.setText(charSequence);
	}



}
