/*
 * Holds one company's entry as Jackson binds it: two local flags, text fields, two ChildBean
 * snapshots named immediate and initial, and an ArrayList of further ChildBean rows in total.
 * ChildBean carries float and string values for each row. Both classes declare serialVersionUID
 * 1L, so serialized instances survive compatible field changes, and both skip unknown JSON keys.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AsianBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Both flags start false. Because their accessors are isChoose/setChoose and isDraw/setDraw,
	 * Jackson exposes them under the keys choose and draw, not isChoose or isDraw.
	 */
	private boolean isChoose = false;
	private boolean isDraw = false;
	/**
	 * One declaration makes five String fields, each null until set.
	 */
	private String company, discount_txt, bid, desc, href;
	/**
	 * An int, not a boolean, so whatever number the payload sends is kept without a range check.
	 */
	private int is_discount;
	private String color;
	/**
	 * Either snapshot stays null when its key is missing, so callers must check before reading its
	 * values.
	 */
	private ChildBean immediate, initial;
	/**
	 * Jackson builds an ArrayList here. The getter hands back this same list, so changes made
	 * through it alter the bean.
	 */
	private ArrayList<ChildBean> total;

	public int getIs_discount() {
		return is_discount;
	}

	public void setIs_discount(int is_discount) {
		this.is_discount = is_discount;
	}

	public String getDiscount_txt() {
		return discount_txt;
	}

	public void setDiscount_txt(String discount_txt) {
		this.discount_txt = discount_txt;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public boolean isChoose() {
		return isChoose;
	}

	public void setChoose(boolean isChoose) {
		this.isChoose = isChoose;
	}

	public boolean isDraw() {
		return isDraw;
	}

	public void setDraw(boolean isDraw) {
		this.isDraw = isDraw;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public ChildBean getInitial() {
		return initial;
	}

	public void setInitial(ChildBean initial) {
		this.initial = initial;
	}

	public ChildBean getImmediate() {
		return immediate;
	}

	public void setImmediate(ChildBean immediate) {
		this.immediate = immediate;
	}

	public ArrayList<ChildBean> getTotal() {
		return total;
	}

	public void setTotal(ArrayList<ChildBean> total) {
		this.total = total;
	}

	/**
	 * Needs its own ignoreUnknown, because the outer class's annotation does not reach nested
	 * types.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ChildBean implements Serializable{
		private static final long serialVersionUID = 1L;
		private String company;
		/**
		 * Each float holds the nearest float to the JSON number. For example, 0.1 is stored as
		 * about 0.100000001, so an exact comparison with the double literal 0.1 is false.
		 */
		private float des, stronger, win_percent;
		private String time, o3;
		private float o1, o2, abs;
		private String tempColor;
		/**
		 * Stored as sent, like is_discount, and 0 when absent.
		 */
		private int is_base;
		private String href;

		public String getHref() {
			return href;
		}

		public void setHref(String href) {
			this.href = href;
		}

		public String getTempColor() {
			return tempColor;
		}

		public void setTempColor(String tempColor) {
			this.tempColor = tempColor;
		}

		public String getCompany() {
			return company;
		}

		public void setCompany(String company) {
			this.company = company;
		}

		public float getDes() {
			return des;
		}

		public void setDes(float des) {
			this.des = des;
		}

		public float getStronger() {
			return stronger;
		}

		public void setStronger(float stronger) {
			this.stronger = stronger;
		}

		public float getWin_percent() {
			return win_percent;
		}

		public void setWin_percent(float win_percent) {
			this.win_percent = win_percent;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public float getO1() {
			return o1;
		}

		public void setO1(float o1) {
			this.o1 = o1;
		}

		public float getO2() {
			return o2;
		}

		public void setO2(float o2) {
			this.o2 = o2;
		}

		public String getO3() {
			return o3;
		}

		public void setO3(String o3) {
			this.o3 = o3;
		}

		public float getAbs() {
			return abs;
		}

		public void setAbs(float abs) {
			this.abs = abs;
		}

		public int getIs_base() {
			return is_base;
		}

		public void setIs_base(int is_base) {
			this.is_base = is_base;
		}

	}
}
