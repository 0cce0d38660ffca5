/*
 * Groups TechCompare rows under three JSON keys, home_vs_away, home_vs_oppo and oppo_vs_away, plus
 * a plain array of tip strings. Jackson builds each row from its five string fields, and unknown
 * keys at either level are skipped. Nothing here links a row in one list to a row in another. Any
 * of the lists stays null when its key is absent.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPTechCompareBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<EPTechCompareBean.TechCompare> home_vs_away;
	private List<EPTechCompareBean.TechCompare> home_vs_oppo;
	private List<EPTechCompareBean.TechCompare> oppo_vs_away;
	/**
	 * Bound from a JSON array of strings. Unlike the lists, it is a fixed-size array, so adding a
	 * tip means building a new array and passing it to the setter.
	 */
	private String[] tips;

	public List<EPTechCompareBean.TechCompare> getHome_vs_away() {
		return home_vs_away;
	}

	public void setHome_vs_away(List<EPTechCompareBean.TechCompare> home_vs_away) {
		this.home_vs_away = home_vs_away;
	}

	public List<EPTechCompareBean.TechCompare> getHome_vs_oppo() {
		return home_vs_oppo;
	}

	public void setHome_vs_oppo(List<EPTechCompareBean.TechCompare> home_vs_oppo) {
		this.home_vs_oppo = home_vs_oppo;
	}

	public List<EPTechCompareBean.TechCompare> getOppo_vs_away() {
		return oppo_vs_away;
	}

	public void setOppo_vs_away(List<EPTechCompareBean.TechCompare> oppo_vs_away) {
		this.oppo_vs_away = oppo_vs_away;
	}

	public String[] getTips() {
		return tips;
	}

	public void setTips(String[] tips) {
		this.tips = tips;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TechCompare implements Serializable {
		private static final long serialVersionUID = 1L;
		private String away;
		/**
		 * Every value in a row is kept as the raw string from the JSON, including the _per fields.
		 * Nothing here parses, checks or pairs them.
		 */
		private String away_per;
		private String home;
		private String home_per;
		private String name;

		public String getAway() {
			return away;
		}

		public void setAway(String away) {
			this.away = away;
		}

		public String getAway_per() {
			return away_per;
		}

		public void setAway_per(String away_per) {
			this.away_per = away_per;
		}

		public String getHome() {
			return home;
		}

		public void setHome(String home) {
			this.home = home;
		}

		public String getHome_per() {
			return home_per;
		}

		public void setHome_per(String home_per) {
			this.home_per = home_per;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
