/*
 * Singleton that maps views to integer positions and keeps one shared number. clear empties both
 * and drops the instance, so the next getInst call builds a fresh one.
 */
package com.braravex.zqmf.receiver;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class MagicExpandCallBack {
	private static MagicExpandCallBack mInst;
	private static Object mLock = new Object();
	
	private Map<View, Integer> expandViews = new HashMap<View, Integer>();
	private int number;
	
	private MagicExpandCallBack() {
	}
	
	public static MagicExpandCallBack getInst() {
		if (mInst == null) {
			synchronized(mLock) {
				if (mInst == null) {
					mInst = new MagicExpandCallBack();
				}
			}
		}
		return mInst;
	}
	
	public void addExpandView(View mView, int position) {
		// A view added twice keeps only its latest position.
		expandViews.put(mView, position);
	}
	
	public void addExpandNumber(int number) {
		// Overwrites the stored number rather than adding to it.
		this.number = number;
	}
	
	public int getExpandNumber() {
		return number;
	}
	
	public void removeView(View mView) {
		expandViews.remove(mView);
	}
	
	public int getViewIndex(View mView) {
		return expandViews.get(mView);
	}
	
	public void clear() {
		if (expandViews != null) {
			expandViews.clear();
		}
		number = 0;
		mInst = null;
	}

}
