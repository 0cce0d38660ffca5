/*
 * Holds league and category data in memory for the app through a single lazily created instance.
 * Each setter stores the reference it is given, and each getter returns it, or null until set.
 * Nothing here is persisted.
 */
package com.braravex.zqmf.db;

import com.braravex.zqmf.bean.TeamListBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * 
 * 数据缓存管理
 * 
 */
public class DataManage {

	private static DataManage instance = null;
	
	// 具体的联赛名称
	private ArrayList<ArrayList<Object>> teamSortName;	
	/**
	 * Keys map to Integer update times per match category.
	 */
	private Map<String,Integer> categoryLasetUpdateMap;//比赛分类最后一次更新的时间集合
	//联赛分类
	private ArrayList<TeamListBean>  listbean;
	private int[] teamTypeArray;


	private DataManage() {
		super();
	}

	/**
	 * The instance is created on the first call, and every later call returns the same object.
	 */
	public static DataManage getInstance() {
		if (null == instance) {
			instance = new DataManage();
		}
		return instance;
	}


	public Map<String,Integer> getCategoryLasetUpdateMap() {
		return categoryLasetUpdateMap;
	}

	public void setCategoryLasetUpdateMap(Map<String,Integer> categoryLasetUpdateMap) {
		this.categoryLasetUpdateMap = categoryLasetUpdateMap;
	}

	public ArrayList<TeamListBean> getListbean() {
		return listbean;
	}

	public void setListbean(ArrayList<TeamListBean> listbean) {
		this.listbean = listbean;
	}

	public ArrayList<ArrayList<Object>> getTeamSortName() {
		return teamSortName;
	}

	public void setTeamSortName(ArrayList<ArrayList<Object>> teamSortName) {
		this.teamSortName = teamSortName;
	}

	public int[] getTeamTypeArray() {
		return teamTypeArray;
	}

	public void setTeamTypeArray(int[] teamTypeArray) {
		this.teamTypeArray = teamTypeArray;
	}
}
