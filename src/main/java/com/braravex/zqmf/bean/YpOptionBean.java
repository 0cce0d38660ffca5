/*
 * Holds one match's option set: a box id, the match, two String arrays and two int codes under the
 * spf and rqspf names, their text labels, and a map from string keys to String arrays. Jackson
 * fills it through the accessors and skips unknown keys; the int codes read 0 when their key is
 * absent.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class YpOptionBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String box_id;
    private MatchMostBaseBean match;
    private String[] jc_spf;
    private int spf;
    private int rqspf;
    private String[] jc_rqspf;
    /**
     * Each JSON array value becomes a String[]; the getter returns this same map instance.
     */
    private Map<String, String[]> options;
    /**
     * Declared on one line but each field has its own accessors, so they bind as spf_txt and
     * rqspf_txt.
     */
    private String spf_txt, rqspf_txt;

    public String getBox_id() {
        return box_id;
    }

    public void setBox_id(String box_id) {
        this.box_id = box_id;
    }

    public MatchMostBaseBean getMatch() {
        return match;
    }

    public void setMatch(MatchMostBaseBean match) {
        this.match = match;
    }

    /**
     * Returns the array itself, so a caller's edits change this bean.
     */
    public String[] getJc_spf() {
        return jc_spf;
    }

    public void setJc_spf(String[] jc_spf) {
        this.jc_spf = jc_spf;
    }

    public String[] getJc_rqspf() {
        return jc_rqspf;
    }

    public void setJc_rqspf(String[] jc_rqspf) {
        this.jc_rqspf = jc_rqspf;
    }

    public Map<String, String[]> getOptions() {
        return options;
    }

    public void setOptions(Map<String, String[]> options) {
        this.options = options;
    }

    public String getSpf_txt() {
        return spf_txt;
    }

    public void setSpf_txt(String spf_txt) {
        this.spf_txt = spf_txt;
    }

    public String getRqspf_txt() {
        return rqspf_txt;
    }

    public void setRqspf_txt(String rqspf_txt) {
        this.rqspf_txt = rqspf_txt;
    }

    public int getSpf() {
        return spf;
    }

    public void setSpf(int spf) {
        this.spf = spf;
    }

    public int getRqspf() {
        return rqspf;
    }

    public void setRqspf(int rqspf) {
        this.rqspf = rqspf;
    }

    /**
     * Omits spf, rqspf and both text fields. The two arrays print their contents through
     * Arrays.toString, but the String[] values inside options print as array references, because
     * Map.toString calls each value's own toString.
     */
    @Override
    public String toString() {
        return "YpOptionBean{" +
                "box_id='" + box_id + '\'' +
                ", match=" + match +
                ", options=" + options +
                ", jc_spf=" + Arrays.toString(jc_spf) +
                ", jc_rqspf=" + Arrays.toString(jc_rqspf) +
                '}';
    }
}
