/*
 * Jackson-bound record that holds two parallel sets of the same seven string fields, one plain and
 * one with a _right suffix, so one instance carries a pair of entries side by side. Each field has
 * its own getter and setter, and nothing links the two sets: filling one side leaves the other
 * null. Unknown keys are ignored, and the class is Serializable with a fixed version id.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LivePlayerBean implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Start of the _right set. Each field here matches a plain field below by name, for example
	 * shirtnumber_right and shirtnumber, so a change to one set should be mirrored in the other.
	 */
	private String description_right;
	private String description;
	private String person_right;
	private String person_id_right;
	private String shirtnumber_right;
	private String team_id_right;
	/**
	 * Coordinates are strings. Parse them before using them as positions; for example,
	 * Float.parseFloat("12.5") gives 12.5. Expect null when the key was absent.
	 */
	private String position_x_right;
	private String position_y_right;

	private String person;
	private String person_id;
	private String shirtnumber;
	private String team_id;
	private String position_x;
	private String position_y;
	public String getDescription_right() {
		return description_right;
	}
	public void setDescription_right(String description_right) {
		this.description_right = description_right;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getPerson_right() {
		return person_right;
	}
	public void setPerson_right(String person_right) {
		this.person_right = person_right;
	}
	public String getPerson_id_right() {
		return person_id_right;
	}
	public void setPerson_id_right(String person_id_right) {
		this.person_id_right = person_id_right;
	}
	public String getShirtnumber_right() {
		return shirtnumber_right;
	}
	public void setShirtnumber_right(String shirtnumber_right) {
		this.shirtnumber_right = shirtnumber_right;
	}
	public String getTeam_id_right() {
		return team_id_right;
	}
	public void setTeam_id_right(String team_id_right) {
		this.team_id_right = team_id_right;
	}
	public String getPosition_x_right() {
		return position_x_right;
	}
	public void setPosition_x_right(String position_x_right) {
		this.position_x_right = position_x_right;
	}
	public String getPosition_y_right() {
		return position_y_right;
	}
	public void setPosition_y_right(String position_y_right) {
		this.position_y_right = position_y_right;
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

}
