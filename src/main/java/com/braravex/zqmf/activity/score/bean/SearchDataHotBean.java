/*
 * Wraps a list of LableBean items in data.info, on top of whatever BaseBean carries.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.activity.circle.bean.LableBean;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchDataHotBean extends BaseBean{

	private static final long serialVersionUID = 1L;

	private DataHotBean data;
	
	
	public DataHotBean getData() {
		return data;
	}


	public void setData(DataHotBean data) {
		this.data = data;
	}

	/**
	 * As a non-static inner class, each DataHotBean holds a reference to an enclosing
	 * SearchDataHotBean and can only be created through one.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public class DataHotBean implements Serializable{

		private static final long serialVersionUID = 1L;
		private ArrayList<LableBean> info;
		
		

		public ArrayList<LableBean> getInfo() {
			return info;
		}

		public void setInfo(ArrayList<LableBean> info) {
			this.info = info;
		}
	}
}
