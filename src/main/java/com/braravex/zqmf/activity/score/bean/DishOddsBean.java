/*
 * Groups three DishOddsOBean instances, each with three strings and three int change values, in
 * public fields. It also holds an OddsSocketSDK.OddsScoketCallBack reference in mBack.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.bean.BaseNullBean;
import com.braravex.zqmf.socket.OddsSocketSDK;

public class DishOddsBean extends BaseNullBean{
	
	public static class DishOddsOBean extends BaseNullBean{
		public int o1Change;
		public int o2Change;
		public int o3Change;
		public String o1;
		public String o2;
		public String o3;
		
		
		@Override
		public String toString() {
			return "DishOddsOBean{" +
					"o1Change=" + o1Change +
					", o2Change=" + o2Change +
					", o3Change=" + o3Change +
					", o1='" + o1 + '\'' +
					", o2='" + o2 + '\'' +
					", o3='" + o3 + '\'' +
					'}';
		}
	}
	
	public DishOddsOBean yp;
	public DishOddsOBean op;
	public DishOddsOBean dxq;
	public OddsSocketSDK.OddsScoketCallBack mBack;

	/**
	 * mBack is left out, so logging prints only the three groups, and a null group prints as null.
	 */
	@Override
	public String toString() {
		return "DishOddsBean{" +
				"yp=" + yp +
				", op=" + op +
				", dxq=" + dxq +
				'}';
	}
}
