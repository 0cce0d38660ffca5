/*
 * Holds a parsed JSON response: two top-level link strings and a DataBean whose title, basic
 * summary and list of BoxBean entries carry the page content. Jackson fills each class through its
 * setters and takes each JSON key from the snake_case accessor name, so getLink_jinghua maps to
 * the key link_jinghua. BasicBean groups three k/v holders, where k is a label and v a value, both
 * kept as text. Each BoxBean is one entry that may carry a nested User_itemBean, and BoxBean is
 * the only type with logic: an equals based on box_id. Every class skips unknown keys, so new
 * server fields do not break parsing.
 */
package com.braravex.zqmf.activity.market.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.MsgBoxDetailBean;
import com.braravex.zqmf.bean.SuperMember;
import com.braravex.zqmf.bean.VipConsumeBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unknown JSON keys are skipped instead of raising an error during mapping, so the response may
 * hold more fields than are declared here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyMarketBean extends BaseBean {


    /**
     * Fixed serialization id, so Java serialization keeps accepting stored copies after compatible
     * field changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Both link fields are copied as received with no checks, and they stay null when the response
     * omits their keys.
     */
    private String link_jinghua;
    private String link_tuijian;
    /**
     * Null when the response has no data object, so callers must check it before reading title,
     * basic or box.
     */
    private DataBean data;

    public String getLink_jinghua() {
        return link_jinghua;
    }

    public void setLink_jinghua(String link_jinghua) {
        this.link_jinghua = link_jinghua;
    }

    public String getLink_tuijian() {
        return link_tuijian;
    }

    public void setLink_tuijian(String link_tuijian) {
        this.link_tuijian = link_tuijian;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload wrapper with no logic of its own; each of its three fields stays null when its key
     * is missing from the JSON.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        /**
         * title ： 标题
         * box : 最新战绩列表
         * basic : 基本牌面数据
         */


        private ScoreDetailBean.TitleBean title;

        private BasicBean basic;
        /**
         * An empty JSON array gives an empty list, while a missing key leaves null, so callers
         * meet two different empty cases.
         */
        private ArrayList<BoxBean> box;

        /**
         * Reuses the title type nested in ScoreDetailBean, so changing that class changes how this
         * title parses.
         */
        public ScoreDetailBean.TitleBean getTitle() {
            return title;
        }

        public void setTitle(ScoreDetailBean.TitleBean title) {
            this.title = title;
        }

        public BasicBean getBasic() {
            return basic;
        }

        public void setBasic(BasicBean basic) {
            this.basic = basic;
        }

        public ArrayList<BoxBean> getBox() {
            return box;
        }

        public void setBox(ArrayList<BoxBean> box) {
            this.box = box;
        }
    }

    /**
     * The three figures stay text, so a value such as "50%" or "-28" must be parsed by whoever
     * needs a number, and a missing figure leaves its holder null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BasicBean implements Serializable {


        /**
         * rate : {"k":"命中率","v":"50%"}
         * money : {"k":"当前金额","v":"-28"}
         * cnt : {"k":"赛事记录","v":"14"}
         */

        private RateBean rate;
        private MoneyBean money;
        private CntBean cnt;

        public CntBean getCnt() {
            return cnt;
        }

        public void setCnt(CntBean cnt) {
            this.cnt = cnt;
        }

        public MoneyBean getMoney() {
            return money;
        }

        public void setMoney(MoneyBean money) {
            this.money = money;
        }

        public RateBean getRate() {
            return rate;
        }

        public void setRate(RateBean rate) {
            this.rate = rate;
        }
    }


    /**
     * Same k/v shape as MoneyBean and CntBean; they are distinct types, so one cannot be passed
     * where another is expected.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RateBean implements Serializable {

        /**
         * k : 命中率
         * v : 50%
         */

        private static final long serialVersionUID = 1L;
        /**
         * k holds the label and v the value shown beside it, both kept exactly as received.
         */
        private String k;
        private String v;

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }
    }


    /**
     * Same k/v layout as RateBean, here for the current amount; the v sample "-28" shows the value
     * can be negative text.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MoneyBean implements Serializable {

        /**
         * k : 当前金额
         * v : -28
         */

        private static final long serialVersionUID = 1L;
        private String k;
        private String v;

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }
    }

    /**
     * Same k/v layout again, here for the match-record count, which is also text, for example
     * "14".
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CntBean implements Serializable {

        /**
         * k : 赛事记录
         * v : 14
         */

        private static final long serialVersionUID = 1L;
        private String k;
        private String v;

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }
    }


    /**
     * Primitive fields default to 0, 0.0 or false when the JSON omits them, so an absent
     * gamble_type reads the same as the invalid-line value 0, and an absent box_white reads as
     * white.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BoxBean implements Serializable {


        /**
         * zhanji : {"match_score":"-","msg":"未开","status":"0"}
         * match_id : 7685
         * create_time : 11-24 17:09
         * home_name : 马拉加
         * away_name : 加的斯
         * box_status : 0
         */

        private String zhanji;
        private String user_id;
        private String nick_name;
        private String match_id;
        private String jc_rang;
        private String create_time;
        private String home_name;
        private String away_name;
        private int box_white;//是否上黑榜,0白 1黑
        /**
         * Amount is kept as text, so any arithmetic on it needs parsing first.
         */
        private String money;
        private String is_app;
        private int no_reason;//未中原因,4:全场,5:半场
        private String box_id;//竞猜id
        private String keyword;//赛事类型
        private String league_name;//联赛名称
        private String match_time;//比赛开始时间
        private String match_score;//比赛比分(已开赛才有)
        private String ot;//加时赛比分(已开赛才有)
        /**
         * Kept as a plain int, so any status code the server sends outside the listed ones still
         * parses; a switch on it falls to its default branch for such codes.
         */
        private int match_status;//赛事状态 0:未开盘；1:已开盘；2:滚球；-1:已完成；-99:比赛取消；-88:通知赛事；1.上半场、2:下半场、3、0：0 1:1中场 4加时
        /**
         * Absent odds read as 0.0, so 0.0 cannot be told apart from a missing value.
         */
        private double odds;//赔率
        private int jc_match_id;//娱乐赛中的’id‘字段
        private int gamble_type;//竞猜类型:1 主队让球; 2 客队让球; 4 主队分盘; 8 客队分盘; 0 无效盘  优质的比赛字段才有的字段
        private String jc_weekday;//星期几的值.优质的比赛字段才有的字段
        /**
         * Filled from a different key than box_types, which carries the same kind of value as
         * text; nothing here keeps the two in step, so they can disagree.
         */
        private int box_type;//1单关；2双关；3三关投注；
        private String is_screen;
        private String opt;
        private int is_exit_coupon;//是否存在优惠券
        private String result;
        private boolean is_read;//1已阅读;2未阅读(只有指定的赛事会出现)
        private boolean good_luck_tag;//是否有好运币的标识
        private String zk_money;//投注了多少货币给达人
        /**
         * Nested member object that stays null when the entry carries none.
         */
        private SuperMember mgr_super;

        private String recommend_desc;//描述文案
        private String box_types;//1单关；2双关；3三关投注；
        private String pre_box_status;//推荐的状态
        /**
         * Poster details for this entry; null when the JSON has no user_item object.
         */
        private User_itemBean user_item;
        /**
         * Both ranking numbers default to 0 when absent, so 0 also means "not given".
         */
        private int top_num;//TOP3
        private int step_num;//16强
        private int is_official;
        /**
         * Stays null when the entry has no mgr_user_member object.
         */
        private VipConsumeBean mgr_user_member;

        public SuperMember getMgr_super() {
            return mgr_super;
        }

        public void setMgr_super(SuperMember mgr_super) {
            this.mgr_super = mgr_super;
        }

        public int getIs_official() {
            return is_official;
        }

        public void setIs_official(int is_official) {
            this.is_official = is_official;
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

        public int getBox_white() {
            return box_white;
        }

        public void setBox_white(int box_white) {
            this.box_white = box_white;
        }

        public String getOpt() {
            return opt;
        }

        public void setOpt(String opt) {
            this.opt = opt;
        }

        /**
         * Jackson strips the "is" prefix of a boolean getter, so this maps to the key
         * good_luck_tag.
         */
        public boolean isGood_luck_tag() {
            return good_luck_tag;
        }

        public void setGood_luck_tag(boolean good_luck_tag) {
            this.good_luck_tag = good_luck_tag;
        }

        public String getZk_money() {
            return zk_money;
        }

        public void setZk_money(String zk_money) {
            this.zk_money = zk_money;
        }

        public String getRecommend_desc() {
            return recommend_desc;
        }

        public void setRecommend_desc(String recommend_desc) {
            this.recommend_desc = recommend_desc;
        }

        public String getPre_box_status() {
            return pre_box_status;
        }

        public void setPre_box_status(String pre_box_status) {
            this.pre_box_status = pre_box_status;
        }

        public String getBox_types() {
            return box_types;
        }

        public void setBox_types(String box_types) {
            this.box_types = box_types;
        }

        public User_itemBean getUser_item() {
            return user_item;
        }

        public void setUser_item(User_itemBean user_item) {
            this.user_item = user_item;
        }

        public String getJc_rang() {
            return jc_rang;
        }

        public void setJc_rang(String jc_rang) {
            this.jc_rang = jc_rang;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getIs_app() {
            return is_app;
        }

        public void setIs_app(String is_app) {
            this.is_app = is_app;
        }

        public int getNo_reason() {
            return no_reason;
        }

        public void setNo_reason(int no_reason) {
            this.no_reason = no_reason;
        }

        /**
         * Because of the stripped "is" prefix, the JSON key for this getter is is_read, which
         * matches the field.
         */
        public boolean isIs_read() {
            return is_read;
        }

        public void setIs_read(boolean is_read) {
            this.is_read = is_read;
        }

        public String getZhanji() {
            return zhanji;
        }

        public void setZhanji(String zhanji) {
            this.zhanji = zhanji;
        }

        public String getIs_screen() {
            return is_screen;
        }

        public void setIs_screen(String is_screen) {
            this.is_screen = is_screen;
        }

        public String getBox_id() {
            return box_id;
        }

        public void setBox_id(String box_id) {
            this.box_id = box_id;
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

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getJc_match_id() {
            return jc_match_id;
        }

        public void setJc_match_id(int jc_match_id) {
            this.jc_match_id = jc_match_id;
        }

        public String getOt() {
            return ot;
        }

        public void setOt(String ot) {
            this.ot = ot;
        }

        public double getOdds() {
            return odds;
        }

        public void setOdds(double odds) {
            this.odds = odds;
        }

        public int getBox_type() {
            return box_type;
        }

        public void setBox_type(int box_type) {
            this.box_type = box_type;
        }

        public int getGamble_type() {
            return gamble_type;
        }

        public void setGamble_type(int gamble_type) {
            this.gamble_type = gamble_type;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public String getHome_name() {
            return home_name;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public String getAway_name() {
            return away_name;
        }

        public void setAway_name(String away_name) {
            this.away_name = away_name;
        }

        public String getMatch_score() {
            return match_score;
        }

        public void setMatch_score(String match_score) {
            this.match_score = match_score;
        }

        public int getMatch_status() {
            return match_status;
        }

        public void setMatch_status(int match_status) {
            this.match_status = match_status;
        }

        public String getJc_weekday() {
            return jc_weekday;
        }

        public void setJc_weekday(String jc_weekday) {
            this.jc_weekday = jc_weekday;
        }

        public int getTop_num() {
            return top_num;
        }

        public void setTop_num(int top_num) {
            this.top_num = top_num;
        }

        public int getStep_num() {
            return step_num;
        }

        public void setStep_num(int step_num) {
            this.step_num = step_num;
        }

        /**
         * Two entries are equal when their box_id strings match, and all other fields are ignored.
         * An entry with a null box_id equals only itself, and obj of another type is never equal.
         * List contains, indexOf and remove go through this method.
         */
        @Override
        public boolean equals(Object obj) {
            // Identity test comes first, so an entry still equals itself when its box_id is null.
            if (this == obj) {
                return true;
            }
            // The null test on this side must stay before the call below; || short-circuits, so a
            // null box_id returns false without being dereferenced.
            if (!(obj instanceof BoxBean) || getBox_id() == null) {
                return false;
            }
            // String equality on ids: entries with box_id "7685" on both sides are equal even if
            // their odds or scores differ, and a null id on obj gives false because
            // String.equals(null) is false.
            return getBox_id().equals(((BoxBean) obj).getBox_id());
        }
    }

    /**
     * Poster summary attached to an entry; every value here is text and may be a placeholder such
     * as "-", so numeric parsing must cope with non-numbers.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class User_itemBean implements Serializable {
        /**
         * Fixed serialization id, as in the sibling holders.
         */
        private static final long serialVersionUID = 1L;
        /**
         * money : -
         * match_cnt : -
         * roi : -
         * roi_p : -
         * steay : 48%
         * steay_p : 5场少黑
         */

        private String avatar;
        private String nick_name;
        private String money;
        private String user_id;
        private String match_cnt;
        private String roi;
        private String roi_p;
        private String steay;
        private String steay_p;
        /**
         * The three days_14 fields come from separate keys, a label, its value and a colour
         * string, and nothing here checks that they arrive together.
         */
        private String days_14_title;
        private String days_14_value;
        private String days_14_color;
        /**
         * Separate from user_id; the two come from different keys and nothing here relates them.
         */
        private String id;
        private String profile_image_url;
        /**
         * Badge type borrowed from MsgBoxDetailBean; stays null when the JSON has no badge object.
         */
        private MsgBoxDetailBean.Userhonor badge;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProfile_image_url() {
            return profile_image_url;
        }

        public void setProfile_image_url(String profile_image_url) {
            this.profile_image_url = profile_image_url;
        }

        public MsgBoxDetailBean.Userhonor getBadge() {
            return badge;
        }

        public void setBadge(MsgBoxDetailBean.Userhonor badge) {
            this.badge = badge;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getMatch_cnt() {
            return match_cnt;
        }

        public void setMatch_cnt(String match_cnt) {
            this.match_cnt = match_cnt;
        }

        public String getRoi() {
            return roi;
        }

        public void setRoi(String roi) {
            this.roi = roi;
        }

        public String getRoi_p() {
            return roi_p;
        }

        public void setRoi_p(String roi_p) {
            this.roi_p = roi_p;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSteay() {
            return steay;
        }

        public void setSteay(String steay) {
            this.steay = steay;
        }

        public String getSteay_p() {
            return steay_p;
        }

        public void setSteay_p(String steay_p) {
            this.steay_p = steay_p;
        }

        public String getDays_14_title() {
            return days_14_title;
        }

        public void setDays_14_title(String days_14_title) {
            this.days_14_title = days_14_title;
        }

        public String getDays_14_value() {
            return days_14_value;
        }

        public void setDays_14_value(String days_14_value) {
            this.days_14_value = days_14_value;
        }

        public String getDays_14_color() {
            return days_14_color;
        }

        public void setDays_14_color(String days_14_color) {
            this.days_14_color = days_14_color;
        }
    }
}
