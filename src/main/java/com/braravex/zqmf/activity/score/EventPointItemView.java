/*
 * Draws a pair of blocks for points and conceded points. setValue pushes the left and right blocks
 * down from the top in proportion to each value, taking the v_rank view's height as the full
 * scale, and writes both numbers as text.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.Logger;

public class EventPointItemView extends LinearLayout implements View.OnClickListener {
	private Context context;
	private TextView tv_item_left;
	private TextView tv_item_right;
	private LinearLayout ll_item_left;
	private LinearLayout ll_item_right;
	private View v_rank;


	public EventPointItemView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public EventPointItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.score_new_rank_item, this, true);
		ll_item_left = (LinearLayout) view.findViewById(R.id.ll_item_left);
		ll_item_right = (LinearLayout) view.findViewById(R.id.ll_item_right);
		tv_item_right = (TextView) view.findViewById(R.id.tv_item_right);
		tv_item_left = (TextView) view.findViewById(R.id.tv_item_left);
		v_rank = view.findViewById(R.id.v_rank);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}

	}


	public void setValue(int maxValue, int pointValue, int surrPointValue) {
		LayoutParams params = (LayoutParams) v_rank.getLayoutParams();
		// This is integer division, so maxValue must be non-zero and the per-point step is
		// truncated. For example, a height of 200 with maxValue 30 gives a rate of 6, so 15 points
		// becomes a top margin of 90.
		int rate = params.height / maxValue;
		Logger.i("----rate---->" + rate + "---width---->" + params.width + "--height--->" + params.height);

		LayoutParams paramsItemLeft = (LayoutParams) ll_item_left.getLayoutParams();
		// Only the top margin changes, so a larger value moves the block further down.
		paramsItemLeft.setMargins(0, (rate * pointValue), 0, 0);

		LayoutParams paramsItemRight = (LayoutParams) ll_item_right.getLayoutParams();
		paramsItemRight.setMargins(0, (rate * surrPointValue), 0, 0);

		tv_item_left.setText(pointValue + "");
		tv_item_right.setText(surrPointValue + "");

	}
}
