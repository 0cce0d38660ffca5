/*
 * Wraps a postBean under "data", which in turn holds a list of CircleHomeBean.postsummaryBean
 * items. Unknown keys are ignored at both levels.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketBean extends BaseBean{

	private static final long serialVersionUID = 1L;
	private postBean data;
	public postBean getData() {
		return data;
	}

	public void setData(postBean data) {
		this.data = data;
	}

	/**
	 * postBean is an inner class, not a static one, so each instance belongs to a MarketBean.
	 * Building one by hand needs an enclosing instance, as in market.new postBean().
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public class postBean implements Serializable{
		private static final long serialVersionUID = 1L;
		private ArrayList<CircleHomeBean.postsummaryBean> postsummary;

		public ArrayList<CircleHomeBean.postsummaryBean> getPostsummary() {
			return postsummary;
		}

		public void setPostsummary(ArrayList<CircleHomeBean.postsummaryBean> postsummary) {
			this.postsummary = postsummary;
		}
	}
}
