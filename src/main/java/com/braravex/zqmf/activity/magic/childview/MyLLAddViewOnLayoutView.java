/*
 * Exposes LinearLayout's protected addViewInLayout so callers can add children without the
 * requestLayout call that addView makes. The overload without an index appends at the end. The
 * overloads without params give the child this container's own getLayoutParams().
 */
package com.braravex.zqmf.activity.magic.childview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.braravex.zqmf.branch.util.Logger;

/**
 * 对外暴露 addViewInLayout，添加子 View 时不触发重新布局
 */
public class MyLLAddViewOnLayoutView extends LinearLayout {

    private Context mContext;

    public MyLLAddViewOnLayoutView(Context context) {
        super(context);
        mContext = context;
    }

    public MyLLAddViewOnLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        return super.addViewInLayout(child, index, params);
    }

    public void mAddViewInlayout(View view, int index, ViewGroup.LayoutParams params) {
        addViewInLayout(view, index, params);
    }

    public void mAddViewInlayout(View view) {
        // The child count is the append position, for example 3 children put the new view at index
        // 3.
        int index = getChildCount();
        Logger.i("info", "=======mAddViewInlayout=index=" + index);
        mAddViewInlayout(view, index);
    }

    public void mAddViewInlayout(View view, int index) {
        // Uses this layout's own LayoutParams for the child, which may be null if the container
        // has not been attached with params.
        addViewInLayout(view, index, getLayoutParams());
    }
}
