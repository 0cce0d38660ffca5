/*
 * Carries a mesCount value held as a string. The constructor sets it and the setter can replace
 * it; Jackson ignores unknown JSON properties.
 */
package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyPushMesEventBean {
    private String mesCount;

    public MyPushMesEventBean(String mesCount) {
        this.mesCount = mesCount;
    }

    public String getMesCount() {
        return mesCount;
    }

    public void setMesCount(String mesCount) {
        this.mesCount = mesCount;
    }
}
