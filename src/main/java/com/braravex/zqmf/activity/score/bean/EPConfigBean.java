/*
 * Describes one configured section with the ints display, id and is_fee, a title, and a list of
 * EventPointBasic modules, each carrying its own display, id, key and name. equals and hashCode
 * rest on id alone, so entries with the same id but different titles count as equal and hash
 * alike.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPConfigBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int display;
	private int id;
	private int is_fee;
	private List<EPConfigBean.EventPointBasic> modules;
	private String title;

	public EPConfigBean() {
	}

	/**
	 * Fills only id and leaves the other fields null or 0, which is enough to match a full entry
	 * in an equals-based lookup.
	 */
	public EPConfigBean(int id) {
		this.id = id;
	}

	// indexOf looks a config up by its id
	@Override
	public boolean equals(Object o) {
		return o instanceof EPConfigBean && ((EPConfigBean) o).id == id;
	}

	/**
	 * Returning id keeps equal configs with equal hashes; changing id while the object is a
	 * HashMap key or sits in a HashSet hides it from lookups.
	 */
	@Override
	public int hashCode() {
		return id;
	}

	public int getDisplay() {
		return display;
	}

	public void setDisplay(int display) {
		this.display = display;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIs_fee() {
		return is_fee;
	}

	public void setIs_fee(int is_fee) {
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
		private int id;
		private String key;
		private String name;

		public int getDisplay() {
			return display;
		}

		public void setDisplay(int display) {
			this.display = display;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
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
