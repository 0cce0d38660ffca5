/*
 * Wraps a list of per-day entries under "data", each a DayCountBean pairing a day string with an
 * int count and two markers. Because count, is_select and is_today are primitives, a missing or
 * null key yields 0 or false rather than null, so absence cannot be told apart from zero.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DayMatchBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	private List<DayCountBean> data;

	public List<DayCountBean> getData() {
		return data;
	}

	public void setData(List<DayCountBean> data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DayCountBean implements Serializable {

		private String day;
		private int count;
		/**
		 * Jackson derives "is_select" from isIs_select and setIs_select, so the JSON key keeps its
		 * is_ prefix.
		 */
		private boolean is_select;
		private int is_today;
		public int getIs_today() {
			return is_today;
		}

		public void setIs_today(int is_today) {
			this.is_today = is_today;
		}
		

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public String getDay() {
			return day;
		}

		public void setDay(String day) {
			this.day = day;
		}

		public boolean isIs_select() {
			return is_select;
		}

		public void setIs_select(boolean is_select) {
			this.is_select = is_select;
		}

	}

}
