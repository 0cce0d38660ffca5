/*
 * Holds tips plus two independent lists from JSON. In data, each PointData entry pairs home and
 * away strength text, feature names and icons; in point, each Point entry pairs an int star with a
 * text. Nothing links an index in data to an index in point, and either list can be null. Callers
 * read the lists directly, because the class does no formatting or checking.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown keys are ignored on this class, and each nested class ignores them through its own
 * annotation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EPTechPointBean implements Serializable {
    private String[] tips;
    private List<PointData> data;
    private List<Point> point;

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }

    public List<PointData> getData() {
        return data;
    }

    public void setData(List<PointData> data) {
        this.data = data;
    }

    public List<Point> getPoint() {
        return point;
    }

    public void setPoint(List<Point> point) {
        this.point = point;
    }

    /**
     * Each entry has a home side and an away side for three kinds of value, all stored as strings,
     * including the icons.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PointData implements Serializable {
        private String home_strength_txt;
        private String away_strength_txt;
        private String home_feature_name;
        private String away_feature_name;
        /**
         * Icon values are stored exactly as given; nothing here loads or checks them.
         */
        private String home_icon;
        private String away_icon;

        public String getHome_icon() {
            return home_icon;
        }

        public void setHome_icon(String home_icon) {
            this.home_icon = home_icon;
        }

        public String getAway_icon() {
            return away_icon;
        }

        public void setAway_icon(String away_icon) {
            this.away_icon = away_icon;
        }

        public String getHome_strength_txt() {
            return home_strength_txt;
        }

        public void setHome_strength_txt(String home_strength_txt) {
            this.home_strength_txt = home_strength_txt;
        }

        public String getAway_strength_txt() {
            return away_strength_txt;
        }

        public void setAway_strength_txt(String away_strength_txt) {
            this.away_strength_txt = away_strength_txt;
        }

        public String getAway_feature_name() {
            return away_feature_name;
        }

        public void setAway_feature_name(String away_feature_name) {
            this.away_feature_name = away_feature_name;
        }

        public String getHome_feature_name() {
            return home_feature_name;
        }

        public void setHome_feature_name(String home_feature_name) {
            this.home_feature_name = home_feature_name;
        }
    }

    /**
     * star is an int that reads 0 when its key is missing. No range is enforced, so negative or
     * large values are kept as they are.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Point implements Serializable {
        private int star;
        private String txt;

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }
    }
}
