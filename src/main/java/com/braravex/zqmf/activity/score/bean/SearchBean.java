/*
 * Jackson target with no fields: any JSON object parses into a blank instance.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
