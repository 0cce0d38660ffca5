/*
 * Holds prices, coupon data, balances, a purchased flag, a title, fee text lines and an advertise
 * object for a payment dialog. It can be filled in two ways: the nine-argument constructor for
 * values built in code, or the empty constructor followed by setters. The two paths set different
 * fields, so how an instance was built decides which values are present.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.bean.BaseNullBean;
import com.braravex.zqmf.bean.CheckBoxAccessBean;

import java.util.ArrayList;

/**
 * 包月
 */
public class PayMagicDialogBean extends BaseNullBean {
    /**
     * All amounts are primitive doubles and read as 0.0 when unset; nothing here rounds them, so
     * sums keep binary floating-point error, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double couponMoney;
    private double wallet_money;
    private CheckBoxAccessBean.Advertise advertise;
    /**
     * Primitive int defaulting to 0; only its setter changes it, since neither constructor takes
     * it.
     */
    private int purchased;
    private double price;
    private double original_price;
    private double active_zk_price;
    private int coupon_num;
    /**
     * Both the constructor and the setter store the caller's list itself, so later edits to that
     * list show up here.
     */
    private ArrayList<String> coupon_ids;
    private String title;
    private double money;
    private ArrayList<String> fee_content;

    public double getWallet_money() {
        return wallet_money;
    }

    public void setWallet_money(double wallet_money) {
        this.wallet_money = wallet_money;
    }

    public CheckBoxAccessBean.Advertise getAdvertise() {
        return advertise;
    }

    public int getPurchased() {
        return purchased;
    }

    public void setPurchased(int purchased) {
        this.purchased = purchased;
    }

    public void setAdvertise(CheckBoxAccessBean.Advertise advertise) {
        this.advertise = advertise;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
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

    public ArrayList<String> getCoupon_ids() {
        return coupon_ids;
    }

    public void setCoupon_ids(ArrayList<String> coupon_ids) {
        this.coupon_ids = coupon_ids;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public ArrayList<String> getFee_content() {
        return fee_content;
    }

    public void setFee_content(ArrayList<String> fee_content) {
        this.fee_content = fee_content;
    }

    /**
     * Sets nine fields; wallet_money, advertise and purchased keep their defaults of 0.0, null and
     * 0 until their setters run.
     */
    public PayMagicDialogBean(double couponMoney, double price, double original_price, double active_zk_price, int coupon_num, ArrayList<String> coupon_ids, String title, double money, ArrayList<String> fee_content) {
        this.couponMoney = couponMoney;
        this.price = price;
        this.original_price = original_price;
        this.active_zk_price = active_zk_price;
        this.coupon_num = coupon_num;
        this.coupon_ids = coupon_ids;
        this.title = title;
        this.money = money;
        this.fee_content = fee_content;
    }

    /**
     * Leaves every field at its default so a deserializer or caller can fill it through setters.
     */
    public PayMagicDialogBean() {
    }

}
