/*
 * Jackson-bound response model for a paged list. The outer bean carries a list of JcYpDataBean
 * rows plus two page counters, and each row is a flat record of string fields for one match entry.
 * Both classes ignore JSON keys they do not declare, so extra server fields never fail the parse.
 * Jackson fills properties through the setters, whose names after "set" equal the JSON keys, for
 * example setTotal_count for "total_count". Nothing here checks or converts values: every row
 * value stays a string, and any parsing to numbers or times is left to the caller.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HomePageListBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Left null when the response has no "data" key, since Jackson only calls setData for keys
	 * that are present. An empty JSON array gives an empty list instead, so callers should handle
	 * both cases.
	 */
	private List<JcYpDataBean> data;
	//科学方数据显示总数
	private int total_count;
	//科学方表页面总数
	private int total_page;

	public List<JcYpDataBean> getData() {
		return data;
	}

	public void setData(List<JcYpDataBean> data) {
		this.data = data;
	}

	/**
	 * Returns 0 when the response omitted the key, because the field is a primitive int, so an
	 * absent count reads the same as a real 0. The same holds for getTotal_page.
	 */
	public int getTotal_count() {
		return total_count;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

	public int getTotal_page() {
		return total_page;
	}

	public void setTotal_page(int total_page) {
		this.total_page = total_page;
	}

	/**
	 * Static nested, so Jackson can create rows without an enclosing HomePageListBean instance.
	 * Serializable lets a row be written by Java serialization on its own or as an element of the
	 * list.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class JcYpDataBean implements Serializable{

		/**
		 * A fixed version id keeps rows written earlier readable after compatible changes such as
		 * an added field, where a computed id would change and reject them.
		 */
		private static final long serialVersionUID = 1L;
		private String id;
		private String type_id;
		private String user_id;
		private String match_id;
		private String top_nums;//先知币
		private String step_nums;
		private String is_win;
		private String league_name_short;
		private String jc_weekday;
		private String match_time;
		private String create_time;
		/**
		 * Two triples of win, draw and lose values. The first three carry the rq prefix and the
		 * last three do not, and each is stored exactly as the server sent it.
		 */
		private String preview_jc_rq_win;
		private String preview_jc_rq_draw;
		private String preview_jc_rq_lose;
		private String preview_jc_win;
		private String preview_jc_draw;
		private String preview_jc_lose;
		/**
		 * Scores are strings, so comparing them as text puts "10" before "9". Parse them to
		 * integers before any numeric comparison, and check for null when the key was missing.
		 */
		private String home_full_score;
		private String away_full_score;

		private String home_team_name;
		private String away_team_name;

		private String is_screen;//特征标签 1热单 2精选
		private String jc_rang;//让球
		private String box_price;
		private String kwdstr;//更新特征 标签
		private String sp;//胜平负赔率
		private String mcup;
		/**
		 * The accessors follow no field order, because Jackson matches by name only. A new JSON
		 * key is picked up once it has a setter named after it, for example setMcup for "mcup".
		 */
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
		public String getIs_win() {
			return is_win;
		}
		public void setIs_win(String is_win) {
			this.is_win = is_win;
		}
		public String getType_id() {
			return type_id;
		}
		public void setType_id(String type_id) {
			this.type_id = type_id;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getJc_weekday() {
			return jc_weekday;
		}
		public void setJc_weekday(String jc_weekday) {
			this.jc_weekday = jc_weekday;
		}
		public String getUser_id() {
			return user_id;
		}
		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}
		public String getJc_rang() {
			return jc_rang;
		}
		public void setJc_rang(String jc_rang) {
			this.jc_rang = jc_rang;
		}
		public String getIs_screen() {
			return is_screen;
		}
		public void setIs_screen(String is_screen) {
			this.is_screen = is_screen;
		}
		public String getBox_price() {
			return box_price;
		}
		public void setBox_price(String box_price) {
			this.box_price = box_price;
		}
		public String getHome_team_name() {
			return home_team_name;
		}
		public void setHome_team_name(String home_team_name) {
			this.home_team_name = home_team_name;
		}
		public String getAway_team_name() {
			return away_team_name;
		}
		public void setAway_team_name(String away_team_name) {
			this.away_team_name = away_team_name;
		}
		public String getMatch_time() {
			return match_time;
		}
		public void setMatch_time(String match_time) {
			this.match_time = match_time;
		}
		public String getCreate_time() {
			return create_time;
		}
		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}
		public String getMatch_id() {
			return match_id;
		}
		public void setMatch_id(String match_id) {
			this.match_id = match_id;
		}
		public String getLeague_name_short() {
			return league_name_short;
		}
		public void setLeague_name_short(String league_name_short) {
			this.league_name_short = league_name_short;
		}
		public String getKwdstr() {
			return kwdstr;
		}
		public void setKwdstr(String kwdstr) {
			this.kwdstr = kwdstr;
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
		public String getHome_full_score() {
			return home_full_score;
		}
		public void setHome_full_score(String home_full_score) {
			this.home_full_score = home_full_score;
		}
		public String getAway_full_score() {
			return away_full_score;
		}
		public void setAway_full_score(String away_full_score) {
			this.away_full_score = away_full_score;
		}
		public String getSp() {
			return sp;
		}
		public void setSp(String sp) {
			this.sp = sp;
		}
		public String getMcup() {
			return mcup;
		}
		public void setMcup(String mcup) {
			this.mcup = mcup;
		}

	}
}
