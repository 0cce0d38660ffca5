/*
 * Wraps a JSON reply whose list key holds launchBean rows, each a flat set of strings read through
 * its getter and setter pairs. It does not extend BaseBean, so the shared reply keys are skipped
 * by ignoreUnknown rather than stored. The outer class only owns the list, and the rows carry all
 * the data.
 */
package com.braravex.zqmf.activity.train.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TrainTaBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Null when the reply lacks a list key, not an empty list, so loops over it need a null check
	 * first.
	 */
	private ArrayList<TrainTaBean.launchBean> list;

	public ArrayList<TrainTaBean.launchBean> getList() {
		return list;
	}

	public void setList(ArrayList<TrainTaBean.launchBean> list) {
		this.list = list;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class launchBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String away_name;
		private String create_time;
		private String home_name;
		private String league_name;
		private String nick_name;
		private String nick_name_text;
		private String status;
		private String status_text;
		/**
		 * Every field is a String, success_rate and create_time included, so no range or format is
		 * checked here; text_color is kept as sent and any parsing happens where it is used.
		 */
		private String success_rate;
		private String text_color;

		public String getAway_name() {
			return away_name;
		}

		public void setAway_name(String away_name) {
			this.away_name = away_name;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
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

		public String getNick_name() {
			return nick_name;
		}

		public void setNick_name(String nick_name) {
			this.nick_name = nick_name;
		}

		public String getNick_name_text() {
			return nick_name_text;
		}

		public void setNick_name_text(String nick_name_text) {
			this.nick_name_text = nick_name_text;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getStatus_text() {
			return status_text;
		}

		public void setStatus_text(String status_text) {
			this.status_text = status_text;
		}

		public String getSuccess_rate() {
			return success_rate;
		}

		public void setSuccess_rate(String success_rate) {
			this.success_rate = success_rate;
		}

		public String getText_color() {
			return text_color;
		}

		public void setText_color(String text_color) {
			this.text_color = text_color;
		}
	}
}
