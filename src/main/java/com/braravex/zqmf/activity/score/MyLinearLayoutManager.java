/*
 * Lays out a RecyclerView with its size taken from all of its items, so it can wrap its content.
 * Along the orientation axis the item sizes are summed, and the cross size comes from the first
 * item. An EXACTLY spec on either axis replaces the computed value with the spec size. Each item
 * is fetched from the recycler, bound, measured into the shared mMeasuredDimension array, then
 * recycled.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class MyLinearLayoutManager extends LinearLayoutManager
{
	/**
	 * Scratch output of measureScrapChild: index 0 is width plus horizontal margins, index 1 is
	 * height plus vertical margins.
	 */
	private int[] mMeasuredDimension = new int[2];

	public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	@Override
	public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

		int widthMode = View.MeasureSpec.getMode(widthSpec);
		int heightMode = View.MeasureSpec.getMode(heightSpec);
		int widthSize = View.MeasureSpec.getSize(widthSpec);
		int heightSize = View.MeasureSpec.getSize(heightSpec);

		int width = 0;
		int height = 0;
		// Every item is measured on each pass, so cost grows with getItemCount(). Example:
		// vertical items 40, 60 and 50 tall give height 150.
		for (int i = 0; i < getItemCount(); i++) {
			if (getOrientation() == HORIZONTAL) {
				measureScrapChild(recycler,
						i,
						View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
						heightSpec,
						mMeasuredDimension);
				width = width + mMeasuredDimension[0];
				if (i == 0) {
					height = mMeasuredDimension[1];
				}
			} else {
				measureScrapChild(recycler,
						i,
						widthSpec,
						View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
						mMeasuredDimension);
				height = height + mMeasuredDimension[1];
				if (i == 0) {
					width = mMeasuredDimension[0];
				}
			}
		}
		// EXACTLY overrides the summed size. AT_MOST and UNSPECIFIED keep it, even when it exceeds
		// an AT_MOST limit.
		switch (widthMode) {
			case View.MeasureSpec.EXACTLY:
				width = widthSize;
			case View.MeasureSpec.AT_MOST:
			case View.MeasureSpec.UNSPECIFIED:
		}

		switch (heightMode) {
			case View.MeasureSpec.EXACTLY:
				height = heightSize;
			case View.MeasureSpec.AT_MOST:
			case View.MeasureSpec.UNSPECIFIED:
		}

		setMeasuredDimension(width, height);
	}

	/**
	 * Measures one adapter position into measuredDimension by getting and binding its view, so the
	 * bound content decides the size.
	 */
	private void measureScrapChild(RecyclerView.Recycler recycler,
								   int position,
								   int widthSpec,
								   int heightSpec,
								   int[] measuredDimension) {
		View view = recycler.getViewForPosition(position);
		recycler.bindViewToPosition(view, position);
		if (view != null) {
			RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
			// The parent spec is narrowed by the layout manager's padding and the item's
			// LayoutParams, as a normal child measure would be.
			int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
					getPaddingLeft() + getPaddingRight(),
					p.width);
			int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
					getPaddingTop() + getPaddingBottom(),
					p.height);
			view.measure(childWidthSpec, childHeightSpec);
			measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
			measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
			// The view goes back to the recycler so the real layout pass can reuse it.
			recycler.recycleView(view);
		}
	}
}
