/*
 * Maps the new-message count response through Jackson into the inherited BaseBean part plus one
 * NewsCommBean under data. For the cite, collect, comment and inter kinds, NewsCommBean pairs a
 * *_new_num count with a *_user_max_id value, and both are kept as Strings. It also holds
 * train_new_num, train_reward_max_id and an int coupon_number.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;

/**
 * 新消息明细总条数接口
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewDetaBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	
	/**
	 * A single object, not a list; null if the response omits data.
	 */
	private NewsCommBean data;
	/**
	 * @return the data
	 */
	public NewsCommBean getData() {
		return data;
	}
	/**
	 * @param data the data to set
	 */
	public void setData(NewsCommBean data) {
		this.data = data;
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class NewsCommBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * The max-id fields are Strings and are not compared or parsed here.
		 */
		private String cite_user_max_id;
		private String collect_user_max_id;
		private String comment_user_max_id;
		private String inter_user_max_id;
		private String cite_new_num;
		private String train_new_num;
		private String train_reward_max_id;
		private String comment_new_num;
		private String collect_new_num;
		private String inter_new_num;
		/**
		 * The only int field, so a missing key gives 0, while the missing String counts stay null.
		 */
		private int coupon_number;

		public int getCoupon_number() {
			return coupon_number;
		}

		public void setCoupon_number(int coupon_number) {
			this.coupon_number = coupon_number;
		}

		public String getInter_new_num() {
			return inter_new_num;
		}

		public void setInter_new_num(String inter_new_num) {
			this.inter_new_num = inter_new_num;
		}

		public String getCite_new_num() {
			return cite_new_num;
		}
		public void setCite_new_num(String cite_new_num) {
			this.cite_new_num = cite_new_num;
		}
		public String getCollect_new_num() {
			return collect_new_num;
		}
		public void setCollect_new_num(String collect_new_num) {
			this.collect_new_num = collect_new_num;
		}
		public String getComment_new_num() {
			return comment_new_num;
		}
		public void setComment_new_num(String comment_new_num) {
			this.comment_new_num = comment_new_num;
		}
		public String getInter_user_max_id() {
			return inter_user_max_id;
		}
		public void setInter_user_max_id(String inter_user_max_id) {
			this.inter_user_max_id = inter_user_max_id;
		}
		public String getCite_user_max_id() {
			return cite_user_max_id;
		}
		public void setCite_user_max_id(String cite_user_max_id) {
			this.cite_user_max_id = cite_user_max_id;
		}
		public String getCollect_user_max_id() {
			return collect_user_max_id;
		}
		public void setCollect_user_max_id(String collect_user_max_id) {
			this.collect_user_max_id = collect_user_max_id;
		}
		public String getComment_user_max_id() {
			return comment_user_max_id;
		}
		public void setComment_user_max_id(String comment_user_max_id) {
			this.comment_user_max_id = comment_user_max_id;
		}
		public String getTrain_new_num() {
			return train_new_num;
		}
		public void setTrain_new_num(String train_new_num) {
			this.train_new_num = train_new_num;
		}
		public String getTrain_reward_max_id() {
			return train_reward_max_id;
		}
		public void setTrain_reward_max_id(String train_reward_max_id) {
			this.train_reward_max_id = train_reward_max_id;
		}
		
	}

}
