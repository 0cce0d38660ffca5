/*
 * Stores summary values for a group of odds rows, filled by Jackson: six float extremes and two
 * time strings at the top level, three ImBean objects each holding a _min_com and a _max_com
 * string with matching colours, and three SwingBean objects each holding a max string, a com
 * string and a colour. Nothing here computes these values; the class only keeps what the JSON
 * supplies. Floats default to 0.0F and colours to a black hex string, so a partial response still
 * leaves those fields set.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 欧赔公司Bean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EuropeMaxBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The explicit 0.0F equals the primitive default, so a missing key reads as zero and cannot be
     * told apart from a real zero.
     */
    private float max_04 = 0.0F;
    private float min_04 = 0.0F;
    private float max_05 = 0.0F;
    private float min_05 = 0.0F;
    private float max_06 = 0.0F;
    private float min_06 = 0.0F;

    /**
     * Raw strings; each is null when the JSON omits it.
     */
    private String max_time;
    private String min_time;

    /**
     * Null when the matching key is missing; the getters return the reference itself, so check it
     * before reading nested fields.
     */
    private ImBean im_o1;
    private ImBean im_o2;
    private ImBean im_o3;

    private SwingBean o4_swing;
    private SwingBean o5_swing;
    private SwingBean o6_swing;

    public float getMax_04() {
        return max_04;
    }

    public void setMax_04(float max_04) {
        this.max_04 = max_04;
    }

    public float getMin_04() {
        return min_04;
    }

    public void setMin_04(float min_04) {
        this.min_04 = min_04;
    }

    public float getMax_05() {
        return max_05;
    }

    public void setMax_05(float max_05) {
        this.max_05 = max_05;
    }

    public float getMin_05() {
        return min_05;
    }

    public void setMin_05(float min_05) {
        this.min_05 = min_05;
    }

    public float getMax_06() {
        return max_06;
    }

    public void setMax_06(float max_06) {
        this.max_06 = max_06;
    }

    public float getMin_06() {
        return min_06;
    }

    public void setMin_06(float min_06) {
        this.min_06 = min_06;
    }

    public String getMax_time() {
        return max_time;
    }

    public void setMax_time(String max_time) {
        this.max_time = max_time;
    }

    public String getMin_time() {
        return min_time;
    }

    public void setMin_time(String min_time) {
        this.min_time = min_time;
    }

    public ImBean getIm_o1() {
        return im_o1;
    }

    public void setIm_o1(ImBean im_o1) {
        this.im_o1 = im_o1;
    }

    public ImBean getIm_o2() {
        return im_o2;
    }

    public void setIm_o2(ImBean im_o2) {
        this.im_o2 = im_o2;
    }

    public ImBean getIm_o3() {
        return im_o3;
    }

    public void setIm_o3(ImBean im_o3) {
        this.im_o3 = im_o3;
    }

    public SwingBean getO4_swing() {
        return o4_swing;
    }

    public void setO4_swing(SwingBean o4_swing) {
        this.o4_swing = o4_swing;
    }

    public SwingBean getO5_swing() {
        return o5_swing;
    }

    public void setO5_swing(SwingBean o5_swing) {
        this.o5_swing = o5_swing;
    }

    public SwingBean getO6_swing() {
        return o6_swing;
    }

    public void setO6_swing(SwingBean o6_swing) {
        this.o6_swing = o6_swing;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ImBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Jackson binds these through get_min_com/set_min_com and get_max_com/set_max_com, so the
         * JSON keys keep the leading underscore.
         */
        private String _min_com;
        private String _max_com;
        /**
         * A default survives only when the key is absent; an explicit JSON null goes through the
         * setter and replaces it with null.
         */
        private String maxcolor = "#000000";
        private String mincolor = "#000000";

        public String getMaxcolor() {
            return maxcolor;
        }

        public void setMaxcolor(String maxcolor) {
            this.maxcolor = maxcolor;
        }

        public String getMincolor() {
            return mincolor;
        }

        public void setMincolor(String mincolor) {
            this.mincolor = mincolor;
        }

        public String get_max_com() {
            return _max_com;
        }

        public void set_max_com(String max_com) {
            this._max_com = max_com;
        }

        public String get_min_com() {
            return _min_com;
        }

        public void set_min_com(String min_com) {
            this._min_com = min_com;
        }

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SwingBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Plain strings stored as received; no numeric comparison happens here.
         */
        private String max;
        private String com;
        /**
         * Same default rule as ImBean: an absent key keeps the black hex string, and a JSON null
         * overwrites it.
         */
        private String color = "#000000";

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public String getCom() {
            return com;
        }

        public void setCom(String com) {
            this.com = com;
        }
    }
}
