/*
 * Holds one shared list of no-argument listeners and notifies them together. Callers get the
 * instance from getInst, register through addUserChangeAction, and each onUserChangeAction call
 * invokes every listener in the order added.
 */
package com.braravex.zqmf.receiver;

import java.util.ArrayList;
import java.util.List;

public class UserGreenHandsCallBack {
    private static UserGreenHandsCallBack mInst;
    private static Object mLock = new Object();

    private UserGreenHandsCallBack() {
    }

    public interface UserGreenCallBack {
        void onUserCallBack();
    }

    public static UserGreenHandsCallBack getInst() {
        // Null is checked again inside the lock so two threads that both saw null do not each
        // build an instance.
        if (mInst == null) {
            synchronized (mLock) {
                if (mInst == null) {
                    mInst = new UserGreenHandsCallBack();
                }
            }
        }
        return mInst;
    }

    private List<UserGreenCallBack> mActions = new ArrayList<UserGreenCallBack>();

    public void addUserChangeAction(UserGreenCallBack action) {
        if (!mActions.contains(action)) {
            mActions.add(action);
        }
    }

    public void removeUserChangeAction(UserGreenCallBack action) {
        if (mActions != null)
            mActions.remove(action);
    }

    public void onUserChangeAction() {
        if (mActions != null) {
            int size = mActions.size();
            for (int i = 0; i < size; i++) {
                // A listener's exception is printed and the loop continues, so later listeners
                // still run.
                try {
                    mActions.get(i).onUserCallBack();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
