/*
 * Maps a model-overview JSON response into nested Java objects. Jackson fills the outer bean's
 * data with a BigdataBean, whose index_info holds four lists: focus, data, rating and recommend
 * entries. Every nested type is static and carries its own ignore-unknown annotation. Leaf values
 * are kept as Strings, so numeric-looking fields such as roi or run_days reach callers unparsed.
 * TagBean is shared: Model_recommendBean uses it here, and DataModelDetailBean reuses it for its
 * model tags. No field has an initializer, so any key the JSON omits leaves its field null.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unknown JSON keys are skipped rather than failing the whole parse. The annotation on this class
 * does not reach the classes it encloses, which is why each nested type repeats it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@SuppressWarnings("serial")
public class DataModelBean extends BaseBean {
	/**
	 * One entry of the model_data list. Jackson matches JSON keys to the setter names, so a key
	 * like run_days lands in setRun_days; renaming an accessor changes which key is read.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Model_dataBean implements Serializable {

		private String user_img;
		private String color;
		private String roi;
		private String run_days;

		public String getRun_days() {
			return run_days;
		}

		public void setRun_days(String run_days) {
			this.run_days = run_days;
		}

		public String getUser_img() {
			return user_img;
		}

		public void setUser_img(String user_img) {
			this.user_img = user_img;
		}

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public String getRoi() {
			return roi;
		}

		public void setRoi(String roi) {
			this.roi = roi;
		}

		/**
		 * These fields sit below their neighbours' accessors, but declaration order has no effect
		 * on JSON mapping or on Java serialization compatibility.
		 */
		private String id;
		private String model_title;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getModel_title() {
			return model_title;
		}

		public void setModel_title(String model_title) {
			this.model_title = model_title;
		}

		/**
		 * The fixed serialVersionUID keeps previously serialized instances readable after fields
		 * are added; removing a field or changing its type can still break older data.
		 */
		private static final long serialVersionUID = 1L;
	}

	/**
	 * One entry of the model_rating list, a plain id and value pair kept as Strings.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Model_ratingBean implements Serializable {
		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		private String id;
		private String value;

		private static final long serialVersionUID = 1L;
	}

	/**
	 * One entry of the model_recommend list, carrying more fields than Model_dataBean. Keys shared
	 * by the two beans, such as roi or user_img, are filled independently for each list.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Model_recommendBean implements Serializable {
		private String id;
		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		private String rank_color;

		public String getRank_color() {
			return rank_color;
		}

		public void setRank_color(String rank_color) {
			this.rank_color = rank_color;
		}

		/**
		 * Stored as the raw String the server sends rather than a boolean, so callers must compare
		 * against the expected text themselves.
		 */
		private String is_collect;

		public String getIs_collect() {
			return is_collect;
		}

		public void setIs_collect(String is_collect) {
			this.is_collect = is_collect;
		}

		//编号
		private String model_id;
		// 用户id
		private String user_id;
		// 用户名
		private String user_name;
		// 用户头像
		private String user_img;
		// 模型名称
		private String model_title;
		// 模型使用人数
		private String popularity;
		/**
		 * popularity_text and pop_txt are read from two separate JSON keys; neither is derived
		 * from popularity or from the other.
		 */
		private String popularity_text;
		private String pop_txt;//文本
		// 模型回报率
		private String roi;
		// 回报率简介
		private String roi_desc;
		//状态
		private String status;
		// 模型是否被设置为推荐模型
		private String is_recommend;
		// 模型标签
		private ArrayList<TagBean> tag;
		private String roi_txt;//roi文本
		private String run_flag;//运行状态
		private String run_days;
		public String getRun_days() {
			return run_days;
		}

		public void setRun_days(String run_days) {
			this.run_days = run_days;
		}

		public String getRun_flag() {
			return run_flag;
		}

		public void setRun_flag(String run_flag) {
			this.run_flag = run_flag;
		}

		public String getRoi_color() {
			return roi_color;
		}

		public void setRoi_color(String roi_color) {
			this.roi_color = roi_color;
		}

		/**
		 * roi_color is declared after its accessors; it is a separate key from the color field in
		 * Model_dataBean.
		 */
		private String roi_color;
		private String run_txt;//运行状态
		private String run_time;//推出状态描述
		/**
		 * tags is filled only from the JSON key tags and tag only from the key tag. A response
		 * that sends just one of them leaves the other list null, with no fallback between them.
		 */
		private ArrayList<TagBean> tags;
		public ArrayList<TagBean> getTags() {
			return tags;
		}

		public void setTags(ArrayList<TagBean> tags) {
			this.tags = tags;
		}

		public String getRun_txt() {
			return run_txt;
		}

		public void setRun_txt(String run_txt) {
			this.run_txt = run_txt;
		}

		public String getRoi_txt() {
			return roi_txt;
		}

		public void setRoi_txt(String roi_txt) {
			this.roi_txt = roi_txt;
		}

		public String getPop_txt() {
			return pop_txt;
		}

		public void setPop_txt(String pop_txt) {
			this.pop_txt = pop_txt;
		}

		public String getRun_time() {
			return run_time;
		}

		public void setRun_time(String run_time) {
			this.run_time = run_time;
		}

		public String getModel_id() {
			return model_id;
		}

		public void setModel_id(String model_id) {
			this.model_id = model_id;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public String getUser_name() {
			return user_name;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}

		public String getUser_img() {
			return user_img;
		}

		public void setUser_img(String user_img) {
			this.user_img = user_img;
		}

		public String getModel_title() {
			return model_title;
		}

		public void setModel_title(String model_title) {
			this.model_title = model_title;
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

		public String getRoi() {
			return roi;
		}

		public void setRoi(String roi) {
			this.roi = roi;
		}

		public String getRoi_desc() {
			return roi_desc;
		}

		public void setRoi_desc(String roi_desc) {
			this.roi_desc = roi_desc;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getIs_recommend() {
			return is_recommend;
		}

		public void setIs_recommend(String is_recommend) {
			this.is_recommend = is_recommend;
		}

		public ArrayList<TagBean> getTag() {
			return tag;
		}

		public void setTag(ArrayList<TagBean> tag) {
			this.tag = tag;
		}

		private static final long serialVersionUID = 1L;


	}

	/**
	 * One entry of the model_focus list, describing a match by ids, teams, time and league name.
	 * All values are Strings, including mcount and match_time.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Model_focusBean implements Serializable {
		private String mcount;

		public String getMcount() {
			return mcount;
		}

		public void setMcount(String mcount) {
			this.mcount = mcount;
		}

		private String match_id;
		private String league_id;
		private String home_away;
		private String match_time;
		private String league_name;

		public String getMatch_id() {
			return match_id;
		}

		public void setMatch_id(String match_id) {
			this.match_id = match_id;
		}

		public String getLeague_id() {
			return league_id;
		}

		public void setLeague_id(String league_id) {
			this.league_id = league_id;
		}

		public String getHome_away() {
			return home_away;
		}

		public void setHome_away(String home_away) {
			this.home_away = home_away;
		}

		public String getMatch_time() {
			return match_time;
		}

		public void setMatch_time(String match_time) {
			this.match_time = match_time;
		}

		public String getLeague_name() {
			return league_name;
		}

		public void setLeague_name(String league_name) {
			this.league_name = league_name;
		}

		private static final long serialVersionUID = 1L;

	}

	/**
	 * Key, value and color triple used for model labels. DataModelDetailBean.Model_infoBean also
	 * holds lists of this type, so changing its fields affects both responses.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TagBean implements Serializable {
		public String getKeys() {
			return keys;
		}

		public void setKeys(String keys) {
			this.keys = keys;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		/**
		 * The field is named keys, so the JSON key must be keys; a key spelled key would be
		 * ignored under ignoreUnknown.
		 */
		private String keys;
		private String value;
		private String color;

		private static final long serialVersionUID = 1L;

	}

	/**
	 * Groups the four lists of the overview. Each list is null, not empty, when its key is
	 * missing, so callers must null-check before iterating.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Index_infoBean implements Serializable {
		public ArrayList<Model_focusBean> getModel_focus() {
			return model_focus;
		}

		public void setModel_focus(ArrayList<Model_focusBean> model_focus) {
			this.model_focus = model_focus;
		}

		public ArrayList<Model_dataBean> getModel_data() {
			return model_data;
		}

		public void setModel_data(ArrayList<Model_dataBean> model_data) {
			this.model_data = model_data;
		}

		public ArrayList<Model_ratingBean> getModel_rating() {
			return model_rating;
		}

		public void setModel_rating(ArrayList<Model_ratingBean> model_rating) {
			this.model_rating = model_rating;
		}

		public ArrayList<Model_recommendBean> getModel_recommend() {
			return model_recommend;
		}

		public void setModel_recommend(ArrayList<Model_recommendBean> model_recommend) {
			this.model_recommend = model_recommend;
		}

		private ArrayList<Model_focusBean> model_focus;
		private ArrayList<Model_dataBean> model_data;
		private ArrayList<Model_ratingBean> model_rating;
		private ArrayList<Model_recommendBean> model_recommend;


		private static final long serialVersionUID = 1L;

	}

	/**
	 * Exists only to hold index_info, matching the JSON nesting data.index_info.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class BigdataBean implements Serializable {
		public Index_infoBean getIndex_info() {
			return index_info;
		}

		public void setIndex_info(Index_infoBean index_info) {
			this.index_info = index_info;
		}

		private  Index_infoBean index_info;

		private static final long serialVersionUID = 1L;

	}

	/**
	 * Root of the parsed payload: the lists are reached through getData().getIndex_info(), and
	 * either step can return null if the response omits that level.
	 */
	private BigdataBean data;
	private static final long serialVersionUID = 1L;

	public BigdataBean getData() {
		return data;
	}

	public void setData(BigdataBean data) {
		this.data = data;
	}
}
