/*
 * One entry with bname, link, oid, type and the four values o1 to o4. o1 and o2 each have a
 * matching change string. Every property is a string bound by Jackson from the key named by its
 * getter, and a missing key leaves null.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SelectOddBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String bname;
	private String link;
	/**
	 * o1 to o4 are text, so numeric comparison or arithmetic on them needs parsing and a null
	 * check first.
	 */
	private String o1;
	/**
	 * The getter getO1Change maps to the JSON key "o1Change" in camel case, unlike the underscore
	 * keys in other classes; o3 and o4 have no change field.
	 */
	private String o1Change;
	private String o2;
	private String o2Change;
	private String o3;
	private String o4;
	private String oid;
	private String type;

	public String getBname() {
		return bname;
	}

	public void setBname(String bname) {
		this.bname = bname;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getO1() {
		return o1;
	}

	public void setO1(String o1) {
		this.o1 = o1;
	}

	public String getO1Change() {
		return o1Change;
	}

	public void setO1Change(String o1Change) {
		this.o1Change = o1Change;
	}

	public String getO2() {
		return o2;
	}

	public void setO2(String o2) {
		this.o2 = o2;
	}

	public String getO2Change() {
		return o2Change;
	}

	public void setO2Change(String o2Change) {
		this.o2Change = o2Change;
	}

	public String getO3() {
		return o3;
	}

	public void setO3(String o3) {
		this.o3 = o3;
	}

	public String getO4() {
		return o4;
	}

	public void setO4(String o4) {
		this.o4 = o4;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
