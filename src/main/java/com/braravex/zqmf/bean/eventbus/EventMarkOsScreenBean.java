/*
 * Pairs a str_sel string with a list of leagueIds as a serializable event payload, so it can be
 * passed wherever java.io serialization is needed.
 */
package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EventMarkOsScreenBean implements Serializable {
    /**
     * A fixed version id lets serialized instances match this class for as long as the field set
     * stays the same.
     */
    private static final long serialVersionUID = 1L;
    private String str_sel;
    private ArrayList<String> leagueIds;

    /**
     * The list is stored by reference, so changes the sender makes to it later show through this
     * event.
     */
    public EventMarkOsScreenBean(String str_sel, ArrayList leagueIds) {
        this.str_sel = str_sel;
        this.leagueIds = leagueIds;
    }

    public String getStr_sel() {
        return str_sel;
    }

    public void setStr_sel(String str_sel) {
        this.str_sel = str_sel;
    }

    public ArrayList<String> getLeagueIds() {
        return leagueIds;
    }

    public void setLeagueIds(ArrayList<String> leagueIds) {
        this.leagueIds = leagueIds;
    }
}
