/*
 * Holds a priced-item reply: the shared BaseBean fields, price and money amounts as doubles,
 * coupon data, fee text lines, status values and a nested Advertise block. Jackson fills it from
 * JSON through setter names, dropping keys it does not know. No method computes anything; every
 * amount is stored exactly as parsed, so any total or discount is worked out by the caller.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckBoxAccessBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * All price and money fields are doubles that default to 0.0 when their key is missing, so a
	 * sent 0 and an unsent price read the same.
	 */
	private double active_zk_price;
	private CheckBoxAccessBean.Advertise advertise;
	private double couponMoney;
	/**
	 * coupon_ids and coupon_num come from separate keys and nothing ties coupon_num to the list
	 * size; a reply with three ids and coupon_num 2 is stored as is.
	 */
	private ArrayList<String> coupon_ids;
	private int coupon_num;
	private ArrayList<String> fee_content;
	private String match;
	private double money;
	private double original_price;
	/**
	 * pay_status is a String while status is an int, so the two are read and compared in different
	 * ways.
	 */
	private String pay_status;
	private double price;
	private int status;
	private String title;
	private String type;
	private String user_id;
	private double vip_member_price;
	private double wallet_money;

	public double getActive_zk_price() {
		return active_zk_price;
	}

	public void setActive_zk_price(double active_zk_price) {
		this.active_zk_price = active_zk_price;
	}

	public CheckBoxAccessBean.Advertise getAdvertise() {
		return advertise;
	}

	public void setAdvertise(CheckBoxAccessBean.Advertise advertise) {
		this.advertise = advertise;
	}

	public double getCouponMoney() {
		return couponMoney;
	}

	public void setCouponMoney(double couponMoney) {
		this.couponMoney = couponMoney;
	}

	public ArrayList<String> getCoupon_ids() {
		return coupon_ids;
	}

	public void setCoupon_ids(ArrayList<String> coupon_ids) {
		this.coupon_ids = coupon_ids;
	}

	public int getCoupon_num() {
		return coupon_num;
	}

	public void setCoupon_num(int coupon_num) {
		this.coupon_num = coupon_num;
	}

	public ArrayList<String> getFee_content() {
		return fee_content;
	}

	public void setFee_content(ArrayList<String> fee_content) {
		this.fee_content = fee_content;
	}

	public String getMatch() {
		return match;
	}

	public void setMatch(String match) {
		this.match = match;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public double getOriginal_price() {
		return original_price;
	}

	public void setOriginal_price(double original_price) {
		this.original_price = original_price;
	}

	public String getPay_status() {
		return pay_status;
	}

	public void setPay_status(String pay_status) {
		this.pay_status = pay_status;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public double getVip_member_price() {
		return vip_member_price;
	}

	public void setVip_member_price(double vip_member_price) {
		this.vip_member_price = vip_member_price;
	}

	public double getWallet_money() {
		return wallet_money;
	}

	public void setWallet_money(double wallet_money) {
		this.wallet_money = wallet_money;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Advertise implements Serializable {
		private static final long serialVersionUID = 1L;
		private String img;
		/**
		 * is_show is an int that reads 0 when the key is absent; nothing here requires jump_url to
		 * be set when it is non-zero.
		 */
		private int is_show;
		private String jump_url;

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public int getIs_show() {
			return is_show;
		}

		public void setIs_show(int is_show) {
			this.is_show = is_show;
		}

		public String getJump_url() {
			return jump_url;
		}

		public void setJump_url(String jump_url) {
			this.jump_url = jump_url;
		}
	}
}
