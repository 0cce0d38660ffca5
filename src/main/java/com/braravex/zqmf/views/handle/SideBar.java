/*
 * Draws A to Z and # in equal-height rows and maps a vertical touch to one of them. Moving onto a
 * new row notifies the listener and shows that letter in the optional dialog; lifting or
 * cancelling clears the highlight and hides it. choose holds the highlighted row, or -1 for none.
 */
package com.braravex.zqmf.views.handle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 字母索引条：按触摸位置选出字母，回调并在提示框中显示
 */
public class SideBar extends View {

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	public static String[] b = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
			"R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
	private OnTouchingLetterChangedListener listener;
	private int choose = -1;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private TextView mTextDialog;

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setTextView(TextView mTextDialog) {
		this.mTextDialog = mTextDialog;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Integer division: a 270px bar gives 10px rows, and any remainder is left blank at the
		// bottom.
		int singleHeight = getHeight() / b.length;
		// Text is 80% of the row height, capped at 12sp.
		paint.setTextSize(Math.min(singleHeight * 0.8f, getResources().getDisplayMetrics().scaledDensity * 12));
		for (int i = 0; i < b.length; i++) {
			paint.setColor(i == choose ? Color.rgb(242, 80, 80) : Color.GRAY);
			float x = getWidth() / 2f - paint.measureText(b[i]) / 2;
			// The baseline sits at the bottom of row i, so i = 1 with 10px rows draws at y = 20.
			canvas.drawText(b[i], x, singleHeight * i + singleHeight, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The row comes from the touch's share of the height: y = 135 on a 270px bar gives 13,
		// "N"; touches outside the bar give indexes the range check ignores.
		int c = (int) (event.getY() / getHeight() * b.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			if (mTextDialog != null) {
				mTextDialog.setVisibility(INVISIBLE);
			}
		} else if (c != choose && c >= 0 && c < b.length) {
			choose = c;
			if (listener != null) {
				listener.onTouchingLetterChanged(b[c]);
			}
			if (mTextDialog != null) {
				mTextDialog.setText(b[c]);
				mTextDialog.setVisibility(VISIBLE);
			}
		}
		invalidate();
		// Consuming every event keeps the whole gesture coming to this view.
		return true;
	}
}
