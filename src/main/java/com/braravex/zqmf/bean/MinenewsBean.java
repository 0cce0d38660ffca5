/*
 * Describes one entry with an id, name, icon and color set through its single constructor, plus a
 * news value that starts at 0 and changes only through its setter.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MinenewsBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String m_id;//标识符
    private int m_icon;//图标
    private int m_color;//颜色
    private String m_name;//名称
    /**
     * Not set by the constructor, so it reads 0 until setNews is called.
     */
    private int news;//是否有消息

    /**
     * Parameters come as id, name, icon, color, which differs from the field order; icon and color
     * are both int, so swapping them still compiles.
     */
    public MinenewsBean(String id, String name, int icon, int color) {
        m_id = id;
        m_icon = icon;//图标
        m_color = color;//颜色
        m_name = name;
    }


    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }


    public int getM_icon() {
        return m_icon;
    }

    public void setM_icon(int m_icon) {
        this.m_icon = m_icon;
    }

    public int getM_color() {
        return m_color;
    }

    public void setM_color(int m_color) {
        this.m_color = m_color;
    }

    public String getM_name() {
        return m_name;
    }

    public void setM_name(String m_name) {
        this.m_name = m_name;
    }

    public int getNews() {
        return news;
    }

    public void setNews(int news) {
        this.news = news;
    }
}
