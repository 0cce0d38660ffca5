/*
 * Decodes a two-level list plus a tips array. The outer data list holds TechMin groups, and each
 * group has a name, int home and away totals and its own inner list of TechMinData rows. Each row
 * carries a name and home and away count and per values as strings. Readers walk the outer data
 * list and then each group's data list, so both lists need null checks. Totals read as 0 when
 * missing, while row values stay text.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPTechMinBean implements Serializable {

    /**
     * Outer list of groups; null when the key is missing and empty when the JSON array is empty.
     */
    private List<TechMin> data;
    private String[] tips;

    public List<TechMin> getData() {
        return data;
    }

    public void setData(List<TechMin> data) {
        this.data = data;
    }

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }

    /**
     * Declared static so Jackson can build it without an outer instance. It carries its own
     * ignoreUnknown because the outer annotation does not reach nested classes.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TechMin implements Serializable {

        private String name;
        /**
         * Totals are plain ints set only by JSON or the setters. Nothing here adds up the row
         * counts to produce them, so they need not match the rows.
         */
        private int home_total;
        private int away_total;
        /**
         * Uses the same key name as the outer data field but holds a different element type;
         * Jackson takes the type from each class's own setter.
         */
        private List<TechMinData> data;

        public int getHome_total() {
            return home_total;
        }

        public void setHome_total(int home_total) {
            this.home_total = home_total;
        }

        public int getAway_total() {
            return away_total;
        }

        public void setAway_total(int away_total) {
            this.away_total = away_total;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<TechMinData> getData() {
            return data;
        }

        public void setData(List<TechMinData> data) {
            this.data = data;
        }
    }

    /**
     * Row type. Its counts are strings, unlike the group totals, so comparing the two needs
     * parsing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TechMinData implements Serializable {
        private String name;
        private String home_count;
        private String home_per;
        private String away_count;
        private String away_per;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHome_count() {
            return home_count;
        }

        public void setHome_count(String home_count) {
            this.home_count = home_count;
        }

        public String getHome_per() {
            return home_per;
        }

        public void setHome_per(String home_per) {
            this.home_per = home_per;
        }

        public String getAway_count() {
            return away_count;
        }

        public void setAway_count(String away_count) {
            this.away_count = away_count;
        }

        public String getAway_per() {
            return away_per;
        }

        public void setAway_per(String away_per) {
            this.away_per = away_per;
        }
    }
}
