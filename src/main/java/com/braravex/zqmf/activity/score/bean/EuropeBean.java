/*
 * Holds one row of European-odds data, filled by Jackson from JSON: a company with an initial and
 * an immediate ChildBean snapshot, an optional list of further snapshots in total, and a MaxoBean
 * of string extremes. Every class here skips unknown JSON keys, so extra server fields do not fail
 * parsing. ChildBean's setters for o4, o5 and o6 multiply their input by 100, while every other
 * setter stores its value unchanged, so those three getters return the scaled form.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 欧赔信息
 * isDraw为标识
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EuropeBean implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 1L;
    private String company;
    private String bid;
    private String color;
    /**
     * Jackson names this property draw, after isDraw() and setDraw, so the JSON key draw sets it;
     * when that key is absent the flag stays false.
     */
    private boolean isDraw = false;
    private ChildBean initial;
    private ChildBean immediate;
    private String href;
    private MaxoBean maxo;

    /**
     * Null when the JSON has no total key, so callers must check before iterating.
     */
    private ArrayList<ChildBean> total;

    public int getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(int is_discount) {
        this.is_discount = is_discount;
    }

    /**
     * Primitive, so a missing is_discount reads as 0 rather than null.
     */
    private int is_discount;

    public String getDiscount_txt() {
        return discount_txt;
    }

    public void setDiscount_txt(String discount_txt) {
        this.discount_txt = discount_txt;
    }

    private String discount_txt;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private String desc;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public MaxoBean getMaxo() {
        return maxo;
    }

    public void setMaxo(MaxoBean maxo) {
        this.maxo = maxo;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isDraw() {
        return isDraw;
    }

    public void setDraw(boolean isDraw) {
        this.isDraw = isDraw;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public ChildBean getInitial() {
        return initial;
    }

    public void setInitial(ChildBean initial) {
        this.initial = initial;
    }

    public ChildBean getImmediate() {
        return immediate;
    }

    public void setImmediate(ChildBean immediate) {
        this.immediate = immediate;
    }

    public ArrayList<ChildBean> getTotal() {
        return total;
    }

    public void setTotal(ArrayList<ChildBean> total) {
        this.total = total;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MaxoBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * All six are kept as the strings received; nothing here parses them into numbers.
         */
        private String maxo1, maxo2, maxo3;
        private String mino1, mino2, mino3;

        public String getMaxo1() {
            return maxo1;
        }

        public void setMaxo1(String maxo1) {
            this.maxo1 = maxo1;
        }

        public String getMino1() {
            return mino1;
        }

        public void setMino1(String mino1) {
            this.mino1 = mino1;
        }

        public String getMaxo2() {
            return maxo2;
        }

        public void setMaxo2(String maxo2) {
            this.maxo2 = maxo2;
        }

        public String getMino2() {
            return mino2;
        }

        public void setMino2(String mino2) {
            this.mino2 = mino2;
        }

        public String getMaxo3() {
            return maxo3;
        }

        public void setMaxo3(String maxo3) {
            this.maxo3 = maxo3;
        }

        public String getMino3() {
            return mino3;
        }

        public void setMino3(String mino3) {
            this.mino3 = mino3;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ChildBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String time;
        /**
         * o1 to o3 are stored as given, and a missing key leaves 0.0F.
         */
        private float o1;
        private float o2;
        private float o3;
        private float o4;
        private float o5;
        private float o6;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public float getO1() {
            return o1;
        }

        public void setO1(float o1) {
            this.o1 = o1;
        }

        public float getO2() {
            return o2;
        }

        public void setO2(float o2) {
            this.o2 = o2;
        }

        public float getO3() {
            return o3;
        }

        public void setO3(float o3) {
            this.o3 = o3;
        }

        public float getO4() {
            return o4;
        }

        public void setO4(float o4) {
            // Scales the input by 100, e.g. 0.5 becomes 50.0; passing a getO4() result back in
            // multiplies again, giving 5000.0.
            this.o4 = o4 * 100.0F;

        }

        public float getO5() {
            return o5;
        }

        public void setO5(float o5) {
            // Same scaling as setO4: 0.25 is stored as 25.0.
            this.o5 = o5 * 100.0F;

        }

        public float getO6() {
            return o6;
        }

        public void setO6(float o6) {
            // Same multiply-by-100 rule as setO4 and setO5.
            this.o6 = o6 * 100.0F;

        }
    }

}
