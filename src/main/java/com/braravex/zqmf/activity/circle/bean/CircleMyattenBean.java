/*
 * Maps a followed-users list response from JSON through Jackson: a count String and a list of
 * Myatten entries. Each entry carries one user's ids, fan and post counts, several flag Strings
 * and a nested userInfoBean profile. The ignoreUnknown annotation on the outer class and on both
 * nested classes lets the response carry extra keys without failing. The nested classes implement
 * Serializable themselves, so an entry or a profile can be passed on its own.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的关注列表Bean
 * 
 * 
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class CircleMyattenBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	/**
	 * Kept as the raw String from the response and never checked against the size of data.
	 */
	private String count;
	/**
	 * Stays null when the response has no data key, because no default list is created.
	 */
	private ArrayList<Myatten> data;

	/**
	 * @return the count
	 */
	public String getCount() {
		return count;
	}

	/**
	 * @param count
	 *            the count to set
	 */
	public void setCount(String count) {
		this.count = count;
	}

	/**
	 * @return the data
	 */
	public ArrayList<Myatten> getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(ArrayList<Myatten> data) {
		this.data = data;
	}

	/**
	 * One followed user; Jackson fills it through the setters below, matching each JSON key to the
	 * underscore property name.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Myatten implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * This is the only int field in the entry, so a missing key leaves it at 0, while a
		 * missing String field stays null.
		 */
		private int define_count;
		private String expert_id;
		private String fansNum;
		private String is_expert;
		/**
		 * Flag fields such as is_guanzhu and is_expert are held as raw Strings and are not
		 * converted to boolean.
		 */
		private String is_guanzhu;
		/**
		 * Nested profile object; it is null if the entry lacks it.
		 */
		private userInfoBean userInfo;
		private String user_id;
		private String postNum;
		private String sum;
		
		public int getDefine_count() {
			return define_count;
		}
		public void setDefine_count(int define_count) {
			this.define_count = define_count;
		}
		public String getIs_guanzhu() {
			return is_guanzhu;
		}
		public void setIs_guanzhu(String is_guanzhu) {
			this.is_guanzhu = is_guanzhu;
		}
		public String getUser_id() {
			return user_id;
		}
		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}
		public String getFansNum() {
			return fansNum;
		}
		public void setFansNum(String fansNum) {
			this.fansNum = fansNum;
		}
		public String getPostNum() {
			return postNum;
		}
		public void setPostNum(String postNum) {
			this.postNum = postNum;
		}
		public userInfoBean getUserInfo() {
			return userInfo;
		}
		public void setUserInfo(userInfoBean userInfo) {
			this.userInfo = userInfo;
		}
		public String getSum() {
			return sum;
		}
		public void setSum(String sum) {
			this.sum = sum;
		}
		public String getExpert_id() {
			return expert_id;
		}
		public void setExpert_id(String expert_id) {
			this.expert_id = expert_id;
		}
		public String getIs_expert() {
			return is_expert;
		}
		public void setIs_expert(String is_expert) {
			this.is_expert = is_expert;
		}

		/**
		 * The profile part of an entry: a name, an avatar image and several flag Strings, all left
		 * exactly as sent.
		 */
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class userInfoBean implements Serializable {
			private static final long serialVersionUID = 1L;
			private String is_jcd;
			private String is_qutouzhu;
			private String is_trainer;
			private String is_vipmember;
			private String open_market;
			private String user_img;
			private String user_name;
			
			public String getIs_trainer() {
				return is_trainer;
			}
			public String getIs_qutouzhu() {
				return is_qutouzhu;
			}
			public void setIs_qutouzhu(String is_qutouzhu) {
				this.is_qutouzhu = is_qutouzhu;
			}
			public void setIs_trainer(String is_trainer) {
				this.is_trainer = is_trainer;
			}
			public String getIs_vipmember() {
				return is_vipmember;
			}
			public void setIs_vipmember(String is_vipmember) {
				this.is_vipmember = is_vipmember;
			}
			public String getIs_jcd() {
				return is_jcd;
			}
			public void setIs_jcd(String is_jcd) {
				this.is_jcd = is_jcd;
			}
			public String getUser_name() {
				return user_name;
			}
			public void setUser_name(String user_name) {
				this.user_name = user_name;
			}
			public String getUser_img() {
				return user_img;
			}
			public void setUser_img(String user_img) {
				this.user_img = user_img;
			}
			public String getOpen_market() {
				return open_market;
			}
			public void setOpen_market(String open_market) {
				this.open_market = open_market;
			}
			
		}

	}
}
