/*
 * Binds a response on its own rather than through BaseBean. It holds a message code and text, a
 * String data payload, a server time and several int display switches, plus a static URL and a
 * list of TabItemBean icons. Jackson fills it through the setters and ignores unknown keys.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Base1Bean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * data is a String here, so under Jackson's default settings a JSON object or array under that
	 * key fails to bind into it.
	 */
	private String data;
	private String msg_code;
	private String msg;
	private String is_ad_custom_msg;// ad_custom_msg客服广告开关1开和0关
	/**
	 * An int field, so a value above 2147483647 fails to bind instead of wrapping.
	 */
	private int server_time;
	private int left_menu;
	private int is_show_adv;
	/**
	 * The explicit 0 matches the int default, so in either case the field stays 0 when the key is
	 * absent.
	 */
	private int is_show_android_adv = 0;
	private int mofang_show;//判断是否显示魔方tab
	private String static_url;
	private List<TabItemBean> icon_source;

	public String getIs_ad_custom_msg() {
		return is_ad_custom_msg;
	}

	public void setIs_ad_custom_msg(String is_ad_custom_msg) {
		this.is_ad_custom_msg = is_ad_custom_msg;
	}


	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getMsg_code() {
		return msg_code;
	}

	public void setMsg_code(String msg_code) {
		this.msg_code = msg_code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public int getServer_time() {
		return server_time;
	}

	public void setServer_time(int server_time) {
		this.server_time = server_time;
	}

	public int getLeft_menu() {
		return left_menu;
	}

	public void setLeft_menu(int left_menu) {
		this.left_menu = left_menu;
	}

	public int getIs_show_adv() {
		return is_show_adv;
	}

	public void setIs_show_adv(int is_show_adv) {
		this.is_show_adv = is_show_adv;
	}

	public int getIs_show_android_adv() {
		return is_show_android_adv;
	}

	public void setIs_show_android_adv(int is_show_android_adv) {
		this.is_show_android_adv = is_show_android_adv;
	}

	public int getMofang_show() {
		return mofang_show;
	}

	public void setMofang_show(int mofang_show) {
		this.mofang_show = mofang_show;
	}

	public String getStatic_url() {
		return static_url;
	}

	public void setStatic_url(String static_url) {
		this.static_url = static_url;
	}

	public List<TabItemBean> getIcon_source() {
		return icon_source;
	}

	public void setIcon_source(List<TabItemBean> icon_source) {
		this.icon_source = icon_source;
	}
}
