/*
 * Holds an int status with two named codes, -1 for failure and 1 for success, plus a check for
 * success.
 */
package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuyVipStatusEventBean {
    public static final int BUY_FAIL = -1;
    public static final int BUY_SUCESS = 1;
    private int mStatus;   //-1：失败   1:成功

    public BuyVipStatusEventBean(int mStatus) {
        this.mStatus = mStatus;
    }

    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }


    /**
     * Only the value 1 counts as success. The value -1, and any other value, returns false.
     */
    public boolean isSuccess(){
        return mStatus == BUY_SUCESS;
    }

    /**
     * Prints only the status, for example BuyVipStatusEventBean{mStatus=1}.
     */
    @Override
    public String toString() {
        return "BuyVipStatusEventBean{" +
                "mStatus=" + mStatus +
                '}';
    }
}
