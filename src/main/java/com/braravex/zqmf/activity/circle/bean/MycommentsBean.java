/*
 * Parses a JSON response whose "data" array holds comment records, read as getData(), then
 * CommentsBean items. Each CommentsBean can point to related objects through small nested beans: a
 * cited comment (cite, cite_info), an interacting user (inter, inter_info), a match, a post and a
 * station. Jackson binds each key through the setter of the same name and skips unknown keys at
 * every level, because each nested class has its own annotation. Each nested object is null when
 * its key is absent, so code that reads getCite().getContent() or getPosts().getTitle() must check
 * the middle object first.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MycommentsBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * Jackson fills this with an ArrayList by default. It is null when "data" is missing, and
	 * empty for [].
	 */
	private List<MycommentsBean.CommentsBean> data;

	public List<MycommentsBean.CommentsBean> getData() {
		return data;
	}

	public void setData(List<MycommentsBean.CommentsBean> data) {
		this.data = data;
	}

	/**
	 * Keeps only the "content" text of the object under "cite". Other keys in that object are
	 * dropped.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class CiteBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String content;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}
	}

	/**
	 * Keeps only the "id" from the object under "cite_info".
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Cite_infoBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}

	/**
	 * One comment record. Every scalar here is a String, including good_count, anonymous and type,
	 * so comparisons against them are text comparisons.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class CommentsBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String anonymous;
		private String avater;
		/**
		 * cite and cite_info are two separate JSON objects, one carrying content and the other
		 * carrying id. Either can be present without the other, and each can be null.
		 */
		private MycommentsBean.CiteBean cite;
		private MycommentsBean.Cite_infoBean cite_info;
		private String content;
		private String create_time;
		private String good_count;
		private String id;
		/**
		 * inter supplies a nick_name and inter_info an id, each from its own JSON object and each
		 * nullable on its own.
		 */
		private MycommentsBean.InterBean inter;
		private MycommentsBean.Inter_infoBean inter_info;
		private String is_live;
		/**
		 * The match object and the top-level match_id are filled from different keys, so the code
		 * does not keep them in step. A record can have match_id set while match is null, or the
		 * other way round.
		 */
		private MycommentsBean.MatchBean match;
		private String match_id;
		private String nick_name;
		private String pos_id;
		private String pos_title;
		/**
		 * posts carries an id and title, and sits alongside the flat pos_id and pos_title Strings,
		 * which come from their own keys.
		 */
		private MycommentsBean.PostsBean posts;
		/**
		 * station gives only a title. station_post_id is a separate flat String.
		 */
		private MycommentsBean.StationBean station;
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

		public MycommentsBean.CiteBean getCite() {
			return cite;
		}

		public void setCite(MycommentsBean.CiteBean cite) {
			this.cite = cite;
		}

		public MycommentsBean.Cite_infoBean getCite_info() {
			return cite_info;
		}

		public void setCite_info(MycommentsBean.Cite_infoBean cite_info) {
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

		public MycommentsBean.InterBean getInter() {
			return inter;
		}

		public void setInter(MycommentsBean.InterBean inter) {
			this.inter = inter;
		}

		public MycommentsBean.Inter_infoBean getInter_info() {
			return inter_info;
		}

		public void setInter_info(MycommentsBean.Inter_infoBean inter_info) {
			this.inter_info = inter_info;
		}

		public String getIs_live() {
			return is_live;
		}

		public void setIs_live(String is_live) {
			this.is_live = is_live;
		}

		public MycommentsBean.MatchBean getMatch() {
			return match;
		}

		public void setMatch(MycommentsBean.MatchBean match) {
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

		public MycommentsBean.PostsBean getPosts() {
			return posts;
		}

		public void setPosts(MycommentsBean.PostsBean posts) {
			this.posts = posts;
		}

		public MycommentsBean.StationBean getStation() {
			return station;
		}

		public void setStation(MycommentsBean.StationBean station) {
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

	/**
	 * Keeps just "nick_name" from the "inter" object.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class InterBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String nick_name;

		public String getNick_name() {
			return nick_name;
		}

		public void setNick_name(String nick_name) {
			this.nick_name = nick_name;
		}
	}

	/**
	 * Keeps just "id" from the "inter_info" object.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Inter_infoBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}

	/**
	 * Holds "match_id" and "match_name" from the "match" object. This match_id is independent of
	 * CommentsBean.match_id.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class MatchBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String match_id;
		private String match_name;

		public String getMatch_id() {
			return match_id;
		}

		public void setMatch_id(String match_id) {
			this.match_id = match_id;
		}

		public String getMatch_name() {
			return match_name;
		}

		public void setMatch_name(String match_name) {
			this.match_name = match_name;
		}
	}

	/**
	 * Holds "id" and "title" from the "posts" object.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class PostsBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;
		private String title;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	/**
	 * Holds "title" from the "station" object.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class StationBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String title;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
