/*
 * Holds home win, draw and away win probabilities as strings plus a tips array, bound by Jackson
 * with unknown keys skipped.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPGsBasicBean implements Serializable {
    /**
     * The getter returns this same array, so editing its elements changes the bean. It is null
     * when the key is absent.
     */
    private String[] tips;
    /**
     * Kept as text. Under Jackson's default coercion a JSON number 0.45 arrives as the string
     * "0.45", and callers must parse it themselves.
     */
    private String home_win_probability;
    private String draw_probability;
    private String away_win_probability;

    public String getHome_win_probability() {
        return home_win_probability;
    }

    public void setHome_win_probability(String home_win_probability) {
        this.home_win_probability = home_win_probability;
    }

    public String getDraw_probability() {
        return draw_probability;
    }

    public void setDraw_probability(String draw_probability) {
        this.draw_probability = draw_probability;
    }

    public String getAway_win_probability() {
        return away_win_probability;
    }

    public void setAway_win_probability(String away_win_probability) {
        this.away_win_probability = away_win_probability;
    }

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }
}
