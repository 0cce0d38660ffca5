/*
 * Holds a company's display data for Jackson: name, discount text and flag, description, color,
 * link, and a selection flag. Unknown keys are skipped, and serialVersionUID is fixed at 1L.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String company, discount_txt, desc;
	private String color;
	/**
	 * Starts false. Jackson exposes it under the key choose, not isChoose, because the accessors
	 * are named isChoose and setChoose.
	 */
	private boolean isChoose = false;
	/**
	 * Stored as sent, with no range check, and 0 when the key is absent.
	 */
	private int is_discount;
	private String href;

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public boolean isChoose() {
		return isChoose;
	}

	public void setChoose(boolean isChoose) {
		this.isChoose = isChoose;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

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
}
