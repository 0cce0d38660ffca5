/*
 * Jackson-bound record for one match entry. It holds identifiers, team names, scores, a group of
 * string flags and differences, and nested objects for a gaussianBean, a tag list, an
 * advertisement BanBean and a LiveItemBean. Most properties are plain get/set pairs, with two
 * kinds of exception: setHome_fav and setAway_fav replace a null or empty value with "50", and
 * voiceFlag and is_gs are public fields. Unknown JSON keys are ignored here and in both nested
 * classes. Every scalar except define_count and voiceFlag is held as a string.
 */
package com.braravex.zqmf.bean;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MagicIndexBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String match_number;
	
	private String id;
	private String match_time;
	private String home_team_name;
	private String away_team_name;
	private String home_full_score;
	private String away_full_score;
	private String home_fav;
	private String away_fav;
	private String jc_match_id;
	private String gsm_id;
	private String gsm_match_id;
	private String is_fee;
	/**
	 * head_three_diff and the three *_diff fields below are strings. Arithmetic on them needs
	 * parsing first, and a null check when a key was missing.
	 */
	private String head_three_diff;
	private String zj_diff;
	private String sd_diff;
	private String nc_diff;
	private String league_name;
	private String is_zj;//是否预测中奖
	private String is_nc;	//是否领先赔率最多
	private String is_sd;//是否平局赔率最多
	private String is_hot;//是否热门赛事
	private String is_dealer;//是否领队人
	private String is_line_up;//是否阵容
	//战绩
	private String home_result;
	private String away_result;
	
	/**
	 * Primitive int, so a missing key leaves 0, and a real 0 cannot be told apart from an absent
	 * field.
	 */
	private int define_count;//亚盘限定数量
	private String voice_content;//语音
	private String distime;//距离比赛开始时间
	/**
	 * Filled by Jackson from the "gaussian_index" object into a gaussianBean. It stays null when
	 * that key is absent, so read its fields only after a null check.
	 */
	private gaussianBean gaussian_index;//高斯分布
	
	//新增视频
	private String video_flg;
	/**
	 * Public with no getter or setter, so Jackson binds it by the field name "voiceFlag", and it
	 * defaults to false. Code can also set it directly at runtime.
	 */
	public boolean voiceFlag;
	private String new_info_flg;//最新情报
	/**
	 * Null when the key is absent. Each item is a TagArrayItemBean with a name and a color string.
	 */
	private List<TagArrayItemBean> tag_array;//标签数组
	/**
	 * Public, yet also exposed through getIs_gs and setIs_gs. Both routes read and write the same
	 * field.
	 */
	public String is_gs;
	//竞彩广告
	private BanBean advertise;
	private LiveItemBean live_item;
	public LiveItemBean getLive_item() {
		return live_item;
	}
	public void setLive_item(LiveItemBean live_item) {
		this.live_item = live_item;
	}
	
	public String getGsm_match_id() {
		return gsm_match_id;
	}
	public void setGsm_match_id(String gsm_match_id) {
		this.gsm_match_id = gsm_match_id;
	}
	public BanBean getAdvertise() {
		return advertise;
	}
	public void setAdvertise(BanBean advertise) {
		this.advertise = advertise;
	}
	public String getIs_gs() {
		return is_gs;
	}
	public void setIs_gs(String is_gs) {
		this.is_gs = is_gs;
	}
	public List<TagArrayItemBean> getTag_array() {
		return tag_array;
	}
	public void setTag_array(List<TagArrayItemBean> tag_array) {
		this.tag_array = tag_array;
	}
	public String getIs_fee() {
		return is_fee;
	}
	public void setIs_fee(String is_fee) {
		this.is_fee = is_fee;
	}
	public int getDefine_count() {
		return define_count;
	}
	public void setDefine_count(int define_count) {
		this.define_count = define_count;
	}
	public String getVoice_content() {
		return voice_content;
	}
	public void setVoice_content(String voice_content) {
		this.voice_content = voice_content;
	}
	public String getIs_line_up() {
		return is_line_up;
	}
	public void setIs_line_up(String is_line_up) {
		this.is_line_up = is_line_up;
	}
	public gaussianBean getGaussian_index() {
		return gaussian_index;
	}
	public void setGaussian_index(gaussianBean gaussian_index) {
		this.gaussian_index = gaussian_index;
	}
	public String getIs_dealer() {
		return is_dealer;
	}
	public void setIs_dealer(String is_dealer) {
		this.is_dealer = is_dealer;
	}
	//高斯信息
	public String getGsm_id() {
		return gsm_id;
	}
	public void setGsm_id(String gsm_id) {
		this.gsm_id = gsm_id;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getJc_match_id() {
		return jc_match_id;
	}
	public void setJc_match_id(String jc_match_id) {
		this.jc_match_id = jc_match_id;
	}
	public String getIs_hot() {
		return is_hot;
	}
	public void setIs_hot(String is_hot) {
		this.is_hot = is_hot;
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
	public String getLeague_name() {
		return league_name;
	}
	public void setLeague_name(String league_name) {
		this.league_name = league_name;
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
	public String getMatch_time() {
		return match_time;
	}
	public void setMatch_time(String match_time) {
		this.match_time = match_time;
	}
	public String getIs_zj() {
		return is_zj;
	}
	public void setIs_zj(String is_zj) {
		this.is_zj = is_zj;
	}
	public String getIs_nc() {
		return is_nc;
	}
	public void setIs_nc(String is_nc) {
		this.is_nc = is_nc;
	}
	public String getIs_sd() {
		return is_sd;
	}
	public void setIs_sd(String is_sd) {
		this.is_sd = is_sd;
	}
	public String getMatch_number() {
		return match_number;
	}
	public void setMatch_number(String match_number) {
		this.match_number = match_number;
	}
	public String getHead_three_diff() {
		return head_three_diff;
	}
	public void setHead_three_diff(String head_three_diff) {
		this.head_three_diff = head_three_diff;
	}
	public String getZj_diff() {
		return zj_diff;
	}
	public void setZj_diff(String zj_diff) {
		this.zj_diff = zj_diff;
	}
	public String getNc_diff() {
		return nc_diff;
	}
	public void setNc_diff(String nc_diff) {
		this.nc_diff = nc_diff;
	}
	public String getSd_diff() {
		return sd_diff;
	}
	public void setSd_diff(String sd_diff) {
		this.sd_diff = sd_diff;
	}
	public String getHome_fav() {
		return home_fav;
	}
	public void setHome_fav(String home_fav) {
		// TextUtils.isEmpty is true for both null and "". So setHome_fav(null) and setHome_fav("")
		// both store "50", while setHome_fav("62") stores "62". The default applies only when the
		// setter runs: if the JSON omits "home_fav", Jackson never calls it and the field stays
		// null, but an explicit JSON null does reach it and becomes "50".
		this.home_fav = TextUtils.isEmpty(home_fav)?"50":home_fav;
	}
	public String getAway_fav() {
		
		return away_fav;
	}
	public void setAway_fav(String away_fav) {
		// Same substitution as setHome_fav: null or "" becomes "50". A missing key still leaves
		// the field null, because the setter is never called.
		this.away_fav = TextUtils.isEmpty(away_fav)?"50":away_fav;;
	}
	public String getHome_result() {
		return home_result;
	}
	public void setHome_result(String home_result) {
		this.home_result = home_result;
	}
	public String getAway_result() {
		return away_result;
	}
	public void setAway_result(String away_result) {
		this.away_result = away_result;
	}
	public String getDistime() {
		return distime;
	}
	public void setDistime(String distime) {
		this.distime = distime;
	}
	public String getVideo_flg() {
		return video_flg;
	}
	public void setVideo_flg(String video_flg) {
		this.video_flg = video_flg;
	}
	public String getNew_info_flg() {
		return new_info_flg;
	}
	public void setNew_info_flg(String new_info_flg) {
		this.new_info_flg = new_info_flg;
	}
	//高斯分布
	
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class gaussianBean implements Serializable{
		/**
		 * Static nested, so Jackson creates it without a MagicIndexBean instance. All eight
		 * properties are strings filled through their setters, and the fixed version id keeps
		 * serialized copies readable across compatible changes.
		 */
		private static final long serialVersionUID = 1L;
		private String name;//名称
		private String away_results;//主队战绩
		private String is_win;//是否显示
		private String gsm_match_id;//匹配vid
		private String results;//高斯值
		private String results_type;//这个用于统计的样式
		private String title;
		private String away_title;
		public String getAway_title() {
			return away_title;
		}
		public void setAway_title(String away_title) {
			this.away_title = away_title;
		}
		public String getResults_type() {
			return results_type;
		}
		public void setResults_type(String results_type) {
			this.results_type = results_type;
		}
		public String getGsm_match_id() {
			return gsm_match_id;
		}
		public void setGsm_match_id(String gsm_match_id) {
			this.gsm_match_id = gsm_match_id;
		}
		public String getIs_win() {
			return is_win;
		}
		public void setIs_win(String is_win) {
			this.is_win = is_win;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getAway_results() {
			return away_results;
		}
		public void setAway_results(String away_results) {
			this.away_results = away_results;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getResults() {
			return results;
		}
		public void setResults(String results) {
			this.results = results;
		}
		
	}
	/**
	 * Static nested item of tag_array holding a name and a color, both strings bound from keys of
	 * the same names.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TagArrayItemBean implements Serializable{
		private String name;
		private String color;
		public String getColor() {
			return color;
		}
		public void setColor(String color) {
			this.color = color;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
	}
	
}
