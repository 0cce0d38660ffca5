/*
 * Shrinks and fades pages as they move away from the centre. It also maps each page position to
 * the object registered for it, so that page's view can be found later: setObjectForPosition must
 * run first, then findViewFromObject asks the adapter which current child belongs to that object.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * 翻页带缩放淡入效果的 ViewPager，记录每个位置的页面对象
 */
public class JazzyViewPager extends ViewPager {

	private HashMap<Integer, Object> mObjs = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context) {
		this(context, null);
	}

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setPageTransformer(false, new PageTransformer() {
			@Override
			public void transformPage(View page, float position) {
				// Position is 0 for the centred page and ±1 for a page one step away. At 0.5 the
				// scale is 0.925 and the alpha 0.75; from 1 onward both hold at 0.85 and 0.5.
				float scale = Math.max(0.85f, 1 - Math.abs(position) * 0.15f);
				page.setScaleX(scale);
				page.setScaleY(scale);
				page.setAlpha(Math.max(0.5f, 1 - Math.abs(position) * 0.5f));
			}
		});
	}

	public void setObjectForPosition(Object obj, int position) {
		mObjs.put(position, obj);
	}

	public View findViewFromObject(int position) {
		Object o = mObjs.get(position);
		if (o == null || getAdapter() == null) {
			return null;
		}
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			if (getAdapter().isViewFromObject(v, o)) {
				return v;
			}
		}
		return null;
	}
}
