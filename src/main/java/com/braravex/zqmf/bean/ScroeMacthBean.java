/*
 * Carries a list of match rows for a score listing, each with teams, league, kickoff time, scores,
 * status and live-progress fields, all kept as strings. Jackson builds the list from the
 * response's data array and skips unknown keys at both levels. Nothing is parsed or validated
 * here, so the reader must convert scores, status codes or minutes before comparing them as
 * numbers.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScroeMacthBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    /**
     * Null when the response lacks the key; an empty JSON array gives an empty list.
     */
    private ArrayList<MacthBean> data;

    public ArrayList<MacthBean> getData() {
        return data;
    }

    public void setData(ArrayList<MacthBean> data) {
        this.data = data;
    }

    /**
     * 内部类，为比赛的Bean
     *
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MacthBean implements Serializable{
        private static final long serialVersionUID = 1L;
        /**
         * 赛事序列号
         */
        private String gsm_match_id;
        /**
         * 比赛时间
         */
        private String match_time;
        /**
         * 用户观点数
         */
        private String comment_number;
        /**
         * 主队名字
         */
        private String home_name;
        /**
         * 客队名字
         */
        private String away_name;
        /**
         * 联赛名字
         */
        private String league_name;
        /**
         * 比赛比分
         */
        private String home_score;
        /**
         * 比赛比分
         */
        private String away_score;
        /**
         * 比赛进行的时间0 未开始1，2 上下半场3 中场10完场
         */
        private String status;
        /**
         * 是否收藏
         */
        private String is_mf;
        /**
         * 竞彩编号
         */
        private String lottery_id;

        /**
         * Set independently of status and minute; nothing here keeps the three consistent.
         */
        private String match_period;

        public String getMatch_period() {
            return match_period;
        }

        public void setMatch_period(String match_period) {
            this.match_period = match_period;
        }

        /**
         * Returns the field declared below these accessors, which Java allows inside a class body.
         */
        public String getMinute() {
            return minute;
        }

        public void setMinute(String minute) {
            this.minute = minute;
        }

        /**
         * 进行到多少分  -1足球0篮球
         */
        private String minute;
        /**
         * Status code as text, which callers compare against the codes listed on the field. A
         * missing key yields null, not a code.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Flag kept as text, not boolean, so a caller must compare the string value.
         */
        public String getIs_mf() {
            return is_mf;
        }

        public void setIs_mf(String is_mf) {
            this.is_mf = is_mf;
        }

        public String getLottery_id() {
            return lottery_id;
        }

        public void setLottery_id(String lottery_id) {
            this.lottery_id = lottery_id;
        }

        /**
         * The match identifier is a string, so compare it with equals, not ==.
         */
        public String getGsm_match_id() {
            return gsm_match_id;
        }


        public void setGsm_match_id(String gsm_match_id) {
            this.gsm_match_id = gsm_match_id;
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

        public String getComment_number() {
            return comment_number;
        }

        public void setComment_number(String comment_number) {
            this.comment_number = comment_number;
        }

        public String getHome_name() {
            return home_name;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public String getAway_name() {
            return away_name;
        }

        public void setAway_name(String away_name) {
            this.away_name = away_name;
        }

        /**
         * Scores are strings, so any ordering or arithmetic needs parsing first, and a missing key
         * gives null.
         */
        public String getHome_score() {
            return home_score;
        }

        public void setHome_score(String home_score) {
            this.home_score = home_score;
        }

        public String getAway_score() {
            return away_score;
        }

        public void setAway_score(String away_score) {
            this.away_score = away_score;
        }


    }
}
