/*
 * Describes a JSON response whose top level carries an int status and a data object, with the data
 * object holding one match's fields, a title object of three strings and an odds object. Jackson
 * fills the tree through the setters. Each class here sets ignoreUnknown, so keys no class
 * declares are skipped rather than failing the read. The classes hold plain mutable fields and do
 * no checks. A field whose key is absent from the JSON stays null for objects, strings, arrays and
 * lists, and 0 for ints.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown keys are skipped at every level only because each nested class carries the same
 * annotation. Under Jackson's default settings, dropping it from any one class makes an unexpected
 * key inside that object fail the whole read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CBoxStep2Bean extends BaseBean {

    private static final long serialVersionUID = 1L;

    /**
     * This int status is separate from the String status inside CBox2Bean. An absent key leaves it
     * at 0, so 0 cannot be told apart from a missing value.
     */
    private int status;
    /**
     * This stays null when the response has no data key, so callers must check it before reading
     * any match field.
     */
    private CBox2Bean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CBox2Bean getData() {
        return data;
    }

    public void setData(CBox2Bean data) {
        this.data = data;
    }

    /**
     * The fields are private, so under Jackson's default visibility they bind through the
     * accessors. The JSON key is the accessor name after get or set, so get_id binds "_id" and
     * getIs_line_up binds "is_line_up".
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CBox2Bean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Flags such as is_line_up, is_mf and un_is_show are kept as the received text, not parsed
         * to booleans, so comparisons must be made against strings.
         */
        private String is_line_up;

        private OddsBean odds;
        private String match_number;
        private String is_mf;
        private String sync_to_cart_txt;
        private String unitarymsg;
        private String un_is_show;
        private String _id;//赛事id
        private String status;
        private String match_time;
        private String league_name;
        private String home_name;
        private String away_name;
        private String lottery_id;
        private String gsm_match_id; //源码编号
        /**
         * A JSON array binds here element by element. An absent key leaves the field null rather
         * than an empty array.
         */
        private String[] keywords;  //大关键字
        private titleBean title;
        private String refund_txt;
        private String box_push_txt;

        /**
         * The *_price_up fields and price_up are ints that default to 0 when absent. The matching
         * *_roi fields are Strings that keep the JSON text as sent, so any arithmetic on them
         * needs parsing first.
         */
        private String yp_roi;
        private int jc_price_up;
        private int yp_price_up;
        private String jc_roi;
        private int price_up;
        private int dxq_price_up;
        private String dxq_roi; //大小球回报率


        public String getRefund_txt() {
            return refund_txt;
        }

        public void setRefund_txt(String refund_txt) {
            this.refund_txt = refund_txt;
        }

        public String getBox_push_txt() {
            return box_push_txt;
        }

        public void setBox_push_txt(String box_push_txt) {
            this.box_push_txt = box_push_txt;
        }

        public String getSync_to_cart_txt() {
            return sync_to_cart_txt;
        }
        public void setSync_to_cart_txt(String sync_to_cart_txt) {
            this.sync_to_cart_txt = sync_to_cart_txt;
        }

        public String getUnitarymsg() {
            return unitarymsg;
        }

        public void setUnitarymsg(String unitarymsg) {
            this.unitarymsg = unitarymsg;
        }

        public String getUn_is_show() {
            return un_is_show;
        }

        public void setUn_is_show(String un_is_show) {
            this.un_is_show = un_is_show;
        }

        public String getIs_mf() {
            return is_mf;
        }

        public void setIs_mf(String is_mf) {
            this.is_mf = is_mf;
        }

        public String getLottery_id() {
            return lottery_id;
        }

        public void setLottery_id(String lottery_id) {
            this.lottery_id = lottery_id;
        }

        public String getGsm_match_id() {
            return gsm_match_id;
        }

        public void setGsm_match_id(String gsm_match_id) {
            this.gsm_match_id = gsm_match_id;
        }

        public int getDxq_price_up() {
            return dxq_price_up;
        }

        public void setDxq_price_up(int dxq_price_up) {
            this.dxq_price_up = dxq_price_up;
        }

        public String getDxq_roi() {
            return dxq_roi;
        }

        public void setDxq_roi(String dxq_roi) {
            this.dxq_roi = dxq_roi;
        }

        public titleBean getTitle() {
            return title;
        }

        public void setTitle(titleBean title) {
            this.title = title;
        }

        public String getJc_roi() {
            return jc_roi;
        }

        public int getYp_price_up() {
            return yp_price_up;
        }

        public void setYp_price_up(int yp_price_up) {
            this.yp_price_up = yp_price_up;
        }

        public int getJc_price_up() {
            return jc_price_up;
        }

        public void setJc_price_up(int jc_price_up) {
            this.jc_price_up = jc_price_up;
        }

        public void setJc_roi(String jc_roi) {
            this.jc_roi = jc_roi;
        }

        public String getYp_roi() {
            return yp_roi;
        }

        public void setYp_roi(String yp_roi) {
            this.yp_roi = yp_roi;
        }

        public int getPrice_up() {
            return price_up;
        }

        public void setPrice_up(int price_up) {
            this.price_up = price_up;
        }

        /**
         * These accessors are named get_id and set_id so that the property name Jackson derives is
         * exactly "_id". Renaming either one changes which JSON key fills this field.
         */
        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getMatch_number() {
            return match_number;
        }

        public void setMatch_number(String match_number) {
            this.match_number = match_number;
        }

        /**
         * This returns the String status of this match, not the int status of the wrapping
         * response.
         */
        public String getStatus() {
            return status;
        }

        public String getIs_line_up() {
            return is_line_up;
        }

        public void setIs_line_up(String is_line_up) {
            this.is_line_up = is_line_up;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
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

        /**
         * This returns the stored array itself, so writes into its elements change this bean.
         */
        public String[] getKeywords() {
            return keywords;
        }

        public void setKeywords(String[] keywords) {
            this.keywords = keywords;
        }

        public OddsBean getOdds() {
            return odds;
        }
        public void setOdds(OddsBean odds) {
            this.odds = odds;
        }
    }


    /**
     * It holds three strings under the same keys, yp, jc and dxq, that OddsBean and the *_roi
     * fields use. Each string is null when its key is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class titleBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String yp;
        private String jc;
        private String dxq;

        public String getYp() {
            return yp;
        }

        public void setYp(String yp) {
            this.yp = yp;
        }

        public String getJc() {
            return jc;
        }

        public void setJc(String jc) {
            this.jc = jc;
        }

        public String getDxq() {
            return dxq;
        }

        public void setDxq(String dxq) {
            this.dxq = dxq;
        }
    }

    /**
     * The four lists stay null, not empty, when their keys are absent, so iterating them needs a
     * null check first.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OddsBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<SelectOddBean> dxq;
        private List<SelectOddBean> yp;
        private List<SelectOddBean> yp_ad;
        private List<SelectOddBean> dxq_ad;
       /**
        * jc_rq and jc reuse ScoreBean's nested OddBean type, so any change to that class also
        * changes how these two keys are read.
        */
       private ScoreBean.OddBean jc_rq;
        private ScoreBean.OddBean jc;

        public List<SelectOddBean> getDxq() {
            return dxq;
        }

        public void setDxq(List<SelectOddBean> dxq) {
            this.dxq = dxq;
        }

        public ScoreBean.OddBean getJc() {
            return jc;
        }

        public void setJc(ScoreBean.OddBean jc) {
            this.jc = jc;
        }

        public ScoreBean.OddBean getJc_rq() {
            return jc_rq;
        }

        public void setJc_rq(ScoreBean.OddBean jc_rq) {
            this.jc_rq = jc_rq;
        }

        public List<SelectOddBean> getYp() {
            return yp;
        }

        public void setYp(List<SelectOddBean> yp) {
            this.yp = yp;
        }

        public List<SelectOddBean> getYp_ad() {
            return yp_ad;
        }

        public void setYp_ad(List<SelectOddBean> yp_ad) {
            this.yp_ad = yp_ad;
        }

        public List<SelectOddBean> getDxq_ad() {
            return dxq_ad;
        }

        public void setDxq_ad(List<SelectOddBean> dxq_ad) {
            this.dxq_ad = dxq_ad;
        }
    }

}
