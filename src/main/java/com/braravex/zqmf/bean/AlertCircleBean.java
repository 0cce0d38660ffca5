/*
 * Declares no fields, so with ignoreUnknown any JSON object maps to an empty instance.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AlertCircleBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
