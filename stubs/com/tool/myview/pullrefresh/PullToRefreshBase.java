// Small replacement written for this app (not the published library): a vertical layout holding a
// pull header, the refreshable view and a pull footer. Pulling at the top (or bottom) past the
// header height, or setRefreshing(), calls the OnRefreshListener2; onRefreshComplete ends it.
package com.tool.myview.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_UP_TO_REFRESH, BOTH;

        boolean permitsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsEnd() {
            return this == PULL_UP_TO_REFRESH || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2.0f;

    T mRefreshableView;
    TextView mHeader;
    private TextView mFooter;
    private Mode mMode = Mode.BOTH;
    private boolean mFromStart = true;
    private boolean mRefreshing, mDragging;
    private float mInitialY, mInitialX;
    private int mTouchSlop, mTriggerHeight;
    private OnRefreshListener2<T> mListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerHeight = (int) (56 * getResources().getDisplayMetrics().density);
        mHeader = makeLabel(context);
        mFooter = makeLabel(context);
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableView.setId(View.NO_ID);
        // the attributes are the outer view's: its XML visibility (e.g. gone) is not the inner view's
        mRefreshableView.setVisibility(View.VISIBLE);
        if (mHeader.getLayoutParams() == null) {
            addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        }
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    /** Children given in XML go into the refreshable view (for the scroll view). */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRefreshableView instanceof ViewGroup && child != mHeader && child != mFooter && child != mRefreshableView) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    private TextView makeLabel(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    // for the list kinds: passed on to the refreshable AbsListView
    public void setAdapter(ListAdapter adapter) {
        ((AbsListView) mRefreshableView).setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        ((AbsListView) mRefreshableView).setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        ((AbsListView) mRefreshableView).setOnScrollListener(listener);
    }

    public void setSelection(int position) {
        ((AbsListView) mRefreshableView).setSelection(position);
    }

    public void setMode(Mode mode) {
        mMode = mode;
        mFromStart = mode != Mode.PULL_UP_TO_REFRESH;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public void setRefreshing() {
        setRefreshing(true);
    }

    /** Starts a refresh from code, at the end last pulled (or allowed by the mode). */
    public void setRefreshing(boolean doScroll) {
        if (!mRefreshing) {
            startRefreshing();
        }
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mDragging = false;
        setPull(mHeader, 0, "");
        setPull(mFooter, 0, "");
    }

    private void setPull(TextView label, int height, String text) {
        label.setText(text);
        // a list header row of height 0 would be measured as wrap_content
        label.getLayoutParams().height = height == 0 && label.getLayoutParams() instanceof AbsListView.LayoutParams ? 1 : height;
        label.requestLayout();
    }

    private void startRefreshing() {
        mRefreshing = true;
        setPull(mFromStart ? mHeader : mFooter, mTriggerHeight, mFromStart ? "正在刷新..." : "正在加载...");
        if (mListener != null) {
            if (mFromStart) {
                mListener.onPullDownToRefresh(this);
            } else {
                mListener.onPullUpToRefresh(this);
            }
        }
    }

    private boolean isReadyForPullStart() {
        if (mRefreshableView instanceof AbsListView) {
            AbsListView list = (AbsListView) mRefreshableView;
            if (list.getChildCount() == 0) {
                return true;
            }
            return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
        }
        return mRefreshableView.getScrollY() <= 0;
    }

    private boolean isReadyForPullEnd() {
        if (mRefreshableView instanceof AbsListView) {
            AbsListView list = (AbsListView) mRefreshableView;
            int count = list.getChildCount();
            if (count == 0) {
                return true;
            }
            return list.getLastVisiblePosition() == list.getCount() - 1
                    && list.getChildAt(count - 1).getBottom() <= list.getHeight() - list.getPaddingBottom();
        }
        if (mRefreshableView instanceof ScrollView && ((ScrollView) mRefreshableView).getChildCount() > 0) {
            ScrollView sv = (ScrollView) mRefreshableView;
            return sv.getScrollY() >= sv.getChildAt(0).getHeight() - sv.getHeight();
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mInitialX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mInitialY;
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mInitialX)) {
                    if (dy > 0 && mMode.permitsStart() && isReadyForPullStart()) {
                        mFromStart = true;
                        mDragging = true;
                    } else if (dy < 0 && mMode.permitsEnd() && isReadyForPullEnd()) {
                        mFromStart = false;
                        mDragging = true;
                    }
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                return mMode != Mode.DISABLED && !mRefreshing;
            }
            if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || !onInterceptTouchEvent(ev)) {
                return false;
            }
        }
        int pulled = (int) (Math.max(0, mFromStart ? ev.getY() - mInitialY : mInitialY - ev.getY()) / FRICTION);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                String text = pulled >= mTriggerHeight ? "松开刷新" : (mFromStart ? "下拉刷新" : "上拉加载");
                setPull(mFromStart ? mHeader : mFooter, pulled, text);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (pulled >= mTriggerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefreshing();
                } else {
                    onRefreshComplete();
                }
                return true;
        }
        return true;
    }
}
