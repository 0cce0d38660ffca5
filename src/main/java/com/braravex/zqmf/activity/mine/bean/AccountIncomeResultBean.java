/*
 * Holds an account summary and a list of AccountIncomeBean entries, with the same shape as
 * AccountBillDetailBean but a different entry type.
 */
package com.braravex.zqmf.activity.mine.bean;

import com.braravex.zqmf.bean.BaseNullBean;

import java.util.List;

/**
 * Function:帐户详情
 */
public class AccountIncomeResultBean extends BaseNullBean {
    @Override
    public String toString() {
        return "AccountIncomeResultBean{" +
                "account=" + account +
                ", list=" + list +
                '}';
    }

    /**
     * Both fields are public as well as having getters and setters, so code may read or replace
     * them either way; both paths reach the same field.
     */
    public ReChargeAccouontBean account;
    public List<AccountIncomeBean> list;


    public ReChargeAccouontBean getAccount() {
        return account;
    }

    public void setAccount(ReChargeAccouontBean account) {
        this.account = account;
    }

    public List<AccountIncomeBean> getList() {
        return list;
    }

    public void setList(List<AccountIncomeBean> list) {
        this.list = list;
    }

    public AccountIncomeResultBean() {
        super();
    }

    public AccountIncomeResultBean(ReChargeAccouontBean account, List<AccountIncomeBean> list) {
        this.account = account;
        this.list = list;
    }


}
