/*
 * Jackson model for a list response made of one optional ad, holding a link and an image, plus an
 * array of entries. Each entry carries ids, profile text and an image URL, timing strings, amounts
 * and a phone string. It also holds two membership objects typed as SuperMember and
 * VipConsumeBean, and a nested list of price rows. Every level ignores unknown keys, so extra
 * server fields never break parsing.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.SuperMember;
import com.braravex.zqmf.bean.VipConsumeBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VipListBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * Null when the response has no ad key; check it before reading href or image.
	 */
	private VipListBean.AdBean ad;
	/**
	 * Declared as ArrayList, so Jackson builds an ArrayList; it stays null rather than empty when
	 * data is absent.
	 */
	private ArrayList<VipListBean.DataBean> data;

	public VipListBean.AdBean getAd() {
		return ad;
	}

	public void setAd(VipListBean.AdBean ad) {
		this.ad = ad;
	}

	public ArrayList<VipListBean.DataBean> getData() {
		return data;
	}

	public void setData(ArrayList<VipListBean.DataBean> data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class AdBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String href;
		private String image;

		public String getHref() {
			return href;
		}

		public void setHref(String href) {
			this.href = href;
		}

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * amount, default_price and replyrate are held as strings, so parse them before any
		 * arithmetic or comparison. Compared as text, "10" sorts before "9".
		 */
		private String amount;
		private String block_id;
		/**
		 * Price rows for this entry; null when the key is missing.
		 */
		private List<VipListBean.DataBean.blockpriceBean> blockprice;
		private String box_num;
		private String buy_listings;
		/**
		 * create_time, start_time and end_time are raw strings that nothing here parses, so
		 * ordering or date checks are up to the reader.
		 */
		private String create_time;
		private String default_price;
		private String end_time;
		private String expert_director;
		private String expert_disc;
		private String expert_img;
		private String expert_name;
		private String id;
		/**
		 * Primitive int, so a missing key leaves 0 and a reader cannot tell an explicit 0 from an
		 * absent value.
		 */
		private int is_exit_coupon;
		/**
		 * Each nested membership object is parsed by its own class and stays null when its key is
		 * missing.
		 */
		private SuperMember mgr_super;
		private VipConsumeBean mgr_user_member;
		private String mobilephone;
		private String reply_desc;
		private String replyrate;
		private String start_time;
		private String status;
		private String type;
		private String userid;

		public String getAmount() {
			return amount;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public String getBlock_id() {
			return block_id;
		}

		public void setBlock_id(String block_id) {
			this.block_id = block_id;
		}

		public List<VipListBean.DataBean.blockpriceBean> getBlockprice() {
			return blockprice;
		}

		public void setBlockprice(List<VipListBean.DataBean.blockpriceBean> blockprice) {
			this.blockprice = blockprice;
		}

		public String getBox_num() {
			return box_num;
		}

		public void setBox_num(String box_num) {
			this.box_num = box_num;
		}

		public String getBuy_listings() {
			return buy_listings;
		}

		public void setBuy_listings(String buy_listings) {
			this.buy_listings = buy_listings;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public String getDefault_price() {
			return default_price;
		}

		public void setDefault_price(String default_price) {
			this.default_price = default_price;
		}

		public String getEnd_time() {
			return end_time;
		}

		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}

		public String getExpert_director() {
			return expert_director;
		}

		public void setExpert_director(String expert_director) {
			this.expert_director = expert_director;
		}

		public String getExpert_disc() {
			return expert_disc;
		}

		public void setExpert_disc(String expert_disc) {
			this.expert_disc = expert_disc;
		}

		public String getExpert_img() {
			return expert_img;
		}

		public void setExpert_img(String expert_img) {
			this.expert_img = expert_img;
		}

		public String getExpert_name() {
			return expert_name;
		}

		public void setExpert_name(String expert_name) {
			this.expert_name = expert_name;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public int getIs_exit_coupon() {
			return is_exit_coupon;
		}

		public void setIs_exit_coupon(int is_exit_coupon) {
			this.is_exit_coupon = is_exit_coupon;
		}

		public SuperMember getMgr_super() {
			return mgr_super;
		}

		public void setMgr_super(SuperMember mgr_super) {
			this.mgr_super = mgr_super;
		}

		public VipConsumeBean getMgr_user_member() {
			return mgr_user_member;
		}

		public void setMgr_user_member(VipConsumeBean mgr_user_member) {
			this.mgr_user_member = mgr_user_member;
		}

		public String getMobilephone() {
			return mobilephone;
		}

		public void setMobilephone(String mobilephone) {
			this.mobilephone = mobilephone;
		}

		public String getReply_desc() {
			return reply_desc;
		}

		public void setReply_desc(String reply_desc) {
			this.reply_desc = reply_desc;
		}

		public String getReplyrate() {
			return replyrate;
		}

		public void setReplyrate(String replyrate) {
			this.replyrate = replyrate;
		}

		public String getStart_time() {
			return start_time;
		}

		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		/**
		 * One price row of an entry: block count and price as strings plus an int type.
		 * VipReservationBean's Blockprice keeps type as a String, so rows of the two classes
		 * cannot be converted without parsing.
		 */
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class blockpriceBean implements Serializable {
			private static final long serialVersionUID = 1L;
			private String block_num;
			private String price;
			/**
			 * Reads as 0 when the key is absent.
			 */
			private int type;

			public String getBlock_num() {
				return block_num;
			}

			public void setBlock_num(String block_num) {
				this.block_num = block_num;
			}

			public String getPrice() {
				return price;
			}

			public void setPrice(String price) {
				this.price = price;
			}

			public int getType() {
				return type;
			}

			public void setType(int type) {
				this.type = type;
			}
		}
	}
}
