/*
 * Shows a count in a circular or pill-shaped badge inflated from the number_view layout. The int
 * setter sizes and styles the badge from the value and a size-mode flag, and hides it for values
 * below 1. The string setter only shows the text. getNumber reads the number back from the
 * displayed text, while s_number holds the string form of the last int passed to the
 * three-argument setter.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.StrUtil;

public class NumberView extends LinearLayout {

	private TextView tv_number;

	/**
	 * Badge size in pixels, or WRAP_CONTENT for the width of multi-digit values. The fields keep
	 * their values across calls, so a value below 1 reapplies the previous size to the now hidden
	 * badge.
	 */
	private int itemWidth;

	private int itemHight;

	private String s_number;

	public NumberView(Context context) {
		super(context);
		initview();
	}

	public NumberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview();
	}
	private void initview(){
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View rootView = inflater.inflate(R.layout.number_view, this, true);
		tv_number = (TextView) rootView.findViewById(R.id.tv_number);
	}
	/**
	 * Shows the text unchanged, without resizing, restyling or updating s_number.
	 */
	public void setNumberView(String num){
		tv_number.setVisibility(View.VISIBLE);
		tv_number.setText(num);
	}
	public int getNumber(){
		return StrUtil.toInt(tv_number.getText().toString());
	}
	/**
	 * Defaults flag_bet to true, which picks the first background variant.
	 */
	public void setNumberView(int num, boolean isnode){
		setNumberView(num, isnode, true);
	}
	public void setNumberView(int num, boolean isnode, boolean flag_bet){
		tv_number.setVisibility(View.VISIBLE);
		tv_number.setText(num+"");
		s_number = num+"";
		ViewGroup.LayoutParams lp = tv_number.getLayoutParams();
		// isnode picks the larger badge: single digits get a 20dp circle instead of 16dp, and
		// multi-digit values a 19dp tall pill instead of 15dp. For example, num 12 with isnode
		// false gives a height of 15dp and a width that wraps the text.
		if (isnode) {
			if (num < 1) {
				tv_number.setVisibility(View.GONE);
			} else if (num > 0 && num < 10) {
				itemHight = DeviceUtil.dip2px(20);
				itemWidth = DeviceUtil.dip2px(20);
				if (flag_bet)
				tv_number.setBackgroundResource(R.drawable.shape_new1circle);
				else
				tv_number.setBackgroundResource(R.drawable.shape_new1circle2);
			} else {
				itemHight = DeviceUtil.dip2px(19);
				itemWidth =  ViewGroup.LayoutParams.WRAP_CONTENT;
				if (flag_bet)
				tv_number.setBackgroundResource(R.drawable.shape_newmorecircle);
				else
				tv_number.setBackgroundResource(R.drawable.shape_newmorecircle2);
			}

		}else{
			if (num < 1) {
				tv_number.setVisibility(View.GONE);
			} else if (num > 0 && num < 10) {
				itemHight = DeviceUtil.dip2px(16);
				itemWidth = DeviceUtil.dip2px(16);
				if (flag_bet)
					tv_number.setBackgroundResource(R.drawable.shape_new1circle);
				else
					tv_number.setBackgroundResource(R.drawable.shape_new1circle2);
			} else {
				itemHight = DeviceUtil.dip2px(15);
				itemWidth =  ViewGroup.LayoutParams.WRAP_CONTENT;
				if (flag_bet)
					tv_number.setBackgroundResource(R.drawable.shape_newmorecircle);
				else
					tv_number.setBackgroundResource(R.drawable.shape_newmorecircle2);
			}

		}


		lp.width = itemWidth;
		lp.height = itemHight;
		tv_number.setLayoutParams(lp);
	}

	public String getS_number() {
		return s_number;
	}

	public void setS_number(String s_number) {
		this.s_number = s_number;
	}
}
