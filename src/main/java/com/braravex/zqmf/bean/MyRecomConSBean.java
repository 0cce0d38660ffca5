/*
 * Holds one page of a paged JSON response: two page counters plus a list of RecomConSBean records
 * carrying payer and receiver ids, amounts, match teams and scores, odds previews, handicap water
 * levels and an outcome flag. Jackson fills both levels through the public setters and skips any
 * JSON key that has no matching property, so extra server fields do not break parsing. Every
 * value, including money, scores and counters, is kept as a String, so callers must parse and
 * null-check before using one as a number.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyRecomConSBean extends BaseBean {
    /**
     * Pinned at 1; changing it makes previously serialized instances fail to load with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Arrives as text, for example "3", which Integer.parseInt turns into 3; a missing key leaves
     * null, and parsing null or non-numeric text throws.
     */
    private String            total;
    private String            total_page;
    /**
     * Null when the response has no data key, but an empty JSON array yields an empty list, so
     * both cases need a check before iterating.
     */
    private List<RecomConSBean> data;

    public List<RecomConSBean> getData() {
        return data;
    }

    public void setData(List<RecomConSBean> data) {
        this.data = data;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal_page() {
        return total_page;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

    /**
     * Static so Jackson can build it without an outer instance; it repeats ignoreUnknown because
     * the outer class's annotation does not apply to nested types.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RecomConSBean implements Serializable{

        private static final long serialVersionUID = 1L;
        /**
         * The three user id strings are independent; nothing here checks that they differ or
         * relate to each other.
         */
        private String user_id;
        private String pay_user_id;
        private String get_user_id;
        private String real_money;// 付款记录表 付款信息金额（对方获的收益）
        private String nick_name;
        private String info_box_price;
        /**
         * Because "0" and null carry the same meaning here, any test on type_id must treat both
         * alike rather than comparing only to "0".
         */
        private String type_id;// 买推荐:0或null;买玩法:1;买讨论:2

        /**
         * The yp_am value and the six preview strings are stored verbatim; nothing enforces that
         * win, draw and lose previews are filled together, so any one may be null.
         */
        private String                              yp_am;                // 亚盘
        private String                              preview_jc_win;
        private String                              preview_jc_lose;
        private String                              preview_jc_rq_win;
        private String                              preview_jc_rq_draw;
        private String                              preview_jc_draw;
        private String                              preview_jc_rq_lose;

        /**
         * Each of these holds one string as received, with no link enforced to the preview fields
         * above.
         */
        private String jc_rang;//让球
        private String jc_spf;//胜平负
        private String jc_rqspf;//让球胜平负
        private String handicap_shang,handicap_xia;//亚盘水位
        /**
         * The trailing comment belongs to is_win only; type and box_id are plain strings whose
         * accessors sit under the divider further down.
         */
        private String type,box_id,is_win;//是否获胜

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getInfo_box_price() {
            return info_box_price;
        }

        public void setInfo_box_price(String info_box_price) {
            this.info_box_price = info_box_price;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        /**
         * Declared after its accessors; field order matters to neither Java nor Jackson, and it
         * binds under the key total_money like the rest.
         */
        private String total_money;

        public String getJc_spf() {
            return jc_spf;
        }

        public void setJc_spf(String jc_spf) {
            this.jc_spf = jc_spf;
        }

        public String getPreview_jc_win() {
            return preview_jc_win;
        }

        public void setPreview_jc_win(String preview_jc_win) {
            this.preview_jc_win = preview_jc_win;
        }

        public String getPreview_jc_draw() {
            return preview_jc_draw;
        }

        public void setPreview_jc_draw(String preview_jc_draw) {
            this.preview_jc_draw = preview_jc_draw;
        }

        public String getPreview_jc_lose() {
            return preview_jc_lose;
        }

        public void setPreview_jc_lose(String preview_jc_lose) {
            this.preview_jc_lose = preview_jc_lose;
        }

        public String getJc_rqspf() {
            return jc_rqspf;
        }

        public void setJc_rqspf(String jc_rqspf) {
            this.jc_rqspf = jc_rqspf;
        }

        public String getPreview_jc_rq_win() {
            return preview_jc_rq_win;
        }

        public void setPreview_jc_rq_win(String preview_jc_rq_win) {
            this.preview_jc_rq_win = preview_jc_rq_win;
        }

        public String getPreview_jc_rq_draw() {
            return preview_jc_rq_draw;
        }

        public void setPreview_jc_rq_draw(String preview_jc_rq_draw) {
            this.preview_jc_rq_draw = preview_jc_rq_draw;
        }

        public String getPreview_jc_rq_lose() {
            return preview_jc_rq_lose;
        }

        public void setPreview_jc_rq_lose(String preview_jc_rq_lose) {
            this.preview_jc_rq_lose = preview_jc_rq_lose;
        }


        //--------------------------我跟的玩法--------------------------------------------------------
        public String getBox_id() {
            return box_id;
        }

        public void setBox_id(String box_id) {
            this.box_id = box_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns the raw string; which values count as a win is decided by the caller, and null
         * means the key was absent.
         */
        public String getIs_win() {
            return is_win;
        }

        public void setIs_win(String is_win) {
            this.is_win = is_win;
        }

        public String getHandicap_shang() {
            return handicap_shang;
        }

        public void setHandicap_shang(String handicap_shang) {
            this.handicap_shang = handicap_shang;
        }

        public String getHandicap_xia() {
            return handicap_xia;
        }

        public void setHandicap_xia(String handicap_xia) {
            this.handicap_xia = handicap_xia;
        }

        public String getYp_am() {
            return yp_am;
        }

        public void setYp_am(String yp_am) {
            this.yp_am = yp_am;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getJc_rang() {
            return jc_rang;
        }

        public void setJc_rang(String jc_rang) {
            this.jc_rang = jc_rang;
        }

        public String getPay_user_id() {
            return pay_user_id;
        }

        public void setPay_user_id(String pay_user_id) {
            this.pay_user_id = pay_user_id;
        }

        public String getGet_user_id() {
            return get_user_id;
        }

        public void setGet_user_id(String get_user_id) {
            this.get_user_id = get_user_id;
        }

        public String getReal_money() {
            return real_money;
        }

        public void setReal_money(String real_money) {
            this.real_money = real_money;
        }


        /**
         * Scores are strings, so a missing score reads as null, not 0, and must be parsed before
         * arithmetic.
         */
        private String home_team_name;// 主队
        private String away_team_name;// 客队
        private String home_full_score;// 主队总进球
        private String away_full_score;// 客队总进球
        private String league_name_short;// 赛事名中文简称
        private String match_time;// 比赛时间

        public String getHome_team_name() {
            return home_team_name;
        }

        public void setHome_team_name(String home_team_name) {
            this.home_team_name = home_team_name;
        }

        public String getAway_team_name() {
            return away_team_name;
        }

        public void setAway_team_name(String away_team_name) {
            this.away_team_name = away_team_name;
        }

        public String getHome_full_score() {
            return home_full_score;
        }

        public void setHome_full_score(String home_full_score) {
            this.home_full_score = home_full_score;
        }

        public String getAway_full_score() {
            return away_full_score;
        }

        public void setAway_full_score(String away_full_score) {
            this.away_full_score = away_full_score;
        }

        public String getLeague_name_short() {
            return league_name_short;
        }

        public void setLeague_name_short(String league_name_short) {
            this.league_name_short = league_name_short;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }


    }

}
