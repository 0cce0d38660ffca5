/*
 * Collects what is needed to share a piece of content: title, text, local and remote image, icon
 * and team ids, page URL and an extra image field, plus identifiers of a status being shared. It
 * is a plain mutable holder that Jackson can fill from JSON, skipping unknown keys. toString
 * prints the display fields one per line.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShareDataBean implements Serializable {


    /**
     * 分享的状态id
     */
    private String share_status_alerts_id;
    /**
     * User and match ids of the shared status, stored as strings with no format check.
     */
    private String share_status_user_id;
    private String share_status_match_id;
    /***
     * share_status_share_type 状态中分享的队伍区分
     */
    private String share_status_share_type;
    /**
     * 分享状态的分类，是否为直播
     */
    private String share_status_type;

    /**
     * 分享的标题
     */
    private String share_title;
    /**
     * 分享的内容
     */
    private String share_text;
    /**
     * 分享的图片路径
     */
    private String share_image_path;
    /**
     * 分享图片的网络路径
     */
    private String share_image_url;
    /***
     * 分享图标的id
     */
    private int share_image_id;
    /**
     * 分享的队伍id 足球和篮球
     */
    private int share_team_id;
    /**
     * 客户端分享的页面路径
     */
    private String share_http_url;
    /**
     * 客户端分享到新浪微博的图片
     */
    private String share_sina_imag;

    /**
     * Declared after the fields, which has no effect. The fixed value keeps serialized copies
     * readable only while field changes stay within Java's compatible-change rules.
     */
    private static final long serialVersionUID = 1L;

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_text() {
        return share_text;
    }

    public void setShare_text(String share_text) {
        this.share_text = share_text;
    }

    /**
     * Local path and remote URL are separate fields; nothing here chooses between them or requires
     * either one.
     */
    public String getShare_image_path() {
        return share_image_path;
    }

    public void setShare_image_path(String share_image_path) {
        this.share_image_path = share_image_path;
    }

    public String getShare_image_url() {
        return share_image_url;
    }

    public void setShare_image_url(String share_image_url) {
        this.share_image_url = share_image_url;
    }

    /**
     * An int, so a missing JSON key leaves 0 instead of null, and a caller cannot tell an absent
     * value from an explicit 0.
     */
    public int getShare_image_id() {
        return share_image_id;
    }

    public void setShare_image_id(int share_image_id) {
        this.share_image_id = share_image_id;
    }

    /**
     * Same as share_image_id: an absent value reads as 0.
     */
    public int getShare_team_id() {
        return share_team_id;
    }

    public void setShare_team_id(int share_team_id) {
        this.share_team_id = share_team_id;
    }

    public String getShare_http_url() {
        return share_http_url;
    }

    public void setShare_http_url(String share_http_url) {
        this.share_http_url = share_http_url;
    }

    public String getShare_sina_imag() {
        return share_sina_imag;
    }

    public void setShare_sina_imag(String share_sina_imag) {
        this.share_sina_imag = share_sina_imag;
    }

    /**
     * Text value; nothing converts it to a boolean for the distinction described on the field.
     */
    public String getShare_status_type() {
        return share_status_type;
    }

    public void setShare_status_type(String share_status_type) {
        this.share_status_type = share_status_type;
    }

    public String getShare_status_share_type() {
        return share_status_share_type;
    }

    public void setShare_status_share_type(String share_status_share_type) {
        this.share_status_share_type = share_status_share_type;
    }

    public String getShare_status_match_id() {
        return share_status_match_id;
    }

    public void setShare_status_match_id(String share_status_match_id) {
        this.share_status_match_id = share_status_match_id;
    }

    public String getShare_status_alerts_id() {
        return share_status_alerts_id;
    }

    public void setShare_status_alerts_id(String share_status_alerts_id) {
        this.share_status_alerts_id = share_status_alerts_id;
    }

    public String getShare_status_user_id() {
        return share_status_user_id;
    }

    public void setShare_status_user_id(String share_status_user_id) {
        this.share_status_user_id = share_status_user_id;
    }

    @Override
    public String toString() {
        // Prints the title, text, both image values, the two ids, the page URL and the extra
        // image, each on its own line. The five share_status_* fields are left out, and null
        // strings print as "null" through string concatenation.
        return "share_title = " + share_title +
                "\n share_text=" + share_text +
                "\n share_image_path=" + share_image_path +
                "\n share_image_url=" + share_image_url +
                "\n share_image_id=" + share_image_id
                + "\n share_team_id=" + share_team_id +
                "\n share_http_url=" + share_http_url + "\n share_sina_imag=" + share_sina_imag;
    }
}
