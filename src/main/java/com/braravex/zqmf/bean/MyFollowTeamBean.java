/*
 * leagues holds a list of league entries, and each entry holds its own list of team entries.
 * League and team data live in public fields that Jackson binds directly, while the two lists go
 * through getters and setters.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyFollowTeamBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<MyFollowTeamBean.LeagueBean> leagues;

	public List<MyFollowTeamBean.LeagueBean> getLeagues() {
		return leagues;
	}

	public void setLeagues(List<MyFollowTeamBean.LeagueBean> leagues) {
		this.leagues = leagues;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class LeagueBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Jackson auto-detects public fields, so these bind without accessors; is_fav and
		 * league_id read 0 when absent.
		 */
		public String cn_name;
		public int is_fav;
		public int league_id;
		public String league_name;
		private List<MyFollowTeamBean.TeamBean> teams;

		public List<MyFollowTeamBean.TeamBean> getTeams() {
			return teams;
		}

		public void setTeams(List<MyFollowTeamBean.TeamBean> teams) {
			this.teams = teams;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TeamBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * TeamBean has no methods at all; each property is read and written through its public
		 * field, and is_fav reads 0 when missing.
		 */
		public String club_name;
		public String img;
		public int is_fav;
		public String name_cn;
		public String team_id;
	}
}
