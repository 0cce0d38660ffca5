/*
 * Parses a response read as getData(), a DataBean, and then getData() again, a list of
 * dialogDataBean options. The same name "data" is used at both levels: the outer one is an object
 * and the inner one an array. DataBean also carries display fields (bg_color, image), a money
 * value and a status with its message, all as raw Strings. Jackson skips unknown keys at each
 * level, and every object or list is null when its key is absent.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MypageVipDialogBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	private MypageVipDialogBean.DataBean data;

	public MypageVipDialogBean.DataBean getData() {
		return data;
	}

	public void setData(MypageVipDialogBean.DataBean data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String bg_color;
		/**
		 * Declared as ArrayList, so Jackson builds that concrete type. The list is null when
		 * "data" is missing from this inner object.
		 */
		private ArrayList<MypageVipDialogBean.dialogDataBean> data;
		private String image;
		/**
		 * This money belongs to the whole dialog and is separate from the per-option money in
		 * dialogDataBean.
		 */
		private String money;
		private String status;
		private String status_message;

		public String getBg_color() {
			return bg_color;
		}

		public void setBg_color(String bg_color) {
			this.bg_color = bg_color;
		}

		public ArrayList<MypageVipDialogBean.dialogDataBean> getData() {
			return data;
		}

		public void setData(ArrayList<MypageVipDialogBean.dialogDataBean> data) {
			this.data = data;
		}

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getStatus_message() {
			return status_message;
		}

		public void setStatus_message(String status_message) {
			this.status_message = status_message;
		}
	}

	/**
	 * One option with days, money and v_id, all Strings. Setter getV_id binds the key "v_id".
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class dialogDataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String days;
		private String money;
		private String v_id;

		public String getDays() {
			return days;
		}

		public void setDays(String days) {
			this.days = days;
		}

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public String getV_id() {
			return v_id;
		}

		public void setV_id(String v_id) {
			this.v_id = v_id;
		}
	}
}
