/*
 * Holds three independent string lists under the JSON keys home, draw and away, and each stays
 * null if its key is missing. The getters hand back the stored list itself, so edits made by a
 * caller change this bean.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EuropeOddDivergentBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<String> away;
	private List<String> draw;
	private List<String> home;

	public List<String> getAway() {
		return away;
	}

	public void setAway(List<String> away) {
		this.away = away;
	}

	public List<String> getDraw() {
		return draw;
	}

	public void setDraw(List<String> draw) {
		this.draw = draw;
	}

	public List<String> getHome() {
		return home;
	}

	public void setHome(List<String> home) {
		this.home = home;
	}
}
