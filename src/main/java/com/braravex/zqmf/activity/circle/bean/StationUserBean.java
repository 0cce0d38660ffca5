/*
 * Parses a station member listing with user rows under "data", a station summary under "station",
 * and role flags and a count at the top level. Each Data row links a user_id and user_type to an
 * optional UserBean with the user's name and image URL. The role flags are ints, so an absent key
 * reads as 0. Every nested class skips unknown keys on its own.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StationUserBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<StationUserBean.Data> data;
	/**
	 * Both flags are primitive ints, 0 when missing. Station repeats the same two names; those are
	 * filled only from keys inside the "station" object, so the top-level and Station copies come
	 * from different JSON locations and can differ.
	 */
	private int is_mgr_user;
	private int is_station_head;
	/**
	 * num is a String as received and is not derived from the size of data.
	 */
	private String num;
	private StationUserBean.Station station;

	public List<StationUserBean.Data> getData() {
		return data;
	}

	public void setData(List<StationUserBean.Data> data) {
		this.data = data;
	}

	public int getIs_mgr_user() {
		return is_mgr_user;
	}

	public void setIs_mgr_user(int is_mgr_user) {
		this.is_mgr_user = is_mgr_user;
	}

	public int getIs_station_head() {
		return is_station_head;
	}

	public void setIs_station_head(int is_station_head) {
		this.is_station_head = is_station_head;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public StationUserBean.Station getStation() {
		return station;
	}

	public void setStation(StationUserBean.Station station) {
		this.station = station;
	}

	/**
	 * One member row. user_id is a flat String and user is a nested object from its own key, so
	 * either may be missing without the other.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Data implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;
		private StationUserBean.UserBean user;
		private String user_id;
		private String user_type;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public StationUserBean.UserBean getUser() {
			return user;
		}

		public void setUser(StationUserBean.UserBean user) {
			this.user = user;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public String getUser_type() {
			return user_type;
		}

		public void setUser_type(String user_type) {
			this.user_type = user_type;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Station implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;
		private String img;
		/**
		 * The same flag names as at the top level, bound from inside the "station" object. Each
		 * defaults to 0.
		 */
		private int is_mgr_user;
		private int is_station_head;
		private String title;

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

		public int getIs_mgr_user() {
			return is_mgr_user;
		}

		public void setIs_mgr_user(int is_mgr_user) {
			this.is_mgr_user = is_mgr_user;
		}

		public int getIs_station_head() {
			return is_station_head;
		}

		public void setIs_station_head(int is_station_head) {
			this.is_station_head = is_station_head;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	/**
	 * A nullable nested user with id, nick_name and profile_image_url, all Strings.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class UserBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;
		private String nick_name;
		private String profile_image_url;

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

		public String getProfile_image_url() {
			return profile_image_url;
		}

		public void setProfile_image_url(String profile_image_url) {
			this.profile_image_url = profile_image_url;
		}
	}
}
