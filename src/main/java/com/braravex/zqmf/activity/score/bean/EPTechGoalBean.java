/*
 * Keeps firstball and loseball figures for the home and away sides from JSON: four count arrays,
 * four matching _per arrays and a tips array. It follows the same layout as EPTechDiffBean with
 * different keys, so code that reads one can use the same pattern for the other. No values are
 * parsed or checked here; each getter returns the stored array or null.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Extra keys are skipped, so new server fields do not make decoding fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EPTechGoalBean implements Serializable {
    private String[] tips;
    /**
     * Arrays pair by prefix: home_firstball goes with home_firstball_per, and the other three
     * count arrays pair the same way.
     */
    private String[] home_firstball;
    private String[] away_firstball;
    private String[] home_loseball;
    private String[] away_loseball;
    private String[] home_firstball_per;
    private String[] away_firstball_per;
    private String[] home_loseball_per;
    private String[] away_loseball_per;

    public String[] getHome_firstball_per() {
        return home_firstball_per;
    }

    public void setHome_firstball_per(String[] home_firstball_per) {
        this.home_firstball_per = home_firstball_per;
    }

    public String[] getAway_firstball_per() {
        return away_firstball_per;
    }

    public void setAway_firstball_per(String[] away_firstball_per) {
        this.away_firstball_per = away_firstball_per;
    }

    public String[] getHome_loseball_per() {
        return home_loseball_per;
    }

    public void setHome_loseball_per(String[] home_loseball_per) {
        this.home_loseball_per = home_loseball_per;
    }

    public String[] getAway_loseball_per() {
        return away_loseball_per;
    }

    public void setAway_loseball_per(String[] away_loseball_per) {
        this.away_loseball_per = away_loseball_per;
    }

    public String[] getHome_firstball() {
        return home_firstball;
    }

    public void setHome_firstball(String[] home_firstball) {
        this.home_firstball = home_firstball;
    }

    public String[] getAway_firstball() {
        return away_firstball;
    }

    public void setAway_firstball(String[] away_firstball) {
        this.away_firstball = away_firstball;
    }

    public String[] getHome_loseball() {
        return home_loseball;
    }

    public void setHome_loseball(String[] home_loseball) {
        this.home_loseball = home_loseball;
    }

    public String[] getAway_loseball() {
        return away_loseball;
    }

    public void setAway_loseball(String[] away_loseball) {
        this.away_loseball = away_loseball;
    }

    /**
     * tips is read and written by reference, like the other arrays.
     */
    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }
}
