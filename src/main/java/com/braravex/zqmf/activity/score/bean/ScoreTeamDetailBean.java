/*
 * Holds the team-detail part of a score-detail response as plain beans that Jackson fills through
 * their setters. The outer object has two parts. One is a header block for the team: names,
 * location, image strings and a favourite flag. The other is a team_data block that nests a basic
 * record, a season statistics record, a trophy list and a rank string. JSON keys with no matching
 * property are skipped at every level, so extra server fields never fail parsing. Nothing is
 * computed here: each getter returns what was set, and any part missing from the response stays
 * null.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 比分详情——球队详情实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreTeamDetailBean implements Serializable {

	/**
	 * The explicit serialVersionUID keeps Java serialization from using a hash computed from the
	 * class shape, so adding a field does not by itself make earlier serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Jackson takes the key from the accessor names, here "team_basic_data". If the getter or
	 * setter is renamed, the key changes, and because unknown keys are ignored the old one is then
	 * dropped silently instead of raising an error.
	 */
	private team_basic_dataBean team_basic_data;
	/**
	 * Bound to the "team_data" key through the accessors below; it stays null when the response
	 * has no such key.
	 */
	private Team_dataBean team_data;
	
	public Team_dataBean getTeam_data() {
		return team_data;
	}
	public void setTeam_data(Team_dataBean team_data) {
		this.team_data = team_data;
	}
	public team_basic_dataBean getTeam_basic_data() {
		return team_basic_data;
	}
	public void setTeam_basic_data(team_basic_dataBean team_basic_data) {
		this.team_basic_data = team_basic_data;
	}


	/**
	 * Header fields for one team. Every value is stored exactly as the string the response sends,
	 * with no parsing or checks.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class team_basic_dataBean implements Serializable{

		private static final long serialVersionUID = 1L;
		private String name;
		private String country;
		private String city;
		private String area_img;
		private String team_img;
		/**
		 * Because this is a primitive int, a response without this key leaves it at 0, which
		 * cannot be told apart from an explicit 0.
		 */
		private int is_fav;

		public int getIs_fav() {
			return is_fav;
		}
		public void setIs_fav(int is_fav) {
			this.is_fav = is_fav;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getCountry() {
			return country;
		}
		public void setCountry(String country) {
			this.country = country;
		}
		public String getCity() {
			return city;
		}
		public void setCity(String city) {
			this.city = city;
		}
		public String getArea_img() {
			return area_img;
		}
		public void setArea_img(String area_img) {
			this.area_img = area_img;
		}

		public String getTeam_img() {
			return team_img;
		}
		public void setTeam_img(String team_img) {
			this.team_img = team_img;
		}

	}

	/**
	 * Groups the detail records under team_data. Each nested bean is filled on its own, so any of
	 * basic, season, trophy or rank can be null while the others are present.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Team_dataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private basicBean basic;
		private seasonBean season;
		/**
		 * Each entry pairs one trophy name with its own list of years. The list is null when the
		 * key is absent and empty when the response sends [].
		 */
		private ArrayList<trophyBean> trophy;
		/**
		 * Kept as text, so comparing two ranks compares strings unless the caller parses them
		 * first.
		 */
		private String rank;

		public basicBean getBasic() {
			return basic;
		}

		public void setBasic(basicBean basic) {
			this.basic = basic;
		}


		public seasonBean getSeason() {
			return season;
		}

		public void setSeason(seasonBean season) {
			this.season = season;
		}

		public ArrayList<trophyBean> getTrophy() {
			return trophy;
		}

		public void setTrophy(ArrayList<trophyBean> trophy) {
			this.trophy = trophy;
		}

		public String getRank() {
			return rank;
		}

		public void setRank(String rank) {
			this.rank = rank;
		}

	}
	/**
	 * Descriptive team record. The founded value is a plain string, not a number or a date, and
	 * url is stored without any checks.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class basicBean implements Serializable{
		private static final long serialVersionUID = 1L;

		private String name;
		private String founded;
		private String official_name;
		private String country;
		private String city;
		private String url;

		/**
		 * Because this method is static, Jackson does not treat it as a bean property; it only
		 * exposes the constant.
		 */
		public static long getSerialVersionUID() {
			return serialVersionUID;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getFounded() {
			return founded;
		}

		public void setFounded(String founded) {
			this.founded = founded;
		}

		public String getOfficial_name() {
			return official_name;
		}

		public void setOfficial_name(String official_name) {
			this.official_name = official_name;
		}

		public String getCountry() {
			return country;
		}

		public void setCountry(String country) {
			this.country = country;
		}

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
	/**
	 * Season statistics. Each count, the per_ variants and the percentage are strings, so any
	 * arithmetic needs the caller to parse them and to handle null or non-numeric text first.
	 * Scored and conceded goals each come as total, home and away values.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class seasonBean implements Serializable{
		private static final long serialVersionUID = 1L;

		private String won;
		private String lost;
		private String draw;
		private String goals_total;
		private String goals_home;
		private String goals_away;
		private String per_goals_total;
		private String per_goals_home;
		private String per_goals_away;
		private String goals_lost_total;
		private String goals_lost_home;
		private String goals_lost_away;
		private String per_goals_lost_total;
		private String per_goals_lost_home;
		private String per_goals_lost_away;
		/**
		 * Jackson maps by name, so this field can be declared last while its accessors come first.
		 */
		private String won_percent;

		public String getWon_percent() {
			return won_percent;
		}

		public void setWon_percent(String won_percent) {
			this.won_percent = won_percent;
		}

		public String getWon() {
			return won;
		}

		public void setWon(String won) {
			this.won = won;
		}

		public String getLost() {
			return lost;
		}

		public void setLost(String lost) {
			this.lost = lost;
		}

		public String getDraw() {
			return draw;
		}

		public void setDraw(String draw) {
			this.draw = draw;
		}

		public String getGoals_total() {
			return goals_total;
		}

		public void setGoals_total(String goals_total) {
			this.goals_total = goals_total;
		}

		public String getGoals_home() {
			return goals_home;
		}

		public void setGoals_home(String goals_home) {
			this.goals_home = goals_home;
		}

		public String getGoals_away() {
			return goals_away;
		}

		public void setGoals_away(String goals_away) {
			this.goals_away = goals_away;
		}

		public String getPer_goals_total() {
			return per_goals_total;
		}

		public void setPer_goals_total(String per_goals_total) {
			this.per_goals_total = per_goals_total;
		}

		public String getPer_goals_home() {
			return per_goals_home;
		}

		public void setPer_goals_home(String per_goals_home) {
			this.per_goals_home = per_goals_home;
		}

		public String getPer_goals_away() {
			return per_goals_away;
		}

		public void setPer_goals_away(String per_goals_away) {
			this.per_goals_away = per_goals_away;
		}

		public String getGoals_lost_total() {
			return goals_lost_total;
		}

		public void setGoals_lost_total(String goals_lost_total) {
			this.goals_lost_total = goals_lost_total;
		}

		public String getGoals_lost_home() {
			return goals_lost_home;
		}

		public void setGoals_lost_home(String goals_lost_home) {
			this.goals_lost_home = goals_lost_home;
		}

		public String getGoals_lost_away() {
			return goals_lost_away;
		}

		public void setGoals_lost_away(String goals_lost_away) {
			this.goals_lost_away = goals_lost_away;
		}

		public String getPer_goals_lost_total() {
			return per_goals_lost_total;
		}

		public void setPer_goals_lost_total(String per_goals_lost_total) {
			this.per_goals_lost_total = per_goals_lost_total;
		}

		public String getPer_goals_lost_home() {
			return per_goals_lost_home;
		}

		public void setPer_goals_lost_home(String per_goals_lost_home) {
			this.per_goals_lost_home = per_goals_lost_home;
		}

		public String getPer_goals_lost_away() {
			return per_goals_lost_away;
		}

		public void setPer_goals_lost_away(String per_goals_lost_away) {
			this.per_goals_lost_away = per_goals_lost_away;
		}
	}
	/**
	 * One trophy entry. The years stay strings in the order the response lists them, and the list
	 * is null when absent.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class trophyBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private String name;
		private ArrayList<String> years;

		public ArrayList<String> getYears() {
			return years;
		}

		public void setYears(ArrayList<String> years) {
			this.years = years;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

	}


}
