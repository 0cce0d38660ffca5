/*
 * Serializable Jackson model of one table row whose public String fields hold club name, rank,
 * won, drawn and lost counts, goals and an is_red marker.
 */
package com.braravex.zqmf.activity.message.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RankPointGBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String club_name;
	public String goals_against;
	public String goals_pro;
	public String is_red;
	public String matches_draw;
	public String matches_lost;
	public String matches_won;
	public String rank;
}
