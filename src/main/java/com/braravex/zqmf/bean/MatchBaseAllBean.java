/*
 * Wraps a single MatchBaseBean under the data key, bound by Jackson through setData, with unknown
 * keys ignored and data left null when absent.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MatchBaseAllBean extends BaseBean {

    private static final long serialVersionUID = 1L;


    public MatchBaseBean getData() {
        return data;
    }

    public void setData(MatchBaseBean data) {
        this.data = data;
    }

    private MatchBaseBean data;


}
