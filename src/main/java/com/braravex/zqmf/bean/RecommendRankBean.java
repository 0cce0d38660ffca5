/*
 * Holds three strings bound by Jackson from the days7, days14 and days30 keys, with unknown keys
 * ignored.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class RecommendRankBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * The fields start as empty strings, so an absent key reads as "" rather than null. An
	 * explicit JSON null still reaches the setter and stores null.
	 */
	private String days7 = ""; 
	private String days14 = "";
	private String days30 = "";
	public String getDays7() {
		return days7;
	}
	public void setDays7(String days7) {
		this.days7 = days7;
	}
	public String getDays14() {
		return days14;
	}
	public void setDays14(String days14) {
		this.days14 = days14;
	}
	public String getDays30() {
		return days30;
	}
	public void setDays30(String days30) {
		this.days30 = days30;
	}
	

}
