/*
 * Holds coach comparison figures for a match as Jackson binds them: two coach names, a tips array,
 * and count and percentage groups for home_life, away_life, home_vs, away_vs and coach_vs. Every
 * figure is a String, so nothing is parsed or checked here and callers convert the text
 * themselves. Each field is reached through a getter/setter pair whose name Jackson maps back to
 * the snake_case key, and unknown keys are skipped. No serialVersionUID is declared, so Java
 * serialization uses one computed from the class shape, and adding or removing a field changes it.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPCoachBean implements Serializable {
    /**
     * Names are stored as sent and stay null when missing.
     */
    private String home_coach_name;
    private String away_coach_name;
    /**
     * Counts are held as strings. Under Jackson's default coercion a JSON number 12 becomes "12",
     * and a reader must apply Integer.parseInt, which throws on null or empty text.
     */
    private String home_life_win_games;
    private String home_life_draw_games;
    private String home_life_lose_games;
    /**
     * Percentages are text too. Nothing here checks that a group's three percentages add up to 100
     * or match the counts above.
     */
    private String home_life_win_games_per;
    private String home_life_draw_games_per;
    private String home_life_lose_games_per;
    /**
     * Mirrors the home_life group field for field, for the away side.
     */
    private String away_life_win_games;
    private String away_life_draw_games;
    private String away_life_lose_games;
    private String away_life_win_games_per;
    private String away_life_draw_games_per;
    private String away_life_lose_games_per;
    /**
     * The home_vs and away_vs groups use the same three counts followed by three percentages as
     * the life groups.
     */
    private String home_vs_win_games;
    private String home_vs_draw_games;
    private String home_vs_lose_games;
    private String home_vs_win_games_per;
    private String home_vs_draw_games_per;
    private String home_vs_lose_games_per;
    private String away_vs_win_games;
    private String away_vs_draw_games;
    private String away_vs_lose_games;
    private String away_vs_win_games_per;
    private String away_vs_draw_games_per;
    private String away_vs_lose_games_per;
    /**
     * This group has three counts but a single percentage, coach_vs_win_games_per; there are no
     * draw or lose percentage fields.
     */
    private String coach_vs_win_games;
    private String coach_vs_draw_games;
    private String coach_vs_lose_games;
    private String coach_vs_win_games_per;
    /**
     * Holds the tips as sent: null when the key is absent, and an empty array for an empty JSON
     * list.
     */
    private String[] tips;

    /**
     * Jackson turns getHome_coach_name into the key home_coach_name by dropping get and
     * lowercasing the first letter, so renaming an accessor changes the key it binds.
     */
    public String getHome_coach_name() {
        return home_coach_name;
    }

    public void setHome_coach_name(String home_coach_name) {
        this.home_coach_name = home_coach_name;
    }

    public String getAway_coach_name() {
        return away_coach_name;
    }

    public void setAway_coach_name(String away_coach_name) {
        this.away_coach_name = away_coach_name;
    }

    /**
     * Returns the stored text unchanged, and no default replaces null.
     */
    public String getHome_life_win_games() {
        return home_life_win_games;
    }

    public void setHome_life_win_games(String home_life_win_games) {
        this.home_life_win_games = home_life_win_games;
    }

    public String getHome_life_draw_games() {
        return home_life_draw_games;
    }

    public void setHome_life_draw_games(String home_life_draw_games) {
        this.home_life_draw_games = home_life_draw_games;
    }

    public String getHome_life_lose_games() {
        return home_life_lose_games;
    }

    public void setHome_life_lose_games(String home_life_lose_games) {
        this.home_life_lose_games = home_life_lose_games;
    }

    /**
     * A value such as "45.5" must go through Float.parseFloat before arithmetic. If this returns
     * null, Float.parseFloat throws NullPointerException.
     */
    public String getHome_life_win_games_per() {
        return home_life_win_games_per;
    }

    public void setHome_life_win_games_per(String home_life_win_games_per) {
        this.home_life_win_games_per = home_life_win_games_per;
    }

    public String getHome_life_draw_games_per() {
        return home_life_draw_games_per;
    }

    public void setHome_life_draw_games_per(String home_life_draw_games_per) {
        this.home_life_draw_games_per = home_life_draw_games_per;
    }

    public String getHome_life_lose_games_per() {
        return home_life_lose_games_per;
    }

    public void setHome_life_lose_games_per(String home_life_lose_games_per) {
        this.home_life_lose_games_per = home_life_lose_games_per;
    }

    public String getAway_life_win_games() {
        return away_life_win_games;
    }

    public void setAway_life_win_games(String away_life_win_games) {
        this.away_life_win_games = away_life_win_games;
    }

    public String getAway_life_draw_games() {
        return away_life_draw_games;
    }

    public void setAway_life_draw_games(String away_life_draw_games) {
        this.away_life_draw_games = away_life_draw_games;
    }

    public String getAway_life_lose_games() {
        return away_life_lose_games;
    }

    public void setAway_life_lose_games(String away_life_lose_games) {
        this.away_life_lose_games = away_life_lose_games;
    }

    public String getAway_life_win_games_per() {
        return away_life_win_games_per;
    }

    public void setAway_life_win_games_per(String away_life_win_games_per) {
        this.away_life_win_games_per = away_life_win_games_per;
    }

    public String getAway_life_draw_games_per() {
        return away_life_draw_games_per;
    }

    public void setAway_life_draw_games_per(String away_life_draw_games_per) {
        this.away_life_draw_games_per = away_life_draw_games_per;
    }

    public String getAway_life_lose_games_per() {
        return away_life_lose_games_per;
    }

    public void setAway_life_lose_games_per(String away_life_lose_games_per) {
        this.away_life_lose_games_per = away_life_lose_games_per;
    }

    /**
     * Like the life getters, this returns raw text that the caller must parse.
     */
    public String getHome_vs_win_games() {
        return home_vs_win_games;
    }

    public void setHome_vs_win_games(String home_vs_win_games) {
        this.home_vs_win_games = home_vs_win_games;
    }

    public String getHome_vs_draw_games() {
        return home_vs_draw_games;
    }

    public void setHome_vs_draw_games(String home_vs_draw_games) {
        this.home_vs_draw_games = home_vs_draw_games;
    }

    public String getHome_vs_lose_games() {
        return home_vs_lose_games;
    }

    public void setHome_vs_lose_games(String home_vs_lose_games) {
        this.home_vs_lose_games = home_vs_lose_games;
    }

    public String getHome_vs_win_games_per() {
        return home_vs_win_games_per;
    }

    public void setHome_vs_win_games_per(String home_vs_win_games_per) {
        this.home_vs_win_games_per = home_vs_win_games_per;
    }

    public String getHome_vs_draw_games_per() {
        return home_vs_draw_games_per;
    }

    public void setHome_vs_draw_games_per(String home_vs_draw_games_per) {
        this.home_vs_draw_games_per = home_vs_draw_games_per;
    }

    public String getHome_vs_lose_games_per() {
        return home_vs_lose_games_per;
    }

    public void setHome_vs_lose_games_per(String home_vs_lose_games_per) {
        this.home_vs_lose_games_per = home_vs_lose_games_per;
    }

    public String getAway_vs_win_games() {
        return away_vs_win_games;
    }

    public void setAway_vs_win_games(String away_vs_win_games) {
        this.away_vs_win_games = away_vs_win_games;
    }

    public String getAway_vs_draw_games() {
        return away_vs_draw_games;
    }

    public void setAway_vs_draw_games(String away_vs_draw_games) {
        this.away_vs_draw_games = away_vs_draw_games;
    }

    public String getAway_vs_lose_games() {
        return away_vs_lose_games;
    }

    public void setAway_vs_lose_games(String away_vs_lose_games) {
        this.away_vs_lose_games = away_vs_lose_games;
    }

    public String getAway_vs_win_games_per() {
        return away_vs_win_games_per;
    }

    public void setAway_vs_win_games_per(String away_vs_win_games_per) {
        this.away_vs_win_games_per = away_vs_win_games_per;
    }

    public String getAway_vs_draw_games_per() {
        return away_vs_draw_games_per;
    }

    public void setAway_vs_draw_games_per(String away_vs_draw_games_per) {
        this.away_vs_draw_games_per = away_vs_draw_games_per;
    }

    public String getAway_vs_lose_games_per() {
        return away_vs_lose_games_per;
    }

    public void setAway_vs_lose_games_per(String away_vs_lose_games_per) {
        this.away_vs_lose_games_per = away_vs_lose_games_per;
    }

    public String getCoach_vs_win_games() {
        return coach_vs_win_games;
    }

    public void setCoach_vs_win_games(String coach_vs_win_games) {
        this.coach_vs_win_games = coach_vs_win_games;
    }

    public String getCoach_vs_draw_games() {
        return coach_vs_draw_games;
    }

    public void setCoach_vs_draw_games(String coach_vs_draw_games) {
        this.coach_vs_draw_games = coach_vs_draw_games;
    }

    public String getCoach_vs_lose_games() {
        return coach_vs_lose_games;
    }

    public void setCoach_vs_lose_games(String coach_vs_lose_games) {
        this.coach_vs_lose_games = coach_vs_lose_games;
    }

    /**
     * The only percentage accessor for the coach_vs group.
     */
    public String getCoach_vs_win_games_per() {
        return coach_vs_win_games_per;
    }

    public void setCoach_vs_win_games_per(String coach_vs_win_games_per) {
        this.coach_vs_win_games_per = coach_vs_win_games_per;
    }

    /**
     * Returns the array itself, not a copy, so writing to its elements changes this bean.
     */
    public String[] getTips() {
        return tips;
    }

    /**
     * Keeps the caller's array reference, so the caller's later edits to it show through getTips.
     */
    public void setTips(String[] tips) {
        this.tips = tips;
    }
}
