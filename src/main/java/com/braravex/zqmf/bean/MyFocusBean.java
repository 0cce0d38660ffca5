/*
 * Holds a response whose data key carries a list of FocusBean entries, one per followed user; it
 * extends BaseBean and, like its entries, lets Jackson skip unknown keys. Each entry keeps its
 * identity and display fields as text and its five honor counters as ints.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 功能: [我关注的人bean]
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyFocusBean extends BaseBean {

    private static final long serialVersionUID = 1L;

    /**
     * Declared as the List interface, so Jackson fills it with an ArrayList by default; an absent
     * key leaves null and [] gives an empty list.
     */
    private List<FocusBean> data;

    public List<FocusBean> getData() {
        return data;
    }

    public void setData(List<FocusBean> data) {
        this.data = data;
    }

    /**
     * 功能: [数据bean]
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FocusBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String id;// 专家id
        /**
         * The count is held as text, so sorting or summing needs parsing.
         */
        private String sum;// 专家总发单数
        private String profile_image_url;// 专家头像展示url
        private String nick_name;// 专家昵称
        /**
         * Held as text, so a check compares "1", not the number 1.
         */
        private String is_vip;// 是否是专家，0否，1是
        /**
         * The same five counters as Userhonor in MsgBoxDetailBean, kept flat on the entry; each is
         * 0 when its key is absent.
         */
        private int expert;
        private int talent;
        private int steady;
        private int longred;
        private int longwin;

        public int getExpert() {
            return expert;
        }

        public void setExpert(int expert) {
            this.expert = expert;
        }

        public int getTalent() {
            return talent;
        }

        public void setTalent(int talent) {
            this.talent = talent;
        }

        public int getSteady() {
            return steady;
        }

        public void setSteady(int steady) {
            this.steady = steady;
        }

        public int getLongred() {
            return longred;
        }

        public void setLongred(int longred) {
            this.longred = longred;
        }

        public int getLongwin() {
            return longwin;
        }

        public void setLongwin(int longwin) {
            this.longwin = longwin;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public String getProfile_image_url() {
            return profile_image_url;
        }

        public void setProfile_image_url(String profile_image_url) {
            this.profile_image_url = profile_image_url;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }
    }
}
