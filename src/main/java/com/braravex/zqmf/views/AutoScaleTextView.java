/*
 * Shrinks the text size of a TextView until the text fits on one line within its width minus
 * padding, never going above the size set at construction or below minTextSize. The refit runs
 * when the text changes or the width changes. It binary-searches font sizes by measuring with a
 * separate Paint copied from the view's own Paint.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.braravex.zqmf.R;

/**
 * A text view that automatically scale of the text to fit entirely within the bounds of the text view.
 */
public class AutoScaleTextView extends TextView {

    /**
     * The bounds of each refit: it narrows copies of them, so every refit searches the whole range.
     */
    private float minTextSize;
    /**
     * Captured once from getTextSize at construction, so it stays the upper bound even after
     * refits shrink the text.
     */
    private float preferredTextSize;
    private Paint textPaint = new Paint();

    public AutoScaleTextView(Context context) {
	this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
	this(context, attrs, R.attr.autoScaleTextViewStyle);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);

	// 获取自定义属性
	TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoScaleTextView, defStyle, 0);
	// getDimension returns pixels, and the default of 10 is also taken as 10 px.
	minTextSize = ta.getDimension(R.styleable.AutoScaleTextView_minTextSize,
		10);
	ta.recycle();

	preferredTextSize = getTextSize();
    }

    public void setMinTextSize(float minTextSize) {
	this.minTextSize = minTextSize;
    }

    private void refitText(String text, int textWidth) {
	// Before layout getWidth() is 0, so changes to the text return here, and onSizeChanged fits
	// the text once a width exists.
	if (textWidth <= 0 || text == null || text.length() == 0)	// 无文字内容
	{
	    return;
	}

	int availableWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();
	textPaint.set(this.getPaint());
	final float threshold = 0.5f;
	float hi = preferredTextSize;
	float lo = minTextSize;
	// The search stops when the gap is 0.5 px or less, e.g. from 40 and 10 it takes 6 measurements
	// (30 / 2^6 ≈ 0.47). If the text never fits, lo stays at minTextSize.
	while ((hi - lo) > threshold) {
	    float size = (hi + lo) / 2;
	    textPaint.setTextSize(size);
	    if (textPaint.measureText(text) >= availableWidth) {
		hi = size;
	    } else {
		lo = size;
	    }
	}
	// lo is the largest measured size that stayed narrower than the available width.
	this.setTextSize(TypedValue.COMPLEX_UNIT_PX, lo);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
								 final int before, final int after) {
	this.refitText(text.toString(), this.getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	// A change in height alone does not refit, because only the width affects how the text fits.
	if (w != oldw) {
	    refitText(this.getText().toString(), w);
	}
    }
}
