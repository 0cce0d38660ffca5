/*
 * Holds which online payment options to show, as three raw strings parsed by Jackson. It applies
 * no interpretation, so callers compare the strings themselves, and a missing key leaves its field
 * null.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * ===================================================
 * <p/>
 * 功能描述: 线上支付查询
 * <p/>
 * ===================================================
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayShowAndroidBean{

    /**
     * These are Strings, not booleans, so any on/off meaning is decided by the code reading them.
     */
    private String aliPay;
    private String weixin;
    private String unionPay;

    public String getAliPay() {
        return aliPay;
    }

    public void setAliPay(String aliPay) {
        this.aliPay = aliPay;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getUnionPay() {
        return unionPay;
    }

    public void setUnionPay(String unionPay) {
        this.unionPay = unionPay;
    }
}
