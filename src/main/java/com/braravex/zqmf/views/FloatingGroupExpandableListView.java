/*
 * After the rows draw, paints a copy of the header of the group holding the first visible row,
 * pinned at the top, so an expanded group's header stays in view while its children scroll. The
 * copy comes from the adapter's getGroupView and reuses one cached view. It is only drawn, never
 * added as a child, so it receives no touches.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 分组头悬浮的 ExpandableListView：当前分组的组头停在列表顶部，下一组头到来时把它顶上去
 */
public class FloatingGroupExpandableListView extends ExpandableListView {

	private View mFloatingGroupView;

	public FloatingGroupExpandableListView(Context context) {
		super(context);
	}

	public FloatingGroupExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FloatingGroupExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		ExpandableListAdapter adapter = getExpandableListAdapter();
		if (adapter == null || getChildCount() == 0) {
			return;
		}
		int first = getFirstVisiblePosition();
		long packed = getExpandableListPosition(first);
		int group = getPackedPositionGroup(packed);
		// Skips the copy when the group is collapsed, or when the first visible row is the group's
		// own header still fully inside the top padding edge, since the real header is showing.
		if (group < 0 || !isGroupExpanded(group)
				|| (getPackedPositionType(packed) == PACKED_POSITION_TYPE_GROUP && getChildAt(0).getTop() >= getPaddingTop())) {
			return;
		}
		mFloatingGroupView = adapter.getGroupView(group, true, mFloatingGroupView, this);
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		mFloatingGroupView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int height = mFloatingGroupView.getMeasuredHeight();
		mFloatingGroupView.layout(0, 0, width, height);
		int offset = 0;
		// Push-up effect: if the next group's header row is visible and its top is closer than the
		// floating height, the copy shifts up; for example, height 60 and top 45 give offset -15.
		if (group + 1 < adapter.getGroupCount()) {
			int next = getFlatListPosition(getPackedPositionForGroup(group + 1)) - first;
			if (next >= 0 && next < getChildCount()) {
				int top = getChildAt(next).getTop() - getPaddingTop();
				if (top < height) {
					offset = top - height;
				}
			}
		}
		canvas.save();
		canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
		mFloatingGroupView.draw(canvas);
		canvas.restore();
	}
}
