/*
 * Jackson model for an invitation summary. data holds a nickname, an image URL and a reward
 * string, plus a list of rows. Each row holds a nickname, image URL, money and creation time, all
 * as strings.
 */
package com.braravex.zqmf.activity.train.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyinviteBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	private MyinviteBean.DataBean data;

	public MyinviteBean.DataBean getData() {
		return data;
	}

	public void setData(MyinviteBean.DataBean data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Jackson fills a concrete ArrayList; the field stays null, not empty, when list is
		 * absent.
		 */
		private ArrayList<MyinviteBean.listBean> list;
		private String nick_name;
		/**
		 * reward and each row's money are strings, so parse them before summing. Joining "1.5" and
		 * "2" as text gives "1.52", not 3.5.
		 */
		private String reward;
		private String user_img;

		public ArrayList<MyinviteBean.listBean> getList() {
			return list;
		}

		public void setList(ArrayList<MyinviteBean.listBean> list) {
			this.list = list;
		}

		public String getNick_name() {
			return nick_name;
		}

		public void setNick_name(String nick_name) {
			this.nick_name = nick_name;
		}

		public String getReward() {
			return reward;
		}

		public void setReward(String reward) {
			this.reward = reward;
		}

		public String getUser_img() {
			return user_img;
		}

		public void setUser_img(String user_img) {
			this.user_img = user_img;
		}
	}

	/**
	 * Jackson binds by property names, not class names, so renaming this lower-case type changes
	 * only Java references such as DataBean's list field.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class listBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String create_time;
		private String money;
		private String nick_name;
		private String user_img;

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public String getNick_name() {
			return nick_name;
		}

		public void setNick_name(String nick_name) {
			this.nick_name = nick_name;
		}

		public String getUser_img() {
			return user_img;
		}

		public void setUser_img(String user_img) {
			this.user_img = user_img;
		}
	}
}
