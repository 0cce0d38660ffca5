/*
 * Holds one channel entry with an int id, a name, an int orderId and an int selected value, filled
 * by Jackson through the setters; JSON keys beyond these four are skipped instead of failing the
 * parse.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChannelItem implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String name;
	private int orderId;
	/**
	 * Left at 0 when the JSON omits the key.
	 */
	private int selected;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public int getSelected() {
		return selected;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}
}
