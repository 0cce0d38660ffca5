/*
 * A match summary: team names, a home team id, several score strings, an int status and a winner
 * field. Jackson binds it from keys of the same names and skips unknown ones. It is used as the
 * match part of EventListBean.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MatchBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String away_name;
	private String home_name;
	private String home_team_id;
	/**
	 * score, score_3, score_4 and second_aggr_match_score are stored as strings with no parsing,
	 * so their format is whatever the JSON sends.
	 */
	private String score;
	private String score_3;
	private String score_4;
	private String second_aggr_match_score;
	/**
	 * A primitive int, so a missing status key reads as 0.
	 */
	private int status;
	/**
	 * The spelling who_winer is fixed by the getter and setter names; changing it would change the
	 * JSON key Jackson looks for.
	 */
	private String who_winer;

	public String getAway_name() {
		return away_name;
	}

	public void setAway_name(String away_name) {
		this.away_name = away_name;
	}

	public String getHome_name() {
		return home_name;
	}

	public void setHome_name(String home_name) {
		this.home_name = home_name;
	}

	public String getHome_team_id() {
		return home_team_id;
	}

	public void setHome_team_id(String home_team_id) {
		this.home_team_id = home_team_id;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getScore_3() {
		return score_3;
	}

	public void setScore_3(String score_3) {
		this.score_3 = score_3;
	}

	public String getScore_4() {
		return score_4;
	}

	public void setScore_4(String score_4) {
		this.score_4 = score_4;
	}

	public String getSecond_aggr_match_score() {
		return second_aggr_match_score;
	}

	public void setSecond_aggr_match_score(String second_aggr_match_score) {
		this.second_aggr_match_score = second_aggr_match_score;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getWho_winer() {
		return who_winer;
	}

	public void setWho_winer(String who_winer) {
		this.who_winer = who_winer;
	}
}
