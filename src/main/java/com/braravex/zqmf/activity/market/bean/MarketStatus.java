/*
 * Serializable Jackson model of a market status reply: a code string and a remark string, both
 * null when missing, with unknown JSON fields ignored.
 */
package com.braravex.zqmf.activity.market.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketStatus implements Serializable {

	private static final long serialVersionUID = 1L;
	private String code;
	private String remark;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
