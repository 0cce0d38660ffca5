// Small replacement written for this app: a ListView with a pull-down refresh header (row 0), a
// load-more footer and a swipe-left menu on each data row, built from the SwipeMenuCreator.
package com.tool.myview.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braravex.zqmf.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PullToRefreshSwipeMenuListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    private LinearLayout mHeader, mFooter;
    private TextView mHeaderHint, mHeaderTime, mFooterHint;
    private ProgressBar mFooterProgress;
    private boolean mPullRefresh = true, mPullLoad = true, mRefreshing, mLoading, mFooterAdded;
    private int mTrigger, mTouchSlop;
    private float mDownX, mDownY, mLastY;
    private SwipeRow mTouchRow, mOpenRow;
    private boolean mSwiping, mPulling;
    private IXListViewListener mListener;
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mMenuListener;
    private OnSwipeListener mSwipeListener;

    public PullToRefreshSwipeMenuListView(Context context) {
        this(context, null);
    }

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (56 * getResources().getDisplayMetrics().density);
        mHeader = new LinearLayout(context);
        mHeader.setOrientation(LinearLayout.VERTICAL);
        mHeader.setGravity(Gravity.CENTER);
        mHeaderHint = new TextView(context);
        mHeaderTime = new TextView(context);
        mHeader.addView(mHeaderHint);
        mHeader.addView(mHeaderTime);
        mHeader.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 1));
        addHeaderView(mHeader, null, false);
        mFooter = new LinearLayout(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooterProgress = new ProgressBar(context);
        mFooterProgress.setId(R.id.xlistview_footer_progressbar);
        mFooterProgress.setVisibility(GONE);
        mFooterHint = new TextView(context);
        mFooterHint.setId(R.id.xlistview_footer_hint_textview);
        mFooterHint.setText("查看更多");
        mFooter.addView(mFooterProgress, new LinearLayout.LayoutParams(mTrigger / 2, mTrigger / 2));
        mFooter.addView(mFooterHint);
        mFooter.setMinimumHeight(mTrigger);
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (!mFooterAdded) {
            mFooterAdded = true;
            addFooterView(mFooter, null, false);
        }
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoad = enable;
        mFooter.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setFootViewVisible(boolean visible) {
        mFooter.setVisibility(visible && mPullLoad ? VISIBLE : GONE);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        mMenuCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mMenuListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mSwipeListener = listener;
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText(time == null || time.length() == 0 ? "" : "上次更新: " + time);
    }

    public void stopRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            RefreshTime.setRefreshTime(getContext(), new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
        }
        setHeaderHeight(1, "");
    }

    public void stopLoadMore() {
        mLoading = false;
        mFooterProgress.setVisibility(GONE);
        mFooterHint.setText("查看更多");
    }

    private void setHeaderHeight(int height, String hint) {
        mHeaderHint.setText(hint);
        mHeader.getLayoutParams().height = Math.max(1, height);
        mHeader.requestLayout();
    }

    private void startLoadMore() {
        if (mLoading || mRefreshing || !mPullLoad || mFooter.getVisibility() != VISIBLE) {
            return;
        }
        mLoading = true;
        mFooterProgress.setVisibility(VISIBLE);
        mFooterHint.setText("正在加载...");
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = mLastY = ev.getY();
            mSwiping = mPulling = false;
            View child = getChildAt(pointToPosition((int) mDownX, (int) mDownY) - getFirstVisiblePosition());
            mTouchRow = child instanceof SwipeRow ? (SwipeRow) child : null;
            if (mOpenRow != null && mOpenRow != mTouchRow) {
                mOpenRow.setOpen(false);
                mOpenRow = null;
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mTouchRow != null
                && Math.abs(ev.getX() - mDownX) > mTouchSlop && Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
                if (!mSwiping && !mPulling && mTouchRow != null && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mSwiping = true;
                    if (mSwipeListener != null) {
                        mSwipeListener.onSwipeStart(mTouchRow.position);
                    }
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    mTouchRow.swipeTo((mTouchRow.isOpen() ? mTouchRow.menuWidth() : 0) - (int) dx);
                    return true;
                }
                if (mPullRefresh && !mRefreshing && getFirstVisiblePosition() == 0
                        && (mHeader.getLayoutParams().height > 1 || ev.getY() > mLastY)) {
                    mPulling = true;
                    int h = mHeader.getLayoutParams().height + (int) ((ev.getY() - mLastY) / 1.8f);
                    setHeaderHeight(h, h > mTrigger ? "松开刷新数据" : "下拉刷新");
                    setSelection(0);
                }
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    boolean open = mTouchRow.getScrollX() > mTouchRow.menuWidth() / 2;
                    mTouchRow.setOpen(open);
                    mOpenRow = open ? mTouchRow : null;
                    if (mSwipeListener != null) {
                        mSwipeListener.onSwipeEnd(mTouchRow.position);
                    }
                    return true;
                }
                if (mPulling && !mRefreshing) {
                    if (mHeader.getLayoutParams().height > mTrigger && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        mRefreshing = true;
                        setHeaderHeight(mTrigger, "正在刷新...");
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(1, "");
                    }
                } else if (ev.getY() < mDownY - mTouchSlop && getLastVisiblePosition() == getCount() - 1) {
                    startLoadMore();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** One list row: the adapter's view, and the menu laid out past its right edge (shown by scrolling). */
    private class SwipeRow extends ViewGroup {
        int position;
        View content;
        LinearLayout menuView;

        SwipeRow(Context context, View content, SwipeMenu menu) {
            super(context);
            this.content = content;
            addView(content);
            menuView = new LinearLayout(context);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                final SwipeMenuItem item = items.get(i);
                final int index = i;
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setBackground(item.getBackground());
                tv.setText(item.getTitle());
                if (item.getTitleSize() > 0) {
                    tv.setTextSize(item.getTitleSize());
                }
                tv.setTextColor(item.getTitleColor());
                final SwipeMenu m = menu;
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setOpen(false);
                        if (mMenuListener != null) {
                            mMenuListener.onMenuItemClick(position, m, index);
                        }
                    }
                });
                menuView.addView(tv, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            }
            addView(menuView);
        }

        void setContent(View v) {
            if (v != content) {
                removeView(content);
                content = v;
                addView(v, 0);
            }
        }

        int menuWidth() {
            return menuView.getMeasuredWidth();
        }

        boolean isOpen() {
            return this == mOpenRow;
        }

        void swipeTo(int x) {
            scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
        }

        void setOpen(boolean open) {
            swipeTo(open ? menuWidth() : 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            int hSpec = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            content.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), hSpec);
            int h = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            setMeasuredDimension(w, h);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = r - l;
            content.layout(0, 0, w, content.getMeasuredHeight());
            menuView.layout(w, 0, w + menuView.getMeasuredWidth(), b - t);
        }
    }

    /** Wraps the caller's adapter; each row gets its own menu from the creator. */
    private class MenuAdapter extends BaseAdapter {
        private ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeRow row;
            if (convertView instanceof SwipeRow) {
                row = (SwipeRow) convertView;
                row.setContent(mAdapter.getView(position, row.content, parent));
                row.scrollTo(0, 0);
                if (row == mOpenRow) {
                    mOpenRow = null;
                }
            } else {
                SwipeMenu menu = new SwipeMenu(getContext());
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                row = new SwipeRow(getContext(), mAdapter.getView(position, null, parent), menu);
            }
            row.position = position;
            return row;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }
    }
}
