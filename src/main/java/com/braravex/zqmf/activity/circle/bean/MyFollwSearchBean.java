/*
 * Holds one search result that Jackson fills straight into public fields. Missing keys leave
 * is_fav at 0 and the Strings null.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyFollwSearchBean implements Serializable {

	public String area_id;
	public String cn_name;
	public String img;
	public int is_fav;
	public String name_cn;
	public String team_id;
	public String league_name;
	public String league_id;

}
