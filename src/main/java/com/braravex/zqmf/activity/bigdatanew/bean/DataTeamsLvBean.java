/*
 * Holds one team's entry: an id, two name fields, a lv value and a color, set either through the
 * setters or through the six-argument constructor.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import com.braravex.zqmf.bean.BaseNullBean;

public class DataTeamsLvBean extends BaseNullBean{
	private String _id;//_id,mogo唯一编号,sting,
	private String cn_name;//cn_name,球队名称,sting,
	private String team_id;//team_id,球队id,sting,
	private String team_name;//team_name,球队名称,sting,
	/**
	 * A primitive double, so it is 0.0 when never set and can never be null.
	 */
	private double lv;//lv,概率,double,
	private String color;//color,积分榜颜色,sting,
	
	/**
	 * The accessors are named after the leading underscore; set_id takes a parameter called id but
	 * writes the _id field.
	 */
	public String get_id() {
		return _id;
	}
	public void set_id(String id) {
		_id = id;
	}
	public String getCn_name() {
		return cn_name;
	}
	public void setCn_name(String cn_name) {
		this.cn_name = cn_name;
	}
	public String getTeam_id() {
		return team_id;
	}
	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}
	public String getTeam_name() {
		return team_name;
	}
	public void setTeam_name(String team_name) {
		this.team_name = team_name;
	}
	public double getLv() {
		return lv;
	}
	public void setLv(double lv) {
		this.lv = lv;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public DataTeamsLvBean() {
		super();
	}
	/**
	 * Arguments come in field order, id, cn_name, team_id, team_name, lv, color; the compiler does
	 * not catch two string arguments given in swapped order.
	 */
	public DataTeamsLvBean(String id, String cn_name, String team_id,
			String team_name, double lv, String color) {
		super();
		_id = id;
		this.cn_name = cn_name;
		this.team_id = team_id;
		this.team_name = team_name;
		this.lv = lv;
		this.color = color;
	}
	
}
