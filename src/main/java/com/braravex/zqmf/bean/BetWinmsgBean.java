/*
 * Binds a response whose data key is a list of win messages, each with id, time, content, amount
 * and href strings bound through setters.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BetWinmsgBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private ArrayList<winmsgBean> data;

	public ArrayList<winmsgBean> getData() {
		return data;
	}

	public void setData(ArrayList<winmsgBean> data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class winmsgBean implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * Every field here, id and amount included, is a String, so ordering or arithmetic needs
		 * parsing first.
		 */
		private String id;
		private String create_time;
		private String win_content;
		private String win_cost;
		private String href;

		public String getWin_content() {
			return win_content;
		}

		public void setWin_content(String win_content) {
			this.win_content = win_content;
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

		public String getWin_cost() {
			return win_cost;
		}

		public void setWin_cost(String win_cost) {
			this.win_cost = win_cost;
		}

		public String getHref() {
			return href;
		}

		public void setHref(String href) {
			this.href = href;
		}
	}
}
