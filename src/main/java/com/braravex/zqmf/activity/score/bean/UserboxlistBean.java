/*
 * Binds a response whose data array reuses PagerHomeUserBean.Latest_boxBean entries, with its own
 * server_time field.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.PagerHomeUserBean;

import java.util.ArrayList;

/**
 * 用户在售套餐列表
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserboxlistBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    private int server_time;  //服务器时间戳
    private java.util.ArrayList<PagerHomeUserBean.Latest_boxBean> data; //推荐内容数据


    /**
     * These override BaseBean's accessors, so code calling getServer_time through a BaseBean
     * reference reads this class's own int field, which stays 0 when the key is absent.
     */
    @Override
    public int getServer_time() {
        return server_time;
    }

    @Override
    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }

    public java.util.ArrayList<PagerHomeUserBean.Latest_boxBean> getData() {
        return data;
    }

    public void setData(java.util.ArrayList<PagerHomeUserBean.Latest_boxBean> data) {
        this.data = data;
    }


}
