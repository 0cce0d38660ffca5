/*
 * Holds one selection as strings for match id, type, keyword, price and three other values, and
 * renders them all through toString. It stands alone rather than wrapping a response.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BoxBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String matchId;
    private String type;
    private String xuanzhong;
    private String jibenmian;
    private String peilv;
    private String keyword;
    private String price;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getXuanzhong() {
        return xuanzhong;
    }

    public void setXuanzhong(String xuanzhong) {
        this.xuanzhong = xuanzhong;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getJibenmian() {
        return jibenmian;
    }

    public void setJibenmian(String jibenmian) {
        this.jibenmian = jibenmian;
    }

    public String getPeilv() {
        return peilv;
    }

    public void setPeilv(String peilv) {
        this.peilv = peilv;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, and a null value prints as the word null. For
        // example, matchId "7" with every other field unset gives BoxBean{matchId='7',
        // type='null', xuanzhong='null', ...}. A field added to the class does not appear here
        // unless it is appended.
        return "BoxBean{" +
                "matchId='" + matchId + '\'' +
                ", type='" + type + '\'' +
                ", xuanzhong='" + xuanzhong + '\'' +
                ", jibenmian='" + jibenmian + '\'' +
                ", peilv='" + peilv + '\'' +
                ", keyword='" + keyword + '\'' +
                ", price='" + price + '\'' +
                '}';
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public class keywordBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
