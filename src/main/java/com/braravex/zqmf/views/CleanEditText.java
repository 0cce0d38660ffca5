/*
 * Edit text whose right compound drawable works as a clear button. The icon shows only while the
 * caller-set focus flag is on and the text is non-empty, and releasing a tap over it empties the
 * field. Focus is not tracked here, so callers must call isShowClear from their own focus
 * handling. Every text change also notifies the optional listener.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点击清空
 */
public class CleanEditText extends EditText {

	public interface OnAddTextChangedListener {
		void isInputData();
	}

	private Drawable clearDrawable;
	private boolean hasFocus;
	private OnAddTextChangedListener mListener;

	public CleanEditText(Context context) {
		this(context, null);
	}

	public CleanEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public CleanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Uses a right drawable set in XML if there is one, otherwise the platform clear icon;
		// either way it is drawn at half its intrinsic size.
		clearDrawable = getCompoundDrawables()[2];
		if (clearDrawable == null) {
			clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		}
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth() / 2, clearDrawable.getIntrinsicHeight() / 2);
		// Removes the icon from the compound drawables; the field keeps it so it can be put back
		// later.
		setClearIconVisible(false);
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// hasFocus is set only by isShowClear, so the icon never appears while typing
				// until that has been called with true.
				if (hasFocus) {
					setClearIconVisible(s.length() > 0);
				}
				if (mListener != null) {
					mListener.isInputData();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	public void setOnAddTextChangedListener(OnAddTextChangedListener listener) {
		this.mListener = listener;
	}

	public void isShowClear(boolean hasFocus) {
		this.hasFocus = hasFocus;
		setClearIconVisible(hasFocus && length() > 0);
	}

	private void setClearIconVisible(boolean visible) {
		Drawable[] d = getCompoundDrawables();
		setCompoundDrawables(d[0], d[1], visible ? clearDrawable : null, d[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The hit zone is the horizontal band from the start of the right compound area to the
		// inner edge of the right padding, and the vertical position is ignored. The event still
		// goes to EditText afterwards.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
			setText("");
		}
		return super.onTouchEvent(event);
	}
}
