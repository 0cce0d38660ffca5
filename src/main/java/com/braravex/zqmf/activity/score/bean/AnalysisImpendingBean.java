/*
 * Jackson bean for per-team lists of matches, each of which can carry nested records. The data
 * array maps to DataBean items, and each DataBean's records array maps to Records items. Unknown
 * fields are ignored at every level.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AnalysisImpendingBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null when the JSON has no data field.
	 */
	private ArrayList<AnalysisImpendingBean.DataBean> data;

	public ArrayList<AnalysisImpendingBean.DataBean> getData() {
		return data;
	}

	public void setData(ArrayList<AnalysisImpendingBean.DataBean> data) {
		this.data = data;
	}

	/**
	 * One entry combining match fields with a team name and an optional nested list of Records.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String away_name;
		private String color;
		private String home_name;
		private String league_name;
		/**
		 * Stays null when the entry has no records array.
		 */
		private ArrayList<AnalysisImpendingBean.Records> records;
		private String remark;
		private String remark_num;
		private String score;
		private String team_name;
		private String time;

		public String getAway_name() {
			return away_name;
		}

		public void setAway_name(String away_name) {
			this.away_name = away_name;
		}

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public String getHome_name() {
			return home_name;
		}

		public void setHome_name(String home_name) {
			this.home_name = home_name;
		}

		public String getLeague_name() {
			return league_name;
		}

		public void setLeague_name(String league_name) {
			this.league_name = league_name;
		}

		public ArrayList<AnalysisImpendingBean.Records> getRecords() {
			return records;
		}

		public void setRecords(ArrayList<AnalysisImpendingBean.Records> records) {
			this.records = records;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getRemark_num() {
			return remark_num;
		}

		public void setRemark_num(String remark_num) {
			this.remark_num = remark_num;
		}

		public String getScore() {
			return score;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public String getTeam_name() {
			return team_name;
		}

		public void setTeam_name(String team_name) {
			this.team_name = team_name;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}
	}

	/**
	 * A short record of one match: the home_or_away value, the other team's name and the time, all
	 * kept as raw strings.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Records implements Serializable {
		private static final long serialVersionUID = 1L;
		private String home_or_away;
		private String other_name;
		private String time;

		public String getHome_or_away() {
			return home_or_away;
		}

		public void setHome_or_away(String home_or_away) {
			this.home_or_away = home_or_away;
		}

		public String getOther_name() {
			return other_name;
		}

		public void setOther_name(String other_name) {
			this.other_name = other_name;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}
	}
}
