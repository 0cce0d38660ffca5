/*
 * A TextView that always reports itself focused, so single-line marquee text keeps scrolling
 * without holding real focus.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeText extends TextView {
	
    public MarqueeText(Context context) {
        super(context);
    }

    /**
     * This two-argument constructor is the one used when the view is inflated from an XML layout.
     */
    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Always report focus so the marquee keeps scrolling
    @Override
    public boolean isFocused() {
        return true;
    }

}
