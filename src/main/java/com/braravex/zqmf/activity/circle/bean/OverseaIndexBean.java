/*
 * Plain data holder that pairs five CircleHomeBean.MatchInfoNumBean values (box, overses, bet,
 * training, topic) with one int flag and eight String fields. Every accessor only reads or writes
 * its own field, with no defaults or checks.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.braravex.zqmf.bean.CircleHomeBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field makes earlier serialized instances unreadable. Serializing also requires each
 * non-null MatchInfoNumBean value to be serializable itself.
 */
public class OverseaIndexBean implements Serializable {

    /**
     * The five MatchInfoNumBean fields stay null until set; nothing here supplies an empty
     * default.
     */
    private CircleHomeBean.MatchInfoNumBean box;
    private CircleHomeBean.MatchInfoNumBean overses;
    private CircleHomeBean.MatchInfoNumBean bet;
    private CircleHomeBean.MatchInfoNumBean training;
    private CircleHomeBean.MatchInfoNumBean topic;
    /**
     * A primitive, so it reads 0 when never set, unlike the String fields, which stay null.
     */
    private int is_guanzhu;
    private String user_id;
    private String title;
    private String href;
    private String rel_id;
    private String nick_name;
    private String user_img;
    private String good_league;
    /**
     * Kept as a String rather than a number, so any arithmetic on it needs a parse first.
     */
    private String fensNum;

    public CircleHomeBean.MatchInfoNumBean getBox() {
        return box;
    }

    public void setBox(CircleHomeBean.MatchInfoNumBean box) {
        this.box = box;
    }

    public CircleHomeBean.MatchInfoNumBean getOverses() {
        return overses;
    }

    public void setOverses(CircleHomeBean.MatchInfoNumBean overses) {
        this.overses = overses;
    }

    public CircleHomeBean.MatchInfoNumBean getBet() {
        return bet;
    }

    public void setBet(CircleHomeBean.MatchInfoNumBean bet) {
        this.bet = bet;
    }

    public CircleHomeBean.MatchInfoNumBean getTraining() {
        return training;
    }

    public void setTraining(CircleHomeBean.MatchInfoNumBean training) {
        this.training = training;
    }

    public CircleHomeBean.MatchInfoNumBean getTopic() {
        return topic;
    }

    public void setTopic(CircleHomeBean.MatchInfoNumBean topic) {
        this.topic = topic;
    }

    public int getIs_guanzhu() {
        return is_guanzhu;
    }

    public void setIs_guanzhu(int is_guanzhu) {
        this.is_guanzhu = is_guanzhu;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getRel_id() {
        return rel_id;
    }

    public void setRel_id(String rel_id) {
        this.rel_id = rel_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public String getGood_league() {
        return good_league;
    }

    public void setGood_league(String good_league) {
        this.good_league = good_league;
    }

    public String getFensNum() {
        return fensNum;
    }

    public void setFensNum(String fensNum) {
        this.fensNum = fensNum;
    }
}
