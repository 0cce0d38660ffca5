/*
 * Holds the parsed response for a user's entry lists. The outer bean's data property takes a
 * trainmyBean, which in turn fills expendBean, launchBean, countBean and empty_dataBean instances
 * from nested JSON objects and arrays. Every accessor is a plain field read or write, so callers
 * do all interpretation of the string values. Each of the six types repeats ignoreUnknown, so
 * extra server keys are skipped at every nesting level instead of failing the parse.
 */
package com.braravex.zqmf.activity.train.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Jackson skips JSON keys with no matching property instead of throwing; the annotation covers
 * only this class, which is why each nested class carries its own copy.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrainMyBean extends BaseBean {

    /**
     * An explicit value stops Java serialization from computing one from the class shape, so
     * adding a field or method does not by itself make earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Filled from the JSON key "data"; if that key is missing or null, getData returns null, so
     * callers must check it before reading balances or lists.
     */
    private trainmyBean data;

    public trainmyBean getData() {
        return data;
    }

    public void setData(trainmyBean data) {
        this.data = data;
    }

    /**
     * Every field here is a reference with no initializer, so any key absent from the JSON stays
     * null. Nested objects must also be Serializable for this object to be written with Java
     * serialization.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class trainmyBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * balance and balance_expend are read into the same expendBean shape, each with its own
         * income and expenses; nothing here relates the two.
         */
        private expendBean balance;
        private expendBean balance_expend;
        /**
         * An empty JSON array gives an ArrayList of size 0, while a missing key leaves null, so
         * list code has to handle both cases.
         */
        private ArrayList<launchBean> expend;
        private ArrayList<launchBean> launch;
        /**
         * Totals come from the server as they are; nothing ties them to expend.size() or
         * launch.size(), so they can differ from the rows received.
         */
        private countBean count;
        private String cost_text;
        private String cost_url;
        private String system_name;//系统消息
        private empty_dataBean empty_data;//空数据
        /**
         * Filled independently of empty_data, so either string can be set while empty_data is
         * null.
         */
        private String expend_empty;//我支出的空数据
        private String income_empty;//收益空数据
        /**
         * Bound to the JSON key "huanhubi" through its getter and setter; renaming the accessors
         * changes the key Jackson looks for.
         */
        private String huanhubi;

        public String getHuanhubi() {
            return huanhubi;
        }

        public void setHuanhubi(String huanhubi) {
            this.huanhubi = huanhubi;
        }

        public String getIncome_empty() {
            return income_empty;
        }

        public void setIncome_empty(String income_empty) {
            this.income_empty = income_empty;
        }

        public String getExpend_empty() {
            return expend_empty;
        }

        public void setExpend_empty(String expend_empty) {
            this.expend_empty = expend_empty;
        }

        public empty_dataBean getEmpty_data() {
            return empty_data;
        }

        public void setEmpty_data(empty_dataBean empty_data) {
            this.empty_data = empty_data;
        }

        public String getSystem_name() {
            return system_name;
        }

        public void setSystem_name(String system_name) {
            this.system_name = system_name;
        }

        public expendBean getBalance() {
            return balance;
        }

        public void setBalance(expendBean balance) {
            this.balance = balance;
        }

        public expendBean getBalance_expend() {
            return balance_expend;
        }

        public void setBalance_expend(expendBean balance_expend) {
            this.balance_expend = balance_expend;
        }

        public ArrayList<launchBean> getExpend() {
            return expend;
        }

        public void setExpend(ArrayList<launchBean> expend) {
            this.expend = expend;
        }

        public ArrayList<launchBean> getLaunch() {
            return launch;
        }

        public void setLaunch(ArrayList<launchBean> launch) {
            this.launch = launch;
        }

        public countBean getCount() {
            return count;
        }

        public void setCount(countBean count) {
            this.count = count;
        }

        public String getCost_text() {
            return cost_text;
        }

        public void setCost_text(String cost_text) {
            this.cost_text = cost_text;
        }

        public String getCost_url() {
            return cost_url;
        }

        public void setCost_url(String cost_url) {
            this.cost_url = cost_url;
        }
    }

    /**
     * Amounts stay as String, so "12.50" keeps its exact text; arithmetic needs parsing, such as
     * new BigDecimal(getIncome()), which throws on a null, empty or non-numeric value.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class expendBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String income;//我的收益
        private String expenses;//我的支出

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getExpenses() {
            return expenses;
        }

        public void setExpenses(String expenses) {
            this.expenses = expenses;
        }
    }

    /**
     * One row of either list. Every field is a String, so a JSON number is stored as text, for
     * example 3 becomes "3".
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class launchBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String id;
        private String gsm_match_id;//比赛ID 唯一编号
        private String nick_name;//用户昵称
        /**
         * cost and cost_text are separate keys, as are income and income_text, end_cost and
         * end_cost_text, and status and status_text; nothing here derives one from the other.
         */
        private String cost;//金豆
        private String cost_text;//金豆
        private String home_name;//主队名称
        private String away_name;//	客队名称
        private String league_name;//联赛类别
        private String success_rate;//成功率
        private String income;//收益
        private String income_text;//收益
        private String user_id;//用户id
        private String create_time;//开始时间
        private String end_cost;
        private String end_cost_text;
        /**
         * Codes arrive as text, so test them with "13".equals(status); putting the literal first
         * avoids a NullPointerException when status is null.
         */
        private String status;//	进行中 已结束 收益 	1=>进行中 2=>已结束 3=>收益 13=>返还
        private String status_text;//进行中 已结束 收益
        /**
         * Also a text code, compared the same way with the literal first.
         */
        private String dealer_id;//济南球场 1=>造币场，2=>济南球场
        private String text_color;//文字颜色
        private String money_type;//币种

        private String nick_name_text;

        public String getText_color() {
            return text_color;
        }

        public void setText_color(String text_color) {
            this.text_color = text_color;
        }

        public String getCost_text() {
            return cost_text;
        }

        public void setCost_text(String cost_text) {
            this.cost_text = cost_text;
        }

        public String getNick_name_text() {
            return nick_name_text;
        }

        public void setNick_name_text(String nick_name_text) {
            this.nick_name_text = nick_name_text;
        }

        public String getIncome_text() {
            return income_text;
        }

        public void setIncome_text(String income_text) {
            this.income_text = income_text;
        }

        public String getEnd_cost_text() {
            return end_cost_text;
        }

        public void setEnd_cost_text(String end_cost_text) {
            this.end_cost_text = end_cost_text;
        }

        public String getEnd_cost() {
            return end_cost;
        }

        public void setEnd_cost(String end_cost) {
            this.end_cost = end_cost;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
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

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getSuccess_rate() {
            return success_rate;
        }

        public void setSuccess_rate(String success_rate) {
            this.success_rate = success_rate;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDealer_id() {
            return dealer_id;
        }

        public void setDealer_id(String dealer_id) {
            this.dealer_id = dealer_id;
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

        public String getMoney_type() {
            return money_type;
        }

        public void setMoney_type(String money_type) {
            this.money_type = money_type;
        }
    }

    /**
     * To use these as numbers, call Integer.parseInt(getLaunch()); it throws NumberFormatException
     * for null, "" or "12.0".
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class countBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String launch;//发起列表数量
        private String expend;//支出列表数量

        public String getLaunch() {
            return launch;
        }

        public void setLaunch(String launch) {
            this.launch = launch;
        }

        public String getExpend() {
            return expend;
        }

        public void setExpend(String expend) {
            this.expend = expend;
        }

    }


    /**
     * All members are String, so any flag test is a string comparison, and a missing key leaves
     * null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class empty_dataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String gsm_match_id;
        private String lottery_id;
        private String is_mf;
        private String is_line_up;
        /**
         * A null status matches neither "1".equals(status) nor "0".equals(status).
         */
        private String status;//1 维护  0正常

        public String getIs_line_up() {
            return is_line_up;
        }

        public void setIs_line_up(String is_line_up) {
            this.is_line_up = is_line_up;
        }

        public String getGsm_match_id() {
            return gsm_match_id;
        }

        public void setGsm_match_id(String gsm_match_id) {
            this.gsm_match_id = gsm_match_id;
        }

        public String getLottery_id() {
            return lottery_id;
        }

        public void setLottery_id(String lottery_id) {
            this.lottery_id = lottery_id;
        }

        public String getIs_mf() {
            return is_mf;
        }

        public void setIs_mf(String is_mf) {
            this.is_mf = is_mf;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

}
