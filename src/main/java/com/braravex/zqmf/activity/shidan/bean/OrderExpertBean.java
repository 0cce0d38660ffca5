/*
 * Holds one entry's statistics as Jackson reads them through the public setters, with every count,
 * rate and amount kept as a String exactly as sent. Two fields, new_recommend_num and fans, are
 * nested objects of the inner pair type rather than plain strings. ignoreUnknown lets the server
 * add keys without breaking deserialization.
 */
package com.braravex.zqmf.activity.shidan.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderExpertBean implements Serializable {
	private String user_id;
	private String total_recommend;//总推荐数
	private String total_recommend_success;//总成功数
	private String total_follow;
	private String total_been_followed;//总被跟单

	/**
	 * Kept as text, so ordering by rank needs parsing; a missing key leaves it null.
	 */
	private String rank;
	private String recommend_bonus;
	private String nick_name;
	/**
	 * Taken as sent; nothing here computes a rate from total_recommend_success and
	 * total_recommend.
	 */
	private String total_recommend_success_rate;
	private String profile_image_url;//头像
	private String recommend_money;
	/**
	 * Both pair fields stay null when their keys are absent, so null-check them before calling
	 * getK or getV.
	 */
	private RecommendNumBean new_recommend_num;
	private RecommendNumBean fans;

	public String getTotal_been_followed() {
		return total_been_followed;
	}

	public void setTotal_been_followed(String total_been_followed) {
		this.total_been_followed = total_been_followed;
	}

	public String getProfile_image_url() {
		return profile_image_url;
	}

	public void setProfile_image_url(String profile_image_url) {
		this.profile_image_url = profile_image_url;
	}

	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getRank() {
		return rank;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getTotal_follow() {
		return total_follow;
	}

	public void setTotal_follow(String total_follow) {
		this.total_follow = total_follow;
	}

	public String getTotal_recommend_success() {
		return total_recommend_success;
	}

	public void setTotal_recommend_success(String total_recommend_success) {
		this.total_recommend_success = total_recommend_success;
	}

	public String getTotal_recommend_success_rate() {
		return total_recommend_success_rate;
	}
	public void setTotal_recommend_success_rate(String total_recommend_success_rate) {
		this.total_recommend_success_rate = total_recommend_success_rate;
	}
	public String getTotal_recommend() {
		return total_recommend;
	}
	public void setTotal_recommend(String total_recommend) {
		this.total_recommend = total_recommend;
	}

	public String getRecommend_money() {
		return recommend_money;
	}

	public void setRecommend_money(String recommend_money) {
		this.recommend_money = recommend_money;
	}

	public String getRecommend_bonus() {
		return recommend_bonus;
	}

	public void setRecommend_bonus(String recommend_bonus) {
		this.recommend_bonus = recommend_bonus;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public RecommendNumBean getNew_recommend_num() {
		return new_recommend_num;
	}

	public void setNew_recommend_num(RecommendNumBean new_recommend_num) {
		this.new_recommend_num = new_recommend_num;
	}

	public RecommendNumBean getFans() {
		return fans;
	}

	public void setFans(RecommendNumBean fans) {
		this.fans = fans;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class RecommendNumBean implements Serializable{
		private String k;
		private String v;

		public String getK() {
			return k;
		}

		public void setK(String k) {
			this.k = k;
		}

		public String getV() {
			return v;
		}

		public void setV(String v) {
			this.v = v;
		}
	}
}
