/*
 * Carries a list of strings in data along with server_time and msg_code, which it keeps in its own
 * fields by overriding BaseBean's accessors.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.util.ArrayList;

/**
 * 赛事一键复制后的JsonBean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RDMarketsSearchBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    private ArrayList<String> data;
    private int server_time;
    private String msg_code;

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }

    /**
     * Since the getter and setter are overridden, Jackson writes server_time here, and any read
     * through a BaseBean reference returns this field.
     */
    @Override
    public int getServer_time() {
        return server_time;
    }

    @Override
    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }

    @Override
    public String getMsg_code() {
        return msg_code;
    }

    @Override
    public void setMsg_code(String msg_code) {
        this.msg_code = msg_code;
    }
}
