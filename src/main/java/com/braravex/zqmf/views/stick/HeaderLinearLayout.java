/*
 * LinearLayout that forwards each size change, after the superclass has handled it, to one
 * optional listener set through setOnSizeChangedListener; a later call replaces the earlier
 * listener and null turns forwarding off.
 */
package com.braravex.zqmf.views.stick;

import android.content.Context;
import android.widget.LinearLayout;

public class HeaderLinearLayout extends LinearLayout {

    private OnSizeChangedListener mOnSizeChangedListener;

    public HeaderLinearLayout(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mOnSizeChangedListener != null) {
            mOnSizeChangedListener.onHeaderSizeChanged(w, h, oldw, oldh);
        }
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        mOnSizeChangedListener = listener;
    }

    public interface OnSizeChangedListener {
        void onHeaderSizeChanged(int w, int h, int oldw, int oldh);
    }
}
