/*
 * Models a response whose data object pairs a match with a list of odds entries, a separate
 * current odds entry, cost and edit fields, and a list of other users. Jackson binds it the same
 * way as the other beans, through setters named after the JSON keys, and it skips keys that are
 * not declared. Its matchBean and oddsBean are different types from the same-named nested classes
 * in TraindetailsHeadBean, so code must name them through this outer class. Only click_time is a
 * primitive, so it reads 0 rather than null when its key is missing.
 */
package com.braravex.zqmf.activity.train.bean;

import android.annotation.SuppressLint;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressLint("ParcelCreator")
@JsonIgnoreProperties(ignoreUnknown = true)
public class TraindishBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * Null when the payload lacks data; check it before calling getMatch or getOdds.
	 */
	private traindishBean data;

	public traindishBean getData() {
		return data;
	}

	public void setData(traindishBean data) {
		this.data = data;
	}
	
	@JsonIgnoreProperties(ignoreUnknown = true)
	@SuppressLint("ParcelCreator")
	public static class traindishBean implements Serializable {

		private static final long serialVersionUID = 1L;

		private matchBean match;
		
		/**
		 * An empty JSON array gives an empty list and a missing key leaves null; the getter hands
		 * out this same list, not a copy.
		 */
		private ArrayList<oddsBean> odds;
		
		private String cost_money;
		
		private String cost_text;
		
		private String cost_url;
		
		private String pan_status;

		private String alert_text;
		

		/**
		 * Bound from its own now_odds key, so it is a distinct object even when its content equals
		 * an element of odds; changing one never changes the other.
		 */
		private oddsBean now_odds;
			
		private String is_switch;

		/**
		 * A missing key leaves 0, so 0 cannot be told apart from absent; a non-numeric value makes
		 * the whole parse fail rather than being stored.
		 */
		private int click_time;
		
		private String save_text;

		
		private String click_time_text;

		
		private String system_name;
		
		
		/**
		 * can_edit and can_edit_text come from separate keys; nothing here keeps the flag and its
		 * text in step.
		 */
		private String can_edit;
		
		
		private String can_edit_text;
		
		/**
		 * Null when absent; each element holds only a user id, name and image as text.
		 */
		private ArrayList<other_trainerBean> other_trainer;

		public ArrayList<other_trainerBean> getOther_trainer() {
			return other_trainer;
		}

		public void setOther_trainer(ArrayList<other_trainerBean> other_trainer) {
			this.other_trainer = other_trainer;
		}

		public String getCan_edit() {
			return can_edit;
		}

		public void setCan_edit(String can_edit) {
			this.can_edit = can_edit;
		}

		public String getCan_edit_text() {
			return can_edit_text;
		}

		public void setCan_edit_text(String can_edit_text) {
			this.can_edit_text = can_edit_text;
		}

		public String getSystem_name() {
			return system_name;
		}

		public void setSystem_name(String system_name) {
			this.system_name = system_name;
		}

		public String getClick_time_text() {
			return click_time_text;
		}

		public void setClick_time_text(String click_time_text) {
			this.click_time_text = click_time_text;
		}

		public String getSave_text() {
			return save_text;
		}

		public void setSave_text(String save_text) {
			this.save_text = save_text;
		}

		public int getClick_time() {
			return click_time;
		}

		public void setClick_time(int click_time) {
			this.click_time = click_time;
		}

		public String getIs_switch() {
			return is_switch;
		}

		public void setIs_switch(String is_switch) {
			this.is_switch = is_switch;
		}

		public oddsBean getNow_odds() {
			return now_odds;
		}

		public void setNow_odds(oddsBean now_odds) {
			this.now_odds = now_odds;
		}

		public String getAlert_text() {
			return alert_text;
		}

		public void setAlert_text(String alert_text) {
			this.alert_text = alert_text;
		}

		public String getPan_status() {
			return pan_status;
		}

		public void setPan_status(String pan_status) {
			this.pan_status = pan_status;
		}

		public String getCost_money() {
			return cost_money;
		}

		public void setCost_money(String cost_money) {
			this.cost_money = cost_money;
		}

		public String getCost_text() {
			return cost_text;
		}

		public void setCost_text(String cost_text) {
			this.cost_text = cost_text;
		}

		public String getCost_url() {
			return cost_url;
		}

		public void setCost_url(String cost_url) {
			this.cost_url = cost_url;
		}

		public matchBean getMatch() {
			return match;
		}

		public void setMatch(matchBean match) {
			this.match = match;
		}

		public ArrayList<oddsBean> getOdds() {
			return odds;
		}

		public void setOdds(ArrayList<oddsBean> odds) {
			this.odds = odds;
		}	
	
	}
	
	/**
	 * Unlike the matchBean in TraindetailsHeadBean, this one carries score and has no end_result
	 * or end_odds.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@SuppressLint("ParcelCreator")
	public static class matchBean implements Serializable {

		private static final long serialVersionUID = 1L;
		private String gsm_match_id;//比赛id
		private String home_name;//主队简称
		private String away_name;//客队简称
		private String league_name;
		private String match_time;//比赛时间
		private String status;//比赛状态
		private String status_txt;//比赛状态描述
		private String special_match;
		private String score;//比分
		private String status_time;//比赛状态时间
		
		public String getScore() {
			return score;
		}
		public void setScore(String score) {
			this.score = score;
		}
		
		public String getSpecial_match() {
			return special_match;
		}
		public void setSpecial_match(String special_match) {
			this.special_match = special_match;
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
		public String getStatus_time() {
			return status_time;
		}
		public void setStatus_time(String status_time) {
			this.status_time = status_time;
		}
		
	}
	/**
	 * Used both for elements of odds and for now_odds; selected and is_main are text, so tests on
	 * them compare strings.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@SuppressLint("ParcelCreator")
	public static class oddsBean implements Serializable {

		private static final long serialVersionUID = 1L;

		private String o1;//赔率
		private String o4;
		private String o2;
		private String o3;
		private String type;//类型
		private String type_title;//类型名称
		private String bid;//盘口id
		private String oid;//赔率id
		private String nick_name;//显示盘口公司名称
		private String selected;//是否选中
		/**
		 * Binds a JSON array of numbers to boxed Double values; a null in the array becomes a null
		 * element, so check each element before unboxing, and a missing key leaves the list itself
		 * null.
		 */
		private ArrayList<Double> floor;
		private String is_main;
		private String letter_char;
		/**
		 * bname and nick_name are separate keys, both held as text, and neither is filled from the
		 * other.
		 */
		private String bname;
		public String getLetter_char() {
			return letter_char;
		}
		public void setLetter_char(String letter_char) {
			this.letter_char = letter_char;
		}
		public String getIs_main() {
			return is_main;
		}
		public void setIs_main(String is_main) {
			this.is_main = is_main;
		}
		public String getNick_name() {
			return nick_name;
		}
		public void setNick_name(String nick_name) {
			this.nick_name = nick_name;
		}
		public String getSelected() {
			return selected;
		}
		public void setSelected(String selected) {
			this.selected = selected;
		}
		public ArrayList<Double> getFloor() {
			return floor;
		}
		public void setFloor(ArrayList<Double> floor) {
			this.floor = floor;
		}
		public String getBid() {
			return bid;
		}
		public void setBid(String bid) {
			this.bid = bid;
		}
		public String getO4() {
			return o4;
		}
		public void setO4(String o4) {
			this.o4 = o4;
		}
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
		public String getOid() {
			return oid;
		}
		public void setOid(String oid) {
			this.oid = oid;
		}
		public String getBname() {
			return bname;
		}
		public void setBname(String bname) {
			this.bname = bname;
		}
		public String getType() {
			return type;
		}
		public void setType(String type) {
			this.type = type;
		}
		public String getType_title() {
			return type_title;
		}
		public void setType_title(String type_title) {
			this.type_title = type_title;
		}

	
	}		
	@JsonIgnoreProperties(ignoreUnknown = true)
	@SuppressLint("ParcelCreator")
	public static class other_trainerBean implements Serializable {

		private static final long serialVersionUID = 1L;
		private String user_id;
		private String user_name;
		private String user_img;
		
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
		
	}

}
