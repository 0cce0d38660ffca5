/*
 * Jackson bean for a statistics payload. The tech list holds one sticsBean per item, and each item
 * has home and away values, their rates, a title and a unit, all kept as strings. Unknown keys are
 * ignored at both levels. The nested class is static so Jackson can build it without an outer
 * instance.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StatisticsBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Null until set. Jackson fills it from the JSON key tech.
	 */
	private ArrayList<StatisticsBean.sticsBean> tech;

	public ArrayList<StatisticsBean.sticsBean> getTech() {
		return tech;
	}

	public void setTech(ArrayList<StatisticsBean.sticsBean> tech) {
		this.tech = tech;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class sticsBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Getter names such as getAway_team map to JSON keys spelled like the fields, for example
		 * away_team and home_team_rate. A numeric JSON value is held as its text form.
		 */
		private String away_team;
		private String away_team_rate;
		private String home_team;
		private String home_team_rate;
		private String title;
		private String unit;

		public String getAway_team() {
			return away_team;
		}

		public void setAway_team(String away_team) {
			this.away_team = away_team;
		}

		public String getAway_team_rate() {
			return away_team_rate;
		}

		public void setAway_team_rate(String away_team_rate) {
			this.away_team_rate = away_team_rate;
		}

		public String getHome_team() {
			return home_team;
		}

		public void setHome_team(String home_team) {
			this.home_team = home_team;
		}

		public String getHome_team_rate() {
			return home_team_rate;
		}

		public void setHome_team_rate(String home_team_rate) {
			this.home_team_rate = home_team_rate;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getUnit() {
			return unit;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}
	}
}
