/*
 * Four strings bound by Jackson: duration, money, title and type. money is text, so any arithmetic
 * needs parsing first, for example new BigDecimal(money), and a null money must be handled before
 * that call.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProDialogCouponBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String duration;
	private String money;
	private String title;
	private String type;

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
