/*
 * Holds one cached entry of three strings, addtime, content and tyle, set and read through plain
 * getters and setters.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CacheBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String addtime;
	private String content;
	/**
	 * Named tyle, so it binds the JSON key tyle.
	 */
	private String tyle;

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTyle() {
		return tyle;
	}

	public void setTyle(String tyle) {
		this.tyle = tyle;
	}
}
