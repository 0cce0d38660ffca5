/*
 * A response holding a list of MesBoxBean match entries under data. Each entry carries team names,
 * league ranks, a match id, league name, number and time as strings, plus three int flags and one
 * string flag. Jackson binds every level by key name and skips unknown keys.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SendMesBoxListBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Null when data is absent; an empty JSON array yields an empty list.
	 */
	private List<SendMesBoxListBean.MesBoxBean> data;

	public List<SendMesBoxListBean.MesBoxBean> getData() {
		return data;
	}

	public void setData(List<SendMesBoxListBean.MesBoxBean> data) {
		this.data = data;
	}

	/**
	 * Static, so Jackson can construct entries on their own while filling the list.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class MesBoxBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * The league ranks are strings, so sorting them as text puts "10" before "9".
		 */
		private String away_league_rank;
		private String away_name;
		private String gsm_match_id;
		private String home_league_rank;
		private String home_name;
		/**
		 * is_dxq, is_jc and is_yp are ints that read 0 when missing, but is_screen is a String.
		 * Checks on is_screen must compare text, for example "1".equals(getIs_screen()), not an
		 * int.
		 */
		private int is_dxq;
		private int is_jc;
		private String is_screen;
		private int is_yp;
		private String league_name;
		/**
		 * match_number and match_time are kept as text with no parsing or format check.
		 */
		private String match_number;
		private String match_time;

		public String getAway_league_rank() {
			return away_league_rank;
		}

		public void setAway_league_rank(String away_league_rank) {
			this.away_league_rank = away_league_rank;
		}

		public String getAway_name() {
			return away_name;
		}

		public void setAway_name(String away_name) {
			this.away_name = away_name;
		}

		public String getGsm_match_id() {
			return gsm_match_id;
		}

		public void setGsm_match_id(String gsm_match_id) {
			this.gsm_match_id = gsm_match_id;
		}

		public String getHome_league_rank() {
			return home_league_rank;
		}

		public void setHome_league_rank(String home_league_rank) {
			this.home_league_rank = home_league_rank;
		}

		public String getHome_name() {
			return home_name;
		}

		public void setHome_name(String home_name) {
			this.home_name = home_name;
		}

		public int getIs_dxq() {
			return is_dxq;
		}

		public void setIs_dxq(int is_dxq) {
			this.is_dxq = is_dxq;
		}

		public int getIs_jc() {
			return is_jc;
		}

		public void setIs_jc(int is_jc) {
			this.is_jc = is_jc;
		}

		public String getIs_screen() {
			return is_screen;
		}

		public void setIs_screen(String is_screen) {
			this.is_screen = is_screen;
		}

		public int getIs_yp() {
			return is_yp;
		}

		public void setIs_yp(int is_yp) {
			this.is_yp = is_yp;
		}

		public String getLeague_name() {
			return league_name;
		}

		public void setLeague_name(String league_name) {
			this.league_name = league_name;
		}

		public String getMatch_number() {
			return match_number;
		}

		public void setMatch_number(String match_number) {
			this.match_number = match_number;
		}

		public String getMatch_time() {
			return match_time;
		}

		public void setMatch_time(String match_time) {
			this.match_time = match_time;
		}
	}
}
