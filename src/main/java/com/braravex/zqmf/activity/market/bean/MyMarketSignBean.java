/*
 * Holds a profile summary mapped by Jackson from JSON: ids, league and description text, counts,
 * rates, follow state and timestamps. Every field is a String, so counts, rates, the follow flag
 * and times all arrive as text, and any number or boolean has to be parsed by the caller. Keys
 * missing from the JSON leave their fields null, and unknown keys are skipped.
 */
package com.braravex.zqmf.activity.market.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 我的达人签约. 针对同步请求的返回.（只有用户顶部信息）
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyMarketSignBean implements Serializable {

    /**
     * skilful_league_ch : 意甲
     * describe_ch : 特长描述14
     * accuracy_rate :
     * significance_rate :
     * fans_count :
     * news_count :
     * is_followed : false
     * latest_news_count : 1
     * accuracy_str : 达人准确率：0%
     * significance_str : 达人显著率：0%
     */
    private static final long serialVersionUID = 1L;
    /**
     * The three id fields come from separate keys, and nothing here checks or links them.
     */
    private String id;
    private String oversea_person_id;
    private String contact_user_id;
    private String skilful_league_ch;
    private String describe_ch;
    /**
     * Both rates are raw text and may be blank, as the sample values show, so a caller must check
     * before converting them to numbers.
     */
    private String accuracy_rate;
    private String significance_rate;
    /**
     * fans_count and fans_count_short come from separate keys; the short form is received, not
     * derived from the full count here.
     */
    private String fans_count;
    private String news_count;
    private String create_time;
    private String update_time;
    private String nick_name;
    private String profile_image_url;
    private String fans_count_short;
    /**
     * The flag is text such as "false", so a check needs a string comparison or
     * Boolean.parseBoolean, not a plain boolean test.
     */
    private String is_followed;
    private String latest_news_count;
    /**
     * Ready-made label strings such as the sample "达人准确率：0%"; they are received, not built here
     * from accuracy_rate or significance_rate.
     */
    private String accuracy_str;
    private String significance_str;
    /**
     * A second time field kept as text beside update_time; nothing here converts between the two.
     */
    private String update_unix_time;
    /**
     * A league field separate from skilful_league_ch; each is filled from its own key and they may
     * differ.
     */
    private String good_league;//'特长联赛'(简体),
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getGood_league() {
        return good_league;
    }

    public void setGood_league(String good_league) {
        this.good_league = good_league;
    }

    public String getUpdate_unix_time() {
        return update_unix_time;
    }

    public void setUpdate_unix_time(String update_unix_time) {
        this.update_unix_time = update_unix_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOversea_person_id() {
        return oversea_person_id;
    }

    public void setOversea_person_id(String oversea_person_id) {
        this.oversea_person_id = oversea_person_id;
    }

    public String getContact_user_id() {
        return contact_user_id;
    }

    public void setContact_user_id(String contact_user_id) {
        this.contact_user_id = contact_user_id;
    }

    public String getSkilful_league_ch() {
        return skilful_league_ch;
    }

    public void setSkilful_league_ch(String skilful_league_ch) {
        this.skilful_league_ch = skilful_league_ch;
    }

    public String getDescribe_ch() {
        return describe_ch;
    }

    public void setDescribe_ch(String describe_ch) {
        this.describe_ch = describe_ch;
    }

    public String getAccuracy_rate() {
        return accuracy_rate;
    }

    public void setAccuracy_rate(String accuracy_rate) {
        this.accuracy_rate = accuracy_rate;
    }

    public String getSignificance_rate() {
        return significance_rate;
    }

    public void setSignificance_rate(String significance_rate) {
        this.significance_rate = significance_rate;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getNews_count() {
        return news_count;
    }

    public void setNews_count(String news_count) {
        this.news_count = news_count;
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

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }

    public String getFans_count_short() {
        return fans_count_short;
    }

    public void setFans_count_short(String fans_count_short) {
        this.fans_count_short = fans_count_short;
    }

    public String getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(String is_followed) {
        this.is_followed = is_followed;
    }

    public String getLatest_news_count() {
        return latest_news_count;
    }

    public void setLatest_news_count(String latest_news_count) {
        this.latest_news_count = latest_news_count;
    }

    public String getAccuracy_str() {
        return accuracy_str;
    }

    public void setAccuracy_str(String accuracy_str) {
        this.accuracy_str = accuracy_str;
    }

    public String getSignificance_str() {
        return significance_str;
    }

    public void setSignificance_str(String significance_str) {
        this.significance_str = significance_str;
    }
}
