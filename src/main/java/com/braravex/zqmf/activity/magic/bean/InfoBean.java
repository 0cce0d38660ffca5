package com.braravex.zqmf.activity.magic.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private ArrayList<InfoBean.ListBean> list;
	private String saway_fav;
	private String shome_fav;
	private String title;

	public ArrayList<InfoBean.ListBean> getList() {
		return list;
	}

	public void setList(ArrayList<InfoBean.ListBean> list) {
		this.list = list;
	}

	public String getSaway_fav() {
		return saway_fav;
	}

	public void setSaway_fav(String saway_fav) {
		this.saway_fav = saway_fav;
	}

	public String getShome_fav() {
		return shome_fav;
	}

	public void setShome_fav(String shome_fav) {
		this.shome_fav = shome_fav;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ListBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String[] c;
		private String[] href;
		private String[] href_txt;

		public String[] getC() {
			return c;
		}

		public void setC(String[] c) {
			this.c = c;
		}

		public String[] getHref() {
			return href;
		}

		public void setHref(String[] href) {
			this.href = href;
		}

		public String[] getHref_txt() {
			return href_txt;
		}

		public void setHref_txt(String[] href_txt) {
			this.href_txt = href_txt;
		}
	}
}
