/*
 * Serializable Jackson bean holding one account money value. Unknown JSON properties are ignored.
 */
package com.braravex.zqmf.activity.mine.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReChargeAccouontBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Kept as text, so the value is stored exactly as it arrives in the JSON rather than converted
	 * to a number.
	 */
	private String money;

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}
}
