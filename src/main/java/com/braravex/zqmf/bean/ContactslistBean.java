/*
 * Reads a reply whose data object holds two lists, att_list and inter_list, both of AttlistBean
 * entries with an id, nick name and profile image URL. It extends BaseBean, so the shared reply
 * fields sit beside data.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ContactslistBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * Null when data is missing; each list inside may also be null on its own.
	 */
	private ContactslistBean.DataBean data;

	public ContactslistBean.DataBean getData() {
		return data;
	}

	public void setData(ContactslistBean.DataBean data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class AttlistBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;
		private String nick_name;
		private String profile_image_url;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getNick_name() {
			return nick_name;
		}

		public void setNick_name(String nick_name) {
			this.nick_name = nick_name;
		}

		public String getProfile_image_url() {
			return profile_image_url;
		}

		public void setProfile_image_url(String profile_image_url) {
			this.profile_image_url = profile_image_url;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Both lists share one entry type, so the same id may appear in each; nothing here removes
		 * duplicates or merges them.
		 */
		private ArrayList<ContactslistBean.AttlistBean> att_list;
		private ArrayList<ContactslistBean.AttlistBean> inter_list;

		public ArrayList<ContactslistBean.AttlistBean> getAtt_list() {
			return att_list;
		}

		public void setAtt_list(ArrayList<ContactslistBean.AttlistBean> att_list) {
			this.att_list = att_list;
		}

		public ArrayList<ContactslistBean.AttlistBean> getInter_list() {
			return inter_list;
		}

		public void setInter_list(ArrayList<ContactslistBean.AttlistBean> inter_list) {
			this.inter_list = inter_list;
		}
	}
}
