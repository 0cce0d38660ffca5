/*
 * Plain data holders that Jackson fills from the market home-page JSON response. The outer class
 * adds a data object and an app notice to what BaseBean carries, and RDNewmarketsBean under data
 * keeps one field per page section, most of them lists of the nested beans below. There is no
 * logic beyond accessors and three toString methods, so values flow one way: from parsed JSON into
 * these objects, then out through getters or public fields. Every class is annotated to skip
 * unknown JSON keys instead of raising an error, and every nested class implements Serializable.
 * Keys missing from the JSON leave object fields null and primitive fields at zero or false, so
 * readers must check before use.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.activity.market.bean.MarketStatus;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.SuperMember;
import com.braravex.zqmf.bean.VipConsumeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 足球市场的首页数据
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RDNewmarketsIndexBean extends BaseBean {
    /**
     * Fixing serialVersionUID at 1 keeps the serialized form's identifier stable. Without it the
     * JVM derives one from the class structure, so adding or removing a member would make older
     * serialized copies fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Bound from the JSON key data through setData. When the response omits data or sends null,
     * this stays null, so every read of a section must first check it before calling getters on
     * it.
     */
    private RDNewmarketsBean data;
    /**
     * Jackson takes the property name from the getter and setter pair, so the key read here is
     * appNotice. Renaming getAppNotice and setAppNotice would change the JSON key Jackson looks
     * for, and the old key would then be skipped silently under ignoreUnknown.
     */
    private AppNotice appNotice;

    public AppNotice getAppNotice() {
        return appNotice;
    }

    public void setAppNotice(AppNotice appNotice) {
        this.appNotice = appNotice;
    }

    public RDNewmarketsBean getData() {
        return data;
    }

    public void setData(RDNewmarketsBean data) {
        this.data = data;
    }

    /**
     * The object under data. Jackson matches each JSON key by name, either to a setter
     * (setLeader_board reads leader_board, setColour_y reads colour_y) or, for the public fields
     * order_recommend and today_recommend, to the field itself. The class must stay static:
     * Jackson cannot build a non-static inner class on its own, because that would need an
     * enclosing RDNewmarketsIndexBean instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RDNewmarketsBean implements Serializable {
        private static final long serialVersionUID = 1L;

        public int getIsBelongWhite() {
            return isBelongWhite;
        }

        public void setIsBelongWhite(int isBelongWhite) {
            this.isBelongWhite = isBelongWhite;
        }

        /**
         * A primitive int, so a missing isBelongWhite key leaves 0, and that cannot be told apart
         * from an explicit 0 sent by the server. Jackson binds it through getIsBelongWhite and
         * setIsBelongWhite, which sit above the field; declaration order does not matter for
         * binding.
         */
        private int isBelongWhite;
        /**
         * This public field has no accessors. Jackson binds it directly under the key
         * order_recommend, and callers read the field itself rather than a getter.
         */
        public MarketOrderRecommend order_recommend;   //赛事推荐数据
        /**
         * Elements use VipListBean.DataBean, the same type that operationsBean.expert holds as a
         * single value. Any change to that class therefore changes how these list entries parse as
         * well.
         */
        private ArrayList<VipListBean.DataBean> expert;

        //状态
        private MarketStatus user_status;

        /**
         * These accessors read and write the user_status key. The getter name yields the property
         * name user_status unchanged, because Jackson only strips the get or set prefix and
         * lowercases the first following character.
         */
        public MarketStatus getUser_status() {
            return user_status;
        }

        public void setUser_status(MarketStatus user_status) {
            this.user_status = user_status;
        }

        /**
         * Declared as the List interface, so Jackson supplies its default List implementation when
         * it builds the list from the config array. Getters elsewhere return ArrayList, but this
         * one returns List.
         */
        private List<EPConfigBean.EventPointBasic> config;

        /**
         * Entries reuse RDmarketsIndexBean.ImgBean, so a field change in that class alters how img
         * entries parse here too.
         */
        private ArrayList<RDmarketsIndexBean.ImgBean> img;

        /**
         * Holds one TitleBean per section, keyed like the list sections of this class; see
         * DictionaryBean below.
         */
        private DictionaryBean dictionary;

        public DictionaryBean getDictionary() {
            return dictionary;
        }

        public void setDictionary(DictionaryBean dictionary) {
            this.dictionary = dictionary;
        }

        /**
         * Entries are recommendBean. Its lowercase class name has no effect on parsing, because
         * Jackson matches only property names, never type names.
         */
        private ArrayList<recommendBean> recommend;

        public ArrayList<recommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(ArrayList<recommendBean> recommend) {
            this.recommend = recommend;
        }

        /**
         * Parsed from the user key into userBean. Its flags such as is_open_market and is_box stay
         * as strings, so callers compare text, not booleans, and a missing flag reads as null.
         */
        private userBean user;

        public userBean getUser() {
            return user;
        }

        public void setUser(userBean user) {
            this.user = user;
        }

        public ArrayList<RDmarketsIndexBean.ImgBean> getImg() {
            return img;
        }

        public void setImg(ArrayList<RDmarketsIndexBean.ImgBean> img) {
            this.img = img;
        }

        //总榜
        private ArrayList<RDmarketsIndexBean.Leader_boardBean> leader_board;

        /**
         * getLeader_board maps to the JSON key leader_board. Its entries reuse
         * RDmarketsIndexBean.Leader_boardBean, as img reuses ImgBean.
         */
        public ArrayList<RDmarketsIndexBean.Leader_boardBean> getLeader_board() {
            return leader_board;
        }

        public void setLeader_board(ArrayList<RDmarketsIndexBean.Leader_boardBean> leader_board) {
            this.leader_board = leader_board;
        }

        /**
         * Read from colour_y into colour_yBean, which carries three strings, colour_1 to colour_3.
         */
        private colour_yBean colour_y;
        /**
         * A JSON array of arrays, where each inner array becomes its own ArrayList of
         * operationsBean. Callers therefore index twice: operations.get(0).get(1) is the second
         * entry of the first inner array. A flat array of objects here fails to parse under
         * Jackson's default settings, because each element must itself be an array.
         */
        private ArrayList<ArrayList<operationsBean>> operations;

        /**
         * Entries are headlinesBean, each with colour, tag and content strings.
         */
        private ArrayList<headlinesBean> headlines;

        public colour_yBean getColour_y() {
            return colour_y;
        }

        public void setColour_y(colour_yBean colour_y) {
            this.colour_y = colour_y;
        }

        public ArrayList<headlinesBean> getHeadlines() {
            return headlines;
        }

        public void setHeadlines(ArrayList<headlinesBean> headlines) {
            this.headlines = headlines;
        }

        public ArrayList<ArrayList<operationsBean>> getOperations() {
            return operations;
        }

        public void setOperations(ArrayList<ArrayList<operationsBean>> operations) {
            this.operations = operations;
        }

        public ArrayList<VipListBean.DataBean> getExpert() {
            return expert;
        }

        public void setExpert(ArrayList<VipListBean.DataBean> expert) {
            this.expert = expert;
        }

        /**
         * Entries are overseaBean. The same type also appears singly under userBean.oversea and
         * operationsBean.oversea.
         */
        private ArrayList<overseaBean> oversea;

        public ArrayList<overseaBean> getOversea() {
            return oversea;
        }

        public void setOversea(ArrayList<overseaBean> oversea) {
            this.oversea = oversea;
        }

        /**
         * Entries are match_infoBean, not matchInfoBean. The second class, which differs only by
         * underscore and case, is nested inside each entry under the key matchInfo.
         */
        private ArrayList<match_infoBean> match_info;

        public ArrayList<match_infoBean> getMatch_info() {
            return match_info;
        }

        public void setMatch_info(ArrayList<match_infoBean> match_info) {
            this.match_info = match_info;
        }

        /**
         * The key is the camelCase buyShow, unlike the snake_case keys around it. Jackson matches
         * the name exactly as derived from setBuyShow, so a buy_show key would be skipped.
         */
        private ArrayList<buyShowBean> buyShow;

        public ArrayList<buyShowBean> getBuyShow() {
            return buyShow;
        }

        public void setBuyShow(ArrayList<buyShowBean> buyShow) {
            this.buyShow = buyShow;
        }

        /**
         * Entries are ruleBean, each with img, title and href strings.
         */
        private ArrayList<ruleBean> rule;

        public ArrayList<ruleBean> getRule() {
            return rule;
        }

        public void setRule(ArrayList<ruleBean> rule) {
            this.rule = rule;
        }

        /**
         * Jackson builds this int array from a JSON array of numbers. DictionaryBean also has an
         * order property, but there it is a List of String under dictionary; the two share a key
         * name, not a type.
         */
        private int[] order;

        /**
         * Returns the array field itself, so writing into the returned array changes this bean's
         * contents.
         */
        public int[] getOrder() {
            return order;
        }
        /**
         * A public field placed between getOrder and setOrder. Jackson binds it by its field name
         * today_recommend no matter where it sits, and, being a List, it holds
         * MarketToadyRecommend entries in JSON order.
         */
        public List<MarketToadyRecommend> today_recommend;   //今日的推荐数据

        public void setOrder(int[] order) {
            this.order = order;
        }

        /**
         * Returns the list built from the config key, or null when that key was absent.
         */
        public List<EPConfigBean.EventPointBasic> getConfig() {
            return config;
        }

        public void setConfig(List<EPConfigBean.EventPointBasic> config) {
            this.config = config;
        }

    }

    /**
     * Groups three blocks under public fields with no accessors, so Jackson binds order_recommend,
     * order_expert and order_title straight to the fields. Missing blocks stay null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    //------------------------------------------ 专家推荐我 --------------------------------------
    public static class Order_Recommend_FatherBean implements Serializable{

        //我收到的推荐
        public Order_Recommend_Bean order_recommend;
        /**
         * order_expert parses into Order_ExpertBean and order_title into Order_Title_Bean. These
         * are separate objects with no shared state.
         */
        public Order_ExpertBean order_expert;
        public Order_Title_Bean order_title;
    }

    /**
     * Each count arrives twice: once as an int (total_num, total_people_num) and once as a
     * separate _txt string. The text is not derived from the number here, so the two can differ if
     * the server sends them that way.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    //------------------------------------------ 专家推荐我 --------------------------------------
    public static class Order_Recommend_Bean implements Serializable{
        /**
         * The int counts default to 0 when their keys are missing.
         */
        public int total_num;
        public String total_num_txt;
        public int total_people_num;
        public String total_people_num_txt;
        /**
         * Entries are NewOrdersBean. This is a List, so Jackson chooses the implementation, and a
         * missing key leaves null rather than an empty list.
         */
        public List<NewOrdersBean> orders;

        /**
         * One entry of orders. Its public fields are bound directly by name, with no accessors.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class NewOrdersBean implements Serializable{

            /**
             * A primitive int, so an absent secret_type reads as 0, which is indistinguishable
             * from an explicit 0.
             */
            public int secret_type;
            public String secret_txt;
            /**
             * These are boxed Double rather than double, so a missing or null min_multiple or
             * max_multiple stays null instead of 0.0. Unboxing either into a double without a null
             * check throws NullPointerException.
             */
            public Double min_multiple;
            public Double max_multiple;
            /**
             * Kept as its own string, separate from the two numeric bounds above; nothing here
             * builds it from them.
             */
            public String multiple_txt;
            public String title;
            public int user_id;
            public String user_name;
            public String avatar;
            public int hot_or_new;

            /**
             * Builds a debug string by plain concatenation. Null String and Double fields print as
             * the text null instead of throwing. For example, a bean with only title set to "A"
             * gives secret_type=0, secret_txt='null', min_multiple=null, title='A', user_id=0, and
             * so on.
             */
            @Override
            public String toString() {
                return "NewOrdersBean{" +
                        "secret_type=" + secret_type +
                        ", secret_txt='" + secret_txt + '\'' +
                        ", min_multiple=" + min_multiple +
                        ", max_multiple=" + max_multiple +
                        ", multiple_txt='" + multiple_txt + '\'' +
                        ", title='" + title + '\'' +
                        ", user_id=" + user_id +
                        ", user_name='" + user_name + '\'' +
                        ", avatar='" + avatar + '\'' +
                        '}';
            }
        }
    }

    /**
     * total_bonus is a String, so a JSON number under that key reaches callers as text, and it is
     * kept apart from its display form in total_bonus_txt.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    //------------------------------------------ 专家推荐我 --------------------------------------
    public static class Order_Title_Bean implements Serializable{

        public String total_bonus_txt;
        public String total_bonus;
    }

    /**
     * expert_num is an int that defaults to 0. The two _txt strings and the experts list are
     * independent values, so expert_num is not computed from the list size here.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    //------------------------------------------ 我的专家 --------------------------------------
    public static class Order_ExpertBean implements Serializable{

        public int expert_num;
        public String expert_txt;
        public String expert_unit_txt;
        public List<ExpertsBean> experts;

        /**
         * Concatenates the fields. experts is rendered by the list's own toString, which calls
         * ExpertsBean.toString for each element, giving experts=[ExpertsBean{...}, ...]. A null
         * list prints experts=null, and an empty list prints experts=[].
         */
        @Override
        public String toString() {
            return "Order_ExpertBean{" +
                    "expert_num=" + expert_num +
                    ", expert_txt='" + expert_txt + '\'' +
                    ", expert_unit_txt='" + expert_unit_txt + '\'' +
                    ", experts=" + experts +
                    '}';
        }

        /**
         * One entry of Order_ExpertBean.experts, bound through its public fields.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ExpertsBean implements Serializable{

            public int user_id;
            public String name;
            /**
             * A primitive double, so a missing total_bonus reads as 0.0. The unit and display text
             * come separately, in total_bonus_unit_txt and total_bonus_txt.
             */
            public double total_bonus;
            public String total_bonus_unit_txt;
            public String total_bonus_txt;
            public String avatar;

            /**
             * Concatenates the fields with quotes around the strings; a null name prints as
             * name='null'.
             */
            @Override
            public String toString() {
                return "ExpertsBean{" +
                        "user_id=" + user_id +
                        ", name='" + name + '\'' +
                        ", total_bonus=" + total_bonus +
                        ", total_bonus_unit_txt='" + total_bonus_unit_txt + '\'' +
                        ", avatar='" + avatar + '\'' +
                        '}';
            }
        }
    }

    /**
     * A heading descriptor with nine string properties. Fields and accessors are interleaved, but
     * Jackson matches by the property name derived from each accessor. So href_jump and
     * expert_index bind correctly even though their fields are declared after their getters and
     * setters.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TitleBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String title;
        private String img;
        private String href;
        private String msg;
        private String colour;
        private String provide;
        private String open;

        /**
         * getHref_jump maps to the key href_jump, which is separate from href, so both links can
         * be present at once.
         */
        public String getHref_jump() {
            return href_jump;
        }

        public void setHref_jump(String href_jump) {
            this.href_jump = href_jump;
        }

        private String href_jump;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getProvide() {
            return provide;
        }

        public void setProvide(String provide) {
            this.provide = provide;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public String getExpert_index() {
            return expert_index;
        }

        public void setExpert_index(String expert_index) {
            this.expert_index = expert_index;
        }

        public String getColour() {
            return colour;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }

        private String expert_index;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * Holds one TitleBean per section key: match_info, oversea, expert, buyShow, rule, headlines
     * and recommend. These keys are named like the list sections of RDNewmarketsBean. The class
     * also has a menu list of TitleBean and an order list of strings. A section whose key is
     * absent keeps a null TitleBean.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DictionaryBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * match_info is declared first but its accessors sit at the end of the class; binding is
         * unaffected by declaration order.
         */
        private TitleBean match_info;

        public TitleBean getOversea() {
            return oversea;
        }

        public void setOversea(TitleBean oversea) {
            this.oversea = oversea;
        }

        private TitleBean oversea;

        public TitleBean getExpert() {
            return expert;
        }

        public void setExpert(TitleBean expert) {
            this.expert = expert;
        }

        private TitleBean expert;

        public TitleBean getBuyShow() {
            return buyShow;
        }

        public void setBuyShow(TitleBean buyShow) {
            this.buyShow = buyShow;
        }

        private TitleBean buyShow;

        /**
         * Returns a List of String, so numbers inside this JSON array arrive converted to text.
         * This differs from RDNewmarketsBean.getOrder, which returns an int array.
         */
        public List<String> getOrder() {
            return order;
        }

        public void setOrder(List<String> order) {
            this.order = order;
        }

        private List<String> order;
        /**
         * menu is an ArrayList of TitleBean, each entry parsed with the same nine string
         * properties as the single headings.
         */
        private ArrayList<TitleBean> menu;

        public ArrayList<TitleBean> getMenu() {
            return menu;
        }

        public void setMenu(ArrayList<TitleBean> menu) {
            this.menu = menu;
        }

        private TitleBean rule;

        public TitleBean getRule() {
            return rule;
        }

        public void setRule(TitleBean rule) {
            this.rule = rule;
        }

        private TitleBean headlines;

        public TitleBean getHeadlines() {
            return headlines;
        }

        public void setHeadlines(TitleBean headlines) {
            this.headlines = headlines;
        }

        private TitleBean recommend;

        public TitleBean getRecommend() {
            return recommend;
        }

        public void setRecommend(TitleBean recommend) {
            this.recommend = recommend;
        }

        public TitleBean getMatch_info() {
            return match_info;
        }

        public void setMatch_info(TitleBean match_info) {
            this.match_info = match_info;
        }
    }

    /**
     * One entry of RDNewmarketsBean.recommend. Every property is a String except define_count,
     * which is an int, and roi_rate, which is a roi_rateBean. The six preview_jc strings come as
     * win, draw and lose plus their rq variants, and each is read from its own key.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class recommendBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * is_expert is text, so a flag sent as a JSON number or boolean is converted to its string
         * form.
         */
        private String is_expert;

        public int getDefine_count() {
            return define_count;
        }

        public void setDefine_count(int define_count) {
            this.define_count = define_count;
        }

        private String expert_id;

        public String getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(String expert_id) {
            this.expert_id = expert_id;
        }

        /**
         * A primitive int, so an absent define_count reads as 0.
         */
        private int define_count;
        private String preview_jc_rq_lose;

        public String getPreview_jc_rq_lose() {
            return preview_jc_rq_lose;
        }

        public void setPreview_jc_rq_lose(String preview_jc_rq_lose) {
            this.preview_jc_rq_lose = preview_jc_rq_lose;
        }

        public String getPreview_jc_draw() {
            return preview_jc_draw;
        }

        public void setPreview_jc_draw(String preview_jc_draw) {
            this.preview_jc_draw = preview_jc_draw;
        }

        public String getPreview_jc_lose() {
            return preview_jc_lose;
        }

        public void setPreview_jc_lose(String preview_jc_lose) {
            this.preview_jc_lose = preview_jc_lose;
        }

        public String getPreview_jc_rq_win() {
            return preview_jc_rq_win;
        }

        public void setPreview_jc_rq_win(String preview_jc_rq_win) {
            this.preview_jc_rq_win = preview_jc_rq_win;
        }

        public String getPreview_jc_win() {
            return preview_jc_win;
        }

        public void setPreview_jc_win(String preview_jc_win) {
            this.preview_jc_win = preview_jc_win;
        }

        public String getPreview_jc_rq_draw() {
            return preview_jc_rq_draw;
        }

        public void setPreview_jc_rq_draw(String preview_jc_rq_draw) {
            this.preview_jc_rq_draw = preview_jc_rq_draw;
        }

        private String preview_jc_draw;
        private String preview_jc_lose;
        private String preview_jc_rq_win;
        private String preview_jc_win;
        private String preview_jc_rq_draw;

        public String getIs_expert() {
            return is_expert;
        }

        public void setIs_expert(String is_expert) {
            this.is_expert = is_expert;
        }

        public String getGamble_type() {
            return gamble_type;
        }

        public void setGamble_type(String gamble_type) {
            this.gamble_type = gamble_type;
        }

        /**
         * gamble_type, match_time and genre are plain strings, so no date parsing happens for
         * match_time during binding.
         */
        private String gamble_type;
        private String match_time;
        private String genre;

        public String getGenre() {
            return genre;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        private String user_name;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAway_name() {
            return away_name;
        }

        public void setAway_name(String away_name) {
            this.away_name = away_name;
        }

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        private String away_name;
        private String league_name;
        private String user_img;

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * money is a String, so any arithmetic on it needs parsing first, and a missing key leaves
         * null.
         */
        private String money;
        private String box_id;

        public String getBox_id() {
            return box_id;
        }

        public void setBox_id(String box_id) {
            this.box_id = box_id;
        }

        /**
         * gaming_type is its own key, separate from gamble_type above, and each is bound
         * independently.
         */
        private String gaming_type;

        public String getGaming_type() {
            return gaming_type;
        }

        public void setGaming_type(String gaming_type) {
            this.gaming_type = gaming_type;
        }

        private String home_name;

        public String getHome_name() {
            return home_name;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        private String user_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        /**
         * Nests a roi_rateBean holding four k_vBean slots; any slot may be null.
         */
        private roi_rateBean roi_rate;

        public roi_rateBean getRoi_rate() {
            return roi_rate;
        }

        public void setRoi_rate(roi_rateBean roi_rate) {
            this.roi_rate = roi_rate;
        }
    }

    /**
     * Only two strings, is_expert and post_id. This is the type of userBean.expert.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class expertBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String is_expert;

        public String getPost_id() {
            return post_id;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }

        private String post_id;

        public String getIs_expert() {
            return is_expert;
        }

        public void setIs_expert(String is_expert) {
            this.is_expert = is_expert;
        }
    }

    /**
     * Holds img, title and href, all strings; an entry with none of these keys parses to an object
     * whose fields are all null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ruleBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String img;
        private String title;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        private String href;
    }

    /**
     * Element type of the visit lists in dxqBean and buyShowBean. All five properties are strings,
     * including the ids.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class visitBean implements Serializable {
        private static final long serialVersionUID = 1L;

        public String getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(String expert_id) {
            this.expert_id = expert_id;
        }

        private String expert_id;
        private String is_expert;

        public String getIs_expert() {
            return is_expert;
        }

        public void setIs_expert(String is_expert) {
            this.is_expert = is_expert;
        }

        private String user_name;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getFace_url() {
            return face_url;
        }

        public void setFace_url(String face_url) {
            this.face_url = face_url;
        }

        private String user_id;
        private String face_url;
    }

    /**
     * Has the same property set as buyShowBean: counts, rates, roi fields and rank as strings,
     * plus a visit list of visitBean. The two classes are separate types, so a change to one is
     * not reflected in the other.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class dxqBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String user_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * The counts are strings, so consume_cnt "12" stays text; compare numerically only after
         * parsing.
         */
        private String consume_cnt;

        public String getConsume_cnt() {
            return consume_cnt;
        }

        public void setConsume_cnt(String consume_cnt) {
            this.consume_cnt = consume_cnt;
        }

        public String getWin_cnt() {
            return win_cnt;
        }

        public void setWin_cnt(String win_cnt) {
            this.win_cnt = win_cnt;
        }

        public String getLose_cnt() {
            return lose_cnt;
        }

        public void setLose_cnt(String lose_cnt) {
            this.lose_cnt = lose_cnt;
        }

        public String getWin_rate() {
            return win_rate;
        }

        public void setWin_rate(String win_rate) {
            this.win_rate = win_rate;
        }

        private String win_cnt;
        private String lose_cnt;
        private String win_rate;
        private String nick_name;

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getRoi() {
            return roi;
        }

        public void setRoi(String roi) {
            this.roi = roi;
        }

        public String getRoi_desc() {
            return roi_desc;
        }

        public void setRoi_desc(String roi_desc) {
            this.roi_desc = roi_desc;
        }

        public String getRoi_color() {
            return roi_color;
        }

        public void setRoi_color(String roi_color) {
            this.roi_color = roi_color;
        }

        public String getRoi_trend() {
            return roi_trend;
        }

        public void setRoi_trend(String roi_trend) {
            this.roi_trend = roi_trend;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        private String roi;
        private String roi_desc;
        private String roi_color;
        private String roi_trend;
        private String rank;
        /**
         * visit is an ArrayList of visitBean; null when the key is missing.
         */
        private ArrayList<visitBean> visit;

        public ArrayList<visitBean> getVisit() {
            return visit;
        }

        public void setVisit(ArrayList<visitBean> visit) {
            this.visit = visit;
        }
    }

    /**
     * Element of RDNewmarketsBean.buyShow. Counts such as consume_cnt, win_cnt and lose_cnt, along
     * with win_rate and rank, are all strings. Nothing here checks that the win and lose counts
     * add up to consume_cnt.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class buyShowBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String user_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        private String consume_cnt;

        public String getConsume_cnt() {
            return consume_cnt;
        }

        public void setConsume_cnt(String consume_cnt) {
            this.consume_cnt = consume_cnt;
        }

        public String getWin_cnt() {
            return win_cnt;
        }

        public void setWin_cnt(String win_cnt) {
            this.win_cnt = win_cnt;
        }

        public String getLose_cnt() {
            return lose_cnt;
        }

        public void setLose_cnt(String lose_cnt) {
            this.lose_cnt = lose_cnt;
        }

        public String getWin_rate() {
            return win_rate;
        }

        public void setWin_rate(String win_rate) {
            this.win_rate = win_rate;
        }

        private String win_cnt;
        private String lose_cnt;
        private String win_rate;
        private String nick_name;

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getRoi() {
            return roi;
        }

        public void setRoi(String roi) {
            this.roi = roi;
        }

        public String getRoi_desc() {
            return roi_desc;
        }

        public void setRoi_desc(String roi_desc) {
            this.roi_desc = roi_desc;
        }

        public String getRoi_color() {
            return roi_color;
        }

        public void setRoi_color(String roi_color) {
            this.roi_color = roi_color;
        }

        public String getRoi_trend() {
            return roi_trend;
        }

        public void setRoi_trend(String roi_trend) {
            this.roi_trend = roi_trend;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        private String roi;
        private String roi_desc;
        private String roi_color;
        private String roi_trend;
        private String rank;
        /**
         * visit holds visitBean entries in JSON order.
         */
        private ArrayList<visitBean> visit;

        public ArrayList<visitBean> getVisit() {
            return visit;
        }

        public void setVisit(ArrayList<visitBean> visit) {
            this.visit = visit;
        }
    }

    /**
     * Holds four strings read from the keys o1, o2, o3 and o4; this is the type of oddsBean.yp.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ypBean implements Serializable {
        private static final long serialVersionUID = 1L;


        public String getO1() {
            return o1;
        }

        public void setO1(String o1) {
            this.o1 = o1;
        }

        public String getO2() {
            return o2;
        }

        public void setO2(String o2) {
            this.o2 = o2;
        }

        public String getO3() {
            return o3;
        }

        public void setO3(String o3) {
            this.o3 = o3;
        }

        public String getO4() {
            return o4;
        }

        public void setO4(String o4) {
            this.o4 = o4;
        }

        private String o1;
        private String o2;
        private String o3;
        private String o4;
    }

    /**
     * Binds _id through get_id and set_id. Jackson strips the prefix and would lowercase the next
     * character, but an underscore is unchanged, so the key stays _id.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class oddsBean implements Serializable {
        private static final long serialVersionUID = 1L;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        private String _id;


        public ypBean getYp() {
            return yp;
        }

        public void setYp(ypBean yp) {
            this.yp = yp;
        }

        /**
         * yp holds a ypBean, or null when the key is absent.
         */
        private ypBean yp;

        public String getExpert_reason() {
            return expert_reason;
        }

        public void setExpert_reason(String expert_reason) {
            this.expert_reason = expert_reason;
        }

        public String getAnalystNum() {
            return analystNum;
        }

        public void setAnalystNum(String analystNum) {
            this.analystNum = analystNum;
        }

        public String getAnalystDes() {
            return analystDes;
        }

        public void setAnalystDes(String analystDes) {
            this.analystDes = analystDes;
        }

        /**
         * The same three keys, expert_reason, analystNum and analystDes, also appear on
         * match_infoBean itself. The copy under odds and the copy on the item are separate values.
         */
        private String expert_reason;
        private String analystNum;
        private String analystDes;
    }

    /**
     * Holds match details nested inside match_infoBean under the camelCase key matchInfo. Every
     * property is a string, including score and status, so the score is kept exactly as delivered.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class matchInfoBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String match_time;

        public String getJc_weekday() {
            return jc_weekday;
        }

        public void setJc_weekday(String jc_weekday) {
            this.jc_weekday = jc_weekday;
        }

        private String jc_weekday;

        /**
         * gsm_match_id is its own key, separate from match_infoBean.match_id.
         */
        public String getGsm_match_id() {
            return gsm_match_id;
        }

        public void setGsm_match_id(String gsm_match_id) {
            this.gsm_match_id = gsm_match_id;
        }

        private String gsm_match_id;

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

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        private String home_name;
        private String away_name;
        private String league_name;
        private String score;
        private String status;

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }
    }

    /**
     * Element of RDNewmarketsBean.match_info. It mixes public fields (recommend_num,
     * recommend_num_txt) bound directly with private fields bound through accessors. matchInfo and
     * odds nest a matchInfoBean and an oddsBean.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class match_infoBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * A primitive int that defaults to 0 when absent; its display form comes separately in
         * recommend_num_txt.
         */
        public int recommend_num;//推荐人数
        public String recommend_num_txt;//显示内容
        public String getAnalystDes() {
            return analystDes;
        }

        public void setAnalystDes(String analystDes) {
            this.analystDes = analystDes;
        }

        public String getAnalystNum() {
            return analystNum;
        }

        public void setAnalystNum(String analystNum) {
            this.analystNum = analystNum;
        }

        private String analystDes;
        private String analystNum;

        public String getExpert_reason() {
            return expert_reason;
        }

        public void setExpert_reason(String expert_reason) {
            this.expert_reason = expert_reason;
        }

        private String expert_reason;

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        private String match_id;

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        private String href;

        /**
         * nodes is kept as one string, not a list, so any splitting is left to the caller.
         */
        public String getNodes() {
            return nodes;
        }

        public void setNodes(String nodes) {
            this.nodes = nodes;
        }

        private String nodes;

        public matchInfoBean getMatchInfo() {
            return matchInfo;
        }

        public void setMatchInfo(matchInfoBean matchInfo) {
            this.matchInfo = matchInfo;
        }

        /**
         * The key is the camelCase matchInfo, derived from setMatchInfo; a match_info key inside
         * an item would not bind here.
         */
        private matchInfoBean matchInfo;

        public oddsBean getOdds() {
            return odds;
        }

        public void setOdds(oddsBean odds) {
            this.odds = odds;
        }

        private oddsBean odds;
    }

    /**
     * The item held in overseaBean.oversea. is_payed and price are strings, so price "0" is text,
     * not a number.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class overBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String is_payed;
        private String title;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private String price;

        public String getIs_payed() {
            return is_payed;
        }

        public void setIs_payed(String is_payed) {
            this.is_payed = is_payed;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Two string properties read from the keys k and v. roi_rateBean holds four of them.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class k_vBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String k;

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }

        private String v;
    }

    /**
     * Four k_vBean slots: current, month, week and total. An absent key leaves its slot null, so
     * getWeek().getV() throws NullPointerException when week is missing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class roi_rateBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private k_vBean current;

        public k_vBean getCurrent() {
            return current;
        }

        public void setCurrent(k_vBean current) {
            this.current = current;
        }

        public k_vBean getMonth() {
            return month;
        }

        public void setMonth(k_vBean month) {
            this.month = month;
        }

        public k_vBean getWeek() {
            return week;
        }

        public void setWeek(k_vBean week) {
            this.week = week;
        }

        public k_vBean getTotal() {
            return total;
        }

        public void setTotal(k_vBean total) {
            this.total = total;
        }

        private k_vBean month;
        private k_vBean week;
        private k_vBean total;
    }

    /**
     * Holds user_name, user_img and a roi_rateBean; this is the type of operationsBean.talent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class talentBean implements Serializable {
        private static final long serialVersionUID = 1L;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        private String user_name;

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        private String user_img;

        public roi_rateBean getRoi_rate() {
            return roi_rate;
        }

        public void setRoi_rate(roi_rateBean roi_rate) {
            this.roi_rate = roi_rate;
        }

        private roi_rateBean roi_rate;
    }

    /**
     * Element of RDNewmarketsBean.oversea, and also nested singly in userBean.oversea and
     * operationsBean.oversea. Besides its strings it nests userBean, overBean, SuperMember and
     * VipConsumeBean. Because userBean in turn has an oversea field of this type, the two classes
     * are mutually recursive, and a parsed tree can alternate them as deep as the JSON goes.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class overseaBean implements Serializable {
        private static final long serialVersionUID = 1L;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getDefine_count() {
            return define_count;
        }

        public void setDefine_count(int define_count) {
            this.define_count = define_count;
        }

        /**
         * A primitive int, so an absent define_count reads as 0; every other scalar property here
         * is a string.
         */
        private int define_count;
        private String id;

        public String getIs_payed() {
            return is_payed;
        }

        public void setIs_payed(String is_payed) {
            this.is_payed = is_payed;
        }

        public String getPost_id() {
            return post_id;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }

        public String getIs_oversea() {
            return is_oversea;
        }

        public void setIs_oversea(String is_oversea) {
            this.is_oversea = is_oversea;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        private String post_id;
        private String is_payed;
        private String is_oversea;
        private String price;
        private String user_name;
        private String user_img;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String title;

        public String getContact_user_id() {
            return contact_user_id;
        }

        public void setContact_user_id(String contact_user_id) {
            this.contact_user_id = contact_user_id;
        }

        public String getOversea_person_id() {
            return oversea_person_id;
        }

        public void setOversea_person_id(String oversea_person_id) {
            this.oversea_person_id = oversea_person_id;
        }

        /**
         * contact_user_id and oversea_person_id are separate string keys, and neither is checked
         * against user or id.
         */
        private String contact_user_id;
        private String oversea_person_id;
        private userBean user;
        private overBean oversea;

        public userBean getUser() {
            return user;
        }

        public void setUser(userBean user) {
            this.user = user;
        }

        public overBean getOversea() {
            return oversea;
        }

        public void setOversea(overBean oversea) {
            this.oversea = oversea;
        }

        /**
         * Java serialization of this bean also writes mgr_super and mgr_user_member. It fails with
         * NotSerializableException if the objects held there are not Serializable at runtime.
         */
        private SuperMember mgr_super;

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

        private VipConsumeBean mgr_user_member;
    }

    /**
     * Element of the inner lists in RDNewmarketsBean.operations. Alongside its strings it can
     * carry an expert (VipListBean.DataBean), an oversea (overseaBean) and a talent (talentBean).
     * Each is null when its key is absent, so callers check whichever one they read.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class operationsBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * contact_user_id is declared first, but its accessors sit last; binding is by derived
         * name, so the order has no effect.
         */
        private String contact_user_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String id;
        private String type;
        private String rel_id;
        private String spr_id;
        private String template_type;
        private String title;

        public String getTemplate_type() {
            return template_type;
        }

        public void setTemplate_type(String template_type) {
            this.template_type = template_type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRel_id() {
            return rel_id;
        }

        public void setRel_id(String rel_id) {
            this.rel_id = rel_id;
        }

        public String getSpr_id() {
            return spr_id;
        }

        public void setSpr_id(String spr_id) {
            this.spr_id = spr_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGaming_type() {
            return gaming_type;
        }

        public void setGaming_type(String gaming_type) {
            this.gaming_type = gaming_type;
        }

        public String getCycle() {
            return cycle;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        public VipListBean.DataBean getExpert() {
            return expert;
        }

        public void setExpert(VipListBean.DataBean expert) {
            this.expert = expert;
        }

        public overseaBean getOversea() {
            return oversea;
        }

        public void setOversea(overseaBean oversea) {
            this.oversea = oversea;
        }

        public talentBean getTalent() {
            return talent;
        }

        public void setTalent(talentBean talent) {
            this.talent = talent;
        }

        private String content;
        private String gaming_type;
        private String cycle;
        /**
         * Each of the three nested objects is filled only from its own key, and nothing here
         * checks type or template_type against which one is present.
         */
        private VipListBean.DataBean expert;
        private overseaBean oversea;
        private talentBean talent;

        public String getContact_user_id() {
            return contact_user_id;
        }

        public void setContact_user_id(String contact_user_id) {
            this.contact_user_id = contact_user_id;
        }


    }

    /**
     * One entry of RDNewmarketsBean.headlines, with three strings: colour, tag and content.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class headlinesBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String colour;

        public String getColour() {
            return colour;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        private String tag;
        private String content;
    }

    /**
     * Three strings read from colour_1, colour_2 and colour_3 via getColour_1 and the matching
     * accessors.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class colour_yBean implements Serializable {
        private static final long serialVersionUID = 1L;

        public String getColour_1() {
            return colour_1;
        }

        public void setColour_1(String colour_1) {
            this.colour_1 = colour_1;
        }

        public String getColour_2() {
            return colour_2;
        }

        public void setColour_2(String colour_2) {
            this.colour_2 = colour_2;
        }

        public String getColour_3() {
            return colour_3;
        }

        public void setColour_3(String colour_3) {
            this.colour_3 = colour_3;
        }

        private String colour_1;
        private String colour_2;
        private String colour_3;
    }

    /**
     * The user block of the page data. Most flags are strings compared as text, and a missing flag
     * gives null. is_black is the only primitive boolean.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class userBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String is_open_market;

        public expertBean getExpert() {
            return expert;
        }

        public void setExpert(expertBean expert) {
            this.expert = expert;
        }

        /**
         * expert holds an expertBean with is_expert and post_id, or null when absent.
         */
        private expertBean expert;

        public String getIs_open_market() {
            return is_open_market;
        }

        public void setIs_open_market(String is_open_market) {
            this.is_open_market = is_open_market;
        }

        private String is_box;

        public String getIs_box() {
            return is_box;
        }

        public void setIs_box(String is_box) {
            this.is_box = is_box;
        }

        private String is_jcd;
        private String is_vipmember;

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

        public String getIs_trainer() {
            return is_trainer;
        }

        public void setIs_trainer(String is_trainer) {
            this.is_trainer = is_trainer;
        }

        public String getIs_black_msg() {
            return is_black_msg;
        }

        public void setIs_black_msg(String is_black_msg) {
            this.is_black_msg = is_black_msg;
        }

        /**
         * A plain accessor named is_black rather than isBlack. The setter setIs_black is what
         * reads the JSON key is_black.
         */
        public boolean is_black() {
            return is_black;
        }

        public void setIs_black(boolean is_black) {
            this.is_black = is_black;
        }

        private String is_trainer;
        private String is_black_msg;
        /**
         * A primitive boolean, so a missing is_black key leaves false.
         */
        private boolean is_black;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        private String id;
        private String user_name;
        private String user_img;

        public String getGood_league() {
            return good_league;
        }

        public void setGood_league(String good_league) {
            this.good_league = good_league;
        }

        private String good_league;
        /**
         * This oversea field completes the mutual nesting with overseaBean.user.
         */
        private overseaBean oversea;

        public overseaBean getOversea() {
            return oversea;
        }

        public void setOversea(overseaBean oversea) {
            this.oversea = oversea;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        /**
         * location is a plain string with no parsing or checks.
         */
        private String location;
    }

}
