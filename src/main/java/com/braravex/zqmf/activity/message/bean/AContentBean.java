/*
 * Serializable Jackson model of one content item with id, name, image, type and a gz_count string,
 * plus an int is_attention flag.
 */
package com.braravex.zqmf.activity.message.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AContentBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String gz_count;
	private String id;
	private String img;
	private String name;
	private String type;
	private int is_attention;

	/**
	 * The accessor has no get prefix; the value is still filled from JSON through setIs_attention,
	 * and it defaults to 0 when the field is missing.
	 */
	public int is_attention() {
		return is_attention;
	}

	public void setIs_attention(int is_attention) {
		this.is_attention = is_attention;
	}

	public String getGz_count() {
		return gz_count;
	}

	public void setGz_count(String gz_count) {
		this.gz_count = gz_count;
	}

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
