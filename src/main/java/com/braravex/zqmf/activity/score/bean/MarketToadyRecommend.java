/*
 * Pairs recommendation counts for one match with a nested MatchInfoBean of team, league and time
 * strings. The count fields are public and have no accessors, so Jackson binds them straight by
 * field name. The matchInfo field and the nested fields go through getters and setters.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketToadyRecommend implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Because this name is camelCase, it binds only to a JSON key spelled exactly analystNum. Its
	 * neighbours use snake_case keys.
	 */
	public String analystNum;
	public String analyst_num_txt;
	public String match_id;
	public String recommend_num;
	public String recommend_num_txt;
	private MarketToadyRecommend.MatchInfoBean matchInfo;

	public MarketToadyRecommend.MatchInfoBean getMatchInfo() {
		return matchInfo;
	}

	public void setMatchInfo(MarketToadyRecommend.MatchInfoBean matchInfo) {
		this.matchInfo = matchInfo;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class MatchInfoBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * These two fields are public and also have accessors. Jackson treats each pair as one
		 * property, so callers may read or write through either route.
		 */
		public String away_name;
		public String home_name;
		private String jc_weekday;
		private String league_name;
		private String match_time;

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

		public String getJc_weekday() {
			return jc_weekday;
		}

		public void setJc_weekday(String jc_weekday) {
			this.jc_weekday = jc_weekday;
		}

		public String getLeague_name() {
			return league_name;
		}

		public void setLeague_name(String league_name) {
			this.league_name = league_name;
		}

		public String getMatch_time() {
			return match_time;
		}

		public void setMatch_time(String match_time) {
			this.match_time = match_time;
		}
	}
}
