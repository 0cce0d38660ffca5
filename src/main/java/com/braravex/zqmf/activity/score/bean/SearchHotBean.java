/*
 * Wraps a list of LableBean items, reached as data.data: the outer data is a HotBean, whose own
 * data field holds the list.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.activity.circle.bean.LableBean;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchHotBean extends BaseBean{

	private static final long serialVersionUID = 1L;
	private HotBean data;
	
	
	public HotBean getData() {
		return data;
	}


	public void setData(HotBean data) {
		this.data = data;
	}
	/**
	 * As a non-static inner class, each HotBean holds a reference to an enclosing SearchHotBean
	 * and can only be created through one.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public class HotBean implements Serializable{
		
		private static final long serialVersionUID = 1L;
		private ArrayList<LableBean> data;
		
		
		public ArrayList<LableBean> getData() {
			return data;
		}


		public void setData(ArrayList<LableBean> data) {
			this.data = data;
		}


	}
}
