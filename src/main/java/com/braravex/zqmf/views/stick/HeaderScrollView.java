/*
 * ScrollView whose onTouchEvent skips the superclass and returns false, so touches reaching it are
 * not consumed or used to scroll.
 */
package com.braravex.zqmf.views.stick;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class HeaderScrollView extends ScrollView {
    public HeaderScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
