/*
 * Holds the parsed reply for a list of today's matches: data wraps a TodayMatchBean, whose
 * match_info list holds one Match_infoBean per match. Jackson fills these through the setters and
 * skips properties that no setter names. Match_infoBean is also used by DataTodayGroupBean, so a
 * field added here appears in both replies. Every value in an entry is kept as the server's text.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 今日赛选接口
*/
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataTodayMatchBean  extends BaseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * Null when the reply has no data property, so callers must check it before reading
	 * match_info.
	 */
	private TodayMatchBean data;

	 
	public TodayMatchBean getData() {
		return data;
	}

	public void setData(TodayMatchBean data) {
		this.data = data;
	}
	//接收到的最初的bean的类型
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TodayMatchBean implements Serializable {
		private static final long serialVersionUID = 1L; 
		/**
		 * A missing array leaves this null, while an empty array gives an empty list; the entries
		 * keep the order they had in the reply.
		 */
		private ArrayList<Match_infoBean> match_info;

		public ArrayList<Match_infoBean> getMatch_info() {
			return match_info;
		}

		public void setMatch_info(ArrayList<Match_infoBean> match_info) {
			this.match_info = match_info;
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Match_infoBean implements Serializable{ 
		private static final long serialVersionUID = 1L;
		/*match_info,array, y 
		match_info/status,string,Y状态
		match_info/status_txt,string,Y状态的中文名称
		match_info/score,string,y比分
		match_info/match_time,string,y时间
		match_info/home_name,string,y主场球队
		match_info/away_name,string,y客场球队
		match_info/league,string,y赛事
		match_info/correct,string,y是否命中
		match_info/gsm_match_id,string,y比赛详情ID
		match_info/model_result,string,y命中结果*/
		private String create_time;//create_time, sting, Y 微秒时间截
		/**
		 * Odds and percentages stay strings, so any arithmetic needs parsing first, and each one
		 * is null when the server leaves it out.
		 */
		private String guess_percent;//guess_percent, sting, Y 赔率单--赔率
		private String oddwin_new;//oddwin_new, sting, Y 赔率单--sting
		private String oddlose_new;//oddlose_new, sting, Y 赔率单--sting
		private String odddraw_new;//odddraw_new, sting, Y 赔率单--sting
		/**
		 * An absent array stays null, so callers must check it before looping over it.
		 */
		private ArrayList<String> guess_result_split;//guess_result_split, array, Y 赔率单
		/**
		 * Both ids are strings, so lookups against other data must compare them as text.
		 */
		private String gsm_match_id;
		private String gsm_league_id;
		private String home_name;
		private String away_name;
		/**
		 * status is text, so checks against it must compare strings; status_txt is a separate
		 * field, and nothing here keeps the two in step.
		 */
		private String status;
//0未开赛,3完场,其他（未返回）还没比分
		private String status_txt;
		/**
		 * Kept as one string; nothing in this class splits it into separate goal counts.
		 */
		private String score;
		private String match_time;
		/**
		 * A string rather than a boolean, so callers decide which text values count as true.
		 */
		private String correct;
		private String league;
		/**
		 * Stored as sent, with no link to correct enforced here.
		 */
		private String model_result;
		public String getCreate_time() {
			return create_time;
		}
		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}
		public String getGuess_percent() {
			return guess_percent;
		}
		public void setGuess_percent(String guess_percent) {
			this.guess_percent = guess_percent;
		}
		public String getOddwin_new() {
			return oddwin_new;
		}
		public void setOddwin_new(String oddwin_new) {
			this.oddwin_new = oddwin_new;
		}
		public String getOddlose_new() {
			return oddlose_new;
		}
		public void setOddlose_new(String oddlose_new) {
			this.oddlose_new = oddlose_new;
		}
		public String getOdddraw_new() {
			return odddraw_new;
		}
		public void setOdddraw_new(String odddraw_new) {
			this.odddraw_new = odddraw_new;
		}
		public ArrayList<String> getGuess_result_split() {
			return guess_result_split;
		}
		public void setGuess_result_split(ArrayList<String> guess_result_split) {
			this.guess_result_split = guess_result_split;
		}
		public String getGsm_match_id() {
			return gsm_match_id;
		}
		public void setGsm_match_id(String gsm_match_id) {
			this.gsm_match_id = gsm_match_id;
		}
		public String getHome_name() {
			return home_name;
		}
		public void setHome_name(String home_name) {
			this.home_name = home_name;
		}
		public String getAway_name() {
			return away_name;
		}
		public void setAway_name(String away_name) {
			this.away_name = away_name;
		}
		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public String getStatus_txt() {
			return status_txt;
		}
		public void setStatus_txt(String status_txt) {
			this.status_txt = status_txt;
		}
		public String getScore() {
			return score;
		}
		public void setScore(String score) {
			this.score = score;
		}
		public String getGsm_league_id() {
			return gsm_league_id;
		}
		public void setGsm_league_id(String gsm_league_id) {
			this.gsm_league_id = gsm_league_id;
		}
		public String getMatch_time() {
			return match_time;
		}
		public void setMatch_time(String match_time) {
			this.match_time = match_time;
		}
		public String getCorrect() {
			return correct;
		}
		public void setCorrect(String correct) {
			this.correct = correct;
		}
		public String getLeague() {
			return league;
		}
		public void setLeague(String league) {
			this.league = league;
		}
		public String getModel_result() {
			return model_result;
		}
		public void setModel_result(String model_result) {
			this.model_result = model_result;
		}
	}

	
	 
	 
}
