/*
 * Collects page statistics as two lists of DefaultBean entries, one for dwell times and one for
 * clicks. Each entry holds a two-int array, and both lists stay null until set.
 */
package com.braravex.zqmf.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 页面统计
 */
public class PageStatisticsBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 驻留时长数组
     */
    private ArrayList<DefaultBean> time;
    /**
     * 点击事件数组
     */
    private ArrayList<DefaultBean> click;

    public ArrayList<DefaultBean> getTime() {
        return time;
    }

    public void setTime(ArrayList<DefaultBean> time) {
        this.time = time;
    }

    public ArrayList<DefaultBean> getClick() {
        return click;
    }

    public void setClick(ArrayList<DefaultBean> click) {
        this.click = click;
    }

    /**
     * 默认json格式
     */
    public static class DefaultBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Starts as a zero-filled length-2 array; the setter replaces the reference, so length is
         * not enforced and null can be stored.
         */
        private int default_key[] = new int[2];

        public int[] getDefault_key() {
            return default_key;
        }

        public void setDefault_key(int[] default_key) {
            this.default_key = default_key;
        }
    }
}
