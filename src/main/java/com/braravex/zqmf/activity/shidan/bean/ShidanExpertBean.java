/*
 * Wraps a list of OrderExpertBean entries with rule, rule_txt and three tab strings, all bound
 * from JSON by Jackson through the setters; unknown keys are ignored.
 */
package com.braravex.zqmf.activity.shidan.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShidanExpertBean extends BaseBean{
	/**
	 * Null when the key is absent, so a missing list and an empty one are different cases.
	 */
	private List<OrderExpertBean> list;
	private String rule;
	private String rule_txt;
	private String tab_0;
	private String tab_1;
	private String tab_2;
	
	public List<OrderExpertBean> getList() {
		return list;
	}
	public void setList(List<OrderExpertBean> list) {
		this.list = list;
	}
	public String getRule() {
		return rule;
	}
	public void setRule(String rule) {
		this.rule = rule;
	}
	public String getRule_txt() {
		return rule_txt;
	}
	public void setRule_txt(String rule_txt) {
		this.rule_txt = rule_txt;
	}
	public String getTab_0() {
		return tab_0;
	}
	public void setTab_0(String tab_0) {
		this.tab_0 = tab_0;
	}
	public String getTab_1() {
		return tab_1;
	}
	public void setTab_1(String tab_1) {
		this.tab_1 = tab_1;
	}
	public String getTab_2() {
		return tab_2;
	}
	public void setTab_2(String tab_2) {
		this.tab_2 = tab_2;
	}
	

}
