/*
 * Pairs two strings, lg and cg, as an event payload. The constructor sets both, setters can
 * replace them, and Jackson ignores unknown JSON properties.
 */
package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SelectMagicEventBean {
    private String lg;
    private String cg;

    public SelectMagicEventBean(String lg, String cg) {
        this.lg = lg;
        this.cg = cg;
    }


    public String getLg() {
        return lg;
    }

    public void setLg(String lg) {
        this.lg = lg;
    }

    public String getCg() {
        return cg;
    }

    public void setCg(String cg) {
        this.cg = cg;
    }
}
