/*
 * Jackson-mapped, serializable model of a match's season formation data: a home and an away
 * SeasonTeamBean plus a list of tip strings. Each side holds a formation object reused from
 * FormatiosLineupBean, a list of SeasonPosition entries and a vs_position string. Unknown JSON
 * fields are ignored at every level.
 */
package com.braravex.zqmf.activity.magic.bean;

import com.braravex.zqmf.bean.FormatiosLineupBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SeasonFormationBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private SeasonFormationBean.SeasonTeamBean away;
	private SeasonFormationBean.SeasonTeamBean home;
	private List<String> tips;

	public SeasonFormationBean.SeasonTeamBean getAway() {
		return away;
	}

	public void setAway(SeasonFormationBean.SeasonTeamBean away) {
		this.away = away;
	}

	public SeasonFormationBean.SeasonTeamBean getHome() {
		return home;
	}

	public void setHome(SeasonFormationBean.SeasonTeamBean home) {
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
		private String position;
		/**
		 * Maps each string key to an integer count as sent by the server, and stays null when the
		 * field is absent.
		 */
		private Map<String, Integer> result;

		public int getNum() {
			return num;
		}

		public void setNum(int num) {
			this.num = num;
		}

		public String getPosition() {
			return position;
		}

		public void setPosition(String position) {
			this.position = position;
		}

		public Map<String, Integer> getResult() {
			return result;
		}

		public void setResult(Map<String, Integer> result) {
			this.result = result;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class SeasonTeamBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private FormatiosLineupBean.HomeTeamBean formation;
		/**
		 * Per-position entries for this side; stays null if the JSON has no position field, so
		 * callers must check before iterating.
		 */
		private List<SeasonFormationBean.SeasonPosition> position;
		/**
		 * The underscore name lets Jackson match the JSON key vs_position through getVs_position
		 * and setVs_position.
		 */
		private String vs_position;

		public FormatiosLineupBean.HomeTeamBean getFormation() {
			return formation;
		}

		public void setFormation(FormatiosLineupBean.HomeTeamBean formation) {
			this.formation = formation;
		}

		public List<SeasonFormationBean.SeasonPosition> getPosition() {
			return position;
		}

		public void setPosition(List<SeasonFormationBean.SeasonPosition> position) {
			this.position = position;
		}

		public String getVs_position() {
			return vs_position;
		}

		public void setVs_position(String vs_position) {
			this.vs_position = vs_position;
		}
	}
}
