/*
 * Maps one station page response through Jackson into a StationInfo header, the station's posts, a
 * list of StationUsers and six int flag fields. The posts reuse
 * IntelligenceHomeBean.IntelligenceBean rather than a type of their own. Unlike several other
 * beans here, it does not extend BaseBean and implements Serializable directly. Unknown JSON keys
 * are ignored at every level.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CircleStationShow implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private StationInfo station_info;
	/**
	 * Post entries use the IntelligenceBean type, so any change to that class also changes how
	 * posts are read here.
	 */
	private List<IntelligenceHomeBean.IntelligenceBean> station_posts;
	/**
	 * The int flags default to 0 whenever their key is absent from the JSON.
	 */
	private int is_sp_user;
	private int is_station_user;
	private int is_station_head;
	private int is_mgr_user;
	private int is_apply_user;
	private int is_write_post;
	

	public int getIs_write_post() {
		return is_write_post;
	}

	public void setIs_write_post(int is_write_post) {
		this.is_write_post = is_write_post;
	}

	public StationInfo getStation_info() {
		return station_info;
	}

	public void setStation_info(StationInfo station_info) {
		this.station_info = station_info;
	}

	public List<IntelligenceHomeBean.IntelligenceBean> getStation_posts() {
		return station_posts;
	}

	public void setStation_posts(List<IntelligenceHomeBean.IntelligenceBean> station_posts) {
		this.station_posts = station_posts;
	}

	/**
	 * The annotation makes Jackson read the capitalized JSON key Station_users into this field,
	 * while the getter and setter use the lower-case name.
	 */
	@JsonProperty("Station_users")
	private List<StationUsers> Station_users;


	public List<StationUsers> getStation_users() {
		return Station_users;
	}

	public void setStation_users(List<StationUsers> station_users) {
		// No "this." is needed, because the capitalized field name differs from the parameter
		// name.
		Station_users = station_users;
	}

	public int getIs_sp_user() {
		return is_sp_user;
	}

	public void setIs_sp_user(int is_sp_user) {
		this.is_sp_user = is_sp_user;
	}

	public int getIs_station_user() {
		return is_station_user;
	}

	public void setIs_station_user(int is_station_user) {
		this.is_station_user = is_station_user;
	}

	public int getIs_station_head() {
		return is_station_head;
	}

	public void setIs_station_head(int is_station_head) {
		this.is_station_head = is_station_head;
	}

	public int getIs_mgr_user() {
		return is_mgr_user;
	}

	public void setIs_mgr_user(int is_mgr_user) {
		this.is_mgr_user = is_mgr_user;
	}

	public int getIs_apply_user() {
		return is_apply_user;
	}

	public void setIs_apply_user(int is_apply_user) {
		this.is_apply_user = is_apply_user;
	}

	/**
	 * The station header: id, title, image, introduction, counts, status and times, all kept as
	 * Strings as sent, plus a tag list of LableBean.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class StationInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;
		private String img;
		private String title;
		private String introduction;
		/**
		 * Counts such as station_number and station_posts_num are Strings and are not parsed here.
		 */
		private String station_number;
		private String station_posts_num;
		private String user_id;
		private String user_name;
		private String status;
		private String create_time;
		private String remark;
		private String check_time;
		private String shut_down;
		private String is_apply;
		private String last_time;
		/**
		 * The tag list is null when its key is missing.
		 */
		private ArrayList<LableBean> tag;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getIntroduction() {
			return introduction;
		}

		public void setIntroduction(String introduction) {
			this.introduction = introduction;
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

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getCheck_time() {
			return check_time;
		}

		public void setCheck_time(String check_time) {
			this.check_time = check_time;
		}

		public String getShut_down() {
			return shut_down;
		}

		public void setShut_down(String shut_down) {
			this.shut_down = shut_down;
		}

		public String getIs_apply() {
			return is_apply;
		}

		public void setIs_apply(String is_apply) {
			this.is_apply = is_apply;
		}

		public String getLast_time() {
			return last_time;
		}

		public void setLast_time(String last_time) {
			this.last_time = last_time;
		}

		public ArrayList<LableBean> getTag() {
			return tag;
		}

		public void setTag(ArrayList<LableBean> tag) {
			this.tag = tag;
		}

	}


	/**
	 * A minimal user entry with only an id and a nick_name; any other keys in each element are
	 * dropped.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class StationUsers implements Serializable{
	private static final long serialVersionUID = 1L;
	private String id;
	private String nick_name;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getNick_name() {
		return nick_name;
	}
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	
	}
}
