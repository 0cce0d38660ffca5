/*
 * Carries a single int type that is fixed in the constructor. The class declares no getter or
 * setter for it.
 */
package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SaveBoxCartEventBean {
	private int type;

	public SaveBoxCartEventBean(int type) {
		this.type = type;
	}
}
