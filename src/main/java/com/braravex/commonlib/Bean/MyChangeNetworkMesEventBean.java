/*
 * Holds one changeable network string given at construction, and the annotation makes Jackson skip
 * any JSON property it does not recognize.
 */
package com.braravex.commonlib.Bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyChangeNetworkMesEventBean {
    private String netWork;

    public MyChangeNetworkMesEventBean(String netWork) {
        this.netWork = netWork;
    }

    public String getNetWork() {
        return netWork;
    }

    public void setNetWork(String netWork) {
        this.netWork = netWork;
    }
}
