/*
 * A plain Jackson holder for four strings: description, name, position and team_id. Each is filled
 * from the JSON key of the same name and is null when that key is missing.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveFMBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String description;
	private String name;
	/**
	 * Free text; nothing in this class limits which values position may hold.
	 */
	private String position;
	private String team_id;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getTeam_id() {
		return team_id;
	}

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}
}
