/*
 * Holds a cold_per string and a tips array bound by Jackson, skipping unknown keys; a nested class
 * with home, draw and away strings is declared inside.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPOddDivergentBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * A string even when the JSON sends a number, since Jackson turns the number into text.
	 */
	private String cold_per;
	private String[] tips;

	public String getCold_per() {
		return cold_per;
	}

	public void setCold_per(String cold_per) {
		this.cold_per = cold_per;
	}

	public String[] getTips() {
		return tips;
	}

	public void setTips(String[] tips) {
		this.tips = tips;
	}

	/**
	 * No field of the outer class is typed with it, so parsing an EPOddDivergentBean never fills
	 * one.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class HomeDrawAwayDivergentBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String away;
		private String draw;
		private String home;

		public String getAway() {
			return away;
		}

		public void setAway(String away) {
			this.away = away;
		}

		public String getDraw() {
			return draw;
		}

		public void setDraw(String draw) {
			this.draw = draw;
		}

		public String getHome() {
			return home;
		}

		public void setHome(String home) {
			this.home = home;
		}
	}
}
