/*
 * Holds one published post's detail as Jackson parses it from JSON, together with nested types for
 * quoted content, a reward question and answer, VIP display settings and the latest interaction
 * comment. Jackson binds each JSON key to the setter whose name, with "set" removed and the first
 * letter lowered, equals that key, so the snake_case accessor names must stay exactly as they are;
 * keys with no match are skipped. Most values, counts and flags included, are kept as Strings, so
 * callers compare or parse text. Every class here is Serializable with a fixed serialVersionUID,
 * and serializing a post also serializes mgr_user_member, whose type must be Serializable for that
 * to succeed.
 */
package com.braravex.zqmf.activity.message.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.VipConsumeBean;

import java.io.Serializable;

/**
 * @类描述: 固简发布文章详情内容bean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ADetailListBean implements Serializable {
    /**
     * 序列号
     */
    private static final long serialVersionUID = 1L;
    private String id;// id
    private String user_id;// 用户id
    private String nick_name;// 用户昵称
    /**
     * Bound from the nested object under "mgr_user_member"; null when the response leaves that key
     * out.
     */
    private VipConsumeBean mgr_user_member;
    private String content;// 发布内容
    private String alerts_id;// 固简批注id
    private String create_time;// 创建时间
    private String avater;//头像
    /**
     * The like count arrives as text, so arithmetic needs a parse, and a missing key leaves null
     * rather than 0.
     */
    private String good_count;//点赞
    private String img;
    /**
     * Width and height are text as well, so any sizing computed from them must parse the values
     * and cope with null or non-numeric input.
     */
    private String img_width;
    private String img_height;
    private CommentBean comment_interaction;//最新互动评论
    /**
     * Starts as an empty string so it is non-null unless the JSON explicitly sends null; is_jcd,
     * is_vipmember and is_trainer work the same way, while flags without an initializer, such as
     * is_reward and is_qutouzhu, stay null when missing.
     */
    private String is_openmarkt = "";//开放审批
    private String open_market;//开放/限制 市场
    private String is_jcd="";
    private String is_vipmember = "";//是否包月
    private String is_reward;
    private String is_qutouzhu;
    /**
     * Nested object; null when its key is absent, like cite, reward and comment_interaction, so
     * read its fields only after a null check.
     */
    private vip_configBean vip_config;
    private String is_trainer = "";//是否培训号
    /**
     * Floor and comment count are strings too; compare them numerically only after parsing.
     */
    private String floor;// 楼层
    private String comment_number;// 评论数
    private String station_post_id;// 悬赏批注id
    private String status;// 悬赏批注状态
    private String match_id;// 比赛id
    private String stop;// 采集停封状态（0允许;1不允许）
    /**
     * The link_type inside this object decides which kind of post is quoted, per the codes noted
     * on its setter.
     */
    private CiteBean cite;//引用内容
    private rewardBean reward;
    private String anonymous;
    /**
     * The only int among the server values, so a missing key leaves 0 rather than null.
     */
    private int is_xiaomei;

    public VipConsumeBean getMgr_user_member() {
        return mgr_user_member;
    }

    public void setMgr_user_member(VipConsumeBean mgr_user_member) {
        this.mgr_user_member = mgr_user_member;
    }

    public int getIs_xiaomei() {
        return is_xiaomei;
    }

    public void setIs_xiaomei(int is_xiaomei) {
        this.is_xiaomei = is_xiaomei;
    }

    public rewardBean getReward() {
        return reward;
    }

    public void setReward(rewardBean reward) {
        this.reward = reward;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    /**
     * Declared after its accessors; Jackson still binds the user_img key through setUser_img,
     * since field order plays no part in binding.
     */
    private String user_img;

    public String getIs_vipmember() {
        return is_vipmember;
    }

    public void setIs_vipmember(String is_vipmember) {
        this.is_vipmember = is_vipmember;
    }

    public vip_configBean getVip_config() {
        return vip_config;
    }

    public void setVip_config(vip_configBean vip_config) {
        this.vip_config = vip_config;
    }

    public String getIs_trainer() {
        return is_trainer;
    }

    public String getIs_qutouzhu() {
        return is_qutouzhu;
    }

    public void setIs_qutouzhu(String is_qutouzhu) {
        this.is_qutouzhu = is_qutouzhu;
    }

    public void setIs_trainer(String is_trainer) {
        this.is_trainer = is_trainer;
    }

    public String getIs_reward() {
        return is_reward;
    }

    public void setIs_reward(String is_reward) {
        this.is_reward = is_reward;
    }

    public String getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }

    public String getIs_jcd() {
        return is_jcd;
    }

    public void setIs_jcd(String is_jcd) {
        this.is_jcd = is_jcd;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getComment_number() {
        return comment_number;
    }

    public void setComment_number(String comment_number) {
        this.comment_number = comment_number;
    }

    public String getStation_post_id() {
        return station_post_id;
    }

    public void setStation_post_id(String station_post_id) {
        this.station_post_id = station_post_id;
    }

    public String getOpen_market() {
        return open_market;
    }

    public void setOpen_market(String open_market) {
        this.open_market = open_market;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getStop() {
        return stop;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public String getIs_openmarkt() {
        return is_openmarkt;
    }

    public void setIs_openmarkt(String is_openmarkt) {
        this.is_openmarkt = is_openmarkt;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg_width() {
        return img_width;
    }

    public void setImg_width(String img_width) {
        this.img_width = img_width;
    }

    public String getImg_height() {
        return img_height;
    }

    public void setImg_height(String img_height) {
        this.img_height = img_height;
    }

    public CommentBean getComment_interaction() {
        return comment_interaction;
    }

    public void setComment_interaction(CommentBean comment_interaction) {
        this.comment_interaction = comment_interaction;
    }

    public String getAvater() {
        return avater;
    }

    public String getGood_count() {
        return good_count;
    }

    public void setGood_count(String good_count) {
        this.good_count = good_count;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public CiteBean getCite() {
        return cite;
    }

    public void setCite(CiteBean cite) {
        this.cite = cite;
    }

    /**
     * Jackson sees this through isCheck()/setCheck() as the property "check", so a JSON key
     * literally named isCheck would be skipped as unknown; it starts false.
     */
    private boolean isCheck = false;//是否隐藏"关注此主"tv

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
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

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAlerts_id() {
        return alerts_id;
    }

    public void setAlerts_id(String alerts_id) {
        this.alerts_id = alerts_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Content quoted inside a post; content and nick_name start as empty strings so they can be
     * read without null checks unless the JSON sends null, while link_type stays null when absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CiteBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String link_type;
        private String content = "";
        private String nick_name = "";

        public String getLink_type() {
            return link_type;
        }

        public void setLink_type(String link_type) {//引用类型：0:固简；2:悬赏专家
            this.link_type = link_type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }
    /**
     * One reward exchange: who asked, who answered, the reward amount and the answer text; every
     * field is null when its key is missing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class rewardBean implements Serializable {
      private static final long serialVersionUID = 1L;

        public String getQuest_user_id() {
            return quest_user_id;
        }

        public void setQuest_user_id(String quest_user_id) {
            this.quest_user_id = quest_user_id;
        }

        private String quest_user_id;
        private String answer_user_id;

        public String getAnswer_user_id() {
            return answer_user_id;
        }

        public void setAnswer_user_id(String answer_user_id) {
            this.answer_user_id = answer_user_id;
        }

        public String getReward_money() {
            return reward_money;
        }

        public void setReward_money(String reward_money) {
            this.reward_money = reward_money;
        }

        /**
         * The amount is kept as the server's text, so any sum or comparison has to parse it first.
         */
        private String reward_money;
        private String quest_user_name;
        private String answer_user_name;
        private String answer_content;

        public String getQuest_user_name() {
            return quest_user_name;
        }

        public void setQuest_user_name(String quest_user_name) {
            this.quest_user_name = quest_user_name;
        }

        public String getAnswer_user_name() {
            return answer_user_name;
        }

        public void setAnswer_user_name(String answer_user_name) {
            this.answer_user_name = answer_user_name;
        }

        public String getAnswer_content() {
            return answer_content;
        }

        public void setAnswer_content(String answer_content) {
            this.answer_content = answer_content;
        }
    }
    /**
     * VIP level and display colour, both taken as raw strings with no parsing or validation in
     * this class.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class vip_configBean implements Serializable{
        private static final long serialVersionUID = 1L;
        private String vip_lv;
        private String vip_color;

        public String getVip_lv() {
            return vip_lv;
        }
        public void setVip_lv(String vip_lv) {
            this.vip_lv = vip_lv;
        }
        public String getVip_color() {
            return vip_color;
        }
        public void setVip_color(String vip_color) {
            this.vip_color = vip_color;
        }


    }


    /**
     * Latest interaction comment bound from comment_interaction; no field has a default, so each
     * one is null when its key is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class  CommentBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;// id
        private String comment_id;// 固简点赞id
        private String alerts_id;// 固简批注id
        private String content;// 发布内容
        private String nick_name;// 用户名称
        private String img;// 用户头像
        private String create_time;// 入库时间
        /**
         * Separate from id: id identifies this comment record, while this holds the replying
         * user's id.
         */
        private String comment_user_id;// 回复人id

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAlerts_id() {
            return alerts_id;
        }

        public void setAlerts_id(String alerts_id) {
            this.alerts_id = alerts_id;
        }

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getComment_user_id() {
            return comment_user_id;
        }

        public void setComment_user_id(String comment_user_id) {
            this.comment_user_id = comment_user_id;
        }
    }
}
