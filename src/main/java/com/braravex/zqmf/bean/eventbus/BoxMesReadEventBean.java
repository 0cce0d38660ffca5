/*
 * Carries one box_id string as an event payload. The constructor sets it and the setter can
 * replace it; Jackson ignores unknown JSON properties.
 */
package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BoxMesReadEventBean {
    private String box_id;

    public BoxMesReadEventBean(String box_id) {
        this.box_id = box_id;
    }

    public String getBox_id() {
        return box_id;
    }

    public void setBox_id(String box_id) {
        this.box_id = box_id;
    }
}
