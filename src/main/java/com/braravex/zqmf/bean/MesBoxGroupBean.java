/*
 * Groups message box entries under one date string by adding str_date and a list of
 * SendMesBoxListBean.MesBoxBean to BaseBean, filled by Jackson with unknown keys ignored.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MesBoxGroupBean extends BaseBean {

    private static final long serialVersionUID = 1L;
    private String str_date;//日期
    /**
     * Typed as ArrayList, so Jackson builds an ArrayList for this key; null when the key is
     * absent.
     */
    private ArrayList<SendMesBoxListBean.MesBoxBean> data;

    public ArrayList<SendMesBoxListBean.MesBoxBean> getData() {
        return data;
    }

    public void setData(ArrayList<SendMesBoxListBean.MesBoxBean> data) {
        this.data = data;
    }

    public String getStr_date() {
        return str_date;
    }

    public void setStr_date(String str_date) {
        this.str_date = str_date;
    }
}
