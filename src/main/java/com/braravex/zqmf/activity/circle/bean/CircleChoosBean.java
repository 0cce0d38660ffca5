/*
 * Jackson model for a BaseBean response whose data field is a list of ChoosBean entries. Each
 * entry holds an id, an image, a title and a user type.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * With ignoreUnknown set, JSON keys that match no property are skipped instead of failing
 * deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CircleChoosBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null when the response has no data key.
	 */
	private List<CircleChoosBean.ChoosBean> data;

	public List<CircleChoosBean.ChoosBean> getData() {
		return data;
	}

	public void setData(List<CircleChoosBean.ChoosBean> data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ChoosBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;
		private String img;
		private String title;
		/**
		 * Numeric, unlike the String id. An absent key leaves it 0, which reads the same as an
		 * explicit 0.
		 */
		private int user_type;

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

		public int getUser_type() {
			return user_type;
		}

		public void setUser_type(int user_type) {
			this.user_type = user_type;
		}
	}
}
