/*
 * One k/v string pair that Jackson binds from keys named k and v; undeclared keys are ignored and
 * missing ones leave null.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KeyValueBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String k;
	private String v;

	public String getK() {
		return k;
	}

	public void setK(String k) {
		this.k = k;
	}

	public String getV() {
		return v;
	}

	public void setV(String v) {
		this.v = v;
	}
}
