/*
 * Keeps a saved score-screen filter as four strings bound by Jackson, with unknown keys ignored.
 * Values are kept exactly as sent, and nothing checks them.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SaveScoreScreenBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/*
	  
	"menu": "1",  玩法菜单(默认1:竞彩;2:北单;4:足彩竞猜)
	"lottery":"1", 默认10(分析小助手的选择的玩法)
	"league_id": "1,2,1365,1366", 选择的联赛
	"remember": "0" 是否记住筛选
	 
     */
	
	private String menu;
	private String lottery;
	/**
	 * Stays one comma-separated string such as "1,2,1365,1366". Nothing here splits it, so callers
	 * split on commas and must handle empty or null.
	 */
	private String league_id;
	/**
	 * A text flag, so compare with "0" or "1" using equals; null when the key is absent.
	 */
	private String remember;
	public String getMenu() {
		return menu;
	}
	public void setMenu(String menu) {
		this.menu = menu;
	}
	public String getLottery() {
		return lottery;
	}
	public void setLottery(String lottery) {
		this.lottery = lottery;
	}
	public String getLeague_id() {
		return league_id;
	}
	public void setLeague_id(String league_id) {
		this.league_id = league_id;
	}
	public String getRemember() {
		return remember;
	}
	public void setRemember(String remember) {
		this.remember = remember;
	}
	
	
}
