/*
 * Serializable Jackson model of one team's win, draw and loss record with a win_percent value, all
 * kept as strings and keyed by team_id and team_name.
 */
package com.braravex.zqmf.activity.message.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RankFragment2Bean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String draw;
	private String fail;
	private String team_id;
	private String team_name;
	private String win;
	/**
	 * Taken as sent; this class does not derive it from win, draw and fail, and any parsing is
	 * left to callers.
	 */
	private String win_percent;

	public String getDraw() {
		return draw;
	}

	public void setDraw(String draw) {
		this.draw = draw;
	}

	public String getFail() {
		return fail;
	}

	public void setFail(String fail) {
		this.fail = fail;
	}

	public String getTeam_id() {
		return team_id;
	}

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}

	public String getTeam_name() {
		return team_name;
	}

	public void setTeam_name(String team_name) {
		this.team_name = team_name;
	}

	public String getWin() {
		return win;
	}

	public void setWin(String win) {
		this.win = win;
	}

	public String getWin_percent() {
		return win_percent;
	}

	public void setWin_percent(String win_percent) {
		this.win_percent = win_percent;
	}
}
