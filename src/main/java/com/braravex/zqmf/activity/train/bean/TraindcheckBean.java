/*
 * Holds one flat payload of ids, display texts, amounts and coupon data, and skips unknown keys.
 * Several amounts are primitives, so a missing key reads as 0 or 0.0 rather than null.
 * coupon_money and actual_money stay strings. getTitle and setTitle alias the match field, which
 * exposes it under two property names.
 */
package com.braravex.zqmf.activity.train.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.util.ArrayList;

/**
 * 下单页面接收的bean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TraindcheckBean extends BaseBean{

    /**
     * getSerialVersionUID returns the literal 1L, not this field, so the two values must be
     * changed together.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String user_id;
    private String match;
    private String interact_player;
    /**
     * A missing key or a JSON null leaves 0.0, which cannot be told apart from a real zero cost;
     * the same holds for money.
     */
    private double player_cost;
    private String user_img;
    private double money;
    private String player_join_num;
    /**
     * If the key is absent, this list stays null. coupon_num is filled separately, so it is not
     * derived from the list size.
     */
    private ArrayList<String> coupon_ids;
    /**
     * These are strings while money is a double, so any sum needs parsing first; nothing here
     * checks that actual_money equals money minus coupon_money.
     */
    private String coupon_money;
    private String actual_money;
    private String slogan;
    private String dealer_id;
    private String content;
    private String nick_name;
    private String type_status;//1.三两谈,2.公众,3.导入
    private int coupon_num;//优惠券数量
    /**
     * Defaults to 0.0 when the key is absent, like the other primitive amounts.
     */
    private double active_zk_price;//摇一摇中奖8折价格
    /**
     * Defaults to 0 when the key is absent.
     */
    private int purchased;

    public int getPurchased() {
        return purchased;
    }

    public void setPurchased(int purchased) {
        this.purchased = purchased;
    }

    public double getActive_zk_price() {
        return active_zk_price;
    }

    public void setActive_zk_price(double active_zk_price) {
        this.active_zk_price = active_zk_price;
    }

    public int getCoupon_num() {
        return coupon_num;
    }

    public void setCoupon_num(int coupon_num) {
        this.coupon_num = coupon_num;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public String getInteract_player() {
        return interact_player;
    }

    public void setInteract_player(String interact_player) {
        this.interact_player = interact_player;
    }

    public double getPlayer_cost() {
        return player_cost;
    }

    public void setPlayer_cost(double player_cost) {
        this.player_cost = player_cost;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    // the title is backed by the match field
    public String getTitle() {
        // Jackson sees both "title" and "match" as properties over this one field. Serializing
        // writes the value twice. When reading, whichever key comes later wins:
        // {"match":"A","title":"B"} leaves match as "B".
        return match;
    }

    /**
     * Writing title overwrites any match value set earlier.
     */
    public void setTitle(String match) {
        this.match = match;
    }

    public String getPlayer_join_num() {
        return player_join_num;
    }

    public void setPlayer_join_num(String player_join_num) {
        this.player_join_num = player_join_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<String> getCoupon_ids() {
        return coupon_ids;
    }

    public void setCoupon_ids(ArrayList<String> coupon_ids) {
        this.coupon_ids = coupon_ids;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getActual_money() {
        return actual_money;
    }

    public void setActual_money(String actual_money) {
        this.actual_money = actual_money;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(String dealer_id) {
        this.dealer_id = dealer_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getType_status() {
        return type_status;
    }

    public void setType_status(String type_status) {
        this.type_status = type_status;
    }

    /**
     * Static, so Jackson does not treat it as a bean property and it is never serialized.
     */
    public static long getSerialVersionUID() {
        return 1L;
    }
}
