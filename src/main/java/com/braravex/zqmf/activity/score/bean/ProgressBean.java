/*
 * Holds a title and an ArrayList of DataBean rows, each with a title, home and away text, and home
 * and away integer percents. Jackson fills both levels and ignores unknown keys.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProgressBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Declared as ArrayList rather than List, so any replacement passed to the setter must also be
	 * an ArrayList.
	 */
	private ArrayList<ProgressBean.DataBean> data;
	private String title;

	public ArrayList<ProgressBean.DataBean> getData() {
		return data;
	}

	public void setData(ArrayList<ProgressBean.DataBean> data) {
		this.data = data;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * These are primitive ints, so a missing key or a JSON null leaves 0. For example, a row
		 * sent with only "home_percent": 60 reads as 60 home and 0 away. Nothing here checks that
		 * the two add up to 100 or stay within 0 to 100.
		 */
		private int away_percent;
		private String away_text;
		private int home_percent;
		private String home_text;
		private String title;

		public int getAway_percent() {
			return away_percent;
		}

		public void setAway_percent(int away_percent) {
			this.away_percent = away_percent;
		}

		public String getAway_text() {
			return away_text;
		}

		public void setAway_text(String away_text) {
			this.away_text = away_text;
		}

		public int getHome_percent() {
			return home_percent;
		}

		public void setHome_percent(int home_percent) {
			this.home_percent = home_percent;
		}

		public String getHome_text() {
			return home_text;
		}

		public void setHome_text(String home_text) {
			this.home_text = home_text;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
