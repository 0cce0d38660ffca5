/*
 * Holds an account bill detail: one ReChargeAccouontBean summary plus a list of RechargeBean
 * entries, filled either through the two-argument constructor or through setters after the
 * no-argument one.
 */
package com.braravex.zqmf.activity.mine.bean;

import com.braravex.zqmf.bean.BaseNullBean;
import com.braravex.zqmf.bean.RechargeBean;

import java.util.List;

/**
 * Function:帐户详情
 */
public class AccountBillDetailBean extends BaseNullBean {
    @Override
    public String toString() {
        return "AccountBillDetailBean{" +
                "account=" + account +
                ", list=" + list +
                '}';
    }

    /**
     * Both fields start null after the no-argument constructor, so getAccount and getList return
     * null until set; with a null account and an empty ArrayList, toString gives
     * AccountBillDetailBean{account=null, list=[]}.
     */
    private ReChargeAccouontBean account;
    private List<RechargeBean> list;


    public ReChargeAccouontBean getAccount() {
        return account;
    }

    public void setAccount(ReChargeAccouontBean account) {
        this.account = account;
    }

    public List<RechargeBean> getList() {
        return list;
    }

    public void setList(List<RechargeBean> list) {
        this.list = list;
    }

    public AccountBillDetailBean() {
        super();
    }

    public AccountBillDetailBean(ReChargeAccouontBean account, List<RechargeBean> list) {
        this.account = account;
        this.list = list;
    }
}
