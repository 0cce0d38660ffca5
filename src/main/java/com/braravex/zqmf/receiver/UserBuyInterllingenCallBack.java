/*
 * Keeps one process-wide list of BuyInterllingenCallBack listeners and broadcasts a string action
 * to them. The instance is created lazily under a lock with a second null check. Listeners are
 * added at most once, judged by equals, and onUserChangeAction calls each in list order.
 */
package com.braravex.zqmf.receiver;

import java.util.ArrayList;
import java.util.List;

public class UserBuyInterllingenCallBack {
    private static UserBuyInterllingenCallBack mInst;
    private static Object mLock=new Object();
    private List<BuyInterllingenCallBack> mActions=new ArrayList<>();
    public static UserBuyInterllingenCallBack getInst(){
        if (mInst==null){
            synchronized (mLock){
                if (mInst==null){
                    mInst=new UserBuyInterllingenCallBack();
                }
            }
        }
        return mInst;
    }
    private UserBuyInterllingenCallBack(){
    }

    public void addBuyInterllAction(BuyInterllingenCallBack action){
        if (mActions.contains(action)){
            return;
        }
        mActions.add(action);
    }

    public void removeBuyInterllAction(BuyInterllingenCallBack action){
        if (mActions!=null){
            mActions.remove(action);
        }
    }
    /**
     * Returns the live list, so changes made through it alter the registered listeners.
     */
    public List<BuyInterllingenCallBack> getmActions() {
        return mActions;
    }

    public void onUserChangeAction(String action){
        if (mActions!=null){
            int len = mActions.size();
            for (int i = 0; i <len ; i++) {
                // A listener that throws is logged and skipped, so the rest still receive the
                // action.
                try {
                    mActions.get(i).onBuyCallBack(action);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static interface BuyInterllingenCallBack{
        public void onBuyCallBack(String action);
    }

}
