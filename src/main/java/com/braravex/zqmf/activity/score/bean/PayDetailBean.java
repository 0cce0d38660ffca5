/*
 * Extends BaseBean with one data object holding three amounts, money, wallet_money and
 * couponMoney, which Jackson parses as doubles.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;

/**
 * 获取支付明细
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayDetailBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Primitive doubles, so missing amounts read as 0.0; couponMoney binds from the camel-case
         * key couponMoney, unlike the snake-case wallet_money.
         */
        private double money;
        private double wallet_money;
        private double couponMoney;

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getWallet_money() {
            return wallet_money;
        }

        public void setWallet_money(double wallet_money) {
            this.wallet_money = wallet_money;
        }

        public double getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(double couponMoney) {
            this.couponMoney = couponMoney;
        }
    }
}
