/*
 * Wraps a response whose data object groups four small sub-objects and two int status codes, all
 * bound by Jackson through nested static classes. The outer class extends BaseBean, so any
 * Jackson-visible properties BaseBean declares are read from the same JSON level as data. Each
 * nested type is reached through DataBean, and DataBean is reached through getData.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Unknown keys are skipped at this level, and each nested class carries the same annotation, so
 * extra keys are skipped at every depth.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MarkdialogBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * Null when the response has no data key; any chain such as getData().getUser() must check
	 * this first.
	 */
	private MarkdialogBean.DataBean data;

	public MarkdialogBean.DataBean getData() {
		return data;
	}

	public void setData(MarkdialogBean.DataBean data) {
		this.data = data;
	}

	/**
	 * Static nested classes let Jackson create each sub-object without an outer MarkdialogBean
	 * instance.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private MarkdialogBean.Icon_marketBean icon_market;
		/**
		 * index_status and user_status are primitive ints, so a missing key reads as 0. Nothing
		 * here gives a meaning to particular values.
		 */
		private int index_status;
		private MarkdialogBean.Jc_indexBean jc_index;
		private MarkdialogBean.UserBean user;
		private int user_status;
		private MarkdialogBean.Yp_indexBean yp_index;

		public MarkdialogBean.Icon_marketBean getIcon_market() {
			return icon_market;
		}

		public void setIcon_market(MarkdialogBean.Icon_marketBean icon_market) {
			this.icon_market = icon_market;
		}

		public int getIndex_status() {
			return index_status;
		}

		public void setIndex_status(int index_status) {
			this.index_status = index_status;
		}

		public MarkdialogBean.Jc_indexBean getJc_index() {
			return jc_index;
		}

		public void setJc_index(MarkdialogBean.Jc_indexBean jc_index) {
			this.jc_index = jc_index;
		}

		public MarkdialogBean.UserBean getUser() {
			return user;
		}

		public void setUser(MarkdialogBean.UserBean user) {
			this.user = user;
		}

		public int getUser_status() {
			return user_status;
		}

		public void setUser_status(int user_status) {
			this.user_status = user_status;
		}

		public MarkdialogBean.Yp_indexBean getYp_index() {
			return yp_index;
		}

		public void setYp_index(MarkdialogBean.Yp_indexBean yp_index) {
			this.yp_index = yp_index;
		}
	}

	/**
	 * button_txt and url_new are plain strings; url_new is not checked or parsed here.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Icon_marketBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String button_txt;
		private String url_new;

		public String getButton_txt() {
			return button_txt;
		}

		public void setButton_txt(String button_txt) {
			this.button_txt = button_txt;
		}

		public String getUrl_new() {
			return url_new;
		}

		public void setUrl_new(String url_new) {
			this.url_new = url_new;
		}
	}

	/**
	 * Jc_indexBean, UserBean and Yp_indexBean have the same content/val shape but are separate
	 * types. A value of one cannot be assigned to a field of another without copying it field by
	 * field.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Jc_indexBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String content;
		private String val;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getVal() {
			return val;
		}

		public void setVal(String val) {
			this.val = val;
		}
	}

	/**
	 * Same two string properties as Jc_indexBean; Jackson tells the three apart only by which key
	 * of DataBean they sit under.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class UserBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String content;
		private String val;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getVal() {
			return val;
		}

		public void setVal(String val) {
			this.val = val;
		}
	}

	/**
	 * Bound from the yp_index key of DataBean; content and val stay null when absent.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Yp_indexBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String content;
		private String val;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getVal() {
			return val;
		}

		public void setVal(String val) {
			this.val = val;
		}
	}
}
