/*
 * Jackson-bound entry that pairs league fields and a person_arr string list with an is_check flag.
 * The flag is a primitive boolean that starts false. It is written by setIs_check and read through
 * is_check() rather than a get-prefixed getter.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarkOSScreenBean extends BaseBean{

	private static final long serialVersionUID = 1L;
	
	private String league_name;
	private String num;
	private String league_id;
	
	/**
	 * Left null, not empty, when the key is missing, so check it before iterating.
	 */
	private List<String> person_arr;
	
	private boolean is_check;
	
	public String getLeague_name() {
		return league_name;
	}
	public void setLeague_name(String league_name) {
		this.league_name = league_name;
	}
	
	
	
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public List<String> getPerson_arr() {
		return person_arr;
	}
	public void setPerson_arr(List<String> person_arr) {
		this.person_arr = person_arr;
	}
	public boolean is_check() {
		return is_check;
	}
	public void setIs_check(boolean is_check) {
		this.is_check = is_check;
	}
	public String getLeague_id() {
		return league_id;
	}
	public void setLeague_id(String league_id) {
		this.league_id = league_id;
	}
	
	
	
}
