/*
 * Carries two strings, dealer_id and message, read from JSON by Jackson; it implements
 * Serializable directly instead of extending BaseBean, so msg_code, msg and server_time keys are
 * dropped by ignoreUnknown.
 */
package com.braravex.zqmf.activity.train.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TrainPushBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String dealer_id;
	private String message;

	public String getDealer_id() {
		return dealer_id;
	}

	public void setDealer_id(String dealer_id) {
		this.dealer_id = dealer_id;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
