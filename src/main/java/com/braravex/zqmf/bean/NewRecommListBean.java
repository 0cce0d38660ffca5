/*
 * Models one page of a paged recommendation list: page counters, a list of fan ids and a list of
 * NewRecommBean items. Each item carries one published recommendation with its author, match ids,
 * price, reason and keyword text, odds previews, recent-form strings and vote counts. Jackson
 * fills every level through the setters and drops keys that have no property. All item values are
 * Strings, numeric-looking ones included, so parsing and null handling fall to whoever reads them.
 * NewRecommGroupBean reuses the nested item type for its date groups.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 推荐列表首页,注意获取总页数
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewRecommListBean extends BaseBean {
    /**
     * Pinned at 1; changing it breaks loading of instances serialized before the change.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Declared as ArrayList, so Jackson builds an ArrayList; null when data is missing, empty when
     * the JSON array is empty.
     */
    private ArrayList<NewRecommBean> data;
    /**
     * Both counters are strings; "4" parses to 4, while a null or non-numeric value makes
     * Integer.parseInt throw, so check before paging.
     */
    private String total_count;
    private String total_page;
    /**
     * Plain id strings with no link enforced to any item's user_id.
     */
    private List<String> fansId;

    public ArrayList<NewRecommBean> getData() {
        return data;
    }

    public void setData(ArrayList<NewRecommBean> data) {
        this.data = data;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public String getTotal_page() {
        return total_page;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

    public List<String> getFansId() {
        return fansId;
    }

    public void setFansId(List<String> fansId) {
        this.fansId = fansId;
    }

    /**
     * Static so Jackson can construct it on its own and NewRecommGroupBean can reuse it; it
     * carries its own ignoreUnknown since the outer annotation does not reach nested types.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NewRecommBean implements Serializable {
        /**
         * Pinned at 1; altering it makes stored serialized items unreadable.
         */
        private static final long serialVersionUID = 1L;
        private String id, user_id, nick_name, is_expert; // is_expert判断这个用户是专家还是用户，用户无大神标志，专家有大神标志
        private String match_id;// 单场id
        private String jc_match_id, expert_choice;
        // jc_match_id，expert_choice是做精彩推荐那个接口要用
        // 的参数，如果没有值，就不用管了
        private String info_box_reason, info_box_keywords, info_box_price, uz_recommend;// 内容，费用，单场id（这个已经有了是match_id），uz_recommend
        // 0专家单场（全文）1竞彩对阵
        private String box_type, in_market, is_screen, isvip;// 红单率,适合所有人
        /**
         * kwdstr and info_box_keywords are separate fields with nothing keeping them in step.
         */
        private String match_time, kwdstr;// 比赛时间，六个关键字显示
        private String jc_home_team_name, jc_away_team_name, jc_league_name;// 竞彩对阵
        private String profile_image_url;// 头像
        private String temp_price;// 待发佈竞彩列表没有添加日期所以增加一个字段
        private String create_time, isover_new; // 发布时间，isover_new如果为空不是最新推荐没有该这个值，非控就是用，如果为50，展示121，其他的就照常展示，最新标识，true标识最新增加重黑的红字，不准确
        /**
         * Three plain and three handicapped (rq) previews, mirroring the six preview fields in
         * MyRecomConSBean.RecomConSBean but declared separately with no shared type.
         */
        private String preview_jc_win, preview_jc_draw, preview_jc_lose;
        private String preview_jc_rq_win, preview_jc_rq_draw, preview_jc_rq_lose;

        /**
         * These three recent-form values are held as received strings with no parsing or range
         * check.
         */
        private String last3gameylv;
        private String last5daywin;
        private String jc_weekday;

        /**
         * Vote counts arrive as strings, for example "12" and "3"; add them only after parsing,
         * because concatenating the strings gives "123" instead of 15.
         */
        private String top_nums;//被顶次数
        private String step_nums;//被踩次数

        public String getTop_nums() {
            return top_nums;
        }

        public void setTop_nums(String top_nums) {
            this.top_nums = top_nums;
        }

        public String getStep_nums() {
            return step_nums;
        }

        public void setStep_nums(String step_nums) {
            this.step_nums = step_nums;
        }

        public String getLast5daywin() {
            return last5daywin;
        }

        public void setLast5daywin(String last5daywin) {
            this.last5daywin = last5daywin;
        }

        public String getLast3gameylv() {
            return last3gameylv;
        }

        public void setLast3gameylv(String last3gameylv) {
            this.last3gameylv = last3gameylv;
        }

        public String getJc_weekday() {
            return jc_weekday;
        }

        public void setJc_weekday(String jc_weekday) {
            this.jc_weekday = jc_weekday;
        }


        public String getProfile_image_url() {
            return profile_image_url;
        }

        public void setProfile_image_url(String profile_image_url) {
            this.profile_image_url = profile_image_url;
        }

        public String getTemp_price() {
            return temp_price;
        }

        public void setTemp_price(String temp_price) {
            this.temp_price = temp_price;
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

        public String getIs_expert() {
            return is_expert;
        }

        public void setIs_expert(String is_expert) {
            this.is_expert = is_expert;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getJc_match_id() {
            return jc_match_id;
        }

        public void setJc_match_id(String jc_match_id) {
            this.jc_match_id = jc_match_id;
        }

        public String getExpert_choice() {
            return expert_choice;
        }

        public void setExpert_choice(String expert_choice) {
            this.expert_choice = expert_choice;
        }

        public String getInfo_box_reason() {
            return info_box_reason;
        }

        public void setInfo_box_reason(String info_box_reason) {
            this.info_box_reason = info_box_reason;
        }

        public String getInfo_box_keywords() {
            return info_box_keywords;
        }

        public void setInfo_box_keywords(String info_box_keywords) {
            this.info_box_keywords = info_box_keywords;
        }

        public String getInfo_box_price() {
            return info_box_price;
        }

        public void setInfo_box_price(String info_box_price) {
            this.info_box_price = info_box_price;
        }

        public String getUz_recommend() {
            return uz_recommend;
        }

        public void setUz_recommend(String uz_recommend) {
            this.uz_recommend = uz_recommend;
        }

        public String getBox_type() {
            return box_type;
        }

        public void setBox_type(String box_type) {
            this.box_type = box_type;
        }

        public String getIn_market() {
            return in_market;
        }

        public void setIn_market(String in_market) {
            this.in_market = in_market;
        }

        public String getIs_screen() {
            return is_screen;
        }

        public void setIs_screen(String is_screen) {
            this.is_screen = is_screen;
        }

        public String getIsvip() {
            return isvip;
        }

        public void setIsvip(String isvip) {
            this.isvip = isvip;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public String getKwdstr() {
            return kwdstr;
        }

        public void setKwdstr(String kwdstr) {
            this.kwdstr = kwdstr;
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

        public String getJc_league_name() {
            return jc_league_name;
        }

        public void setJc_league_name(String jc_league_name) {
            this.jc_league_name = jc_league_name;
        }

        /**
         * Returns the raw value; the special cases described at the field declaration, such as 50,
         * are not applied here.
         */
        public String getIsover_new() {
            return isover_new;
        }

        public void setIsover_new(String isover_new) {
            this.isover_new = isover_new;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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
}
