/*
 * Ticker that fills one row with a single-line TextView per item text and, once started, shifts it
 * by the speed step every 20 ms, jumping back to the start at the end. The runnable reposts itself
 * until the view is detached. startAutoScroll removes any pending copy first, so repeated calls do
 * not stack into faster ticking.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.bean.AdvLivesBean;

import java.util.List;

/**
 * 自动横向滚动的广播条
 */
public class AutoScrollHorizontalScrollView extends HorizontalScrollView {

	public enum ShowWay { cycle }

	public enum Speed {
		slow(1);
		final int step;
		Speed(int step) { this.step = step; }
	}

	private LinearLayout content;
	private Speed speed = Speed.slow;
	private ShowWay showWay = ShowWay.cycle;
	private final Runnable scroller = new Runnable() {
		@Override
		public void run() {
			// max is how far the row overflows the view; when the content fits, nothing moves but
			// polling continues, so content set later can start scrolling.
			int max = content.getWidth() - getWidth();
			if (max > 0) {
				if (getScrollX() >= max && showWay == ShowWay.cycle) {
					scrollTo(0, 0);
				} else {
					scrollBy(speed.step, 0);
				}
			}
			// Reposted unconditionally, so the loop runs for as long as the view stays attached.
			postDelayed(this, 20);
		}
	};

	public AutoScrollHorizontalScrollView(Context context) {
		this(context, null);
	}

	public AutoScrollHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		content = new LinearLayout(context);
		content.setGravity(Gravity.CENTER_VERTICAL);
		addView(content);
	}

	public void setShowContent(List<AdvLivesBean.LivesBean> list) {
		content.removeAllViews();
		for (AdvLivesBean.LivesBean bean : list) {
			TextView tv = new TextView(getContext());
			tv.setText(bean.getTxt());
			tv.setSingleLine();
			tv.setPadding(0, 0, 60, 0);
			content.addView(tv);
		}
	}

	public void setSpeed(Speed speed) {
		this.speed = speed;
	}

	public void setShowWay(ShowWay showWay) {
		this.showWay = showWay;
	}

	public void startAutoScroll() {
		removeCallbacks(scroller);
		post(scroller);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(scroller);
		super.onDetachedFromWindow();
	}
}
