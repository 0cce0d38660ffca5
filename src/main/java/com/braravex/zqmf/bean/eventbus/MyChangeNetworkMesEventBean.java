/*
 * Carries a netWork string as an event payload. The constructor sets it, the setter can replace
 * it, and Jackson skips unknown JSON properties.
 */
package com.braravex.zqmf.bean.eventbus;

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
