/*
 * Maps an emoticon list response through Jackson into two levels. The first level is faceDataBean
 * entries, each with an id, title, image, check_img and a data_info list. Each data_infoBean item
 * in that list gives static and dynamic image Strings and a number. Unknown keys are dropped at
 * each level. MyCommentSubmitBean reuses data_infoBean to carry a chosen item with a comment.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 表情Bean
 * 
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class FaceBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	/**
	 * Null when the response omits data.
	 */
	private ArrayList<faceDataBean> data;

	/**
	 * @return the data
	 */
	public ArrayList<faceDataBean> getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(ArrayList<faceDataBean> data) {
		this.data = data;
	}
	

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class faceDataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String check_img;
		/**
		 * The items of this entry; null when the key is absent.
		 */
		private ArrayList<data_infoBean> data_info;
		private String id;
		private String img;
		private String title;
		public String getCheck_img() {
			return check_img;
		}
		public void setCheck_img(String check_img) {
			this.check_img = check_img;
		}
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
		public String getImg() {
			return img;
		}
		public void setImg(String img) {
			this.img = img;
		}
		public ArrayList<data_infoBean> getData_info() {
			return data_info;
		}
		public void setData_info(ArrayList<data_infoBean> data_info) {
			this.data_info = data_info;
		}
		
		
	}

	
	//内容Bean
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class data_infoBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;
		private String title;
		/**
		 * Both image fields are kept as sent, and nothing here chooses between the static and the
		 * dynamic one.
		 */
		private String static_img;
		private String dynamic_img;
		/**
		 * A String that is not parsed here.
		 */
		private String emoticon_number;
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
		public String getStatic_img() {
			return static_img;
		}
		public void setStatic_img(String static_img) {
			this.static_img = static_img;
		}
		public String getDynamic_img() {
			return dynamic_img;
		}
		public void setDynamic_img(String dynamic_img) {
			this.dynamic_img = dynamic_img;
		}
		public String getEmoticon_number() {
			return emoticon_number;
		}
		public void setEmoticon_number(String emoticon_number) {
			this.emoticon_number = emoticon_number;
		}
		
	}
}
