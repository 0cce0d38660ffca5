/*
 * Holds the parsed form of a JSON response whose items are read by way of
 * getData().getDynamic_info(), with each item an IntelligenceBean. Jackson fills it by matching
 * JSON keys to setter names, so setDynamic_info binds the key "dynamic_info" and renaming an
 * accessor changes which key is read. IntelligenceDataBean wraps the same item type under a plain
 * "data" list. Last_post_commentBean is nested inside each item. Any object or list field stays
 * null when its key is missing, so readers must null-check each level before going deeper.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Keys in the JSON that have no matching setter are skipped instead of making Jackson throw, so
 * the server can add fields without breaking parsing. The annotation does not carry over to nested
 * classes, which is why each nested class repeats it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IntelligenceHomeBean extends BaseBean {

	/**
	 * A fixed version id keeps Java-serialized copies readable after compatible edits to the
	 * class. Changing it makes older serialized instances fail to load.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The envelope object under the "data" key. It is null if the response omits that key or sends
	 * null.
	 */
	private IntelligenceHomeBean.DataBean data;

	public IntelligenceHomeBean.DataBean getData() {
		return data;
	}

	public void setData(IntelligenceHomeBean.DataBean data) {
		this.data = data;
	}

	/**
	 * Every nested type here implements Serializable, so a whole tree of beans can be
	 * Java-serialized. A non-serializable field type added later would make that fail at runtime.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Jackson builds this list as an ArrayList by default. It is null when the key is absent,
		 * and empty for an empty JSON array.
		 */
		private List<IntelligenceHomeBean.IntelligenceBean> dynamic_info;

		public List<IntelligenceHomeBean.IntelligenceBean> getDynamic_info() {
			return dynamic_info;
		}

		public void setDynamic_info(List<IntelligenceHomeBean.IntelligenceBean> dynamic_info) {
			this.dynamic_info = dynamic_info;
		}
	}

	/**
	 * One feed item. Most values, even counts and flags such as like_num or is_top, are kept as
	 * Strings exactly as received, so callers parse or compare them as text.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class IntelligenceBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String admin_essence;
		private String comment_number;
		private String common_type;
		private String create_time;
		private String essence_order;
		private String id;
		private String img;
		private String is_essence;
		private String is_live;
		private String is_payed;
		private String is_top;
		/**
		 * A nested object that is null when the item carries no "last_post_comment" key.
		 */
		private IntelligenceHomeBean.Last_post_commentBean last_post_comment;
		private String like_num;
		private String match_id;
		private String match_status;
		/**
		 * These two counters are primitive ints, so a missing key leaves 0 rather than null. For
		 * example, parsing {"id":"7","post_good":3} gives getPost_good() 3 and getPost_collect()
		 * 0.
		 */
		private int post_collect;
		private int post_good;
		private String price;
		private String station_title;
		private String title;
		private String user_img;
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

		public String getCommon_type() {
			return common_type;
		}

		public void setCommon_type(String common_type) {
			this.common_type = common_type;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public String getEssence_order() {
			return essence_order;
		}

		public void setEssence_order(String essence_order) {
			this.essence_order = essence_order;
		}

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

		public String getIs_essence() {
			return is_essence;
		}

		public void setIs_essence(String is_essence) {
			this.is_essence = is_essence;
		}

		public String getIs_live() {
			return is_live;
		}

		public void setIs_live(String is_live) {
			this.is_live = is_live;
		}

		public String getIs_payed() {
			return is_payed;
		}

		public void setIs_payed(String is_payed) {
			this.is_payed = is_payed;
		}

		public String getIs_top() {
			return is_top;
		}

		public void setIs_top(String is_top) {
			this.is_top = is_top;
		}

		public IntelligenceHomeBean.Last_post_commentBean getLast_post_comment() {
			return last_post_comment;
		}

		public void setLast_post_comment(IntelligenceHomeBean.Last_post_commentBean last_post_comment) {
			this.last_post_comment = last_post_comment;
		}

		public String getLike_num() {
			return like_num;
		}

		public void setLike_num(String like_num) {
			this.like_num = like_num;
		}

		public String getMatch_id() {
			return match_id;
		}

		public void setMatch_id(String match_id) {
			this.match_id = match_id;
		}

		public String getMatch_status() {
			return match_status;
		}

		public void setMatch_status(String match_status) {
			this.match_status = match_status;
		}

		public int getPost_collect() {
			return post_collect;
		}

		public void setPost_collect(int post_collect) {
			this.post_collect = post_collect;
		}

		public int getPost_good() {
			return post_good;
		}

		public void setPost_good(int post_good) {
			this.post_good = post_good;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getStation_title() {
			return station_title;
		}

		public void setStation_title(String station_title) {
			this.station_title = station_title;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getUser_img() {
			return user_img;
		}

		public void setUser_img(String user_img) {
			this.user_img = user_img;
		}

		public String getUser_name() {
			return user_name;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}
	}

	/**
	 * Another envelope for the same IntelligenceBean items, this time with the list directly under
	 * "data" and not under "data.dynamic_info". Either shape yields the same item type.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class IntelligenceDataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private List<IntelligenceHomeBean.IntelligenceBean> data;

		public List<IntelligenceHomeBean.IntelligenceBean> getData() {
			return data;
		}

		public void setData(List<IntelligenceHomeBean.IntelligenceBean> data) {
			this.data = data;
		}
	}

	/**
	 * Holds only create_time from the nested "last_post_comment" object. Jackson drops its other
	 * keys because of ignoreUnknown.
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
}
