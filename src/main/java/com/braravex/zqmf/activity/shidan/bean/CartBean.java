/*
 * Jackson model for a cart: a list of match rows, each holding home and away names and ranks, ids,
 * option text, a parameter string and a selected count, all as strings. Each row also has one
 * boolean that is false unless the JSON or a setter sets it.
 */
package com.braravex.zqmf.activity.shidan.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CartBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null, not empty, when matches is missing from the JSON.
	 */
	private List<CartBean.CartItemBean> matches;

	public List<CartBean.CartItemBean> getMatches() {
		return matches;
	}

	public void setMatches(List<CartBean.CartItemBean> matches) {
		this.matches = matches;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class CartItemBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String away_name;
		private String away_rank;
		private String home_name;
		private String home_rank;
		private String jc_id;
		private String options_txt;
		private String param;
		/**
		 * A string, so parse it before counting or summing selections across rows.
		 */
		private String selected_num;
		/**
		 * uuid and jc_id are opaque strings; nothing here checks their format or uniqueness across
		 * rows.
		 */
		private String uuid;
		// selection state of the cart row, set on the client
		private boolean is_Select;

		/**
		 * Jackson derives JSON keys from accessor names, so renaming this getter or its setter can
		 * change the key bound to is_Select.
		 */
		public boolean is_Select() {
			return is_Select;
		}

		public void setIs_Select(boolean is_Select) {
			this.is_Select = is_Select;
		}

		public String getAway_name() {
			return away_name;
		}

		public void setAway_name(String away_name) {
			this.away_name = away_name;
		}

		public String getAway_rank() {
			return away_rank;
		}

		public void setAway_rank(String away_rank) {
			this.away_rank = away_rank;
		}

		public String getHome_name() {
			return home_name;
		}

		public void setHome_name(String home_name) {
			this.home_name = home_name;
		}

		public String getHome_rank() {
			return home_rank;
		}

		public void setHome_rank(String home_rank) {
			this.home_rank = home_rank;
		}

		public String getJc_id() {
			return jc_id;
		}

		public void setJc_id(String jc_id) {
			this.jc_id = jc_id;
		}

		public String getOptions_txt() {
			return options_txt;
		}

		public void setOptions_txt(String options_txt) {
			this.options_txt = options_txt;
		}

		public String getParam() {
			return param;
		}

		public void setParam(String param) {
			this.param = param;
		}

		public String getSelected_num() {
			return selected_num;
		}

		public void setSelected_num(String selected_num) {
			this.selected_num = selected_num;
		}

		public String getUuid() {
			return uuid;
		}

		public void setUuid(String uuid) {
			this.uuid = uuid;
		}
	}
}
