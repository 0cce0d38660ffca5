/*
 * Holds a server reply that adds a coupon-type filter block and a list of entries to the shared
 * BaseBean fields, all filled by Jackson from JSON. Jackson finds each property through its getter
 * and setter pair, so a key such as is_pass_title reaches setIs_pass_title, and keys with no
 * matching setter are skipped by ignoreUnknown instead of failing the parse. The three nested
 * static classes are plain holders that the outer object links together: couponType points to a
 * CouponTypeBean whose two lists both hold is_useBean items, and data holds SreenBean items.
 */
package com.braravex.zqmf.activity.train.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TrainMySreenBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * Null when the reply has no couponType key, so callers must check it before reading its
	 * lists.
	 */
	private TrainMySreenBean.CouponTypeBean couponType;
	private List<TrainMySreenBean.SreenBean> data;

	public TrainMySreenBean.CouponTypeBean getCouponType() {
		return couponType;
	}

	public void setCouponType(TrainMySreenBean.CouponTypeBean couponType) {
		this.couponType = couponType;
	}

	public List<TrainMySreenBean.SreenBean> getData() {
		return data;
	}

	public void setData(List<TrainMySreenBean.SreenBean> data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class CouponTypeBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * is_pass and is_use share the is_useBean item type, so one item class serves both lists;
		 * each list has its own title string beside it.
		 */
		private ArrayList<TrainMySreenBean.is_useBean> is_pass;
		private String is_pass_title;
		private ArrayList<TrainMySreenBean.is_useBean> is_use;
		private String is_use_title;

		public ArrayList<TrainMySreenBean.is_useBean> getIs_pass() {
			return is_pass;
		}

		public void setIs_pass(ArrayList<TrainMySreenBean.is_useBean> is_pass) {
			this.is_pass = is_pass;
		}

		public String getIs_pass_title() {
			return is_pass_title;
		}

		public void setIs_pass_title(String is_pass_title) {
			this.is_pass_title = is_pass_title;
		}

		public ArrayList<TrainMySreenBean.is_useBean> getIs_use() {
			return is_use;
		}

		public void setIs_use(ArrayList<TrainMySreenBean.is_useBean> is_use) {
			this.is_use = is_use;
		}

		public String getIs_use_title() {
			return is_use_title;
		}

		public void setIs_use_title(String is_use_title) {
			this.is_use_title = is_use_title;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class SreenBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String balance;
		private String content;
		private String desc;
		private String end_time;
		/**
		 * Every field here, including balance, total_balance and the two time fields, is kept as a
		 * String, so any number or date math needs a parse where it is used, and a missing key
		 * leaves the field null.
		 */
		private String is_color;
		private String start_time;
		private String title;
		private String total_balance;

		public String getBalance() {
			return balance;
		}

		public void setBalance(String balance) {
			this.balance = balance;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getDesc() {
			return desc;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public String getEnd_time() {
			return end_time;
		}

		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}

		public String getIs_color() {
			return is_color;
		}

		public void setIs_color(String is_color) {
			this.is_color = is_color;
		}

		public String getStart_time() {
			return start_time;
		}

		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getTotal_balance() {
			return total_balance;
		}

		public void setTotal_balance(String total_balance) {
			this.total_balance = total_balance;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class is_useBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;
		private String title;
		/**
		 * Primitive, so it starts false and can never be null; it stays false until setIsChecked
		 * runs.
		 */
		private boolean isChecked;

		public boolean isChecked() {
			return isChecked;
		}

		public void setIsChecked(boolean isChecked) {
			this.isChecked = isChecked;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
