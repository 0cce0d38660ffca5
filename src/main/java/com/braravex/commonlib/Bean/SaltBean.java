/*
 * Plain data holder for a response that extends BaseBean with one data string, four int switches
 * and three more strings, each reached through a getter and setter pair. Nothing here checks or
 * converts values, so callers read the switches as raw ints. The toString method prints only the
 * fields declared here; anything held by BaseBean is left out of that text.
 */
package com.braravex.commonlib.Bean;

/**
 * Description:获取Salt的返回值
 */
public class SaltBean extends BaseBean{
    private String data;
    /**
     * An int field the server never fills stays 0, so each switch reads as 0 when the value is
     * absent.
     */
    private int left_menu;
    private int is_show_adv;
    private int is_show_android_adv = 0;//本地默认不显示广告,如果服务器返回显示广告，就显示广告
    private int mofang_show;
    private String myTest;
    private String static_url;
    /**
     * Unlike the switches above, this one is a String, so checks on it compare text rather than
     * numbers.
     */
    private String is_ad_custom_msg;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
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

    public String getIs_ad_custom_msg() {
        return is_ad_custom_msg;
    }

    public void setIs_ad_custom_msg(String is_ad_custom_msg) {
        this.is_ad_custom_msg = is_ad_custom_msg;
    }
    public String getMyTest() {
        return myTest;
    }

    public void setMyTest(String myTest) {
        this.myTest = myTest;
    }
    @Override
    public String toString() {
        // Null strings print inside quotes, so a null data field and the text null both show as
        // data='null'.
        return "SaltBean{" +
                "data='" + data + '\'' +
                ", left_menu=" + left_menu +
                ", is_show_adv=" + is_show_adv +
                ", is_show_android_adv=" + is_show_android_adv +
                ", mofang_show=" + mofang_show +
                ", myTest='" + myTest + '\'' +
                ", static_url='" + static_url + '\'' +
                ", is_ad_custom_msg='" + is_ad_custom_msg + '\'' +
                '}';
    }
}
