/*
 * Jackson model for a reward page. data carries a code, a reward string, a rule URL, a title, a
 * share block and a list of reward rows. The share block holds share text, a count, an image and a
 * title. Each row holds creation time, money, nickname, source and status, all strings. Its
 * listBean shares its simple name with MyinviteBean.listBean but is a separate type with extra
 * fields, so imports must name the right one.
 */
package com.braravex.zqmf.activity.train.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyinviteRewardBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	private MyinviteRewardBean.DataBean data;

	public MyinviteRewardBean.DataBean getData() {
		return data;
	}

	public void setData(MyinviteRewardBean.DataBean data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * A plain string; nothing here validates or formats it.
		 */
		private String code;
		private ArrayList<MyinviteRewardBean.listBean> list;
		private String reward;
		private String rule_url;
		/**
		 * Null when share is absent, so check it before reading its fields.
		 */
		private MyinviteRewardBean.ShareBean share;
		private String title;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public ArrayList<MyinviteRewardBean.listBean> getList() {
			return list;
		}

		public void setList(ArrayList<MyinviteRewardBean.listBean> list) {
			this.list = list;
		}

		public String getReward() {
			return reward;
		}

		public void setReward(String reward) {
			this.reward = reward;
		}

		public String getRule_url() {
			return rule_url;
		}

		public void setRule_url(String rule_url) {
			this.rule_url = rule_url;
		}

		public MyinviteRewardBean.ShareBean getShare() {
			return share;
		}

		public void setShare(MyinviteRewardBean.ShareBean share) {
			this.share = share;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ShareBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String share;
		/**
		 * Text, so parse it before any numeric use.
		 */
		private String shareCount;
		private String shareImage;
		private String shareTitle;

		public String getShare() {
			return share;
		}

		public void setShare(String share) {
			this.share = share;
		}

		public String getShareCount() {
			return shareCount;
		}

		public void setShareCount(String shareCount) {
			this.shareCount = shareCount;
		}

		public String getShareImage() {
			return shareImage;
		}

		public void setShareImage(String shareImage) {
			this.shareImage = shareImage;
		}

		public String getShareTitle() {
			return shareTitle;
		}

		public void setShareTitle(String shareTitle) {
			this.shareTitle = shareTitle;
		}
	}

	/**
	 * source and status are free strings; no set of allowed values is enforced here.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class listBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String create_time;
		private String money;
		private String nick_name;
		private String source;
		private String status;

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

		public String getSource() {
			return source;
		}

		public void setSource(String source) {
			this.source = source;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}
}
