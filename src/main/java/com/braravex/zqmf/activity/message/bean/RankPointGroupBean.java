/*
 * Serializable Jackson model of a titled group: a public title field and a list of RankPointGBean
 * rows reached through getData and setData.
 */
package com.braravex.zqmf.activity.message.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RankPointGroupBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String title;
	private List<RankPointGBean> data;

	public List<RankPointGBean> getData() {
		return data;
	}

	public void setData(List<RankPointGBean> data) {
		this.data = data;
	}
}
