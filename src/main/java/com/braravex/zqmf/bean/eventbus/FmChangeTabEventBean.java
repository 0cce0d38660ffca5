/*
 * Carries a single int tab_index as an event payload. Nothing here checks its range, so receivers
 * must validate the index.
 */
package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FmChangeTabEventBean {
    private int tab_index;

    public FmChangeTabEventBean(int tab_index) {
        this.tab_index = tab_index;
    }

    public int getTab_index() {
        return tab_index;
    }

    public void setTab_index(int tab_index) {
        this.tab_index = tab_index;
    }
}
