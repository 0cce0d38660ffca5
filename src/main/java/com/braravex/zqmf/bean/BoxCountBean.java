/*
 * Binds a response that holds box_count as a String and an untyped value under the key date, not
 * data; typing it as Object lets Jackson accept any JSON shape there.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BoxCountBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private Object date;
	private String box_count;

	public String getBox_count() {
		return box_count;
	}

	public void setBox_count(String box_count) {
		this.box_count = box_count;
	}

	public Object getDate() {
		return date;
	}

	public void setDate(Object date) {
		this.date = date;
	}

}
