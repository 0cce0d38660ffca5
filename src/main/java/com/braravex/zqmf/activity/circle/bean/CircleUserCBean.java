/*
 * Jackson model of one station: title, image, introduction, status, tags, member and post counts
 * kept as text, and a PostBean summary of one post with its Last_post_commentBean. It also nests
 * StationSquare, which wraps a list of these stations together with a num string.
 * CircleSquareAdapter reads title, img, station_number and station_posts_num from it for its grid
 * cells. Unknown keys are skipped at every level.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CircleUserCBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String create_time;
	/**
	 * The only int field at this level. An absent key leaves it 0, while every String field stays
	 * null.
	 */
	private int id;
	private String img;
	private String introduction;
	private CircleUserCBean.PostBean post;
	/**
	 * Both counts arrive as text. CircleSquareAdapter appends them straight after its labels
	 * without parsing, so they appear exactly as the server formatted them.
	 */
	private String station_number;
	private String station_posts_num;
	private String status;
	/**
	 * Declared as the concrete ArrayList, so Jackson builds an ArrayList here. Java serialization
	 * of a station also walks every tag entry, so the objects stored in it must be serializable.
	 */
	private ArrayList<LableBean> tag;
	private String title;
	/**
	 * A String here, whereas ChoosBean in CircleChoosBean uses an int user_type, so values from
	 * the two beans are compared differently.
	 */
	private String user_type;

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public CircleUserCBean.PostBean getPost() {
		return post;
	}

	public void setPost(CircleUserCBean.PostBean post) {
		this.post = post;
	}

	public String getStation_number() {
		return station_number;
	}

	public void setStation_number(String station_number) {
		this.station_number = station_number;
	}

	public String getStation_posts_num() {
		return station_posts_num;
	}

	public void setStation_posts_num(String station_posts_num) {
		this.station_posts_num = station_posts_num;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public ArrayList<LableBean> getTag() {
		return tag;
	}

	public void setTag(ArrayList<LableBean> tag) {
		this.tag = tag;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUser_type() {
		return user_type;
	}

	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

	/**
	 * Holds only the creation time of a post's last comment; any other keys in that object are
	 * dropped.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Last_post_commentBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String create_time;

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class PostBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String admin_essence;
		private String comment_number;
		private String essence_order;
		/**
		 * Null when the post has no last_post_comment key, so check it before reading its
		 * create_time.
		 */
		private CircleUserCBean.Last_post_commentBean last_post_comment;
		private String title;
		private String user_name;

		public String getAdmin_essence() {
			return admin_essence;
		}

		public void setAdmin_essence(String admin_essence) {
			this.admin_essence = admin_essence;
		}

		public String getComment_number() {
			return comment_number;
		}

		public void setComment_number(String comment_number) {
			this.comment_number = comment_number;
		}

		public String getEssence_order() {
			return essence_order;
		}

		public void setEssence_order(String essence_order) {
			this.essence_order = essence_order;
		}

		public CircleUserCBean.Last_post_commentBean getLast_post_comment() {
			return last_post_comment;
		}

		public void setLast_post_comment(CircleUserCBean.Last_post_commentBean last_post_comment) {
			this.last_post_comment = last_post_comment;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getUser_name() {
			return user_name;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}
	}

	/**
	 * Wrapper for a page of stations: info is the list and num is a count sent as text. Nothing
	 * here keeps num in step with info.size().
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class StationSquare implements Serializable {
		private static final long serialVersionUID = 1L;
		private List<CircleUserCBean> info;
		private String num;

		public List<CircleUserCBean> getInfo() {
			return info;
		}

		public void setInfo(List<CircleUserCBean> info) {
			this.info = info;
		}

		public String getNum() {
			return num;
		}

		public void setNum(String num) {
			this.num = num;
		}
	}
}
