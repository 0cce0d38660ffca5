/*
 * Wraps one page of match results: a list of ScoreBean, a list of interest strings, and paging
 * counters bound by Jackson from a response object. It extends BaseBean and ignores unknown keys.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreAllBean extends BaseBean{
	private static final long serialVersionUID = 1L;
	
	/*
	 * {"data":[],"interest":[],"page_total":2,"data_length":40}
	 * */
	
	private ArrayList<ScoreBean> data;
	/**
	 * Jackson fills this declared List with an ArrayList; an absent key leaves null rather than an
	 * empty list.
	 */
	private List<String> interest;
	/**
	 * page_total, data_length and current_page default to 0 when their keys are missing, so a 0
	 * can mean either absent or truly zero.
	 */
	private int page_total;
	private int data_length;
	private int current_page;
	private String totals;
	
	
	/**
	 * Returns the same list instance, not a copy, so edits through it change this bean; null if
	 * the key was absent.
	 */
	public ArrayList<ScoreBean> getData() {
		return data;
	}
	public void setData(ArrayList<ScoreBean> data) {
		this.data = data;
	}
	public List<String> getInterest() {
		return interest;
	}
	public void setInterest(List<String> interest) {
		this.interest = interest;
	}
	public int getPage_total() {
		return page_total;
	}
	public void setPage_total(int page_total) {
		this.page_total = page_total;
	}
	public int getData_length() {
		return data_length;
	}
	public void setData_length(int data_length) {
		this.data_length = data_length;
	}
	public int getCurrent_page() {
		return current_page;
	}
	public void setCurrent_page(int current_page) {
		this.current_page = current_page;
	}
	public String getTotals() {
		return totals;
	}
	public void setTotals(String totals) {
		this.totals = totals;
	}
	
	

}
