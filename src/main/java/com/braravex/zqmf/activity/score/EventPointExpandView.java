/*
 * Implements an expand/collapse toggle: tapping iv_score_new_expand shows or hides a childView
 * supplied from outside and swaps the up and down arrows. While this view is attached, the child
 * is registered with the MagicExpandCallBack singleton under the number taken when the child was
 * set, and it is removed on detach. Collapsing looks up the child's index in that registry and
 * posts it on the default EventBus as the position of a HallChatBean.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.bean.HallChatBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.receiver.MagicExpandCallBack;

import de.greenrobot.event.EventBus;

public class EventPointExpandView extends LinearLayout implements View.OnClickListener{

	private Context context;
	private ImageView iv_score_new_expand;
	private View childView;

	private int number;
	public EventPointExpandView(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
	public EventPointExpandView(Context context,AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (childView != null) {
			MagicExpandCallBack.getInst().addExpandView(childView, number);
		}
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.score_new_expand, this, true);
		iv_score_new_expand = (ImageView) view.findViewById(R.id.iv_score_new_expand);
		iv_score_new_expand.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_score_new_expand:

			Logger.i("------childView---->" + childView);
			if (childView != null) {
				if (childView.getVisibility() == View.GONE) {
					childView.setVisibility(View.VISIBLE);
					iv_score_new_expand.setImageResource(R.drawable.cube_up);
				} else {
					childView.setVisibility(View.GONE);
					iv_score_new_expand.setImageResource(R.drawable.cube_down);
					//遍历所有展开view，记录当前下标	
					int index = MagicExpandCallBack.getInst().getViewIndex(childView);
					
					Log.i("android_xw", "当前下标：" + index);
					// A negative index means the registry did not find the child, and no event is
					// posted. Expanding never posts an event.
					if (index >= 0) {
						HallChatBean mHallChatBean = new HallChatBean();
						mHallChatBean.setPosition(index);
						EventBus.getDefault().post(mHallChatBean);
					}
				}
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Forces the child visible and shows the up arrow, so the first tap collapses it. childView
	 * must be non-null. The registry number is read here, before attachment registers it.
	 */
	public void setChildView(View childView) {
		this.childView = childView;
		childView.setVisibility(View.VISIBLE);
		iv_score_new_expand.setImageResource(R.drawable.cube_up);
		number = MagicExpandCallBack.getInst().getExpandNumber();
	}
	/**
	 * 设置子view，但不改变其可见性
	 */
	public void setChildView1(View childView) {
		iv_score_new_expand.setImageResource(R.drawable.cube_down);
		this.childView = childView;
		number = MagicExpandCallBack.getInst().getExpandNumber();
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		MagicExpandCallBack.getInst().removeView(childView);
	}
	
	
	/**
	 * Shows the down arrow and removes the click listener, so the toggle stops responding until a
	 * listener is set again.
	 */
	public void setViewRes() {
		iv_score_new_expand.setImageResource(R.drawable.cube_down);
		iv_score_new_expand.setOnClickListener(null);
	}
	
}
