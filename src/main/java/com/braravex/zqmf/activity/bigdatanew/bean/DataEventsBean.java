/*
 * Holds one data-events payload: a return figure, a count, hit-rate text, a list of past ScoreBean
 * picks, a league name and a nested DataHomeWinBean. It has plain getters and setters with no
 * logic or checks. It is filled either through the five-argument constructor or field by field
 * through setters, and it is carried inside DataEventsResult as its result.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import com.braravex.zqmf.bean.BaseNullBean;
import com.braravex.zqmf.bean.ScoreBean;

import java.util.List;

public class DataEventsBean extends BaseNullBean{

	private int roi;//roi
	private int legue_count;//近50场近5
	private String his_reco_text;//历史命中率
	private String record_count;//命中的赛事/总赛事
	/**
	 * Kept by reference: both the setter and the constructor store the caller's list as is, so
	 * later changes to that list show up here.
	 */
	private List<ScoreBean> history_recommend;
	private String league_name;//竞彩联赛
	private DataHomeWinBean home_win_num;//主队胜场
	public String getLeague_name() {
		return league_name;
	}
	public void setLeague_name(String league_name) {
		this.league_name = league_name;
	}

	public DataHomeWinBean getHome_win_num() {
		return home_win_num;
	}

	public void setHome_win_num(DataHomeWinBean home_win_num) {
		this.home_win_num = home_win_num;
	}

	/**
	 * Prints only the five fields that the second constructor fills, so league_name and
	 * home_win_num never appear in this output.
	 */
	@Override
	public String toString() {
		return "DataEventsBean{" +
				"roi=" + roi +
				", legue_count=" + legue_count +
				", his_reco_text='" + his_reco_text + '\'' +
				", record_count='" + record_count + '\'' +
				", history_recommend=" + history_recommend +
				'}';
	}
	public int getRoi() {
		return roi;
	}
	public void setRoi(int roi) {
		this.roi = roi;
	}
	public int getLegue_count() {
		return legue_count;
	}
	public void setLegue_count(int legue_count) {
		this.legue_count = legue_count;
	}
	public String getHis_reco_text() {
		return his_reco_text;
	}
	public void setHis_reco_text(String his_reco_text) {
		this.his_reco_text = his_reco_text;
	}
	public String getRecord_count() {
		return record_count;
	}
	public void setRecord_count(String record_count) {
		this.record_count = record_count;
	}
	public List<ScoreBean> getHistory_recommend() {
		return history_recommend;
	}
	public void setHistory_recommend(List<ScoreBean> history_recommend) {
		this.history_recommend = history_recommend;
	}
	public DataEventsBean() {
		super();
	}
	/**
	 * Leaves league_name and home_win_num null; set them through their setters afterwards.
	 */
	public DataEventsBean(int roi, int legue_count, String his_reco_text,
			String record_count, List<ScoreBean> history_recommend) {
		super();
		this.roi = roi;
		this.legue_count = legue_count;
		this.his_reco_text = his_reco_text;
		this.record_count = record_count;
		this.history_recommend = history_recommend;
	}
	
	
}
