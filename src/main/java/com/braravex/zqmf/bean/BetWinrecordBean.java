/*
 * Binds a response whose data key is a list of win records, each holding a user name, a cost type
 * and a win amount.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BetWinrecordBean extends BaseBean {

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

		private String user_name;
		private String cost_type;
		private String win_cost;

		public String getUser_name() {
			return user_name;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}

		public String getCost_type() {
			return cost_type;
		}

		public void setCost_type(String cost_type) {
			this.cost_type = cost_type;
		}

		public String getWin_cost() {
			return win_cost;
		}

		public void setWin_cost(String win_cost) {
			this.win_cost = win_cost;
		}

	}
}
