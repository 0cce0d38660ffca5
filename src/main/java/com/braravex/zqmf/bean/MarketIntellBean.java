/*
 * Two-level Jackson model: "data" becomes a PostBeanDiv whose "postsummary" list holds
 * StationDivision entries. Unknown keys are ignored at every level.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketIntellBean extends BaseBean{
	private static final long serialVersionUID = 1L;
	private PostBeanDiv data;

	public PostBeanDiv getData() {
		return data;
	}

	public void setData(PostBeanDiv data) {
		this.data = data;
	}

	/**
	 * Inner class, not a static one, so an instance made by hand needs an enclosing
	 * MarketIntellBean, as in bean.new PostBeanDiv().
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public class PostBeanDiv implements Serializable{
		private static final long serialVersionUID = 1L;
		private ArrayList<StationDivision> postsummary;
		public ArrayList<StationDivision> getPostsummary() {
			return postsummary;
		}

		public void setPostsummary(ArrayList<StationDivision> postsummary) {
			this.postsummary = postsummary;
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class StationDivision implements Serializable{
		/**
		 * StationDivision has no accessors, so Jackson binds these public fields directly by name.
		 * Every value is a string, including price and like_num, and is null when its key is
		 * absent.
		 */
		public String create_time;
		public String title;
		public String user_name;
		public String user_img;

		public String img;
		public String id;
		public String publish_time;
		public String oversea_person_id;
		public String match_status;
		public String price;

		public String is_payed;
		public String common_type;//普通1   付费2
		public String like_num;//与话题的评论数一致
		public String match_id;
	}

}
