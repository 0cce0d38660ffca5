package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPConfigBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int display;
	private String id;
	private String is_fee;
	private List<EPConfigBean.EventPointBasic> modules;
	private String title;

	public int getDisplay() {
		return display;
	}

	public void setDisplay(int display) {
		this.display = display;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIs_fee() {
		return is_fee;
	}

	public void setIs_fee(String is_fee) {
		this.is_fee = is_fee;
	}

	public List<EPConfigBean.EventPointBasic> getModules() {
		return modules;
	}

	public void setModules(List<EPConfigBean.EventPointBasic> modules) {
		this.modules = modules;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class EventPointBasic implements Serializable {
		private static final long serialVersionUID = 1L;
		private int display;
		private String id;
		private String key;
		private String name;

		public int getDisplay() {
			return display;
		}

		public void setDisplay(int display) {
			this.display = display;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
