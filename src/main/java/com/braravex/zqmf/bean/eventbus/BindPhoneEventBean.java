/*
 * Carries a single bind_id string as a mutable event payload; Jackson ignores unknown JSON
 * properties when reading it.
 */
package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BindPhoneEventBean {
    private String bind_id;

    public String getBind_id() {
        return bind_id;
    }

    public void setBind_id(String bind_id) {
        this.bind_id = bind_id;
    }
}
