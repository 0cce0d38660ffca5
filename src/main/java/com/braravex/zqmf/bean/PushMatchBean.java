/*
 * Carries a push notification about a match, news item or other target, filled either by Jackson
 * from a push payload or by `PushMesNewBean.toPushMatchBean`. Its only behaviour is `toString`,
 * which writes a log line as a side effect.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.branch.util.Logger;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PushMatchBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String create_time;
    private String match_status;
    private String lottery_id;
    private String match_id;
    /**
     * This starts as an empty string rather than null, so callers reading it before any setter
     * runs get "". This matters for `toPushMatchBean`, which only sets it in one case.
     */
    private String user_id = "";
    /**
     * This is a primitive, so an absent "push_type" reads as 0. It is an int here but a String in
     * `PushMesTypeBean`.
     */
    private int push_type;
    private String dealer_id;
    private String win_content;
    /**
     * This also starts as "" instead of null, so string checks on it do not fail before it is set.
     */
    private String news_id = "";
    private String win_cost;
    private String id;
    private String post_id;
    private String href;
    /**
     * This is a primitive that reads as 0 when no tag is supplied.
     */
    private int push_tag;//通知标记
    private String time_diff;
    private String temp1;
    private String temp2;
    private String temp3;
    private String expert_id;
    private String custom_msg;//自定义客户端数据
    private String sys_time;
    /**
     * A public field with no accessors, so it is read and written directly. Jackson can still bind
     * it by name from the key "intentMain".
     */
    public String intentMain;//通知走客户端 ：要进入的界面

    public int getPush_tag() {
        return push_tag;
    }

    public void setPush_tag(int push_tag) {
        this.push_tag = push_tag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWin_cost() {
        return win_cost;
    }

    public void setWin_cost(String win_cost) {
        this.win_cost = win_cost;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getWin_content() {
        return win_content;
    }

    public void setWin_content(String win_content) {
        this.win_content = win_content;
    }

    public String getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(String dealer_id) {
        this.dealer_id = dealer_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getMatch_status() {
        return match_status;
    }

    public void setMatch_status(String match_status) {
        this.match_status = match_status;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public int getPush_type() {
        return push_type;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
    }

    public String getLottery_id() {
        return lottery_id;
    }

    public void setLottery_id(String lottery_id) {
        this.lottery_id = lottery_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getTemp1() {
        return temp1;
    }

    public void setTemp1(String temp1) {
        this.temp1 = temp1;
    }

    public String getTemp2() {
        return temp2;
    }

    public void setTemp2(String temp2) {
        this.temp2 = temp2;
    }

    public String getTemp3() {
        return temp3;
    }

    public void setTemp3(String temp3) {
        this.temp3 = temp3;
    }

    public String getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(String expert_id) {
        this.expert_id = expert_id;
    }

    public String getCustom_msg() {
        return custom_msg;
    }

    public void setCustom_msg(String custom_msg) {
        this.custom_msg = custom_msg;
    }

    public String getSys_time() {
        return sys_time;
    }

    public void setSys_time(String sys_time) {
        this.sys_time = sys_time;
    }

    public String getTime_diff() {
        return time_diff;
    }

    public void setTime_diff(String time_diff) {
        this.time_diff = time_diff;
    }

    /**
     * Calling this logs a fixed subset of fields through `Logger.i` and then returns `Object`'s
     * default class-name-and-hash string, not the field values.
     */
    @Override
    public String toString() {
        // Any string concatenation or debugger display of this object also writes this log line.
        // Fields such as href, user_id and custom_msg are left out of it.
        Logger.i("match_status:" + this.match_status + " | match_id:" + this.match_id + " | push_type:" + this.push_type + " | lottery_id:" + this.lottery_id + " | sys_time:" + this.sys_time + " | time_diff:" + this.time_diff + " | news_id:" + this.news_id);
        return super.toString();
    }
}
