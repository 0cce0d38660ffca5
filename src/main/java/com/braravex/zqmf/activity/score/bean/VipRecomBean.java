/*
 * Binds a response whose data key holds a single object describing one expert profile, its record
 * counts and rates, and a recommend list of MyMarketBean.BoxBean items. VipRecomBean only wraps
 * that object. DataBean carries the fields and exposes each through a plain getter and setter,
 * with no parsing or checks. Every DataBean field is a String or the recommend list, so callers
 * must parse counts, rates and times themselves and handle null when a key is missing. Unknown
 * keys are skipped at both levels.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 比分推荐
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VipRecomBean extends BaseBean {
    /**
     * Fixed ID for Java serialization of the wrapper; the nested DataBean carries its own.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Expects data to be a JSON object; with default mapper settings, an array there fails to
     * bind. Null when the key is absent, so check it before reading.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so the mapper can instantiate it without an outer VipRecomBean; implementing
     * Serializable lets the wrapper be Java-serialized together with its data.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements java.io.Serializable {
        private static final long serialVersionUID = 1L;

        private String id; //专家ID
        private String userid; //专家userID
        private String expert_name;//专家名称
        private String expert_img;//专家头像
        private String default_price;//默认出品套餐价格
        private String expert_director;//专家联系电话
        private String expert_disc;//专家个人介绍

        /**
         * Counts such as buy_listings arrive as text, so parse them before comparing: as strings,
         * "9" sorts after "10".
         */
        private String buy_listings;//购买在售套餐数量
        /**
         * status and type are compared as strings, e.g. "2".equals(getStatus()), which also
         * handles null without throwing.
         */
        private String status;//专家状态 1申请中 2已通过 3未通过
        private String type;//专家类型 1足球专家 2 篮球专家

        private String create_time;
        /**
         * box_num and jiesuan_num are separate counters; nothing here checks that one stays within
         * the other.
         */
        private String box_num;
        private String jiesuan_num;
        /**
         * The five outcome counts below are independent strings. A total such as 3+1+2+4+0 = 10
         * must be computed by parsing each and treating null as missing, since nothing here adds
         * them up or checks them against jiesuan_num.
         */
        private String win_num;           //胜
        private String win_ban_num;        //赢半
        private String zou_num;             //走
        private String lose_num;            //负
        private String lose_ban_num;            //输半
        /**
         * Kept as text in whatever format the server uses; the code neither parses it nor derives
         * it from the counts above.
         */
        private String replyrate;             //回报率

        private String reply_desc;
        /**
         * Items reuse MyMarketBean.BoxBean, so changes to that class change how these entries
         * bind. Null when the key is absent, and the getter returns this same list.
         */
        private ArrayList<MyMarketBean.BoxBean> recommend;
        /**
         * end_time and start_time are raw strings; ordering or comparing them requires knowing and
         * parsing their format.
         */
        private String end_time;
        private String start_time;
        /**
         * total_rate and upon_replyrate are stored independently of replyrate; none of them is
         * computed from another here.
         */
        private String total_rate;
        private String upon_replyrate;
        private String tishi;

        public String getTishi() {
            return tishi;
        }

        public void setTishi(String tishi) {
            this.tishi = tishi;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getUpon_replyrate() {
            return upon_replyrate;
        }

        public void setUpon_replyrate(String upon_replyrate) {
            this.upon_replyrate = upon_replyrate;
        }

        public String getTotal_rate() {
            return total_rate;
        }

        public void setTotal_rate(String total_rate) {
            this.total_rate = total_rate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public void setExpert_name(String expert_name) {
            this.expert_name = expert_name;
        }

        public String getExpert_img() {
            return expert_img;
        }

        public void setExpert_img(String expert_img) {
            this.expert_img = expert_img;
        }

        public String getDefault_price() {
            return default_price;
        }

        public void setDefault_price(String default_price) {
            this.default_price = default_price;
        }

        public String getExpert_director() {
            return expert_director;
        }

        public void setExpert_director(String expert_director) {
            this.expert_director = expert_director;
        }

        public String getExpert_disc() {
            return expert_disc;
        }

        public void setExpert_disc(String expert_disc) {
            this.expert_disc = expert_disc;
        }

        public String getBuy_listings() {
            return buy_listings;
        }

        public void setBuy_listings(String buy_listings) {
            this.buy_listings = buy_listings;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getBox_num() {
            return box_num;
        }

        public void setBox_num(String box_num) {
            this.box_num = box_num;
        }

        public String getJiesuan_num() {
            return jiesuan_num;
        }

        public void setJiesuan_num(String jiesuan_num) {
            this.jiesuan_num = jiesuan_num;
        }

        public String getWin_num() {
            return win_num;
        }

        public void setWin_num(String win_num) {
            this.win_num = win_num;
        }

        public String getWin_ban_num() {
            return win_ban_num;
        }

        public void setWin_ban_num(String win_ban_num) {
            this.win_ban_num = win_ban_num;
        }

        public String getZou_num() {
            return zou_num;
        }

        public void setZou_num(String zou_num) {
            this.zou_num = zou_num;
        }

        public String getLose_num() {
            return lose_num;
        }

        public void setLose_num(String lose_num) {
            this.lose_num = lose_num;
        }

        public String getLose_ban_num() {
            return lose_ban_num;
        }

        public void setLose_ban_num(String lose_ban_num) {
            this.lose_ban_num = lose_ban_num;
        }

        public String getReplyrate() {
            return replyrate;
        }

        public void setReplyrate(String replyrate) {
            this.replyrate = replyrate;
        }

        public String getReply_desc() {
            return reply_desc;
        }

        public void setReply_desc(String reply_desc) {
            this.reply_desc = reply_desc;
        }

        public ArrayList<MyMarketBean.BoxBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(ArrayList<MyMarketBean.BoxBean> recommend) {
            this.recommend = recommend;
        }
    }

}
