/*
 * Binds a JSON list response: a top-level count and tips, an optional jump_square object, and a
 * data array whose elements each become a traonListBean. Jackson fills the beans through their
 * public setters. The nested last_commentBean and playerBean come from sub-objects inside each
 * element, while Jump_squareBean comes from the top level. No method here computes or checks
 * anything, so values stay as the server sent them: most fields are strings, missing keys leave
 * nulls, and any parsing falls to the caller. Each class ignores unknown JSON keys, and each
 * nested class implements Serializable.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.SuperMember;
import com.braravex.zqmf.bean.VipConsumeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ignoreUnknown makes the mapper skip JSON keys that have no matching property instead of failing,
 * so new server fields are harmless; removing a setter here silently drops that key instead of
 * raising an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrainListBean extends BaseBean {

    /**
     * A fixed ID means Java serialization accepts streams written by earlier shapes of this class,
     * so an incompatible field type change shows up as a read error rather than a version
     * mismatch.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null when the response has no jump_square object; check it before calling getHide or
     * getValue.
     */
    private Jump_squareBean jump_square;
    /**
     * Null, not an empty list, when the key is missing from the JSON.
     */
    private List<String> tips;
    /**
     * Stored as a string; any numeric use needs a parse guarded against null or text that is not a
     * number.
     */
    private String count;

    public Jump_squareBean getJump_square() {
        return jump_square;
    }

    public void setJump_square(Jump_squareBean jump_square) {
        this.jump_square = jump_square;
    }

    /**
     * Returns the stored reference rather than a copy, so edits by the caller change the bean
     * itself.
     */
    public List<String> getTips() {
        return tips;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    /**
     * Declared among the accessors but bound like any other field: each element of the JSON data
     * array becomes one traonListBean, and the list stays null when data is absent.
     */
    private java.util.ArrayList<traonListBean> data;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public java.util.ArrayList<traonListBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list as is, so the bean and the caller share one list.
     */
    public void setData(java.util.ArrayList<traonListBean> data) {
        this.data = data;
    }


    /**
     * Static nested class, so the mapper can create entries without an enclosing TrainListBean.
     * Apart from is_exit_coupon and the object and list fields, every field is a String, so flags
     * such as is_fee, join_type, join_status and pattern are compared as text, e.g.
     * "1".equals(getJoin_status()), which also tolerates null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class traonListBean implements java.io.Serializable {

        /**
         * Each nested class declares its own ID because Java serialization versions every class
         * separately.
         */
        private static final long serialVersionUID = 1L;

        /**
         * SuperMember and VipConsumeBean are bound from nested JSON objects; if an entry is
         * Java-serialized, both types must be Serializable as well, or writing fails with
         * NotSerializableException.
         */
        private SuperMember mgr_super;
        private VipConsumeBean mgr_user_member;
        /**
         * The only primitive field: an absent key leaves 0 rather than null, so a missing value
         * cannot be told apart from an explicit 0.
         */
        private int is_exit_coupon;
        private String gsm_match_id;
        private String topic_id;
        private String type;
        private String type_color;//明星对抗明星显示
        private String type_txt;//“明星 ” 显示

        private String is_fee;//是否付费 1是 0否
        private String other_text;//和other_dealer 绑在一起
        private String dealer_num_text;//和dealer_num配合使用 有这个字段显示文案 没有这个字段显示详情
        private String interact_player;//是否有玩家互动(有字段是有)
        /**
         * Null when absent; the getter returns this same list, not a copy.
         */
        private java.util.ArrayList<String> other_dealer;//其他未显示数据 默认显示头像
        private String pattern;//1 全员玩法  2一对一
        private String pattern_text;
        private String dealer_num;//会费
        /**
         * Bound from a nested object and null if the entry has no last_comment, so check it before
         * reading its create_time.
         */
        private last_commentBean last_comment; //{"create_time":"200天前"} last_comment显示

        private String is_auth;//是否为专家
        private String auth_text;//专家名称
        private String id; //创建赛事id
        private String user_id; //用户id
        /**
         * Bound from the nested player_cost object; null when that key is absent.
         */
        private playerBean player_cost;
        private String join_type;//参与方式：1.自由参与 2.邀请
        private String nick_name;//发起人昵称
        private String user_img;//发起人头像
        private String slogan;//slogan
        /**
         * Both counts arrive as strings, so comparing them, e.g. "10" against "7", needs integer
         * parsing first; compared as text, "10" sorts before "7".
         */
        private String player_num;//可加入总人数
        private String player_join_num;//已有报名人数
        private String create_time;//创建时间
        private String join_lv;//加入条件 具体显示文字还要判断这个值的类型
        private String join_status;//当前加入状态 1可以加入 2已经加入
        private String update_time;//最后更新赛事
        private String msg;//最后更新赛事文案
        /**
         * coupon_num and coupon_num_text are independent strings; nothing here keeps them
         * consistent with each other or with is_exit_coupon.
         */
        private String coupon_num;
        private String coupon_num_text;

        public SuperMember getMgr_super() {
            return mgr_super;
        }

        public void setMgr_super(SuperMember mgr_super) {
            this.mgr_super = mgr_super;
        }

        public VipConsumeBean getMgr_user_member() {
            return mgr_user_member;
        }

        public void setMgr_user_member(VipConsumeBean mgr_user_member) {
            this.mgr_user_member = mgr_user_member;
        }

        public int getIs_exit_coupon() {
            return is_exit_coupon;
        }

        public void setIs_exit_coupon(int is_exit_coupon) {
            this.is_exit_coupon = is_exit_coupon;
        }

        public String getGsm_match_id() {
            return gsm_match_id;
        }

        public void setGsm_match_id(String gsm_match_id) {
            this.gsm_match_id = gsm_match_id;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType_color() {
            return type_color;
        }

        public void setType_color(String type_color) {
            this.type_color = type_color;
        }

        public String getType_txt() {
            return type_txt;
        }

        public void setType_txt(String type_txt) {
            this.type_txt = type_txt;
        }

        public String getIs_fee() {
            return is_fee;
        }

        public void setIs_fee(String is_fee) {
            this.is_fee = is_fee;
        }

        public String getOther_text() {
            return other_text;
        }

        public void setOther_text(String other_text) {
            this.other_text = other_text;
        }

        public String getDealer_num_text() {
            return dealer_num_text;
        }

        public void setDealer_num_text(String dealer_num_text) {
            this.dealer_num_text = dealer_num_text;
        }

        public String getInteract_player() {
            return interact_player;
        }

        public void setInteract_player(String interact_player) {
            this.interact_player = interact_player;
        }

        public java.util.ArrayList<String> getOther_dealer() {
            return other_dealer;
        }

        public void setOther_dealer(java.util.ArrayList<String> other_dealer) {
            this.other_dealer = other_dealer;
        }

        public String getPattern() {
            return pattern;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern_text() {
            return pattern_text;
        }

        public void setPattern_text(String pattern_text) {
            this.pattern_text = pattern_text;
        }

        public String getDealer_num() {
            return dealer_num;
        }

        public void setDealer_num(String dealer_num) {
            this.dealer_num = dealer_num;
        }

        public last_commentBean getLast_comment() {
            return last_comment;
        }

        public void setLast_comment(last_commentBean last_comment) {
            this.last_comment = last_comment;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public void setIs_auth(String is_auth) {
            this.is_auth = is_auth;
        }

        public String getAuth_text() {
            return auth_text;
        }

        public void setAuth_text(String auth_text) {
            this.auth_text = auth_text;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public playerBean getPlayer_cost() {
            return player_cost;
        }

        public void setPlayer_cost(playerBean player_cost) {
            this.player_cost = player_cost;
        }

        public String getJoin_type() {
            return join_type;
        }

        public void setJoin_type(String join_type) {
            this.join_type = join_type;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public String getPlayer_num() {
            return player_num;
        }

        public void setPlayer_num(String player_num) {
            this.player_num = player_num;
        }

        public String getPlayer_join_num() {
            return player_join_num;
        }

        public void setPlayer_join_num(String player_join_num) {
            this.player_join_num = player_join_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getJoin_lv() {
            return join_lv;
        }

        public void setJoin_lv(String join_lv) {
            this.join_lv = join_lv;
        }

        public String getJoin_status() {
            return join_status;
        }

        public void setJoin_status(String join_status) {
            this.join_status = join_status;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getCoupon_num() {
            return coupon_num;
        }

        public void setCoupon_num(String coupon_num) {
            this.coupon_num = coupon_num;
        }

        public String getCoupon_num_text() {
            return coupon_num_text;
        }

        public void setCoupon_num_text(String coupon_num_text) {
            this.coupon_num_text = coupon_num_text;
        }
    }


    /**
     * Wraps the single create_time key of an entry's last_comment object; any other keys in that
     * object are ignored.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class last_commentBean implements java.io.Serializable {

        private static final long serialVersionUID = 1L;
        private String create_time;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

    }


    /**
     * Holds the player_cost object of an entry; its four fields are plain strings with no parsing
     * or validation, so numeric use needs a guarded parse.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class playerBean implements java.io.Serializable {

        private static final long serialVersionUID = 1L;
        private String c; //入场费用
        private String r; //赔率
        private String z; //认证区间
        private String zk;

        public String getZk() {
            return zk;
        }

        public void setZk(String zk) {
            this.zk = zk;
        }

        public String getZ() {
            return z;
        }

        public void setZ(String z) {
            this.z = z;
        }

        public String getC() {
            return c;
        }

        public void setC(String c) {
            this.c = c;
        }

        public String getR() {
            return r;
        }

        public void setR(String r) {
            this.r = r;
        }
    }


    /**
     * Holds the top-level jump_square object; hide and value both stay as the strings the server
     * sends, so a flag check on hide is a string comparison.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Jump_squareBean implements java.io.Serializable {

        private static final long serialVersionUID = 1L;

        private String hide;
        private String value;

        public String getHide() {
            return hide;
        }

        public void setHide(String hide) {
            this.hide = hide;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
