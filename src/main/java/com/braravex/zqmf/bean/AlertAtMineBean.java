/*
 * Holds one JSON object whose author, text, time, count and image fields are all strings, plus a
 * nested CiteBean with a second content and nick_name pair. Jackson fills both classes through
 * their setter names and skips unknown keys.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AlertAtMineBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Spelled avater, so it binds the JSON key avater and not avatar.
	 */
	private String avater;
	/**
	 * Null when no cite object was sent, so readers must check it before calling getContent on it.
	 */
	private AlertAtMineBean.CiteBean cite;
	private String content;
	private String create_time;
	private String good_count;
	private String img;
	/**
	 * Image height and width arrive as strings; using them as sizes or an aspect ratio needs a
	 * parse, and either may be null.
	 */
	private String img_height;
	private String img_width;
	private String nick_name;
	private String open_market;

	public String getAvater() {
		return avater;
	}

	public void setAvater(String avater) {
		this.avater = avater;
	}

	public AlertAtMineBean.CiteBean getCite() {
		return cite;
	}

	public void setCite(AlertAtMineBean.CiteBean cite) {
		this.cite = cite;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getGood_count() {
		return good_count;
	}

	public void setGood_count(String good_count) {
		this.good_count = good_count;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getImg_height() {
		return img_height;
	}

	public void setImg_height(String img_height) {
		this.img_height = img_height;
	}

	public String getImg_width() {
		return img_width;
	}

	public void setImg_width(String img_width) {
		this.img_width = img_width;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getOpen_market() {
		return open_market;
	}

	public void setOpen_market(String open_market) {
		this.open_market = open_market;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class CiteBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String content;
		private String nick_name;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getNick_name() {
			return nick_name;
		}

		public void setNick_name(String nick_name) {
			this.nick_name = nick_name;
		}
	}
}
