/*
 * Binds a response whose data key holds an array of trianNewBean entries. Each entry pairs a
 * user's message fields with an answer's fields and the match's team names. Jackson builds the
 * ArrayList from the array, so a missing key leaves null and an empty array gives an empty list.
 */
package com.braravex.zqmf.activity.train.bean;

import android.annotation.SuppressLint;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 最新一条消息及回复
 */
@SuppressLint("ParcelCreator")
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrianNewBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	private ArrayList<trianNewBean> data;

	public ArrayList<trianNewBean> getData() {
		return data;
	}

	public void setData(ArrayList<trianNewBean> data) {
		this.data = data;
	}
	
	@JsonIgnoreProperties(ignoreUnknown = true)
	@SuppressLint("ParcelCreator")
	public static class trianNewBean implements Serializable {

		private static final long serialVersionUID = 1L;
		private String user_id;
		private String alert_text;
		/**
		 * dealer_id, user_id and answer_user_id bind from separate keys; nothing here checks them
		 * against each other.
		 */
		private String dealer_id;
		public String getDealer_id() {
			return dealer_id;
		}
		public void setDealer_id(String dealer_id) {
			this.dealer_id = dealer_id;
		}
		public String getAnswer_user_id() {
			return answer_user_id;
		}
		public void setAnswer_user_id(String answer_user_id) {
			this.answer_user_id = answer_user_id;
		}
		/**
		 * Several fields are declared after or between accessors; Java and Jackson both ignore
		 * declaration order, so these bind like any other field.
		 */
		private String answer_user_id;
		private String create_time;
		public String getCreate_time() {
			return create_time;
		}
		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		/**
		 * Each entry has its own home_name, away_name and gsm_match_id, so entries about the same
		 * match do not share these values.
		 */
		private String home_name;
		private String away_name;
		private String gsm_match_id;

		public String getGsm_match_id() {
			return gsm_match_id;
		}
		public void setGsm_match_id(String gsm_match_id) {
			this.gsm_match_id = gsm_match_id;
		}
		private String answer_content;
		public String getAnswer_content() {
			return answer_content;
		}
		public void setAnswer_content(String answer_content) {
			this.answer_content = answer_content;
		}
		public String getUser_id() {
			return user_id;
		}
		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}
		public String getUser_name() {
			return user_name;
		}
		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}
		public String getUser_img() {
			return user_img;
		}
		public void setUser_img(String user_img) {
			this.user_img = user_img;
		}
		/**
		 * Declared below the getters that read them, which is legal because fields belong to the
		 * whole class.
		 */
		private String user_name;
		private String user_img;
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
		public String getAlert_text() {
			return alert_text;
		}
		public void setAlert_text(String alert_text) {
			this.alert_text = alert_text;
		}
	}

}
