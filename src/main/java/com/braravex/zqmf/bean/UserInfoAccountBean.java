/*
 * Models the account-info response. Top-level is_black, is_box and is_open_market sit beside a
 * nested data object of type InfoAc. InfoAc repeats those three keys and adds profile, balance,
 * follower counts, membership strings and a market status object. Jackson fills both levels
 * independently and skips unknown keys, so the outer and inner copies of the repeated keys can
 * differ; nothing here reconciles them, and no field is validated or derived.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.activity.market.bean.MarketStatus;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfoAccountBean extends BaseBean {

    private static final long serialVersionUID = 1L;
    /**
     * Null when the response has no data object, so check it before reading the profile fields.
     */
    private InfoAc data;
    /**
     * Top-level copy, independent of InfoAc.is_black, and false when the key is absent.
     */
    private boolean is_black;
    private String is_box;
    /**
     * A primitive int, so an absent key gives 0, the same value as an explicit 0.
     */
    private int is_open_market;

    /**
     * Boolean accessor named after the field rather than in getX or isX form, unlike
     * InfoAc.isIs_black.
     */
    public boolean is_black() {
        return is_black;
    }

    public void setIs_black(boolean is_black) {
        this.is_black = is_black;
    }

    public String getIs_box() {
        return is_box;
    }

    public void setIs_box(String is_box) {
        this.is_box = is_box;
    }

    public InfoAc getData() {
        return data;
    }

    public void setData(InfoAc data) {
        this.data = data;
    }

    /**
     * Returns the outer copy only; the nested value is read through getData().getIs_open_market().
     */
    public int getIs_open_market() {
        return is_open_market;
    }

    public void setIs_open_market(int is_open_market) {
        this.is_open_market = is_open_market;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InfoAc implements Serializable {

        private static final long serialVersionUID = 1L;
        private String nick_name;
        private String profile_image_url;
        /**
         * money and wallet_money are separate strings; nothing here relates them or parses them as
         * numbers.
         */
        private String money;
        /**
         * Counts arrive as strings, while fans_desc and focus_desc hold separate text; neither is
         * derived from the other.
         */
        private String fans_count;
        private String focus_count;
        /**
         * The membership flags is_vip, is_jcd and is_vipmember are strings, not booleans, and each
         * is set independently.
         */
        private String is_vip;
        private boolean is_black;
        private String role;
        private String fans_desc;
        private String focus_desc;
        private String is_black_msg;
        /**
         * Inner int copy of the outer is_open_market. Both default to 0 and are filled from
         * different JSON levels.
         */
        private int is_open_market;
        private String is_box;
        private String is_jcd;
        private String is_vipmember;
        private String verify_account;
        private String wallet_money;
        /**
         * Nested object of a separately defined type; null when the key is absent.
         */
        private MarketStatus user_status;
        /**
         * One of the two int fields here, so a missing key yields 0. Its accessors use camel case,
         * unlike the snake_case names of the other fields, so its JSON key is isBelongWhite.
         */
        private int isBelongWhite;

        public int getIsBelongWhite() {
            return isBelongWhite;
        }

        public void setIsBelongWhite(int isBelongWhite) {
            this.isBelongWhite = isBelongWhite;
        }

        public MarketStatus getUser_status() {
            return user_status;
        }

        public void setUser_status(MarketStatus user_status) {
            this.user_status = user_status;
        }

        public String getWallet_money() {
            return wallet_money;
        }

        public void setWallet_money(String wallet_money) {
            this.wallet_money = wallet_money;
        }

        public String getVerify_account() {
            return verify_account;
        }

        public void setVerify_account(String verify_account) {
            this.verify_account = verify_account;
        }

        public String getIs_jcd() {
            return is_jcd;
        }

        public void setIs_jcd(String is_jcd) {
            this.is_jcd = is_jcd;
        }

        public String getIs_vipmember() {
            return is_vipmember;
        }

        public void setIs_vipmember(String is_vipmember) {
            this.is_vipmember = is_vipmember;
        }

        public String getIs_box() {
            return is_box;
        }

        public void setIs_box(String is_box) {
            this.is_box = is_box;
        }

        /**
         * isIs_black maps to the is_black key of the nested object, separate from the outer
         * is_black() flag.
         */
        public boolean isIs_black() {
            return is_black;
        }

        public void setIs_black(boolean is_black) {
            this.is_black = is_black;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getProfile_image_url() {
            return profile_image_url;
        }

        public void setProfile_image_url(String profile_image_url) {
            this.profile_image_url = profile_image_url;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getFans_count() {
            return fans_count;
        }

        public void setFans_count(String fans_count) {
            this.fans_count = fans_count;
        }

        public String getFocus_count() {
            return focus_count;
        }

        public void setFocus_count(String focus_count) {
            this.focus_count = focus_count;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getFans_desc() {
            return fans_desc;
        }

        public void setFans_desc(String fans_desc) {
            this.fans_desc = fans_desc;
        }

        public String getFocus_desc() {
            return focus_desc;
        }

        public void setFocus_desc(String focus_desc) {
            this.focus_desc = focus_desc;
        }

        public String getIs_black_msg() {
            return is_black_msg;
        }

        public void setIs_black_msg(String is_black_msg) {
            this.is_black_msg = is_black_msg;
        }


        public int getIs_open_market() {
            return is_open_market;
        }

        public void setIs_open_market(int is_open_market) {
            this.is_open_market = is_open_market;
        }

        @Override
        public String toString() {
            // Lists every field in declaration order except isBelongWhite. user_status is appended
            // through its own toString, and a null value prints as null.
            return "InfoAc{" +
                    "nick_name='" + nick_name + '\'' +
                    ", profile_image_url='" + profile_image_url + '\'' +
                    ", money='" + money + '\'' +
                    ", fans_count='" + fans_count + '\'' +
                    ", focus_count='" + focus_count + '\'' +
                    ", is_vip='" + is_vip + '\'' +
                    ", is_black=" + is_black +
                    ", role='" + role + '\'' +
                    ", fans_desc='" + fans_desc + '\'' +
                    ", focus_desc='" + focus_desc + '\'' +
                    ", is_black_msg='" + is_black_msg + '\'' +
                    ", is_open_market=" + is_open_market +
                    ", is_box='" + is_box + '\'' +
                    ", is_jcd='" + is_jcd + '\'' +
                    ", is_vipmember='" + is_vipmember + '\'' +
                    ", verify_account='" + verify_account + '\'' +
                    ", wallet_money='" + wallet_money + '\'' +
                    ", user_status=" + user_status +
                    '}';
        }
    }
}
