/*
 * RecyclerView decoration applying one fixed bottom offset to every item.
 */
package com.braravex.zqmf.activity.score.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the given space (px) below each item.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The other sides stay 0, and the last item also receives the gap.
        outRect.bottom = space;
    }
}
