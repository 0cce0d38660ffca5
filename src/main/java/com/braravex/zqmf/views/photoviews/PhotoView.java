/*
 * Starts the zoomable image with gestures off, so touches get plain ImageView handling until
 * enable() switches zooming on for good.
 */
package com.braravex.zqmf.views.photoviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可缩放的图片，调用 enable() 后才响应缩放手势
 */
public class PhotoView extends com.braravex.zqmf.views.photoview.PhotoView {

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		zoomEnabled = false;
	}

	public void enable() {
		zoomEnabled = true;
	}
}
