package com.braravex.zqmf.activity.magic.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SeasonFormationBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String away;
	private String home;
	private List<String> tips;

	public String getAway() {
		return away;
	}

	public void setAway(String away) {
		this.away = away;
	}

	public String getHome() {
		return home;
	}

	public void setHome(String home) {
		this.home = home;
	}

	public List<String> getTips() {
		return tips;
	}

	public void setTips(List<String> tips) {
		this.tips = tips;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class SeasonPosition implements Serializable {
		private static final long serialVersionUID = 1L;
		private int num;
		private List<SeasonFormationBean.SeasonPosition> position;
		private List<?> result;

		public int getNum() {
			return num;
		}

		public void setNum(int num) {
			this.num = num;
		}

		public List<SeasonFormationBean.SeasonPosition> getPosition() {
			return position;
		}

		public void setPosition(List<SeasonFormationBean.SeasonPosition> position) {
			this.position = position;
		}

		public List<?> getResult() {
			return result;
		}

		public void setResult(List<?> result) {
			this.result = result;
		}
	}
}
