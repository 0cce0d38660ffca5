/*
 * Wraps a JSON "data" array of ListOddsReadbean entries. Each entry is a flat record of fifteen
 * string fields covering author, counts, content, link and odds text. Jackson binds every field
 * through its snake_case getter and setter pair, so the Java property names must stay spelled
 * exactly like the JSON keys. Every field is a String, so values such as comment_num or praise_num
 * are held as text, and any arithmetic needs parsing by the caller first.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OddsReadBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Left null when the key is absent. Otherwise Jackson puts an ArrayList here, and that
	 * ArrayList is Serializable, as Java serialization of this class requires.
	 */
	private List<OddsReadBean.ListOddsReadbean> data;

	public List<OddsReadBean.ListOddsReadbean> getData() {
		return data;
	}

	public void setData(List<OddsReadBean.ListOddsReadbean> data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ListOddsReadbean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String add_time;
		private String bname;
		private String color;
		/**
		 * comment_num, praise_num and step_num are strings. A value like "12" must be parsed into
		 * 12 before it can be incremented or compared numerically.
		 */
		private String comment_num;
		private String content;
		private String href;
		private String id;
		private String nick_name;
		/**
		 * odds_immediate and odds_initial are two separate strings. Nothing here keeps them in
		 * step, compares them or checks their format.
		 */
		private String odds_immediate;
		private String odds_initial;
		private String ot_type;
		private String praise_num;
		private String step_num;
		private String user_id;
		private String user_img_url;

		public String getAdd_time() {
			return add_time;
		}

		public void setAdd_time(String add_time) {
			this.add_time = add_time;
		}

		public String getBname() {
			return bname;
		}

		public void setBname(String bname) {
			this.bname = bname;
		}

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public String getComment_num() {
			return comment_num;
		}

		public void setComment_num(String comment_num) {
			this.comment_num = comment_num;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getHref() {
			return href;
		}

		public void setHref(String href) {
			this.href = href;
		}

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

		public String getOdds_immediate() {
			return odds_immediate;
		}

		public void setOdds_immediate(String odds_immediate) {
			this.odds_immediate = odds_immediate;
		}

		public String getOdds_initial() {
			return odds_initial;
		}

		public void setOdds_initial(String odds_initial) {
			this.odds_initial = odds_initial;
		}

		public String getOt_type() {
			return ot_type;
		}

		public void setOt_type(String ot_type) {
			this.ot_type = ot_type;
		}

		public String getPraise_num() {
			return praise_num;
		}

		public void setPraise_num(String praise_num) {
			this.praise_num = praise_num;
		}

		public String getStep_num() {
			return step_num;
		}

		public void setStep_num(String step_num) {
			this.step_num = step_num;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public String getUser_img_url() {
			return user_img_url;
		}

		public void setUser_img_url(String user_img_url) {
			this.user_img_url = user_img_url;
		}
	}
}
