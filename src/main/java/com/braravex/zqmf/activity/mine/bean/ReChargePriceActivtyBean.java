/*
 * Holds one entry of two float amounts, money and rmb, a msg string, an int type, and a show_tag
 * flag paired with a tag_img string.
 */
package com.braravex.zqmf.activity.mine.bean;

import com.braravex.zqmf.bean.BaseNullBean;

public class ReChargePriceActivtyBean extends BaseNullBean {
    private boolean show_tag;

    public String getTag_img() {
        return tag_img;
    }

    public void setTag_img(String tag_img) {
        this.tag_img = tag_img;
    }

    private String tag_img;

    public boolean isShow_tag() {
        return show_tag;
    }

    public void setShow_tag(boolean show_tag) {
        this.show_tag = show_tag;
    }




    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Floats are printed inside quotes, e.g. money 10 and rmb 9.9 give money='10.0', rmb='9.9';
     * type, show_tag and tag_img are not printed.
     */
    @Override
    public String toString() {
        return "ReChargePriceActivtyBean{" +
                "money='" + money + '\'' +
                ", rmb='" + rmb + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * money, rmb and msg are public as well as having accessors, while the other three fields are
     * private.
     */
    public float money;
    public float rmb;
    public String msg;

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public float getRmb() {
        return rmb;
    }

    public void setRmb(float rmb) {
        this.rmb = rmb;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ReChargePriceActivtyBean() {
        super();
    }

    /**
     * Leaves show_tag false, tag_img null and type 0.
     */
    public ReChargePriceActivtyBean(float money, float rmb, String msg) {
        this.money = money;
        this.rmb = rmb;
        this.msg = msg;
    }
}
