/*
 * A Jackson-mapped, serializable holder for three counts named draw, lose and winer. Unknown JSON
 * fields are skipped, so extra fields from the server do not make parsing fail.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DataHomeWinBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int draw;
	private int lose;
	private int winer;

	public int getDraw() {
		return draw;
	}

	public void setDraw(int draw) {
		this.draw = draw;
	}

	public int getLose() {
		return lose;
	}

	public void setLose(int lose) {
		this.lose = lose;
	}

	public int getWiner() {
		return winer;
	}

	public void setWiner(int winer) {
		this.winer = winer;
	}
}
