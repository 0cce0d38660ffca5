/*
 * Binds a team-matches response with top-level sp_user and data. The data object (TeamMatchBean)
 * holds an int limit, a list of recent matches and a list of match groups. Each group carries
 * match fields, an odds object typed by ScoreBean.OddBean and its own list of alert entries typed
 * by AlertListBean.AlertBean. Every class here is annotated to skip unknown keys, so extra server
 * fields do not fail binding, and Jackson fills all fields through their setters.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AlertTeamListBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * A plain list of strings read straight from the JSON array; an absent key leaves it null
	 * rather than empty.
	 */
	private List<String> sp_user;
	private TeamMatchBean data;

	public List<String> getSp_user() {
		return sp_user;
	}

	public void setSp_user(List<String> sp_user) {
		this.sp_user = sp_user;
	}

	public TeamMatchBean getData() {
		return data;
	}

	public void setData(TeamMatchBean data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TeamMatchBean implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * An int, so it reads 0 when the key is absent, and callers cannot tell that apart from a
		 * zero sent by the server.
		 */
		private int limit;
		/**
		 * The property name last3match must match the JSON key exactly because the getter and
		 * setter pair names it; nothing here caps the list length, which is whatever the server
		 * sends.
		 */
		private List<LastMatchListBean> last3match;
		private List<AlertMatchGroupBean> list;

		public int getLimit() {
			return limit;
		}

		public void setLimit(int limit) {
			this.limit = limit;
		}

		public List<LastMatchListBean> getLast3match() {
			return last3match;
		}

		public void setLast3match(List<LastMatchListBean> last3match) {
			this.last3match = last3match;
		}

		public List<AlertMatchGroupBean> getList() {
			return list;
		}

		public void setList(List<AlertMatchGroupBean> list) {
			this.list = list;
		}

	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class LastMatchListBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String league_name;
		private String away_team_id;
		private String home_team_id;
		private String score;
		private String home_name;
		private String away_name;
		private String round;
		private String match_time;
		private String gsm_match_id;
		private String score_2;

		public String getScore_2() {
			return score_2;
		}

		public void setScore_2(String score_2) {
			this.score_2 = score_2;
		}

		public String getAway_name() {
			return away_name;
		}

		public void setAway_name(String away_name) {
			this.away_name = away_name;
		}

		public String getLeague_name() {
			return league_name;
		}

		public void setLeague_name(String league_name) {
			this.league_name = league_name;
		}

		public String getScore() {
			return score;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public String getHome_name() {
			return home_name;
		}

		public void setHome_name(String home_name) {
			this.home_name = home_name;
		}

		public String getRound() {
			return round;
		}

		public void setRound(String round) {
			this.round = round;
		}

		public String getMatch_time() {
			return match_time;
		}

		public void setMatch_time(String match_time) {
			this.match_time = match_time;
		}

		public String getGsm_match_id() {
			return gsm_match_id;
		}

		public void setGsm_match_id(String gsm_match_id) {
			this.gsm_match_id = gsm_match_id;
		}

		public String getAway_team_id() {
			return away_team_id;
		}

		public void setAway_team_id(String away_team_id) {
			this.away_team_id = away_team_id;
		}

		public String getHome_team_id() {
			return home_team_id;
		}

		public void setHome_team_id(String home_team_id) {
			this.home_team_id = home_team_id;
		}

	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class AlertMatchGroupBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private String league_name;
		private String score;
		private String home_name;
		private String away_name;
		private String round;
		private String match_time;
		private String gsm_match_id;
		private String score_2;
		/**
		 * A nested object bound by ScoreBean.OddBean's own mapping; an absent op key leaves this
		 * null.
		 */
		private ScoreBean.OddBean op;
		private String caiguo;
		private String home_team_id;
		private String away_team_id;

		public String getAway_team_id() {
			return away_team_id;
		}

		public void setAway_team_id(String away_team_id) {
			this.away_team_id = away_team_id;
		}

		public String getScore_2() {
			return score_2;
		}

		public void setScore_2(String score_2) {
			this.score_2 = score_2;
		}

		public String getAway_name() {
			return away_name;
		}

		public void setAway_name(String away_name) {
			this.away_name = away_name;
		}

		public String getLeague_name() {
			return league_name;
		}

		public void setLeague_name(String league_name) {
			this.league_name = league_name;
		}

		public String getCaiguo() {
			return caiguo;
		}

		public void setCaiguo(String caiguo) {
			this.caiguo = caiguo;
		}

		public String getScore() {
			return score;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public String getHome_team_id() {
			return home_team_id;
		}

		public void setHome_team_id(String home_team_id) {
			this.home_team_id = home_team_id;
		}

		public String getHome_name() {
			return home_name;
		}

		public void setHome_name(String home_name) {
			this.home_name = home_name;
		}

		public String getRound() {
			return round;
		}

		public void setRound(String round) {
			this.round = round;
		}

		public String getMatch_time() {
			return match_time;
		}

		public void setMatch_time(String match_time) {
			this.match_time = match_time;
		}

		public String getGsm_match_id() {
			return gsm_match_id;
		}

		public void setGsm_match_id(String gsm_match_id) {
			this.gsm_match_id = gsm_match_id;
		}

		public ScoreBean.OddBean getOp() {
			return op;
		}

		public void setOp(ScoreBean.OddBean op) {
			this.op = op;
		}

		/**
		 * The alerts_list field that these accessors use is declared at the end of the class; Java
		 * allows that, and Jackson finds the property through this getter and setter pair, so the
		 * field's position has no effect on binding.
		 */
		public List<AlertListBean.AlertBean> getAlerts_list() {
			return alerts_list;
		}

		public void setAlerts_list(List<AlertListBean.AlertBean> alerts_list) {
			this.alerts_list = alerts_list;
		}

		private List<AlertListBean.AlertBean> alerts_list;
	}
}
