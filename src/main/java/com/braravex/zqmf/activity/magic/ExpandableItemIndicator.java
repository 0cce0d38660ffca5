/*
 * A FrameLayout meant as an expand/collapse indicator. Each constructor passes its arguments to
 * onInit, with style 0 when none is given. The view overrides the state save and restore passes so
 * that only the frame's own state takes part. Impl declares the two operations a concrete
 * indicator variant supplies: initialising against this view, and switching the expanded state
 * with or without animation.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

public class ExpandableItemIndicator extends FrameLayout {
    private Impl mImpl;

    public ExpandableItemIndicator(Context context) {
        super(context);
        onInit(context, null, 0);
    }

    public ExpandableItemIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInit(context, attrs, 0);
    }

    public ExpandableItemIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        onInit(context, attrs, defStyle);
    }

    protected void onInit(Context context, AttributeSet attrs, int defStyle) {
        final int sdkVersion = Build.VERSION.SDK_INT;
    }

    /**
     * Freezing self only means the child views inside this frame keep no saved state under their
     * own ids; only this view's own state goes into the container.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // NOTE: need to calling super's #dispatchFreezeSelfOnly()
        super.dispatchFreezeSelfOnly(container);
    }

    /**
     * Mirrors the save pass: only this view's own entry is read back, so the children are left as
     * they are on restore.
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // NOTE: need to calling super's #dispatchThawSelfOnly(container);
        super.dispatchThawSelfOnly(container);
    }

    public void setExpandedState(boolean expanded, boolean animate) {
    }

    abstract static class Impl {
        public abstract void onInit(Context context, AttributeSet attrs, int defStyle, ExpandableItemIndicator self);
        public abstract void setExpandedState(boolean expanded, boolean animate);
    }
}
