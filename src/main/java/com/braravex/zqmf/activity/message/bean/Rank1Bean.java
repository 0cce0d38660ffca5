/*
 * Groups standings data for one competition as Jackson parses it: home, away and total tables
 * share RankFragment1Bean rows, qualification_config lists qualification entries each with an id,
 * Chinese label and colour, and group and final_way hold group-stage and final data. Any list
 * whose key is missing stays null, so check each getter's result before use.
 */
package com.braravex.zqmf.activity.message.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in Qualification_config, so Java derives one from the
 * class shape, and any change to the fields changes it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Rank1Bean implements Serializable {
	private List<RankFragment1Bean> home;  //主场
	private List<RankFragment1Bean> away;//客场
	private List<RankFragment1Bean> total;//积分
	private List<Qualification_config> qualification_config;//资格赛

	private List<RankPointGroupBean> group;//组
	private List<RankPointBean> final_way;//决赛

	public List<RankPointGroupBean> getGroup() {
		return group;
	}

	public void setGroup(List<RankPointGroupBean> group) {
		this.group = group;
	}

	public List<RankPointBean> getFinal_way() {
		return final_way;
	}

	public void setFinal_way(List<RankPointBean> final_way) {
		this.final_way = final_way;
	}

	public List<RankFragment1Bean> getHome() {
		return home;
	}

	public void setHome(List<RankFragment1Bean> home) {
		this.home = home;
	}

	public List<RankFragment1Bean> getAway() {
		return away;
	}

	public void setAway(List<RankFragment1Bean> away) {
		this.away = away;
	}

	public List<RankFragment1Bean> getTotal() {
		return total;
	}

	public void setTotal(List<RankFragment1Bean> total) {
		this.total = total;
	}

	public List<Qualification_config> getQualification_config() {
		return qualification_config;
	}

	public void setQualification_config(List<Qualification_config> qualification_config) {
		this.qualification_config = qualification_config;
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Qualification_config implements Serializable {
		private String _id;// 资格赛
		private String cn_name;// 中文描述
		private String color;// 颜色

		/**
		 * Binds to the JSON key "_id", because Jackson removes only the "get" prefix and keeps the
		 * underscore.
		 */
		public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}

		public String getCn_name() {
			return cn_name;
		}

		public void setCn_name(String cn_name) {
			this.cn_name = cn_name;
		}

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}
	}
}
