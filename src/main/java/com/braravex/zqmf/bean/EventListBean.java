/*
 * Holds one JSON response made of a list of event entries and a single match summary. Jackson
 * fills it through the getter and setter pairs. Each getter name fixes the JSON key it reads, so
 * getLayout_type maps the key "layout_type", and renaming a method changes the key that is
 * expected.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Keys that are not declared here are dropped instead of raising an error, so one extra field does
 * not fail the whole parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventListBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null, not empty, when the JSON has no data key, so callers must check it before they
	 * iterate.
	 */
	private List<EventOjBean> data;
	private MatchBean match;

	public List<EventOjBean> getData() {
		return data;
	}

	public void setData(List<EventOjBean> data) {
		this.data = data;
	}

	public MatchBean getMatch() {
		return match;
	}

	public void setMatch(MatchBean match) {
		this.match = match;
	}

	/**
	 * The class is static, so Jackson can build it without an enclosing EventListBean instance.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class EventOjBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String code;
		/**
		 * This is a primitive int, so a missing layout_type key leaves 0, and 0 cannot be told
		 * apart from an absent value.
		 */
		private int layout_type;
		private String minute;
		private String name;
		private String person;
		private String team_id;
		private String title_name;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public int getLayout_type() {
			return layout_type;
		}

		public void setLayout_type(int layout_type) {
			this.layout_type = layout_type;
		}

		public String getMinute() {
			return minute;
		}

		public void setMinute(String minute) {
			this.minute = minute;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPerson() {
			return person;
		}

		public void setPerson(String person) {
			this.person = person;
		}

		public String getTeam_id() {
			return team_id;
		}

		public void setTeam_id(String team_id) {
			this.team_id = team_id;
		}

		public String getTitle_name() {
			return title_name;
		}

		public void setTitle_name(String title_name) {
			this.title_name = title_name;
		}
	}
}
