/*
 * Sizes a RecyclerView to the full width the parent offers and to a height of lin_number rows,
 * each as tall as the item at position 0. For example, a 40px first item with lin_number 3 gives
 * 120px.
 */
package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyLayoutManager extends LinearLayoutManager  {
    private int lin_number;

    public MyLayoutManager(Context context, int lin_number ) {
        super(context);
        this.lin_number=lin_number;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        try {
            // If this throws, for example with an empty adapter, the catch only logs and
            // setMeasuredDimension is skipped.
            View view = recycler.getViewForPosition(0);
            if (view != null) {
                measureChild(view,widthSpec,heightSpec);
                int measuredWidth = View.MeasureSpec.getSize(widthSpec);
                int measuredHeight = view.getMeasuredHeight()*lin_number;
                setMeasuredDimension(measuredWidth, measuredHeight);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
