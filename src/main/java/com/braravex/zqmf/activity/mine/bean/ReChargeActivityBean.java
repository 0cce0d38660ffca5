/*
 * Holds one activity entry: an active_status string, an img_url string, an id string and three
 * ints, ad, money and is_edit. The class-level Jackson annotation makes deserialization skip JSON
 * properties that have no matching field instead of failing on them. Every field can be set either
 * through the full constructor or through its setter.
 */
package com.braravex.zqmf.activity.mine.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseNullBean;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReChargeActivityBean extends BaseNullBean implements Serializable {
    private String active_status;

    /**
     * Prints active_status, img_url, ad and id; money and is_edit are left out, and active_status
     * appears without quotes, unlike the other String fields.
     */
    @Override
    public String toString() {
        return "ReChargeActivityBean{" +
                "active_status=" + active_status +
                ", img_url='" + img_url + '\'' +
                ", ad=" + ad +
                ", id='" + id + '\'' +
                '}';
    }

    private String img_url;
    private int ad;
    private String id;
    /**
     * money is an int, so it holds whole numbers only.
     */
    private int money;
    private int is_edit;

    public ReChargeActivityBean() {
        super();
    }

    /**
     * Sets all six fields, in declaration order.
     */
    public ReChargeActivityBean(String active_status, String img_url, int ad, String id, int money, int is_edit) {
        this.active_status = active_status;
        this.img_url = img_url;
        this.ad = ad;
        this.id = id;
        this.money = money;
        this.is_edit = is_edit;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getIs_edit() {
        return is_edit;
    }

    public void setIs_edit(int is_edit) {
        this.is_edit = is_edit;
    }


    public String getActive_status() {
        return active_status;
    }

    public void setActive_status(String active_status) {
        this.active_status = active_status;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getAd() {
        return ad;
    }

    public void setAd(int ad) {
        this.ad = ad;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



}
