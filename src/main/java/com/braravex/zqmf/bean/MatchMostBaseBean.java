/*
 * Holds a reduced set of match fields, namely ids, time, league and team names, score text, a
 * special_match value and status, all as Strings that Jackson fills through the matching getters
 * and setters while skipping unknown keys. Every member is a plain accessor, so null means the key
 * was absent, and any parsing, such as of score or match_time, happens in callers.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MatchMostBaseBean implements Serializable {

    /**
     * Fixed at 1, so adding or removing fields does not by itself make stored serialized copies
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String gsm_match_id;
    private String gsm_league_id;
    private String match_time;
    private String league_name;
    private String away_name;
    private String home_name;
    private String score;
    /**
     * Kept as raw text like the rest; no value for it is checked or converted here.
     */
    private String special_match;
    private String status;


    public String getGsm_match_id() {
        return gsm_match_id;
    }

    public void setGsm_match_id(String gsm_match_id) {
        this.gsm_match_id = gsm_match_id;
    }

    public String getGsm_league_id() {
        return gsm_league_id;
    }

    public void setGsm_league_id(String gsm_league_id) {
        this.gsm_league_id = gsm_league_id;
    }

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getAway_name() {
        return away_name;
    }

    public void setAway_name(String away_name) {
        this.away_name = away_name;
    }

    public String getHome_name() {
        return home_name;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSpecial_match() {
        return special_match;
    }

    public void setSpecial_match(String special_match) {
        this.special_match = special_match;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
