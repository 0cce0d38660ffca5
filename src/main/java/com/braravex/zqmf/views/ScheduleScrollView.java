/*
 * A ScrollView that never jumps to a newly focused child and passes each scroll change to an
 * optional listener, with a flag saying whether the view has reached the bottom.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScheduleScrollView extends ScrollView {

	public ScheduleScrollView(Context context) {
		super(context);
	}

	public ScheduleScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScheduleScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	/** 不自动滚动到获得焦点的子控件 */
	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		// Returning zero means no scroll delta, so focusing a child leaves the position unchanged.
		return 0;
	}
	private OnScrollLisener mListener;

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		
		if(mListener!=null){
			// Bottom means offset plus visible height reaches the scroll range, e.g. 600 + 400 >=
			// 1000 gives true.
			if(getScrollY()+getHeight()>= computeVerticalScrollRange()){
				mListener.onScroll(l, t, oldl, oldt, true);
			}else{
				mListener.onScroll(l, t, oldl, oldt, false);
			}
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}
	public void setOnScrollListener(OnScrollLisener mListener){
		// A null argument is ignored, so this call cannot clear an installed listener.
		if(mListener!=null){
			this.mListener = mListener;
		}
	}
	public interface OnScrollLisener{
		public void onScroll(int l, int t, int oldl, int oldt,boolean isAtBottom);
	}
	
}
