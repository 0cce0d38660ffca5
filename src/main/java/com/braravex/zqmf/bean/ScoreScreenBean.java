/*
 * Holds a filter-list response: a list of entries, each describing a league or a category choice,
 * plus whatever the base type carries. Jackson fills it from JSON and skips unknown keys at both
 * levels instead of raising an error. ScoreScreenBean2 reuses the same entry type to group entries
 * under one category keyword.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreScreenBean extends BaseBean {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set or deserialized. A response without the key leaves it null rather than an
     * empty list, so a reader that iterates it must handle null.
     */
    private ArrayList<ScoreScreenBeandata> data;

    public ArrayList<ScoreScreenBeandata> getData() {
        return data;
    }

    public void setData(ArrayList<ScoreScreenBeandata> data) {
        this.data = data;
    }

    /**
     * 内部类，筛选的bean
     *
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ScoreScreenBeandata implements Serializable{
        private static final long serialVersionUID = 1L;
        /**
         * 联赛ID
         */
        private String league_id;
        /**
         * 联赛名称
         */
        private String league_name;
        /**
         * 条数
         */
        private String num;
        /**
         * 分类关键字（最近，日本，...）
         */
        private String f_char;
        /**
         * 二级分类关键字（日本J联盟，日本J联赛等）
         */
        private String gsm_match_ids;

        /**
         * 足球筛选：规则（全场持球，全场让球） 篮球筛选：规则（欧盘，大小，亚盘）
         */
        private String hand_name;
        /**
         * 是否选中当前的国家，英超，规则
         */
        private boolean is_check;

        /**
         * 用于分类筛选中国家（选中时所用）
         */
        private String key;

        /**
         * 国家名字 ---只用与国家二级联动显示标题
         */
        private String nation_name;

        /**
         * Kept as text exactly as received; nothing here converts it to a boolean.
         */
        private String is_fav;

        public String getNation_name() {
            return nation_name;
        }

        public void setNation_name(String nation_name) {
            this.nation_name = nation_name;
        }

        /**
         * Set and read as plain text. Nothing here ties it to f_char or nation_name, so the caller
         * keeps those values consistent.
         */
        public String getKey() {
            return key;
        }

        public String getIs_fav() {
            return is_fav;
        }

        public void setIs_fav(String is_fav) {
            this.is_fav = is_fav;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getHand_name() {
            return hand_name;
        }

        public void setHand_name(String hand_name) {
            this.hand_name = hand_name;
        }

        public String getGsm_match_ids() {
            return gsm_match_ids;
        }

        public void setGsm_match_ids(String gsm_match_ids) {
            this.gsm_match_ids = gsm_match_ids;
        }

        public String getLeague_id() {
            return league_id;
        }

        public void setLeague_id(String league_id) {
            this.league_id = league_id;
        }

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        /**
         * The count is a String, so any arithmetic needs parsing by the caller, and a missing
         * value stays null.
         */
        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getF_char() {
            return f_char;
        }

        public void setF_char(String f_char) {
            this.f_char = f_char;
        }

        /**
         * Mutable selection flag that is false on a new entry and stays false when the key is
         * absent. The screen can toggle it through setIs_check without touching other fields.
         */
        public boolean is_check() {
            return is_check;
        }

        public void setIs_check(boolean is_check) {
            this.is_check = is_check;
        }
    }
}
