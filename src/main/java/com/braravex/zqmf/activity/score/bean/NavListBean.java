/*
 * Wraps a JSON "data" array of ListNavbean items, each with content, href, img_url, status and
 * title strings. Jackson creates the outer bean, fills the list, and skips any key that neither
 * class declares.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NavListBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Null when the response lacks "data". An empty JSON array gives an empty list instead, so
	 * callers must check both cases.
	 */
	private List<NavListBean.ListNavbean> data;

	public List<NavListBean.ListNavbean> getData() {
		return data;
	}

	public void setData(List<NavListBean.ListNavbean> data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ListNavbean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String content;
		private String href;
		private String img_url;
		/**
		 * Kept as the raw string. Nothing here limits which values it may hold or turns it into a
		 * flag.
		 */
		private String status;
		private String title;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getHref() {
			return href;
		}

		public void setHref(String href) {
			this.href = href;
		}

		public String getImg_url() {
			return img_url;
		}

		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
