/*
 * Maps a starting-lineup response. The player beans sit in a list of lists instead of one flat
 * list. Each player is a set of strings: shirt number, id, age, position, height, area name and
 * image, and name. Unknown keys are ignored.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首发阵容实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreTeamlineupBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The outer list indexes the groups and each inner list holds one group's players. The class
	 * fixes neither the number nor the order of groups. An index such as get(1) works only if the
	 * response sent at least two inner lists, and any inner list may be empty.
	 */
	private ArrayList<ArrayList<S_TeamlineupBean>> team_player_list;

	public ArrayList<ArrayList<S_TeamlineupBean>> getTeam_player_list() {
		return team_player_list;
	}

	public void setTeam_player_list(
			ArrayList<ArrayList<S_TeamlineupBean>> team_player_list) {
		this.team_player_list = team_player_list;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class S_TeamlineupBean implements Serializable{
		private static final long serialVersionUID = 1L;

		private String shirt_number;
		private String player_id;
		private String age;
		private String area_img;
		private String position;
		private String height;
		private String area_name;
		private String name;

		public String getPosition() {
			return position;
		}

		public void setPosition(String position) {
			this.position = position;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getHeight() {
			return height;
		}

		public void setHeight(String height) {
			this.height = height;
		}

		public String getArea_name() {
			return area_name;
		}

		public void setArea_name(String area_name) {
			this.area_name = area_name;
		}

		public String getAge() {
			return age;
		}

		public void setAge(String age) {
			this.age = age;
		}

		public String getArea_img() {
			return area_img;
		}

		public void setArea_img(String area_img) {
			this.area_img = area_img;
		}

		public String getShirt_number() {
			return shirt_number;
		}

		public void setShirt_number(String shirt_number) {
			this.shirt_number = shirt_number;
		}

		public String getPlayer_id() {
			return player_id;
		}

		public void setPlayer_id(String player_id) {
			this.player_id = player_id;
		}

	}


}
