/*
 * Binds a response of integer tallies plus an untyped data value, with each field set through its
 * setter and unknown keys skipped.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AlertMyCountBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * These are primitive ints, so a tally whose key is missing reads the same as a tally of zero.
	 */
	private int cite;
	private int inter;
	private int ccsum;
	/**
	 * Typed Object, so Jackson accepts any JSON shape here and yields maps, lists or scalars that
	 * callers must cast.
	 */
	private Object data;
	private int asum;
	private int csum;
	private int sum;

	public int getCite() {
		return cite;
	}

	public void setCite(int cite) {
		this.cite = cite;
	}

	public int getInter() {
		return inter;
	}

	public void setInter(int inter) {
		this.inter = inter;
	}

	public int getCcsum() {
		return ccsum;
	}

	public void setCcsum(int ccsum) {
		this.ccsum = ccsum;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public int getAsum() {
		return asum;
	}

	public void setAsum(int asum) {
		this.asum = asum;
	}

	public int getCsum() {
		return csum;
	}

	public void setCsum(int csum) {
		this.csum = csum;
	}

	public int getSum() {
		return sum;
	}

	public void setSum(int sum) {
		this.sum = sum;
	}

}
