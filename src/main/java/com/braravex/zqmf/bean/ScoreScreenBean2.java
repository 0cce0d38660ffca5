/*
 * Groups filter entries under one category keyword: f_char names the group, and the list holds
 * ScoreScreenBean.ScoreScreenBeandata entries for it.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreScreenBean2 extends BaseBean {
    private static final long serialVersionUID = 1L;
    /**
     * 分类关键字（最近，日本，...）
     */
    private String f_char;

    /**
     * Accessed through getBeandata and setBeandata. It is null until set, and the setter stores
     * the caller's list itself, not a copy.
     */
    private ArrayList<ScoreScreenBean.ScoreScreenBeandata> Beandata;

    public String getF_char() {
        return f_char;
    }

    public void setF_char(String f_char) {
        this.f_char = f_char;
    }

    public ArrayList<ScoreScreenBean.ScoreScreenBeandata> getBeandata() {
        return Beandata;
    }

    public void setBeandata(ArrayList<ScoreScreenBean.ScoreScreenBeandata> beandata) {
        Beandata = beandata;
    }
}
