/*
 * Binds a response whose data key holds one openBean with an odds id, a match id, and money and
 * player values, all as text. Jackson fills it through the setters and skips undeclared keys, so a
 * missing data key leaves getData returning null.
 */
package com.braravex.zqmf.activity.train.bean;

import android.annotation.SuppressLint;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;

/**
 * 开通训练计划
 */
@SuppressLint("ParcelCreator")
@JsonIgnoreProperties(ignoreUnknown = true)
public class TraindopenBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	
	private openBean data;

	public openBean getData() {
		return data;
	}

	public void setData(openBean data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	@SuppressLint("ParcelCreator")
	public static class openBean implements Serializable {

		private static final long serialVersionUID = 1L;
	
		private String oid;
		private String match_id;
		/**
		 * end_money and player_cost are strings, so any sum or comparison needs parsing with a
		 * fallback for null.
		 */
		private String end_money;
		private String player_num;//参与人数
		private String player_cost;
		
		
		public String getOid() {
			return oid;
		}
		public void setOid(String oid) {
			this.oid = oid;
		}
		public String getMatch_id() {
			return match_id;
		}
		public void setMatch_id(String match_id) {
			this.match_id = match_id;
		}
		public String getEnd_money() {
			return end_money;
		}
		public void setEnd_money(String end_money) {
			this.end_money = end_money;
		}
		public String getPlayer_num() {
			return player_num;
		}
		public void setPlayer_num(String player_num) {
			this.player_num = player_num;
		}
		public String getPlayer_cost() {
			return player_cost;
		}
		public void setPlayer_cost(String player_cost) {
			this.player_cost = player_cost;
		}

	}

}
