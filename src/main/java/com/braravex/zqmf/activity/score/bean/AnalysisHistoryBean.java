package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AnalysisHistoryBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private ArrayList<AnalysisHistoryBean.DataBean> data;

	public ArrayList<AnalysisHistoryBean.DataBean> getData() {
		return data;
	}

	public void setData(ArrayList<AnalysisHistoryBean.DataBean> data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
	}
}
