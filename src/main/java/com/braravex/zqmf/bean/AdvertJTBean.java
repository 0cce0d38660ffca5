/*
 * Holds the jump and share data of one advert item parsed from JSON by Jackson, as one flat object
 * plus a string map for extra jump values. It implements Serializable directly and does not extend
 * BaseBean, so reply-level keys are ignored. Each getter returns the stored reference as is;
 * nothing here checks or combines fields.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AdvertJTBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String expert_id;
	private String from_webview;
	/**
	 * Filled from the JSON object under jumpInfo; the map is null when that key is missing.
	 */
	private Map<String, String> jumpInfo;
	/**
	 * jumpUrl and jump_url are separate properties bound to separate JSON keys; setting one never
	 * fills the other, so a reader must know which key the reply uses.
	 */
	private String jumpUrl;
	private String jump_url;
	private String link_id;
	private String link_id2;
	private String link_type;
	private String partner_id;
	private String post_id;
	/**
	 * The four share fields are independent strings; none is derived from title or from the jump
	 * fields.
	 */
	private String sharecontent;
	private String shareimage;
	private String sharetitle;
	private String shareurl;
	private String title;

	public String getExpert_id() {
		return expert_id;
	}

	public void setExpert_id(String expert_id) {
		this.expert_id = expert_id;
	}

	public String getFrom_webview() {
		return from_webview;
	}

	public void setFrom_webview(String from_webview) {
		this.from_webview = from_webview;
	}

	public Map<String, String> getJumpInfo() {
		return jumpInfo;
	}

	public void setJumpInfo(Map<String, String> jumpInfo) {
		this.jumpInfo = jumpInfo;
	}

	public String getJumpUrl() {
		return jumpUrl;
	}

	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}

	public String getJump_url() {
		return jump_url;
	}

	public void setJump_url(String jump_url) {
		this.jump_url = jump_url;
	}

	public String getLink_id() {
		return link_id;
	}

	public void setLink_id(String link_id) {
		this.link_id = link_id;
	}

	public String getLink_id2() {
		return link_id2;
	}

	public void setLink_id2(String link_id2) {
		this.link_id2 = link_id2;
	}

	public String getLink_type() {
		return link_type;
	}

	public void setLink_type(String link_type) {
		this.link_type = link_type;
	}

	public String getPartner_id() {
		return partner_id;
	}

	public void setPartner_id(String partner_id) {
		this.partner_id = partner_id;
	}

	public String getPost_id() {
		return post_id;
	}

	public void setPost_id(String post_id) {
		this.post_id = post_id;
	}

	public String getSharecontent() {
		return sharecontent;
	}

	public void setSharecontent(String sharecontent) {
		this.sharecontent = sharecontent;
	}

	public String getShareimage() {
		return shareimage;
	}

	public void setShareimage(String shareimage) {
		this.shareimage = shareimage;
	}

	public String getSharetitle() {
		return sharetitle;
	}

	public void setSharetitle(String sharetitle) {
		this.sharetitle = sharetitle;
	}

	public String getShareurl() {
		return shareurl;
	}

	public void setShareurl(String shareurl) {
		this.shareurl = shareurl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
