/*
 * Describes one tab: a normal icon URL, a pressed icon URL, a title and a type string. The no-arg
 * constructor lets Jackson create the object and fill it through setters. The four-argument
 * constructor builds a tab directly in code.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TabItemBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String icon_url;
	private String icon_url_press;
	private String title;
	private String type;

	public TabItemBean() {
	}

	/**
	 * Argument order is normal icon, pressed icon, title, type. Swapping the two icon URLs would
	 * swap what getIcon_url and getIcon_url_press return.
	 */
	public TabItemBean(String icon_url, String icon_url_press, String title, String type) {
		this.icon_url = icon_url;
		this.icon_url_press = icon_url_press;
		this.title = title;
		this.type = type;
	}

	public String getIcon_url() {
		return icon_url;
	}

	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}

	public String getIcon_url_press() {
		return icon_url_press;
	}

	public void setIcon_url_press(String icon_url_press) {
		this.icon_url_press = icon_url_press;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
