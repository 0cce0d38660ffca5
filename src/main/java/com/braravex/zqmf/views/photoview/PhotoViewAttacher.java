/*
 * Holds only the single-tap callback that PhotoView reports taps through.
 */
package com.braravex.zqmf.views.photoview;

import android.view.View;

/**
 * PhotoView 的点击回调接口
 */
public class PhotoViewAttacher {

	public interface OnViewTapListener {
		void onViewTap(View view, float x, float y);
	}
}
