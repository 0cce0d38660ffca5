/*
 * Serializable holder of one int type, set only through the constructor; no getter exposes it.
 */
package com.braravex.zqmf.activity.market.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InMineBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int type;

	public InMineBean(int type) {
		this.type = type;
	}
}
