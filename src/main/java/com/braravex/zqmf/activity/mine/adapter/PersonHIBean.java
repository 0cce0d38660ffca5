/*
 * Holds one person's statistics as strings, plus a list of news items, filled from JSON by Jackson
 * and serializable. Any JSON properties without a matching member are ignored instead of failing
 * the parse.
 */
package com.braravex.zqmf.activity.mine.adapter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.activity.circle.bean.IntelligenceHomeBean;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonHIBean implements Serializable{

	public String oversea_person_id;

	public String fans_count;// 粉丝人数

	public String news_count;// 新闻数量

	public String accuracy_rate;

	public String accuracy_str;

	public String significance_rate;

	public String significance_str;

	public String renqi_txt;

	public String acc_txt;

	public String sig_txt;

	/**
	 * Only this member is private, so Jackson reaches it through getNews and setNews.
	 */
	private List<IntelligenceHomeBean.IntelligenceBean> news;// 新闻

	public List<IntelligenceHomeBean.IntelligenceBean> getNews() {
		return news;
	}

	public void setNews(List<IntelligenceHomeBean.IntelligenceBean> news) {
		this.news = news;
	}

}
