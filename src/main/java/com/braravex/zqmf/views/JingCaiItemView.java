/*
 * A single option cell: a label text and a value text over a background that switches between a
 * selected and an unselected look, driven by JingCaiCenterView.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class JingCaiItemView extends RelativeLayout {
	private LinearLayout ll_bg;
	private TextView tv_tag_1;
	private TextView tv_tag_2;

	private TabsViewOnClickLinstener mListener;

	public JingCaiItemView(Context context) {
		super(context);
		initview();
	}

	public JingCaiItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview();
	}


	private void initview() {
		View mView = LayoutInflater.from(getContext()).inflate(R.layout.jingcai_item_view, this, true);
		ll_bg = (LinearLayout) mView.findViewById(R.id.ll_bg);
		tv_tag_1 = (TextView) mView.findViewById(R.id.tv_tag_1);
		tv_tag_2 = (TextView) mView.findViewById(R.id.tv_tag_2);
	}

	public interface TabsViewOnClickLinstener {
		void onClick(int position);
	}

	/**
	 * tag1 is the label and tag2 the value; the value is what getTag2Data later reads back.
	 */
	public void setData(String tag1, String tag2) {
		tv_tag_1.setText(tag1);
		tv_tag_2.setText(tag2);
	}

	public String getTag2Data(){
		// Trimmed so that a value with surrounding spaces still compares equal to "-" in
		// JingCaiCenterView.
		return tv_tag_2.getText().toString().trim();
	}

	/**
	 * Only the background drawable and the value's text colour change; the label keeps its colour
	 * in both states.
	 */
	public void setViewflag(boolean isSelect) {
		if (isSelect) {
			ll_bg.setBackgroundResource(R.drawable.shape_magic_0radius_fff0e6);
			tv_tag_2.setTextColor(getContext().getResources().getColor(R.color.color_D0021B));
		} else {
			ll_bg.setBackgroundResource(R.drawable.shape_magic_0radius_fafcff);
			tv_tag_2.setTextColor(getContext().getResources().getColor(R.color.day_content_font3));
		}
	}


	public void setTabsOnClickLinstener(TabsViewOnClickLinstener listener) {
		this.mListener = listener;
	}

}
