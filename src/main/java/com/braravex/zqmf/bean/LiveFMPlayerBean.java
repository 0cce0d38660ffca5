/*
 * One player entry with a description, a person name and id, x and y positions, a shirt number and
 * a team id. Jackson maps all of them as strings from keys of the same names and skips unknown
 * keys. Any field can be null when its key is absent.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveFMPlayerBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String description;
	private String person;
	private String person_id;
	/**
	 * position_x and position_y are strings, so code that places a player by them must parse them
	 * itself and handle null or non-numeric text; for example, Float.parseFloat(null) throws.
	 */
	private String position_x;
	private String position_y;
	/**
	 * Kept as text, so a leading zero in a shirt number survives unchanged.
	 */
	private String shirtnumber;
	private String team_id;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPerson() {
		return person;
	}

	public void setPerson(String person) {
		this.person = person;
	}

	public String getPerson_id() {
		return person_id;
	}

	public void setPerson_id(String person_id) {
		this.person_id = person_id;
	}

	public String getPosition_x() {
		return position_x;
	}

	public void setPosition_x(String position_x) {
		this.position_x = position_x;
	}

	public String getPosition_y() {
		return position_y;
	}

	public void setPosition_y(String position_y) {
		this.position_y = position_y;
	}

	public String getShirtnumber() {
		return shirtnumber;
	}

	public void setShirtnumber(String shirtnumber) {
		this.shirtnumber = shirtnumber;
	}

	public String getTeam_id() {
		return team_id;
	}

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}
}
