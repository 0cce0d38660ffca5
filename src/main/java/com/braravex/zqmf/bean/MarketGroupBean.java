/*
 * Serializable holder that pairs one str_date string with a list of CircleHomeBean.postsummaryBean
 * items. Jackson binds them from "str_date" and "data" and ignores unknown keys. Unlike
 * MarketBean, it does not extend BaseBean.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketGroupBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String str_date;
	private ArrayList<CircleHomeBean.postsummaryBean> data;
	public ArrayList<CircleHomeBean.postsummaryBean> getData() {
		return data;
	}

	public void setData(ArrayList<CircleHomeBean.postsummaryBean> data) {
		this.data = data;
	}

	public String getStr_date() {
		return str_date;
	}

	public void setStr_date(String str_date) {
		this.str_date = str_date;
	}

}
