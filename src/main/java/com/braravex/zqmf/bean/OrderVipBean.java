/*
 * A response whose data is a list of vipBean entries, each holding an expert name, an is_open flag
 * and a list of VipInfoBean records. The outer class extends BaseBean, so properties declared
 * there bind at the same JSON level as data. Every string stays null when its key is absent.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderVipBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * Null when data is missing; an empty JSON array gives an empty list instead.
	 */
	private List<OrderVipBean.vipBean> data;

	public List<OrderVipBean.vipBean> getData() {
		return data;
	}

	public void setData(List<OrderVipBean.vipBean> data) {
		this.data = data;
	}

	/**
	 * One record inside vipBean.info. Every field is a string, including the ids and times, so
	 * ordering or arithmetic on them needs parsing first.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class VipInfoBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String box_num;
		private String current_rate;
		/**
		 * start_time and end_time are plain text, and nothing here checks that start comes before
		 * end.
		 */
		private String end_time;
		private String expert_id;
		private String id;
		private String start_time;
		/**
		 * status_col and status_des are separate strings, and nothing ties one to the other.
		 */
		private String status_col;
		private String status_des;

		public String getBox_num() {
			return box_num;
		}

		public void setBox_num(String box_num) {
			this.box_num = box_num;
		}

		public String getCurrent_rate() {
			return current_rate;
		}

		public void setCurrent_rate(String current_rate) {
			this.current_rate = current_rate;
		}

		public String getEnd_time() {
			return end_time;
		}

		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}

		public String getExpert_id() {
			return expert_id;
		}

		public void setExpert_id(String expert_id) {
			this.expert_id = expert_id;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getStart_time() {
			return start_time;
		}

		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}

		public String getStatus_col() {
			return status_col;
		}

		public void setStatus_col(String status_col) {
			this.status_col = status_col;
		}

		public String getStatus_des() {
			return status_des;
		}

		public void setStatus_des(String status_des) {
			this.status_des = status_des;
		}
	}

	/**
	 * The lowercase class name has no effect on binding, because Jackson maps by property names,
	 * not by type names.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class vipBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String expert_name;
		private List<OrderVipBean.VipInfoBean> info;
		/**
		 * is_open is a String, so tests on it must compare text rather than numbers.
		 */
		private String is_open;

		public String getExpert_name() {
			return expert_name;
		}

		public void setExpert_name(String expert_name) {
			this.expert_name = expert_name;
		}

		public List<OrderVipBean.VipInfoBean> getInfo() {
			return info;
		}

		public void setInfo(List<OrderVipBean.VipInfoBean> info) {
			this.info = info;
		}

		public String getIs_open() {
			return is_open;
		}

		public void setIs_open(String is_open) {
			this.is_open = is_open;
		}
	}
}
