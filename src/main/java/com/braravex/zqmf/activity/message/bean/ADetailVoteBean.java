/*
 * Carries one vote attached to a post, with its title, option text, result value, timing and
 * display flags, filled by Jackson from matching snake_case keys, with unknown keys ignored. The
 * numeric fields are primitives, so any key the JSON omits reads as 0 rather than null.
 */
package com.braravex.zqmf.activity.message.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ADetailVoteBean implements Serializable {
    /**
     * 序列号
     */
    private static final long serialVersionUID = 1L;
    private String id;// id
    private String alerts_id;// 固简批注id
    private String vote_opt;// 投票选项
    /**
     * A float starting at 0, so a vote with no value reads as zero and needs no null handling.
     */
    private float vote_val = 0;// 投票结果
    private String vote_title;//投票主题
    private String create_time;// 创建时间
    /**
     * Zero when the key is missing; this class gives no meaning to other values.
     */
    private int flag ;//是否进行投票
    private String vote_endtime;//投票结束时间
    /**
     * Because the int defaults to 0 and 0 means shown, a response without vote_show leaves the
     * vote visible.
     */
    private int vote_show;//是否显示 0：显示 1：不显示
    /**
     * A plain int, whereas vote_endtime keeps the server's text, so the two cannot be compared
     * without converting one of them.
     */
    private int timeout;//最终截至时间
    private String match_id;//比赛id
    /**
     * A local flag that Jackson sees through isBig()/setBig() as the property "big"; it starts
     * false.
     */
    private boolean isBig = false;

    public boolean isBig() {
        return isBig;
    }

    public void setBig(boolean big) {
        isBig = big;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlerts_id() {
        return alerts_id;
    }

    public void setAlerts_id(String alerts_id) {
        this.alerts_id = alerts_id;
    }

    public String getVote_opt() {
        return vote_opt;
    }

    public void setVote_opt(String vote_opt) {
        this.vote_opt = vote_opt;
    }

    public float getVote_val() {
        return vote_val;
    }

    public void setVote_val(float vote_val) {
        this.vote_val = vote_val;
    }

    public String getVote_title() {
        return vote_title;
    }

    public void setVote_title(String vote_title) {
        this.vote_title = vote_title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getVote_show() {
        return vote_show;
    }

    public void setVote_show(int vote_show) {
        this.vote_show = vote_show;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getVote_endtime() {
        return vote_endtime;
    }

    public void setVote_endtime(String vote_endtime) {
        this.vote_endtime = vote_endtime;
    }
}
