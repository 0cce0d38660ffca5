/*
 * Serializable Jackson model of one side's result summary: public winner and loser names and
 * scores, a two_round_result string, and a list of RankPointFinalBean matches behind getData and
 * setData.
 */
package com.braravex.zqmf.activity.message.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RankPointFBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String lose_score;
	public String lose_team_name;
	public String two_round_result;
	public String win_score;
	public String win_team_name;
	private List<RankPointFinalBean> data;

	public List<RankPointFinalBean> getData() {
		return data;
	}

	public void setData(List<RankPointFinalBean> data) {
		this.data = data;
	}
}
