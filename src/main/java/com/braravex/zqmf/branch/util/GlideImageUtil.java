/*
 * Wraps Glide calls that load URLs into ImageViews, with an optional placeholder, an error image,
 * no fade, or rounded corners. One lazily created instance is shared. Each call starts a new Glide
 * request tied to the given context, and rounding is done by the nested RoundTransform.
 */
package com.braravex.zqmf.branch.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.braravex.zqmf.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 图片加载(Glide)
 */
public class GlideImageUtil {

	private static GlideImageUtil instance;

	public static GlideImageUtil getInstance() {
		if (instance == null) {
			instance = new GlideImageUtil();
		}
		return instance;
	}

	public RequestManager getGlide(Context context) {
		return Glide.with(context);
	}

	public void glideLoadImage(Context context, String url, ImageView imageView) {
		Glide.with(context).load(url).into(imageView);
	}

	/** defaultId: 加载中和失败时显示的图 */
	public void glideLoadImage(Context context, String url, ImageView imageView, int defaultId) {
		// The same drawable serves as the placeholder while loading and as the error image if the
		// load fails.
		Glide.with(context).load(url).placeholder(defaultId).error(defaultId).into(imageView);
	}

	public void glideLoadImage(Context context, String url, ImageView imageView, int loadingImgId, int errorImgId) {
		Glide.with(context).load(url).placeholder(loadingImgId).error(errorImgId).into(imageView);
	}

	/** animate 为 false 时不做淡入 */
	public void glideLoadImage(Context context, String url, ImageView imageView, int defaultId, boolean animate) {
		if (animate) {
			// When animate is true this reuses the four-argument overload, which keeps Glide's
			// default animation.
			glideLoadImage(context, url, imageView, defaultId);
		} else {
			Glide.with(context).load(url).placeholder(defaultId).error(defaultId).dontAnimate().into(imageView);
		}
	}

	/** 头像, 默认图 error_heard */
	public void glideLoadImageDefaultHeard(Context context, String url, ImageView imageView) {
		glideLoadImage(context, url, imageView, R.drawable.error_heard);
	}

	/** 圆角图片, radius 为圆角半径(px) */
	public void glideCircleLoadImage(Context context, String url, ImageView imageView, int radius, int defaultId) {
		Glide.with(context).load(url).placeholder(defaultId).error(defaultId)
				.transform(new RoundTransform(context, radius)).into(imageView);
	}

	/** 先居中裁剪再做圆角 */
	public void glideCircleLoadImageCenterCrop(Context context, String url, ImageView imageView, int radius, int defaultId) {
		Glide.with(context).load(url).placeholder(defaultId).error(defaultId)
				.transform(new CenterCrop(context), new RoundTransform(context, radius)).into(imageView);
	}

	private static class RoundTransform extends BitmapTransformation {
		private final float radius;

		RoundTransform(Context context, int radius) {
			super(context);
			this.radius = radius;
		}

		@Override
		protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
			// The output has the source bitmap's size, not outWidth and outHeight. A pooled bitmap
			// is reused when one of that size and config is available.
			Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
			if (result == null) {
				result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
			}
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			// The shader paints source pixels only inside the rounded rectangle. CLAMP never comes
			// into play because the rectangle matches the bitmap exactly.
			paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
			// The radius applies on both axes. For example, radius 10 on a 100×100 bitmap gives
			// quarter-circle corners 10 px across.
			new Canvas(result).drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
			return result;
		}

		@Override
		public String getId() {
			// The id includes the radius, for example RoundTransform10.0, so transformations with
			// different radii get distinct ids.
			return "RoundTransform" + radius;
		}
	}
}
