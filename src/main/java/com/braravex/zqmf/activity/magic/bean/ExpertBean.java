package com.braravex.zqmf.activity.magic.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExpertBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private ArrayList<ExpertBean.ExpertData> zjdata;

	public ArrayList<ExpertBean.ExpertData> getZjdata() {
		return zjdata;
	}

	public void setZjdata(ArrayList<ExpertBean.ExpertData> zjdata) {
		this.zjdata = zjdata;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ExpertData implements Serializable {
		private static final long serialVersionUID = 1L;
		private String[][] list;
		private String nick_name;
		private String title;

		public String[][] getList() {
			return list;
		}

		public void setList(String[][] list) {
			this.list = list;
		}

		public String getNick_name() {
			return nick_name;
		}

		public void setNick_name(String nick_name) {
			this.nick_name = nick_name;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
