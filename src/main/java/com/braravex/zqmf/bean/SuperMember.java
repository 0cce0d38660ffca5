/*
 * Groups three lists of member entries and one single entry, all public fields read and written
 * directly, with no accessors.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

public class SuperMember implements Serializable {

    public List<SingleMember> hyzx;//会员咨询
    public List<SingleMember> hyxm;//会员雄鸣
    public List<SingleMember> hymf;//会员秒发
    public SingleMember free;//免费查看

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SingleMember implements Serializable {
        /**
         * These initial values stay when the JSON omits the keys.
         */
        public int pro_user_id = 0;
        public String text;
        public String short_text = "";
        public String type;
        public String color;
    }

}
