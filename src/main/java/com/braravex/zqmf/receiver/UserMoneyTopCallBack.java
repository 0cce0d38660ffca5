/*
 * Broadcasts a money value, passed as a string, to a shared list of listeners. getInst returns the
 * lazily created single instance, addUserMoneyChangeAction registers a listener once, and
 * onUserMoneyChange hands the same string to each registered listener in insertion order.
 */
package com.braravex.zqmf.receiver;

import java.util.ArrayList;
import java.util.List;

public class UserMoneyTopCallBack {
    private static UserMoneyTopCallBack mInst;
    private static Object mLock = new Object();

    private UserMoneyTopCallBack() {
    }

    public interface UserMoneyCallBack {
        void onUserMoneyCallBack(String money);
    }

    public static UserMoneyTopCallBack getInst() {
        if (mInst == null) {
            synchronized (mLock) {
                if (mInst == null) {
                    mInst = new UserMoneyTopCallBack();
                }
            }
        }
        return mInst;
    }

    private List<UserMoneyCallBack> mActions = new ArrayList<UserMoneyCallBack>();

    public void addUserMoneyChangeAction(UserMoneyCallBack action) {
        // contains relies on equals, so adding the same listener twice keeps one entry and one
        // call per change.
        if (!mActions.contains(action)) {
            mActions.add(action);
        }
    }

    public void removeUserMoneyChangeAction(UserMoneyCallBack action) {
        if (mActions != null)
            mActions.remove(action);
    }

    public void onUserMoneyChange(String money) {
        if (mActions != null) {
            int size = mActions.size();
            for (int i = 0; i < size; i++) {
                // Failures are printed per listener and do not stop the loop.
                try {
                    mActions.get(i).onUserMoneyCallBack(money);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
