/*
 * Jackson-mapped entry for one formation slot, holding position_y and shirtnumber as Strings; both
 * stay null when absent, and any other keys are ignored.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 说明：阵型
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FormatBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String position_y;
    private String shirtnumber;

    public String getShirtnumber() {
        return shirtnumber;
    }

    public void setShirtnumber(String shirtnumber) {
        this.shirtnumber = shirtnumber;
    }

    public String getPosition_y() {
        return position_y;
    }

    public void setPosition_y(String position_y) {
        this.position_y = position_y;
    }

}
