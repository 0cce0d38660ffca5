/*
 * Holds the parsed response for one result screen. The outer bean's data holds a trainresultsBean,
 * which nests a dealerBean, a matchBean and a list of playerBean. Each playerBean carries its own
 * oddsBean. Jackson fills these top-down through setters named after the JSON keys. Nothing is
 * computed here, so every code, amount and rate stays a String for callers to compare or parse.
 * Each of the six classes ignores unknown keys on its own, so extra server fields at any depth do
 * not break the parse.
 */
package com.braravex.zqmf.activity.train.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The annotation covers only this class; nested types declare their own.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrainResultsBean extends BaseBean {

    private static final long serialVersionUID = 1L;

    /**
     * Filled from the JSON key "data"; if that key is missing or null, getData returns null and
     * callers must check it before descending.
     */
    private trainresultsBean data;

    public trainresultsBean getData() {
        return data;
    }

    public void setData(trainresultsBean data) {
        this.data = data;
    }

    /**
     * All references here default to null when their key is absent. Each nested type implements
     * Serializable because Java serialization of this object also writes the objects it points to.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class trainresultsBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * A text flag, so compare it with equals and the literal first; a null value matches
         * nothing.
         */
        private String is_dealer;
        /**
         * result_all, result_other and result_txt are three independent keys; none is built from
         * the others or from the player list.
         */
        private String result_all;
        private String result_other;
        private dealerBean dealer;
        private String result_txt;
        private matchBean match;
        /**
         * An empty JSON array gives size 0, while a missing key leaves null; code that iterates
         * players must handle both.
         */
        private ArrayList<playerBean> player;

        public String getResult_all() {
            return result_all;
        }

        public void setResult_all(String result_all) {
            this.result_all = result_all;
        }

        public String getResult_other() {
            return result_other;
        }

        public void setResult_other(String result_other) {
            this.result_other = result_other;
        }

        public String getResult_txt() {
            return result_txt;
        }

        public void setResult_txt(String result_txt) {
            this.result_txt = result_txt;
        }

        public matchBean getMatch() {
            return match;
        }

        public void setMatch(matchBean match) {
            this.match = match;
        }

        public ArrayList<playerBean> getPlayer() {
            return player;
        }

        public void setPlayer(ArrayList<playerBean> player) {
            this.player = player;
        }

        public dealerBean getDealer() {
            return dealer;
        }

        public void setDealer(dealerBean dealer) {
            this.dealer = dealer;
        }

        public String getIs_dealer() {
            return is_dealer;
        }

        public void setIs_dealer(String is_dealer) {
            this.is_dealer = is_dealer;
        }
    }

    /**
     * The match fields are all text, so a number sent by the server, such as 8, is stored as "8".
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class matchBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String gsm_match_id;//赛事ID
        private String home_name;//主队名称
        private String away_name;//	客队名称
        private String league_name;//联赛类别
        /**
         * Status codes include negatives such as "-999", so compare by text, or use
         * Integer.parseInt, which throws NumberFormatException on null or empty input.
         */
        private String status;//0/1未开赛；-1取消；-10待定；-11腰斩；-13中断；-14推迟；-12延期；2上半场；3中场；4下半场；5加时；7点球决胜；-999日期错误；8完场；-100赛程异常；
        private String status_txt;//未开赛 取消 等待 腰斩 中断 延期 延期 上半 中场 下半 加时 点球 未知 完场 未知 异常
        /**
         * end_odds and end_result are separate keys; nothing here parses them or checks one
         * against the other.
         */
        private String end_odds;//结束倍率
        private String end_result;//结束赔率
        /**
         * Kept exactly as sent; any time parsing is up to the caller.
         */
        private String status_time;//超时

        public String getStatus_time() {
            return status_time;
        }

        public void setStatus_time(String status_time) {
            this.status_time = status_time;
        }

        public String getEnd_result() {
            return end_result;
        }

        public void setEnd_result(String end_result) {
            this.end_result = end_result;
        }

        public String getEnd_odds() {
            return end_odds;
        }

        public void setEnd_odds(String end_odds) {
            this.end_odds = end_odds;
        }

        public String getGsm_match_id() {
            return gsm_match_id;
        }

        public void setGsm_match_id(String gsm_match_id) {
            this.gsm_match_id = gsm_match_id;
        }

        public String getHome_name() {
            return home_name;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public String getAway_name() {
            return away_name;
        }

        public void setAway_name(String away_name) {
            this.away_name = away_name;
        }

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_txt() {
            return status_txt;
        }

        public void setStatus_txt(String status_txt) {
            this.status_txt = status_txt;
        }
    }

    /**
     * One player row. The Jackson key for each field is taken from its accessor name, so renaming
     * a getter or setter changes which JSON key fills it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class playerBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String id;
        private String dealer_id;//济南球场 1=>造币场，2=>济南球场
        private String gsm_match_id;//赛事ID
        private String user_id;//用户ID
        private String nick_name;//用户昵称
        /**
         * The key is read exactly as "usre_img", so correcting the spelling in the accessors alone
         * would leave the field null.
         */
        private String usre_img;//用户头像
        /**
         * handicap and cost are separate keys; neither is copied into the other here.
         */
        private String handicap;//教练金额
        private String yp_result;//三方主队 三方客队 让球主队 让球客队 大球 小球
        /**
         * yp_result and yp_title are filled independently, so either can be null while the other
         * is set.
         */
        private String yp_title;//三方主队 三方客队 让球主队 让球客队 大球 小球
        private String income;//收益
        private String cost;//教练金额
        private String create_time;//创建时间
        private String update_time;
        /**
         * status and status_result_text are separate keys, so a status code does not guarantee a
         * matching text.
         */
        private String status;//0 未开启 1 已开启 2返还 3已发放
        private String status_result_text;//0 未开启 1 已开启 2返还 3已发放
        private String memo;
        /**
         * A nested object; if the row has no "odds" key, getOdds returns null.
         */
        private oddsBean odds;
        private String bookmaker_name;//奖励说明

        public String getStatus_result_text() {
            return status_result_text;
        }

        public void setStatus_result_text(String status_result_text) {
            this.status_result_text = status_result_text;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDealer_id() {
            return dealer_id;
        }

        public void setDealer_id(String dealer_id) {
            this.dealer_id = dealer_id;
        }

        public String getGsm_match_id() {
            return gsm_match_id;
        }

        public void setGsm_match_id(String gsm_match_id) {
            this.gsm_match_id = gsm_match_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getHandicap() {
            return handicap;
        }

        public void setHandicap(String handicap) {
            this.handicap = handicap;
        }

        public String getYp_result() {
            return yp_result;
        }

        public void setYp_result(String yp_result) {
            this.yp_result = yp_result;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public oddsBean getOdds() {
            return odds;
        }

        public void setOdds(oddsBean odds) {
            this.odds = odds;
        }

        public String getBookmaker_name() {
            return bookmaker_name;
        }

        public void setBookmaker_name(String bookmaker_name) {
            this.bookmaker_name = bookmaker_name;
        }

        public String getYp_title() {
            return yp_title;
        }

        public void setYp_title(String yp_title) {
            this.yp_title = yp_title;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getUsre_img() {
            return usre_img;
        }

        public void setUsre_img(String usre_img) {
            this.usre_img = usre_img;
        }
    }

    /**
     * Fields are text; compare income codes with equals and the literal first so a null value does
     * not throw.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class dealerBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String income;//1=>获得奖励0=>返还2=>开启无结果
        private String result_txt_color;//1=>获得奖励0=>返还2=>开启无结果
        /**
         * Kept as the server sends it; any percentage formatting is the caller's.
         */
        private String success_rate;//成功率

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getResult_txt_color() {
            return result_txt_color;
        }

        public void setResult_txt_color(String result_txt_color) {
            this.result_txt_color = result_txt_color;
        }

        public String getSuccess_rate() {
            return success_rate;
        }

        public void setSuccess_rate(String success_rate) {
            this.success_rate = success_rate;
        }
    }

    /**
     * getO1, getO2 and getO3 map to the JSON keys "o1", "o2" and "o3", because Jackson lowercases
     * the leading capital of a property name.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class oddsBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String o1;
        private String o2;
        private String o3;
        /**
         * Nothing checks that selected equals one of o1, o2 or o3; callers compare the strings
         * themselves.
         */
        private String selected;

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

        public String getSelected() {
            return selected;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }
    }


}
