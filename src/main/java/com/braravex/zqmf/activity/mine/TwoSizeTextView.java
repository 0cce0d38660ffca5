/*
 * TextView that can show text in two sizes. setSplitText shrinks the text from the first
 * occurrence of a separator to the end. The other two setters pass through to the plain TextView
 * methods.
 */
package com.braravex.zqmf.activity.mine;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 两种字号的文字：分隔符之前大字，分隔符及之后小字
 */
public class TwoSizeTextView extends TextView {

	public TwoSizeTextView(Context context) {
		super(context);
	}

	public TwoSizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A null text becomes empty. The span covers from the first match of split to the end at 0.6
	 * of the normal size, so for "12.5" split on "." the part ".5" is smaller. Without a match the
	 * whole text keeps its normal size. split must not be null, because String.indexOf throws on
	 * null.
	 */
	public void setSplitText(String text, String split) {
		if (text == null) {
			text = "";
		}
		SpannableString ss = new SpannableString(text);
		int index = text.indexOf(split);
		if (index >= 0) {
			ss.setSpan(new RelativeSizeSpan(0.6f), index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		setText(ss);
	}

	/**
	 * Only sets the color of the whole text, the same as setTextColor.
	 */
	public void setTextColorBig(int color) {
		setTextColor(color);
	}

	/**
	 * Sets the text with no size span, so every part uses the normal size.
	 */
	public void setTextForBig(CharSequence text) {
		setText(text);
	}
}
