/*
 * Groups two bean types under one outer class: privilegedBean for a single content string, and
 * vipDataBean for one record of display and status fields. The outer class has no properties of
 * its own, so parsing JSON straight into it keeps nothing, and with ignoreUnknown every key is
 * skipped without error. The nested classes are parsed directly, each as its own Jackson target.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MypageVipBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Carries one "content" string. The lowercase class name does not affect Jackson, which binds
	 * by setter name.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class privilegedBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String content;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}
	}

	/**
	 * Every field is a String bound by setter name, such as "vip_endtime" to setVip_endtime. A
	 * missing key leaves null, so times, status codes and colour values need checks before use.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class vipDataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Three colour values are stored exactly as received, and nothing here checks or converts
		 * their format.
		 */
		private String colour_1;
		private String colour_2;
		private String colour_3;
		private String extension;
		private String icon_t;
		private String image;
		private String status;
		private String status_message;
		private String title;
		private String type;
		private String vip_endtime;
		private String vip_slogan;

		public String getColour_1() {
			return colour_1;
		}

		public void setColour_1(String colour_1) {
			this.colour_1 = colour_1;
		}

		public String getColour_2() {
			return colour_2;
		}

		public void setColour_2(String colour_2) {
			this.colour_2 = colour_2;
		}

		public String getColour_3() {
			return colour_3;
		}

		public void setColour_3(String colour_3) {
			this.colour_3 = colour_3;
		}

		public String getExtension() {
			return extension;
		}

		public void setExtension(String extension) {
			this.extension = extension;
		}

		public String getIcon_t() {
			return icon_t;
		}

		public void setIcon_t(String icon_t) {
			this.icon_t = icon_t;
		}

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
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

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getVip_endtime() {
			return vip_endtime;
		}

		public void setVip_endtime(String vip_endtime) {
			this.vip_endtime = vip_endtime;
		}

		public String getVip_slogan() {
			return vip_slogan;
		}

		public void setVip_slogan(String vip_slogan) {
			this.vip_slogan = vip_slogan;
		}
	}
}
