/*
 * Stores half figures for win, draw and lose on the home and away sides, decoded from JSON
 * together with a tips array. Each figure comes as a count array and a matching _per array. Every
 * value is a String array, so any arithmetic needs parsing first. The twelve data arrays form a
 * grid of side (home, away) by result (win, draw, lose) by form (count, _per), and nothing here
 * checks that arrays meant to be read side by side have equal lengths.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Extra JSON keys are ignored, so new server fields do not break decoding. A missing key leaves
 * that array null, not empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EPStatsBean implements Serializable {

    private String[] tips;
    /**
     * Home count arrays; each one has a _per partner declared below.
     */
    private String[] home_half_win;
    private String[] home_half_draw;
    private String[] home_half_lose;
    private String[] home_half_win_per;
    private String[] home_half_draw_per;
    private String[] home_half_lose_per;
    /**
     * Away arrays mirror the home ones name for name. A new result type needs entries on both
     * sides and in both forms to keep the grid complete.
     */
    private String[] away_half_win;
    private String[] away_half_draw;
    private String[] away_half_lose;
    private String[] away_half_win_per;
    private String[] away_half_draw_per;
    private String[] away_half_lose_per;

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }

    public String[] getHome_half_win() {
        return home_half_win;
    }

    public void setHome_half_win(String[] home_half_win) {
        this.home_half_win = home_half_win;
    }

    public String[] getHome_half_draw() {
        return home_half_draw;
    }

    public void setHome_half_draw(String[] home_half_draw) {
        this.home_half_draw = home_half_draw;
    }

    public String[] getHome_half_lose() {
        return home_half_lose;
    }

    public void setHome_half_lose(String[] home_half_lose) {
        this.home_half_lose = home_half_lose;
    }

    /**
     * Accessor order here and below differs from field order. Jackson binds by property name, so
     * method order has no effect.
     */
    public String[] getAway_half_draw() {
        return away_half_draw;
    }

    public void setAway_half_draw(String[] away_half_draw) {
        this.away_half_draw = away_half_draw;
    }

    public String[] getAway_half_win() {
        return away_half_win;
    }

    public void setAway_half_win(String[] away_half_win) {
        this.away_half_win = away_half_win;
    }

    public String[] getAway_half_lose() {
        return away_half_lose;
    }

    public void setAway_half_lose(String[] away_half_lose) {
        this.away_half_lose = away_half_lose;
    }

    /**
     * Getters return the stored array itself, not a copy, so writing into the returned array
     * changes this bean.
     */
    public String[] getHome_half_win_per() {
        return home_half_win_per;
    }

    public void setHome_half_win_per(String[] home_half_win_per) {
        this.home_half_win_per = home_half_win_per;
    }

    public String[] getHome_half_draw_per() {
        return home_half_draw_per;
    }

    public void setHome_half_draw_per(String[] home_half_draw_per) {
        this.home_half_draw_per = home_half_draw_per;
    }

    public String[] getHome_half_lose_per() {
        return home_half_lose_per;
    }

    public void setHome_half_lose_per(String[] home_half_lose_per) {
        this.home_half_lose_per = home_half_lose_per;
    }

    public String[] getAway_half_win_per() {
        return away_half_win_per;
    }

    public void setAway_half_win_per(String[] away_half_win_per) {
        this.away_half_win_per = away_half_win_per;
    }

    public String[] getAway_half_draw_per() {
        return away_half_draw_per;
    }

    public void setAway_half_draw_per(String[] away_half_draw_per) {
        this.away_half_draw_per = away_half_draw_per;
    }

    public String[] getAway_half_lose_per() {
        return away_half_lose_per;
    }

    public void setAway_half_lose_per(String[] away_half_lose_per) {
        this.away_half_lose_per = away_half_lose_per;
    }
}
