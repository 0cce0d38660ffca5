/*
 * Groups recommendation items under one date string: str_date labels the group and data holds its
 * NewRecommListBean.NewRecommBean items, both filled by Jackson, which skips unknown keys.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * 对每天推荐玩法的分组信息，包括日期,该天下推荐玩法比赛
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewRecommGroupBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    /**
     * Reuses the item type nested in NewRecommListBean; null when the key is absent.
     */
    private ArrayList<NewRecommListBean.NewRecommBean> data;
    private String str_date;

    public ArrayList<NewRecommListBean.NewRecommBean> getData() {
        return data;
    }

    public void setData(ArrayList<NewRecommListBean.NewRecommBean> data) {
        this.data = data;
    }

    public String getStr_date() {
        return str_date;
    }

    public void setStr_date(String str_date) {
        this.str_date = str_date;
    }
}
