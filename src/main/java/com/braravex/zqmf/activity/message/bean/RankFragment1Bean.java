/*
 * Serializable Jackson model of one row in a standings table: team id and names, matches won,
 * drawn, lost and total, goals for and against, points, rank, a color string, a zone start and end
 * pair, and an int type.
 */
package com.braravex.zqmf.activity.message.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RankFragment1Bean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String cn_name;
	/**
	 * The color is stored as the raw string from the payload; no format conversion happens here.
	 */
	private String color;
	/**
	 * Every count here is a String, so callers must parse it before any arithmetic; a missing
	 * field leaves it null.
	 */
	private String goals_against;
	private String goals_pro;
	private String matches_draw;
	private String matches_lost;
	private String matches_total;
	private String matches_won;
	private String points;
	private String rank;
	private String team_id;
	private String team_name;
	/**
	 * The only primitive field: it defaults to 0 when the JSON omits type, unlike the String
	 * fields, which stay null.
	 */
	private int type;
	/**
	 * Paired with zone_start below; both are kept as raw text with no parsing or validation in
	 * this class.
	 */
	private String zone_end;
	private String zone_start;

	public String getCn_name() {
		return cn_name;
	}

	public void setCn_name(String cn_name) {
		this.cn_name = cn_name;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getGoals_against() {
		return goals_against;
	}

	public void setGoals_against(String goals_against) {
		this.goals_against = goals_against;
	}

	public String getGoals_pro() {
		return goals_pro;
	}

	public void setGoals_pro(String goals_pro) {
		this.goals_pro = goals_pro;
	}

	public String getMatches_draw() {
		return matches_draw;
	}

	public void setMatches_draw(String matches_draw) {
		this.matches_draw = matches_draw;
	}

	public String getMatches_lost() {
		return matches_lost;
	}

	public void setMatches_lost(String matches_lost) {
		this.matches_lost = matches_lost;
	}

	public String getMatches_total() {
		return matches_total;
	}

	public void setMatches_total(String matches_total) {
		this.matches_total = matches_total;
	}

	public String getMatches_won() {
		return matches_won;
	}

	public void setMatches_won(String matches_won) {
		this.matches_won = matches_won;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getZone_end() {
		return zone_end;
	}

	public void setZone_end(String zone_end) {
		this.zone_end = zone_end;
	}

	public String getZone_start() {
		return zone_start;
	}

	public void setZone_start(String zone_start) {
		this.zone_start = zone_start;
	}
}
