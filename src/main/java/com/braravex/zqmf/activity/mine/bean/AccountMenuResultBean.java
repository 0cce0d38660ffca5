/*
 * Pairs a help_url string with a list of AccountMenuBean entries and declares Serializable, so it
 * can be passed where a Serializable is required.
 */
package com.braravex.zqmf.activity.mine.bean;

import com.braravex.zqmf.bean.BaseNullBean;

import java.io.Serializable;
import java.util.List;

public class AccountMenuResultBean extends BaseNullBean implements Serializable {

    /**
     * With help_url null and an empty ArrayList the output is
     * AccountMenuResultBean{help_url='null', list=[]}, the null shown inside quotes.
     */
    @Override
    public String toString() {
        return "AccountMenuResultBean{" +
                "help_url='" + help_url + '\'' +
                ", list=" + list +
                '}';
    }

    private String help_url;

    public String getHelp_url() {
        return help_url;
    }

    public void setHelp_url(String help_url) {
        this.help_url = help_url;
    }

    public List<AccountMenuBean> getList() {
        return list;
    }

    public void setList(List<AccountMenuBean> list) {
        this.list = list;
    }

    private List<AccountMenuBean> list;

    public AccountMenuResultBean() {
        super();
    }

    public AccountMenuResultBean(String help_url, List<AccountMenuBean> list) {
        this.help_url = help_url;
        this.list = list;
    }

}
