/*
 * Serializable Jackson model of a ranked team entry: a team_id, team_name, a name string and a
 * count string, each null when missing from the JSON, with unknown keys ignored.
 */
package com.braravex.zqmf.activity.message.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RankFragment3Bean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Kept as text; parse it before comparing or sorting numerically.
	 */
	private String count;
	private String name;
	private String team_id;
	private String team_name;

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTeam_id() {
		return team_id;
	}

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}

	public String getTeam_name() {
		return team_name;
	}

	public void setTeam_name(String team_name) {
		this.team_name = team_name;
	}
}
