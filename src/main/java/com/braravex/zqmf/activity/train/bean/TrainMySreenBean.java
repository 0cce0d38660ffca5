package com.braravex.zqmf.activity.train.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TrainMySreenBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	private String couponType;
	private List<?> data;

	public String getCouponType() {
		return couponType;
	}

	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}

	public List<?> getData() {
		return data;
	}

	public void setData(List<?> data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class SreenBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String balance;
		private String content;
		private String desc;
		private String end_time;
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
		private boolean checked;
		private String id;
		private boolean isChecked;
		private String title;

		public boolean getChecked() {
			return checked;
		}

		public void setChecked(boolean checked) {
			this.checked = checked;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public boolean getIsChecked() {
			return isChecked;
		}

		public void setIsChecked(boolean isChecked) {
			this.isChecked = isChecked;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
