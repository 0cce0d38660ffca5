/*
 * Jackson model for a page header (title, description and profile image URL) plus a jump string;
 * unknown keys are ignored at both levels.
 */
package com.braravex.zqmf.activity.shidan.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CartMidPageBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Null when head is missing, so check it before reading title or image.
	 */
	private CartMidPageBean.HeadBean head;
	/**
	 * Kept as raw text; nothing here checks that it is a valid link or route.
	 */
	private String jump;

	public CartMidPageBean.HeadBean getHead() {
		return head;
	}

	public void setHead(CartMidPageBean.HeadBean head) {
		this.head = head;
	}

	public String getJump() {
		return jump;
	}

	public void setJump(String jump) {
		this.jump = jump;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class HeadBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String description;
		private String profile_image_url;
		private String title;

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getProfile_image_url() {
			return profile_image_url;
		}

		public void setProfile_image_url(String profile_image_url) {
			this.profile_image_url = profile_image_url;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
