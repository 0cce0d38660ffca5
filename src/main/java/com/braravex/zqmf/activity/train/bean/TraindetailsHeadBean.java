/*
 * Describes a training-plan detail response as plain Jackson-bound objects. The top-level bean
 * holds one traindetailBean under the data key, and that bean nests a matchBean, two oddsBean
 * values and a list of other_dealerBean. Jackson creates each object with its no-argument
 * constructor and fills it through the setters, taking each JSON key from the accessor name, so
 * getUser_id maps to user_id and getO1 maps to o1. The types hold no logic and share no state.
 * Every nested type also implements Serializable, so a parsed tree can go through Java
 * serialization whole.
 */
package com.braravex.zqmf.activity.train.bean;

import android.annotation.SuppressLint;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Silences only the Android lint check for a Parcelable type without a CREATOR field; it has no
 * effect at runtime.
 */
@SuppressLint("ParcelCreator")
@JsonIgnoreProperties(ignoreUnknown = true)
public class TraindetailsHeadBean extends BaseBean {

	/**
	 * Kept at 1 so serialized copies stay readable after field changes; changing it makes
	 * instances serialized earlier fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Stays null when the payload has no data key, so check it before reading any nested value.
	 */
	private traindetailBean data;

	public traindetailBean getData() {
		return data;
	}

	public void setData(traindetailBean data) {
		this.data = data;
	}
	
	/**
	 * Every scalar here is a String, including counts such as player_join_num and flags such as
	 * has_call, so callers parse them and must handle null or non-numeric text themselves.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@SuppressLint("ParcelCreator")
	public static class traindetailBean implements Serializable {
	
		private static final long serialVersionUID = 1L;
		private String id;//训练计划id
	    private String user_id;//用户id
	    private String pattern;//模式
	    private String interact_player;//参与人数
	    private String nick_name;//训练计划名
	    private String user_img;//训练师头像
	    /**
	     * Held as text, so a flag test must compare strings, for example
	     * "1".equals(getHas_call()), which also copes with null; == on strings does not compare
	     * content.
	     */
	    private String has_call;//绑定 0 否 1是
	    private String alert_message;
	    private String prompt_text;//训练计划介绍
	    /**
	     * is_selected and the later selected are separate keys bound to separate fields; setting
	     * one never changes the other.
	     */
	    private String is_selected;
	    private String join_lv;//参与条件
	    private String leave_message;//退出原因
	    private String is_dealer_head;//当前用户是否是联合训练帅
	    private String is_dealer;//用户是否参与方案
	    /**
	     * Compare joined and maximum counts only after parsing both: "9" and "20" parse to 9 < 20,
	     * but as strings "9".compareTo("20") is positive because '9' sorts after '2'.
	     */
	    private String player_join_num;//已加入人数
	    private String is_mgr_user;//是不是训练师
	    private String status;
	    private String status_result;//是否显示结果 --0为不显示，1为查看结果
	    private String status_result_text;
	    /**
	     * yp_am and odds share the oddsBean shape but bind from different keys, so either can be
	     * null while the other is set.
	     */
	    private oddsBean yp_am;//亚洲盘初盘
	    private oddsBean odds;
	    
	    /**
	     * This is the matchBean nested in this file, not the one in TraindishBean, which has score
	     * instead of end_result and end_odds.
	     */
	    private matchBean match;
	    private String bookmaker_name;
	    private String content;
	    private String player_num;//最大人数
	    private String player_result;//方案说明
	    private String comment_number;//评论人数
	    /**
	     * Held as text like the rest; arithmetic on success_rate or income needs parsing and a
	     * fallback for null.
	     */
	    private String success_rate;//成功率
		private String income;//盈利指数
		private String player_result_color;//方案说明字体颜色
		private String yp_result;
		private String selected;
		private String cost;
		private String cost_text;
		private String cost_url;
		/**
		 * Null when the key is absent and empty when the payload sends an empty array, so callers
		 * should treat both as no entries.
		 */
		private List<other_dealerBean> other_dealer;
		
