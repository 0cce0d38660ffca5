/*
 * Pairs an int luckDrawType with a string status as an event payload. The constructor sets both,
 * setters can change them later, and Jackson ignores unknown properties.
 */
package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LuckDrawEventBean {
    private int luckDrawType;
    private String status;


    public LuckDrawEventBean(int luckDrawType, String status) {
        this.luckDrawType = luckDrawType;
        this.status = status;
    }

    public int getLuckDrawType() {
        return luckDrawType;
    }

    public void setLuckDrawType(int luckDrawType) {
        this.luckDrawType = luckDrawType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
