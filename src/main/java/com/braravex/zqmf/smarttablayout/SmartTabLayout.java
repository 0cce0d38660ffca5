/*
 * Builds one tab per ViewPager page inside a horizontally scrolling strip and wires each tab's
 * click to setCurrentItem. It also listens to the pager so the indicator and the scroll position
 * follow the swipe. Page events flow through internalListener, which updates TabStrip and
 * scrollToTab before forwarding them to the optional outside listener. setCustomTabView must be
 * called before setViewPager, because tabs are built only there. Titles come either from an
 * explicit list or from the adapter's page titles.
 */
package com.braravex.zqmf.smarttablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 与 ViewPager 绑定的可横向滚动的标签栏：点标签翻页，翻页时指示条跟随，选中标签滚入可见区
 */
public class SmartTabLayout extends HorizontalScrollView {

	/**
	 * Supplies custom tab views: the adapter variant is used when no title list is passed, and the
	 * list variant otherwise.
	 */
	public interface TabProvider {
		View createTabView(ViewGroup container, int position, PagerAdapter adapter);

		View createTabView(ViewGroup container, int position, List<String> list);
	}

	private final TabStrip tabStrip;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener viewPagerPageChangeListener;
	private TabProvider tabProvider;
	/**
	 * A single listener is kept as a field so the same instance can be removed from the previous
	 * ViewPager when setViewPager is called again.
	 */
	private final ViewPager.OnPageChangeListener internalListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// Runs on every fractional step of a swipe; for example, position 2 with offset 0.5
			// places the indicator halfway between tabs 2 and 3.
			tabStrip.onViewPagerPageChanged(position, positionOffset);
			scrollToTab(position, positionOffset);
			if (viewPagerPageChangeListener != null) {
				viewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageSelected(int position) {
			tabStrip.setSelected(position);
			if (viewPagerPageChangeListener != null) {
				viewPagerPageChangeListener.onPageSelected(position);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (viewPagerPageChangeListener != null) {
				viewPagerPageChangeListener.onPageScrollStateChanged(state);
			}
		}
	};

	public SmartTabLayout(Context context) {
		this(context, null);
	}

	public SmartTabLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setHorizontalScrollBarEnabled(false);
		// Fills the viewport so that, with few tabs, the strip stretches to the full width and the
		// weight-1 tabs share it.
		setFillViewport(true);
		tabStrip = new TabStrip(context);
		addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void setCustomTabView(TabProvider provider) {
		tabProvider = provider;
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		viewPagerPageChangeListener = listener;
	}

	/** 标签文字取自适配器的 getPageTitle */
	public void setViewPager(ViewPager viewPager) {
		setViewPager(viewPager, null);
	}

	public void setViewPager(ViewPager viewPager, List<String> titles) {
		// Detaching from the old pager first keeps it from driving this strip after a switch.
		if (this.viewPager != null) {
			this.viewPager.removeOnPageChangeListener(internalListener);
		}
		this.viewPager = viewPager;
		tabStrip.removeAllViews();
		// A null pager, or one without an adapter, leaves an empty strip with no listener
		// attached.
		if (viewPager == null || viewPager.getAdapter() == null) {
			return;
		}
		viewPager.addOnPageChangeListener(internalListener);
		PagerAdapter adapter = viewPager.getAdapter();
		// With a titles list, the tab count follows the list size rather than the adapter count,
		// so the two should match in length.
		int count = titles != null ? titles.size() : adapter.getCount();
		for (int i = 0; i < count; i++) {
			View tab;
			if (tabProvider != null) {
				tab = titles != null ? tabProvider.createTabView(tabStrip, i, titles) : tabProvider.createTabView(tabStrip, i, adapter);
			} else {
				tab = createDefaultTabView(titles != null ? titles.get(i) : adapter.getPageTitle(i));
			}
			final int position = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads the field rather than a captured parameter, so the click goes to
					// whichever pager is attached at click time.
					SmartTabLayout.this.viewPager.setCurrentItem(position);
				}
			});
			// WRAP_CONTENT width with weight 1: each tab takes its natural width plus an equal
			// share of any space left over in the strip.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1);
			tabStrip.addView(tab, lp);
		}
		// Sets the initial selected state and indicator position from the current page with no
		// offset, since no scroll event has fired yet.
		tabStrip.setSelected(viewPager.getCurrentItem());
		tabStrip.onViewPagerPageChanged(viewPager.getCurrentItem(), 0);
	}

	private TextView createDefaultTabView(CharSequence title) {
		TextView tv = new TextView(getContext());
		tv.setText(title);
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		// The selected state shows red and every other state falls back to gray, matching the flag
		// that TabStrip.setSelected toggles.
		tv.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
				new int[]{Color.rgb(242, 80, 80), Color.GRAY}));
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		tv.setPadding(pad, 0, pad, 0);
		return tv;
	}

	/**
	 * Centers the indicator in this view. The width is interpolated between the current and next
	 * tab, and the left edge moves by the current width times offset. Example: left 100, width 80,
	 * next width 120, offset 0.5, view width 360 gives width 100 and x = 100 + 40 + 50 - 180 = 10.
	 * HorizontalScrollView.scrollTo clamps x to the scrollable range.
	 */
	private void scrollToTab(int position, float offset) {
		View tab = tabStrip.getChildAt(position);
		if (tab == null) {
			return;
		}
		View next = tabStrip.getChildAt(position + 1);
		float width = tab.getWidth() + (next == null ? 0 : (next.getWidth() - tab.getWidth()) * offset);
		int x = (int) (tab.getLeft() + (next == null ? 0 : tab.getWidth() * offset) + width / 2 - getWidth() / 2f);
		scrollTo(x, 0);
	}

	/** 标签容器，画出选中标签下的指示条 */
	private static class TabStrip extends LinearLayout {
		private final Paint paint = new Paint();
		private final int indicatorHeight;
		private int selectedPosition;
		private float selectionOffset;

		TabStrip(Context context) {
			super(context);
			// LinearLayout skips onDraw by default, and the indicator is drawn only with this flag
			// cleared.
			setWillNotDraw(false);
			// A 2dp indicator height converted to pixels.
			indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
			paint.setColor(Color.rgb(242, 80, 80));
		}

		void onViewPagerPageChanged(int position, float offset) {
			selectedPosition = position;
			selectionOffset = offset;
			invalidate();
		}

		void setSelected(int position) {
			for (int i = 0; i < getChildCount(); i++) {
				getChildAt(i).setSelected(i == position);
			}
		}

		/**
		 * Draws the indicator on the bottom edge, moving both edges toward the next tab by
		 * selectionOffset. Example: a tab spanning 0 to 100, a next tab spanning 100 to 250 and
		 * offset 0.4 give left 40 and right 160.
		 */
		@Override
		protected void onDraw(Canvas canvas) {
			View tab = getChildAt(selectedPosition);
			if (tab == null) {
				return;
			}
			float left = tab.getLeft(), right = tab.getRight();
			View next = getChildAt(selectedPosition + 1);
			if (next != null && selectionOffset > 0) {
				left += (next.getLeft() - left) * selectionOffset;
				right += (next.getRight() - right) * selectionOffset;
			}
			canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), paint);
		}
	}
}
