/*
 * Carries a total as a string in data and a separate euro_count string. No arithmetic happens
 * here, so callers parse both values themselves.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 计算总盈利
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TotalBean extends BaseBean {

    private static final long serialVersionUID = 1L;
    private String data;
    private String euro_count;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getEuro_count() {
        return euro_count;
    }

    public void setEuro_count(String euro_count) {
        this.euro_count = euro_count;
    }
}
