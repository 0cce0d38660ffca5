/*
 * Scratch card: paints an opaque grey mask bitmap carrying a title and prompt and draws only that
 * bitmap, clearing mask pixels along the finger's path so the views behind show through. The mask
 * is rebuilt whenever the size changes or setValue runs on a laid-out view. Touches are handled
 * only once the mask canvas exists. On each finger lift, the listener gets the percentage of fully
 * transparent mask pixels.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 刮刮卡：灰色蒙层上写提示语，手指划过处擦除露出下面的内容，回调已擦除的百分比
 */
public class ScratchView extends View {

	/**
	 * Progress callback; onCompleted fires only when every mask pixel has been cleared.
	 */
	public interface EraseStatusListener {
		void onProgress(int percent);

		void onCompleted(View view);
	}

	private Bitmap mMask;
	private Canvas mMaskCanvas;
	private Paint mErasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Path mPath = new Path();
	private EraseStatusListener mListener;
	/**
	 * When false, touches are not consumed and nothing is erased; setValue turns it back on.
	 */
	private boolean mErasing = true;
	private String mTitle, mPrompt;

	public ScratchView(Context context) {
		this(context, null);
	}

	public ScratchView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScratchView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// CLEAR makes the pixels under the stroke fully transparent, which is exactly what
		// reportProgress counts.
		mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		mErasePaint.setStyle(Paint.Style.STROKE);
		mErasePaint.setStrokeCap(Paint.Cap.ROUND);
		mErasePaint.setStrokeJoin(Paint.Join.ROUND);
		// A 30dp stroke with round caps and joins, so each move erases a wide band with smooth
		// ends.
		mErasePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 30);
		mTextPaint.setColor(Color.WHITE);
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		mTextPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 15);
	}

	public void setEraseStatusListener(EraseStatusListener listener) {
		mListener = listener;
	}

	/** 蒙层上的标题和提示语 */
	public void setValue(String title, String prompt) {
		mTitle = title;
		mPrompt = prompt;
		mErasing = true;
		// Before the first layout the width is 0, so onSizeChanged draws the mask instead.
		if (getWidth() > 0) {
			drawMask(getWidth(), getHeight());
		}
	}

	public void stopErase() {
		mErasing = false;
	}

	/** 擦去整个蒙层 */
	public void clear() {
		if (mMask != null) {
			// Makes the whole mask transparent at once; no progress is reported.
			mMask.eraseColor(Color.TRANSPARENT);
			invalidate();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w > 0 && h > 0) {
			drawMask(w, h);
		}
	}

	private void drawMask(int w, int h) {
		// A fresh bitmap each time discards any earlier scratching.
		mMask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		mMaskCanvas = new Canvas(mMask);
		mMaskCanvas.drawColor(Color.rgb(192, 192, 192));
		float y = h / 2f;
		if (mTitle != null) {
			// The title sits half a text size above the centre and the prompt one text size below.
			// For example, at 45px text in a 300px-high view they land at 127.5 and 195.
			mMaskCanvas.drawText(mTitle, w / 2f, y - mTextPaint.getTextSize() / 2, mTextPaint);
		}
		if (mPrompt != null) {
			mMaskCanvas.drawText(mPrompt, w / 2f, y + mTextPaint.getTextSize(), mTextPaint);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mMask != null) {
			canvas.drawBitmap(mMask, 0, 0, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false here, on ACTION_DOWN, means the view gets no further events of that
		// gesture.
		if (!mErasing || mMaskCanvas == null) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mPath.reset();
				mPath.moveTo(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_MOVE:
				// The path grows over the whole gesture and is redrawn in full on each move;
				// clearing pixels that are already clear changes nothing.
				mPath.lineTo(event.getX(), event.getY());
				mMaskCanvas.drawPath(mPath, mErasePaint);
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				reportProgress();
				break;
		}
		return true;
	}

	private void reportProgress() {
		if (mListener == null) {
			return;
		}
		int w = mMask.getWidth(), h = mMask.getHeight();
		// Scans every mask pixel, so the cost grows with the view's area.
		int[] pixels = new int[w * h];
		mMask.getPixels(pixels, 0, w, 0, 0, w, h);
		int erased = 0;
		for (int p : pixels) {
			if (Color.alpha(p) == 0) {
				erased++;
			}
		}
		// Integer division rounds down, so 99.9% erased reports 99, and onCompleted needs every
		// pixel cleared.
		int percent = erased * 100 / pixels.length;
		mListener.onProgress(percent);
		if (percent >= 100 && mListener != null) {
			mListener.onCompleted(this);
		}
	}
}
