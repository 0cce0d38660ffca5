/*
 * Holds one user's push settings, a user id string plus a set of int switches and modes, filled by
 * Jackson from JSON and read back through plain getters and setters. Nothing here validates
 * values, so any int the payload carries is stored as it is.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Extra keys in the payload are skipped instead of failing the whole parse, so new settings can
 * appear in the JSON without breaking binding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PushSetBean implements Serializable {
	/**
	 * Java serialization checks this value on read, so changing it stops PushSetBean objects
	 * written earlier from being read back.
	 */
	private static final long serialVersionUID = 1L;
	
	/*
	"push_time": "0", 
	"push_rate": "0", 
	"match_start": "1", 
	"jinqiu": "1", 
	"banchang": "1", 
	"wanchang": "1", 
	"interest": "1", 
	"experts_concerned": "1", 
	"player": "1", 
	"rank_concerned": "1", 
	"station": "18:30~06:00", 
	"intelligence":0  //智能模式 1：开启  0：关闭 
	*/
	
	private String user_id;       // 用户id
	/**
	 * Every option from here down is an int. A key missing from the JSON leaves it at 0, and
	 * Jackson's default coercion turns a quoted digit such as "1" in the payload into 1, so flags
	 * are compared as numbers, not text.
	 */
	private int push_time;       // 赛前
	private int push_rate;       // 几率
	private int match_start;     // 比赛开始
	private int jinqiu;          // 进球
	private int wanchang;        // 完场
	private int banchang;        // 半场
	private int interest;        // 关注球队的戏份
	private int experts_concerned;   // 我关注的推荐专家
	private int player;          // 买家秀
	private int rank_concerned;  // 我关注的推荐排名
	/**
	 * The block above gives 1 as on and 0 as off; the same 0 default applies when the key is
	 * absent, so a missing value reads as off.
	 */
	private int intelligence; 
	
	private int station;          // 勿扰设置； 非勿扰时间 0：18:30~06:00， /尝试添加一个  1：00:00~23:59
	
	public int getIntelligence() {
		return intelligence;
	}
	public void setIntelligence(int intelligence) {
		this.intelligence = intelligence;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public int getPush_time() {
		return push_time;
	}
	public void setPush_time(int push_time) {
		this.push_time = push_time;
	}
	public int getPush_rate() {
		return push_rate;
	}
	public void setPush_rate(int push_rate) {
		this.push_rate = push_rate;
	}
	public int getMatch_start() {
		return match_start;
	}
	public void setMatch_start(int match_start) {
		this.match_start = match_start;
	}
	public int getJinqiu() {
		return jinqiu;
	}
	public void setJinqiu(int jinqiu) {
		this.jinqiu = jinqiu;
	}
	public int getBanchang() {
		return banchang;
	}
	public void setBanchang(int banchang) {
		this.banchang = banchang;
	}
	public int getWanchang() {
		return wanchang;
	}
	public void setWanchang(int wanchang) {
		this.wanchang = wanchang;
	}
	public int getInterest() {
		return interest;
	}
	public void setInterest(int interest) {
		this.interest = interest;
	}
	public int getExperts_concerned() {
		return experts_concerned;
	}
	public void setExperts_concerned(int experts_concerned) {
		this.experts_concerned = experts_concerned;
	}
	public int getPlayer() {
		return player;
	}
	public void setPlayer(int player) {
		this.player = player;
	}
	public int getRank_concerned() {
		return rank_concerned;
	}
	public void setRank_concerned(int rank_concerned) {
		this.rank_concerned = rank_concerned;
	}
	public int getStation() {
		return station;
	}
	public void setStation(int station) {
		this.station = station;
	}
	
}
