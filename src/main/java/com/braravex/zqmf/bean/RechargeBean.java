/*
 * Holds dtime, money and source as strings bound by Jackson; none are parsed, so money and dtime
 * keep the exact text the JSON sends.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RechargeBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String dtime;
	private String money;
	private String source;

	public String getDtime() {
		return dtime;
	}

	public void setDtime(String dtime) {
		this.dtime = dtime;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
