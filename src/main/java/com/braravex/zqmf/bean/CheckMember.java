/*
 * Models a response nested two levels deep, info then info again, whose public fields Jackson can
 * set directly without accessors.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Unlike its two nested classes, this class does not ignore unknown keys. Under Jackson's
 * defaults, any top-level key other than info fails the read.
 */
public class CheckMember implements Serializable {
    public CheckInfo info;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CheckInfo implements Serializable {
        public CheckInnerInfo info;
        public String status;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CheckInnerInfo implements Serializable{
        public String id;
        public String title;
        public String title1;
        public String img;
        public String desc;
        public String content;
        public String price;
        public String type;
        public String type_desc;
        public String is_limit_free;
        public String user_id;
    }

}
