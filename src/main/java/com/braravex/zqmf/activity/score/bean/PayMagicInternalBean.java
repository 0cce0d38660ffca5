/*
 * Flat record of six strings (content, href, href_tips, is_fee, tag, title) read from JSON by
 * Jackson, with unknown keys ignored.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayMagicInternalBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String content;
	private String href;
	private String href_tips;
	/**
	 * is_fee is a string rather than a boolean, so a check on it has to compare text. A missing
	 * key leaves it null, not false.
	 */
	private String is_fee;
	private String tag;
	private String title;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public String getHref_tips() {
		return href_tips;
	}

	public void setHref_tips(String href_tips) {
		this.href_tips = href_tips;
	}

	public String getIs_fee() {
		return is_fee;
	}

	public void setIs_fee(String is_fee) {
		this.is_fee = is_fee;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
