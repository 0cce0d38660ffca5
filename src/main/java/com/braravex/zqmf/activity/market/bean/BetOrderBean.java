/*
 * Holds one bet order as plain properties with getters and setters, and extends BaseNullBean. Most
 * values are kept as strings, including money amounts and times, while counts, the deadline, the
 * user id, the bonus share percent and isFull are ints. Besides the order data, it carries
 * isSelctor, which SelectorRealAdapter sets and reads to track the user's pick, and isFull, which
 * that adapter checks to block selection.
 */
package com.braravex.zqmf.activity.market.bean;

import com.braravex.zqmf.bean.BaseNullBean;

public class BetOrderBean extends BaseNullBean {

	/**
	 * Compared with the adapter's orderSn to decide selection; a null id never matches a non-null
	 * orderSn.
	 */
	private String id;
	private int user_id;
	private String order_sn;

	private String amount_money;
	private int bet_num;
	private String expected_return_multiple_min_bonus;
	private String expected_return_multiple_max_bonus;
	/**
	 * The adapter passes this to Tools.timeStamp2Date to show the row's time.
	 */
	private String created_time;
	private String bonus_money;
	/**
	 * A string read from the data, kept apart from the boolean isSelctor that the adapter toggles.
	 */
	private String is_selected;
	/**
	 * Shown as the row title by the adapter.
	 */
	private String order_type;
	private int deadline;
	private String updated_time;

	/**
	 * Appended right after each_price with no separator when shown, so each_price 5 and money_unit
	 * "pt" display as "5pt". A null unit prints as the text null.
	 */
	private String money_unit;

	private String pass_the_betting;
	private String notice;
	private String order_status;
	private String result_enum;

	private int bonus_share_percent;
	private String can_follow_num_wenan;

	private String each_price;
	private String rule;
	private int can_follow_num;
	/**
	 * Handed to ClutterFunction.pageShow when the adapter row is tapped.
	 */
	private String jump;
	private String free_can_follow_num;

	/**
	 * Defaults to false. The adapter sets it on each toggle, and setOrderSn rewrites it for every
	 * bean.
	 */
	private boolean isSelctor;
	/**
	 * Defaults to 0. The adapter treats only 1 as full, which blocks selection and shows the
	 * conflict icon.
	 */
	private int isFull;

	public int getIsFull() {
		return isFull;
	}

	public void setIsFull(int isFull) {
		this.isFull = isFull;
	}

	public String getJump() {
		return jump;
	}

	public void setJump(String jump) {
		this.jump = jump;
	}

	public String getFree_can_follow_num() {
		return free_can_follow_num;
	}

	public void setFree_can_follow_num(String free_can_follow_num) {
		this.free_can_follow_num = free_can_follow_num;
	}

	public String getEach_price() {
		return each_price;
	}

	public void setEach_price(String each_price) {
		this.each_price = each_price;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public int getBonus_share_percent() {
		return bonus_share_percent;
	}

	public void setBonus_share_percent(int bonus_share_percent) {
		this.bonus_share_percent = bonus_share_percent;
	}

	public String getCan_follow_num_wenan() {
		return can_follow_num_wenan;
	}

	/**
	 * The parameter name differs from the field, but this still sets can_follow_num_wenan.
	 */
	public void setCan_follow_num_wenan(String can_follow_wenan) {
		this.can_follow_num_wenan = can_follow_wenan;
	}

	public String getMoney_unit() {
		return money_unit;
	}

	public void setMoney_unit(String money_unit) {
		this.money_unit = money_unit;
	}

	public int getCan_follow_num() {
		return can_follow_num;
	}

	public void setCan_follow_num(int can_follow_num) {
		this.can_follow_num = can_follow_num;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public String getPass_the_betting() {
		return pass_the_betting;
	}

	public void setPass_the_betting(String pass_the_betting) {
		this.pass_the_betting = pass_the_betting;
	}

	public String getOrder_status() {
		return order_status;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

	public String getResult_enum() {
		return result_enum;
	}

	public void setResult_enum(String result_enum) {
		this.result_enum = result_enum;
	}

	public String getBonus_money() {
		return bonus_money;
	}

	public void setBonus_money(String bonus_money) {
		this.bonus_money = bonus_money;
	}

	public String getIs_selected() {
		return is_selected;
	}

	public void setIs_selected(String is_selected) {
		this.is_selected = is_selected;
	}

	public int getDeadline() {
		return deadline;
	}

	public void setDeadline(int deadline) {
		this.deadline = deadline;
	}

	public String getUpdated_time() {
		return updated_time;
	}

	public void setUpdated_time(String updated_time) {
		this.updated_time = updated_time;
	}

	/**
	 * The adapter calls these accessors under these exact names, so renaming them means changing
	 * the adapter too.
	 */
	public boolean isSelctor() {
		return isSelctor;
	}

	public void setSelctor(boolean isSelctor) {
		this.isSelctor = isSelctor;
	}

	public String getOrder_type() {
		return order_type;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public String getAmount_money() {
		return amount_money;
	}

	public void setAmount_money(String amount_money) {
		this.amount_money = amount_money;
	}

	public int getBet_num() {
		return bet_num;
	}

	public void setBet_num(int bet_num) {
		this.bet_num = bet_num;
	}

	public String getExpected_return_multiple_min_bonus() {
		return expected_return_multiple_min_bonus;
	}

	public void setExpected_return_multiple_min_bonus(String expected_return_multiple_min_bonus) {
		this.expected_return_multiple_min_bonus = expected_return_multiple_min_bonus;
	}

	public String getExpected_return_multiple_max_bonus() {
		return expected_return_multiple_max_bonus;
	}

	public void setExpected_return_multiple_max_bonus(String expected_return_multiple_max_bonus) {
		this.expected_return_multiple_max_bonus = expected_return_multiple_max_bonus;
	}

	public String getCreated_time() {
		return created_time;
	}

	public void setCreated_time(String created_time) {
		this.created_time = created_time;
	}
}
