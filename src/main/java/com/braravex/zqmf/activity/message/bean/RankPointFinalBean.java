/*
 * Serializable Jackson model of one match with public home and away names, a match_time string and
 * a score string.
 */
package com.braravex.zqmf.activity.message.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RankPointFinalBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String away_name;
	public String home_name;
	public String match_time;
	public String score;
}
