/*
 * Maps a home screen JSON response onto Java objects. Jackson fills the outer appNotice and data,
 * and data, a HomeBean, holds lists of the nested types declared below plus some from other
 * packages. Every class here carries @JsonIgnoreProperties(ignoreUnknown = true), so unexpected
 * keys are dropped instead of failing the parse, and keys are matched through getter and setter
 * names with their underscores kept. No method computes, checks or converts anything: flags, ids,
 * prices and times all arrive as raw strings, and any section the server omits stays null.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceBean;
import com.braravex.zqmf.activity.circle.bean.IntelligenceHomeBean;
import com.braravex.zqmf.activity.circle.bean.OverseaIndexBean;
import com.braravex.zqmf.activity.market.bean.MyMarketSignBean;
import com.braravex.zqmf.activity.score.bean.AppNotice;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * Without ignoreUnknown, a key with no matching setter here or in BaseBean would make Jackson
 * throw. With it, such keys vanish silently, so a misspelled accessor name shows up as a null
 * field rather than as an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CircleHomeBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	/**
	 * Read from the top-level "appNotice" key and left null when the response leaves it out, so
	 * readers check it before use.
	 */
	private AppNotice appNotice;
	private HomeBean data;

	public AppNotice getAppNotice() {
		return appNotice;
	}

	public void setAppNotice(AppNotice appNotice) {
		this.appNotice = appNotice;
	}

	public HomeBean getData() {
		return data;
	}

	public void setData(HomeBean data) {
		this.data = data;
	}

	/**
	 * Collects each section of the home payload in one object. Every list field maps to a JSON
	 * array under the same name. A section missing from the response is left null rather than
	 * empty, so code that iterates over one must test for null first.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class HomeBean implements Serializable {
		/**
		 * Fixed at 1 so Java serialization still reads instances written before compatible field
		 * changes; altering it makes older streams fail with InvalidClassException.
		 */
		private static final long serialVersionUID = 1L;
		private ArrayList<MyMarketSignBean> user_person;
		private ArrayList<CircleIntelligenceBean> intelligence;
		private ArrayList<postsIntelligence> posts_intelligence;
		private ArrayList<OverseaIndexBean> indexOversea;
		/**
		 * Declared as the Map interface, so Jackson supplies a LinkedHashMap that keeps the key
		 * order of the JSON object. Scalar values such as numbers are coerced to strings, while a
		 * nested object or array as a value fails the parse.
		 */
		private Map<String, String> indexOverseaConfig;

		/**
		 * Jackson takes the JSON key "user_person" from this getter and its setter. Renaming them
		 * to camelCase, say getUserPerson, would make the parser look for "userPerson"; the
		 * server's key would then be ignored as unknown and this list would stay null with no
		 * error.
		 */
		public ArrayList<MyMarketSignBean> getUser_person() {
			return user_person;
		}

		public void setUser_person(ArrayList<MyMarketSignBean> user_person) {
			this.user_person = user_person;
		}

		/**
		 * Returns the stored list itself, not a copy, so sorting or clearing it in a caller
		 * changes this bean for every other holder of the reference.
		 */
		public ArrayList<CircleIntelligenceBean> getIntelligence() {
			return this.intelligence;
		}

		public void setIntelligence(ArrayList<CircleIntelligenceBean> intelligence) {
			this.intelligence = intelligence;
		}

		public ArrayList<postsIntelligence> getPosts_intelligence() {
			return this.posts_intelligence;
		}

		public void setPosts_intelligence(ArrayList<postsIntelligence> posts_intelligence) {
			this.posts_intelligence = posts_intelligence;
		}

		/**
		 * Raw text with no format check; whatever the server sends, an empty string included, is
		 * passed through as is.
		 */
		private String to_bet_jump;
		/**
		 * An identifier stored as text; a numeric JSON value is coerced, so 42 in the payload
		 * becomes the string "42".
		 */
		private String top_station_id;
		/**
		 * A single object, not a list: the "ad_img" key must hold a JSON object, and an array
		 * there fails the parse.
		 */
		private Ad_imgBean ad_img;

		private ArrayList<CustomizeBean> customize;
		private ArrayList<BannerBean> banner;
		private ArrayList<postsummaryBean> postsummary;
		private ArrayList<StationInfoBean> stationTop;
		/**
		 * advertising and entrance share the element type RDmarketsIndexBean.ImgBean, so both keys
		 * must carry arrays of the same object shape.
		 */
		private ArrayList<RDmarketsIndexBean.ImgBean> advertising;
		private ArrayList<RDmarketsIndexBean.ImgBean> entrance;
		private ArrayList<Match_infoBean> match_info;
		/**
		 * A list of lists: the JSON must be an array whose items are themselves arrays of station
		 * objects. For example, [[{...},{...}],[{...}]] yields two inner lists of sizes 2 and 1,
		 * while a flat array of objects fails the parse because Jackson cannot read an object as a
		 * list.
		 */
		private ArrayList<ArrayList<StationInfoBean>> stationInfo;
		private ArrayList<IntelligenceHomeBean.IntelligenceBean> postInfo;

		public ArrayList<OverseaIndexBean> getIndexOversea() {
			return indexOversea;
		}

		public void setIndexOversea(ArrayList<OverseaIndexBean> indexOversea) {
			this.indexOversea = indexOversea;
		}

		/**
		 * Its JSON key is camelCase, "indexOverseaConfig", unlike the snake_case keys beside it,
		 * because Jackson takes the name from this accessor; the returned map is the stored one
		 * and is null when the key is absent.
		 */
		public Map<String, String> getIndexOverseaConfig() {
			return indexOverseaConfig;
		}
		public void setIndexOverseaConfig(Map<String, String> indexOverseaConfig) {
			this.indexOverseaConfig = indexOverseaConfig;
		}

		public String getTo_bet_jump() {
			return to_bet_jump;
		}

		public void setTo_bet_jump(String to_bet_jump) {
			this.to_bet_jump = to_bet_jump;
		}

		public String getTop_station_id() {
			return top_station_id;
		}

		public void setTop_station_id(String top_station_id) {
			this.top_station_id = top_station_id;
		}

		/**
		 * Null when "ad_img" is absent or JSON null, so callers check it before reading ad,
		 * ad_href or ad_is_show.
		 */
		public Ad_imgBean getAd_img() {
			return ad_img;
		}

		public void setAd_img(Ad_imgBean ad_img) {
			this.ad_img = ad_img;
		}

		public ArrayList<CustomizeBean> getCustomize() {
			return customize;
		}

		public void setCustomize(ArrayList<CustomizeBean> customize) {
			this.customize = customize;
		}

		public ArrayList<BannerBean> getBanner() {
			return banner;
		}

		public void setBanner(ArrayList<BannerBean> banner) {
			this.banner = banner;
		}

		public ArrayList<postsummaryBean> getPostsummary() {
			return postsummary;
		}

		public void setPostsummary(ArrayList<postsummaryBean> postsummary) {
			this.postsummary = postsummary;
		}

		public ArrayList<StationInfoBean> getStationTop() {
			return stationTop;
		}

		public void setStationTop(ArrayList<StationInfoBean> stationTop) {
			this.stationTop = stationTop;
		}

		public ArrayList<RDmarketsIndexBean.ImgBean> getAdvertising() {
			return advertising;
		}

		public void setAdvertising(ArrayList<RDmarketsIndexBean.ImgBean> advertising) {
			this.advertising = advertising;
		}

		public ArrayList<RDmarketsIndexBean.ImgBean> getEntrance() {
			return entrance;
		}

		public void setEntrance(ArrayList<RDmarketsIndexBean.ImgBean> entrance) {
			this.entrance = entrance;
		}

		public ArrayList<Match_infoBean> getMatch_info() {
			return match_info;
		}

		public void setMatch_info(ArrayList<Match_infoBean> match_info) {
			this.match_info = match_info;
		}

		/**
		 * Both the outer and inner lists are the stored instances; an inner list is empty when the
		 * server sends [] for that group.
		 */
		public ArrayList<ArrayList<StationInfoBean>> getStationInfo() {
			return stationInfo;
		}

		public void setStationInfo(ArrayList<ArrayList<StationInfoBean>> stationInfo) {
			this.stationInfo = stationInfo;
		}

		public ArrayList<IntelligenceHomeBean.IntelligenceBean> getPostInfo() {
			return postInfo;
		}

		public void setPostInfo(ArrayList<IntelligenceHomeBean.IntelligenceBean> postInfo) {
			this.postInfo = postInfo;
		}
	}

	/**
	 * One ad slot held as three strings; ad_is_show is text, not a boolean, so a JSON true or 1
	 * arrives as "true" or "1".
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Ad_imgBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String ad_is_show;
		private String ad_href;
		private String ad;

		public String getAd_is_show() {
			return ad_is_show;
		}

		public void setAd_is_show(String ad_is_show) {
			this.ad_is_show = ad_is_show;
		}

		public String getAd_href() {
			return ad_href;
		}

		public void setAd_href(String ad_href) {
			this.ad_href = ad_href;
		}

		public String getAd() {
			return ad;
		}

		public void setAd(String ad) {
			this.ad = ad;
		}

	}

	/**
	 * One banner entry whose six values, num and is_protocol included, are all strings; any
	 * numeric or flag meaning is left to the code that reads them.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class BannerBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String img;
		private String msg;
		/**
		 * Numeric JSON is coerced to text, so 3 becomes "3". Integer.parseInt on it throws
		 * NumberFormatException when it is null, blank or not a number.
		 */
		private String num;
		private String title;
		private String is_protocol;
		private String href;

		public String getIs_protocol() {
			return is_protocol;
		}

		public void setIs_protocol(String is_protocol) {
			this.is_protocol = is_protocol;
		}

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getNum() {
			return num;
		}

		public void setNum(String num) {
			this.num = num;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public String getHref() {
			return href;
		}

		public void setHref(String href) {
			this.href = href;
		}

	}

	/**
	 * Nine string fields for one custom entry. start_time and end_time are not parsed here, so
	 * their format, and whether one precedes the other, depend only on the server.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class CustomizeBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private String img;
		private String href;
		private String colour_1;
		private String title_1;
		private String colour_2;
		private String title_2;
		private String type;
		private String end_time;
		private String start_time;

		public String getStart_time() {
			return start_time;
		}

		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}

		public String getEnd_time() {
			return end_time;
		}

		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getTitle_1() {
			return title_1;
		}

		public void setTitle_1(String title_1) {
			this.title_1 = title_1;
		}

		public String getColour_1() {
			return colour_1;
		}

		public void setColour_1(String colour_1) {
			this.colour_1 = colour_1;
		}

		public String getTitle_2() {
			return title_2;
		}

		public void setTitle_2(String title_2) {
			this.title_2 = title_2;
		}

		public String getColour_2() {
			return colour_2;
		}

		public void setColour_2(String colour_2) {
			this.colour_2 = colour_2;
		}

		public String getHref() {
			return href;
		}

		public void setHref(String href) {
			this.href = href;
		}

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

	}

	/**
	 * Flat record of fourteen string fields copied one to one from a JSON object; none has a
	 * default, so each is null until its key appears.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class postsummaryBean implements Serializable {

		private static final long serialVersionUID = 1L;
		private String id;
		private String summary;
		private String create_time;
		private String station_title;
		private String station_id;
		private String match_id;
		private String summary_hot;
		private String is_voice;
		private String is_read;
		private String q_id;
		private String oversea_person_id;
		/**
		 * Held as text; converting it to a number, and handling null or blank values, is left to
		 * whoever reads it.
		 */
		private String price;
		private String is_payed;
		private String match_status;

		public String getMatch_status() {
			return match_status;
		}

		public void setMatch_status(String match_status) {
			this.match_status = match_status;
		}

		public String getIs_payed() {
			return is_payed;
		}

		public void setIs_payed(String is_payed) {
			this.is_payed = is_payed;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getOversea_person_id() {
			return oversea_person_id;
		}

		public void setOversea_person_id(String oversea_person_id) {
			this.oversea_person_id = oversea_person_id;
		}

		public String getQ_id() {
			return q_id;
		}

		public void setQ_id(String q_id) {
			this.q_id = q_id;
		}

		public String getIs_read() {
			return is_read;
		}

		public void setIs_read(String is_read) {
			this.is_read = is_read;
		}

		public String getIs_voice() {
			return is_voice;
		}

		public void setIs_voice(String is_voice) {
			this.is_voice = is_voice;
		}

		public String getSummary_hot() {
			return summary_hot;
		}

		public void setSummary_hot(String summary_hot) {
			this.summary_hot = summary_hot;
		}

		public String getMatch_id() {
			return match_id;
		}

		public void setMatch_id(String match_id) {
			this.match_id = match_id;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getSummary() {
			return summary;
		}

		public void setSummary(String summary) {
			this.summary = summary;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public String getStation_id() {
			return station_id;
		}

		public void setStation_id(String station_id) {
			this.station_id = station_id;
		}

		public String getStation_title() {
			return station_title;
		}

		public void setStation_title(String station_title) {
			this.station_title = station_title;
		}

	}

	/**
	 * Seven string fields for one station. HomeBean uses this type both for the flat stationTop
	 * list and inside the nested stationInfo lists, so a change here alters how both sections are
	 * read.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class StationInfoBean implements Serializable {

		private static final long serialVersionUID = 1L;
		private String introduction;
		private String id;
		private String station_number;
		private String title;
		private String img;
		private String station_posts_num;
		private String user_id;

		public String getIntroduction() {
			return introduction;
		}

		public void setIntroduction(String introduction) {
			this.introduction = introduction;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getStation_number() {
			return station_number;
		}

		public void setStation_number(String station_number) {
			this.station_number = station_number;
		}

		public String getStation_posts_num() {
			return station_posts_num;
		}

		public void setStation_posts_num(String station_posts_num) {
			this.station_posts_num = station_posts_num;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

	}
	
	/**
	 * Implements Serializable without a serialVersionUID, so the JVM computes one from the class
	 * structure; adding, removing or retyping a member changes it.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class postsIntelligence implements Serializable {
		private String title;
		private String create_time;
		private String type;
		private String color;
		private String des;

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public String getDes() {
			return des;
		}

		public void setDes(String des) {
			this.des = des;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

	}

	/**
	 * One match entry built from four strings, a MatchInfoBean, an OddsBean and five
	 * MatchInfoNumBean fields. The five share one type, so the bet, topic, training, overses and
	 * box keys must each carry the same object shape.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Match_infoBean implements Serializable {

		private static final long serialVersionUID = 1L;
		private String match_id;
		/**
		 * Stored as text, so a JSON 1 or true arrives as "1" or "true".
		 */
		private String is_guanzhu;
		private String expert_reason;
		private String href;
		/**
		 * Its JSON key is "matchInfo" in camelCase, unlike the snake_case keys beside it, because
		 * Jackson derives it from getMatchInfo.
		 */
		private MatchInfoBean matchInfo;
		private OddsBean odds;
		/**
		 * Each of these five is null on its own when its key is missing; one being present says
		 * nothing about the others.
		 */
		private MatchInfoNumBean bet;
		private MatchInfoNumBean topic;
		private MatchInfoNumBean training;
		private MatchInfoNumBean overses;
		private MatchInfoNumBean box;

		public MatchInfoNumBean getBox() {
			return box;
		}

		public void setBox(MatchInfoNumBean box) {
			this.box = box;
		}

		public MatchInfoNumBean getOverses() {
			return overses;
		}

		public void setOverses(MatchInfoNumBean overses) {
			this.overses = overses;
		}

		public MatchInfoNumBean getBet() {
			return bet;
		}

		public void setBet(MatchInfoNumBean bet) {
			this.bet = bet;
		}

		public MatchInfoNumBean getTraining() {
			return training;
		}

		public void setTraining(MatchInfoNumBean training) {
			this.training = training;
		}

		public MatchInfoNumBean getTopic() {
			return topic;
		}

		public void setTopic(MatchInfoNumBean topic) {
			this.topic = topic;
		}

		public String getHref() {
			return href;
		}

		public void setHref(String href) {
			this.href = href;
		}

		public String getExpert_reason() {
			return expert_reason;
		}

		public void setExpert_reason(String expert_reason) {
			this.expert_reason = expert_reason;
		}

		public String getIs_guanzhu() {
			return is_guanzhu;
		}

		public void setIs_guanzhu(String is_guanzhu) {
			this.is_guanzhu = is_guanzhu;
		}

		public String getMatch_id() {
			return match_id;
		}

		public void setMatch_id(String match_id) {
			this.match_id = match_id;
		}

		public MatchInfoBean getMatchInfo() {
			return matchInfo;
		}

		public void setMatchInfo(MatchInfoBean matchInfo) {
			this.matchInfo = matchInfo;
		}

		public OddsBean getOdds() {
			return odds;
		}

		public void setOdds(OddsBean odds) {
			this.odds = odds;
		}
	}

	/**
	 * Three YpBean sub-objects read from the keys dxq, op and yp, plus a string _id. Since all
	 * three share one type, each exposes o1 to o4 and abs, whether or not the server fills them.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class OddsBean implements Serializable {

		private static final long serialVersionUID = 1L;
		private String _id;
		private YpBean dxq;
		private YpBean op;
		private YpBean yp;

		/**
		 * Jackson strips the get prefix and keeps the underscore, so this pair maps the JSON key
		 * "_id".
		 */
		public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}

		public YpBean getYp() {
			return yp;
		}

		public void setYp(YpBean yp) {
			this.yp = yp;
		}

		public YpBean getOp() {
			return op;
		}

		public void setOp(YpBean op) {
			this.op = op;
		}

		public YpBean getDxq() {
			return dxq;
		}

		public void setDxq(YpBean dxq) {
			this.dxq = dxq;
		}

	}

	/**
	 * Five string slots read from o1, o2, o3, o4 and abs with no parsing; a missing slot is null
	 * and a JSON number is kept as its text.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class YpBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String o1;
		private String o2;
		private String o3;
		private String o4;
		private String abs;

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

		public String getO4() {
			return o4;
		}

		public void setO4(String o4) {
			this.o4 = o4;
		}

		public String getAbs() {
			return abs;
		}

		public void setAbs(String abs) {
			this.abs = abs;
		}

	}

	/**
	 * Twelve string fields of match data. score, status, the two ranks and match_time are left
	 * unparsed, so any formatting or arithmetic on them belongs to the reader.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class MatchInfoBean implements Serializable {

		private static final long serialVersionUID = 1L;
		private String gsm_match_id;
		private String home_name;
		private String away_name;
		private String league_name;
		private String score;
		private String status;
		private String match_time;
		private String jc_weekday;
		private String home_team_rank;
		private String away_team_rank;
		private String away_img;
		private String home_img;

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

		public String getJc_weekday() {
			return jc_weekday;
		}

		public void setJc_weekday(String jc_weekday) {
			this.jc_weekday = jc_weekday;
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

		public String getScore() {
			return score;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getMatch_time() {
			return match_time;
		}

		public void setMatch_time(String match_time) {
			this.match_time = match_time;
		}

	}

	/**
	 * Type of the five section fields in Match_infoBean. num is a string, so a JSON 12 arrives as
	 * "12". No serialVersionUID is declared, so the computed value shifts whenever members change.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class MatchInfoNumBean implements Serializable {
		private String num;

		private String des;
		private String jump_href;
		private String ot_type;

		public String getOt_type() {
			return ot_type;
		}

		public void setOt_type(String ot_type) {
			this.ot_type = ot_type;
		}

		public String getJump_href() {
			return jump_href;
		}

		public void setJump_href(String jump_href) {
			this.jump_href = jump_href;
		}

		public String getDes() {
			return des;
		}

		public void setDes(String des) {
			this.des = des;
		}

		public String getNum() {
			return num;
		}

		public void setNum(String num) {
			this.num = num;
		}
	}

}
