/*
 * Reads a reply that adds, to the shared BaseBean fields, a data list of AlertBean rows, each
 * holding string fields and an optional nested Last_post_commentBean whose only field is
 * create_time. Jackson builds the whole tree from JSON through setter names and skips keys it does
 * not know.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AlertListBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * Null rather than empty when the data key is absent.
	 */
	private List<AlertListBean.AlertBean> data;

	public List<AlertListBean.AlertBean> getData() {
		return data;
	}

	public void setData(List<AlertListBean.AlertBean> data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class AlertBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * cnum is a string like every other field here, so counting or sorting by it needs a
		 * parse.
		 */
		private String cnum;
		private String img;
		/**
		 * Null when the row has no last_post_comment object, so reading its create_time needs a
		 * check first.
		 */
		private AlertListBean.Last_post_commentBean last_post_comment;
		private String station_post_id;
		private String station_title;
		private String title;
		private String user_name;

		public String getCnum() {
			return cnum;
		}

		public void setCnum(String cnum) {
			this.cnum = cnum;
		}

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public AlertListBean.Last_post_commentBean getLast_post_comment() {
			return last_post_comment;
		}

		public void setLast_post_comment(AlertListBean.Last_post_commentBean last_post_comment) {
			this.last_post_comment = last_post_comment;
		}

		public String getStation_post_id() {
			return station_post_id;
		}

		public void setStation_post_id(String station_post_id) {
			this.station_post_id = station_post_id;
		}

		public String getStation_title() {
			return station_title;
		}

		public void setStation_title(String station_title) {
			this.station_title = station_title;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getUser_name() {
			return user_name;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Last_post_commentBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String create_time;

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}
	}
}
