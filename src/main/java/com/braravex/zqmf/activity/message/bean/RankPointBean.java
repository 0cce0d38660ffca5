/*
 * Serializable Jackson model pairing a home and an away RankPointFBean; title is a public field
 * set directly, while home and away use getters and setters.
 */
package com.braravex.zqmf.activity.message.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RankPointBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String title;
	private RankPointFBean away;
	private RankPointFBean home;

	public RankPointFBean getAway() {
		return away;
	}

	public void setAway(RankPointFBean away) {
		this.away = away;
	}

	public RankPointFBean getHome() {
		return home;
	}

	public void setHome(RankPointFBean home) {
		this.home = home;
	}
}
