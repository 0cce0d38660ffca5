/*
 * Holds one selectable category parsed from JSON, its league_id and display name, plus a local
 * selection flag.
 */
package com.braravex.zqmf.activity.message.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ATitleBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String league_id;//分类编码
	private String name_cn;//分类名称
	/**
	 * Starts unselected; Jackson exposes it as the property "checked" through
	 * isChecked()/setChecked().
	 */
	private boolean isChecked = false;

	public String getLeague_id() {
		return league_id;
	}

	public void setLeague_id(String league_id) {
		this.league_id = league_id;
	}

	public String getName_cn() {
		return name_cn;
	}

	public void setName_cn(String name_cn) {
		this.name_cn = name_cn;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

}
