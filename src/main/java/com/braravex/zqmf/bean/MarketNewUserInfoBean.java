/*
 * Models a profile reply as a tree of Jackson-bound beans: the outer object carries one
 * KetUserInfoBean under data, which nests ShareBean, BadgeBean, BoxCntBean (three BoxCntValueBean
 * tallies), two KeyValueBean values and a VipConsumeBean. Jackson builds each level with the
 * implicit no-argument constructor and then calls the setter whose name matches each JSON key, so
 * snake_case keys such as user_id bind through setUser_id. Every class here skips keys it does not
 * declare, so extra server fields do not break parsing. Absent keys leave object fields null and
 * int fields 0.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Map;

/**
 * Description : 歪门榜--用户个人页信息主Bean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketNewUserInfoBean extends BaseBean {


    /**
     * Fixed at 1 so serialized copies stay loadable after compatible edits; changing it makes
     * earlier serialized copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Null when the reply has no data key or sends JSON null, so callers must check it before
     * reading any profile field.
     */
    private KetUserInfoBean data;

    public KetUserInfoBean getData() {
        return data;
    }

    public void setData(KetUserInfoBean data) {
        this.data = data;
    }

    /**
     * 说明：竞彩赛事玩法及情况统计相关参数封装Bean
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BoxCntValueBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Bound from total, win, lose and zou; each stays 0 when its key is missing, so a zero
         * cannot tell an absent count from a real zero.
         */
        private int total;
        private int win;
        private int lose;
        private int zou;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getWin() {
            return win;
        }

        public void setWin(int win) {
            this.win = win;
        }

        public int getLose() {
            return lose;
        }

        public void setLose(int lose) {
            this.lose = lose;
        }

        public int getZou() {
            return zou;
        }

        public void setZou(int zou) {
            this.zou = zou;
        }
    }

    /**
     * 说明：竞彩玩法统计参数封装Bean
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BoxCntBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Three tallies declared in one statement and bound from the dxq, jc and yp keys; each is
         * null when its key is absent, so check it before reading its counters.
         */
        private BoxCntValueBean dxq, jc, yp;

        public BoxCntValueBean getDxq() {
            return dxq;
        }

        public void setDxq(BoxCntValueBean dxq) {
            this.dxq = dxq;
        }

        public BoxCntValueBean getJc() {
            return jc;
        }

        public void setJc(BoxCntValueBean jc) {
            this.jc = jc;
        }

        public BoxCntValueBean getYp() {
            return yp;
        }

        public void setYp(BoxCntValueBean yp) {
            this.yp = yp;
        }
    }


    /**
     * 说明：歪门榜选手--徽章bean
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BadgeBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * k holds one string and v a map from string keys to integers, both taken as sent; v keeps
         * whatever keys arrive, and Jackson builds it as a LinkedHashMap, so iteration follows the
         * JSON order.
         */
        private String k;
        private Map<String,Integer> v;

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }

        public Map<String,Integer> getV() {
            return v;
        }

        public void setV(Map<String,Integer> v) {
            this.v = v;
        }

    }

    /**
     * 说明：歪门榜用户个人信息Bean
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class KetUserInfoBean implements Serializable {

        private static final long serialVersionUID = 1L;
        private String user_id;
        private String user_name;
        private String face_url;
        private String summary;
        /**
         * is_focus and the other is_ flags are strings, so tests compare text, not booleans;
         * is_open_market, by contrast, is an int that reads 0 when absent.
         */
        private String is_focus;
        /**
         * star and fans share the KeyValueBean type but bind from separate keys, and either is
         * null on its own when its key is missing.
         */
        private KeyValueBean star;
        private KeyValueBean fans;
        /**
         * Here badge is an object with k and v, unlike the flat badge map in MarketUserInfoBean's
         * profile bean, so the two shapes cannot be copied directly.
         */
        private BadgeBean badge;
        private String is_expert;
        private int is_open_market;
        private ShareBean share;
        private BoxCntBean box_cnt;// 明星赛事玩法统计
        private String ct_ot_type;//ot_type:(1——普通预测者，2——大V预测者，3——教练) 与ct_ot_type:(0——普通预测者，1——教练，2——顾问)
        private String is_jcd;
        private String is_trainer;
        private String is_vipmember;
        private String is_qutouzhu;//是否推荐参考文章给发起跟投按钮
        private String good_league;//擅长联赛
        private int expert_id;//跟投需要嗨客加密后的用户ID
        private int box_white;//我的课堂层级 0,未开课  1开课
        /**
         * Exposed through isZkStatus, so Jackson reads and writes it under the camelCase key
         * zkStatus rather than a snake_case one; a missing key leaves it false.
         */
        private boolean zkStatus;

        /**
         * Null unless the reply carries mgr_user_member. For Java serialization of this bean to
         * succeed, VipConsumeBean and KeyValueBean must themselves be Serializable whenever these
         * fields are non-null.
         */
        private VipConsumeBean mgr_user_member;

        /**
         * Reads 0 when the key is missing, so 0 cannot be told apart from an absent id.
         */
        private int oversea_person_id;//境外球员ID

        public VipConsumeBean getMgr_user_member() {
            return mgr_user_member;
        }

        public void setMgr_user_member(VipConsumeBean mgr_user_member) {
            this.mgr_user_member = mgr_user_member;
        }

        public int getBox_white() {
            return box_white;
        }

        public void setBox_white(int box_white) {
            this.box_white = box_white;
        }

        public boolean isZkStatus() {
            return zkStatus;
        }

        public void setZkStatus(boolean zkStatus) {
            this.zkStatus = zkStatus;
        }

        public int getOversea_person_id() {
            return oversea_person_id;
        }

        public void setOversea_person_id(int oversea_person_id) {
            this.oversea_person_id = oversea_person_id;
        }

        public int getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(int expert_id) {
            this.expert_id = expert_id;
        }

        public String getGood_league() {

            return good_league;
        }

        public void setGood_league(String good_league) {
            this.good_league = good_league;
        }

        public String getIs_qutouzhu() {

            return is_qutouzhu;
        }

        public void setIs_qutouzhu(String is_qutouzhu) {
            this.is_qutouzhu = is_qutouzhu;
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

        public String getIs_jcd() {
            return is_jcd;
        }

        public void setIs_jcd(String is_jcd) {
            this.is_jcd = is_jcd;
        }

        public String getCt_ot_type() {
            return ct_ot_type;
        }

        public void setCt_ot_type(String ct_ot_type) {
            this.ct_ot_type = ct_ot_type;
        }

        public BoxCntBean getBox_cnt() {
            return box_cnt;
        }

        public void setBox_cnt(BoxCntBean box_cnt) {
            this.box_cnt = box_cnt;
        }

        /**
         * 说明：分享信息
         */
        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        /**
         * 说明：开通擂台状态
         */
        public int getIs_open_market() {
            return is_open_market;
        }

        /**
         * 说明：设置开通擂台状态
         */
        public void setIs_open_market(int is_open_market) {
            this.is_open_market = is_open_market;
        }

        /**
         * 说明：用户ID
         */
        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * 说明：用户名称
         */
        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        /**
         * 说明：用户头像
         */
        public String getFace_url() {
            return face_url;
        }

        public void setFace_url(String face_url) {
            this.face_url = face_url;
        }

        /**
         * 说明：简介
         */
        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        /**
         * 说明：是否关注
         */
        public String getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(String is_focus) {
            this.is_focus = is_focus;
        }

        /**
         * 说明：用户个人页--关注对应Bean
         */
        public KeyValueBean getStar() {
            return star;
        }

        public void setStar(KeyValueBean star) {
            this.star = star;
        }

        /**
         * 说明：用户个人页--粉丝对应Bean
         */
        public KeyValueBean getFans() {
            return fans;
        }

        public void setFans(KeyValueBean fans) {
            this.fans = fans;
        }

        /**
         * 说明：用户个人页--徽章对应Bean
         */
        public BadgeBean getBadge() {
            return badge;
        }

        public void setBadge(BadgeBean badge) {
            this.badge = badge;
        }

        public String getIs_expert() {
            return is_expert;
        }

        public void setIs_expert(String is_expert) {
            this.is_expert = is_expert;
        }

        /**
         * Static, so Jackson does not treat it as a property, and no serialVersionUID key is
         * written to or read from JSON.
         */
        public static long getSerialVersionUID() {
            return serialVersionUID;
        }


    }


    /**
     * 说明：分享信息Bean
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ShareBean implements Serializable{
        private static final long serialVersionUID = 1L;
        /**
         * Four independent strings bound from share, share_oversea, shareTitle and shareCount; the
         * last two use camelCase keys, and shareCount is text, so counting or sorting needs
         * parsing.
         */
        private String share;
        private String share_oversea;


        private String shareTitle;


        private String shareCount;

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

        public String getShare_oversea() {
            return share_oversea;
        }

        public void setShare_oversea(String share_oversea) {
            this.share_oversea = share_oversea;
        }
    }


}
