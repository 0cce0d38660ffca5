/*
 * Holds a content string, an int isShow flag and a color string, all stored as given with no
 * checks.
 */
package com.braravex.zqmf.activity.mine.bean;

import com.braravex.zqmf.bean.BaseNullBean;

public class ReChargeActiveMsgBean extends BaseNullBean {
    /**
     * For content "a", isShow 1 and color null the result is ReChargeActiveMsgBean{content='a',
     * isShow=1, color='null'}.
     */
    @Override
    public String toString() {
        return "ReChargeActiveMsgBean{" +
                "content='" + content + '\'' +
                ", isShow=" + isShow +
                ", color='" + color + '\'' +
                '}';
    }

    private String content;
    /**
     * isShow is an int, not a boolean, so callers compare it against numbers; this class gives no
     * meaning to any value of it.
     */
    private int isShow;
    private String color;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public ReChargeActiveMsgBean(String content, int isShow, String color) {
        this.content = content;
        this.isShow = isShow;
        this.color = color;
    }

    public ReChargeActiveMsgBean() {
        super();
    }
}
