/*
 * A horizontal AdapterView that creates one child for every adapter item up front and lays the
 * children edge to edge from the left padding. It scrolls by moving the children itself rather
 * than through View scrolling. mScrollX is the single scroll state: onLayout places the children
 * from it, and scrollToX clamps it and moves the children. Drags, flings (through OverScroller and
 * computeScroll) and setSelectionFromOffset all end in scrollToX. Each touch event goes to the
 * children first and then to the gesture detector, which turns a tap into performItemClick. Any
 * change to the adapter's data rebuilds all children.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * 横向列表：条目从左到右排成一行，可拖动、甩动，点击回调 OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	/**
	 * Set only through setAdapter, which also moves the observer from the old adapter to the new
	 * one.
	 */
	private ListAdapter mAdapter;
	/**
	 * How far the content is scrolled left, in pixels. scrollToX keeps it between 0 and
	 * maxScrollX.
	 */
	private int mScrollX;
	private OverScroller mScroller;
	private GestureDetector mGesture;
	/**
	 * Both a data change and an invalidation rebuild every child. mScrollX is kept, and the next
	 * layout applies it to the new children.
	 */
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			resetViews();
		}

		@Override
		public void onInvalidated() {
			resetViews();
		}
	};

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new OverScroller(context);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// A new touch stops any fling that is still running.
				mScroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Once a drag is more horizontal than vertical, the parent is asked not to
				// intercept, so a vertically scrolling parent does not take over the gesture.
				if (Math.abs(distanceX) > Math.abs(distanceY) && getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				// distanceX is positive when the finger moves left, and moving left increases
				// mScrollX.
				scrollToX(mScrollX + (int) distanceX);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Velocity is negated because a leftward fling has negative velocity but must
				// raise mScrollX. The bounds 0 to maxScrollX stop the fling at either end, and
				// computeScroll applies each step.
				mScroller.fling(mScrollX, 0, (int) -velocityX, 0, 0, maxScrollX(), 0, 0);
				postInvalidateOnAnimation();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					// Only the x coordinate is tested, against the children's current positions,
					// which already include the scroll. Child index i is the adapter position,
					// because resetViews adds one child for each item in order.
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						performItemClick(child, i, mAdapter.getItemId(i));
						break;
					}
				}
				return true;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Unregistering first stops changes in the old adapter from rebuilding this view.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		// A new adapter always starts scrolled to the left edge.
		mScrollX = 0;
		resetViews();
	}

	private void resetViews() {
		// Removes every child without triggering a layout for each removal. A single requestLayout
		// follows once the rebuild is done.
		removeAllViewsInLayout();
		if (mAdapter != null) {
			for (int i = 0; i < mAdapter.getCount(); i++) {
				// A new view for every item, with no convertView and no recycling, so all items
				// exist at the same time.
				View child = mAdapter.getView(i, null, this);
				LayoutParams p = child.getLayoutParams();
				if (p == null) {
					// Items without layout params fit their width to their content and fill the
					// list's height.
					p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				}
				// Index -1 appends, so the children stay in adapter order.
				addViewInLayout(child, -1, p, true);
			}
		}
		requestLayout();
		invalidate();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
		setSelectionFromOffset(position, 0);
	}

	/** 把第 position 项放到距左边 offset 的位置 */
	public void setSelectionFromOffset(final int position, final int offset) {
		// The bound is the child count, which after resetViews equals the adapter count.
		if (position < 0 || position >= getChildCount()) {
			return;
		}
		// With no width yet, the target cannot be clamped, so the call is posted again. It keeps
		// retrying until the view has a width.
		if (getWidth() == 0) {
			post(new Runnable() {
				@Override
				public void run() {
					setSelectionFromOffset(position, offset);
				}
			});
			return;
		}
		// A pending layout, such as the one right after setAdapter, is run here synchronously so
		// that child positions are current before getLeft is read.
		if (isLayoutRequested()) {
			measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
			layout(getLeft(), getTop(), getRight(), getBottom());
		}
		// getLeft already includes -mScrollX, so adding mScrollX gives the child's unscrolled left
		// edge. Subtracting offset leaves that gap to the left. Example: unscrolled left 300 and
		// offset 40 scroll to 260, clamped to the maximum.
		scrollToX(getChildAt(position).getLeft() + mScrollX - offset);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams p = child.getLayoutParams();
			// A child with an exact width gets exactly that width. Wrap and match widths are
			// measured without a limit, so MATCH_PARENT does not mean the list's width here.
			int ws = p.width >= 0 ? MeasureSpec.makeMeasureSpec(p.width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			// When the parent allows any height, children are measured without a height limit.
			// Otherwise the usual child spec is used, after the vertical padding is taken off.
			int hs = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
					? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
					: getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), p.height);
			child.measure(ws, hs);
			height = Math.max(height, child.getMeasuredHeight());
		}
		height += getPaddingTop() + getPaddingBottom();
		// The width is whatever the parent offers, independent of the children's total width. The
		// height is the tallest child plus padding, within the spec.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Starts at the left padding shifted by the scroll, so a new layout pass keeps the current
		// scroll position.
		int x = getPaddingLeft() - mScrollX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
	}

	private int maxScrollX() {
		int total = 0;
		for (int i = 0; i < getChildCount(); i++) {
			total += getChildAt(i).getMeasuredWidth();
		}
		// Total child width minus the visible inner width, never below zero. Example: children
		// totalling 900 px in a 600 px view with 20 px padding on each side give 900 - 560 = 340.
		return Math.max(0, total - (getWidth() - getPaddingLeft() - getPaddingRight()));
	}

	private void scrollToX(int x) {
		// Clamping here keeps drags, flings and selections all inside 0 to maxScrollX.
		x = Math.max(0, Math.min(x, maxScrollX()));
		int dx = mScrollX - x;
		mScrollX = x;
		for (int i = 0; i < getChildCount(); i++) {
			// Every child is moved by the change instead of laying them out again. Example: going
			// from 100 to 160 gives dx = -60, so the children move 60 px left.
			getChildAt(i).offsetLeftAndRight(dx);
		}
		invalidate();
	}

	@Override
	public void computeScroll() {
		// While a fling is running, each frame moves to the scroller's current x and asks for
		// another frame.
		if (mScroller.computeScrollOffset()) {
			scrollToX(mScroller.getCurrX());
			postInvalidateOnAnimation();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Children get the event first. The detector then sees every event, including ones a child
		// consumed, so a drag that starts on a clickable item still scrolls the list.
		boolean handled = super.dispatchTouchEvent(ev);
		return mGesture.onTouchEvent(ev) || handled;
	}
}
