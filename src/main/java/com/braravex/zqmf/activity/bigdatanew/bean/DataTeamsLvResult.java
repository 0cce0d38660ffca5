/*
 * Groups a list of DataTeamsLvBean entries with a teams_text string and a league_id.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import com.braravex.zqmf.bean.BaseNullBean;

import java.util.List;

public class DataTeamsLvResult  extends  BaseNullBean{
	private List<DataTeamsLvBean> teams_lv;
	private String teams_text; 
	private String league_id; 
	public String getLeague_id() {
		return league_id;
	}
	public void setLeague_id(String league_id) {
		this.league_id = league_id;
	}
	
		public List<DataTeamsLvBean> getTeams_lv() {
		return teams_lv;
	}
	public void setTeams_lv(List<DataTeamsLvBean> teams_lv) {
		this.teams_lv = teams_lv;
	}
	public String getTeams_text() {
		return teams_text;
	}
	public void setTeams_text(String teams_text) {
		this.teams_text = teams_text;
	}
	public DataTeamsLvResult() {
		super();
	} 
	/**
	 * This constructor leaves league_id null, so setLeague_id must be called when it is needed;
	 * the list is stored by reference.
	 */
	public DataTeamsLvResult(List<DataTeamsLvBean> teams_lv, String teams_text) {
		super();
		this.teams_lv = teams_lv;
		this.teams_text = teams_text;
	}
 
}
