/*
 * Jackson-mapped formation layout with one HomeTeamBean for each of home and away; despite its
 * name, the same type describes both sides. Each side splits its FormatBean entries into six lists
 * keyed GK, D1, DM, M, AM and A, and any line missing from the JSON stays null rather than empty.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 说明：阵型
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FormatiosLineupBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private HomeTeamBean home;

    private HomeTeamBean away;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HomeTeamBean implements Serializable{
        /**
         * The explicit keys are needed because Jackson derives names from accessors by lowercasing
         * the leading capitals, so getGK alone would map to gk and getDM to dm; the annotations
         * keep the upper-case keys the server sends.
         */
        @JsonProperty("GK")
        private ArrayList<FormatBean> GK;

        public ArrayList<FormatBean> getGK() {
            return GK;
        }

        public void setGK(ArrayList<FormatBean> GK) {
            this.GK = GK;
        }

        public ArrayList<FormatBean> getD1() {
            return D1;
        }

        public void setD1(ArrayList<FormatBean> d1) {
            D1 = d1;
        }

        public ArrayList<FormatBean> getDM() {
            return DM;
        }

        public void setDM(ArrayList<FormatBean> DM) {
            this.DM = DM;
        }

        public ArrayList<FormatBean> getM() {
            return M;
        }

        public void setM(ArrayList<FormatBean> m) {
            M = m;
        }

        public ArrayList<FormatBean> getAM() {
            return AM;
        }

        public void setAM(ArrayList<FormatBean> AM) {
            this.AM = AM;
        }

        public ArrayList<FormatBean> getA() {
            return A;
        }

        public void setA(ArrayList<FormatBean> a) {
            A = a;
        }
        @JsonProperty("D1")
        private ArrayList<FormatBean> D1;
        @JsonProperty("DM")
        private ArrayList<FormatBean> DM;
        @JsonProperty("M")
        private ArrayList<FormatBean> M;
        @JsonProperty("AM")
        private ArrayList<FormatBean> AM;
        @JsonProperty("A")
        private ArrayList<FormatBean> A;
    }

    public HomeTeamBean getAway() {
        return away;
    }

    public void setAway(HomeTeamBean away) {
        this.away = away;
    }
    public HomeTeamBean getHome() {
        return home;
    }

    public void setHome(HomeTeamBean home) {
        this.home = home;
    }


}
