/*
 * A row of page-indicator dots. initPoints builds one ImageView per page inside a fresh inner
 * LinearLayout, replacing whatever was shown. changeSelectedPoint later repaints the dots so that
 * only the given index uses the focus image. initPoints must run first, since the image ids and
 * the dot list come from it.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;

import java.util.ArrayList;
import java.util.List;

public class ScrollPoints1 extends LinearLayout {
	private int focusImageID ; //聚焦时使用的图片
	private int unfocusImageID; //失去焦点时使用的图片
	private List<ImageView> points = new ArrayList<ImageView>();
	private LinearLayout pointBox ;
	private int marginWidth = 10;
	public ScrollPoints1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initPoints (Context context, int counts, int current) {
		// Uses point_blu0_focus for unfocused dots and point_blu1_focus for the focused one.
		initPoints(context, counts, current, R.drawable.point_blu0_focus, R.drawable.point_blu1_focus);
	}
	
	public void initPoints(Context context, int counts, int current, int unfocus, int focus) {
		pointBox = new LinearLayout(context);
		// Clearing keeps the indexes in changeSelectedPoint matching the new dots when initPoints
		// runs again.
		points.clear();
		this.unfocusImageID = unfocus;
		this.focusImageID = focus;
		for(int i = 0; i < counts; i++) {
			ImageView image = new ImageView(context);
			LayoutParams layout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layout.setMargins(marginWidth, 0, marginWidth, 0);
			// These values override WRAP_CONTENT, giving 14-pixel dots with 10 pixels of margin on
			// each side.
			layout.width = 14;
			layout.height = 14;
			image.setLayoutParams(layout);
			// A current index outside 0 to counts-1 leaves every dot unfocused; the same holds in
			// changeSelectedPoint.
			if(i == current) {
				image.setBackgroundResource(focusImageID);
			} else {
				image.setBackgroundResource(unfocusImageID);
			}
			points.add(image);
			pointBox.addView(image);
		}
		removeAllViews();
		addView(pointBox);
	}
	/**
	 * 改变选择点
	 * @param current
	 */
	public void changeSelectedPoint(int current) {
		for(int i = 0; i < points.size(); i++) {
			ImageView image = points.get(i);
			if(i == current) {
				image.setBackgroundResource(focusImageID);
			} else {
				image.setBackgroundResource(unfocusImageID);
			}
		}
	}
}
