/*
 * Describes, for Jackson, the shape of one response: data holds a config block and a list of
 * MyOrderlBean.OrderFollow records. The config carries titled search groups, each with its own
 * Order_Config entries, plus a flat order list of the same entry type. Every nested class repeats
 * ignoreUnknown because Jackson reads that annotation per class, so extra server keys are skipped
 * at each level instead of failing the parse.
 */
package com.braravex.zqmf.activity.shidan.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.activity.market.bean.MyOrderlBean;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FatherShidanBean extends BaseBean {
    /**
     * Stays null when the response has no data key, so check it before reading config or list.
     */
    public ShidanBean data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ShidanBean implements Serializable {
        public ConfigBean config;
        public ArrayList<MyOrderlBean.OrderFollow> list; //记录
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ConfigBean implements Serializable {
        public ArrayList<Search_Config> search;
        public ArrayList<Order_Config> order;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Search_Config implements Serializable {
        public String title;
        public ArrayList<Order_Config> list;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Order_Config implements Serializable {
        public String name;
        public int id;
        public boolean flag;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ShidanData implements Serializable{
        public String title;
        public String recommend_bonus;
        public String created_time;
        public String amount_money;
        public String deadline;
        public String total_recommend_success;
        public String result_enum;
        public String order_id;
        public String updated_time;
        public String is_deleted;
        public String id;
        public String description;
        public String pass_the_betting;
        public String secret_type;
        public String brokerage_type;
        public String nick_name;
        public String profile_image_url;
        public String expected_return_multiple_max;
        public String expected_return_multiple_min;
        public String can_follow_num;
        public String had_followed_num;
        public String order_type;
    }
}
