/*
 * Carries one analysis section decoded from JSON: a tips array, a lawer value, home and away
 * win/draw/lost figures with a win_per value for each side, and an analyze_summary text. Every
 * field is a String, so values that look numeric stay text and the reader must parse them. The
 * class only stores and returns values and does no checking or conversion.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * With ignoreUnknown, Jackson skips JSON keys that have no matching property instead of failing,
 * so new server keys do not break decoding. Serializable allows instances to travel wherever Java
 * serialization is used.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EPJudgeBean implements Serializable {
    /**
     * The array is stored and returned by reference, so changes made through the getter's result
     * show up in this object.
     */
    private String[] tips;
    private String lawer;
    /**
     * The vshome_* group and the vsaway_* group mirror each other. Jackson binds them through the
     * getter and setter names, so a new field needs accessors whose names match its JSON key.
     */
    private String lawer_vshome_win;
    private String lawer_vshome_draw;
    private String lawer_vshome_lost;
    private String lawer_vshome_win_per;
    private String lawer_vsaway_win;
    private String lawer_vsaway_draw;
    private String lawer_vsaway_lost;
    private String lawer_vsaway_win_per;
    /**
     * Free text; it is null when the key is missing from the JSON.
     */
    private String analyze_summary;

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }

    public String getLawer() {
        return lawer;
    }

    public void setLawer(String lawer) {
        this.lawer = lawer;
    }

    public String getLawer_vshome_win() {
        return lawer_vshome_win;
    }

    public void setLawer_vshome_win(String lawer_vshome_win) {
        this.lawer_vshome_win = lawer_vshome_win;
    }

    public String getLawer_vshome_draw() {
        return lawer_vshome_draw;
    }

    public void setLawer_vshome_draw(String lawer_vshome_draw) {
        this.lawer_vshome_draw = lawer_vshome_draw;
    }

    public String getLawer_vshome_lost() {
        return lawer_vshome_lost;
    }

    public void setLawer_vshome_lost(String lawer_vshome_lost) {
        this.lawer_vshome_lost = lawer_vshome_lost;
    }

    public String getLawer_vshome_win_per() {
        return lawer_vshome_win_per;
    }

    public void setLawer_vshome_win_per(String lawer_vshome_win_per) {
        this.lawer_vshome_win_per = lawer_vshome_win_per;
    }

    public String getLawer_vsaway_win() {
        return lawer_vsaway_win;
    }

    public void setLawer_vsaway_win(String lawer_vsaway_win) {
        this.lawer_vsaway_win = lawer_vsaway_win;
    }

    public String getLawer_vsaway_draw() {
        return lawer_vsaway_draw;
    }

    public void setLawer_vsaway_draw(String lawer_vsaway_draw) {
        this.lawer_vsaway_draw = lawer_vsaway_draw;
    }

    public String getLawer_vsaway_lost() {
        return lawer_vsaway_lost;
    }

    public void setLawer_vsaway_lost(String lawer_vsaway_lost) {
        this.lawer_vsaway_lost = lawer_vsaway_lost;
    }

    public String getLawer_vsaway_win_per() {
        return lawer_vsaway_win_per;
    }

    public void setLawer_vsaway_win_per(String lawer_vsaway_win_per) {
        this.lawer_vsaway_win_per = lawer_vsaway_win_per;
    }

    public String getAnalyze_summary() {
        return analyze_summary;
    }

    public void setAnalyze_summary(String analyze_summary) {
        this.analyze_summary = analyze_summary;
    }
}
