/*
 * Acts as a container for the ReleaseBean record type. The outer class declares no properties, so
 * JSON parsed into it keeps nothing and drops every key through ignoreUnknown. Code works with
 * MyreleaseBean.ReleaseBean directly.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyreleaseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * One released post. Its eight String fields come from keys of the same names, including
	 * "sta_title", and each stays null when its key is missing.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ReleaseBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String content;
		private String create_time;
		private String id;
		private String sta_title;
		private String title;
		private String user_id;
		private String user_img;
		private String user_name;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getSta_title() {
			return sta_title;
		}

		public void setSta_title(String sta_title) {
			this.sta_title = sta_title;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public String getUser_img() {
			return user_img;
		}

		public void setUser_img(String user_img) {
			this.user_img = user_img;
		}

		public String getUser_name() {
			return user_name;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}
	}
}
