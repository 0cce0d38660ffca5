/*
 * Groups a list of ScoreBean matches under the round, full_time and str_date labels sent with
 * them, as bound by Jackson with unknown keys ignored.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreGroupBean implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String full_time;
	private String str_date;
	private String round;
	/**
	 * Jackson builds this ArrayList from the JSON array. The getter hands back the same list, and
	 * the field stays null if the key is absent.
	 */
	private ArrayList<ScoreBean> data;

	
	public String getRound() {
		return round;
	}

	public void setRound(String round) {
		this.round = round;
	}

	public String getFull_time() {
		return full_time;
	}

	public void setFull_time(String full_time) {
		this.full_time = full_time;
	}

	public ArrayList<ScoreBean> getData() {
		return data;
	}

	public void setData(ArrayList<ScoreBean> data) {
		this.data = data;
	}

	public String getStr_date() {
		return str_date;
	}

	public void setStr_date(String str_date) {
		this.str_date = str_date;
	}
	
}
