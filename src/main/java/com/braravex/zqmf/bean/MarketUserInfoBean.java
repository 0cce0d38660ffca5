/*
 * Models a second profile reply. Beside data, which holds a flat KetUserInfoBean, the outer object
 * carries roi with paired int and text figures, and datajc and datayp, each with a few summary
 * strings and a list of Box5Bean entries. Every class is bound by Jackson through its setters and
 * ignores undeclared keys, so absent blocks stay null and absent ints stay 0. The nested
 * KetUserInfoBean here is a different type from the one with the same simple name in
 * MarketNewUserInfoBean, so imports or qualified names decide which one a caller gets.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Description : 歪门榜--用户个人页信息主Bean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketUserInfoBean extends BaseBean {


    private static final long serialVersionUID = 1L;
    /**
     * Null when the reply lacks data; roi, datajc and datayp bind independently, so any mix of the
     * four can be present.
     */
    private KetUserInfoBean data;

    private ROIBean roi;
    private DatajcBean datajc;//竞彩战绩
    /**
     * Unlike datajc it has no ylv, and it still reads its name from jc_name, not a yp-prefixed
     * key, so both blocks expect the same key for that field.
     */
    private DataypBean datayp;

    public DatajcBean getDatajc() {
        return datajc;
    }

    public void setDatajc(DatajcBean datajc) {
        this.datajc = datajc;
    }

    public DataypBean getDatayp() {
        return datayp;
    }

    public void setDatayp(DataypBean datayp) {
        this.datayp = datayp;
    }

    public KetUserInfoBean getData() {
        return data;
    }

    public void setData(KetUserInfoBean data) {
        this.data = data;
    }

    public ROIBean getRoi() {
        return roi;
    }

    public void setRoi(ROIBean roi) {
        this.roi = roi;
    }

    /**
     * 说明：用户个人页信息Bean
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class KetUserInfoBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Every profile value here, including id, flags such as is_focus, open_market and isvip,
         * and fanscount, is a String, so scalar values arrive as text and any test must compare
         * text.
         */
        private String head_url;
        private String is_focus;
        private String nick_name;
        private String open_market;
        private String id;
        private String role;
        private String star;
        private String zucai_age;
        private String good_league;
        private String box_price;
        private String isvip;
        private String summary;
        /**
         * A flat map from string keys to integer counts, unlike the k/v object
         * MarketNewUserInfoBean uses; get returns null for a key the reply omitted, and unboxing
         * that into an int throws NullPointerException.
         */
        private Map<String, Integer> badge;
        private String famous;
        private String fanscount;

        public String getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(String is_focus) {
            this.is_focus = is_focus;
        }

        public Map<String, Integer> getBadge() {
            return badge;
        }

        public void setBadge(Map<String, Integer> badge) {
            this.badge = badge;
        }

        /**
         * setId is declared further down, after the isvip pair; Jackson pairs accessors by name,
         * so declaration order has no effect on binding.
         */
        public String getId() {
            return id;
        }

        public String getIsvip() {
            return isvip;
        }

        public void setIsvip(String isvip) {
            this.isvip = isvip;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBox_price() {
            return box_price;
        }

        public void setBox_price(String box_price) {
            this.box_price = box_price;
        }

        public String getGood_league() {
            return good_league;
        }

        public void setGood_league(String good_league) {
            this.good_league = good_league;
        }

        public String getZucai_age() {
            return zucai_age;
        }

        public void setZucai_age(String zucai_age) {
            this.zucai_age = zucai_age;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }


        public String getOpen_market() {
            return open_market;
        }

        public void setOpen_market(String open_market) {
            this.open_market = open_market;
        }

        public String getFamous() {
            return famous;
        }

        public void setFamous(String famous) {
            this.famous = famous;
        }

        public String getFanscount() {
            return fanscount;
        }

        public void setFanscount(String fanscount) {
            this.fanscount = fanscount;
        }
    }


    /**
     * 简介 :用户徽章类型参数封装Bean
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserBadgeTyepBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * expert : 0
         * talent : 0
         * steady : 0
         * longred : 0
         * longwin : 0
         */

        private String expert;
        /**
         * All five counters are strings here, whereas MarketTopBean.ItemBean keeps the same names
         * as ints, so copying between them needs Integer.parseInt or String.valueOf plus handling
         * for null.
         */
        private String talent;
        private String steady;
        private String longred;
        private String longwin;

        public String getExpert() {
            return expert;
        }

        public void setExpert(String expert) {
            this.expert = expert;
        }

        public String getTalent() {
            return talent;
        }

        public void setTalent(String talent) {
            this.talent = talent;
        }

        public String getSteady() {
            return steady;
        }

        public void setSteady(String steady) {
            this.steady = steady;
        }

        public String getLongred() {
            return longred;
        }

        public void setLongred(String longred) {
            this.longred = longred;
        }

        public String getLongwin() {
            return longwin;
        }

        public void setLongwin(String longwin) {
            this.longwin = longwin;
        }
    }


    /**
     * 简介 :投资回报率参数封装
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ROIBean implements Serializable {
        /**
         * now_jc_roi : 473
         * now_yp_roi : 328
         * total_jc_roi : 440
         * total_yp_roi : 275
         * now_jc_roi_text : 473
         * now_yp_roi_text : 328
         * total_jc_roi_text : 440
         * total_yp_roi_text : 275
         */
        private static final long serialVersionUID = 1L;

        /**
         * Each figure comes twice: as an int from the plain key and as a string from the _text
         * key. The two are bound separately, so nothing keeps them in agreement, and a missing int
         * reads 0 while a missing text reads null.
         */
        private int now_jc_roi;
        private int now_yp_roi;
        private int total_jc_roi;
        private int total_yp_roi;
        private String now_jc_roi_text;
        private String now_yp_roi_text;
        private String total_jc_roi_text;
        private String total_yp_roi_text;

        public int getNow_jc_roi() {
            return now_jc_roi;
        }

        public void setNow_jc_roi(int now_jc_roi) {
            this.now_jc_roi = now_jc_roi;
        }

        public int getNow_yp_roi() {
            return now_yp_roi;
        }

        public void setNow_yp_roi(int now_yp_roi) {
            this.now_yp_roi = now_yp_roi;
        }

        public int getTotal_jc_roi() {
            return total_jc_roi;
        }

        public void setTotal_jc_roi(int total_jc_roi) {
            this.total_jc_roi = total_jc_roi;
        }

        public int getTotal_yp_roi() {
            return total_yp_roi;
        }

        public void setTotal_yp_roi(int total_yp_roi) {
            this.total_yp_roi = total_yp_roi;
        }

        public String getNow_jc_roi_text() {
            return now_jc_roi_text;
        }

        public void setNow_jc_roi_text(String now_jc_roi_text) {
            this.now_jc_roi_text = now_jc_roi_text;
        }

        public String getNow_yp_roi_text() {
            return now_yp_roi_text;
        }

        public void setNow_yp_roi_text(String now_yp_roi_text) {
            this.now_yp_roi_text = now_yp_roi_text;
        }

        public String getTotal_jc_roi_text() {
            return total_jc_roi_text;
        }

        public void setTotal_jc_roi_text(String total_jc_roi_text) {
            this.total_jc_roi_text = total_jc_roi_text;
        }

        public String getTotal_yp_roi_text() {
            return total_yp_roi_text;
        }

        public void setTotal_yp_roi_text(String total_yp_roi_text) {
            this.total_yp_roi_text = total_yp_roi_text;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatajcBean implements Serializable{
        private static final long serialVersionUID = 1L;
        /**
         * jc_box5 : [{"id":"13","user_id":"0","create_time":"09-17","result":"3"},{"id":"13","user_id":"0","create_time":"05-20","result":"0"},{"id":"13","user_id":"0","create_time":"05-19","result":"0"},{"id":"13","user_id":"0","create_time":"05-19","result":"3"},{"id":"13","user_id":"0","create_time":"05-18","result":"1"}]
         * jc_name : 韩国
         * jc_total : 2
         * ylv : 36
         * jcls : 3,-1
         */

        private String jc_name;
        private String jc_total;
        private String ylv; //命中率
        /**
         * Kept as one raw string, comma-separated in the sample above; no splitting happens here,
         * so each reader parses it and must allow a leading minus sign.
         */
        private String jcls; //历史战绩
        /**
         * Null when jc_box5 is absent and empty when it is [], so check both before showing
         * entries; order is the reply's order, and nothing here sorts the list or caps its length.
         */
        private List<Box5Bean> jc_box5;

        public String getYlv() {
            return ylv;
        }

        public void setYlv(String ylv) {
            this.ylv = ylv;
        }

        public String getJcls() {
            return jcls;
        }

        public void setJcls(String jcls) {
            this.jcls = jcls;
        }

        public String getJc_total() {
            return jc_total;
        }

        public void setJc_total(String jc_total) {
            this.jc_total = jc_total;
        }

        public String getJc_name() {
            return jc_name;
        }

        public void setJc_name(String jc_name) {
            this.jc_name = jc_name;
        }

        public List<Box5Bean> getJc_box5() {
            return jc_box5;
        }

        public void setJc_box5(List<Box5Bean> jc_box5) {
            this.jc_box5 = jc_box5;
        }

    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataypBean implements Serializable{

        private static final long serialVersionUID = 1L;
        /**
         * yp_box5 : [{"id":"13","user_id":"0","create_time":"09-17","result":"3"},{"id":"13","user_id":"0","create_time":"05-20","result":"0"},{"id":"13","user_id":"0","create_time":"05-19","result":"0"},{"id":"13","user_id":"0","create_time":"05-19","result":"3"},{"id":"13","user_id":"0","create_time":"05-18","result":"1"}]
         * jc_name : 韩国
         * yp_total : 8
         * ypls : 6,2
         */

        private String jc_name;
        private String yp_total;
        private String ypls; //历史战绩

        public String getYpls() {
            return ypls;
        }

        public void setYpls(String ypls) {
            this.ypls = ypls;
        }

        public String getYp_total() {
            return yp_total;
        }

        public void setYp_total(String yp_total) {
            this.yp_total = yp_total;
        }

        public String getJc_name() {
            return jc_name;
        }

        public void setJc_name(String jc_name) {
            this.jc_name = jc_name;
        }

        public List<Box5Bean> getYp_box5() {
            return yp_box5;
        }

        public void setYp_box5(List<Box5Bean> yp_box5) {
            this.yp_box5 = yp_box5;
        }

        /**
         * Declared after its accessors; neither Java nor Jackson depends on member order, so it
         * binds from yp_box5 like any other field.
         */
        private List<Box5Bean> yp_box5;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Box5Bean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * id : 13
         * user_id : 0
         * create_time : 09-17
         * result : 3
         */

        private String id;
        /**
         * create_time and result are stored as text with no parsing or validation here, so any
         * ordering by date or mapping of result codes happens in the reader.
         */
        private String create_time; //比赛日期
        private String result; //战绩
        private String user_id;
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
