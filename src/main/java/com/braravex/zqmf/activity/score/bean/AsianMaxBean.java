/*
 * Holds four max/min float pairs numbered 01 to 04 plus one max_time and one min_time string.
 * Jackson binds them through matching accessors and skips unknown keys.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AsianMaxBean implements Serializable {
	/**
	 * Fixing the version lets serialized instances survive compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Nothing enforces that a max value is not below its min. Each float is stored on its own and
	 * reads 0.0 when its key is absent.
	 */
	private float max_01, min_01, max_02, min_02, max_03, min_03, max_04,
			min_04;
	/**
	 * The time strings are kept unparsed and are null when absent.
	 */
	private String max_time, min_time;

	public float getMax_01() {
		return max_01;
	}

	public void setMax_01(float max_01) {
		this.max_01 = max_01;
	}

	public float getMin_01() {
		return min_01;
	}

	public void setMin_01(float min_01) {
		this.min_01 = min_01;
	}

	public float getMax_02() {
		return max_02;
	}

	public void setMax_02(float max_02) {
		this.max_02 = max_02;
	}

	public float getMin_02() {
		return min_02;
	}

	public void setMin_02(float min_02) {
		this.min_02 = min_02;
	}

	public float getMax_03() {
		return max_03;
	}

	public void setMax_03(float max_03) {
		this.max_03 = max_03;
	}

	public float getMin_03() {
		return min_03;
	}

	public void setMin_03(float min_03) {
		this.min_03 = min_03;
	}

	public float getMax_04() {
		return max_04;
	}

	public void setMax_04(float max_04) {
		this.max_04 = max_04;
	}

	public float getMin_04() {
		return min_04;
	}

	public void setMin_04(float min_04) {
		this.min_04 = min_04;
	}

	public String getMax_time() {
		return max_time;
	}

	public void setMax_time(String max_time) {
		this.max_time = max_time;
	}

	public String getMin_time() {
		return min_time;
	}

	public void setMin_time(String min_time) {
		this.min_time = min_time;
	}

}
