/*
 * Holds one mesTag string, but its accessors are named getMesCount and setMesCount, so bean and
 * JSON tools see a property called mesCount.
 */
package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketSortEventBean {
    private String mesTag;


    public MarketSortEventBean(String mesTag) {
        this.mesTag = mesTag;
    }

    public String getMesCount() {
        return mesTag;
    }

    public void setMesCount(String mesTag) {
        this.mesTag = mesTag;
    }
}
