/*
 * Serializable Jackson model of a named filter group holding a list of ItemBean options, each with
 * an id, a display name and a checked flag.
 */
package com.braravex.zqmf.activity.message.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AFilterBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private ArrayList<ItemBean> item;
	private String name;

	public ArrayList<ItemBean> getItem() {
		return item;
	}

	public void setItem(ArrayList<ItemBean> item) {
		this.item = item;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ItemBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Defaults to false when the JSON has no checked field, so an option starts unselected
		 * unless the payload or setChecked says otherwise.
		 */
		private boolean checked;
		private String id;
		private String name;

		public boolean isChecked() {
			return checked;
		}

		public void setChecked(boolean checked) {
			this.checked = checked;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
