package com.braravex.zqmf.activity.circle.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MycommentsBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	private List<?> data;

	public List<?> getData() {
		return data;
	}

	public void setData(List<?> data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class CommentsBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String anonymous;
		private String avater;
		private String cite;
		private String cite_info;
		private String content;
		private String create_time;
		private String good_count;
		private String id;
		private String inter;
		private String inter_info;
		private String is_live;
		private String match;
		private String match_id;
		private String nick_name;
		private String pos_id;
		private String pos_title;
		private String posts;
		private String station;
		private String station_post_id;
		private String type;
		private String user_id;

		public String getAnonymous() {
			return anonymous;
		}

		public void setAnonymous(String anonymous) {
			this.anonymous = anonymous;
		}

		public String getAvater() {
			return avater;
		}

		public void setAvater(String avater) {
			this.avater = avater;
		}

		public String getCite() {
			return cite;
		}

		public void setCite(String cite) {
			this.cite = cite;
		}

		public String getCite_info() {
			return cite_info;
		}

		public void setCite_info(String cite_info) {
			this.cite_info = cite_info;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public String getGood_count() {
			return good_count;
		}

		public void setGood_count(String good_count) {
			this.good_count = good_count;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getInter() {
			return inter;
		}

		public void setInter(String inter) {
			this.inter = inter;
		}

		public String getInter_info() {
			return inter_info;
		}

		public void setInter_info(String inter_info) {
			this.inter_info = inter_info;
		}

		public String getIs_live() {
			return is_live;
		}

		public void setIs_live(String is_live) {
			this.is_live = is_live;
		}

		public String getMatch() {
			return match;
		}

		public void setMatch(String match) {
			this.match = match;
		}

		public String getMatch_id() {
			return match_id;
		}

		public void setMatch_id(String match_id) {
			this.match_id = match_id;
		}

		public String getNick_name() {
			return nick_name;
		}

		public void setNick_name(String nick_name) {
			this.nick_name = nick_name;
		}

		public String getPos_id() {
			return pos_id;
		}

		public void setPos_id(String pos_id) {
			this.pos_id = pos_id;
		}

		public String getPos_title() {
			return pos_title;
		}

		public void setPos_title(String pos_title) {
			this.pos_title = pos_title;
		}

		public String getPosts() {
			return posts;
		}

		public void setPosts(String posts) {
			this.posts = posts;
		}

		public String getStation() {
			return station;
		}

		public void setStation(String station) {
			this.station = station;
		}

		public String getStation_post_id() {
			return station_post_id;
		}

		public void setStation_post_id(String station_post_id) {
			this.station_post_id = station_post_id;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}
	}
}
