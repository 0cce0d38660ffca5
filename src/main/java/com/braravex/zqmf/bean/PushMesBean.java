/*
 * One message with its add time, content, numeric id and user id. Jackson binds them from keys of
 * the same names, and unknown keys are skipped.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PushMesBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String addtime;
	private String content;
	/**
	 * id is an int while user_id is a String, so a missing id reads as 0, but a missing user_id
	 * reads as null.
	 */
	private int id;
	private String user_id;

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

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
