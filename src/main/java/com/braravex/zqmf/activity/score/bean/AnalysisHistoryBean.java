/*
 * Jackson bean for a list of past match records. The top-level data array maps to DataBean items,
 * and unknown fields are ignored at both levels.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AnalysisHistoryBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null when the JSON has no data field, so readers must check for null.
	 */
	private ArrayList<AnalysisHistoryBean.DataBean> data;

	public ArrayList<AnalysisHistoryBean.DataBean> getData() {
		return data;
	}

	public void setData(ArrayList<AnalysisHistoryBean.DataBean> data) {
		this.data = data;
	}

	/**
	 * One past match. Every field is a plain string, including score, time and color, so no
	 * parsing or validation happens at deserialization.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String away_name;
		/**
		 * Kept as the raw string sent in the JSON.
		 */
		private String color;
		private String home_name;
		private String league_name;
		private String remark;
		private String remark_num;
		private String score;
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

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}
	}
}
