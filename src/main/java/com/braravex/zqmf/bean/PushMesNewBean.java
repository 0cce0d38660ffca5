/*
 * Holds one message from the personal-centre message list as parsed by Jackson. `toPushMatchBean`
 * copies a subset of its fields into a `PushMatchBean`, so a listed message can take the same
 * route as a live push. `toString` prints every field.
 */
package com.braravex.zqmf.bean;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * ===================================================
 * <p/>
 * 功能描述:个人中心消息详情
 * <p/>
 * ===================================================
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PushMesNewBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * This is an int here, while `PushMatchBean.id` is a String. `toPushMatchBean` does not carry
     * this id across.
     */
    private int id;
    private String content;
    private String user_id;
    private String addtime;
    private int push_type;
    private String match_status;
    private String lottery_id;
    private String news_id;
    private String match_id;
    /**
     * A primitive read flag that reads as 0 when absent. It is not copied into `PushMatchBean`.
     */
    private int is_read;
    private String dealer_id;
    private String expert_id;
    private String href;

    public String getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(String dealer_id) {
        this.dealer_id = dealer_id;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }


    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getPush_type() {
        return push_type;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
    }

    public String getMatch_status() {
        return match_status;
    }

    public void setMatch_status(String match_status) {
        this.match_status = match_status;
    }

    public String getLottery_id() {
        return lottery_id;
    }

    public void setLottery_id(String lottery_id) {
        this.lottery_id = lottery_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(String expert_id) {
        this.expert_id = expert_id;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are not. A null string field
        // therefore prints as 'null', which shows whether a key was present or its value was
        // empty.
        return "PushMesNewBean{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", user_id='" + user_id + '\'' +
                ", addtime='" + addtime + '\'' +
                ", push_type=" + push_type +
                ", match_status='" + match_status + '\'' +
                ", lottery_id='" + lottery_id + '\'' +
                ", news_id='" + news_id + '\'' +
                ", match_id='" + match_id + '\'' +
                ", is_read=" + is_read +
                ", dealer_id='" + dealer_id + '\'' +
                ", expert_id='" + expert_id + '\'' +
                ", href='" + href + '\'' +
                '}';
    }

    /**
     * Builds a new `PushMatchBean` on each call. It copies the ids, href and push type, leaves out
     * content, addtime, match_status, is_read and the message id, and does not change this object.
     */
    public PushMatchBean toPushMatchBean() {
        PushMatchBean data = new PushMatchBean();
        data.setDealer_id(this.dealer_id);
        data.setExpert_id(this.expert_id);
        data.setHref(this.href);

        // The user id is copied only when the push type is 6 and there is no expert id;
        // `TextUtils.isEmpty` treats both null and "" as empty. For example, type 6 with expert_id
        // null copies user_id "42", while type 6 with expert_id "7", or any other type, leaves the
        // default "".
        if (6 == this.push_type && TextUtils.isEmpty(this.expert_id))
            data.setUser_id(this.user_id);

        data.setLottery_id(this.lottery_id);
        data.setMatch_id(this.match_id);
        data.setNews_id(this.news_id);
        // `news_id` fills both `news_id` and `post_id` on the target, so a reader of either field
        // gets the same value.
        data.setPost_id(this.news_id);
        data.setPush_type(this.push_type);
        return data;
    }
}
