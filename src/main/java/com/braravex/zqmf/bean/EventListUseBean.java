/*
 * Holds minute, minuter_extra, s_type and team_id as strings alongside a list of
 * EventListBean.EventOjBean read from "events". The scalars arrive unparsed, so a JSON 45 becomes
 * "45". getEvents returns the stored list itself, so edits through it change this bean, and it is
 * null when the key is missing.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EventListUseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String minute;
	private String s_type;
	private String minuter_extra;
	private String team_id;
	private ArrayList<EventListBean.EventOjBean> events;

	public String getMinute() {
		return minute;
	}

	public void setMinute(String minute) {
		this.minute = minute;
	}

	public String getS_type() {
		return s_type;
	}

	public void setS_type(String s_type) {
		this.s_type = s_type;
	}

	public ArrayList<EventListBean.EventOjBean> getEvents() {
		return events;
	}

	public void setEvents(ArrayList<EventListBean.EventOjBean> events) {
		this.events = events;
	}

	public String getTeam_id() {
		return team_id;
	}

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}

	public String getMinuter_extra() {
		return minuter_extra;
	}

	public void setMinuter_extra(String minuter_extra) {
		this.minuter_extra = minuter_extra;
	}

}
