/*
 * Holds the win, draw and lose string arrays plus a tips array, each bound by Jackson from a JSON
 * array of the same key; unknown keys are skipped and missing ones stay null.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPOddChangeBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String[] draw;
	private String[] lose;
	private String[] tips;
	private String[] win;

	/**
	 * Returns the stored array, not a copy.
	 */
	public String[] getDraw() {
		return draw;
	}

	public void setDraw(String[] draw) {
		this.draw = draw;
	}

	public String[] getLose() {
		return lose;
	}

	public void setLose(String[] lose) {
		this.lose = lose;
	}

	public String[] getTips() {
		return tips;
	}

	public void setTips(String[] tips) {
		this.tips = tips;
	}

	public String[] getWin() {
		return win;
	}

	public void setWin(String[] win) {
		this.win = win;
	}
}
