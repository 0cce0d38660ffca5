/*
 * Models a market index response whose top-level "data" key holds a DataBean with an image list
 * and a leader board list. The file also declares the nested record types used around it.
 * ListBean, the largest, links to ExpertBean, Fansbean and a VisitBean list, and RDMvipBean reads
 * its user list as ListBean items. Jackson builds every class through its getter and setter pairs
 * and skips unknown keys at each level. Fields typed with classes from other packages bind as
 * those classes define. Primitive fields fall back to 0, 0.0 or false when their key is missing.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.activity.market.bean.MarketStatus;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.bean.SuperMember;
import com.braravex.zqmf.bean.VipConsumeBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RDmarketsIndexBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Null when the response has no "data" key, so callers reading img or leader_board must check
	 * this first.
	 */
	private RDmarketsIndexBean.DataBean data;

	public RDmarketsIndexBean.DataBean getData() {
		return data;
	}

	public void setData(RDmarketsIndexBean.DataBean data) {
		this.data = data;
	}

	/**
	 * Stand-alone record of seven strings. start_date and end_date are raw text, so any date-range
	 * check needs parsing first.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ActivitiesBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String content;
		private String end_date;
		private String img_url;
		/**
		 * is_hot and is_new are flags held as text, so a test must compare strings. A missing key
		 * leaves null rather than false.
		 */
		private String is_hot;
		private String is_new;
		private String start_date;
		private String title;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getEnd_date() {
			return end_date;
		}

		public void setEnd_date(String end_date) {
			this.end_date = end_date;
		}

		public String getImg_url() {
			return img_url;
		}

		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		public String getIs_hot() {
			return is_hot;
		}

		public void setIs_hot(String is_hot) {
			this.is_hot = is_hot;
		}

		public String getIs_new() {
			return is_new;
		}

		public void setIs_new(String is_new) {
			this.is_new = is_new;
		}

		public String getStart_date() {
			return start_date;
		}

		public void setStart_date(String start_date) {
			this.start_date = start_date;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	/**
	 * Holds the two lists that make up the index payload. Both are ArrayLists, so any replacement
	 * passed to the setters must be an ArrayList as well.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Null when "img" is absent, while an empty JSON array gives an empty list instead.
		 */
		private ArrayList<RDmarketsIndexBean.ImgBean> img;
		private ArrayList<RDmarketsIndexBean.Leader_boardBean> leader_board;

		public ArrayList<RDmarketsIndexBean.ImgBean> getImg() {
			return img;
		}

		public void setImg(ArrayList<RDmarketsIndexBean.ImgBean> img) {
			this.img = img;
		}

		public ArrayList<RDmarketsIndexBean.Leader_boardBean> getLeader_board() {
			return leader_board;
		}

		public void setLeader_board(ArrayList<RDmarketsIndexBean.Leader_boardBean> leader_board) {
			this.leader_board = leader_board;
		}
	}

	/**
	 * Attached to each ListBean entry under "expert". is_expert is a string, so a check on it
	 * compares text.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ExpertBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String expert_id;
		private String is_expert;

		public String getExpert_id() {
			return expert_id;
		}

		public void setExpert_id(String expert_id) {
			this.expert_id = expert_id;
		}

		public String getIs_expert() {
			return is_expert;
		}

		public void setIs_expert(String is_expert) {
			this.is_expert = is_expert;
		}
	}

	/**
	 * Two strings bound from the JSON keys "k" and "v", attached to each ListBean entry under
	 * "fans".
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Fansbean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String k;
		private String v;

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
	}

	/**
	 * One entry of DataBean's img list. It carries href and jump_url plus link_type, link_id2,
	 * post_id and expert_id, all as strings, and nothing in this class decides which link applies.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ImgBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String expert_id;
		private String href;
		private String img_url;
		private String jump_url;
		private String link_id2;
		/**
		 * link_type is held as text, and this class does not act on it or validate it.
		 */
		private String link_type;
		private String post_id;
		private String title;

		public String getExpert_id() {
			return expert_id;
		}

		public void setExpert_id(String expert_id) {
			this.expert_id = expert_id;
		}

		public String getHref() {
			return href;
		}

		public void setHref(String href) {
			this.href = href;
		}

		public String getImg_url() {
			return img_url;
		}

		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		public String getJump_url() {
			return jump_url;
		}

		public void setJump_url(String jump_url) {
			this.jump_url = jump_url;
		}

		public String getLink_id2() {
			return link_id2;
		}

		public void setLink_id2(String link_id2) {
			this.link_id2 = link_id2;
		}

		public String getLink_type() {
			return link_type;
		}

		public void setLink_type(String link_type) {
			this.link_type = link_type;
		}

		public String getPost_id() {
			return post_id;
		}

		public void setPost_id(String post_id) {
			this.post_id = post_id;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	/**
	 * One entry of DataBean's leader_board list. lb_id and template_id are ints, so a missing key
	 * gives 0, which cannot be told apart from a real id of 0.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Leader_boardBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * color is kept as the raw string from the JSON, and nothing here checks its format.
		 */
		private String color;
		private String description;
		private String icon_url;
		private int lb_id;
		private int template_id;
		private String title;

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getIcon_url() {
			return icon_url;
		}

		public void setIcon_url(String icon_url) {
			this.icon_url = icon_url;
		}

		public int getLb_id() {
			return lb_id;
		}

		public void setLb_id(int lb_id) {
			this.lb_id = lb_id;
		}

		public int getTemplate_id() {
			return template_id;
		}

		public void setTemplate_id(int template_id) {
			this.template_id = template_id;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	/**
	 * The largest record here: a flat mix of strings, ints, a double, a boolean and nested beans,
	 * bound key by key from JSON. Because primitives default to 0, 0.0 or false, a missing
	 * box_type, match_status or odds reads the same as a real zero, while missing strings and
	 * nested objects stay null. Nested parts come from ExpertBean, Fansbean and VisitBean declared
	 * in this file, SuperMember and VipConsumeBean from another package, and
	 * MyMarketBean.User_itemBean from the market package.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ListBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Team names sit alongside league_name, match_time and match_score as plain strings taken
		 * from the JSON as sent.
		 */
		private String away_name;
		private String box_id;
		/**
		 * box_type is an int, while box_types is a separate string. They are bound from different
		 * keys, and nothing here keeps them consistent.
		 */
		private int box_type;
		private String box_types;
		private String box_white;
		/**
		 * Counts such as consume_cnt, lose_cnt and win_cnt are strings, so totals or ratios need
		 * parsing first. For example, "3" must become 3 before it can be added.
		 */
		private String consume_cnt;
		private String create_time;
		private RDmarketsIndexBean.ExpertBean expert;
		private RDmarketsIndexBean.Fansbean fans;
		private int finance_plan;
		private int gamble_type;
		private String home_name;
		/**
		 * is_focus, is_guanzhu and is_official are ints rather than booleans, so callers compare
		 * numbers. A missing key yields 0.
		 */
		private int is_focus;
		private int is_guanzhu;
		private int is_official;
		/**
		 * This is a primitive boolean read through getIs_read, so Jackson names the property
		 * is_read and the JSON key must match it. A missing key leaves false.
		 */
		private boolean is_read;
		private String is_screen;
		/**
		 * jc_match_id is an int, while match_id is a string. The two are bound from different keys
		 * and are not linked here.
		 */
		private int jc_match_id;
		private String jc_weekday;
		private String keyword;
		private String last_box_time;
		private String league_name;
		private String lose_cnt;
		private String match_id;
		private String match_score;
		/**
		 * An int status, so a missing key gives 0 and 0 cannot mark absence.
		 */
		private int match_status;
		private String match_time;
		/**
		 * These types come from another package, and their own annotations and fields decide how
		 * these nested objects bind.
		 */
		private SuperMember mgr_super;
		private VipConsumeBean mgr_user_member;
		/**
		 * money is a string, so amounts must be parsed before arithmetic. A missing key leaves
		 * null, not zero.
		 */
		private String money;
		private String nick_name;
		private String no_reason;
		/**
		 * The only double in the class. A JSON number such as 1.85 lands here as 1.85, and a
		 * missing key gives 0.0.
		 */
		private double odds;
		private String ot;
		private String ot_type;
		private String pre_box_status;
		private String profile_image;
		private String rank;
		private String result;
		/**
		 * roi, roi_color and roi_desc are strings, while roi_trend is an int. The trend is not
		 * computed from roi here; it is read as sent.
		 */
		private String roi;
		private String roi_color;
		private String roi_desc;
		private int roi_trend;
		private String step_num;
		/**
		 * sum is read as sent. It is not computed from win_cnt and lose_cnt, so it need not equal
		 * their total.
		 */
		private int sum;
		private String top_num;
		/**
		 * user_id is a string id, while expert and visit carry their own ids. Nothing here checks
		 * that they match.
		 */
		private String user_id;
		/**
		 * Bound as MyMarketBean.User_itemBean from the market package, so changing that class
		 * changes what this field accepts.
		 */
		private MyMarketBean.User_itemBean user_item;
		/**
		 * Null when "visit" is absent, and each element binds as a VisitBean. The getter returns
		 * the stored list itself, so changes made through it show up in this entry.
		 */
		private ArrayList<RDmarketsIndexBean.VisitBean> visit;
		private String win_cnt;
		private String zhanji;

		public String getAway_name() {
			return away_name;
		}

		public void setAway_name(String away_name) {
			this.away_name = away_name;
		}

		public String getBox_id() {
			return box_id;
		}

		public void setBox_id(String box_id) {
			this.box_id = box_id;
		}

		public int getBox_type() {
			return box_type;
		}

		public void setBox_type(int box_type) {
			this.box_type = box_type;
		}

		public String getBox_types() {
			return box_types;
		}

		public void setBox_types(String box_types) {
			this.box_types = box_types;
		}

		public String getBox_white() {
			return box_white;
		}

		public void setBox_white(String box_white) {
			this.box_white = box_white;
		}

		public String getConsume_cnt() {
			return consume_cnt;
		}

		public void setConsume_cnt(String consume_cnt) {
			this.consume_cnt = consume_cnt;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public RDmarketsIndexBean.ExpertBean getExpert() {
			return expert;
		}

		public void setExpert(RDmarketsIndexBean.ExpertBean expert) {
			this.expert = expert;
		}

		public RDmarketsIndexBean.Fansbean getFans() {
			return fans;
		}

		public void setFans(RDmarketsIndexBean.Fansbean fans) {
			this.fans = fans;
		}

		public int getFinance_plan() {
			return finance_plan;
		}

		public void setFinance_plan(int finance_plan) {
			this.finance_plan = finance_plan;
		}

		public int getGamble_type() {
			return gamble_type;
		}

		public void setGamble_type(int gamble_type) {
			this.gamble_type = gamble_type;
		}

		public String getHome_name() {
			return home_name;
		}

		public void setHome_name(String home_name) {
			this.home_name = home_name;
		}

		public int getIs_focus() {
			return is_focus;
		}

		public void setIs_focus(int is_focus) {
			this.is_focus = is_focus;
		}

		public int getIs_guanzhu() {
			return is_guanzhu;
		}

		public void setIs_guanzhu(int is_guanzhu) {
			this.is_guanzhu = is_guanzhu;
		}

		public int getIs_official() {
			return is_official;
		}

		public void setIs_official(int is_official) {
			this.is_official = is_official;
		}

		public boolean getIs_read() {
			return is_read;
		}

		public void setIs_read(boolean is_read) {
			this.is_read = is_read;
		}

		public String getIs_screen() {
			return is_screen;
		}

		public void setIs_screen(String is_screen) {
			this.is_screen = is_screen;
		}

		public int getJc_match_id() {
			return jc_match_id;
		}

		public void setJc_match_id(int jc_match_id) {
			this.jc_match_id = jc_match_id;
		}

		public String getJc_weekday() {
			return jc_weekday;
		}

		public void setJc_weekday(String jc_weekday) {
			this.jc_weekday = jc_weekday;
		}

		public String getKeyword() {
			return keyword;
		}

		public void setKeyword(String keyword) {
			this.keyword = keyword;
		}

		public String getLast_box_time() {
			return last_box_time;
		}

		public void setLast_box_time(String last_box_time) {
			this.last_box_time = last_box_time;
		}

		public String getLeague_name() {
			return league_name;
		}

		public void setLeague_name(String league_name) {
			this.league_name = league_name;
		}

		public String getLose_cnt() {
			return lose_cnt;
		}

		public void setLose_cnt(String lose_cnt) {
			this.lose_cnt = lose_cnt;
		}

		public String getMatch_id() {
			return match_id;
		}

		public void setMatch_id(String match_id) {
			this.match_id = match_id;
		}

		public String getMatch_score() {
			return match_score;
		}

		public void setMatch_score(String match_score) {
			this.match_score = match_score;
		}

		public int getMatch_status() {
			return match_status;
		}

		public void setMatch_status(int match_status) {
			this.match_status = match_status;
		}

		public String getMatch_time() {
			return match_time;
		}

		public void setMatch_time(String match_time) {
			this.match_time = match_time;
		}

		public SuperMember getMgr_super() {
			return mgr_super;
		}

		public void setMgr_super(SuperMember mgr_super) {
			this.mgr_super = mgr_super;
		}

		public VipConsumeBean getMgr_user_member() {
			return mgr_user_member;
		}

		public void setMgr_user_member(VipConsumeBean mgr_user_member) {
			this.mgr_user_member = mgr_user_member;
		}

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public String getNick_name() {
			return nick_name;
		}

		public void setNick_name(String nick_name) {
			this.nick_name = nick_name;
		}

		public String getNo_reason() {
			return no_reason;
		}

		public void setNo_reason(String no_reason) {
			this.no_reason = no_reason;
		}

		public double getOdds() {
			return odds;
		}

		public void setOdds(double odds) {
			this.odds = odds;
		}

		public String getOt() {
			return ot;
		}

		public void setOt(String ot) {
			this.ot = ot;
		}

		public String getOt_type() {
			return ot_type;
		}

		public void setOt_type(String ot_type) {
			this.ot_type = ot_type;
		}

		public String getPre_box_status() {
			return pre_box_status;
		}

		public void setPre_box_status(String pre_box_status) {
			this.pre_box_status = pre_box_status;
		}

		public String getProfile_image() {
			return profile_image;
		}

		public void setProfile_image(String profile_image) {
			this.profile_image = profile_image;
		}

		public String getRank() {
			return rank;
		}

		public void setRank(String rank) {
			this.rank = rank;
		}

		public String getResult() {
			return result;
		}

		public void setResult(String result) {
			this.result = result;
		}

		public String getRoi() {
			return roi;
		}

		public void setRoi(String roi) {
			this.roi = roi;
		}

		public String getRoi_color() {
			return roi_color;
		}

		public void setRoi_color(String roi_color) {
			this.roi_color = roi_color;
		}

		public String getRoi_desc() {
			return roi_desc;
		}

		public void setRoi_desc(String roi_desc) {
			this.roi_desc = roi_desc;
		}

		public int getRoi_trend() {
			return roi_trend;
		}

		public void setRoi_trend(int roi_trend) {
			this.roi_trend = roi_trend;
		}

		public String getStep_num() {
			return step_num;
		}

		public void setStep_num(String step_num) {
			this.step_num = step_num;
		}

		public int getSum() {
			return sum;
		}

		public void setSum(int sum) {
			this.sum = sum;
		}

		public String getTop_num() {
			return top_num;
		}

		public void setTop_num(String top_num) {
			this.top_num = top_num;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public MyMarketBean.User_itemBean getUser_item() {
			return user_item;
		}

		public void setUser_item(MyMarketBean.User_itemBean user_item) {
			this.user_item = user_item;
		}

		public ArrayList<RDmarketsIndexBean.VisitBean> getVisit() {
			return visit;
		}

		public void setVisit(ArrayList<RDmarketsIndexBean.VisitBean> visit) {
			this.visit = visit;
		}

		public String getWin_cnt() {
			return win_cnt;
		}

		public void setWin_cnt(String win_cnt) {
			this.win_cnt = win_cnt;
		}

		public String getZhanji() {
			return zhanji;
		}

		public void setZhanji(String zhanji) {
			this.zhanji = zhanji;
		}
	}

	/**
	 * Record of four strings. accuracy_rate is held as text, so any comparison or sort by it needs
	 * parsing first.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class OverseasBannberBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String accuracy_rate;
		private String nick_name;
		private String profile_image_url;
		private String title;

		public String getAccuracy_rate() {
			return accuracy_rate;
		}

		public void setAccuracy_rate(String accuracy_rate) {
			this.accuracy_rate = accuracy_rate;
		}

		public String getNick_name() {
			return nick_name;
		}

		public void setNick_name(String nick_name) {
			this.nick_name = nick_name;
		}

		public String getProfile_image_url() {
			return profile_image_url;
		}

		public void setProfile_image_url(String profile_image_url) {
			this.profile_image_url = profile_image_url;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	/**
	 * Mixes a primitive boolean, read through the isIs_black getter so Jackson names it is_black,
	 * with string fields and a MarketStatus from the market package.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class UserBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * A missing key leaves false, so absence and an explicit false look the same.
		 */
		private boolean is_black;
		private String is_black_msg;
		/**
		 * is_box is a string, not a boolean like is_black, so checks on the two differ in kind.
		 */
		private String is_box;
		private MarketStatus user_status;

		public boolean isIs_black() {
			return is_black;
		}

		public void setIs_black(boolean is_black) {
			this.is_black = is_black;
		}

		public String getIs_black_msg() {
			return is_black_msg;
		}

		public void setIs_black_msg(String is_black_msg) {
			this.is_black_msg = is_black_msg;
		}

		public String getIs_box() {
			return is_box;
		}

		public void setIs_box(String is_box) {
			this.is_box = is_box;
		}

		public MarketStatus getUser_status() {
			return user_status;
		}

		public void setUser_status(MarketStatus user_status) {
			this.user_status = user_status;
		}
	}

	/**
	 * Record of five strings. replyrate and status are held as text, so any numeric use or
	 * comparison needs parsing first.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class VipBannberBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String expert_img;
		private String id;
		private String reply_desc;
		private String replyrate;
		private String status;

		public String getExpert_img() {
			return expert_img;
		}

		public void setExpert_img(String expert_img) {
			this.expert_img = expert_img;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getReply_desc() {
			return reply_desc;
		}

		public void setReply_desc(String reply_desc) {
			this.reply_desc = reply_desc;
		}

		public String getReplyrate() {
			return replyrate;
		}

		public void setReplyrate(String replyrate) {
			this.replyrate = replyrate;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}

	/**
	 * One element of ListBean's visit list, with user and expert ids, a face_url and a user_name,
	 * all strings. is_expert is text here, as it is in ExpertBean.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class VisitBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String expert_id;
		private String face_url;
		private String is_expert;
		private String user_id;
		private String user_name;

		public String getExpert_id() {
			return expert_id;
		}

		public void setExpert_id(String expert_id) {
			this.expert_id = expert_id;
		}

		public String getFace_url() {
			return face_url;
		}

		public void setFace_url(String face_url) {
			this.face_url = face_url;
		}

		public String getIs_expert() {
			return is_expert;
		}

		public void setIs_expert(String is_expert) {
			this.is_expert = is_expert;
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
	}
}
