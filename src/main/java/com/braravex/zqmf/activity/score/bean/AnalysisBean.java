/*
 * Holds one row of recent results as a home side and an away side, each with a name, a match time
 * and a result string, which Jackson fills through the snake_case setters while skipping any JSON
 * key the class does not declare.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 近期战绩
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AnalysisBean implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * Each field starts as an empty string, so a key missing from the JSON reads back as "" rather
     * than null; an explicit JSON null still goes through the setter and stores null.
     */
    private String home_name = ""; /*主队名*/
    private String home_time = ""; /*主队比赛时间*/
    private String home_mark = ""; /*主队结果*/


    private String away_name = ""; /*客队名*/
    private String away_time = ""; /*客队比赛时间*/
    private String away_mark = ""; /*客队结果*/

    public String getHome_name() {
        return home_name;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public String getHome_time() {
        return home_time;
    }

    public void setHome_time(String home_time) {
        this.home_time = home_time;
    }

    public String getHome_mark() {
        return home_mark;
    }

    public void setHome_mark(String home_mark) {
        this.home_mark = home_mark;
    }

    public String getAway_name() {
        return away_name;
    }

    public void setAway_name(String away_name) {
        this.away_name = away_name;
    }

    public String getAway_time() {
        return away_time;
    }

    public void setAway_time(String away_time) {
        this.away_time = away_time;
    }

    public String getAway_mark() {
        return away_mark;
    }

    public void setAway_mark(String away_mark) {
        this.away_mark = away_mark;
    }
}
