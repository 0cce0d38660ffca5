/*
 * Holds the parsed response for follow-order rows. statistics maps to one OrderStatistics object
 * of summary counts and amounts, and followOrder maps to a list of OrderFollow rows. Jackson
 * builds each object with its no-argument constructor and fills it through setters named after the
 * JSON keys. OrderFollow is also the row type of ScoreDetailOrderFollowBean's data list. No totals
 * are computed here: OrderStatistics values are strings stored as sent, and nothing ties them to
 * the rows in followOrder.
 */
package com.braravex.zqmf.activity.market.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown keys are skipped, so a key spelled differently from its setter is dropped and its field
 * keeps the default.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class MyOrderlBean extends BaseBean {
	/**
	 * Fixed at 1, so serialized forms keep the same ID when members change; an incompatible member
	 * change is therefore not caught by an ID mismatch.
	 */
	private static final long serialVersionUID = 1L;
	private OrderStatistics statistics;
	/**
	 * followOrder binds to a camelCase key, unlike the snake_case keys of the rows. getFollowOrder
	 * returns the stored list itself, or null when the key is absent.
	 */
	private List<OrderFollow> followOrder;

	public OrderStatistics getStatistics() {
		return statistics;
	}

	public void setStatistics(OrderStatistics statistics) {
		this.statistics = statistics;
	}

	public List<OrderFollow> getFollowOrder() {
		return followOrder;
	}

	public void setFollowOrder(List<OrderFollow> followOrder) {
		this.followOrder = followOrder;
	}

	/**
	 * One follow-order row. Its identifiers, money and text are strings, while result_enum,
	 * order_status, follow_multiple_num, total_success, can_follow_num, had_followed_num,
	 * left_follow_num and isFollowed are ints that read 0 when their keys are missing.
	 */
	@JsonIgnoreProperties(ignoreUnknown=true)
	public static class OrderFollow implements Serializable {
		/**
		 * This explicit no-argument constructor is the one Jackson uses to create each row.
		 */
		public OrderFollow() {
			super();
		}
		/**
		 * The same fixed-ID rule as the outer class applies to each row.
		 */
		private static final long serialVersionUID = 1L;
		private String created_time;

		/**
		 * follow_money is a string amount, null when absent. OrderStatistics also has a
		 * follow_money key, which is parsed independently.
		 */
		public String getFollow_money() {
			return follow_money;
		}
		public void setFollow_money(String follow_money) {
			this.follow_money = follow_money;
		}
		private String follow_money;

		public String getCreated_time() {
			return created_time;
		}
		public void setCreated_time(String created_time) {
			this.created_time = created_time;
		}
		public String getEach_price() {
			return each_price;
		}

		public void setEach_price(String each_price) {
			this.each_price = each_price;
		}

		private String each_price;
		private String id;
		private String amount_money;
		private String bonus_money;

		/**
		 * result_enum is an int here but a string in MyOrderDetailBean, so values moved between
		 * the two need converting.
		 */
		public int getResult_enum() {
			return result_enum;
		}

		public void setResult_enum(int result_enum) {
			this.result_enum = result_enum;
		}

		private int result_enum;

		/**
		 * order_status holds the numeric status and order_status_txt holds its text. Both are
		 * stored as sent, and neither is derived from the other.
		 */
		public int getOrder_status() {
			return order_status;
		}

		public void setOrder_status(int order_status) {
			this.order_status = order_status;
		}

		private int order_status;

		public String getOrder_status_txt() {
			return order_status_txt;
		}

		public void setOrder_status_txt(String order_status_txt) {
			this.order_status_txt = order_status_txt;
		}

		private String order_status_txt;
		
		public String getBonus_money() {
			return bonus_money;
		}

		public void setBonus_money(String bonus_money) {
			this.bonus_money = bonus_money;
		}

		/**
		 * multiple_num is a string while follow_multiple_num is an int; the two are independent
		 * fields.
		 */
		private String multiple_num;
		private int follow_multiple_num;
		private String order_sn;
		private String expected_return_multiple_min;//最小
		private String expected_return_multiple_max;//最大
		private String deadline; //截止时间
		private String pass_the_betting;
		private String order_type;
		private String secret_type;
		private String title;
		public int getTotal_success() {
			return total_success;
		}

		public void setTotal_success(int total_success) {
			this.total_success = total_success;
		}

		private int total_success;
		//专家信息
		private String user_id;
		/**
		 * can_follow_num, had_followed_num and left_follow_num are ints, and nothing checks that
		 * left equals can minus had. For example, a row sent with can 10, had 3 and left 5 keeps
		 * exactly 10, 3 and 5.
		 */
		private int can_follow_num;//可跟单倍数
		private int had_followed_num;
		
		private String nick_name;//用户昵称
		private String profile_image_url;//用户头像
		private String brokerage_type;//佣金类型
		private String bonus_share_percent;//分成的佣金

		public String getSecret_type_content() {
			return secret_type_content;
		}

		public void setSecret_type_content(String secret_type_content) {
			this.secret_type_content = secret_type_content;
		}

		private String secret_type_content;

		public int getLeft_follow_num() {
			return left_follow_num;
		}

		public void setLeft_follow_num(int left_follow_num) {
			this.left_follow_num = left_follow_num;
		}

		private int left_follow_num;


		/**
		 * total_bonus_share is a string and is never summed from other fields.
		 */
		public String getTotal_bonus_share() {
			return total_bonus_share;
		}

		public void setTotal_bonus_share(String total_bonus_share) {
			this.total_bonus_share = total_bonus_share;
		}

		private String total_bonus_share;

		/**
		 * getIsFollowed and setIsFollowed bind to the camelCase key isFollowed, which is the only
		 * key in this row that is not snake_case.
		 */
		public int getIsFollowed() {
			return isFollowed;
		}

		public void setIsFollowed(int isFollowed) {
			this.isFollowed = isFollowed;
		}

		private int isFollowed;

		public String getRecommend_bonus() {
			return recommend_bonus;
		}

		public void setRecommend_bonus(String recommend_bonus) {
			this.recommend_bonus = recommend_bonus;
		}

		private String recommend_bonus;

		/**
		 * order_id is a separate field from id, and both are kept as sent.
		 */
		public String getOrder_id() {
			return order_id;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		private String order_id;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getAmount_money() {
			return amount_money;
		}

		public void setAmount_money(String amount_money) {
			this.amount_money = amount_money;
		}

		public String getMultiple_num() {
			return multiple_num;
		}

		public void setMultiple_num(String multiple_num) {
			this.multiple_num = multiple_num;
		}

		public int getFollow_multiple_num() {
			return follow_multiple_num;
		}

		public void setFollow_multiple_num(int follow_multiple_num) {
			this.follow_multiple_num = follow_multiple_num;
		}

		public String getOrder_sn() {
			return order_sn;
		}

		public void setOrder_sn(String order_sn) {
			this.order_sn = order_sn;
		}

		public String getExpected_return_multiple_min() {
			return expected_return_multiple_min;
		}

		public void setExpected_return_multiple_min(String expected_return_multiple_min) {
			this.expected_return_multiple_min = expected_return_multiple_min;
		}

		public String getExpected_return_multiple_max() {
			return expected_return_multiple_max;
		}

		public void setExpected_return_multiple_max(String expected_return_multiple_max) {
			this.expected_return_multiple_max = expected_return_multiple_max;
		}

		public String getPass_the_betting() {
			return pass_the_betting;
		}

		public void setPass_the_betting(String pass_the_betting) {
			this.pass_the_betting = pass_the_betting;
		}

		public String getOrder_type() {
			return order_type;
		}

		public void setOrder_type(String order_type) {
			this.order_type = order_type;
		}

		public String getDeadline() {
			return deadline;
		}

		public void setDeadline(String deadline) {
			this.deadline = deadline;
		}

		public String getSecret_type() {
			return secret_type;
		}

		public void setSecret_type(String secret_type) {
			this.secret_type = secret_type;
		}

		public String getBrokerage_type() {
			return brokerage_type;
		}

		public void setBrokerage_type(String brokerage_type) {
			this.brokerage_type = brokerage_type;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public int getCan_follow_num() {
			return can_follow_num;
		}

		public void setCan_follow_num(int can_follow_num) {
			this.can_follow_num = can_follow_num;
		}

		public int getHad_followed_num() {
			return had_followed_num;
		}

		public void setHad_followed_num(int had_followed_num) {
			this.had_followed_num = had_followed_num;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getBonus_share_percent() {
			return bonus_share_percent;
		}

		public void setBonus_share_percent(String bonus_share_percent) {
			this.bonus_share_percent = bonus_share_percent;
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

	}
	/**
	 * Summary values for the whole response, all stored as strings. The class declares no
	 * constructor, so Jackson uses the implicit no-argument one, which disappears if a constructor
	 * with parameters is added.
	 */
	@JsonIgnoreProperties(ignoreUnknown=true)
	public static class OrderStatistics implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;

		public String getRecommend_money() {
			return recommend_money;
		}

		public void setRecommend_money(String recommend_money) {
			this.recommend_money = recommend_money;
		}

		private String recommend_money;//推荐金额

		public String getTotal_been_followed() {
			return total_been_followed;
		}

		public void setTotal_been_followed(String total_been_followed) {
			this.total_been_followed = total_been_followed;
		}

		private String total_been_followed;//被跟总数


		public String getTotal_success_all() {
			return total_success_all;
		}

		public void setTotal_success_all(String total_success_all) {
			this.total_success_all = total_success_all;
		}

		private String total_success_all;//成功数-所有

		public String getTotal_recommend() {
			return total_recommend;
		}

		public void setTotal_recommend(String total_recommend) {
			this.total_recommend = total_recommend;
		}

		private String total_recommend;

		public String getRecommend_bonus() {
			return recommend_bonus;
		}

		public void setRecommend_bonus(String recommend_bonus) {
			this.recommend_bonus = recommend_bonus;
		}

		/**
		 * recommend_bonus also appears on OrderFollow; the two copies are parsed separately and
		 * never synced.
		 */
		private String recommend_bonus;

		public String getTotal_recommend_success() {
			return total_recommend_success;
		}

		public void setTotal_recommend_success(String total_recommend_success) {
			this.total_recommend_success = total_recommend_success;
		}

		private String total_recommend_success;//推荐成功数


		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getTotal_follow() {
			return total_follow;
		}

		public void setTotal_follow(String total_follow) {
			this.total_follow = total_follow;
		}

		public String getFollow_money() {
			return follow_money;
		}

		public void setFollow_money(String follow_money) {
			this.follow_money = follow_money;
		}

		public String getTotal_success() {
			return total_success;
		}

		public void setTotal_success(String total_success) {
			this.total_success = total_success;
		}

		private String total_follow;//跟单总数
		private String follow_money;//跟单金额
		private String total_success;//成功数
	}


}
