/*
 * Pairs a gsm_match_id string with a new_num text, both bound by Jackson as received.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreNewBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/*
	 
	    "gsm_match_id": "702764", 
        "new_num": "1"
	 */
	
	private String gsm_match_id;
	/**
	 * Text such as "1"; parse it before arithmetic and guard against null when the key is absent.
	 */
	private String new_num;
	
	public String getGsm_match_id() {
		return gsm_match_id;
	}
	public void setGsm_match_id(String gsm_match_id) {
		this.gsm_match_id = gsm_match_id;
	}
	public String getNew_num() {
		return new_num;
	}
	public void setNew_num(String new_num) {
		this.new_num = new_num;
	}
	
	

}
