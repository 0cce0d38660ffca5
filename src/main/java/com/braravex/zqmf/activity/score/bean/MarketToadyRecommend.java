package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketToadyRecommend implements Serializable {

	private static final long serialVersionUID = 1L;
	public String analystNum;
	public String analyst_num_txt;
	public String match_id;
	public String recommend_num;
	public String recommend_num_txt;
	private String matchInfo;

	public String getMatchInfo() {
		return matchInfo;
	}

	public void setMatchInfo(String matchInfo) {
		this.matchInfo = matchInfo;
	}
}
