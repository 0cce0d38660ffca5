/*
 * Parses a search result of the shape {"result":{"items":[...],"total":...}}, read as getResult(),
 * then getItems(), a list of Items. Each of Items, Result and the outer class skips keys it does
 * not know. Result is null when "result" is absent, and items is null when its key is absent.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StationSearchBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private StationSearchBean.Result result;

	public StationSearchBean.Result getResult() {
		return result;
	}

	public void setResult(StationSearchBean.Result result) {
		this.result = result;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Items implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;
		private String member_num;
		private String post_num;
		private String station_img;
		private String station_name;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getMember_num() {
			return member_num;
		}

		public void setMember_num(String member_num) {
			this.member_num = member_num;
		}

		public String getPost_num() {
			return post_num;
		}

		public void setPost_num(String post_num) {
			this.post_num = post_num;
		}

		public String getStation_img() {
			return station_img;
		}

		public void setStation_img(String station_img) {
			this.station_img = station_img;
		}

		public String getStation_name() {
			return station_name;
		}

		public void setStation_name(String station_name) {
			this.station_name = station_name;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Result implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * items is an ArrayList that Jackson builds directly. total is a String taken as received
		 * and not computed from items, so total and items.size() can differ, for example total
		 * "40" with 10 items.
		 */
		private ArrayList<StationSearchBean.Items> items;
		private String total;

		public ArrayList<StationSearchBean.Items> getItems() {
			return items;
		}

		public void setItems(ArrayList<StationSearchBean.Items> items) {
			this.items = items;
		}

		public String getTotal() {
			return total;
		}

		public void setTotal(String total) {
			this.total = total;
		}
	}
}
