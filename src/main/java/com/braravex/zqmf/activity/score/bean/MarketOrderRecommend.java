/*
 * Models a recommendation response as three nested sections, for title totals, orders and experts,
 * each bound by Jackson from its own JSON key. The top-level sections and the two lists use
 * getters and setters, while the other members of the nested classes are public fields that
 * Jackson binds directly. A section missing from the JSON stays null, so readers must check
 * order_title, order_recommend and order_expert before going deeper.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketOrderRecommend implements Serializable {
    private OrderTitle order_title;
    private OrderRe order_recommend;
    private OrderExpert order_expert;


    public OrderExpert getOrder_expert() {
        return order_expert;
    }

    public void setOrder_expert(OrderExpert order_expert) {
        this.order_expert = order_expert;
    }

    public OrderRe getOrder_recommend() {
        return order_recommend;
    }

    public void setOrder_recommend(OrderRe order_recommend) {
        this.order_recommend = order_recommend;
    }


    public OrderTitle getOrder_title() {
        return order_title;
    }

    public void setOrder_title(OrderTitle order_title) {
        this.order_title = order_title;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrderExpert implements Serializable {
        public String expert_num;
        public String expert_txt;
        public String expert_unit_txt;
        /**
         * Null when experts is absent; an empty JSON array gives an empty list instead.
         */
        private List<OrderExpertChild> experts;

        public List<OrderExpertChild> getExperts() {
            return experts;
        }

        public void setExperts(List<OrderExpertChild> experts) {
            this.experts = experts;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrderExpertChild implements Serializable {
        public String name;
        public String avatar;
        public String user_id;
        public String total_bonus;
        public String total_bonus_txt;
        public String total_bonus_unit_txt;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrderRe implements Serializable {
        public String total_num_txt;
        public String total_people_num;
        public String total_people_num_txt;
        /**
         * Primitive int, so a missing total_num reads as 0, while the text fields beside it read
         * as null.
         */
        public int total_num;
        private List<OrderItem> orders;

        public List<OrderItem> getOrders() {
            return orders;
        }

        public void setOrders(List<OrderItem> orders) {
            this.orders = orders;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrderTitle implements Serializable {
        public String total_bonus;
        public String total_bonus_txt;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrderItem implements Serializable {
        /**
         * id and order_id are separate keys; each stays null if absent.
         */
        public String id;
        public String title;
        public String order_id;
        /**
         * Boxed Double, so an absent or null value stays null, and unboxing it without a check
         * throws NullPointerException.
         */
        public Double max_multiple;
        public Double min_multiple;
        public String multiple_txt;//理论可获利的表达式
        public String user_id;
        public String user_name;
        public String avatar;
        public String secret_txt;//加密说明文字 例如：试试手气
        public int secret_type;//型  1.价格查看  0.无
        /**
         * Primitive, so a missing hot_or_new defaults to 0.
         */
        public int hot_or_new;
    }
}