		public String getInteract_player() {
			return interact_player;
		}
		public void setInteract_player(String interact_player) {
			this.interact_player = interact_player;
		}
		public String getHas_call() {
			return has_call;
		}
		public void setHas_call(String has_call) {
			this.has_call = has_call;
		}
		public String getPattern() {
			return pattern;
		}
		public void setPattern(String pattern) {
			this.pattern = pattern;
		}
		/**
		 * Returns the list held by the bean, not a copy, so adding or removing through it changes
		 * this bean.
		 */
		public List<other_dealerBean> getOther_dealer() {
			return other_dealer;
		}
		public void setOther_dealer(List<other_dealerBean> other_dealer) {
			this.other_dealer = other_dealer;
		}
		public oddsBean getYp_am() {
			return yp_am;
		}
		public void setYp_am(oddsBean yp_am) {
			this.yp_am = yp_am;
		}
		public String getPlayer_result_color() {
			return player_result_color;
		}
		public void setPlayer_result_color(String player_result_color) {
			this.player_result_color = player_result_color;
		}
		public String getLeave_message() {
			return leave_message;
		}
		public void setLeave_message(String leave_message) {
			this.leave_message = leave_message;
		}
		public String getUser_id() {
			return user_id;
		}
		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}
		public String getComment_number() {
			return comment_number;
		}
		public void setComment_number(String comment_number) {
			this.comment_number = comment_number;
		}
		public String getStatus_result_text() {
			return status_result_text;
		}
		public void setStatus_result_text(String status_result_text) {
			this.status_result_text = status_result_text;
		}
		public String getStatus_result() {
			return status_result;
		}
		public void setStatus_result(String status_result) {
			this.status_result = status_result;
		}
		public String getIs_mgr_user() {
			return is_mgr_user;
		}
		public void setIs_mgr_user(String is_mgr_user) {
			this.is_mgr_user = is_mgr_user;
		}
		public String getIs_dealer_head() {
			return is_dealer_head;
		}
		public void setIs_dealer_head(String is_dealer_head) {
			this.is_dealer_head = is_dealer_head;
		}
		public String getCost() {
			return cost;
		}
		public void setCost(String cost) {
			this.cost = cost;
		}
		public String getCost_text() {
			return cost_text;
		}
		public void setCost_text(String cost_text) {
			this.cost_text = cost_text;
		}
		public String getCost_url() {
			return cost_url;
		}
		public void setCost_url(String cost_url) {
			this.cost_url = cost_url;
		}
		/**
		 * The matching setter sits further down beside setIncome; Jackson pairs accessors by name,
		 * so their position does not matter.
		 */
		public String getYp_result() {
			return yp_result;
		}
		
		public String getSelected() {
			return selected;
		}
		public void setSelected(String selected) {
			this.selected = selected;
		}
		public String getPlayer_result() {
			return player_result;
		}
		public void setPlayer_result(String player_result) {
			this.player_result = player_result;
		}
		public String getSuccess_rate() {
			return success_rate;
		}
		public void setSuccess_rate(String success_rate) {
			this.success_rate = success_rate;
		}
		public String getIncome() {
			return income;
		}
		public void setIncome(String income) {
			this.income = income;
		}
		public void setYp_result(String yp_result) {
			this.yp_result = yp_result;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getContent() {
			return content;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public String getIs_selected() {
			return is_selected;
		}
		public void setIs_selected(String is_selected) {
			this.is_selected = is_selected;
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
		public String getBookmaker_name() {
			return bookmaker_name;
		}
		public void setBookmaker_name(String bookmaker_name) {
			this.bookmaker_name = bookmaker_name;
		}
		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public String getPlayer_join_num() {
			return player_join_num;
		}
		public void setPlayer_join_num(String player_join_num) {
			this.player_join_num = player_join_num;
		}
		public String getPlayer_num() {
			return player_num;
		}
		public void setPlayer_num(String player_num) {
			this.player_num = player_num;
		}
		public String getIs_dealer() {
			return is_dealer;
		}
		public void setIs_dealer(String is_dealer) {
			this.is_dealer = is_dealer;
		}
		public String getPrompt_text() {
			return prompt_text;
		}
		public void setPrompt_text(String prompt_text) {
			this.prompt_text = prompt_text;
		}
		public String getAlert_message() {
			return alert_message;
		}
		public void setAlert_message(String alert_message) {
			this.alert_message = alert_message;
		}
		public String getJoin_lv() {
			return join_lv;
		}
		public void setJoin_lv(String join_lv) {
			this.join_lv = join_lv;
		}
		public oddsBean getOdds() {
			return odds;
		}
		public void setOdds(oddsBean odds) {
			this.odds = odds;
		}
		public matchBean getMatch() {
			return match;
		}
		public void setMatch(matchBean match) {
			this.match = match;
		}		
	    
	}
	
	/**
	 * status and status_txt bind from separate keys and are never derived from each other here.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@SuppressLint("ParcelCreator")
	public static class matchBean implements Serializable {

		private static final long serialVersionUID = 1L;
		private String gsm_match_id;//比赛id
		private String home_name;//主队简称
		private String away_name;//客队简称
		private String league_name;
		private String match_time;//比赛时间
		private String status;//比赛状态
		private String status_txt;//比赛状态描述
		private String special_match;
		/**
		 * end_result and end_odds exist only in this matchBean, so it cannot stand in for the
		 * like-named class in TraindishBean.
		 */
		private String end_result;//比赛结束结果
		private String end_odds;//比赛结束赔率
		private String status_time;//比赛状态时间
		
		
		public String getEnd_result() {
			return end_result;
		}
		public void setEnd_result(String end_result) {
			this.end_result = end_result;
		}
		public String getEnd_odds() {
			return end_odds;
		}
		public void setEnd_odds(String end_odds) {
			this.end_odds = end_odds;
		}
		public String getStatus_time() {
			return status_time;
		}
		public void setStatus_time(String status_time) {
			this.status_time = status_time;
		}
		public String getSpecial_match() {
			return special_match;
		}
		public void setSpecial_match(String special_match) {
			this.special_match = special_match;
		}
		public String getGsm_match_id() {
			return gsm_match_id;
		}
		public void setGsm_match_id(String gsm_match_id) {
			this.gsm_match_id = gsm_match_id;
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
		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public String getStatus_txt() {
			return status_txt;
		}
		public void setStatus_txt(String status_txt) {
			this.status_txt = status_txt;
		}
	}
	
	/**
	 * The declared order o1, o4, o2, o3 has no effect on binding, since Jackson matches each key
	 * by name.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@SuppressLint("ParcelCreator")
	public static class oddsBean implements Serializable {

		private static final long serialVersionUID = 1L;
		/**
		 * Odds arrive as text: Double.parseDouble("1.95") gives 1.95, but null throws
		 * NullPointerException and "" throws NumberFormatException, so guard before parsing.
		 */
		private String o1;//主队赔率
		private String o4;//比分
		private String o2;//让球
		private String o3;//客队赔率
		private String oid;
		private String title;
		/**
		 * Independent of the bookmaker_name on traindetailBean; the two bind from different levels
		 * of the JSON.
		 */
		private String bookmaker_name;
		
		
		public String getO4() {
			return o4;
		}
		public void setO4(String o4) {
			this.o4 = o4;
		}
		public String getOid() {
			return oid;
		}
		public void setOid(String oid) {
			this.oid = oid;
		}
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
		public String getBookmaker_name() {
			return bookmaker_name;
		}
		public void setBookmaker_name(String bookmaker_name) {
			this.bookmaker_name = bookmaker_name;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
	
	}

	/**
	 * One element of other_dealer; nothing here checks that d_id or user_id refer back to the
	 * plan's id.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@SuppressLint("ParcelCreator")
	public static class other_dealerBean implements Serializable {

		private static final long serialVersionUID = 1L;
		private String id;
		private String d_id;//联合训练帅ID
		private String user_id;//用户ID
		/**
		 * create_time and update_time are unparsed text; any date handling is left to callers.
		 */
		private String create_time;
		private String update_time;
		private String user_name;
		private String user_img;
		
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getD_id() {
			return d_id;
		}
		public void setD_id(String d_id) {
			this.d_id = d_id;
		}
		public String getUser_id() {
			return user_id;
		}
		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}
		public String getCreate_time() {
			return create_time;
		}
		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}
		public String getUpdate_time() {
			return update_time;
		}
		public void setUpdate_time(String update_time) {
			this.update_time = update_time;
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

	}
	
}
