/*
 * Holds a score detail response made of a rule_url string, a data list of MyMarketBean.BoxBean
 * entries, a TitleBean of four string values, and its own server_time, msg_code and msg fields.
 * Jackson fills all of these through setters named after the JSON keys.
 */
package com.braravex.zqmf.activity.market.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 积分明细
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class ScoreDetailBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    private String rule_url;
    public String getRule_url() {
        return rule_url;
    }

    public void setRule_url(String rule_url) {
        this.rule_url = rule_url;
    }

    /**
     * data is declared as an ArrayList, so Jackson creates an ArrayList for it. getData returns
     * that list without copying, or null when the key is absent.
     */
    private ArrayList<MyMarketBean.BoxBean> data;

    public ArrayList<MyMarketBean.BoxBean> getData() {
        return data;
    }

    public void setData(ArrayList<MyMarketBean.BoxBean> data) {
        this.data = data;
    }
    /**
     * These overrides of BaseBean accessors read and write the fields declared in this class. So
     * server_time, msg_code and msg parsed for this type are stored here and read back through
     * these methods.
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
    /**
     * server_time reads 0 when the response omits it.
     */
    private int server_time;
    private String msg_code;
    private String msg;
    private TitleBean title;

    public TitleBean getTitle() {
        return title;
    }

    public void setTitle(TitleBean title) {
        this.title = title;
    }

    /**
     * TitleBean holds four string values, and its fixed serialVersionUID keeps the serialized ID
     * at 1 when its members change.
     */
    @JsonIgnoreProperties(ignoreUnknown=true)
    public static class TitleBean implements Serializable{
        private static final long serialVersionUID = 1L;
        public TitleBean() {
            super();
        }
        public String getJc() {
            return jc;
        }
        public void setJc(String jc) {
            this.jc = jc;
        }
        public String getYp() {
            return yp;
        }
        public void setYp(String yp) {
            this.yp = yp;
        }
        public String getDxq() {
            return dxq;
        }
        public void setDxq(String dxq) {
            this.dxq = dxq;
        }
        public String getSd() {
            return sd;
        }
        public void setSd(String sd) {
            this.sd = sd;
        }
        private String jc;

        private String yp;

        private String dxq;

        private String sd;
    }
}
