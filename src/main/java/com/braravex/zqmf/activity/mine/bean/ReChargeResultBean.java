/*
 * Gathers an account summary, a ReChargeActiveBean holding the activity and price lists, a url
 * string, a ReChargeActiveMsgBean and a PayShowAndroidBean into one object; it only stores
 * references and runs no checks.
 */
package com.braravex.zqmf.activity.mine.bean;

import com.braravex.zqmf.bean.BaseNullBean;
import com.braravex.zqmf.bean.PayShowAndroidBean;

/**
 * Function:充值页面列表
 */
public class ReChargeResultBean extends BaseNullBean {
    /**
     * 支付配置json串
     */
    private PayShowAndroidBean pay_show_andriod;

    public PayShowAndroidBean getPay_show_andriod() {
        return pay_show_andriod;
    }

    public void setPay_show_andriod(PayShowAndroidBean pay_show_andriod) {
        this.pay_show_andriod = pay_show_andriod;
    }

    private ReChargeAccouontBean account;
    /**
     * The field named list holds a single ReChargeActiveBean, not a java.util.List, so
     * getList().getProduct() reaches the product entries.
     */
    private ReChargeActiveBean list;
    private String url;

    public ReChargeAccouontBean getAccount() {
        return account;
    }

    public ReChargeActiveBean getList() {
        return list;
    }

    public ReChargeActiveMsgBean getMsg() {
        return msg;
    }

    public void setMsg(ReChargeActiveMsgBean msg) {
        this.msg = msg;
    }

    private ReChargeActiveMsgBean msg;

    /**
     * Does not set pay_show_andriod, which stays null until setPay_show_andriod is called.
     */
    public ReChargeResultBean(ReChargeAccouontBean account, ReChargeActiveBean list, String url, ReChargeActiveMsgBean msg) {
        this.account = account;
        this.list = list;
        this.url = url;
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setList(ReChargeActiveBean list) {
        this.list = list;
    }

    public void setAccount(ReChargeAccouontBean account) {
        this.account = account;
    }

    public ReChargeResultBean() {
        super();
    }
}
