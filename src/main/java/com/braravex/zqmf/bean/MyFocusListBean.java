/*
 * A single data list of strings bound by Jackson; it stays null, not empty, when the key is
 * missing.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyFocusListBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<String> data;

	public List<String> getData() {
		return data;
	}

	public void setData(List<String> data) {
		this.data = data;
	}
}
