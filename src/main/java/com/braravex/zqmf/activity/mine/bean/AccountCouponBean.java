/*
 * Carries one coupon as plain data plus client-side selection state. The thirteen-argument
 * constructor fills the fields from id to is_use; type_msg, condition and unit are set only
 * through setters. The selection fields (isSeletor, allCouponPrice, countPrice, only, couponIds)
 * keep their defaults of false, 0.0 and null until a caller sets them. No method here derives one
 * field from another.
 */
package com.braravex.zqmf.activity.mine.bean;

import com.braravex.zqmf.bean.BaseNullBean;

import java.io.Serializable;
import java.util.ArrayList;

public class AccountCouponBean extends BaseNullBean implements Serializable {
    private String id;//优惠券id
    private String user_id;//用户id
    /**
     * status, type and is_use are raw ints; this class attaches no meaning to their values and
     * checks no range.
     */
    private int status;//状态
    /**
     * total_balance and balance are kept as String, so any arithmetic needs the caller to parse
     * them first.
     */
    private String total_balance;//金额
    private String balance;//余额
    private String end_time;//截止时期
    private String memo;//备注
    private String title;//标题
    private String content;//描述
    private String prefix_target;//前缀
    private String target_msg;//末尾描述
    private String type_msg;//类型描述
    private String condition;//条件

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    private String unit;//单位
    private int type;//类型
    private int is_use;//是否使用
    //选择专用

    private boolean isSeletor;

    /**
     * allCouponPrice and countPrice are doubles, so a sum of several amounts can carry binary
     * rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double allCouponPrice;//使用的优惠券输的金额
    private double countPrice;//订单的总金额

    private boolean only;//优惠券是否可以跟reward一起使用，true：不可以，false可以

    public double getAllCouponPrice() {
        return allCouponPrice;
    }

    public boolean isOnly() {
        return only;
    }

    public void setOnly(boolean only) {
        this.only = only;
    }

    public void setAllCouponPrice(double allCouponPrice) {
        this.allCouponPrice = allCouponPrice;
    }

    public double getCountPrice() {
        return countPrice;
    }

    public void setCountPrice(double countPrice) {
        this.countPrice = countPrice;
    }

    public ArrayList<String> getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(ArrayList<String> couponIds) {
        this.couponIds = couponIds;
    }

    /**
     * setCouponIds stores the passed reference as is, so later changes the caller makes to that
     * ArrayList show up through getCouponIds; null is accepted.
     */
    private ArrayList<String> couponIds;//所有选中的优惠券的id

    /**
     * The text covers id through is_use only; type_msg, condition, unit and the selection fields
     * are not printed. String fields are wrapped in single quotes, so a null id prints as
     * id='null'.
     */
    @Override
    public String toString() {
        return "AccountCouponBean{" +
                "id='" + id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", status=" + status +
                ", total_balance='" + total_balance + '\'' +
                ", balance='" + balance + '\'' +
                ", end_time='" + end_time + '\'' +
                ", memo='" + memo + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", prefix_target='" + prefix_target + '\'' +
                ", target_msg='" + target_msg + '\'' +
                ", type=" + type +
                ", is_use=" + is_use +
                '}';
    }

    public String getType_msg() {
        return type_msg;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setType_msg(String type_msg) {
        this.type_msg = type_msg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSeletor() {
        return isSeletor;
    }

    public void setSeletor(boolean seletor) {
        isSeletor = seletor;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTotal_balance() {
        return total_balance;
    }

    public void setTotal_balance(String total_balance) {
        this.total_balance = total_balance;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrefix_target() {
        return prefix_target;
    }

    public void setPrefix_target(String prefix_target) {
        this.prefix_target = prefix_target;
    }

    public String getTarget_msg() {
        return target_msg;
    }

    public void setTarget_msg(String target_msg) {
        this.target_msg = target_msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_use() {
        return is_use;
    }

    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }

    /**
     * Leaves every field at its default, which bean-style mappers need before they call the
     * setters.
     */
    public AccountCouponBean() {
        super();
    }

    /**
     * Argument order follows the fields from id to is_use; since status, type and is_use are all
     * ints and the rest Strings, two swapped arguments of the same type still compile.
     */
    public AccountCouponBean(String id, String user_id, int status, String total_balance, String balance, String end_time, String memo, String title, String content, String prefix_target, String target_msg, int type, int is_use) {
        this.id = id;
        this.user_id = user_id;
        this.status = status;
        this.total_balance = total_balance;
        this.balance = balance;
        this.end_time = end_time;
        this.memo = memo;
        this.title = title;
        this.content = content;
        this.prefix_target = prefix_target;
        this.target_msg = target_msg;
        this.type = type;
        this.is_use = is_use;
    }

}
