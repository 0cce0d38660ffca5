// Small replacement written for this app: a RecyclerView whose rows swipe left to uncover a menu.
// The last child of an item view (a ViewGroup) is its menu: it waits beyond the row's right edge
// and slides in while the other children slide left by its width.
package com.tool.myview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.support.v7.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {

    private Interpolator mOpenInterpolator, mCloseInterpolator;
    private ViewGroup mTouchRow, mOpenRow;
    private float mDownX, mDownY, mStartOffset;
    private boolean mSwiping;
    private int mTouchSlop;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOpenInterpolator(Interpolator interpolator) {
        mOpenInterpolator = interpolator;
    }

    public void setCloseInterpolator(Interpolator interpolator) {
        mCloseInterpolator = interpolator;
    }

    private static int menuWidth(ViewGroup row) {
        return row.getChildAt(row.getChildCount() - 1).getWidth();
    }

    private static float offset(ViewGroup row) {
        return -row.getChildAt(0).getTranslationX();
    }

    /** Slides the row to x pixels open (0 = closed), animated with the interpolator when given. */
    private void slide(ViewGroup row, float x, Interpolator interpolator) {
        int w = menuWidth(row);
        x = Math.max(0, Math.min(w, x));
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            float tx = i == row.getChildCount() - 1 ? w - x : -x;
            if (interpolator != null) {
                child.animate().translationX(tx).setInterpolator(interpolator).setDuration(300).start();
            } else {
                child.animate().cancel();
                child.setTranslationX(tx);
            }
        }
    }

    private boolean isSwipeRow(View v) {
        return v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 1;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isSwipeRow(child) && child != mOpenRow && child != mTouchRow) {
                slide((ViewGroup) child, 0, null);
            }
        }
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        if (child == mOpenRow) {
            mOpenRow = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = e.getX();
            mDownY = e.getY();
            mSwiping = false;
            View child = findChildViewUnder(e.getX(), e.getY());
            mTouchRow = isSwipeRow(child) ? (ViewGroup) child : null;
            mStartOffset = mTouchRow == null ? 0 : offset(mTouchRow);
            if (mOpenRow != null && mOpenRow != mTouchRow) {
                slide(mOpenRow, 0, mCloseInterpolator);
                mOpenRow = null;
            }
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && mTouchRow != null) {
            float dx = e.getX() - mDownX;
            if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(e.getY() - mDownY)) {
                mSwiping = true;
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mSwiping) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                slide(mTouchRow, mStartOffset + mDownX - e.getX(), null);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSwiping = false;
                boolean open = offset(mTouchRow) > menuWidth(mTouchRow) / 2;
                slide(mTouchRow, open ? menuWidth(mTouchRow) : 0, open ? mOpenInterpolator : mCloseInterpolator);
                mOpenRow = open ? mTouchRow : null;
                mTouchRow = null;
                break;
        }
        return true;
    }
}
