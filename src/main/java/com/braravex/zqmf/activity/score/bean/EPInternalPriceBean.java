/*
 * Holds price and display text for one match item, with optional league, team and coupon fields.
 * Instances are built through one of three constructors instead of an empty one, and the setters
 * let callers change values afterwards. Fields that the chosen constructor does not set keep Java
 * defaults: null for strings and 0 for is_exit_coupon.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.bean.BaseNullBean;

public class EPInternalPriceBean extends BaseNullBean {

    /**
     * Left null when the three-argument constructor is used.
     */
    private String match_id;
    private String mofang_fee;
    private String magiccube_fee_text;
    private String magiccube_click_open;
    private String magiccube_alert_text;

    private String gsm_league_id;
    /**
     * League, home and away names are public and have no accessors, so callers read and write them
     * directly.
     */
    public String league_name;
    public String home_name;
    public String away_name;

    /**
     * Stored as an int flag, not a boolean; it stays 0 unless the ten-argument constructor or the
     * setter gives it a value.
     */
    private int is_exit_coupon;

    public String getMatch_id() {
        return match_id;
    }

    public int getIs_exit_coupon() {
        return is_exit_coupon;
    }

    public void setIs_exit_coupon(int is_exit_coupon) {
        this.is_exit_coupon = is_exit_coupon;
    }

    public String getGsm_league_id() {
        return gsm_league_id;
    }

    public void setGsm_league_id(String gsm_league_id) {
        this.gsm_league_id = gsm_league_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getMofang_fee() {
        return mofang_fee;
    }

    public void setMofang_fee(String mofang_fee) {
        this.mofang_fee = mofang_fee;
    }

    public String getMagiccube_fee_text() {
        return magiccube_fee_text;
    }

    public void setMagiccube_fee_text(String magiccube_fee_text) {
        this.magiccube_fee_text = magiccube_fee_text;
    }

    public String getMagiccube_click_open() {
        return magiccube_click_open;
    }

    public void setMagiccube_click_open(String magiccube_click_open) {
        this.magiccube_click_open = magiccube_click_open;
    }

    public String getMagiccube_alert_text() {
        return magiccube_alert_text;
    }

    public void setMagiccube_alert_text(String magiccube_alert_text) {
        this.magiccube_alert_text = magiccube_alert_text;
    }

    /**
     * Mind the argument order: match_id comes last even though it is assigned first. Alert text,
     * league and team fields stay null, and the coupon flag stays 0.
     */
    public EPInternalPriceBean(String mofang_fee, String magiccube_fee_text, String magiccube_click_open, String match_id) {
        this.match_id = match_id;
        this.mofang_fee = mofang_fee;
        this.magiccube_fee_text = magiccube_fee_text;
        this.magiccube_click_open = magiccube_click_open;
    }
    /**
     * Same as the four-argument form, except that match_id is also left null.
     */
    public EPInternalPriceBean(String mofang_fee, String magiccube_fee_text, String magiccube_click_open) {
        this.mofang_fee = mofang_fee;
        this.magiccube_fee_text = magiccube_fee_text;
        this.magiccube_click_open = magiccube_click_open;
    }

    /**
     * The only constructor that sets every field. Most arguments are Strings, so the compiler
     * cannot catch two of them being swapped; check the order at each call.
     */
    public EPInternalPriceBean(String mofang_fee, String magiccube_fee_text,
                               String magiccube_click_open, String magiccube_alert_text,
                               String match_id, String gsm_league_id, String league_name,
                               String home_name, String away_name, int is_exit_coupon) {
        this.match_id = match_id;
        this.mofang_fee = mofang_fee;
        this.magiccube_fee_text = magiccube_fee_text;
        this.magiccube_click_open = magiccube_click_open;
        this.magiccube_alert_text = magiccube_alert_text;
        this.gsm_league_id = gsm_league_id;
        this.league_name = league_name;
        this.home_name = home_name;
        this.away_name = away_name;
        this.is_exit_coupon = is_exit_coupon;
    }
}
