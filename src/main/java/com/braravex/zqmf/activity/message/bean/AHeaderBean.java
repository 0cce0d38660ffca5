/*
 * Describes one header of a categorized list and the content items under it, as Jackson parses
 * them from JSON with unknown keys ignored. head_type decides how head_date is written, and items
 * holds AHeaderItemBean entries whose item_type and link_type codes tell a caller what each item
 * is and how to read its link_id. Every code is a String, so checks must compare text such as "2",
 * not numbers.
 */
package com.braravex.zqmf.activity.message.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description: 固简分类日期 bean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AHeaderBean implements Serializable {
	/**
	 * 序列号
	 */
	private static final long serialVersionUID = 1L;
	private String id;// id
	private String head_type;// 1：时间标题2：批注标签id
	/**
	 * Read head_type before parsing this: with "1" it has the "MM-dd" shape, with "2" the
	 * "yyyy-MM-dd HH:mm:ss" shape.
	 */
	private String head_date;//日期head_type=1时，01-21；head_type=2时，2018-08-18 14:22:15
	private String head_title;//日期标题
	/**
	 * Null when the key is missing, so check before iterating; getItems returns this same list, so
	 * changes made through it alter the bean.
	 */
	private ArrayList<AHeaderItemBean> items;//固简内容结构

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHead_type() {
		return head_type;
	}

	public void setHead_type(String head_type) {
		this.head_type = head_type;
	}

	public String getHead_date() {
		return head_date;
	}

	public void setHead_date(String head_date) {
		this.head_date = head_date;
	}

	public String getHead_title() {
		return head_title;
	}

	public void setHead_title(String head_title) {
		this.head_title = head_title;
	}

	public ArrayList<AHeaderItemBean> getItems() {
		return items;
	}

	public void setItems(ArrayList<AHeaderItemBean> items) {
		this.items = items;
	}


	/**
	 * One content entry under a header; head_id ties it back to its header and every code is kept
	 * as text.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class AHeaderItemBean implements Serializable {
		/**
		 * 序列号
		 */
		private static final long serialVersionUID = 1L;
		private String item_id;// 固简内容id
		private String head_id;// 表头分类的id，可使用->tab_alerts_header_tab
		/**
		 * Compare as text, for example "6".equals(getItem_type()) selects vote items per the codes
		 * listed here; a null item_type matches no code.
		 */
		private String item_type;// 固简分类：0：固简分析；1:固简点赞；2:赛事动画；3：赛事文字直播；4：固简新闻；5：固简图集；6：固简投票；7悬赏专家；8：培训号)
		/**
		 * The length limits in these comments are not checked by the setters, so titles are kept
		 * however long they arrive.
		 */
		private String item_title;// 固简内容主题，最多48字符
		private String item_title_short;// 短固简内容主题，最多24字符
		private String item_remark;// 固简内容描述
		private String img_url;// 首页缩略图
		/**
		 * Decides how link_id is read, for example as an article id with "2" or a live id with
		 * "3"; link_id2 separately carries the odds id.
		 */
		private String link_type;// 链接类型0=页面，1=链接，2=文章id，3=直播id',
		private String link_id;// 链接id
		private String link_id2;// 赔率id
		private String item_sort;// 固简内容主题排序
		/**
		 * Only "1" and "2" are described, so null or any other value falls outside both cases.
		 */
		private String item_color;// 1:红色(热)，2:绿色(新)
		private String is_image;// '是否添加图集：1况简析'
		private String create_time;// 数据库存储进时间

		public String getIs_image() {
			return is_image;
		}

		public void setIs_image(String is_image) {
			this.is_image = is_image;
		}

		public String getLink_id2() {
			return link_id2;
		}

		public void setLink_id2(String link_id2) {
			this.link_id2 = link_id2;
		}

		public String getItem_id() {
			return item_id;
		}

		public void setItem_id(String item_id) {
			this.item_id = item_id;
		}

		public String getHead_id() {
			return head_id;
		}

		public void setHead_id(String head_id) {
			this.head_id = head_id;
		}
		//0：固简分析；1:固简点赞；2:赛事动画；3：赛事文字直播；4：固简新闻；5：固简图集；6：固简投票;7、悬赏专家;8、培训号

		public String getItem_type() {
			return item_type;
		}

		public void setItem_type(String item_type) {
			this.item_type = item_type;
		}

		public String getItem_title() {
			return item_title;
		}

		public void setItem_title(String item_title) {
			this.item_title = item_title;
		}

		public String getItem_title_short() {
			return item_title_short;
		}

		public void setItem_title_short(String item_title_short) {
			this.item_title_short = item_title_short;
		}

		public String getItem_remark() {
			return item_remark;
		}

		public void setItem_remark(String item_remark) {
			this.item_remark = item_remark;
		}

		public String getImg_url() {
			return img_url;
		}

		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		/**
		 * 0=页面，1=链接，2=文章id，3=直播id
		 */
		public String getLink_type() {
			return link_type;
		}

		public void setLink_type(String link_type) {
			this.link_type = link_type;
		}

		public String getLink_id() {
			return link_id;
		}

		public void setLink_id(String link_id) {
			this.link_id = link_id;
		}

		public String getItem_sort() {
			return item_sort;
		}

		public void setItem_sort(String item_sort) {
			this.item_sort = item_sort;
		}

		public String getItem_color() {
			return item_color;
		}

		public void setItem_color(String item_color) {
			this.item_color = item_color;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}
	}

}
