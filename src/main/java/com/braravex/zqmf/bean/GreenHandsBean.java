/*
 * Holds a list of GreenHandsListBean entries on top of whatever BaseNullBean declares.
 */
package com.braravex.zqmf.bean;

import java.util.List;

/**
 * 说明：我的新手任务
 */
public class GreenHandsBean extends BaseNullBean {

    private List<GreenHandsListBean> list;

    public List<GreenHandsListBean> getList() {
        return list;
    }

    public void setList(List<GreenHandsListBean> list) {
        this.list = list;
    }

}
