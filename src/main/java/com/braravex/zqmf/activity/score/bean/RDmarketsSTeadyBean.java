/*
 * Carries a list of RDmarketsIndexBean.ListBean items and a link string, and keeps msg, msg_code
 * and server_time in its own fields by overriding the BaseBean accessors.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.util.ArrayList;

/**
 * 专家致胜，稳如泰山
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RDmarketsSTeadyBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    /**
     * Null when the data key is absent; the element type is shared with RDmarketsIndexBean, so
     * changing ListBean also changes what this list parses.
     */
    private ArrayList<RDmarketsIndexBean.ListBean> data;
    private String link;
    private String msg;
    private String msg_code;
    private int server_time;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public ArrayList<RDmarketsIndexBean.ListBean> getData() {
        return data;
    }

    public void setData(ArrayList<RDmarketsIndexBean.ListBean> data) {
        this.data = data;
    }

    /**
     * Overridden so the values Jackson sets land in this class's fields, and reads through
     * BaseBean references return them.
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

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }
}
