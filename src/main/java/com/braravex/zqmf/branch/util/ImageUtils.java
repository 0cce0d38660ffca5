/*
 * Draws the activity's decor view, status bar area included, into a new ARGB_8888 bitmap.
 */
package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 图片工具
 */
public class ImageUtils {

	/** 当前页面截图(含状态栏) */
	public static Bitmap snapShotWithStatusBar(Activity activity) {
		View view = activity.getWindow().getDecorView();
		// At least 1×1 because createBitmap rejects zero sizes. Before layout, the result is a
		// blank 1×1 bitmap.
		int width = Math.max(view.getWidth(), 1);
		int height = Math.max(view.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
