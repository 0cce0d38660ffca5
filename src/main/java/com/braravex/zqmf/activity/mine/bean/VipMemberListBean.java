/*
 * Holds a list of VipConfig entries, each wrapping a VipMemberConfig plus title, sub_title and
 * discount_price strings; the two nested classes are static, so each can be built on its own.
 */
package com.braravex.zqmf.activity.mine.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class VipMemberListBean extends BaseBean {
    public List<VipConfig> vip_conf;
    /**
     * Only the nested classes carry the Jackson ignoreUnknown annotation, so extra JSON keys are
     * skipped inside them.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VipConfig implements Serializable {
        public VipMemberConfig member_conf;
        public String title;
        public String sub_title;
        public String discount_price;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VipMemberConfig implements Serializable {
        /**
         * Every field here is a String, so callers convert values such as vip_day before using
         * them as numbers.
         */
        public String level_id;
        public String type;
        public String vip_day;
        public String id;
        public String privilege_price;
        public String status;
        public String create_time;
        public String update_time;
    }
}
