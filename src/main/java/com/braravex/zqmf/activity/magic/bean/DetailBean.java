package com.braravex.zqmf.activity.magic.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DetailBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String away_fav;
	private String away_name;
	private String away_result;
	private String expert_reason;
	private DetailBean.Gaussian_indexBean gaussian_index;
	private String home_fav;
	private String home_name;
	private String home_result;
	private String is_gs;
	private String voice_content;

	public String getAway_fav() {
		return away_fav;
	}

	public void setAway_fav(String away_fav) {
		this.away_fav = away_fav;
	}

	public String getAway_name() {
		return away_name;
	}

	public void setAway_name(String away_name) {
		this.away_name = away_name;
	}

	public String getAway_result() {
		return away_result;
	}

	public void setAway_result(String away_result) {
		this.away_result = away_result;
	}

	public String getExpert_reason() {
		return expert_reason;
	}

	public void setExpert_reason(String expert_reason) {
		this.expert_reason = expert_reason;
	}

	public DetailBean.Gaussian_indexBean getGaussian_index() {
		return gaussian_index;
	}

	public void setGaussian_index(DetailBean.Gaussian_indexBean gaussian_index) {
		this.gaussian_index = gaussian_index;
	}

	public String getHome_fav() {
		return home_fav;
	}

	public void setHome_fav(String home_fav) {
		this.home_fav = home_fav;
	}

	public String getHome_name() {
		return home_name;
	}

	public void setHome_name(String home_name) {
		this.home_name = home_name;
	}

	public String getHome_result() {
		return home_result;
	}

	public void setHome_result(String home_result) {
		this.home_result = home_result;
	}

	public String getIs_gs() {
		return is_gs;
	}

	public void setIs_gs(String is_gs) {
		this.is_gs = is_gs;
	}

	public String getVoice_content() {
		return voice_content;
	}

	public void setVoice_content(String voice_content) {
		this.voice_content = voice_content;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Gaussian_indexBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String away_results;
		private String away_title;
		private String results;
		private String title;

		public String getAway_results() {
			return away_results;
		}

		public void setAway_results(String away_results) {
			this.away_results = away_results;
		}

		public String getAway_title() {
			return away_title;
		}

		public void setAway_title(String away_title) {
			this.away_title = away_title;
		}

		public String getResults() {
			return results;
		}

		public void setResults(String results) {
			this.results = results;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
