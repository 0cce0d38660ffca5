/*
 * Maps a search response to a list of model entries, reached as data.model_info, next to the
 * fields BaseBean carries. Each ModeInfo holds only strings as sent, including the roi value, its
 * description and colour, and a popularity count with its text. Unknown keys are ignored at each
 * level.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 搜索用户名靠谱账号集合
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchNickBean extends BaseBean{

	private static final long serialVersionUID = 1L;
	private ModeInfoData data;
	
	public ModeInfoData getData() {
		return data;
	}

	public void setData(ModeInfoData data) {
		this.data = data;
	}



	/**
	 * roi and popularity are strings, so sorting or comparing them numerically needs parsing
	 * first. roi_color is stored as given and never checked here.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ModeInfo implements Serializable{
		private String id;
		private String model_title;
		private String roi_desc;
		private String roi;
		private String popularity;
		private String popularity_text;
		private String roi_color;

		public String getRoi_color() {
			return roi_color;
		}

		public void setRoi_color(String roi_color) {
			this.roi_color = roi_color;
		}

		public String getPopularity() {
			return popularity;
		}

		public void setPopularity(String popularity) {
			this.popularity = popularity;
		}

		public String getPopularity_text() {
			return popularity_text;
		}

		public void setPopularity_text(String popularity_text) {
			this.popularity_text = popularity_text;
		}

		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getRoi() {
			return roi;
		}
		public void setRoi(String roi) {
			this.roi = roi;
		}
		public String getModel_title() {
			return model_title;
		}
		public void setModel_title(String model_title) {
			this.model_title = model_title;
		}
		public String getRoi_desc() {
			return roi_desc;
		}
		public void setRoi_desc(String roi_desc) {
			this.roi_desc = roi_desc;
		}

	}


	/**
	 * model_info is null when the key is absent and empty when the response sends [].
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ModeInfoData implements Serializable{
		private ArrayList<ModeInfo> model_info;

		public ArrayList<ModeInfo> getModel_info() {
			return model_info;
		}

		public void setModel_info(ArrayList<ModeInfo> model_info) {
			this.model_info = model_info;
		}

	}
}
