/*
 * Pairs a str_date string with a list of CircleMarketIntellBean.IntellObj items read from "data",
 * both set through the setters with other keys ignored; str_date is never parsed, so grouping or
 * ordering by it is left to callers.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CircleMarketGroupBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private ArrayList<CircleMarketIntellBean.IntellObj> data;
	private String str_date;

	public ArrayList<CircleMarketIntellBean.IntellObj> getData() {
		return data;
	}

	public void setData(ArrayList<CircleMarketIntellBean.IntellObj> data) {
		this.data = data;
	}

	public String getStr_date() {
		return str_date;
	}

	public void setStr_date(String str_date) {
		this.str_date = str_date;
	}

}
