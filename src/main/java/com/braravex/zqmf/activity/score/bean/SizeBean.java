/*
 * Describes one company's odds line: its opening snapshot, current snapshot and a list of
 * ChildBean snapshots in total, plus discount, link and label fields. Each ChildBean holds two
 * float values, a float des, a string o3 and a time. Two booleans hold local on/off state that
 * does not come from the numeric fields. Unknown JSON keys are ignored.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SizeBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String company;
	
	private String color;
	
	// 初始盘
	private ChildBean initial;

	// 即时盘
	private ChildBean immediate;
	
	// 欧赔最新数据与初始数据比对更改
	private ArrayList<ChildBean> total;

	/**
	 * Both flags start false on each new instance. In this class they change only through
	 * setChoose and setDraw.
	 */
	private boolean isChoole = false;
	private boolean isDraw = false;
	/**
	 * 1折扣显示 0 不显示
	 */
	private int is_discount;

	/**
	 * discount_txt stores text only; whether it is shown is decided through is_discount.
	 */
	private String discount_txt;

	private String desc;

	private String href;

	private String bid;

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

	public boolean isChoole() {
		return isChoole;
	}

	public void setChoose(boolean isChoole) {
		this.isChoole = isChoole;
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
	 * One odds snapshot. o1, o2 and des are primitive floats, so a missing key leaves 0.0f, not
	 * null. o3 stays a string.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ChildBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * 主水位
		 */
		private float o1;
		/**
		 * 客水位
		 */
		private float o2;

		/**
		 * Stays 0.0f when absent, so a zero here can mean either a real zero or a missing value.
		 */
		private float des;
		/**
		 * 时间
		 */
		private String time;

		/**
		 * o3:若平，则为"平"
		 */
		private String o3;

		private String tempColor;

		/**
		 * A primitive int, so it is 0 when the response omits it.
		 */
		private int is_base;

		private String company;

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
		public float getDes() {
			return des;
		}
		public void setDes(float des) {
			this.des = des;
		}

		public int getIs_base() {
			return is_base;
		}

		public void setIs_base(int is_base) {
			this.is_base = is_base;
		}
	}
}
