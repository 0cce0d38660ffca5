/*
 * Holds one entry's Odds strings, three int change values and string metadata in public fields,
 * with no accessors or logic.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.bean.BaseNullBean;

public class DishItemBean extends BaseNullBean{
	public Odds odds;
	
	public static class Odds extends BaseNullBean{
		public String o1;
		public String o2;
		public String o3;
	}
	
	public int o1Change;
	public int o2Change;
	public int o3Change;
	public String code;
	public String side;
	public String order;
	public String updateTime;
	
	public int type;
}
