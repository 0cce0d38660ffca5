/*
 * Holds the basic data of one football match as a flat, mutable bean that Jackson fills from JSON
 * through its getter and setter pairs, and that can also be passed around with Java serialization.
 * Nearly every value is kept as the String received, so numbers, flags and scores must be parsed
 * by whoever reads them; only four instance fields are ints. Besides teams, scores, cards and
 * status, it carries nested beans for a live entry, a broadcast list, odds, banners and more. No
 * method does anything but read or write a single field.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 足球 比赛基本信息 Bean 竞彩 也使用
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MatchBaseBean implements Serializable {

    /**
     * Kept fixed so that adding or removing fields does not by itself make older serialized copies
     * unreadable; fields missing from the stream come back as null or 0, but changing a field's
     * type still breaks reading them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Separate from home_rank further down: each binds to its own JSON key and setting one leaves
     * the other untouched, so a reader has to pick the key it expects to be filled.
     */
    private String home_team_rank;//主队排名
    private String away_team_rank;//客队排名
    /**
     * Held as the String the server sends, so checks compare against "0" or "1" with equals rather
     * than as numbers, and null means the key was absent.
     */
    private String stronger_team;//让球 0主队 1客队

    private String lecture;//开讲形式：0为教授讲庄模式；1为语音

    public String getLottery_id() {
        return lottery_id;
    }

    public void setLottery_id(String lottery_id) {
        this.lottery_id = lottery_id;
    }

    /**
     * Declared after its accessors; Jackson binds by getter and setter names, so where a field
     * sits in the class does not matter, and the same holds for the fields scattered below.
     */
    private String lottery_id;

    public String getGsm_match_id() {
        return gsm_match_id;
    }

    public void setGsm_match_id(String gsm_match_id) {
        this.gsm_match_id = gsm_match_id;
    }

    public IntelligenceDetailBean.gameBean getGame() {
        return game;
    }

    public void setGame(IntelligenceDetailBean.gameBean game) {
        this.game = game;
    }

    public String getLecture() {
        return lecture;
    }

    public void setLecture(String lecture) {
        this.lecture = lecture;
    }

    /**
     * Like the outer class, skips unknown keys instead of failing, so a renamed or misspelt setter
     * here drops that value silently rather than raising an error. liveBean declares no
     * serialVersionUID, so the JVM computes one from the class shape and any change to its members
     * alters it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class liveBean implements Serializable {
        private String link;
        private String txt;

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

    }

    public liveBean getLiveEntrance() {
        return liveEntrance;
    }

    public void setLiveEntrance(liveBean liveEntrance) {
        this.liveEntrance = liveEntrance;
    }

    /**
     * Both nested objects stay null when the JSON lacks them; the setters store the reference they
     * are given, so later changes to that object show through this bean.
     */
    private liveBean liveEntrance;
    private IntelligenceDetailBean.gameBean game;
    /**
     * 动画统计地址
     */
    private String animation_url;

    public String getAnimation_url() {
        return animation_url;
    }

    public void setAnimation_url(String animation_url) {
        this.animation_url = animation_url;
    }

    public String getJinghua_count() {
        return jinghua_count;
    }

    public void setJinghua_count(String jinghua_count) {
        this.jinghua_count = jinghua_count;
    }

    /**
     * Counts such as this one, comment_count and dealer_count arrive as Strings, so callers parse
     * them and must handle null or non-numeric text themselves.
     */
    private String jinghua_count;

    /**
     * An int, so a missing key leaves 0, which cannot be told apart from an explicit 0 sent by the
     * server.
     */
    private int is_ai;//是否可购买AI方案

    public int getIs_ai() {
        return is_ai;
    }

    public void setIs_ai(int is_ai) {
        this.is_ai = is_ai;
    }

    /**
     * Defaults to 0 when the key is missing, which reads the same as having no coupon.
     */
    private int is_exit_coupon;//是否有特价券 为1时有特价券

    public int getIs_exit_coupon() {
        return is_exit_coupon;
    }

    public void setIs_exit_coupon(int is_exit_coupon) {
        this.is_exit_coupon = is_exit_coupon;
    }

    //首页轮播图地址
    private List<BanBean> banner;

    /**
     * Returns the list reference itself, so a caller that changes the list changes this bean's
     * banner too; null when the JSON had no banner key.
     */
    public List<BanBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BanBean> banner) {
        this.banner = banner;
    }

    public String getStronger_team() {
        return stronger_team;
    }

    public void setStronger_team(String stronger_team) {
        this.stronger_team = stronger_team;
    }

    public String getMagiccube_alert_text() {
        return magiccube_alert_text;
    }

    public void setMagiccube_alert_text(String magiccube_alert_text) {
        this.magiccube_alert_text = magiccube_alert_text;
    }

    public String getMofang_fee() {
        return mofang_fee;
    }

    public void setMofang_fee(String mofang_fee) {
        this.mofang_fee = mofang_fee;
    }

    public String getMagiccube_fee_text() {
        return magiccube_fee_text;
    }

    public void setMagiccube_fee_text(String magiccube_fee_text) {
        this.magiccube_fee_text = magiccube_fee_text;
    }

    public String getMagiccube_click_open() {
        return magiccube_click_open;
    }

    public void setMagiccube_click_open(String magiccube_click_open) {
        this.magiccube_click_open = magiccube_click_open;
    }

    /**
     * Four separate String fields declared together; each binds to its own key through its own
     * getter and setter above.
     */
    private String magiccube_alert_text, mofang_fee, magiccube_fee_text, magiccube_click_open;//魔方相关文案与费用

    private String is_zqmf;

    public String getIs_zqmf() {
        return is_zqmf;
    }

    public void setIs_zqmf(String is_zqmf) {
        this.is_zqmf = is_zqmf;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    private String post_id;

    public String getIs_league() {
        return is_league;
    }

    public void setIs_league(String is_league) {
        this.is_league = is_league;
    }

    private String is_league;

    /**
     * This match id is independent of _id below; nothing in the bean keeps the two in step, so
     * code must know which one it relies on.
     */
    private String gsm_match_id;

    /**
     * Nested bean from ScoreBean. For Java serialization of this bean to succeed, this type and
     * every other nested object type in the graph must also be Serializable.
     */
    private ScoreBean.CaiGuosBean caiguo;

    public ScoreBean.CaiGuosBean getCaiguo() {
        return caiguo;
    }

    public void setCaiguo(ScoreBean.CaiGuosBean caiguo) {
        this.caiguo = caiguo;
    }

    private String season_id;//赛季id

    public String getSeason_id() {
        return season_id;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }

    private String comment_count;

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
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

    public String getDealer_count() {
        return dealer_count;
    }

    public String getIs_expert() {
        return is_expert;
    }

    public void setIs_expert(String is_expert) {
        this.is_expert = is_expert;
    }

    public String getExpert_id() {
        return expert_id;
    }

    public String getExpert_title() {
        return expert_title;
    }

    public void setExpert_title(String expert_title) {
        this.expert_title = expert_title;
    }

    public void setExpert_id(String expert_id) {
        this.expert_id = expert_id;
    }

    public void setDealer_count(String dealer_count) {
        this.dealer_count = dealer_count;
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

    /**
     * 推荐类型，用于判断大小球或胜平负
     */
    private String dxq;

    /**
     * pptv 在线直播视频地址
     */
    private String pptv_video;
    private String dealer_count;
    /**
     * The flag is text, so a match counts as having video only when the value equals the String
     * "1"; null and any other text fall outside that case.
     */
    private String is_video;//比赛是否有分析视频（有无->"1","0"）
    private String is_expert;//是否有专家分析过比赛
    private String expert_id;//专家id
    private String expert_title;//专家分析的头标题
    private String home_img;
    private String away_img;

    public String getDxq() {
        return dxq;
    }

    public void setDxq(String dxq) {
        this.dxq = dxq;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    /**
     * Typed as ArrayList rather than List, so Jackson builds an ArrayList for this key and the
     * setter accepts only an ArrayList.
     */
    public ArrayList<zhiboBean> getZhibo() {
        return zhibo;
    }

    public void setZhibo(ArrayList<zhiboBean> zhibo) {
        this.zhibo = zhibo;
    }

    private ArrayList<zhiboBean> zhibo;


    /**
     * One entry of the zhibo list, with every field a plain String and no checks; unlike liveBean,
     * this class fixes its serialVersionUID at 1.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class zhiboBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String author;//作者
        private String title;
        private String img;
        private String address;
        private String play_type;
        private String source;//直播来源
        private String jc_code;

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPlay_type() {
            return play_type;
        }

        public void setPlay_type(String play_type) {
            this.play_type = play_type;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getJc_code() {
            return jc_code;
        }

        public void setJc_code(String jc_code) {
            this.jc_code = jc_code;
        }
    }

    /**
     * Each score is a single String in the documented dash form rather than two numbers, so
     * getting goals means splitting that text; home_score and away_score are stored separately and
     * nothing here derives one from the other.
     */
    private String score;//比分，默认格式：0-0
    private String score_2;//上半场比分，默认格式：0-0
    private String score_3;//上半场加时比分 默认格式：0-0
    private String score_4;//点球大战比分 默认格式：0-0
    private String score_flag;//标记半场还是完场 0:上半场 1:完场 2:上加时 3:下加时
    private String home_name;//主队（本队）名字
    private String away_name;//客队（客队）名字
    private String home_score;//主队比分
    private String away_score;//客队比分
    /**
     * Stored as text in the documented layout, not as a date, so any comparison or formatting has
     * to parse it first.
     */
    private String match_time;//比赛时间 格式：0000-00-00 00:00:00
    private String home_team_id;//主队（本队）id
    private String away_team_id;//客队（客队）id
    private String minute;//比赛时间
    private String match_period;//比赛阶段
    private String minute_extra;//补时 只作为补时显示
    private String competition_name;//赛事全称
    private String round;//轮次
    /**
     * Jackson takes the property name from get_id and set_id, which gives the key "_id".
     */
    private String _id;//赛事ID
    /**
     * A free String: no enum or check limits it to the listed values, so any other text passes
     * through unchanged.
     */
    private String status;//状态默认(status: unopen) 比赛状态（unopen, pending, ended, cancelled, delayed, destroyed, suspended, cut）
    private String status_txt;//状态默认(status: unopen) 赛事状态（未, 进, 完, 取消, 延期, 腰斩）
    private String league_name;//联赛的全称
    private String home_rank;//主队排名
    private String away_rank;//客队排名
    private String home_team_yc;//主队黄牌
    private String away_team_yc;//客队黄牌
    private String home_team_rc;//主队红牌
    private String away_team_rc;//客队红牌
    /**
     * Because it is an int, a missing key yields 0, which the scheme above reads as hide.
     */
    private int is_show;//1 show  0 hide  for dg
    /**
     * A bean built without this key therefore reports the user as not following the match.
     */
    private int is_focus;//用户是否关注赛事，0是没有，1是有
    /**
     * 联赛id
     */
    private String gsm_league_id;
    private String yapan;//亚盘
    /**
     * Null when the key is absent; the setter keeps the given reference rather than a copy.
     */
    private ScoreBean.OddsBean odds;//赔率
    private String jingcai;//竞彩

    public String getPptv_video() {
        return pptv_video;
    }

    public void setPptv_video(String pptv_video) {
        this.pptv_video = pptv_video;
    }

    public String getJingcai() {
        return jingcai;
    }

    public void setJingcai(String jingcai) {
        this.jingcai = jingcai;
    }

    public String getYapan() {
        return yapan;
    }

    public void setYapan(String yapan) {
        this.yapan = yapan;
    }

    public ScoreBean.OddsBean getOdds() {
        return odds;
    }

    public void setOdds(ScoreBean.OddsBean odds) {
        this.odds = odds;
    }

    public String getAway_name() {
        return away_name;
    }

    public void setAway_name(String away_name) {
        this.away_name = away_name;
    }

    public String getAway_score() {
        return away_score;
    }

    public void setAway_score(String away_score) {
        this.away_score = away_score;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getHome_team_id() {
        return home_team_id;
    }

    public void setHome_team_id(String home_team_id) {
        this.home_team_id = home_team_id;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getCompetition_name() {
        return competition_name;
    }

    public void setCompetition_name(String competition_name) {
        this.competition_name = competition_name;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getAway_team_rc() {
        return away_team_rc;
    }

    public void setAway_team_rc(String away_team_rc) {
        this.away_team_rc = away_team_rc;
    }

    public String getScore_flag() {
        return score_flag;
    }

    public void setScore_flag(String score_flag) {
        this.score_flag = score_flag;
    }

    public String getHome_team_rc() {
        return home_team_rc;
    }

    public void setHome_team_rc(String home_team_rc) {
        this.home_team_rc = home_team_rc;
    }

    public String getHome_score() {
        return home_score;
    }

    public void setHome_score(String home_score) {
        this.home_score = home_score;
    }

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public String getGsm_league_id() {
        return gsm_league_id;
    }

    public void setGsm_league_id(String gsm_league_id) {
        this.gsm_league_id = gsm_league_id;
    }

    public String getAway_team_yc() {
        return away_team_yc;
    }

    public void setAway_team_yc(String away_team_yc) {
        this.away_team_yc = away_team_yc;
    }

    public String getHome_name() {
        return home_name;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public String getMinute_extra() {
        return minute_extra;
    }

    public void setMinute_extra(String minute_extra) {
        this.minute_extra = minute_extra;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }

    public String getAway_team_id() {
        return away_team_id;
    }

    public void setAway_team_id(String away_team_id) {
        this.away_team_id = away_team_id;
    }

    public String getMatch_period() {
        return match_period;
    }

    public void setMatch_period(String match_period) {
        this.match_period = match_period;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getHome_team_yc() {
        return home_team_yc;
    }

    public void setHome_team_yc(String home_team_yc) {
        this.home_team_yc = home_team_yc;
    }

    public String getScore_2() {
        return score_2;
    }

    public void setScore_2(String score_2) {
        this.score_2 = score_2;
    }

    public String getScore_3() {
        return score_3;
    }

    public void setScore_3(String score_3) {
        this.score_3 = score_3;
    }

    public String getScore_4() {
        return score_4;
    }

    public void setScore_4(String score_4) {
        this.score_4 = score_4;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public String getAway_rank() {
        return away_rank;
    }

    public void setAway_rank(String away_rank) {
        this.away_rank = away_rank;
    }


    public String getHome_rank() {
        return home_rank;
    }

    public void setHome_rank(String home_rank) {
        this.home_rank = home_rank;
    }


    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }
}
