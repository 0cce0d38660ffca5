/*
 * Wraps one DataBean under the JSON key "data", which holds a count string and a list of
 * ListOddsReadDetailbean entries. Each entry carries content, create_time, nick_name, user_id and
 * user_img strings. Jackson builds the outer bean, then the DataBean, then each list entry, and
 * skips any key that a class does not declare.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OddsReadDetailBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private OddsReadDetailBean.DataBean data;

	public OddsReadDetailBean.DataBean getData() {
		return data;
	}

	public void setData(OddsReadDetailBean.DataBean data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * count is read as its own string and is never derived from list, so it need not match
		 * list.size().
		 */
		private String count;
		/**
		 * Null when the key is missing, while an empty JSON array gives an empty list. The getter
		 * returns the stored list itself, not a copy.
		 */
		private List<OddsReadDetailBean.ListOddsReadDetailbean> list;

		public String getCount() {
			return count;
		}

		public void setCount(String count) {
			this.count = count;
		}

		public List<OddsReadDetailBean.ListOddsReadDetailbean> getList() {
			return list;
		}

		public void setList(List<OddsReadDetailBean.ListOddsReadDetailbean> list) {
			this.list = list;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ListOddsReadDetailbean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String content;
		/**
		 * Kept as the raw string, so formatting or sorting entries by time needs parsing first.
		 */
		private String create_time;
		private String nick_name;
		private String user_id;
		private String user_img;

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

		public String getNick_name() {
			return nick_name;
		}

		public void setNick_name(String nick_name) {
			this.nick_name = nick_name;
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
	}
}
