/*
 * Mutable holder of one public flag; the no-argument constructor leaves isDay false.
 */
package com.braravex.zqmf.bean;

public class DayNight {
	public boolean isDay;

	public DayNight(boolean isDay) {
		this.isDay = isDay;
	}

	public DayNight() {
		super();
	}

}
