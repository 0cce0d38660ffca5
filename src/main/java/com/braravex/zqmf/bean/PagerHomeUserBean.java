/*
 * Describes the JSON reply for a user's home-page detail. Jackson fills the top-level `data` field
 * with a `phUserDetail`, which groups the rest: the latest box, a list of streak entries, a chart
 * series, four-period rates, leaderboard entries and per-league stats. Each nested type is a
 * static, `Serializable` holder with only fields and accessors, so any part of the graph can be
 * deserialized or serialized on its own. There is no logic; every value is exactly what the JSON
 * supplied. Each class ignores unknown keys, so extra keys in a reply are dropped instead of
 * failing the parse.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.market.bean.ScoreDetailBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ===================================================
 * <p/>
 * 功能描述:首页用户信息详情
 * <p/>
 * ===================================================
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PagerHomeUserBean extends BaseBean {
    /**
     * This value is fixed, so Java serialization still accepts older serialized forms after
     * compatible field changes; bump it only when stored or passed instances must be rejected.
     */
    private static final long serialVersionUID = 1L;
    /**
     * This stays null until Jackson or a caller sets it, and it stays null when the reply has no
     * `data` key. Readers must null-check it before calling the nested getters.
     */
    private phUserDetail data;

    public phUserDetail getData() {
        return data;
    }

    public void setData(phUserDetail data) {
        this.data = data;
    }

    /**
     * Jackson takes each property name from the getter and setter names. For example,
     * `getTemplate_id`/`setTemplate_id` bind the JSON key "template_id", so renaming an accessor
     * to camel case would silently stop that key from being read.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LeaderBoderBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String txt;
        private String template_id;
        private String lb_id;
        private String title;
        /**
         * This is a primitive, so a reply without "rank" leaves it at 0 rather than null. A zero
         * rank cannot be told apart from a missing one.
         */
        private int rank;

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public String getTemplate_id() {
            return template_id;
        }

        public void setTemplate_id(String template_id) {
            this.template_id = template_id;
        }

        public String getLb_id() {
            return lb_id;
        }

        public void setLb_id(String lb_id) {
            this.lb_id = lb_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }

    /**
     * Display triple shared by `LeagueBean` and `SpBean`: a colour, the rate text and a
     * description. All three are kept as raw strings exactly as received.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LSPRoiBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String color;
        /**
         * This is a String here, while `RoiDataValuseBean.roi` is a double. Any arithmetic on this
         * value needs the caller to parse it first.
         */
        private String roi;
        private String desc;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getRoi() {
            return roi;
        }

        public void setRoi(String roi) {
            this.roi = roi;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * 联赛
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LeagueBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String league_id;
        private String league_name;
        private String display;
        /**
         * This is a primitive int, so an absent "count" reads as 0.
         */
        private int count;
        /**
         * This is null when the league entry carries no "roi" object.
         */
        private LSPRoiBean roi;

        public String getLeague_id() {
            return league_id;
        }

        public void setLeague_id(String league_id) {
            this.league_id = league_id;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public LSPRoiBean getRoi() {
            return roi;
        }

        public void setRoi(LSPRoiBean roi) {
            this.roi = roi;
        }
    }

    /**
     * A label/value pair held as two strings. `RoiRateBean` uses one pair for each reporting
     * period.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoiRateKVBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String k;
        private String v;

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }
    }

    /**
     * 回报率
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoiRateBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Each of the four period slots is parsed on its own and may be null if its key is
         * missing. Callers must check each slot separately.
         */
        private RoiRateKVBean current;
        private RoiRateKVBean month;
        private RoiRateKVBean week;
        private RoiRateKVBean total;

        public RoiRateKVBean getCurrent() {
            return current;
        }

        public void setCurrent(RoiRateKVBean current) {
            this.current = current;
        }

        public RoiRateKVBean getMonth() {
            return month;
        }

        public void setMonth(RoiRateKVBean month) {
            this.month = month;
        }

        public RoiRateKVBean getWeek() {
            return week;
        }

        public void setWeek(RoiRateKVBean week) {
            this.week = week;
        }

        public RoiRateKVBean getTotal() {
            return total;
        }

        public void setTotal(RoiRateKVBean total) {
            this.total = total;
        }
    }

    /**
     * One point of the chart series. The rate is a double and the sample count an int; both
     * default to 0 when their key is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoiDataValuseBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private double roi;
        private int count;

        public double getRoi() {
            return roi;
        }

        public void setRoi(double roi) {
            this.roi = roi;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * 走势图
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoiDataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * This is declared as the concrete `ArrayList`, so Jackson builds an ArrayList from the
         * JSON array. It is null when the key is absent and empty for `[]`.
         */
        private ArrayList<RoiDataValuseBean> value;
        /**
         * Jackson reads the JSON array of integers into this array. Nothing here checks its length
         * or order, so chart code reading fixed indexes must guard against null or a short array.
         */
        private int[] y_range;

        public int[] getY_range() {
            return y_range;
        }

        public void setY_range(int[] y_range) {
            this.y_range = y_range;
        }

        public ArrayList<RoiDataValuseBean> getValue() {
            return value;
        }

        public void setValue(ArrayList<RoiDataValuseBean> value) {
            this.value = value;
        }
    }


    /**
     * 连续方案
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SpBean implements Serializable {
        /**
         * Streak entry. `sp` is the streak text, `count` the number of items (0 when absent) and
         * `roi` the shared display triple.
         */
        private static final long serialVersionUID = 1L;
        private String sp;
        private int count;
        private LSPRoiBean roi;

        public String getSp() {
            return sp;
        }

        public void setSp(String sp) {
            this.sp = sp;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public LSPRoiBean getRoi() {
            return roi;
        }

        public void setRoi(LSPRoiBean roi) {
            this.roi = roi;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Latest_boxBean implements Serializable {
        /**
         * Numeric-looking values such as the two counts, score, time and money are kept as
         * strings, while status, type, reason flag and odds are primitives. The primitives read as
         * 0 or 0.0 when missing, and the strings read as null.
         */
        private static final long serialVersionUID = 1L;
        private String top_num;   //热率
        private String step_num;  //连续
        private String ot;      //创建时间
        private String result;  //盘口
        private String match_score;       //赛果
        private String match_time;
        private String box_id;
        private String league_name;
        /**
         * This is an int here but a String in the push beans, so comparisons across the two need a
         * conversion.
         */
        private int match_status;
        private String home_name;
        private String jc_weekday;
        private String away_name;
        private String jc_match_id;
        private String match_id;
        private String create_time;
        private int box_type;
        private String keyword;
        private String money;
        private int gamble_type;
        private String is_screen;
        private int no_reason;
        private String jc_rang;
        /**
         * This is a double and not a String, so a JSON string value for it depends on Jackson's
         * coercion settings.
         */
        private double odds;

        public double getOdds() {
            return odds;
        }

        public void setOdds(double odds) {
            this.odds = odds;
        }

        public String getJc_rang() {
            return jc_rang;
        }

        public void setJc_rang(String jc_rang) {
            this.jc_rang = jc_rang;
        }

        public int getNo_reason() {
            return no_reason;
        }

        public void setNo_reason(int no_reason) {
            this.no_reason = no_reason;
        }

        public String getIs_screen() {
            return is_screen;
        }

        public void setIs_screen(String is_screen) {
            this.is_screen = is_screen;
        }

        public int getGamble_type() {
            return gamble_type;
        }

        public void setGamble_type(int gamble_type) {
            this.gamble_type = gamble_type;
        }

        public String getBox_id() {
            return box_id;
        }

        public void setBox_id(String box_id) {
            this.box_id = box_id;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getBox_type() {
            return box_type;
        }

        public void setBox_type(int box_type) {
            this.box_type = box_type;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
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

        public String getJc_match_id() {
            return jc_match_id;
        }

        public void setJc_match_id(String jc_match_id) {
            this.jc_match_id = jc_match_id;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getMatch_score() {
            return match_score;
        }

        public void setMatch_score(String match_score) {
            this.match_score = match_score;
        }

        public int getMatch_status() {
            return match_status;
        }

        public void setMatch_status(int match_status) {
            this.match_status = match_status;
        }

        public String getJc_weekday() {
            return jc_weekday;
        }

        public void setJc_weekday(String jc_weekday) {
            this.jc_weekday = jc_weekday;
        }

        public String getTop_num() {
            return top_num;
        }

        public void setTop_num(String top_num) {
            this.top_num = top_num;
        }

        public String getStep_num() {
            return step_num;
        }

        public void setStep_num(String step_num) {
            this.step_num = step_num;
        }

        public String getOt() {
            return ot;
        }

        public void setOt(String ot) {
            this.ot = ot;
        }
    }

    /**
     * 主要数据
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class phUserDetail implements Serializable {
        /**
         * Root payload held in `PagerHomeUserBean.data`. Every reference field is null until
         * Jackson sees its key, so screens built from it must null-check each section.
         */
        private static final long serialVersionUID = 1L;
        private String user_id;
        private Latest_boxBean latest_box;
        private ArrayList<SpBean> sp;
        private RoiDataBean roi_data;
        private RoiRateBean roi_rate;
        /**
         * This is declared as `List`, so Jackson chooses the concrete list type. Callers should
         * not cast it to ArrayList, unlike `sp` and `league`.
         */
        private List<LeaderBoderBean> leaderboard;
        private ArrayList<LeagueBean> league;
        /**
         * This is public as well as having accessors, so callers can read or replace the list
         * without going through the getter. Jackson still binds it under the key "box_info".
         */
        public ArrayList<MyMarketBean.BoxBean> box_info;
        /**
         * The title type is borrowed from `ScoreDetailBean`, so changes to that class change how
         * this key parses.
         */
        private ScoreDetailBean.TitleBean title;
        private String is_new;
        /**
         * A single entry of the same type as the `leaderboard` elements, parsed from its own key.
         * It is not derived from the list.
         */
        private LeaderBoderBean leaderboard_default;

        public LeaderBoderBean getLeaderboard_default() {
            return leaderboard_default;
        }

        public void setLeaderboard_default(LeaderBoderBean leaderboard_default) {
            this.leaderboard_default = leaderboard_default;
        }

        public String getIs_new() {
            return is_new;
        }

        public void setIs_new(String is_new) {
            this.is_new = is_new;
        }

        public ArrayList<MyMarketBean.BoxBean> getBox_info() {
            return box_info;
        }

        public void setBox_info(ArrayList<MyMarketBean.BoxBean> box_info) {
            this.box_info = box_info;
        }

        public ScoreDetailBean.TitleBean getTitle() {
            return title;
        }

        public void setTitle(ScoreDetailBean.TitleBean title) {
            this.title = title;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public Latest_boxBean getLatest_box() {
            return latest_box;
        }

        public void setLatest_box(Latest_boxBean latest_box) {
            this.latest_box = latest_box;
        }

        public ArrayList<SpBean> getSp() {
            return sp;
        }

        public void setSp(ArrayList<SpBean> sp) {
            this.sp = sp;
        }

        public RoiDataBean getRoi_data() {
            return roi_data;
        }

        public void setRoi_data(RoiDataBean roi_data) {
            this.roi_data = roi_data;
        }

        public RoiRateBean getRoi_rate() {
            return roi_rate;
        }

        public void setRoi_rate(RoiRateBean roi_rate) {
            this.roi_rate = roi_rate;
        }

        public List<LeaderBoderBean> getLeaderboard() {
            return leaderboard;
        }

        public void setLeaderboard(List<LeaderBoderBean> leaderboard) {
            this.leaderboard = leaderboard;
        }

        public ArrayList<LeagueBean> getLeague() {
            return league;
        }

        public void setLeague(ArrayList<LeagueBean> league) {
            this.league = league;
        }
    }
}
