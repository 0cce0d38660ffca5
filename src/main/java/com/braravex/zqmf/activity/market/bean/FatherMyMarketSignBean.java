/*
 * A Jackson-mapped wrapper holding a MyMarketSignBean list plus title, des and video strings;
 * unknown JSON properties are ignored.
 */
package com.braravex.zqmf.activity.market.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FatherMyMarketSignBean extends BaseBean {
	public List<MyMarketSignBean> data;
	public String title;
	public String des;
	public String video;
}
