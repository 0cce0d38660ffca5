/*
 * One entry that pairs a href with a title, both filled by Jackson from keys of the same names;
 * either one stays null when its key is missing.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GreenHandsListBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String href;
	private String title;

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
