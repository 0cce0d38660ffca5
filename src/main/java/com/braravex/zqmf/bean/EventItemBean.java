/*
 * Holds a focus flag and an item index read from "is_focuse" and "item_index"; both are
 * primitives, so absent keys leave false and 0.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EventItemBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean is_focuse;
	private int item_index;

	public boolean isIs_focuse() {
		return is_focuse;
	}

	public void setIs_focuse(boolean is_focuse) {
		this.is_focuse = is_focuse;
	}

	public int getItem_index() {
		return item_index;
	}

	public void setItem_index(int item_index) {
		this.item_index = item_index;
	}

}
