/*
 * Pairs an int free value with a league_id string as an event payload, and Jackson ignores unknown
 * properties.
 */
package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewBoxSelectEventBean {
    private int free;
    private String league_id;

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    /**
     * This is the only constructor, so every instance starts with both values assigned by the
     * caller.
     */
    public NewBoxSelectEventBean(int free, String league_id) {
        this.free = free;
        this.league_id = league_id;
    }
}
