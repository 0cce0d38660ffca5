/*
 * Holds one odds response as a tree of Jackson-bound objects. The top-level data member carries a
 * dataBean. That dataBean points to a matchBean for the match state, to an oddsBean grouping two
 * odds sets (yp as a yaBean, dxq as a dxqBean), and to a seconds value. Every leaf value is kept
 * as a String, so any comparison or arithmetic needs a parse by the caller. Each class ignores
 * unknown JSON keys, so extra fields in a response are dropped rather than failing the read, and a
 * missing key leaves its field null.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;

/**
 * With a default ObjectMapper, Jackson rejects a response carrying a key that has no matching
 * property; this annotation turns that into a silent skip.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OddsBean extends BaseBean {

    /**
     * Fixed at 1 so Java serialization keeps accepting stored instances across compatible field
     * changes; changing the value makes previously serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Stays null when the response has no data key, so readers must check it before descending
     * into match or odds.
     */
    private dataBean data;

    public dataBean getData() {
        return data;
    }

    public void setData(dataBean data) {
        this.data = data;
    }
    /**
     * Jackson derives property names from the getters, so this object is filled from the keys
     * match, odds and seconds.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class dataBean  implements Serializable{
        private static final long serialVersionUID = 1L;
        private matchBean match ;
        private oddsBean odds;

        /**
         * Kept as the raw text of the response; nothing here converts or validates it.
         */
        private String seconds;

        public matchBean getMatch() {
            return match;
        }

        public void setMatch(matchBean match) {
            this.match = match;
        }

        public oddsBean getOdds() {
            return odds;
        }

        public void setOdds(oddsBean odds) {
            this.odds = odds;
        }

        public String getSeconds() {
            return seconds;
        }

        public void setSeconds(String seconds) {
            this.seconds = seconds;
        }
    }




    /**
     * 比赛信息
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class matchBean  implements Serializable{
        /**
         * Like every nested type here, this one implements Serializable because Java serialization
         * of the parent graph needs each non-null referenced object to be serializable.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Property names come from the accessors, e.g. getMatch_period binds the JSON key
         * match_period, so renaming an accessor changes which key is read.
         */
        private String match_period;
        private String minute;
        private String minute_extra;
        private String status;
        private String status_text;
        /**
         * The four score fields are independent strings; nothing here ties score to score_2,
         * score_3 or score_4 or checks their format.
         */
        private String score;
        private String score_2;
        private String score_3;
        private String score_4;
        private String match_time;


        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public String getScore_4() {
            return score_4;
        }

        public void setScore_4(String score_4) {
            this.score_4 = score_4;
        }

        public String getScore_3() {
            return score_3;
        }

        public void setScore_3(String score_3) {
            this.score_3 = score_3;
        }

        public String getScore_2() {
            return score_2;
        }

        public void setScore_2(String score_2) {
            this.score_2 = score_2;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMinute_extra() {
            return minute_extra;
        }

        public void setMinute_extra(String minute_extra) {
            this.minute_extra = minute_extra;
        }

        public String getMinute() {
            return minute;
        }

        public void setMinute(String minute) {
            this.minute = minute;
        }

        public String getMatch_period() {
            return match_period;
        }

        public void setMatch_period(String match_period) {
            this.match_period = match_period;
        }
    }

    /**
     * Groups the two odds sets, read from the keys yp and dxq; either stays null when the response
     * omits it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class oddsBean  implements Serializable{
        private static final long serialVersionUID = 1L;
        private dxqBean dxq;

        public yaBean getYp() {
            return yp;
        }

        public void setYp(yaBean yp) {
            this.yp = yp;
        }

        /**
         * Declared after its accessors; field order has no effect on how Jackson binds it.
         */
        private yaBean yp;


        public dxqBean getDxq() {
            return dxq;
        }

        public void setDxq(dxqBean dxq) {
            this.dxq = dxq;
        }
    }
    /**
     * 亚盘
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class yaBean  implements Serializable{
        private static final long serialVersionUID = 1L;
        private String h_ct;
        private String a_ct;
        private String hcp_ct;
        private String o1;
        private String o2;
        private String o3;
        /**
         * This class has four o fields while dxqBean stops at o3, so the two are not
         * interchangeable even though their first six fields share names.
         */
        private String o4;



        public String getH_ct() {
            return h_ct;
        }

        public void setH_ct(String h_ct) {
            this.h_ct = h_ct;
        }

        public String getA_ct() {
            return a_ct;
        }

        public void setA_ct(String a_ct) {
            this.a_ct = a_ct;
        }

        public String getHcp_ct() {
            return hcp_ct;
        }

        public void setHcp_ct(String hcp_ct) {
            this.hcp_ct = hcp_ct;
        }

        public String getO1() {
            return o1;
        }

        public void setO1(String o1) {
            this.o1 = o1;
        }

        public String getO2() {
            return o2;
        }

        public void setO2(String o2) {
            this.o2 = o2;
        }

        public String getO3() {
            return o3;
        }

        public void setO3(String o3) {
            this.o3 = o3;
        }

        public String getO4() {
            return o4;
        }

        public void setO4(String o4) {
            this.o4 = o4;
        }
    }

    /**
     * 大小球
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class dxqBean  implements Serializable{
        private static final long serialVersionUID = 1L;
        /**
         * Same field names as yaBean up to o3 but a separate class, so a dxqBean can't be passed
         * where a yaBean is expected.
         */
        private String h_ct;
        private String a_ct ;
        private  String hcp_ct;
        private String o1;
        private String o2;
        private String o3;

        public String getH_ct() {
            return h_ct;
        }

        public void setH_ct(String h_ct) {
            this.h_ct = h_ct;
        }

        public String getA_ct() {
            return a_ct;
        }

        public void setA_ct(String a_ct) {
            this.a_ct = a_ct;
        }

        public String getHcp_ct() {
            return hcp_ct;
        }

        public void setHcp_ct(String hcp_ct) {
            this.hcp_ct = hcp_ct;
        }

        public String getO1() {
            return o1;
        }

        public void setO1(String o1) {
            this.o1 = o1;
        }

        public String getO2() {
            return o2;
        }

        public void setO2(String o2) {
            this.o2 = o2;
        }

        public String getO3() {
            return o3;
        }

        public void setO3(String o3) {
            this.o3 = o3;
        }
    }

}
