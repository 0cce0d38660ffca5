/*
 * Extends BaseBean with one DataBean under "data", which holds img, title and url strings plus a
 * user list. The list reuses RDmarketsIndexBean.ListBean, so any change to that class also changes
 * what this response can bind.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RDMvipBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	private RDMvipBean.DataBean data;

	public RDMvipBean.DataBean getData() {
		return data;
	}

	public void setData(RDMvipBean.DataBean data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String img;
		private String title;
		private String url;
		/**
		 * Each element is a full ListBean, so any of its many fields can appear per user. Keys it
		 * lacks are skipped by its own ignoreUnknown, and a missing "userlist" key leaves null.
		 */
		private List<RDmarketsIndexBean.ListBean> userlist;

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public List<RDmarketsIndexBean.ListBean> getUserlist() {
			return userlist;
		}

		public void setUserlist(List<RDmarketsIndexBean.ListBean> userlist) {
			this.userlist = userlist;
		}
	}
}
