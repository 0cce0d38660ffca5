/*
 * A link and text pair bound by Jackson; either string is null when its key is missing, and
 * unknown keys are skipped.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveItemBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String link;
	private String txt;

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getTxt() {
		return txt;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}
}
