/*
 * Collects the fields describing one match into a single event payload: ids, a status, a push
 * type, a free flag, the home score, the away team name, the league name and the start time. Every
 * field is a string except the int mPush_type. An instance can be built empty and filled through
 * setters, or built in one step with the nine-argument constructor. Jackson skips unknown JSON
 * properties when reading it.
 */
package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyScoreDetailEventBean {
    private String match_id;
    private String mStatus;
    private String mLottery_id;
    private int mPush_type;
    private String is_mf;       //赛事是否免费
    /**
     * The score is carried as text, so nothing here checks that it holds a number or parses it.
     */
    private String home_score;
    private String away_name;   //赛事客队名字
    private String league_name; //赛事联赛名字
    private String match_time;  //赛事开赛时间

    /**
     * The empty constructor leaves every string null and mPush_type at 0 until the setters fill
     * them.
     */
    public MyScoreDetailEventBean() {
    }

    /**
     * Takes nine positional arguments, all strings except mPush_type. Swapping two string
     * arguments still compiles and silently stores the values in the wrong fields, so callers must
     * keep this order.
     */
    public MyScoreDetailEventBean(String match_id, String mStatus, String mLottery_id, int mPush_type, String is_mf, String home_score, String away_name, String league_name, String match_time) {
        this.match_id = match_id;
        this.mStatus = mStatus;
        this.mLottery_id = mLottery_id;
        this.mPush_type = mPush_type;
        this.is_mf = is_mf;
        this.home_score = home_score;
        this.away_name = away_name;
        this.league_name = league_name;
        this.match_time = match_time;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getmStatus() {
        return mStatus;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getmLottery_id() {
        return mLottery_id;
    }

    public void setmLottery_id(String mLottery_id) {
        this.mLottery_id = mLottery_id;
    }

    public int getmPush_type() {
        return mPush_type;
    }

    public void setmPush_type(int mPush_type) {
        this.mPush_type = mPush_type;
    }

    public String getIs_mf() {
        return is_mf;
    }

    public void setIs_mf(String is_mf) {
        this.is_mf = is_mf;
    }

    public String getAway_name() {
        return away_name;
    }

    public void setAway_name(String away_name) {
        this.away_name = away_name;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public String getHome_score() {
        return home_score;
    }

    public void setHome_score(String home_score) {
        this.home_score = home_score;
    }
}
