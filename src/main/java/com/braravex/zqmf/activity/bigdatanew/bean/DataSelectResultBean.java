/*
 * Holds two separate lists of DataInitBean.Company_bgBean, com_hot and com_char, set through the
 * two-list constructor or the setters. Both are stored by reference, so the caller's lists and
 * these fields are the same objects.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import java.util.ArrayList;

public class  DataSelectResultBean{

	private ArrayList<DataInitBean.Company_bgBean> com_hot;
	
	private ArrayList<DataInitBean.Company_bgBean> com_char;
	public DataSelectResultBean() {
		super();
	}public DataSelectResultBean(ArrayList<DataInitBean.Company_bgBean> com_hot,ArrayList<DataInitBean.Company_bgBean> com_char) {
		this.com_hot=com_hot;
		this.com_char=com_char;
	}
	public ArrayList<DataInitBean.Company_bgBean> getCom_char() {
		return com_char;
	}
	public void setCom_char(ArrayList<DataInitBean.Company_bgBean> com_char) {
		this.com_char = com_char;
	}
	public ArrayList<DataInitBean.Company_bgBean> getCom_hot() {
		return com_hot;
	}
	public void setCom_hot(ArrayList<DataInitBean.Company_bgBean> com_hot) {
		this.com_hot = com_hot;
	}
}
