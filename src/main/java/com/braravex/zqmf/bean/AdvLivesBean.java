/*
 * Holds a JSON response whose data key is a list of live entries, each with a page address, a
 * streamer endpoint and an in-app browser flag; Jackson fills every level through the setters and
 * drops keys that no field names.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AdvLivesBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private ArrayList<LivesBean> data;

	public ArrayList<LivesBean> getData() {
		return data;
	}

	public void setData(ArrayList<LivesBean> data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class LivesBean implements Serializable {

		private static final long serialVersionUID = 1L;

		private String href;//H5地址
		private String txt;//主播接口地址
		/**
		 * Kept as a String, so callers compare the raw text the server sends rather than a
		 * boolean.
		 */
		private String is_webview;//是否内置网页

		public String getHref() {
			return href;
		}

		public void setHref(String href) {
			this.href = href;
		}

		public String getTxt() {
			return txt;
		}

		public void setTxt(String txt) {
			this.txt = txt;
		}

		public String getIs_webview() {
			return is_webview;
		}

		public void setIs_webview(String is_webview) {
			this.is_webview = is_webview;
		}

	}

}
