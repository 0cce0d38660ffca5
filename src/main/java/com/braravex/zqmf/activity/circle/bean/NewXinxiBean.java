/*
 * Wraps a String-to-String map on top of BaseBean, and Jackson ignores unknown keys.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息界面的信息Bean
 * 
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewXinxiBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty HashMap, so getNewBean returns non-null unless a caller passes null to
	 * the setter; the field is package-private.
	 */
	Map<String, String> newBean = new HashMap<String, String>();

	public Map<String, String> getNewBean() {
		return newBean;
	}

	public void setNewBean(Map<String, String> newBean) {
		this.newBean = newBean;
	}

}
