/*
 * Stacks a header over scrollable content and moves the header up as the content scrolls. Once
 * inflated, the content's top padding is kept equal to the header's height, and the header is
 * drawn on top. Scroll callbacks from a list, scroll view or recycler view each become one scroll
 * distance, which shifts the header up by that much, clamped between 0 and the header height minus
 * mStickHeight. The distance and the resulting translation go to every listener.
 */
package com.braravex.zqmf.views.stick;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 头部随列表上移的布局：第一个子视图是头部，第二个是可滚动内容（顶部留出头部高度）；
 * 内容滚动时头部跟着上移，并把头部位移告诉监听者
 */
public class StickHeaderLayout extends FrameLayout implements ScrollHolder {

	public interface OnPlaceHoderListener {
		void onSizeChanged(int headerHeight, int stickHeight);

		void onScrollChanged(int height);

		void onHeaderTranslationY(float translationY);
	}

	private View mHeader;
	private View mContent;
	private int mHeaderHeight;
	private int mStickHeight;
	private List<OnPlaceHoderListener> mListeners = new ArrayList<OnPlaceHoderListener>();

	public StickHeaderLayout(Context context) {
		super(context);
	}

	public StickHeaderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addOnPlaceHoderListener(OnPlaceHoderListener listener) {
		mListeners.add(listener);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// With fewer than two children mHeader stays null and scrolling does nothing.
		if (getChildCount() < 2) {
			return;
		}
		mHeader = getChildAt(0);
		mContent = getChildAt(1);
		// The header is moved last in drawing order, so it is drawn above the content.
		bringChildToFront(mHeader);
		// With no clipping to padding, the content draws into its padded top area too, so its rows
		// scroll up under the header.
		if (mContent instanceof android.view.ViewGroup) {
			((android.view.ViewGroup) mContent).setClipToPadding(false);
		}
		mHeader.addOnLayoutChangeListener(new OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				// Acts only on a real height change, so a relayout at the same height neither
				// resets the padding nor calls listeners.
				if (b - t != mHeaderHeight) {
					mHeaderHeight = b - t;
					mContent.setPadding(mContent.getPaddingLeft(), mHeaderHeight, mContent.getPaddingRight(), mContent.getPaddingBottom());
					for (OnPlaceHoderListener l2 : mListeners) {
						l2.onSizeChanged(mHeaderHeight, mStickHeight);
					}
				}
			}
		});
	}

	private void onScrolled(int scrollY) {
		if (mHeader == null) {
			return;
		}
		// With a 300px header and mStickHeight 0, scrollY 120 gives -120, scrollY 500 gives -300,
		// and a negative overscroll gives 0.
		float translationY = -Math.min(Math.max(scrollY, 0), mHeaderHeight - mStickHeight);
		mHeader.setTranslationY(translationY);
		for (OnPlaceHoderListener l : mListeners) {
			l.onScrollChanged(scrollY);
			l.onHeaderTranslationY(translationY);
		}
	}

	@Override
	public void onListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
		View first = view.getChildAt(0);
		if (first == null) {
			return;
		}
		// Exact only while the first item is visible (padding top minus its top); past it, the
		// full header height pushes the header all the way up.
		onScrolled(firstVisibleItem == 0 ? view.getPaddingTop() - first.getTop() : mHeaderHeight);
	}

	@Override
	public void onScrollViewScroll(ScrollView view, int x, int y, int oldx, int oldy, int pagePosition) {
		onScrolled(y);
	}

	@Override
	public void onRecyclerViewScroll(RecyclerView view, int dx, int dy, boolean directionDown) {
		// The recycler's own total offset is used, so dx, dy and the direction are ignored.
		onScrolled(view.computeVerticalScrollOffset());
	}
}
