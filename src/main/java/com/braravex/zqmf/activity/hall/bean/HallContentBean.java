/*
 * Jackson-readable bean for one hall content item, extending HallChatBean and skipping unknown
 * JSON keys. It carries match, team, box, topic and comment data in public snake_case fields, most
 * with getters and setters. HallTopicItemClickListener reads uID, related_id and dealer_id for its
 * requests, and shows nick_name, player_cost and content in its dialog. Its msg_type and content
 * are separate fields from HallChatBean's msgType and from HallMsgBean's content.
 */
package com.braravex.zqmf.activity.hall.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * With ignoreUnknown set, extra keys in the server JSON are dropped instead of failing
 * ObjectMapper.readValue.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HallContentBean extends HallChatBean implements Serializable{
	/**
	 * A fixed version of 1L keeps serialized instances readable as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	public String  home_name ;//:"荷兰", 
	
	/**
	 * related_id serves as "asd" in the check request, as topic_id in the join request, and as the
	 * last argument to the forum view.
	 */
	public String getRelated_id() {
		return related_id;
	}
	  
	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getDealer_id() {
		return dealer_id;
	}

	public void setDealer_id(String dealer_id) {
		this.dealer_id = dealer_id;
	}

	public void setRelated_id(String related_id) {
		this.related_id = related_id;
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
	public String getGsm_match_id() {
		return gsm_match_id;
	}
	public void setGsm_match_id(String gsm_match_id) {
		this.gsm_match_id = gsm_match_id;
	} 
	/**
	 * The getter is named isSeletor and the setter setSeletor, while the public field is also
	 * called isSeletor.
	 */
	public boolean isSeletor() {
		return isSeletor;
	}
	public void setSeletor(boolean isSeletor) {
		this.isSeletor = isSeletor;
	}
	/**
	 * Set only by the two-int constructor or setViewType; a Jackson-built instance keeps it at 0
	 * unless the JSON carries a matching key.
	 */
	public  int  viewType;////消息分组
    public  int  msg_type ;// 1,6-5,4-消息,图片,表情,竞彩赛比分
	public String  create_time ;//":"消息创建时间",
	public int  type  ;//":"消息类型 1话题 2评论",
	public String  content  ;//":"消息内容",
	public String  certificate_num ;//":"消息凭证",
	public String  img;// ":"消息图片路径",
	public int  common_type ;//":"1完美,0普通",
	public String  league_name	;//":"联赛名称",
	public int     like_num	;//":"点赞数",
	public int  gamble_type;//柜子类型
	public String  away_name ; //":"客队名称",
	public String  keyword       ; //":"竞彩关键字",
	public String  jc_weekday  ; //":"竞彩周数",
	public String  match_time ; //":"比赛时间",
	/**
	 * Accessed through getId and setId, whose names differ from the capitalised field name.
	 */
	public String  ID ; //":"话题id",
	public String  user_name   ; //":"用户名称",
	/**
	 * A long rather than a String, unlike create_time and match_time, so a missing value reads as
	 * 0.
	 */
	public long    publish_time ; //":"发表评论时间，精确到秒",
	public String  commitContent ; //":"玩家评论的内容",
	public String  box_id               ; //h   :"玩法柜子id",
	public String  money            ; //h     ":"柜子价格",
	/**
	 * Shown as-is as the price text in the join dialog, with no formatting.
	 */
	public String  player_cost       ; //h    ":"参加话题费用",
	public String  title   ; //h                         ":"话题标题",
	public int     box_type   ; //h  ":"1足彩推荐,2竞彩推荐",
	public String  related_id     ; //h  ":"关联id",
	public String  topic_end_time ; //":"话题结束时间",
	public String  h_team_rank_simple	 ; //11711   ": "主队段位",
	public String  a_team_rank_simple	 ; //11711   ": "客队段位",
	/**
	 * Sent unchanged as dealer_id in the join request.
	 */
	public String  dealer_id	 ;  //约球对象id
	public String  match_score;//":"3:0"比赛比分

	public String  home_team_rank;
	public String  away_team_rank;
	/**
	 * Shown with a trailing colon in the join dialog.
	 */
	public String  nick_name;
	public boolean  isSeletor;
	public   String  gsm_match_id;
	public   String     no_reason;   //退款用到的字段
	
	public String getNo_reason() {
		return no_reason;
	}
	public void setNo_reason(String no_reason) {
		this.no_reason = no_reason;
	}


	
	public int getBox_type() {
		return box_type;
	}
	public void setBox_type(int box_type) {
		this.box_type = box_type;
	}

	public String getTopic_end_time() {
		return topic_end_time;
	}
	public void setTopic_end_time(String topic_end_time) {
		this.topic_end_time = topic_end_time;
	}
	public String getPlayer_cost() {
		return player_cost;
	}
	public void setPlayer_cost(String player_cost) {
		this.player_cost = player_cost;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
  
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public long getPublish_time() {
		return publish_time;
	}
	public void setPublish_time(long publish_time) {
		this.publish_time = publish_time;
	}
	public String getBox_id() {
		return box_id;
	}
	public void setBox_id(String box_id) {
		this.box_id = box_id;
	}
	public String getId() {
		return ID;
	}
	public void setId(String id) {
		ID = id;
	}
	public String getMatch_score() {
		return match_score;
	}
	public void setMatch_score(String match_score) {
		this.match_score = match_score;
	}
	public String getCommitContent() {
		return commitContent;
	}
	public void setCommitContent(String commitContent) {
		this.commitContent = commitContent;
	}
	public int getMsg_type() {
		return msg_type;
	}
	public void setMsg_type(int msg_type) {
		this.msg_type = msg_type;
	}

	 
	public HallContentBean() { }
	
	/**
	 * This fills only this class's msg_type and viewType. The implicit super() call leaves
	 * HallChatBean's msgSource and msgType at 0, so new HallContentBean(4, 2) has msgType 0.
	 */
	public HallContentBean(int msg_type, int viewType) {
		this.msg_type = msg_type;
		this.viewType = viewType;
	} 

	public int getViewType() {
		return viewType;
	}
	 
	public void setViewType(int viewType) {
		this.viewType = viewType;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getCertificate_num() {
		return certificate_num;
	}
	public void setCertificate_num(String certificate_num) {
		this.certificate_num = certificate_num;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public int getCommon_type() {
		return common_type;
	}
	public void setCommon_type(int common_type) {
		this.common_type = common_type;
	}

	public int getLike_num() {
		return like_num;
	}
	public void setLike_num(int like_num) {
		this.like_num = like_num;
	}
	
	public String getLeague_name() {
		return league_name;
	}
	public void setLeague_name(String league_name) {
		this.league_name = league_name;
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
	public String getAway_name() {
		return away_name;
	}
	public void setAway_name(String away_name) {
		this.away_name = away_name;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getJc_weekday() {
		return jc_weekday;
	}
	public void setJc_weekday(String jc_weekday) {
		this.jc_weekday = jc_weekday;
	}
	public String getMatch_time() {
		return match_time;
	}
	public void setMatch_time(String match_time) {
		this.match_time = match_time;
	}

	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	/**
	 * Static accessor for the serialization version, always 1.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
	
	
	
}
