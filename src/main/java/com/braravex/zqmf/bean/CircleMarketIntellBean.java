/*
 * Parses a reply whose intelligence list holds IntellObj wrappers, each pairing a read flag, a
 * related id and an int type with one InfoBean carrying the item's details. InfoBean in turn nests
 * SuperMember under mgr_super and VipConsumeBean under mgr_user_member, which Jackson builds with
 * their own mappings. The class does not extend BaseBean, so shared reply keys are skipped, and
 * nothing here reads type to choose how info is used.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CircleMarketIntellBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Null when the key is missing; an empty JSON array gives an empty list.
	 */
	private List<CircleMarketIntellBean.IntellObj> intelligence;

	public List<CircleMarketIntellBean.IntellObj> getIntelligence() {
		return intelligence;
	}

	public void setIntelligence(List<CircleMarketIntellBean.IntellObj> intelligence) {
		this.intelligence = intelligence;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class InfoBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String away_name;
		private String browse;
		private String buynum;
		private String create_time;
		private String home_name;
		private String id;
		/**
		 * is_look and is_topsecret are ints that read 0 when absent, whereas status, price and
		 * counts such as browse and buynum are strings that stay null.
		 */
		private int is_look;
		private int is_topsecret;
		private String match_id;
		/**
		 * Null when the reply omits mgr_super or mgr_user_member, so code reaching into either
		 * needs a check first.
		 */
		private SuperMember mgr_super;
		private VipConsumeBean mgr_user_member;
		private String post_id;
		private String price;
		private String status;
		private String summary_hot;
		private String title;
		private String user_id;

		public String getAway_name() {
			return away_name;
		}

		public void setAway_name(String away_name) {
			this.away_name = away_name;
		}

		public String getBrowse() {
			return browse;
		}

		public void setBrowse(String browse) {
			this.browse = browse;
		}

		public String getBuynum() {
			return buynum;
		}

		public void setBuynum(String buynum) {
			this.buynum = buynum;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public String getHome_name() {
			return home_name;
		}

		public void setHome_name(String home_name) {
			this.home_name = home_name;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public int getIs_look() {
			return is_look;
		}

		public void setIs_look(int is_look) {
			this.is_look = is_look;
		}

		public int getIs_topsecret() {
			return is_topsecret;
		}

		public void setIs_topsecret(int is_topsecret) {
			this.is_topsecret = is_topsecret;
		}

		public String getMatch_id() {
			return match_id;
		}

		public void setMatch_id(String match_id) {
			this.match_id = match_id;
		}

		public SuperMember getMgr_super() {
			return mgr_super;
		}

		public void setMgr_super(SuperMember mgr_super) {
			this.mgr_super = mgr_super;
		}

		public VipConsumeBean getMgr_user_member() {
			return mgr_user_member;
		}

		public void setMgr_user_member(VipConsumeBean mgr_user_member) {
			this.mgr_user_member = mgr_user_member;
		}

		public String getPost_id() {
			return post_id;
		}

		public void setPost_id(String post_id) {
			this.post_id = post_id;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getSummary_hot() {
			return summary_hot;
		}

		public void setSummary_hot(String summary_hot) {
			this.summary_hot = summary_hot;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class IntellObj implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * InfoBean is declared earlier in the file, but Java needs no such order; info is null
		 * when the wrapper has no info key.
		 */
		private CircleMarketIntellBean.InfoBean info;
		/**
		 * is_read is a string, not a boolean, so checks on it compare text.
		 */
		private String is_read;
		private String rel_id;
		/**
		 * An int that reads 0 when the key is missing, which cannot be told apart from a sent 0.
		 */
		private int type;

		public CircleMarketIntellBean.InfoBean getInfo() {
			return info;
		}

		public void setInfo(CircleMarketIntellBean.InfoBean info) {
			this.info = info;
		}

		public String getIs_read() {
			return is_read;
		}

		public void setIs_read(String is_read) {
			this.is_read = is_read;
		}

		public String getRel_id() {
			return rel_id;
		}

		public void setRel_id(String rel_id) {
			this.rel_id = rel_id;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}
	}
}
