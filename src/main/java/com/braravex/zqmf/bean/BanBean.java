/*
 * Holds one reply with the shared BaseBean fields plus image, link, type and display strings,
 * filled by Jackson from JSON.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BanBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	private String advertise_id;
	/**
	 * flag is the only primitive here; absent from the JSON it is 0, while every String field
	 * stays null.
	 */
	private int flag;
	private String href;
	/**
	 * image and img bind two distinct keys and are stored apart; neither falls back to the other.
	 */
	private String image;
	private String img;
	private String img_type;
	private String is_close;
	private String platform;
	private String show;
	private String title;
	private String type;

	public String getAdvertise_id() {
		return advertise_id;
	}

	public void setAdvertise_id(String advertise_id) {
		this.advertise_id = advertise_id;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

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

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getImg_type() {
		return img_type;
	}

	public void setImg_type(String img_type) {
		this.img_type = img_type;
	}

	public String getIs_close() {
		return is_close;
	}

	public void setIs_close(String is_close) {
		this.is_close = is_close;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getShow() {
		return show;
	}

	public void setShow(String show) {
		this.show = show;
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
}
