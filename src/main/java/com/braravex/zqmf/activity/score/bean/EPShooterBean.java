/*
 * Holds two lists of Shooter entries, one under the JSON key "home" and one under "away", which
 * Jackson fills through the getters and setters. Each entry carries a count and a name, and both
 * are kept as strings.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPShooterBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null when the JSON has no "away" key. Otherwise Jackson puts an ArrayList here, and
	 * the getter returns that stored list itself.
	 */
	private List<EPShooterBean.Shooter> away;
	private List<EPShooterBean.Shooter> home;

	public List<EPShooterBean.Shooter> getAway() {
		return away;
	}

	public void setAway(List<EPShooterBean.Shooter> away) {
		this.away = away;
	}

	public List<EPShooterBean.Shooter> getHome() {
		return home;
	}

	public void setHome(List<EPShooterBean.Shooter> home) {
		this.home = home;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Shooter implements Serializable {
		private static final long serialVersionUID = 1L;
		private String count;
		private String name;

		public String getCount() {
			return count;
		}

		public void setCount(String count) {
			this.count = count;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
