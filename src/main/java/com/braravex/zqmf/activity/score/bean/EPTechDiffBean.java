/*
 * Holds top and down figures for the home and away sides, each as a count array and a _per array,
 * plus a tips array, all decoded from JSON. The four count arrays pair with the four _per arrays
 * by name. Values are text and arrays are passed by reference, so callers parse and copy them as
 * needed.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Unknown JSON keys are skipped, and missing keys leave their arrays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EPTechDiffBean implements Serializable {
    private String[] tips;
    private String[] home_top;
    private String[] home_down;
    /**
     * away_down is declared before away_top, unlike the home pair. Binding goes by accessor names,
     * so field order does not matter.
     */
    private String[] away_down;
    private String[] away_top;
    private String[] home_top_per;
    private String[] home_down_per;
    private String[] away_top_per;
    private String[] away_down_per;

    /**
     * The _per accessors come first in the class but work exactly like the plain ones further
     * down.
     */
    public String[] getHome_top_per() {
        return home_top_per;
    }

    public void setHome_top_per(String[] home_top_per) {
        this.home_top_per = home_top_per;
    }

    public String[] getHome_down_per() {
        return home_down_per;
    }

    public void setHome_down_per(String[] home_down_per) {
        this.home_down_per = home_down_per;
    }

    public String[] getAway_top_per() {
        return away_top_per;
    }

    public void setAway_top_per(String[] away_top_per) {
        this.away_top_per = away_top_per;
    }

    public String[] getAway_down_per() {
        return away_down_per;
    }

    public void setAway_down_per(String[] away_down_per) {
        this.away_down_per = away_down_per;
    }

    public String[] getHome_top() {
        return home_top;
    }

    public void setHome_top(String[] home_top) {
        this.home_top = home_top;
    }

    public String[] getHome_down() {
        return home_down;
    }

    public void setHome_down(String[] home_down) {
        this.home_down = home_down;
    }

    public String[] getAway_down() {
        return away_down;
    }

    public void setAway_down(String[] away_down) {
        this.away_down = away_down;
    }

    public String[] getAway_top() {
        return away_top;
    }

    public void setAway_top(String[] away_top) {
        this.away_top = away_top;
    }

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }
}
