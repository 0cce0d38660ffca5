/*
 * Serializable Jackson model carrying one rule string for a bet order detail; unknown JSON fields
 * are skipped and rule stays null if absent.
 */
package com.braravex.zqmf.activity.market.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BetOrderDetailBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String rule;

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}
}
