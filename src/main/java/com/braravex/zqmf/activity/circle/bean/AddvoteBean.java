/*
 * Holds the fields of a new vote as plain get/set properties with no checks: the question, the
 * option count, a status, the deadline and the option texts. Every scalar value, including the
 * count and the time, is kept as a String, and nothing ties options_num to the size of
 * vote_options.
 */
package com.braravex.zqmf.activity.circle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 新建投票Bean
 *
 */
public class AddvoteBean implements Serializable{

	/**
	 * A fixed version id keeps serialized instances readable while the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;
	
	private String vote_title;        //  投票问题 
	private String options_num;       //  可选项 
	private String status;            //  状态
	private String end_time;          //  截止时间 
	private List<String> vote_options;//  选项内容 

	public String getVote_title() {
		return vote_title;
	}
	public void setVote_title(String vote_title) {
		this.vote_title = vote_title;
	}
	public String getOptions_num() {
		return options_num;
	}
	public void setOptions_num(String options_num) {
		this.options_num = options_num;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getEnd_time() {
		return end_time;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public List<String> getVote_options() {
		return vote_options;
	}
	public void setVote_options(List<String> vote_options) {
		this.vote_options = vote_options;
	}
	
}
