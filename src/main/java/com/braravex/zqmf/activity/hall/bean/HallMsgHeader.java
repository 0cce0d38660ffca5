/*
 * Jackson-readable header of hall message counters that skips unknown keys. It holds totals and
 * recent counts for two message groups, the recent_time period and the is_mgr_user flag. The
 * fields are private, so Jackson reaches them through the public getters and setters. toString
 * prints all six values for logging.
 */
package com.braravex.zqmf.activity.hall.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public  class  HallMsgHeader {

	/**
	 * Read and written only through its accessors; the five-int constructor does not set it, so it
	 * stays 0 there.
	 */
	private int is_mgr_user;
	 private  int  mf_total_news	;//int    消息总数 
		private  int  mf_recent_news	  ;//int   最近0.5小时消息内容列表数
		private  int  market_total_news	 ;//int    消息总数
		private  int  market_recent_news ;//int     最近更新的消息数
		private  int  recent_time       ;// int    最近消息的时间为1个获取周期时间
		  
		public int getIs_mgr_user() {
			return is_mgr_user;
		}
		public void setIs_mgr_user(int is_mgr_user) {
			this.is_mgr_user = is_mgr_user;
		}

		@Override
	public String toString() {
		return "HallMsgHeader{" +
				"mf_total_news=" + mf_total_news +
				", mf_recent_news=" + mf_recent_news +
				", market_total_news=" + market_total_news +
				", market_recent_news=" + market_recent_news +
				", recent_time=" + recent_time +
				", is_mgr_user=" + is_mgr_user +
				'}';
	}

	public int getMf_total_news() {
			return mf_total_news;
		}
		public void setMf_total_news(int mf_total_news) {
			this.mf_total_news = mf_total_news;
		}
		public int getMf_recent_news() {
			return mf_recent_news;
		}
		public void setMf_recent_news(int mf_recent_news) {
			this.mf_recent_news = mf_recent_news;
		}
		/**
		 * The lowercase "market" after get and set differs from the capitalised style of the other
		 * accessors.
		 */
		public int getmarket_total_news() {
			return market_total_news;
		}
		public void setmarket_total_news(int market_total_news) {
			this.market_total_news = market_total_news;
		}
		public int getMarket_recent_news() {
			return market_recent_news;
		}
		public void setMarket_recent_news(int market_recent_news) {
			this.market_recent_news = market_recent_news;
		}
		public int getRecent_time() {
			return recent_time;
		}
		public void setRecent_time(int recent_time) {
			this.recent_time = recent_time;
		}
		/**
		 * A no-argument constructor lets Jackson create the instance before filling it through the
		 * setters.
		 */
		public HallMsgHeader() { }
		/**
		 * The arguments are assigned in the same order as the fields are declared, e.g. (10, 2, 5,
		 * 1, 30) gives mf_total_news 10 and recent_time 30.
		 */
		public HallMsgHeader(int mf_total_news, int mf_recent_news,
				int market_total_news, int market_recent_news, int recent_time) { 
			this.mf_total_news = mf_total_news;
			this.mf_recent_news = mf_recent_news;
			this.market_total_news = market_total_news;
			this.market_recent_news = market_recent_news;
			this.recent_time = recent_time;
		}
		
		
		
		
}
