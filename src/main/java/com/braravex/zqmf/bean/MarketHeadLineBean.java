/*
 * A two-level JSON holder. data contains a list of headline entries, and each entry carries
 * content, create_time, href and id strings. Each level is null when its key is missing.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketHeadLineBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private MarketHeadLineBean.DataBean data;

	public MarketHeadLineBean.DataBean getData() {
		return data;
	}

	public void setData(MarketHeadLineBean.DataBean data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Declared as ArrayList rather than List, so setList accepts only an ArrayList, and
		 * Jackson creates an ArrayList when binding.
		 */
		private ArrayList<MarketHeadLineBean.StationHeadLine> list;

		public ArrayList<MarketHeadLineBean.StationHeadLine> getList() {
			return list;
		}

		public void setList(ArrayList<MarketHeadLineBean.StationHeadLine> list) {
			this.list = list;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class StationHeadLine implements Serializable {
		private static final long serialVersionUID = 1L;
		private String content;
		/**
		 * create_time is kept as text, so sorting it as a string gives time order only if every
		 * value uses the same fixed-width format.
		 */
		private String create_time;
		private String href;
		private String id;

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

		public String getHref() {
			return href;
		}

		public void setHref(String href) {
			this.href = href;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}
}
