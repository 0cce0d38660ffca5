/*
 * A Serializable holder for eight order values, all strings except the int is_optimized, with
 * plain getters and setters. The annotation tells Jackson to ignore unknown JSON properties. Seven
 * of the values come through the constructor, while is_optimized is set on its own.
 */
package com.braravex.zqmf.activity.market.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * There is no no-argument constructor, so code that creates an instance must supply all seven
 * string values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class H5GenDanBean implements Serializable {
	private String planId;
    private String pass;
    private String multi;
    private String number_of_bet;
    private String money;
    private String surplus;
	private String inner_order_sn;
	/**
	 * The constructor does not set this, so it keeps the int default 0 until setIs_optimized is
	 * called.
	 */
	private int is_optimized;

	public int getIs_optimized() {
		return is_optimized;
	}

	public void setIs_optimized(int is_optimized) {
		this.is_optimized = is_optimized;
	}

	/**
	 * Each argument goes to the field of the same name, in order; is_optimized is left untouched.
	 */
	public H5GenDanBean(String planId, String pass, String multi, String number_of_bet, String money, String surplus, String inner_order_sn) {
		this.planId = planId;
		this.pass = pass;
		this.multi = multi;
		this.number_of_bet = number_of_bet;
		this.money = money;
		this.surplus = surplus;
		this.inner_order_sn = inner_order_sn;
	}

	public String getInner_order_sn() {
		return inner_order_sn;
	}

	public void setInner_order_sn(String inner_order_sn) {
		this.inner_order_sn = inner_order_sn;
	}

	public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getMulti() {
        return multi;
    }

    public void setMulti(String multi) {
        this.multi = multi;
    }

    public String getNumber_of_bet() {
        return number_of_bet;
    }

    public void setNumber_of_bet(String number_of_bet) {
        this.number_of_bet = number_of_bet;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }
}
