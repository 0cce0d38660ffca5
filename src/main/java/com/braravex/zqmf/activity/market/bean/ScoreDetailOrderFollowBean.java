/*
 * Holds a score detail response whose data list is made of MyOrderlBean.OrderFollow rows, along
 * with the same rule_url string and ScoreDetailBean.TitleBean title that ScoreDetailBean uses.
 * Unlike ScoreDetailBean, it does not override the server_time, msg_code or msg accessors, so it
 * inherits them from BaseBean.
 */
package com.braravex.zqmf.activity.market.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.util.List;

/**
 * 积分明细
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class ScoreDetailOrderFollowBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	public ScoreDetailOrderFollowBean() {
		super();
	}
	private String rule_url;

	public String getRule_url() {
		return rule_url;
	}

	public void setRule_url(String rule_url) {
		this.rule_url = rule_url;
	}

	private ScoreDetailBean.TitleBean title;

	public List<MyOrderlBean.OrderFollow> getData() {
		return data;
	}

	public void setData(List<MyOrderlBean.OrderFollow> data) {
		this.data = data;
	}

	private List<MyOrderlBean.OrderFollow> data;

	public ScoreDetailBean.TitleBean getTitle() {
		return title;
	}
	public void setTitle(ScoreDetailBean.TitleBean title) {
		this.title = title;
	}
	
}
