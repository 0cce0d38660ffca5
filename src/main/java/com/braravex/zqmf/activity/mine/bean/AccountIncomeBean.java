/*
 * Serializable Jackson bean with no properties. Because unknown properties are ignored, any JSON
 * object deserializes into an empty instance.
 */
package com.braravex.zqmf.activity.mine.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountIncomeBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
