/*
 * Decodes a section made of a tips array, an update time kept as text and a nested HaTipsBean.
 * HaTipsBean groups its data into three parallel sets, home, away and medium. Each set has a plain
 * string list, an href list, an href_tips list and a list of PayMagicInternalBean entries, and the
 * bean also holds one EPInternalPriceBean. Readers go from the outer bean to hatips and then pick
 * the set they need. Nothing here checks that related lists such as home, home_href and
 * home_href_tips have matching lengths, and any list or nested bean is null when its key is
 * missing.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown JSON keys are skipped instead of causing a decode error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EPMatchManualBean implements Serializable {

    private String[] tips;
    /**
     * Null if the JSON has no hatips key, so callers must check it before reaching into it.
     */
    private HaTipsBean hatips;
    /**
     * Kept as raw text; no date parsing happens here.
     */
    private String update_time;

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }

    public HaTipsBean getHatips() {
        return hatips;
    }

    public void setHatips(HaTipsBean hatips) {
        this.hatips = hatips;
    }

    /**
     * Declared static so Jackson can create it without an enclosing EPMatchManualBean. It carries
     * its own ignoreUnknown because the outer class's annotation does not apply to nested types.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HaTipsBean implements Serializable {

        /**
         * Lists are returned by reference, so editing the list a getter returns changes this bean.
         */
        private List<String> home;
        private List<String> away;
        private List<String> medium;
        private List<String> home_href;
        private List<String> away_href;
        private List<String> medium_href;
        private List<String> home_href_tips;
        private List<String> away_href_tips;
        private List<String> medium_href_tips;

        /**
         * The *_new lists are kept apart from the plain string lists above, and nothing in this
         * class converts one form into the other.
         */
        private List<PayMagicInternalBean> medium_new;
        private List<PayMagicInternalBean> home_new;
        private List<PayMagicInternalBean> away_new;

        /**
         * The getter and setter keep the field's m prefix, so the property name derived from them
         * starts with a lowercase m and not with the type name.
         */
        public EPInternalPriceBean getmEPInternalPriceBean() {
            return mEPInternalPriceBean;
        }

        public void setmEPInternalPriceBean(EPInternalPriceBean mEPInternalPriceBean) {
            this.mEPInternalPriceBean = mEPInternalPriceBean;
        }

        /**
         * Declared after its accessors; field order has no effect on how the class behaves.
         */
        private EPInternalPriceBean mEPInternalPriceBean;

        public List<PayMagicInternalBean> getMedium_new() {
            return medium_new;
        }

        public void setMedium_new(List<PayMagicInternalBean> medium_new) {
            this.medium_new = medium_new;
        }

        public List<PayMagicInternalBean> getHome_new() {
            return home_new;
        }

        public void setHome_new(List<PayMagicInternalBean> home_new) {
            this.home_new = home_new;
        }

        public List<PayMagicInternalBean> getAway_new() {
            return away_new;
        }

        public void setAway_new(List<PayMagicInternalBean> away_new) {
            this.away_new = away_new;
        }

        public List<String> getHome() {
            return home;
        }

        public void setHome(List<String> home) {
            this.home = home;
        }

        public List<String> getAway() {
            return away;
        }

        public void setAway(List<String> away) {
            this.away = away;
        }

        public List<String> getMedium() {
            return medium;
        }

        public void setMedium(List<String> medium) {
            this.medium = medium;
        }

        public List<String> getHome_href() {
            return home_href;
        }

        public void setHome_href(List<String> home_href) {
            this.home_href = home_href;
        }

        public List<String> getHome_href_tips() {
            return home_href_tips;
        }

        public void setHome_href_tips(List<String> home_href_tips) {
            this.home_href_tips = home_href_tips;
        }

        public List<String> getAway_href() {
            return away_href;
        }

        public void setAway_href(List<String> away_href) {
            this.away_href = away_href;
        }

        public List<String> getAway_href_tips() {
            return away_href_tips;
        }

        public void setAway_href_tips(List<String> away_href_tips) {
            this.away_href_tips = away_href_tips;
        }

        public List<String> getMedium_href() {
            return medium_href;
        }

        public void setMedium_href(List<String> medium_href) {
            this.medium_href = medium_href;
        }

        public List<String> getMedium_href_tips() {
            return medium_href_tips;
        }

        public void setMedium_href_tips(List<String> medium_href_tips) {
            this.medium_href_tips = medium_href_tips;
        }
    }
}
