/*
 * Jackson model of an intelligence detail response: a BaseBean subclass whose data holds one
 * IntellDataBean. IntellDataBean gathers the post's text, counters, flags, author, station and
 * match ids, box and comment lists, reward figures, share fields, a game block and any votes.
 * Nested static classes model the smaller objects. Each VoteBean carries its own options as
 * VoteOptionBean rows, and a list of VoteBean is what IntellVoteExpanAdapter turns into cards.
 * Every nested class ignores unknown keys and is Serializable, so a whole detail serializes only
 * if the beans it borrows from other packages do too.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.message.bean.ADetailListBean;
import com.braravex.zqmf.activity.score.bean.TrainListBean;
import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntelligenceDetailBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * Null when the response has no data key, so every read of the detail must check it first.
	 */
	private IntelligenceDetailBean.IntellDataBean data;

	public IntelligenceDetailBean.IntellDataBean getData() {
		return data;
	}

	public void setData(IntelligenceDetailBean.IntellDataBean data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class IntellDataBean implements Serializable {
		/**
		 * Flags are of mixed types: is_collect, is_good, is_guanzhu, is_mgr_user, is_sp_user,
		 * is_station_head and is_top are ints that default to 0. is_box and is_essence are Strings
		 * that default to null, so the two groups are tested differently.
		 */
		private static final long serialVersionUID = 1L;
		private String all_num;
		private String animation_url;
		/**
		 * Reuses MyMarketBean.BoxBean from the market package, so changes to that class also
		 * change how this list deserializes.
		 */
		private List<MyMarketBean.BoxBean> box;
		/**
		 * An int count sent beside box. It is not derived from box.size(), and nothing here keeps
		 * the two in step.
		 */
		private int boxes_view_num;
		/**
		 * Reuses ADetailListBean. The separate comment_number is text and is not tied to
		 * comment.size().
		 */
		private List<ADetailListBean> comment;
		private String comment_number;
		private String content_return;
		private String create_time;
		/**
		 * Uses the lower-case nested class gameBean below, and is null when the key is absent.
		 */
		private IntelligenceDetailBean.gameBean game;
		private String good_count;
		private String id;
		/**
		 * A plain String here, unlike CircleIntelligenceBean.info, which is a nested object.
		 */
		private String info;
		/**
		 * One of two camelCase keys in this class, with userGoods. Under Jackson's default naming
		 * its JSON key is isCanFollowRecommend rather than a snake_case form.
		 */
		private int isCanFollowRecommend;
		private String is_box;
		private int is_collect;
		private String is_essence;
		private int is_good;
		private int is_guanzhu;
		private int is_mgr_user;
		private int is_sp_user;
		private int is_station_head;
		private int is_top;
		/**
		 * Reuses TrainListBean from the score package for a nested object, which is null when
		 * absent.
		 */
		private TrainListBean lottery_dealer;
		private String match_id;
		private String match_status;
		private String my_reward_num;
		private String new_tag;
		/**
		 * pay_status is an int, so a missing key reads as 0, the same as an explicit 0. price
		 * beside it stays text.
		 */
		private int pay_status;
		private String price;
		private String reward_num;
		/**
		 * Nested objects that are null when absent; station keeps only a title, while station_id
		 * is a separate String at this level.
		 */
		private IntelligenceDetailBean.Share_overseaBean share_oversea;
		private IntelligenceDetailBean.StationBean station;
		private String station_id;
		private String summary;
		private String trainer_num;
		/**
		 * Each entry keeps only a user_name; other keys of the entry are dropped.
		 */
		private List<IntelligenceDetailBean.userGoodsBean> userGoods;
		private String user_id;
		private String user_img;
		private String user_name;
		/**
		 * Has the same element type IntellVoteExpanAdapter.setList accepts. A null list there
		 * shows no cards, and an empty one shows none either.
		 */
		private List<IntelligenceDetailBean.VoteBean> vote;

		public String getAll_num() {
			return all_num;
		}

		public void setAll_num(String all_num) {
			this.all_num = all_num;
		}

		public String getAnimation_url() {
			return animation_url;
		}

		public void setAnimation_url(String animation_url) {
			this.animation_url = animation_url;
		}

		public List<MyMarketBean.BoxBean> getBox() {
			return box;
		}

		public void setBox(List<MyMarketBean.BoxBean> box) {
			this.box = box;
		}

		public int getBoxes_view_num() {
			return boxes_view_num;
		}

		public void setBoxes_view_num(int boxes_view_num) {
			this.boxes_view_num = boxes_view_num;
		}

		public List<ADetailListBean> getComment() {
			return comment;
		}

		public void setComment(List<ADetailListBean> comment) {
			this.comment = comment;
		}

		public String getComment_number() {
			return comment_number;
		}

		public void setComment_number(String comment_number) {
			this.comment_number = comment_number;
		}

		public String getContent_return() {
			return content_return;
		}

		public void setContent_return(String content_return) {
			this.content_return = content_return;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public IntelligenceDetailBean.gameBean getGame() {
			return game;
		}

		public void setGame(IntelligenceDetailBean.gameBean game) {
			this.game = game;
		}

		public String getGood_count() {
			return good_count;
		}

		public void setGood_count(String good_count) {
			this.good_count = good_count;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getInfo() {
			return info;
		}

		public void setInfo(String info) {
			this.info = info;
		}

		public int getIsCanFollowRecommend() {
			return isCanFollowRecommend;
		}

		public void setIsCanFollowRecommend(int isCanFollowRecommend) {
			this.isCanFollowRecommend = isCanFollowRecommend;
		}

		public String getIs_box() {
			return is_box;
		}

		public void setIs_box(String is_box) {
			this.is_box = is_box;
		}

		public int getIs_collect() {
			return is_collect;
		}

		public void setIs_collect(int is_collect) {
			this.is_collect = is_collect;
		}

		public String getIs_essence() {
			return is_essence;
		}

		public void setIs_essence(String is_essence) {
			this.is_essence = is_essence;
		}

		public int getIs_good() {
			return is_good;
		}

		public void setIs_good(int is_good) {
			this.is_good = is_good;
		}

		public int getIs_guanzhu() {
			return is_guanzhu;
		}

		public void setIs_guanzhu(int is_guanzhu) {
			this.is_guanzhu = is_guanzhu;
		}

		public int getIs_mgr_user() {
			return is_mgr_user;
		}

		public void setIs_mgr_user(int is_mgr_user) {
			this.is_mgr_user = is_mgr_user;
		}

		public int getIs_sp_user() {
			return is_sp_user;
		}

		public void setIs_sp_user(int is_sp_user) {
			this.is_sp_user = is_sp_user;
		}

		public int getIs_station_head() {
			return is_station_head;
		}

		public void setIs_station_head(int is_station_head) {
			this.is_station_head = is_station_head;
		}

		public int getIs_top() {
			return is_top;
		}

		public void setIs_top(int is_top) {
			this.is_top = is_top;
		}

		public TrainListBean getLottery_dealer() {
			return lottery_dealer;
		}

		public void setLottery_dealer(TrainListBean lottery_dealer) {
			this.lottery_dealer = lottery_dealer;
		}

		public String getMatch_id() {
			return match_id;
		}

		public void setMatch_id(String match_id) {
			this.match_id = match_id;
		}

		public String getMatch_status() {
			return match_status;
		}

		public void setMatch_status(String match_status) {
			this.match_status = match_status;
		}

		public String getMy_reward_num() {
			return my_reward_num;
		}

		public void setMy_reward_num(String my_reward_num) {
			this.my_reward_num = my_reward_num;
		}

		public String getNew_tag() {
			return new_tag;
		}

		public void setNew_tag(String new_tag) {
			this.new_tag = new_tag;
		}

		public int getPay_status() {
			return pay_status;
		}

		public void setPay_status(int pay_status) {
			this.pay_status = pay_status;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getReward_num() {
			return reward_num;
		}

		public void setReward_num(String reward_num) {
			this.reward_num = reward_num;
		}

		public IntelligenceDetailBean.Share_overseaBean getShare_oversea() {
			return share_oversea;
		}

		public void setShare_oversea(IntelligenceDetailBean.Share_overseaBean share_oversea) {
			this.share_oversea = share_oversea;
		}

		public IntelligenceDetailBean.StationBean getStation() {
			return station;
		}

		public void setStation(IntelligenceDetailBean.StationBean station) {
			this.station = station;
		}

		public String getStation_id() {
			return station_id;
		}

		public void setStation_id(String station_id) {
			this.station_id = station_id;
		}

		public String getSummary() {
			return summary;
		}

		public void setSummary(String summary) {
			this.summary = summary;
		}

		public String getTrainer_num() {
			return trainer_num;
		}

		public void setTrainer_num(String trainer_num) {
			this.trainer_num = trainer_num;
		}

		public List<IntelligenceDetailBean.userGoodsBean> getUserGoods() {
			return userGoods;
		}

		public void setUserGoods(List<IntelligenceDetailBean.userGoodsBean> userGoods) {
			this.userGoods = userGoods;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public String getUser_img() {
			return user_img;
		}

		public void setUser_img(String user_img) {
			this.user_img = user_img;
		}

		public String getUser_name() {
			return user_name;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}

		public List<IntelligenceDetailBean.VoteBean> getVote() {
			return vote;
		}

		public void setVote(List<IntelligenceDetailBean.VoteBean> vote) {
			this.vote = vote;
		}
	}

	/**
	 * Share fields for the detail: content, image, link and title, each null when its key is
	 * absent.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Share_overseaBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String content;
		private String img;
		private String link;
		private String title;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public String getLink() {
			return link;
		}

		public void setLink(String link) {
			this.link = link;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	/**
	 * Keeps only the station's title; all other keys in the station object are ignored.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class StationBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String title;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	/**
	 * One vote card's data: id, title, status, end time, option count as text, the option rows and
	 * the chosen values.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class VoteBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Starts as an empty list, so an absent key reads as empty rather than null. An explicit
		 * JSON null, or setChooses(null), still replaces it with null.
		 */
		private List<String> chooses = new ArrayList<String>();
		/**
		 * end_time is kept as text. IntellVoteExpanAdapter supplies the server time separately,
		 * through setList, when it builds each card.
		 */
		private String end_time;
		private String id;
		private List<IntelligenceDetailBean.VoteOptionBean> options;
		/**
		 * options_num is text and is not tied to options.size(); options itself stays null when
		 * absent.
		 */
		private String options_num;
		private String status;
		private String vote_title;

		public List<String> getChooses() {
			return chooses;
		}

		public void setChooses(List<String> chooses) {
			this.chooses = chooses;
		}

		public String getEnd_time() {
			return end_time;
		}

		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public List<IntelligenceDetailBean.VoteOptionBean> getOptions() {
			return options;
		}

		public void setOptions(List<IntelligenceDetailBean.VoteOptionBean> options) {
			this.options = options;
		}

		public String getOptions_num() {
			return options_num;
		}

		public void setOptions_num(String options_num) {
			this.options_num = options_num;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getVote_title() {
			return vote_title;
		}

		public void setVote_title(String vote_title) {
			this.vote_title = vote_title;
		}
	}

	/**
	 * One option row of a vote: choose and is_vote are ints that read 0 when absent, and vote_num
	 * is a count kept as text.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class VoteOptionBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private int choose;
		private String id;
		private int is_vote;
		/**
		 * vote_num must be parsed before any arithmetic, and parsing null or non-numeric text
		 * throws NumberFormatException.
		 */
		private String vote_num;
		private String vote_options;

		public int getChoose() {
			return choose;
		}

		public void setChoose(int choose) {
			this.choose = choose;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public int getIs_vote() {
			return is_vote;
		}

		public void setIs_vote(int is_vote) {
			this.is_vote = is_vote;
		}

		public String getVote_num() {
			return vote_num;
		}

		public void setVote_num(String vote_num) {
			this.vote_num = vote_num;
		}

		public String getVote_options() {
			return vote_options;
		}

		public void setVote_options(String vote_options) {
			this.vote_options = vote_options;
		}
	}

	/**
	 * The lower-case class name is used as it stands. is_show is a String flag next to the img,
	 * txt and url texts.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class gameBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String img;
		private String is_show;
		private String txt;
		private String url;

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public String getIs_show() {
			return is_show;
		}

		public void setIs_show(String is_show) {
			this.is_show = is_show;
		}

		public String getTxt() {
			return txt;
		}

		public void setTxt(String txt) {
			this.txt = txt;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}

	/**
	 * Keeps only user_name from each userGoods entry; ignoreUnknown drops the rest.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class userGoodsBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String user_name;

		public String getUser_name() {
			return user_name;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}
	}
}
