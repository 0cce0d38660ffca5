/*
 * Holds one `PayInfoBean` for each of four payment channels on the balance screen. Jackson fills
 * each field from the key of the same name and leaves a slot null when that key is missing, so
 * callers must check each channel before use.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * ===================================================
 * <p/>
 * 功能描述:fragment:MyFragment(我的，查看余额)
 * <p/>
 * ===================================================
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayInfoAllBean implements Serializable {
    private final long serialVersionUID = 1L;
    /**
     * The four fields are independent and nullable. Nothing here checks that any channel is
     * present.
     */
    private PayInfoBean aliZF;
    private PayInfoBean weixinZF;
    private PayInfoBean balanceZF;
    private PayInfoBean unionZF;

    public PayInfoBean getAliZF() {
        return aliZF;
    }

    public void setAliZF(PayInfoBean aliZF) {
        this.aliZF = aliZF;
    }

    public PayInfoBean getWeixinZF() {
        return weixinZF;
    }

    public void setWeixinZF(PayInfoBean weixinZF) {
        this.weixinZF = weixinZF;
    }

    public PayInfoBean getBalanceZF() {
        return balanceZF;
    }

    public void setBalanceZF(PayInfoBean balanceZF) {
        this.balanceZF = balanceZF;
    }

    public PayInfoBean getUnionZF() {
        return unionZF;
    }

    public void setUnionZF(PayInfoBean unionZF) {
        this.unionZF = unionZF;
    }
}
