/*
 * Process-wide registry of HallSeleotrCallBack listeners, obtained through getInst. Listeners are
 * added once each and can be removed. onLoginSuccess calls every listener in order of registration
 * with a type and an index. An exception from one listener is printed and does not stop the rest.
 */
package com.braravex.zqmf.activity.hall;

import java.util.ArrayList;
import java.util.List;

/**
 * 回调
 */
public class HallSelectorCallBack {
	private List<HallSeleotrCallBack> mActions;
	private static HallSelectorCallBack mInst = null;
	private static Object mLock = new Object();
	private HallSelectorCallBack() {
		mActions = new ArrayList<HallSeleotrCallBack>();
	}

	/**
	 * The null check is done again inside the lock, so two threads arriving together still create
	 * only one instance.
	 */
	public static HallSelectorCallBack getInst() {
		if (mInst == null) {
			synchronized (mLock) {
				if (mInst == null) {
					mInst = new HallSelectorCallBack();
				}
			}
		}
		return mInst;
	}

	public void addUserLoginObserverAction(HallSeleotrCallBack pAction) {
		// An action already in the list is ignored, so registering twice does not cause double
		// calls.
		if (!mActions.contains(pAction)) {
			mActions.add(pAction);
		}
	}

	public void removeUserLoginObserverAction(HallSeleotrCallBack pAction) {
		if (mActions != null) {
			mActions.remove(pAction);
		}
	}

	public void onLoginSuccess(int pType, int position) {
		if (mActions != null) {
			// The size is read once before the loop, and listeners are called by index in the
			// order they were added.
			int size = mActions.size();
			for (int i = 0; i < size; i++) {
				try {
					mActions.get(i).onSeleotrCallBack(pType,position);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Receives the type and index that were passed to onLoginSuccess.
	 */
	public interface HallSeleotrCallBack {
		void onSeleotrCallBack(int pType, int index);
	}

}
