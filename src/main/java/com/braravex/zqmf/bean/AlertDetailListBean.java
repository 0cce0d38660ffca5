/*
 * Maps a recommendation-list response in which total and sp_user sit beside data. The data key
 * holds one object with name, avater, several string fields and a list of entries typed by
 * AlertListBean.AlertBean. Jackson fills both levels through the setters and ignores unknown keys
 * at each level.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 神推荐列表
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AlertDetailListBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * total is a String, so an absent key leaves null rather than 0, and any arithmetic needs a
	 * parse first.
	 */
	private String total;
	private List<String> sp_user;
	private AlertDetailBean data;

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public List<String> getSp_user() {
		return sp_user;
	}

	public void setSp_user(List<String> sp_user) {
		this.sp_user = sp_user;
	}

	public AlertDetailBean getData() {
		return data;
	}

	public void setData(AlertDetailBean data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class AlertDetailBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private String name;
		private String avater;
		private String gzcnt;
		private String isgz;
		private String cnt;
		/**
		 * The element type comes from AlertListBean, so a change to that nested class changes how
		 * every entry of this list is bound.
		 */
		private List<AlertListBean.AlertBean> list;
		private String url_static;

		public String getIsgz() {
			return isgz;
		}

		public void setIsgz(String isgz) {
			this.isgz = isgz;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getAvater() {
			return avater;
		}

		public void setAvater(String avater) {
			this.avater = avater;
		}

		public String getGzcnt() {
			return gzcnt;
		}

		public void setGzcnt(String gzcnt) {
			this.gzcnt = gzcnt;
		}

		public String getCnt() {
			return cnt;
		}

		public void setCnt(String cnt) {
			this.cnt = cnt;
		}

		public String getUrl_static() {
			return url_static;
		}

		public void setUrl_static(String url_static) {
			this.url_static = url_static;
		}

		public List<AlertListBean.AlertBean> getList() {
			return list;
		}

		public void setList(List<AlertListBean.AlertBean> list) {
			this.list = list;
		}

	}

}
