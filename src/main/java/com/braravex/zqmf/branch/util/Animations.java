/*
 * Static builders for view animations: two slide-up sets that also shift the view's layout
 * position, a 500 ms fade-in, and a slide whose end fades a second view into sight. Callers start
 * the returned animations themselves.
 */
package com.braravex.zqmf.branch.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Animation动画类
 */
public class Animations {
	/**
	 * 显示Top动画
	 */
	public static AnimationSet showAnim(View view) {
		// 创建动画集对象
		AnimationSet animationSet = new AnimationSet(true);// true 是否使用动画插值器
		// Y runs from half the view's own height below to its resting place, while X stays
		// unchanged.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,// 沿X轴的移动动画
				TranslateAnimation.RELATIVE_TO_SELF, 0.5f,
				TranslateAnimation.RELATIVE_TO_SELF, 0);// 沿Y轴的移动动画
		translateAnimation.setDuration(1000);
		animationSet.addAnimation(translateAnimation);

		// 设置动画执行后的效果是否保留
		animationSet.setFillAfter(true);

		// 偏移top和bottom的值
		view.offsetTopAndBottom(view.getHeight());

		// The view was already moved down by its full height before this returns, and that shift
		// stays after the animation ends.
		return animationSet;
	}

	/**
	 * 隐藏Top动画
	 */
	public static AnimationSet hidenAnim(View view) {
		// 创建动画集对象
		AnimationSet animationSet = new AnimationSet(true);// true 是否使用动画插值器
		// Same Y path as showAnim; only the layout shift differs, a fixed 50 pixels instead of the
		// view's height.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,// 沿X轴的移动动画
				TranslateAnimation.RELATIVE_TO_SELF, 0.5f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f);// 沿Y轴的移动动画
		translateAnimation.setDuration(1000);
		animationSet.addAnimation(translateAnimation);

		// 设置动画执行后的效果是否保留
		animationSet.setFillAfter(true);

		// 偏移top和bottom的值
		view.offsetTopAndBottom(50);

		// offsetTopAndBottom adds to the current position, so repeated calls keep pushing the view
		// lower.
		return animationSet;
	}

	/**
	 * 透明动画
	 */
	public static AlphaAnimation AlphaAnim() {
		// Fades from fully transparent to opaque.
		AlphaAnimation Anim = new AlphaAnimation(0, 1);
		Anim.setDuration(500);
		return Anim;
	}

	/******
	 * 
	 * @param y_from
	 *            动画开始位置 Y轴
	 * @param y_to
	 *            动画结束位置 
	 */
	public static TranslateAnimation slideview(float y_from, float y_to,
			long duration, final long delyed, final View v1, final View v2,
			final View nextView) {
		// Moves by absolute pixels from y_from to y_to; the overshoot interpolator carries it past
		// y_to before it settles back.
		TranslateAnimation slide = new TranslateAnimation(0, 0, y_from, y_to);
		slide.setInterpolator(new OvershootInterpolator());
		// The length is fixed at 500 ms here.
		slide.setDuration(500);
		slide.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// Clearing v1's animation snaps it back to its layout position while v2 fades in
				// and becomes visible.
				v1.clearAnimation();
				v2.startAnimation(AlphaAnim());
				v2.setVisibility(View.VISIBLE);
			}
		});
		return slide;
	}

}
