/*
 * Models one match record as Jackson binds it from JSON: ids, team names, score texts, counts,
 * status, and nested objects for odds, corners, caiguo picks, gaussian_index and ads, declared as
 * static inner classes below. Nearly every scalar is a String, so numeric JSON tokens are stored
 * as their text and quoted values are kept verbatim; only statistics_fix and red_league_txt are
 * ints. Every class here ignores unknown keys, so extra or misspelled keys are dropped without
 * error and the matching field stays null or 0. Apart from the fromString creator, methods only
 * store and return fields.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreBean implements Serializable {
	/**
	 * Java serialization compares this value on read; changing it makes ScoreBean objects written
	 * earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/*
	 "gsm_match_id":"695906",
			"gsm_league_id":"21195",
			"round":"",
			"competition_name":"欧冠-预",
			"league_name":"搜狐直播",
			"match_time":"2014-06-21 04:45",
			"score":"2.0",
			"score_2":"",
			"score_3":"",
			"score_4":"",
			"home_name":"布拉斯托保",
			"away_name":"运动利兹",
			"home_team_id":"905",
			"away_team_id":"902",
			"home_team_rc":"0",
			"away_team_rc":"0",
			"home_team_yc":"11",
			"away_team_yc":"16",
			"status":"-1",
			"status_txt":"完",
			"match_period":"FT",
			"minute":"",
			"minute_extra":"",
			"add_time":"0",
			"is_video":"0",
			"statistics_fix":0,     //静态赔率：1静态
			"is_mf":"1"             //是否提供买法：1是
	 
	 
	 
	    "gsm_match_id": "696753", 
        "gsm_league_id": "21383", 
        "round": "", 
        "competition_name": "欧冠-预", 
        "league_name": "搜狐直播", 
        "match_time": "2014-07-17 02:00", 
        "score": "-3.0", 
        "score_2": "", 
        "score_3": "", 
        "score_4": "", 
        "home_name": "义乌", 
        "away_name": "东保", 
        "home_team_id": "4798", 
        "away_team_id": "4799", 
        "home_team_rc": "0", 
        "away_team_rc": "0", 
        "home_team_yc": "4", 
        "away_team_yc": "2", 
        "status": "-1", 
        "status_txt": "完", 
        "match_period": "FT", 
        "minute": "", 
        "minute_extra": "", 
        "add_time": "0", 
        "is_video": "0", 
        "is_train": "0", 
        "gaussian_index": "28,2,70", 
        "statistics_fix": 1, 
        "is_mf": "0"
	 *
	 
	 
	    "gsm_match_id": "701010", 
        "gsm_league_id": "21417", 
        "round": "", 
        "competition_name": "亚冠-杯", 
        "league_name": "搜狐直播", 
        "match_time": "2014-05-03 23:05", 
        "score": "2.1", 
        "score_2": "0.1", 
        "score_3": "", 
        "score_4": "", 
        "home_name": "青岛海牛", 
        "away_name": "北方联豪", 
        "home_team_id": "6764", 
        "away_team_id": "3646", 
        "home_team_rc": "0", 
        "away_team_rc": "0", 
        "home_team_yc": "3", 
        "away_team_yc": "3", 
        "status": "2", 
        "status_txt": "半", 
        "match_period": "HT", 
        "minute": "", 
        "minute_extra": "", 
        "add_time": "0", 
        "is_video": "0", 
        "statistics_fix": 1, 
        "is_mf": "0", 
        "lottery_id": "0", 
        "odds": {
            "op": {
                "o1": "1.33", 
                "o2": "4.90", 
                "o3": "8.00", 
                "title": "WHL"
            }, 
            "yp": {
                "o1": "0.93", 
                "o2": "0.85", 
                "o3": "-0.50", 
                "title": "WHL"
            }
        }
        
		//liveItem中参数：
	 	不显示：1；显示：0(默认)
	 	“follow_button_hide”:"0”,
	 	“person_show”:”2”,   //0：不显示 1：主客队 2：全显示
		“is_bet”:”0”     //是否有购买过右下角的数字，没有为0
	 */

	private String gsm_match_id;
	/**
	 * Ids stay strings, so compare them with equals. A numeric JSON id is stored as its digits,
	 * e.g. 695906 becomes "695906".
	 */
	private String gsm_league_id;
	/**
	 * May be empty text, as in every sample, so test for "" as well as null.
	 */
	private String round;
	private String competition_name;
	private String league_name;
	/**
	 * Kept as raw text in the year-month-day hour:minute layout the samples show. No date parsing
	 * happens here, so callers parse it with a pattern such as yyyy-MM-dd HH:mm.
	 */
	private String match_time;
	/**
	 * score and score_2 to score_4 are unparsed text. The samples leave the later ones as "", so
	 * handle empty text as well as null before any numeric parse.
	 */
	private String score;
	private String score_2;
	private String score_3;
	private String score_4;
	private String home_name;
	private String away_name;
	private String home_team_id;
	private String away_team_id;
	/**
	 * The four rc and yc values are counts held as text (samples "0", "11"). Integer.parseInt on
	 * "" or null throws, so check before converting.
	 */
	private String home_team_rc;
	private String away_team_rc;
	private String home_team_yc;
	private String away_team_yc;
	/**
	 * status, status_txt and match_period arrive together, e.g. "-1", "完", "FT" in one sample, but
	 * are set independently; nothing here keeps them consistent.
	 */
	private String status;
	private String status_txt;
	private String match_period;
	/**
	 * minute and minute_extra are empty text in the samples, so a numeric parse needs a guard.
	 */
	private String minute;
	private String minute_extra;
	/**
	 * add_time and is_video hold text such as "0"; compare with equals against literals, never
	 * with ==.
	 */
	private String add_time;
	private String is_video;
	/**
	 * A payload without this key leaves 0, which the note treats as dynamic. A quoted "1" still
	 * binds as 1 through Jackson's default scalar coercion.
	 */
	private int statistics_fix; // 静态赔率 ：1；动态赔率 ： 0
	private String is_mf; // 是否提供买法 ：1 提供 ； 0 不提供
	/**
	 * Under Jackson's default naming this binds only from a JSON key named liveItemBean. Because
	 * unknown keys are ignored, a key with any other name is dropped silently and the field stays
	 * null.
	 */
	private LiveItemBean liveItemBean; // 跟随按钮 ： 1 隐藏 ； 0 显示
											
	/**
	 * Null when the payload has no odds object; when present it carries op and yp blocks as in the
	 * third sample.
	 */
	private OddsBean odds;

	/**
	 * Text such as "0"; compare with equals.
	 */
	private String lottery_id;
	/**
	 * Declared int although the note shows "1" quoted. Default coercion turns "1" into 1, while
	 * non-numeric text fails the whole ScoreBean parse with an exception.
	 */
	private int red_league_txt; // "red_league_txt":"1", //1：联赛显示红色字体 0 : 教令国家兰白子体
	/**
	 * 原方法有int型和String型，暂时定为String <br>
	 * 0表示中断比赛	 <br> 
	 * 1表示正常比赛 <br>
	 * 2表示延时比赛 <br>
	 */
	private String who_winer;  

	/**
	 * The sample payload sends gaussian_index as a string like "28,2,70", while this field expects
	 * an object; a string value binds as null and only the object form fills the fields.
	 */
	private GaussianBean gaussian_index;
	/**
	 * A null-safe test is "1".equals(is_train), which reads a missing key as not set.
	 */
	private String is_train; // 1是集训
	/**
	 * Holds the caiguo block as a CaiGuosBean, or null when the key is absent.
	 */
	private CaiGuosBean caiguo;
	private String second_aggr_match_score; // 第二场总比分(如巴拉圭和智利争5-6名第一场比分4:1,所以第二场
											// 总比分为4:1表示第二场非比分为:0:0;
											// 巴西智利 1:1, 所以第二场总比分为2:2, 第二场
	private String group_name; // "group_name":"C",//组号

	/**
	 * The note shows a bare 1. Jackson stores a numeric token in a String field as its text, so
	 * this reads "1" either way.
	 */
	private String is_line_up; // "is_line_up":1,//0表示阵容没有图/ 1表示阵容就有图
	
	// 新增加排名 
	private String home_team_rank; // 排名为空值 则为无排名用
	/**
	 * Follows the home_team_rank rule: an empty value means no rank, so test for empty as well as
	 * null.
	 */
	private String away_team_rank;
	
	
	private Corners corner_ft; // 全场 角球， 赛前为空，其他时候都有数据
	private Corners corner_ht; // 半场 角球， 赛前为空，其他时候都有数据
	/**
	 * A text flag, null when absent, so compare with equals against a literal.
	 */
	private String is_virtual;
	/**
	 * The simple rank strings are separate from home_team_rank and away_team_rank; nothing here
	 * derives one from the other.
	 */
	private String h_team_rank_simple;   // 主队排名
	private String a_team_rank_simple;   // 客队排名
	/**
	 * guanggao and advertise are independent fields of different types, and either can be null.
	 */
	private guanggaoBean guanggao;   // 广告
	private BanBean advertise;   // 头条广告
	/**
	 * "1".equals(getIs_fee()) is false for null, so a missing key reads as free.
	 */
	private String is_fee;       // 1:付费，0：免费
	private String pptv_video;   //pptv视频使用 
	/**
	 * A count held as text; parse with a guard for null or "".
	 */
	private String comment_number; //评论数

	public String getIs_fee() {
		return is_fee;
	}
	public void setIs_fee(String is_fee) {
		this.is_fee = is_fee;
	}

	public BanBean getAdvertise() {
		return advertise;
	}
	public void setAdvertise(BanBean advertise) {
		this.advertise = advertise;
	}
	public String getH_team_rank_simple() {
		return h_team_rank_simple;
	}
	public void setH_team_rank_simple(String h_team_rank_simple) {
		this.h_team_rank_simple = h_team_rank_simple;
	}

	public String getA_team_rank_simple() {
		return a_team_rank_simple;
	}
	public void setA_team_rank_simple(String a_team_rank_simple) {
		this.a_team_rank_simple = a_team_rank_simple;
	}

	public String getIs_virtual() {
		return is_virtual;
	}
	public void setIs_virtual(String is_virtual) {
		this.is_virtual = is_virtual;
	}
	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public Corners getCorner_ht() {
		return corner_ht;
	}

	public void setCorner_ht(Corners corner_ht) {
		this.corner_ht = corner_ht;
	}

	public Corners getCorner_ft() {
		return corner_ft;
	}
	public void setCorner_ft(Corners corner_ft) {
		this.corner_ft = corner_ft;
	}
	public guanggaoBean getGuanggao() {
		return guanggao;
	}
	public void setGuanggao(guanggaoBean guanggao) {
		this.guanggao = guanggao;
	}


	public String getIs_line_up() {
		return is_line_up;
	}

	public void setIs_line_up(String is_line_up) {
		this.is_line_up = is_line_up;
	}

	public String getWho_winer() {
		return who_winer;
	}

	public void setWho_winer(String who_winer) {
		this.who_winer = who_winer;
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

	/**
	 * Returns null both when the key is absent and when it arrived as a plain string.
	 */
	public GaussianBean getGaussian_index() {
		return gaussian_index;
	}

	public void setGaussian_index(GaussianBean gaussian_index) {
		this.gaussian_index = gaussian_index;
	}

	public String getIs_train() {
		return is_train;
	}

	public void setIs_train(String is_train) {
		this.is_train = is_train;
	}

	public String getSecond_aggr_match_score() {
		return second_aggr_match_score;
	}

	public void setSecond_aggr_match_score(String second_aggr_match_score) {
		this.second_aggr_match_score = second_aggr_match_score;
	}

	public String getComment_number() {
		return comment_number;
	}

	public void setComment_number(String comment_number) {
		this.comment_number = comment_number;
	}

	public String getPptv_video() {
		return pptv_video;
	}

	public void setPptv_video(String pptv_video) {
		this.pptv_video = pptv_video;
	}

	public CaiGuosBean getCaiguo() {
		return caiguo;
	}

	public void setCaiguo(CaiGuosBean caiguo) {
		this.caiguo = caiguo;
	}

	public int getRed_league_txt() {
		return red_league_txt;
	}

	public void setRed_league_txt(int red_league_txt) {
		this.red_league_txt = red_league_txt;
	}

	public String getLottery_id() {
		return lottery_id;
	}

	public void setLottery_id(String lottery_id) {
		this.lottery_id = lottery_id;
	}

	public OddsBean getOdds() {
		return odds;
	}

	public void setOdds(OddsBean odds) {
		this.odds = odds;
	}


	public String getGsm_match_id() {
		return gsm_match_id;
	}

	public void setGsm_match_id(String gsm_match_id) {
		this.gsm_match_id = gsm_match_id;
	}

	public String getGsm_league_id() {
		return gsm_league_id;
	}

	public void setGsm_league_id(String gsm_league_id) {
		this.gsm_league_id = gsm_league_id;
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

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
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

	public String getHome_team_rc() {
		return home_team_rc;
	}

	public void setHome_team_rc(String home_team_rc) {
		this.home_team_rc = home_team_rc;
	}

	public String getAway_team_rc() {
		return away_team_rc;
	}

	public void setAway_team_rc(String away_team_rc) {
		this.away_team_rc = away_team_rc;
	}

	public String getHome_team_yc() {
		return home_team_yc;
	}

	public void setHome_team_yc(String home_team_yc) {
		this.home_team_yc = home_team_yc;
	}

	public String getAway_team_yc() {
		return away_team_yc;
	}

	public void setAway_team_yc(String away_team_yc) {
		this.away_team_yc = away_team_yc;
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

	public String getMatch_period() {
		return match_period;
	}

	public void setMatch_period(String match_period) {
		this.match_period = match_period;
	}

	public String getMinute() {
		return minute;
	}

	public void setMinute(String minute) {
		this.minute = minute;
	}

	public String getMinute_extra() {
		return minute_extra;
	}

	public void setMinute_extra(String minute_extra) {
		this.minute_extra = minute_extra;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getIs_video() {
		return is_video;
	}

	public void setIs_video(String is_video) {
		this.is_video = is_video;
	}

	public int getStatistics_fix() {
		return statistics_fix;
	}

	public void setStatistics_fix(int statistics_fix) {
		this.statistics_fix = statistics_fix;
	}

	public String getIs_mf() {
		return is_mf;
	}

	public void setIs_mf(String is_mf) {
		this.is_mf = is_mf;
	}

	public LiveItemBean getLiveItemBean() {
		return liveItemBean;
	}

	public void setLiveItemBean(LiveItemBean liveItemBean) {
		this.liveItemBean = liveItemBean;
	}

	/**
	 * Static, so Jackson does not treat it as a property and it adds no key to JSON output. It
	 * returns the literal 1L rather than the field, so a change to serialVersionUID has to be made
	 * here as well.
	 */
	public static long getSerialVersionUID() {
		return 1L;
	}

	/**	半全场数据角球，
	 * home：主队角球;
	 * away：客队角球*/
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Corners implements Serializable {
		/**
		 * home and away are count texts. The field notes say corner_ft and corner_ht are empty
		 * before kickoff, so check the Corners object for null before reading these.
		 */
		private String home;
		private String away;
		public String getHome() {
			return home;
		}
		public void setHome(String home) {
			this.home = home;
		}
		public String getAway() {
			return away;
		}
		public void setAway(String away) {
			this.away = away;
		}
	}

	/**
	 * Binds op and yp as OddBean. Only keys named like OddBean's properties (o1 to o5, o9, title
	 * and the o*Chaneg texts) fill them, so keys such as "1" or "iswin" in the note above are
	 * skipped.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class OddsBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/*
		 * "odds": { "op": { "1": "0.0", "2": "29.00", "3": "0.0", "iswin": "10"
		 * }, "yp": { "o1": "0.0", "o2": "0.83", "o3": "0.0", "iswin": "10" } }
		 */
		private OddBean op;
		private OddBean yp;

		public OddBean getYp() {
			return yp;
		}

		public void setYp(OddBean yp) {
			this.yp = yp;
		}

		public OddBean getOp() {
			return op;
		}

		public void setOp(OddBean op) {
			this.op = op;
		}

	}

	/**
	 * Every value is text, including signed ones like "-0.50" and labels in title, o5 and o9.
	 * Double.parseDouble on "" or null throws, so guard each value before converting.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class OddBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String o1;
		private String o2;
		private String o3;
		private String o4;
		private String o9;
		private String title;
		private String o5;// iswin;
		/**
		 * Property names follow the getters, so the JSON key must be spelled o1Chaneg exactly as
		 * in the caiguo sample. Renaming a getter changes the key that binds.
		 */
		private String o1Chaneg;
		private String o2Chaneg;
		private String o3Chaneg;


		public String getO1Chaneg() {
			return o1Chaneg;
		}
		public void setO1Chaneg(String o1Chaneg) {
			this.o1Chaneg = o1Chaneg;
		}
		public String getO2Chaneg() {
			return o2Chaneg;
		}
		public void setO2Chaneg(String o2Chaneg) {
			this.o2Chaneg = o2Chaneg;
		}
		public String getO3Chaneg() {
			return o3Chaneg;
		}
		public void setO3Chaneg(String o3Chaneg) {
			this.o3Chaneg = o3Chaneg;
		}
		public String getO4() {
			return o4;
		}
		public void setO4(String o4) {
			this.o4 = o4;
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
		public String getO9() {
			return o9;
		}
		public void setO9(String o9) {
			this.o9 = o9;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getO5() {
			return o5;
		}
		public void setO5(String o5) {
			this.o5 = o5;
		}
	}

	/**
	 "caiguo": {
		
	"jc_rq_total":"6",
	"jc":["1","2","3","4","5","6","7","8","9","10"],
	"jc_rq":["0","1","5"],
	"op":{
		 "o1":"8.25",
		 "o1Chaneg":"0",
		 "o2":"6.00",
		 "o2Chaneg":"0",
		 "o3":"1.08",
		 "o3Chaneg":"0",
		 "o4":"1.36",
		 "o5":"必发流传率",
		 "o9":"参考威廉希尔",
		 "title":"胜平负"
		 },
	"yp":{
		"o1":"6.50",
		"o1Chaneg":"0",
		"o2":"4.20",
		"o2Chaneg":"0",
		"o3":"-0.63",
		"o3Chaneg":"0",
		"o4":"1.90",
		"o5":"赔率流传率",
		"o9":"参考bet365",
		"title":"让球胜平负"
		},
		"caiguo":{
				"jc":"0",//0为未投注/1为推荐
				"op":"0",//0为未投注/1为推荐
				"yp":"0",//0为未投注/1为推荐
				"jc_rq":"0" //0为未投注/1为建仓数
		}
	},
	*/
	
	
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class CaiGuosBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Jackson fills these arrays from JSON arrays, turning numbers into text. jc_rq_total is
		 * bound separately and is not the array's length: the sample sends three jc_rq entries
		 * with a total of "6".
		 */
		private String[] jc;
		private String[] jc_rq;
		/**
		 * A nested object under the same key name as the outer block, holding per-market flags as
		 * text.
		 */
		private CaiGuoBean caiguo;
		
	
		private String jc_rq_total;
		public String getJc_rq_total() {
			return jc_rq_total;
		}
		public void setJc_rq_total(String jc_rq_total) {
			this.jc_rq_total = jc_rq_total;
		}
		public String[] getJc() {
			return jc;
		}
		public void setJc(String[] jc) {
			this.jc = jc;
		}
		public String[] getJc_rq() {
			return jc_rq;
		}
		public void setJc_rq(String[] jc_rq) {
			this.jc_rq = jc_rq;
		}
		/**
		 * op and yp reuse OddBean, so the o4, o5, o9 and o*Chaneg values in the caiguo sample bind
		 * here.
		 */
		private OddBean op;
		private OddBean yp;
		public OddBean getOp() {
			return op;
		}
		public void setOp(OddBean op) {
			this.op = op;
		}
		public OddBean getYp() {
			return yp;
		}
		public void setYp(OddBean yp) {
			this.yp = yp;
		}
		public CaiGuoBean getCaiguo() {
			return caiguo;
		}
		public void setCaiguo(CaiGuoBean caiguo) {
			this.caiguo = caiguo;
		}
		
		
	}
	
	/**
	 * Four text flags named after the markets in CaiGuosBean. They are compared as strings, and an
	 * absent key leaves null rather than "0".
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class CaiGuoBean implements Serializable {
		private static final long serialVersionUID = 1L;
		
		private String jc;
		private String op;
		private String yp;
		private String jc_rq;		
		

		public String getJc() {
			return jc;
		}
		public void setJc(String jc) {
			this.jc = jc;
		}
		public String getOp() {
			return op;
		}
		public void setOp(String op) {
			this.op = op;
		}
		public String getYp() {
			return yp;
		}
		public void setYp(String yp) {
			this.yp = yp;
		}
		public String getJc_rq() {
			return jc_rq;
		}
		public void setJc_rq(String jc_rq) {
			this.jc_rq = jc_rq;
		}
		
		
		
	}

	/**
	 * Holds the gaussian_index object's fields, all strings: labels, colors, a result code and
	 * text, three probability texts and a display flag.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class GaussianBean implements Serializable {
		private static final long serialVersionUID = 1L;

		@JsonCreator
		private static GaussianBean fromString(String value) {
			return null;
		}

		private String  title ;
		private String  color      ;
		private String  results_type;
		private String  gsm_match_id;
		private String  is_win;//主队结果 //  1赢 2平 3输 
		private String  results;//比赛结果
		private String  name;//联赛简名 
		/**
		 * The three probabilities are separate texts. Nothing checks that they parse or add up, so
		 * each needs its own guard before numeric use.
		 */
		private String  home_win_probability;
		private String  away_win_probability;
		private String  draw_probability;
		private String  score_result;//比分结果
		private String  gaussian_color ;
		private String  odds_display;//是否显示赔率：0表示不显示/1表示显示
		
		 
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getColor() {
			return color;
		}
		public void setColor(String color) {
			this.color = color;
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
		public String getResults() {
			return results;
		}
		public void setResults(String results) {
			this.results = results;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getHome_win_probability() {
			return home_win_probability;
		}
		public void setHome_win_probability(String home_win_probability) {
			this.home_win_probability = home_win_probability;
		}
		public String getAway_win_probability() {
			return away_win_probability;
		}
		public void setAway_win_probability(String away_win_probability) {
			this.away_win_probability = away_win_probability;
		}
		public String getDraw_probability() {
			return draw_probability;
		}
		public void setDraw_probability(String draw_probability) {
			this.draw_probability = draw_probability;
		}
		public String getScore_result() {
			return score_result;
		}
		public void setScore_result(String score_result) {
			this.score_result = score_result;
		}
		public String getGaussian_color() {
			return gaussian_color;
		}
		public void setGaussian_color(String gaussian_color) {
			this.gaussian_color = gaussian_color;
		}
		public String getOdds_display() {
			return odds_display;
		}
		public void setOdds_display(String odds_display) {
			this.odds_display = odds_display;
		}
		
	}
	//-----------------------------广告-------------------
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class guanggaoBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/*
		 {flag=1, title="精彩看点，抢先看", show=0, msg=[], image=, position=2, platform=1,
		href=..., 
		versionNum=3.3.5.yyb}
		 */
		
		
		
		private String flag; 
		/**
		 * Every ad field is a String. flag, show, position and platform carry numeric-looking
		 * text, so compare them with equals against literals such as "1".
		 */
		private String title; 
		private String show;
		private String msg;
		private String image;
		private String position;
		private String platform;
		private String href;
	    private String versionNum;
	    
		public String getHref() {
			return href;
		}
		public void setHref(String href) {
			this.href = href;
		}
		public String getImage() {
			return image;
		}
		public void setImage(String image) {
			this.image = image;
		}
		public String getPlatform() {
			return platform;
		}
		public void setPlatform(String platform) {
			this.platform = platform;
		}
		public String getShow() {
			return show;
		}
		public void setShow(String show) {
			this.show = show;
		}
		public String getVersionNum() {
			return versionNum;
		}
		public void setVersionNum(String versionNum) {
			this.versionNum = versionNum;
		}
		public String getPosition() {
			return position;
		}
		public void setPosition(String position) {
			this.position = position;
		}
		public String getFlag() {
			return flag;
		}
		public void setFlag(String flag) {
			this.flag = flag;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getMsg() {
			return msg;
		}
		public void setMsg(String msg) {
			this.msg = msg;
		}
		
	}

}
