/*
 * Pairs one f_char string with a list of DataInitBean.Company_bgBean entries, set through the
 * constructor or the setters; the class has no Jackson annotation and does not implement
 * Serializable.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import java.util.ArrayList;

public class DataSelectLetteryCharBean { 
	private String f_char;
	private ArrayList<DataInitBean.Company_bgBean> datas;
	public DataSelectLetteryCharBean() { 
	}
	/**
	 * The hot list is stored as given, not copied, so later changes to it show through getDatas.
	 */
	public DataSelectLetteryCharBean(String f_char,ArrayList<DataInitBean.Company_bgBean> hot) { 
		this.f_char=f_char;
		this.datas=hot;
	}
	public String getF_char() {
		return f_char;
	}
	public void setF_char(String f_char) {
		this.f_char = f_char;
	}
	public ArrayList<DataInitBean.Company_bgBean> getDatas() {
		return datas;
	}
	public void setDatas(ArrayList<DataInitBean.Company_bgBean> datas) {
		this.datas = datas;
	}
}
