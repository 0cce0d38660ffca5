/*
 * Displays a drawable through two matrices: baseMatrix fits the image, centred, into the view, and
 * suppMatrix holds the user's zoom and pan. Pinching, double tapping and dragging change
 * suppMatrix and then call applyMatrix, which combines both into drawMatrix and shifts it so no
 * gap shows where the image is larger than the view and it sits centred where smaller. A new frame
 * or drawable recomputes baseMatrix, and a new drawable also resets the zoom.
 */
package com.braravex.zqmf.views.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：双指缩放、双击放大/还原、放大后拖动，单击回调 OnViewTapListener（没有时当作普通点击）
 */
public class PhotoView extends ImageView {
	/**
	 * Upper limit of the suppMatrix scale; the lower limit is 1, the fitted size.
	 */
	private static final float MAX_SCALE = 3f;
	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;
	private PhotoViewAttacher.OnViewTapListener tapListener;
	/**
	 * When false, touches go to plain ImageView handling and no gesture reaches the detectors.
	 */
	protected boolean zoomEnabled = true;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The image matrix is applied only with the MATRIX scale type.
		super.setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector d) {
				float factor = d.getScaleFactor();
				float scale = getScale();
				// Clamps each step to keep the scale within 1 to 3: at scale 2.5 a factor of 1.5
				// becomes 3 / 2.5 = 1.2.
				if (scale * factor > MAX_SCALE) factor = MAX_SCALE / scale;
				if (scale * factor < 1f) factor = 1f / scale;
				suppMatrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
				applyMatrix();
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (tapListener != null) {
					tapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
				} else {
					performClick();
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// Toggles between the fitted size and 2x around the tapped point; from any zoom
				// above 1 it returns to fit.
				if (getScale() > 1f) {
					suppMatrix.reset();
				} else {
					suppMatrix.postScale(2f, 2f, e.getX(), e.getY());
				}
				applyMatrix();
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				// dx and dy are the distance scrolled since the last event, so negating them moves
				// the image with the finger; applyMatrix then undoes any part that would expose an
				// edge.
				suppMatrix.postTranslate(-dx, -dy);
				applyMatrix();
				return true;
			}
		});
	}

	public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
		tapListener = listener;
	}

	/**
	 * The x scale of suppMatrix alone, i.e. the zoom relative to the fitted size; only scale and
	 * translate are ever applied, so it stays a pure scale.
	 */
	private float getScale() {
		float[] v = new float[9];
		suppMatrix.getValues(v);
		return v[Matrix.MSCALE_X];
	}

	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		boolean changed = super.setFrame(l, t, r, b);
		updateBaseMatrix();
		return changed;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// Guards a call made by the superclass constructor, which runs before this class's final
		// fields are assigned.
		if (suppMatrix == null) {
			return;
		}
		suppMatrix.reset();
		updateBaseMatrix();
	}

	private void updateBaseMatrix() {
		Drawable d = getDrawable();
		// Without a laid-out view and a drawable of positive intrinsic size, baseMatrix keeps its
		// old value and nothing is applied.
		if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			return;
		}
		baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		applyMatrix();
	}

	/** 图片不小于视图时不留空边，小于时居中 */
	private void applyMatrix() {
		Drawable d = getDrawable();
		if (d != null) {
			drawMatrix.set(baseMatrix);
			drawMatrix.postConcat(suppMatrix);
			RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			drawMatrix.mapRect(rect);
			float dx = fit(rect.left, rect.right, getWidth());
			float dy = fit(rect.top, rect.bottom, getHeight());
			// The correction is also folded into suppMatrix, so the next gesture starts from the
			// corrected place.
			suppMatrix.postTranslate(dx, dy);
			drawMatrix.postTranslate(dx, dy);
		}
		setImageMatrix(drawMatrix);
	}

	private static float fit(float start, float end, int size) {
		if (end - start <= size) {
			// Smaller than the view: centre it. An image spanning 20..220 in a 300px view gives
			// (300 - 200) / 2 - 20 = 30, moving it to 50..250.
			return (size - (end - start)) / 2 - start;
		}
		// Larger: pull in the edge that shows a gap, e.g. 10..610 in 300 gives -10; if neither
		// edge gaps, no shift.
		return start > 0 ? -start : end < size ? size - end : 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!zoomEnabled) {
			return super.onTouchEvent(event);
		}
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// While zoomed, the parent may not take the touch, so dragging pans the image instead of,
		// say, paging.
		if (getScale() > 1f && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return true;
	}
}
