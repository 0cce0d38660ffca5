/*
 * Holds a str_date string and its list of match entries. It reuses
 * DataTodayMatchBean.Match_infoBean, so both replies share one entry shape, and unknown JSON
 * properties are ignored.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DataTodayGroupBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	private String str_date;// str_date,string,y
	/**
	 * A missing data array leaves this null, not empty.
	 */
	private ArrayList<DataTodayMatchBean.Match_infoBean> data;// data,array,y

	public ArrayList<DataTodayMatchBean.Match_infoBean> getData() {
		return data;
	}

	public void setData(ArrayList<DataTodayMatchBean.Match_infoBean> data) {
		this.data = data;
	}

	public String getStr_date() {
		return str_date;
	}

	public void setStr_date(String str_date) {
		this.str_date = str_date;
	}
}
