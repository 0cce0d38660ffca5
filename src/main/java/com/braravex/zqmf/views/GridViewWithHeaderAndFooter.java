/*
 * GridView that shows full-width header views above the adapter's items. Headers must be added
 * before setAdapter, which wraps the adapter in HeaderAdapter only when headers exist. Each header
 * takes a whole row: the first cell holds the header, stretched to the grid's width, and the other
 * cells hold invisible spacers of its height. onMeasure corrects the column count, and the click
 * wrapper shifts positions so listeners see adapter indices.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可加头部的 GridView：每个头部占一整行（首列放头部，其余列放等高的空位），点击位置不计头部
 */
public class GridViewWithHeaderAndFooter extends GridView {

	private List<View> mHeaders = new ArrayList<View>();
	private HeaderAdapter mHeaderAdapter;

	public GridViewWithHeaderAndFooter(Context context) {
		super(context);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Takes effect at the next setAdapter call; headers stack top to bottom in the order added.
	 */
	public void addHeaderView(View v) {
		FullWidthLayout layout = new FullWidthLayout(getContext());
		layout.addView(v);
		mHeaders.add(layout);
	}

	private int getColumns() {
		// Floored at 1 so the cell arithmetic never divides by zero or goes negative.
		return Math.max(1, getNumColumns());
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Without headers the raw adapter is used and clicks pass through unchanged.
		mHeaderAdapter = mHeaders.isEmpty() ? null : new HeaderAdapter(adapter);
		super.setAdapter(mHeaderAdapter != null ? mHeaderAdapter : adapter);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 列数在测量后才确定，变了就让头部重新占满一行
		if (mHeaderAdapter != null && mHeaderAdapter.mColumns != getColumns()) {
			mHeaderAdapter.mColumns = getColumns();
			mHeaderAdapter.mObservable.notifyChanged();
		}
	}

	@Override
	public void setOnItemClickListener(final OnItemClickListener listener) {
		super.setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Example: 2 headers and 3 columns make 6 header cells, so grid position 7 reaches
				// the listener as 1; header cells give negative values and are dropped, while the
				// id passes unchanged.
				int pos = mHeaderAdapter == null ? position : position - mHeaderAdapter.headerCells();
				if (pos >= 0) {
					listener.onItemClick(parent, view, pos, id);
				}
			}
		});
	}

	private class FullWidthLayout extends FrameLayout {
		FullWidthLayout(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Takes the grid's measured width minus padding rather than the cell width, so a
			// header in the first cell spans all columns.
			int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth() - GridViewWithHeaderAndFooter.this.getPaddingLeft()
					- GridViewWithHeaderAndFooter.this.getPaddingRight();
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}

	private class HeaderAdapter implements ListAdapter {
		private ListAdapter mAdapter;
		/**
		 * Captured when the wrapper is built; onMeasure replaces it once the real count is known.
		 */
		private int mColumns = getColumns();
		private final DataSetObservable mObservable = new DataSetObservable();

		HeaderAdapter(ListAdapter adapter) {
			mAdapter = adapter;
		}

		private int headerCells() {
			// One full row per header: 2 headers with 4 columns occupy 8 cells.
			return mHeaders.size() * mColumns;
		}

		@Override
		public int getCount() {
			return headerCells() + mAdapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return position < headerCells() ? null : mAdapter.getItem(position - headerCells());
		}

		@Override
		public long getItemId(int position) {
			return position < headerCells() ? -1 : mAdapter.getItemId(position - headerCells());
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position >= headerCells()) {
				return mAdapter.getView(position - headerCells(), convertView, parent);
			}
			// position / mColumns picks the header's row, and the first cell of that row returns
			// the header itself; with 3 columns, positions 3, 4 and 5 belong to header 1.
			final View header = mHeaders.get(position / mColumns);
			if (position % mColumns == 0) {
				return header;
			}
			// 空位与头部等高，使这一行的高度就是头部的高度
			View space = new View(getContext()) {
				@Override
				protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
					// Copies the header's last measured height, so the spacer matches only once
					// the header in that row has been measured.
					setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
				}
			};
			// A new spacer is made on each call rather than reusing convertView.
			space.setVisibility(INVISIBLE);
			return space;
		}

		@Override
		public int getItemViewType(int position) {
			// Header and spacer cells are marked IGNORE, so the grid does not recycle them into
			// item positions.
			return position < headerCells() ? AdapterView.ITEM_VIEW_TYPE_IGNORE : mAdapter.getItemViewType(position - headerCells());
		}

		@Override
		public int getViewTypeCount() {
			return mAdapter.getViewTypeCount();
		}

		@Override
		public boolean hasStableIds() {
			return mAdapter.hasStableIds();
		}

		@Override
		public boolean isEmpty() {
			return getCount() == 0;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			// Header rows can be neither clicked nor selected.
			return position >= headerCells() && mAdapter.isEnabled(position - headerCells());
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			// Registered with both the wrapped adapter and the wrapper's own observable, so item
			// changes and column-count changes each trigger a refresh.
			mAdapter.registerDataSetObserver(observer);
			mObservable.registerObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			mAdapter.unregisterDataSetObserver(observer);
			mObservable.unregisterObserver(observer);
		}
	}
}
