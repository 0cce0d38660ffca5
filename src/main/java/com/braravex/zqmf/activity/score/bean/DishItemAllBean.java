/*
 * Holds DishItemBean entries by string key in the public data field.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.bean.BaseNullBean;

import java.util.Map;

public class DishItemAllBean extends BaseNullBean{
	public Map<String, DishItemBean> data;
}
