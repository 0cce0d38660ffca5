/*
 * Pairs a list of AccountCouponBean entries with a help_url string; it has no base class, and both
 * fields stay null unless set through the constructor or the setters.
 */
package com.braravex.zqmf.activity.mine.bean;

import java.util.List;

public class AccountCouponResultBean {
    private List<AccountCouponBean> list;
    private String help_url;

    public List<AccountCouponBean> getList() {
        return list;
    }

    public void setList(List<AccountCouponBean> list) {
        this.list = list;
    }

    public String getHelp_url() {
        return help_url;
    }

    public void setHelp_url(String help_url) {
        this.help_url = help_url;
    }

    public AccountCouponResultBean() {
        super();
    }

    public AccountCouponResultBean(List<AccountCouponBean> list, String help_url) {
        this.list = list;
        this.help_url = help_url;
    }

}
