/*
 * Shows one clickable child view per adapter position and tracks which positions are selected.
 * setAdapter links the adapter back to this layout and calls changeAdapter, which rebuilds every
 * child from scratch and seeds the selection from the adapter's mSelectedPositions. Each click
 * flips one view's selected state, updates mSelectedView, then tells the select listener and the
 * click listener.
 */
package com.braravex.zqmf.views.flowlayout.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * 可选中的标签流式布局：点击标签切换选中状态并回调
 */
public class TagFlowLayout extends FlowLayout {

	public interface OnSelectListener {
		void onSelected(Set<Integer> selectPosSet);
	}

	public interface OnTagClickListener {
		boolean onTagClick(View view, int position, FlowLayout parent);
	}

	private TagAdapter mTagAdapter;
	private Set<Integer> mSelectedView = new HashSet<Integer>();
	private OnSelectListener mOnSelectListener;
	private OnTagClickListener mOnTagClickListener;

	public TagFlowLayout(Context context) {
		super(context);
	}

	public TagFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSelectListener(OnSelectListener listener) {
		mOnSelectListener = listener;
	}

	public void setOnTagClickListener(OnTagClickListener listener) {
		mOnTagClickListener = listener;
	}

	public void setAdapter(TagAdapter adapter) {
		mTagAdapter = adapter;
		adapter.mLayout = this;
		changeAdapter();
	}

	@SuppressWarnings("unchecked")
	void changeAdapter() {
		// Clearing both children and mSelectedView first means a rebuild keeps only the adapter's
		// positions and drops selections made by clicking.
		removeAllViews();
		mSelectedView.clear();
		for (int i = 0; i < mTagAdapter.getCount(); i++) {
			final View tag = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
			// A final copy of i, so each click listener keeps its own position.
			final int position = i;
			if (mTagAdapter.mSelectedPositions.contains(i)) {
				tag.setSelected(true);
				mSelectedView.add(i);
			}
			tag.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// There is no limit on how many tags are selected at once; each click just
					// flips the one tapped.
					tag.setSelected(!tag.isSelected());
					if (tag.isSelected()) {
						mSelectedView.add(position);
					} else {
						mSelectedView.remove(position);
					}
					if (mOnSelectListener != null) {
						// The listener gets a copy, so changing it leaves mSelectedView untouched.
						mOnSelectListener.onSelected(new HashSet<Integer>(mSelectedView));
					}
					if (mOnTagClickListener != null) {
						mOnTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
					}
				}
			});
			addView(tag);
		}
	}
}
