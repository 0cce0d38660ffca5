/*
 * Maps a single model's detail JSON into nested Java objects. The outer bean's data becomes a
 * BigDataDetailBean, which gathers the model description, its match records, rating rows, ROI
 * figures and league distribution. Model_infoBean in turn holds a Roi_dataBean whose four RoiBean
 * slots carry per-period figures. Several element types come from other beans in the program:
 * TagBean from DataModelBean, Use_textBean from DataInitBean, and LeagueBean and RoiDataValuseBean
 * from PagerHomeUserBean. As in the overview bean, values stay Strings and absent keys leave
 * fields null.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.PagerHomeUserBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unknown keys are ignored at this level, and each nested class repeats the annotation so it holds
 * for them as well.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@SuppressWarnings("serial")
public class DataModelDetailBean extends BaseBean {

    /**
     * The qualified name DataModelDetailBean.BigDataDetailBean refers to the same nested type used
     * by the accessors below.
     */
    private DataModelDetailBean.BigDataDetailBean data;
    private static final long serialVersionUID = 1L;

    public BigDataDetailBean getData() {
        return data;
    }

    public void setData(BigDataDetailBean data) {
        this.data = data;
    }

    /**
     * Holds everything the detail response returns under data. Each list or object is null when
     * its key is absent from the JSON.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BigDataDetailBean implements Serializable{
        private static final long serialVersionUID = 1L;

        /**
         * Reuses DataInitBean's Use_textBean type, so the shape of use_text is defined there
         * rather than in this file.
         */
        private DataInitBean.Use_textBean use_text;
        public DataInitBean.Use_textBean getUse_text() {
            return use_text;
        }

        public void setUse_text(DataInitBean.Use_textBean use_text) {
            this.use_text = use_text;
        }

        private ArrayList<Match_infoBean> match_info;

        /**
         * match_distributed and roi_info take their element types from PagerHomeUserBean, so both
         * lists parse by that bean's rules.
         */
        private ArrayList<PagerHomeUserBean.LeagueBean> match_distributed;

        private ArrayList<PagerHomeUserBean.RoiDataValuseBean> roi_info;

        /**
         * The field is capitalised, but Jackson takes the property name from setModel_info and
         * getModel_info, so the JSON key read is model_info. Renaming the accessors would change
         * the key, while renaming the private field would not.
         */
        private Model_infoBean Model_info;

        private ArrayList<Rating_infoBean> rating_info;

        public ArrayList<Match_infoBean> getMatch_info() {
            return match_info;
        }

        public void setMatch_info(ArrayList<Match_infoBean> match_info) {
            this.match_info = match_info;
        }

        public ArrayList<PagerHomeUserBean.LeagueBean> getMatch_distributed() {
            return match_distributed;
        }

        public void setMatch_distributed(ArrayList<PagerHomeUserBean.LeagueBean> match_distributed) {
            this.match_distributed = match_distributed;
        }
        public ArrayList<Rating_infoBean> getRating_info() {
            return rating_info;
        }

        public void setRating_info(ArrayList<Rating_infoBean> rating_info) {
            this.rating_info = rating_info;
        }
        public ArrayList<PagerHomeUserBean.RoiDataValuseBean> getRoi_info() {
            return roi_info;
        }

        public void setRoi_info(ArrayList<PagerHomeUserBean.RoiDataValuseBean> roi_info) {
            this.roi_info = roi_info;
        }

        public Model_infoBean getModel_info() {
            return Model_info;
        }

        public void setModel_info(Model_infoBean Model_info) {
            this.Model_info = Model_info;
        }
    }

    /**
     * Describes the model itself: owner, title, remark, popularity, ROI text, follow and collect
     * flags, and run state. Every scalar is a String, so flags and counts come through exactly as
     * sent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Model_infoBean implements Serializable{
        private static final long serialVersionUID = 1L;
        private String id;
        private String user_id;
        private String user_name;
        private String user_name_text;
        private String user_img;
        private String model_title;
        private String model_remark;
        private String popularity_text;
        private String popularity;
        private String roi;
        private String roi_desc;
        /**
         * roi_beat is a separate key from roi and roi_desc, and nothing here derives one from
         * another.
         */
        private String roi_beat;
        private String is_attention;
        private String is_collect;
        private String run_days;
        private String run_flag;

        /**
         * Nested object parsed into a Roi_dataBean, which holds per-period RoiBean values; it
         * stays null if roi_data is missing.
         */
        private Roi_dataBean roi_data;

        /**
         * Uses DataModelBean.TagBean, so tag entries here share that class's keys, value and color
         * fields.
         */
        private ArrayList<DataModelBean.TagBean> tag;
        /**
         * Like Model_info, the capital field name is not what Jackson reads; getStatus and
         * setStatus make the JSON key status.
         */
        private String Status;

        public String getRun_days() {
            return run_days;
        }

        public void setRun_days(String run_days) {
            this.run_days = run_days;
        }

        public String getRun_flag() {
            return run_flag;
        }

        public void setRun_flag(String run_flag) {
            this.run_flag = run_flag;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }
        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }
        public Roi_dataBean getRoi_data() {
            return roi_data;
        }

        public void setRoi_data(Roi_dataBean roi_data) {
            this.roi_data = roi_data;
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

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_name_text() {
            return user_name_text;
        }

        public void setUser_name_text(String user_name_text) {
            this.user_name_text = user_name_text;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public String getModel_title() {
            return model_title;
        }

        public void setModel_title(String model_title) {
            this.model_title = model_title;
        }

        public String getModel_remark() {
            return model_remark;
        }

        public void setModel_remark(String model_remark) {
            this.model_remark = model_remark;
        }

        public String getPopularity_text() {
            return popularity_text;
        }

        public void setPopularity_text(String popularity_text) {
            this.popularity_text = popularity_text;
        }

        public String getPopularity() {
            return popularity;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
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

        public String getRoi_beat() {
            return roi_beat;
        }

        public void setRoi_beat(String roi_beat) {
            this.roi_beat = roi_beat;
        }

        public String getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(String is_attention) {
            this.is_attention = is_attention;
        }

        public ArrayList<DataModelBean.TagBean> getTag() {
            return tag;
        }

        public void setTag(ArrayList<DataModelBean.TagBean> tag) {
            this.tag = tag;
        }
    }

    /**
     * Holds four RoiBean values under the keys current, week, month and total. Any period the JSON
     * omits stays null, independently of the others.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Roi_dataBean implements Serializable{
        private static final long serialVersionUID = 1L;

        private RoiBean current;
        private RoiBean month;
        public RoiBean getCurrent() {
            return current;
        }

        public void setCurrent(RoiBean current) {
            this.current = current;
        }

        public RoiBean getMonth() {
            return month;
        }

        public void setMonth(RoiBean month) {
            this.month = month;
        }

        public RoiBean getWeek() {
            return week;
        }

        public void setWeek(RoiBean week) {
            this.week = week;
        }

        public RoiBean getTotal() {
            return total;
        }

        public void setTotal(RoiBean total) {
            this.total = total;
        }

        /**
         * week and total are declared after the accessors; declaration order does not affect which
         * key fills which slot.
         */
        private RoiBean week;

        private RoiBean total;
    }

    /**
     * One period's ROI figure as Strings: color, beat, and the pair k and v. This class defines no
     * serialVersionUID-dependent logic beyond the fixed value.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoiBean implements Serializable{
        private static final long serialVersionUID = 1L;
        private String color;
        /**
         * The single-letter accessors getK and getV map to the JSON keys k and v.
         */
        private String k;
        private String beat;
        private String v;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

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

        public String getBeat() {
            return beat;
        }

        public void setBeat(String beat) {
            this.beat = beat;
        }
    }

    /**
     * One row of rating_info, with keys, title, value and max_nu all kept as Strings, so any
     * comparison of value against max_nu needs parsing first.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Rating_infoBean implements Serializable{
        private static final long serialVersionUID = 1L;
        private String keys;
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMax_nu() {
            return max_nu;
        }

        public void setMax_nu(String max_nu) {
            this.max_nu = max_nu;
        }

        /**
         * max_nu is declared after its accessors; its JSON key is max_nu.
         */
        private String max_nu;

        public String getKeys() {
            return keys;
        }

        public void setKeys(String keys) {
            this.keys = keys;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One match record in match_info, carrying teams, time, score, status, odds and the model's
     * guess for that match.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Match_infoBean implements Serializable{
        private static final long serialVersionUID = 1L;
        private String create_time;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * The _new odds are read from their own keys and are independent of oddwin, oddlose and
         * odddraw; either set may be null while the other is filled.
         */
        private String oddwin_new;
        private String oddlose_new;
        private String odddraw_new;

        public String getOddwin_new() {
            return oddwin_new;
        }

        public void setOddwin_new(String oddwin_new) {
            this.oddwin_new = oddwin_new;
        }

        public String getOddlose_new() {
            return oddlose_new;
        }

        public void setOddlose_new(String oddlose_new) {
            this.oddlose_new = oddlose_new;
        }

        public String getOdddraw_new() {
            return odddraw_new;
        }

        public void setOdddraw_new(String odddraw_new) {
            this.odddraw_new = odddraw_new;
        }

        public ArrayList<String> getGuess_result_split() {
            return guess_result_split;
        }

        public void setGuess_result_split(ArrayList<String> guess_result_split) {
            this.guess_result_split = guess_result_split;
        }

        /**
         * guess_result_split is a JSON array of Strings read separately from guess_result; nothing
         * here splits guess_result to fill it.
         */
        private ArrayList<String> guess_result_split;
        /**
         * status_color and status_text come with status but are separate keys, so each may be
         * present or absent on its own.
         */
        private String status_color;
        private String league_id;
        private String match_id;//推荐赛事Id
        private String oddwin;//胜的赔率
        private String oddlose;//负的赔率
        private String odddraw;//平局的赔率
        private String model_id;//模型ID
        private String guess_correct_flg;//推荐结果
        private String guess_percent;//推荐比率
        private String guess_result;
        private String match_result;
        private String match_time;// 比赛时间
        private String home_name;// 主队
        private String away_name;// 客队
        private String status;// 比赛状态
        private String score;// 比分
        private String status_text;// 比赛状态文本
        /**
         * model_result and correct are separate keys from guess_result and guess_correct_flg,
         * filled independently.
         */
        private String model_result;
        private String correct;
        private String league;
        private String id;

        public String getStatus_color() {
            return status_color;
        }

        public void setStatus_color(String status_color) {
            this.status_color = status_color;
        }

        public String getLeague_id() {
            return league_id;
        }

        public void setLeague_id(String league_id) {
            this.league_id = league_id;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getOddwin() {
            return oddwin;
        }

        public void setOddwin(String oddwin) {
            this.oddwin = oddwin;
        }

        public String getOddlose() {
            return oddlose;
        }

        public void setOddlose(String oddlose) {
            this.oddlose = oddlose;
        }

        public String getOdddraw() {
            return odddraw;
        }

        public void setOdddraw(String odddraw) {
            this.odddraw = odddraw;
        }

        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        public String getGuess_correct_flg() {
            return guess_correct_flg;
        }

        public void setGuess_correct_flg(String guess_correct_flg) {
            this.guess_correct_flg = guess_correct_flg;
        }

        public String getGuess_percent() {
            return guess_percent;
        }

        public void setGuess_percent(String guess_percent) {
            this.guess_percent = guess_percent;
        }

        public String getGuess_result() {
            return guess_result;
        }

        public void setGuess_result(String guess_result) {
            this.guess_result = guess_result;
        }

        public String getMatch_result() {
            return match_result;
        }

        public void setMatch_result(String match_result) {
            this.match_result = match_result;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getModel_result() {
            return model_result;
        }

        public void setModel_result(String model_result) {
            this.model_result = model_result;
        }

        public String getCorrect() {
            return correct;
        }

        public void setCorrect(String correct) {
            this.correct = correct;
        }

        public String getLeague() {
            return league;
        }

        public void setLeague(String league) {
            this.league = league;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }



}
