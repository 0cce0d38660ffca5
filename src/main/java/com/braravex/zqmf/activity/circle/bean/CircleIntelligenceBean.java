/*
 * Jackson model pairing a CircleIntelligenceMsgBean payload, held in info, with the rel_id and
 * type strings sent alongside it.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CircleIntelligenceBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Nested object that stays null if its key is absent, so readers must check it before calling
	 * its getters.
	 */
	private CircleIntelligenceMsgBean info;
	private String rel_id;
	private String type;

	public CircleIntelligenceMsgBean getInfo() {
		return info;
	}

	public void setInfo(CircleIntelligenceMsgBean info) {
		this.info = info;
	}

	public String getRel_id() {
		return rel_id;
	}

	public void setRel_id(String rel_id) {
		this.rel_id = rel_id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
