/*
 * Models one message-box detail read from JSON. The outer class holds the poster's profile and
 * follow state, a list of Qt_box entries, a MatchInfo with the match, odds and share data, a
 * Qb_data with grouped Youli reasons, a jump_link_infoBean, and a GoodLuck block with its
 * ButtonBox. Every class is annotated so that Jackson skips unknown keys instead of failing the
 * binding. Apart from jump_link_infoBean.getTitle, every method only reads or writes its own
 * field. Every class is Serializable, so the whole object graph can go through Java serialization.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.branch.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 功能: [消息对象]
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MsgBoxDetailBean implements Serializable {

    /**
     * Fixed at 1L, so Java serialization accepts compatible edits such as added fields against
     * earlier streams; changing a field's type can still make an older stream fail to read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept as a String rather than a boolean, so it is null when the key is absent and any check
     * on it has to compare text.
     */
    private String is_show_touzhu_button;// 是否显示推荐入口按钮
    private String qutouzhu_msg;// 取投注消息提示文案
    private String user_avatar;// 用户头像
    /**
     * Stored as text, not a number; sorting or arithmetic on it needs parsing and a plan for null
     * or non-numeric values.
     */
    private String fanscount;// 粉丝数量
    /**
     * Nested object bound from user_honor; it stays null when the key is absent, so code reading
     * its counters must check for null first.
     */
    private Userhonor user_honor;//用户勋章
    /**
     * A primitive, so when the key is absent Jackson leaves it at 0, which under the encoding
     * above reads as not followed.
     */
    private int is_focus; // ==>是否已经关注 0未关注 1已关注
    /**
     * Held apart from the user_id fields inside Qt_box and jump_link_infoBean; nothing in this
     * class links them or checks them against each other.
     */
    private String box_user_id;
    /**
     * Declared as ArrayList, so Jackson fills a concrete ArrayList and the field type is itself
     * Serializable; a JSON [] gives an empty list, while an absent key leaves null.
     */
    private ArrayList<Qt_box> qt_box;
    /**
     * An int here, while MatchInfo.status is a String; an absent key reads as 0, the same as an
     * explicit 0.
     */
    private int status;
    private String nickname;
    /**
     * The JSON key follows the accessor name, so it is matchinfo with no underscore, unlike most
     * keys on this class.
     */
    private MatchInfo matchinfo;
    /**
     * Null when absent; otherwise it holds the five reason lists of Qb_data.
     */
    private Qb_data qb_data;
    // 跳转相关
    private jump_link_infoBean jump_link_info;
    // 底部引流文字
    private String to_bet_des;
    /**
     * Null when absent; when present, GoodLuck may in turn carry a ButtonBox under button.
     */
    private GoodLuck good_luck;

    public GoodLuck getGood_luck() {
        return good_luck;
    }

    public void setGood_luck(GoodLuck good_luck) {
        this.good_luck = good_luck;
    }

    /**
     * Returned as stored, with no fallback text when null.
     */
    public String getTo_bet_des() {
        return to_bet_des;
    }

    public void setTo_bet_des(String to_bet_des) {
        this.to_bet_des = to_bet_des;
    }

    /**
     * Returns the nested link object itself; only that object's getTitle changes a value on the
     * way out.
     */
    public jump_link_infoBean getJump_link_info() {
        return jump_link_info;
    }

    public void setJump_link_info(jump_link_infoBean jump_link_info) {
        this.jump_link_info = jump_link_info;
    }

    public String getIs_show_touzhu_button() {
        return is_show_touzhu_button;
    }

    public void setIs_show_touzhu_button(String is_show_touzhu_button) {
        this.is_show_touzhu_button = is_show_touzhu_button;
    }

    public String getQutouzhu_msg() {
        return qutouzhu_msg;
    }

    public void setQutouzhu_msg(String qutouzhu_msg) {
        this.qutouzhu_msg = qutouzhu_msg;
    }



    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getFanscount() {
        return fanscount;
    }

    public void setFanscount(String fanscount) {
        this.fanscount = fanscount;
    }


    public Userhonor getUser_honor() {
        return user_honor;
    }

    public void setUser_honor(Userhonor user_honor) {
        this.user_honor = user_honor;
    }

    /**
     * Returns the stored int unchanged, so values other than 0 and 1 reach callers exactly as
     * received.
     */
    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }

    public String getBox_user_id() {
        return box_user_id;
    }

    public void setBox_user_id(String box_user_id) {
        this.box_user_id = box_user_id;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this bean.
     */
    public ArrayList<Qt_box> getQt_box() {
        return qt_box;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getQt_box.
     */
    public void setQt_box(ArrayList<Qt_box> qt_box) {
        this.qt_box = qt_box;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted; no range is enforced here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public MatchInfo getMatchinfo() {
        return matchinfo;
    }

    public void setMatchinfo(MatchInfo matchinfo) {
        this.matchinfo = matchinfo;
    }

    public Qb_data getQb_data() {
        return qb_data;
    }

    public void setQb_data(Qb_data qb_data) {
        this.qb_data = qb_data;
    }

    /**
     * Five independent lists of Youli, one per reason group; any list may be null when its key is
     * absent, or empty when the JSON holds [].
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Qb_data implements Serializable {

        private static final long serialVersionUID = 1L;
        private ArrayList<Youli> keyouli;// 可以胜的理由
        private ArrayList<Youli> zhuyouli;// 主推
        private ArrayList<Youli> zhubuli;// 主推不利
        private ArrayList<Youli> kebuli;// 可跟不利
        private ArrayList<Youli> zhongli;// 扛的理由

        /**
         * Like the four getters below, this returns the list itself rather than a copy.
         */
        public ArrayList<Youli> getZhuyouli() {
            return zhuyouli;
        }

        public void setZhuyouli(ArrayList<Youli> zhuyouli) {
            this.zhuyouli = zhuyouli;
        }

        public ArrayList<Youli> getKeyouli() {
            return keyouli;
        }

        public void setKeyouli(ArrayList<Youli> keyouli) {
            this.keyouli = keyouli;
        }

        public ArrayList<Youli> getZhubuli() {
            return zhubuli;
        }

        public void setZhubuli(ArrayList<Youli> zhubuli) {
            this.zhubuli = zhubuli;
        }

        public ArrayList<Youli> getKebuli() {
            return kebuli;
        }

        public void setKebuli(ArrayList<Youli> kebuli) {
            this.kebuli = kebuli;
        }

        public ArrayList<Youli> getZhongli() {
            return zhongli;
        }

        public void setZhongli(ArrayList<Youli> zhongli) {
            this.zhongli = zhongli;
        }

    }

    /**
     * One reason entry: six text fields copied as received, with no parsing, defaults or checks.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Youli implements Serializable {

        private static final long serialVersionUID = 1L;
        private String tag_name;
        private String is_zd_str;
        private String factor_content;
        private String expert_content;
        private String name_str;
        /**
         * Bound from its own p_tag_name key, apart from tag_name; neither value is derived from
         * the other here.
         */
        private String p_tag_name;


        public String getP_tag_name() {
            return p_tag_name;
        }

        public void setP_tag_name(String p_tag_name) {
            this.p_tag_name = p_tag_name;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public String getIs_zd_str() {
            return is_zd_str;
        }

        public void setIs_zd_str(String is_zd_str) {
            this.is_zd_str = is_zd_str;
        }

        public String getFactor_content() {
            return factor_content;
        }

        public void setFactor_content(String factor_content) {
            this.factor_content = factor_content;
        }

        public String getExpert_content() {
            return expert_content;
        }

        public void setExpert_content(String expert_content) {
            this.expert_content = expert_content;
        }

        public String getName_str() {
            return name_str;
        }

        public void setName_str(String name_str) {
            this.name_str = name_str;
        }
    }

    /**
     * Match-level data that holds jc_win, jc_draw, jc_lose, yp_home and yp_away as floats and
     * nearly everything else as text; a float left at 0.0 cannot be told apart from an absent key.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MatchInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * The three dxq_ values are all text, unlike the yp_ and jc_ odds below, which are floats.
         */
        private String dxq_home;
        private String dxq_handicap;
        private String dxq_away;
        private ShareBean share;
        private String box_type;
        private String info_box_reason;
        private String jc_league_name_short;
        private String jc_weekday;
        private String jc_away_team_name;
        private String jc_home_team_name;
        private String match_id;
        private String d_str;
        /**
         * JSON numbers are narrowed to float, so 1.85, for example, is held as the nearest float
         * value, and an equality test against a computed double can come out false.
         */
        private float jc_draw;
        private float jc_lose;
        private float jc_win;
        /**
         * The handicap is text while the three odds beside it are floats, so combining them needs
         * parsing first.
         */
        private String jc_rq;
        /**
         * yp_home and yp_away are floats that flank yp_handicap, which is text; an absent key
         * leaves a float at 0.0.
         */
        private float yp_away;
        private String yp_handicap;
        private float yp_home;
        private String handicap_xia;// 下(盘口+jc_rq)的盘口
        private String handicap_shang;// 上(盘口+jc_rq)的盘口
        /**
         * Stored as a String, so code acting on the codes listed here must compare text, for
         * example "31".equals(option), not the number 31; null when absent.
         */
        private String option;// 推荐的选项 31代表主胜,1 代表让球主胜,30 代表平, -1 代表让球平,0 代表负, -30 代表让球负
        private String lottery_id;
        private String home_team_id;
        private String away_team_id;
        /**
         * Text here, unlike the int status on the outer class.
         */
        private String status;
        private String home_img;
        private String away_img;
        private String bookmaker;
        private String is_mf;
        private String is_line_up;
        private String home_team_rank;
        private String away_team_rank;
        private String odds_link;
        /**
         * Defaults to false when absent; the accessor isNo_reason maps to the JSON key no_reason.
         */
        private boolean no_reason;
        /**
         * The preview_ odds are text, unlike the float jc_win, jc_draw and jc_lose above, so
         * turning them into numbers needs parsing and null handling.
         */
        private String preview_jc_draw;
        private String preview_jc_lose;
        private String preview_jc_win;
        /**
         * Times are kept as raw text with no parsing, so their format is whatever the JSON sends;
         * match_time below is handled the same way.
         */
        private String create_time;
        private String odds_reason;
        private String score;
        private String match_time;

        public boolean isNo_reason() {
            return no_reason;
        }

        public void setNo_reason(boolean no_reason) {
            this.no_reason = no_reason;
        }

        /**
         * Returned as stored, with no check that it holds a usable link.
         */
        public String getOdds_link() {
            return odds_link;
        }

        public void setOdds_link(String odds_link) {
            this.odds_link = odds_link;
        }

        public String getHome_team_rank() {
            return home_team_rank;
        }

        public void setHome_team_rank(String home_team_rank) {
            this.home_team_rank = home_team_rank;
        }

        public String getAway_team_rank() {
            return away_team_rank;
        }

        public void setAway_team_rank(String away_team_rank) {
            this.away_team_rank = away_team_rank;
        }

        public String getIs_line_up() {
            return is_line_up;
        }

        public void setIs_line_up(String is_line_up) {
            this.is_line_up = is_line_up;
        }

        public String getIs_mf() {
            return is_mf;
        }

        public void setIs_mf(String is_mf) {
            this.is_mf = is_mf;
        }

        public String getBookmaker() {
            return bookmaker;
        }

        public void setBookmaker(String bookmaker) {
            this.bookmaker = bookmaker;
        }

        public String getHome_img() {
            return home_img;
        }

        public void setHome_img(String home_img) {
            this.home_img = home_img;
        }

        public String getAway_img() {
            return away_img;
        }

        public void setAway_img(String away_img) {
            this.away_img = away_img;
        }

        public String getOption() {
            return option;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public String getDxq_home() {
            return dxq_home;
        }

        public void setDxq_home(String dxq_home) {
            this.dxq_home = dxq_home;
        }

        public String getDxq_handicap() {
            return dxq_handicap;
        }

        public void setDxq_handicap(String dxq_handicap) {
            this.dxq_handicap = dxq_handicap;
        }

        public String getDxq_away() {
            return dxq_away;
        }

        public void setDxq_away(String dxq_away) {
            this.dxq_away = dxq_away;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLottery_id() {
            return lottery_id;
        }

        public void setLottery_id(String lottery_id) {
            this.lottery_id = lottery_id;
        }

        public String getHome_team_id() {
            return home_team_id;
        }

        public void setHome_team_id(String home_team_id) {
            this.home_team_id = home_team_id;
        }

        public String getAway_team_id() {
            return away_team_id;
        }

        public void setAway_team_id(String away_team_id) {
            this.away_team_id = away_team_id;
        }

        public String getPreview_jc_win() {
            return preview_jc_win;
        }

        public void setPreview_jc_win(String preview_jc_win) {
            this.preview_jc_win = preview_jc_win;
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

        public String getHandicap_shang() {
            return handicap_shang;
        }

        public void setHandicap_shang(String handicap_shang) {
            this.handicap_shang = handicap_shang;
        }

        public String getHandicap_xia() {
            return handicap_xia;
        }

        public void setHandicap_xia(String handicap_xia) {
            this.handicap_xia = handicap_xia;
        }

        public float getYp_home() {
            return yp_home;
        }

        public void setYp_home(float yp_home) {
            this.yp_home = yp_home;
        }

        public String getYp_handicap() {
            return yp_handicap;
        }

        public void setYp_handicap(String yp_handicap) {
            this.yp_handicap = yp_handicap;
        }

        public float getYp_away() {
            return yp_away;
        }

        public void setYp_away(float yp_away) {
            this.yp_away = yp_away;
        }

        public String getJc_rq() {
            return jc_rq;
        }

        public void setJc_rq(String jc_rq) {
            this.jc_rq = jc_rq;
        }

        public float getJc_win() {
            return jc_win;
        }

        public void setJc_win(float jc_win) {
            this.jc_win = jc_win;
        }

        public float getJc_draw() {
            return jc_draw;
        }

        public void setJc_draw(float jc_draw) {
            this.jc_draw = jc_draw;
        }

        public float getJc_lose() {
            return jc_lose;
        }

        public void setJc_lose(float jc_lose) {
            this.jc_lose = jc_lose;
        }

        public String getD_str() {
            return d_str;
        }

        public void setD_str(String d_str) {
            this.d_str = d_str;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getJc_home_team_name() {
            return jc_home_team_name;
        }

        public void setJc_home_team_name(String jc_home_team_name) {
            this.jc_home_team_name = jc_home_team_name;
        }

        public String getJc_away_team_name() {
            return jc_away_team_name;
        }

        public void setJc_away_team_name(String jc_away_team_name) {
            this.jc_away_team_name = jc_away_team_name;
        }

        public String getJc_weekday() {
            return jc_weekday;
        }

        public void setJc_weekday(String jc_weekday) {
            this.jc_weekday = jc_weekday;
        }

        public String getJc_league_name_short() {
            return jc_league_name_short;
        }

        public void setJc_league_name_short(String jc_league_name_short) {
            this.jc_league_name_short = jc_league_name_short;
        }

        public String getBox_type() {
            return box_type;
        }

        public void setBox_type(String box_type) {
            this.box_type = box_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getInfo_box_reason() {
            return info_box_reason;
        }

        public void setInfo_box_reason(String info_box_reason) {
            this.info_box_reason = info_box_reason;
        }

        public String getOdds_reason() {
            return odds_reason;
        }

        public void setOdds_reason(String odds_reason) {
            this.odds_reason = odds_reason;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        /**
         * Share data nested inside MatchInfo, so the JSON nests a share string inside a share
         * object; shareCount and shareTitle use camelCase keys, while this document mostly uses
         * snake_case.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ShareBean implements Serializable {

            private static final long serialVersionUID = 1L;

            private String share;
            /**
             * Held as text, so any arithmetic on the count needs parsing first.
             */
            private String shareCount;
            private String shareTitle;

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getShareCount() {
                return shareCount;
            }

            public void setShareCount(String shareCount) {
                this.shareCount = shareCount;
            }

            public String getShare() {
                return share;
            }

            public void setShare(String share) {
                this.share = share;
            }

        }
    }

    /**
     * Five int honor counters; each is 0 when its key is absent, so an absent key and an explicit
     * 0 read the same.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Userhonor implements Serializable {

        private static final long serialVersionUID = 1L;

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
    }

    /**
     * Link target data; jump_url and jumpUrl are separate fields bound from two different keys,
     * and nothing here copies one into the other, so a reader has to choose which one to use.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class jump_link_infoBean implements Serializable {

        private static final long serialVersionUID = 1L;
        private String jump_url;
        private String link_type;
        private String title;
        //跳专家主页才有的属性
        private String jumpUrl;
        private String partner_id;
        private String cai_type;
        private String bet_option;
        private String user_id;
        private String from_type;

        /**
         * Stores the value as given, including null or empty; the title is only normalised on
         * read, in getTitle.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns "" whenever StrUtil.isNotEmpty rejects the stored title, and returns the stored
         * value otherwise; Jackson writes JSON through this getter, so JSON output carries "" in
         * that case, while Java serialization copies the raw field.
         */
        public String getTitle() {
            if (!StrUtil.isNotEmpty(title)) {
                return "";
            }
            return title;
        }

        /**
         * Returned as stored; there is no fallback to jumpUrl when this is null.
         */
        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public String getLink_type() {
            return link_type;
        }

        public void setLink_type(String link_type) {
            this.link_type = link_type;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getPartner_id() {
            return partner_id;
        }

        public void setPartner_id(String partner_id) {
            this.partner_id = partner_id;
        }

        public String getCai_type() {
            return cai_type;
        }

        public void setCai_type(String cai_type) {
            this.cai_type = cai_type;
        }

        public String getBet_option() {
            return bet_option;
        }

        public void setBet_option(String bet_option) {
            this.bet_option = bet_option;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getFrom_type() {
            return from_type;
        }

        public void setFrom_type(String from_type) {
            this.from_type = from_type;
        }
    }

    /**
     * One entry of the outer qt_box list; box_type is an int here, while MatchInfo keeps its
     * box_type as text.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Qt_box implements Serializable {

        private static final long serialVersionUID = 1L;

        private String box_id;
        /**
         * Price kept as text; any sum or comparison needs parsing first.
         */
        private String price;
        private String user_id;
        /**
         * A primitive, so it reads as 0 when the key is absent.
         */
        private int box_type;
        private String is_screen;
        private String nick_name;
        private String create_time;
        private String match_id;
        private String jc_weekday;
        private String jc_home_team_name;
        private String jc_away_team_name;
        private String jc_league_name_short;
        /**
         * Three rq-prefixed preview values held beside the three plain ones below; all six are
         * text, and each is bound from its own key.
         */
        private String preview_jc_rq_win;
        private String preview_jc_rq_draw;
        private String preview_jc_rq_lose;
        private String preview_jc_win;
        private String preview_jc_draw;
        private String preview_jc_lose;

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

        public String getJc_weekday() {
            return jc_weekday;
        }

        public void setJc_weekday(String jc_weekday) {
            this.jc_weekday = jc_weekday;
        }

        public String getJc_home_team_name() {
            return jc_home_team_name;
        }

        public void setJc_home_team_name(String jc_home_team_name) {
            this.jc_home_team_name = jc_home_team_name;
        }

        public String getJc_away_team_name() {
            return jc_away_team_name;
        }

        public void setJc_away_team_name(String jc_away_team_name) {
            this.jc_away_team_name = jc_away_team_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getBox_type() {
            return box_type;
        }

        public void setBox_type(int box_type) {
            this.box_type = box_type;
        }

        public String getJc_league_name_short() {
            return jc_league_name_short;
        }

        public void setJc_league_name_short(String jc_league_name_short) {
            this.jc_league_name_short = jc_league_name_short;
        }

        public String getPreview_jc_rq_win() {
            return preview_jc_rq_win;
        }

        public void setPreview_jc_rq_win(String preview_jc_rq_win) {
            this.preview_jc_rq_win = preview_jc_rq_win;
        }

        public String getPreview_jc_rq_draw() {
            return preview_jc_rq_draw;
        }

        public void setPreview_jc_rq_draw(String preview_jc_rq_draw) {
            this.preview_jc_rq_draw = preview_jc_rq_draw;
        }

        public String getPreview_jc_rq_lose() {
            return preview_jc_rq_lose;
        }

        public void setPreview_jc_rq_lose(String preview_jc_rq_lose) {
            this.preview_jc_rq_lose = preview_jc_rq_lose;
        }

        public String getPreview_jc_win() {
            return preview_jc_win;
        }

        public void setPreview_jc_win(String preview_jc_win) {
            this.preview_jc_win = preview_jc_win;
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

    }

    /**
     * Declares no serialVersionUID, so the JVM derives one from the class shape; adding or
     * changing a field alters it, and an older serialized copy then fails to read.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GoodLuck implements Serializable {
        private String prize_txt; //刮刮乐套餐金额
        private String prompt; //刮刮乐提示语 没投注过并今天赛事未开始 提示不可刮奖
        /**
         * Stored as text, so the greater-than-zero test in the note beside it needs parsing, and a
         * null or non-numeric value has to be handled before that.
         */
        private String win; //大于0,显示测话语 显示红颜色
        /**
         * Defaults to false when the key is absent, so an absent key reads the same as false.
         */
        private boolean show; //是否显示
        /**
         * Also defaults to false when the key is absent.
         */
        private boolean is_shaved; //刮奖状态 只能刮一遍
        /**
         * Null when the key is absent; readers of the button text or link must check for that.
         */
        private ButtonBox button; //按钮跳转数据
        private String mask_prompt_title; //点击提示弹窗 窗口标题
        private String mask_prompt; //点击提示弹窗 测试内容

        public String getMask_prompt_title() {
            return mask_prompt_title;
        }

        public void setMask_prompt_title(String mask_prompt_title) {
            this.mask_prompt_title = mask_prompt_title;
        }

        public String getMask_prompt() {
            return mask_prompt;
        }

        public void setMask_prompt(String mask_prompt) {
            this.mask_prompt = mask_prompt;
        }

        public String getWin() {
            return win;
        }

        public void setWin(String win) {
            this.win = win;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public String getPrize_txt() {
            return prize_txt;
        }

        public void setPrize_txt(String prize_txt) {
            this.prize_txt = prize_txt;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        /**
         * Unlike isShow and isNo_reason, this accessor has no added is prefix, so callers read the
         * flag through is_shaved().
         */
        public boolean is_shaved() {
            return is_shaved;
        }

        public void setIs_shaved(boolean is_shaved) {
            this.is_shaved = is_shaved;
        }

        public ButtonBox getButton() {
            return button;
        }

        public void setButton(ButtonBox button) {
            this.button = button;
        }
    }

    /**
     * Text and link target for GoodLuck's button; like GoodLuck, it declares no serialVersionUID,
     * so its serial id follows the class shape.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ButtonBox implements Serializable {
        private String txt;
        private String href;

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}
