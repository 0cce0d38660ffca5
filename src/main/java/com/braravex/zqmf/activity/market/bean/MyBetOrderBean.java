/*
 * Groups a list of BetOrderBean orders with top_banner, rule and jump strings, exposed through
 * plain accessors and extending BaseNullBean.
 */
package com.braravex.zqmf.activity.market.bean;

import com.braravex.zqmf.bean.BaseNullBean;

import java.util.List;

public class MyBetOrderBean extends BaseNullBean {

	/**
	 * getList returns this same reference without copying it, and it stays null until it is set.
	 */
	private List<BetOrderBean> list;
	private String top_banner;
	private String rule;
	private String jump;

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public String getTop_banner() {
		return top_banner;
	}

	public void setTop_banner(String top_banner) {
		this.top_banner = top_banner;
	}

	public List<BetOrderBean> getList() {
		return list;
	}

	public void setList(List<BetOrderBean> list) {
		this.list = list;
	}

	public String getJump() {
		return jump;
	}

	public void setJump(String jump) {
		this.jump = jump;
	}
}
