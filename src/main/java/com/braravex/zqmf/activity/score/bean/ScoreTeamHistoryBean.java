/*
 * Maps a past-meetings response for a match into beans. record_list holds one T_HistoryBean per
 * past game. Each row has both team ids and names, the competition name, round, both scores, match
 * time, a result string, an odds result string and a nested odds.op triple. Unknown JSON keys are
 * skipped at every level, and nothing is derived here.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 比分详情——历史交锋(主队/客队)实体类
 */ 
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreTeamHistoryBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 全部/主/客
	 */
	private ArrayList<T_HistoryBean> record_list;

	public ArrayList<T_HistoryBean> getRecord_list() {
		return record_list;
	}

	public void setRecord_list(ArrayList<T_HistoryBean> record_list) {
		this.record_list = record_list;
	}

	/**
	 * One past game. Ids, scores and time are all strings as sent, so a caller that orders or sums
	 * rows must parse them. Home and away values sit in separate fields, and no field says which
	 * side is the team being viewed.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class T_HistoryBean implements Serializable{

		private static final long serialVersionUID = 1L;
		private String home_team_id;
		private String away_team_id;
		private String home_name;
		private String away_name;
		private String round;
		private String league_name;
		/**
		 * The away score is declared before the home score, but Jackson binds by name, so the
		 * order does not matter.
		 */
		private String away_score;
		private String home_score;
		private String match_time;
		private String result;
		private String odd_result;//赛事赔率结果
		/**
		 * Two levels deep: reading o1 needs odds and then odds.getOp() to be non-null, since
		 * either can be missing from a row.
		 */
		private oddsBean odds;

		public String getHome_name() {
			return home_name;
		}

		public void setHome_name(String home_name) {
			this.home_name = home_name;
		}

		public String getHome_team_id() {
			return home_team_id;
		}

		public void setHome_team_id(String home_team_id) {
			this.home_team_id = home_team_id;
		}

		public String getAway_name() {
			return away_name;
		}

		public void setAway_name(String away_name) {
			this.away_name = away_name;
		}

		public String getAway_team_id() {
			return away_team_id;
		}

		public void setAway_team_id(String away_team_id) {
			this.away_team_id = away_team_id;
		}

		public String getRound() {
			return round;
		}

		public void setRound(String round) {
			this.round = round;
		}

		public String getLeague_name() {
			return league_name;
		}

		public void setLeague_name(String league_name) {
			this.league_name = league_name;
		}

		public String getAway_score() {
			return away_score;
		}

		public void setAway_score(String away_score) {
			this.away_score = away_score;
		}

		public String getHome_score() {
			return home_score;
		}

		public void setHome_score(String home_score) {
			this.home_score = home_score;
		}

		public String getMatch_time() {
			return match_time;
		}

		public void setMatch_time(String match_time) {
			this.match_time = match_time;
		}

		public String getResult() {
			return result;
		}

		public void setResult(String result) {
			this.result = result;
		}

		public String getOdd_result() {
			return odd_result;
		}

		public void setOdd_result(String odd_result) {
			this.odd_result = odd_result;
		}

		public oddsBean getOdds() {
			return odds;
		}

		public void setOdds(oddsBean odds) {
			this.odds = odds;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class oddsBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private opBean op;

		public opBean getOp() {
			return op;
		}

		public void setOp(opBean op) {
			this.op = op;
		}

	}
	/**
	 * Three strings, o1 to o3, stored as sent. The class gives them no numeric type or meaning of
	 * its own.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class opBean implements Serializable{
		private static final long serialVersionUID = 1L;

		private String o1;
		private String o2;
		private String o3;

		public String getO1() {
			return o1;
		}

		public void setO1(String o1) {
			this.o1 = o1;
		}

		public String getO2() {
			return o2;
		}

		public void setO2(String o2) {
			this.o2 = o2;
		}

		public String getO3() {
			return o3;
		}

		public void setO3(String o3) {
			this.o3 = o3;
		}
	}


}
