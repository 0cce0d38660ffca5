/*
 * Holds one user's profile as decoded from JSON, so screens can read account, role, review status,
 * VIP, wallet and social counts from a single object. Jackson fills it through the matching setter
 * for each key, or directly for the public fields, and skips keys it doesn't know because of the
 * class annotation. The nested JSON objects under bet, balance and mgr_user_member become a Bet, a
 * BetDataGift and a VipConsumeBean. Most flags and counters are kept as strings, so callers
 * compare text such as "1", while the few int fields read 0 when their key is absent.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * With ignoreUnknown set, an extra key in the response is dropped instead of making the whole
 * decode throw.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfoBean implements Serializable {

    /**
     * A fixed UID stops Java serialization from computing one from the class shape, so adding or
     * removing a field doesn't by itself make earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Jackson takes each JSON key from the getter and setter names, so renaming an accessor such
     * as getUser_id changes the key it binds to, even if the field keeps its name.
     */
    private String user_id;
    private String nick_name;
    //1:普通用户，5：推广员，6：运营专员，7：运营专员长 8：地区负责人 9：地区总部 10：区域总经理 11 全国总负责人
    private String role;
    /**
     * Sent next to the numeric role code; nothing here derives one from the other or checks that
     * they agree.
     */
    private String role_name;
	/*
	 * -1:审核失败
     *  0:审核中
	 *  1：审核成功（正常）
	 */
    private String nick_status;
    //是否是专家
    private String is_expert;

    /**
     * Being primitive, this stays 0 when the key is missing, and callers can't tell that apart
     * from an explicit 0.
     */
    private int is_phone;//是否绑定电话
    //是否在白名单
    private int isBelongWhite;

    //专家id
    private String expert_id;

    /**
     * Kept as a string, so checks must compare text and a missing key leaves null rather than a
     * default.
     */
    private String is_oversea;

    private String oversea_person_id;
    public String getOversea_person_id() {
        return oversea_person_id;
    }

    public void setOversea_person_id(String oversea_person_id) {
        this.oversea_person_id = oversea_person_id;
    }

    /**
     * The accessors sit here while the field is declared further down; field order has no effect
     * on Java or on Jackson binding.
     */
    public String getGood_league() {
        return good_league;
    }

    public void setGood_league(String good_league) {
        this.good_league = good_league;
    }

    //是否是学院讲师
    private String Is_trainer;
    //是否是精彩店
    private String is_jcd;

    //是否是去投注
    private String is_qutouzhu;
    private  String expert_vest; //专家马甲名称
    private  String good_league;
    //  去投注是否开启，1.是，2.否
    private String is_qutouzhu_open;
    //优惠券数量
    private String coupon_number;
    //优惠券金额
    private String coupon_money;
    //优惠券文字说明
    private String coupon_text;
    //是否开通主播黑包
    private String is_box;

    //应用市场充值图标开关
    private String open_market;
    private String one_buy_tips;
    private String one_buy_color;
    private String summary;
    private String email;
    private String qq;
    private String mobilephone;
    private String alipay_account;
    //节节高余额
    private String money;
    //累计收益
    private String income_money;
    /**
     * Public and with no accessors, so under Jackson's default visibility it binds straight from a
     * key spelled exactly beanMoney.
     */
    public  String beanMoney;
    //投机币总额
    public  String wallet_money;
    /**
     * These three time fields are also public and bound by field name; their text is stored as
     * received and never parsed here.
     */
    public  String oration_time;
    public  String work_oration_time;
    public  String holidays_oration_time;
    private  String real_card_id;
    /**
     * An int flag, so an absent key leaves 0.
     */
    private  int is_wallet;
    private String  real_name;
    /**
     * Filled from the nested bet object and left null when that key is missing, so callers must
     * check it before reading its fields.
     */
    public Bet bet;
    /**
     * A BetDataGift object under the key balance; it is separate from the float Bet.balance, and
     * the two are never synchronised.
     */
    private BetDataGift balance;
    private  String verify_account;
    private  String verify_text;
    /**
     * Counts arrive as strings; the getter getFensiNum gives the key fensiNum, so these four keep
     * their mixed-case spelling in the JSON.
     */
    private String fensiNum;
    private String guanzhuNum;
    private String zhanNum;
    private String postNum;
    private String  is_vipmember;
    /**
     * An int flag, unlike the string is_ flags above, so it defaults to 0 when absent.
     */
    private int is_guanzhu;
    private String avater;
    /**
     * The getter hands back the same array instance, so a caller that changes an element also
     * changes this bean.
     */
    private String[] super_icon;

    public String[] getSuper_icon() {
        return super_icon;
    }

    public void setSuper_icon(String[] super_icon) {
        this.super_icon = super_icon;
    }

    public String getVip_member_mgr_desc() {
        return vip_member_mgr_desc;
    }

    public void setVip_member_mgr_desc(String vip_member_mgr_desc) {
        this.vip_member_mgr_desc = vip_member_mgr_desc;
    }

    /**
     * Field declared after its accessors; it is still bound through them by the key
     * vip_member_mgr_desc.
     */
    private String vip_member_mgr_desc;
    /**
     * The same membership type that VipDetailBean's data also carries, so a change to
     * VipConsumeBean affects both responses.
     */
    private VipConsumeBean mgr_user_member;

    public VipConsumeBean getMgr_user_member() {
        return mgr_user_member;
    }

    public void setMgr_user_member(VipConsumeBean mgr_user_member) {
        this.mgr_user_member = mgr_user_member;
    }

    public int getIs_wallet() {
        return is_wallet;
    }

    public void setIs_wallet(int is_wallet) {
        this.is_wallet = is_wallet;
    }

    public int getIs_phone() {
        return is_phone;
    }

    public void setIs_phone(int is_phone) {
        this.is_phone = is_phone;
    }

    public int getIsBelongWhite() {
        return isBelongWhite;
    }

    public void setIsBelongWhite(int isBelongWhite) {
        this.isBelongWhite = isBelongWhite;
    }

    public String getExpert_vest() {
        return expert_vest;
    }

    public void setExpert_vest(String expert_vest) {
        this.expert_vest = expert_vest;
    }

    public String getIs_oversea() {
        return is_oversea;
    }

    public void setIs_oversea(String is_oversea) {
        this.is_oversea = is_oversea;
    }

    public BetDataGift getBalance() {
        return balance;
    }

    public void setBalance(BetDataGift balance) {
        this.balance = balance;
    }

    public String getIs_qutouzhu_open() {
        return is_qutouzhu_open;
    }

    public void setIs_qutouzhu_open(String is_qutouzhu_open) {
        this.is_qutouzhu_open = is_qutouzhu_open;
    }

    public String getCoupon_number() {
        return coupon_number;
    }

    public void setCoupon_number(String coupon_number) {
        this.coupon_number = coupon_number;
    }

    public String getCoupon_text() {
        return coupon_text;
    }

    public void setCoupon_text(String coupon_text) {
        this.coupon_text = coupon_text;
    }

    /**
     * The field is spelled with a capital I, but Jackson names the property after these accessors,
     * so the JSON key is is_trainer.
     */
    public String getIs_trainer() {
        return Is_trainer;
    }

    public String getIs_qutouzhu() {
        return is_qutouzhu;
    }

    public void setIs_qutouzhu(String is_qutouzhu) {
        this.is_qutouzhu = is_qutouzhu;
    }

    public void setIs_trainer(String is_trainer) {
        this.Is_trainer = is_trainer;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getVerify_text() {
        return verify_text;
    }

    public void setVerify_text(String verify_text) {
        this.verify_text = verify_text;
    }



    public String getVerify_account() {
        return verify_account;
    }

    public void setVerify_account(String verify_account) {
        this.verify_account = verify_account;
    }

    public String getIs_vipmember() {
        return is_vipmember;
    }

    public void setIs_vipmember(String is_vipmember) {
        this.is_vipmember = is_vipmember;
    }

    public String getIs_expert() {
        return is_expert;
    }

    public void setIs_expert(String is_expert) {
        this.is_expert = is_expert;
    }

    public String getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(String expert_id) {
        this.expert_id = expert_id;
    }

    public String getIs_box() {
        return is_box;
    }

    public void setIs_box(String is_box) {
        this.is_box = is_box;
    }

    public String getIs_jcd() {
        return is_jcd;
    }

    public void setIs_jcd(String is_jcd) {
        this.is_jcd = is_jcd;
    }

    public int getIs_guanzhu() {
        return is_guanzhu;
    }

    public void setIs_guanzhu(int is_guanzhu) {
        this.is_guanzhu = is_guanzhu;
    }

    public String getGuanzhuNum() {
        return guanzhuNum;
    }

    public void setGuanzhuNum(String guanzhuNum) {
        this.guanzhuNum = guanzhuNum;
    }

    public String getFensiNum() {
        return fensiNum;
    }

    public void setFensiNum(String fensiNum) {
        this.fensiNum = fensiNum;
    }

    public String getZhanNum() {
        return zhanNum;
    }

    public void setZhanNum(String zhanNum) {
        this.zhanNum = zhanNum;
    }

    public String getPostNum() {
        return postNum;
    }

    public void setPostNum(String postNum) {
        this.postNum = postNum;
    }

    public String getNick_status() {
        return nick_status;
    }

    public void setNick_status(String nick_status) {
        this.nick_status = nick_status;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getOpen_market() {
        return open_market;
    }

    public void setOpen_market(String open_market) {
        this.open_market = open_market;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIncome_money() {
        return income_money;
    }

    public void setIncome_money(String income_money) {
        this.income_money = income_money;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getOne_buy_tips() {
        return one_buy_tips;
    }

    public void setOne_buy_tips(String one_buy_tips) {
        this.one_buy_tips = one_buy_tips;
    }

    public String getOne_buy_color() {
        return one_buy_color;
    }

    public void setOne_buy_color(String one_buy_color) {
        this.one_buy_color = one_buy_color;
    }

    /**
     * The annotation on the outer class doesn't carry over to nested classes, so Bet repeats it to
     * tolerate unknown keys in the bet object too.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Bet implements Serializable{
        /**
         * All fields are public with no accessors, so Jackson sets them directly by field name,
         * and an absent numeric key leaves 0.
         */
        public int is_lai_user;
        /**
         * A JSON decimal is narrowed to float, which keeps about 7 significant digits: 123456.789
         * is stored as 123456.7890625 and prints as 123456.79.
         */
        public float balance;//余额
        public int status;
        /**
         * Also narrowed to float, with the same loss of precision on large amounts as balance.
         */
        public  float lottery_money;
        /**
         * An int, so it reads 0 when the key is missing.
         */
        public int can_show;

        public String ad;
        public int bet_company;
        public String title;
        public String url;

        /**
         * Kept as strings, so any arithmetic on them needs parsing by the caller.
         */
        public String lai_total;
        public  String scale;
    }
}
