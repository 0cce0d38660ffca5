/*
 * Holds one order's detail as parsed from a JSON response. Jackson creates the bean through the
 * no-argument constructor and fills each field through the setter whose name after "set" matches a
 * JSON key, such as setUser_id for user_id. Scalar values sit directly on the bean, while nested
 * objects map to the static classes declared inside it: shareparam to OrderShare and each entry of
 * match to OrderMatch. Nothing is computed or validated here; every getter returns exactly what
 * its setter last stored, and a field whose key never arrives keeps the Java default, which is
 * null for objects and 0 for ints.
 */
package com.braravex.zqmf.activity.market.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Keys with no matching setter are skipped instead of failing the parse, so extra server fields do
 * no harm. A key spelled differently from its setter is also dropped silently, and its field stays
 * at its default.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class MyOrderDetailBean extends BaseBean {
    /**
     * Field names copy the JSON keys in snake_case because Jackson derives each property name from
     * the getter and setter names. Renaming a getter or setter such as getUser_id changes the key
     * it binds to.
     */
    private String user_id;
    private String id;
    private String created_time;
    /**
     * Money amounts, multiples, percentages and counts are strings, not numbers. Callers must
     * parse them before doing arithmetic and must handle null when the key is absent.
     */
    private String amount_money;
    private String bonus_money;
    private String multiple_num;
    private String bonus_share_percent;
    /**
     * is_myself_order, is_focus and is_show are string flags; which values they may hold is set by
     * the server and is not checked here.
     */
    private String is_myself_order;
    private String nick_name;
    private String profile_image_url;
    private String is_focus;
    private String fens_num;
    private String order_type;
    private String secret_type;
    private String each_price;
    private String description;
    private String bet_num;
    private String is_show;
    private String jump;
    private String plan_id;
    private String post_id;
    private String order_sn;
    private String number_planning;
    private String share_order;

    /**
     * order_status is an int, so an absent key leaves it at 0, and a real status of 0 cannot be
     * told apart from a missing one.
     */
    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    private int order_status;

    /**
     * bonus_share_percent_content is stored apart from bonus_share_percent and is never derived
     * from it.
     */
    public String getBonus_share_percent_content() {
        return bonus_share_percent_content;
    }

    public void setBonus_share_percent_content(String bonus_share_percent_content) {
        this.bonus_share_percent_content = bonus_share_percent_content;
    }

    private String bonus_share_percent_content;
    private String result_enum;

    /**
     * is_optimized follows the same int rule and reads 0 when the key is missing.
     */
    public int getIs_optimized() {
        return is_optimized;
    }

    public void setIs_optimized(int is_optimized) {
        this.is_optimized = is_optimized;
    }

    private int is_optimized;


    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getOptimized_txt() {
        return optimized_txt;
    }

    public void setOptimized_txt(String optimized_txt) {
        this.optimized_txt = optimized_txt;
    }

    private String optimized_txt;

    /**
     * shareparam is parsed as a nested OrderShare object. It stays null when the response omits
     * it, so callers must check it before reading its url, title, summary or img.
     */
    public OrderShare getShareparam() {
        return shareparam;
    }

    public void setShareparam(OrderShare shareparam) {
        this.shareparam = shareparam;
    }

    private OrderShare shareparam;
    /**
     * badge is a map, so every badge key the server sends is kept with its integer value. For a
     * key that is not present, get returns null, and unboxing that into an int throws a
     * NullPointerException.
     */
    private Map<String,Integer> badge;

    /**
     * follow_or_share is another int flag and defaults to 0 when absent.
     */
    public int getFollow_or_share() {
        return follow_or_share;
    }

    public void setFollow_or_share(int follow_or_share) {
        this.follow_or_share = follow_or_share;
    }

    private int follow_or_share;

    //详情页参数
    private List<OrderMatch> match;

    /**
     * jump is kept as a raw string; it is neither validated nor resolved here.
     */
    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getBet_num() {
        return bet_num;
    }

    public void setBet_num(String bet_num) {
        this.bet_num = bet_num;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    /**
     * secret_type_content is its own field beside secret_type, and setting one never updates the
     * other.
     */
    public String getSecret_type_content() {
        return secret_type_content;
    }

    public void setSecret_type_content(String secret_type_content) {
        this.secret_type_content = secret_type_content;
    }

    private String secret_type_content;

    public String getEach_price() {
        return each_price;
    }

    public void setEach_price(String each_price) {
        this.each_price = each_price;
    }
    public String getNick_name() {
        return nick_name;
    }

    /**
     * result_enum is a string here but an int in MyOrderlBean.OrderFollow, so code that copies it
     * between the two types must convert it.
     */
    public String getResult_enum() {
        return result_enum;
    }

    public void setResult_enum(String result_enum) {
        this.result_enum = result_enum;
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

    public String getFens_num() {
        return fens_num;
    }

    public void setFens_num(String fens_num) {
        this.fens_num = fens_num;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
    }
    /**
     * match_id_str is kept as one raw string and is not split or parsed here.
     */
    private String match_id_str;
    private String deadline; //截止时间
    private String pass_the_betting;
    private String expected_return_multiple_min_bonus;//预计回报倍数 -最小
    private String expected_return_multiple_max_bonus;//预计回报倍数 -最大
    private String title;
    /**
     * can_follow_num, had_followed_num and left_follow_num are strings here, while OrderFollow
     * keeps the same keys as ints. No relation such as left equals can minus had is enforced; each
     * value is stored as sent.
     */
    private String can_follow_num;//可跟单倍数
    private String had_followed_num;
    private String left_follow_num;//剩余跟单
    /**
     * is_show_match defaults to 0 when absent.
     */
    private int is_show_match;
    /**
     * Jackson needs this no-argument constructor to create the instance before it applies setters.
     * Adding a constructor with parameters removes the implicit one, so this explicit constructor
     * must stay.
     */
    public MyOrderDetailBean() {
        super();
    }
    public String getUser_id() {
        return user_id;
    }
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getMatch_id_str() {
        return match_id_str;
    }
    public void setMatch_id_str(String match_id_str) {
        this.match_id_str = match_id_str;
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
    public String getBonus_money() {
        return bonus_money;
    }
    public void setBonus_money(String bonus_money) {
        this.bonus_money = bonus_money;
    }

    /**
     * deadline is the raw string from the response; no date parsing or time zone handling happens
     * here.
     */
    public String getDeadline() {
        return deadline;
    }



    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }
    public String getCreated_time() {
        return created_time;
    }
    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }
    public String getExpected_return_multiple_min_bonus() {
        return expected_return_multiple_min_bonus;
    }
    public void setExpected_return_multiple_min_bonus(
            String expected_return_multiple_min_bonus) {
        this.expected_return_multiple_min_bonus = expected_return_multiple_min_bonus;
    }
    public String getExpected_return_multiple_max_bonus() {
        return expected_return_multiple_max_bonus;
    }
    public void setExpected_return_multiple_max_bonus(
            String expected_return_multiple_max_bonus) {
        this.expected_return_multiple_max_bonus = expected_return_multiple_max_bonus;
    }

    public String getNumber_planning() {
        return number_planning;
    }
    public void setNumber_planning(String number_planning) {
        this.number_planning = number_planning;
    }

    public String getIs_myself_order() {
        return is_myself_order;
    }
    public void setIs_myself_order(String is_myself_order) {
        this.is_myself_order = is_myself_order;
    }

    public String getShare_order() {
        return share_order;
    }
    public void setShare_order(String share_order) {
        this.share_order = share_order;
    }

    /**
     * follow is a string stored separately from the int follow_or_share, and the two are never
     * synced.
     */
    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    private String follow;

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
    public String getSecret_type() {
        return secret_type;
    }
    public void setSecret_type(String secret_type) {
        this.secret_type = secret_type;
    }

    public String getCan_follow_num() {
        return can_follow_num;
    }
    public void setCan_follow_num(String can_follow_num) {
        this.can_follow_num = can_follow_num;
    }
    public String getHad_followed_num() {
        return had_followed_num;
    }
    public void setHad_followed_num(String had_followed_num) {
        this.had_followed_num = had_followed_num;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }

    public String getLeft_follow_num() {
        return left_follow_num;
    }

    public void setLeft_follow_num(String left_follow_num) {
        this.left_follow_num = left_follow_num;
    }

    public int getIs_show_match() {
        return is_show_match;
    }

    public void setIs_show_match(int is_show_match) {
        this.is_show_match = is_show_match;
    }

    /**
     * Returns the map itself, so any changes a caller makes to it show up in this bean.
     */
    public Map<String, Integer> getBadge() {
        return badge;
    }

    public void setBadge(Map<String, Integer> badge) {
        this.badge = badge;
    }

    /**
     * Returns the stored list rather than a copy, so a caller that sorts or edits it changes this
     * bean's state. It is null when the response had no match key.
     */
    public List<OrderMatch> getMatch() {
        return match;
    }

    public void setMatch(List<OrderMatch> match) {
        this.match = match;
    }

    /**
     * Five string fields for badge values. The badge field above is typed as a map of string to
     * integer, not as this class, so the two shapes differ. This class is Serializable with no
     * declared serialVersionUID, so the runtime computes one from the class shape, and editing its
     * members changes that value.
     */
    @JsonIgnoreProperties(ignoreUnknown=true)
    public static class OrderBadge implements Serializable{
        public OrderBadge() {
            super();
        }
        //高手、 才俊、  稳健 、长红、长赢
        private String expert;
        private String talent;
        private String steady;
        private String longred;
        private String longwin;
        public String getExpert() {
            return expert;
        }
        public void setExpert(String expert) {
            this.expert = expert;
        }
        public String getTalent() {
            return talent;
        }
        public void setTalent(String talent) {
            this.talent = talent;
        }
        public String getSteady() {
            return steady;
        }
        public void setSteady(String steady) {
            this.steady = steady;
        }
        public String getLongred() {
            return longred;
        }
        public void setLongred(String longred) {
            this.longred = longred;
        }
        public String getLongwin() {
            return longwin;
        }
        public void setLongwin(String longwin) {
            this.longwin = longwin;
        }
    }
    /**
     * Share payload parsed from shareparam, holding url, title, summary and img as strings, each
     * null when absent. Like the other nested classes, it has a public no-argument constructor for
     * Jackson.
     */
    @JsonIgnoreProperties(ignoreUnknown=true)
    public static class OrderShare implements Serializable {
        public OrderShare() {
            super();
        }

        private String url;
        private String title;
        private String summary;
        private String img;
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
    /**
     * One entry of the match list. Ids, bet type and option, time strings, team names and score
     * are all kept as strings, while is_delay is an int that reads 0 when absent.
     */
    @JsonIgnoreProperties(ignoreUnknown=true)
    public static class OrderMatch implements Serializable{
        public OrderMatch() {
            super();
        }

        public int getIs_delay() {
            return is_delay;
        }

        public void setIs_delay(int is_delay) {
            this.is_delay = is_delay;
        }

        private int is_delay;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        private String score;

        public String getOrder_content() {
            return order_content;
        }

        public void setOrder_content(String order_content) {
            this.order_content = order_content;
        }

        private String order_content;

        /**
         * is_dan is a string flag while is_delay is an int, so the two need different comparisons.
         */
        public String getIs_dan() {
            return is_dan;
        }

        public void setIs_dan(String is_dan) {
            this.is_dan = is_dan;
        }

        private String is_dan;
        public String getLottery_week_date() {
            return lottery_week_date;
        }
        public void setLottery_week_date(String lottery_week_date) {
            this.lottery_week_date = lottery_week_date;
        }
        private String lottery_week_date;
        private String id;
        private String match_id;
        private String bet_type;
        private String bet_option;
        /**
         * match_time, created_time and updated_time stay as strings in whatever format the server
         * sends.
         */
        private String match_time;
        private String created_time;
        private String updated_time;
        private String home_name;
        private String away_name;
        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }
        public String getMatch_id() {
            return match_id;
        }
        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }
        public String getBet_type() {
            return bet_type;
        }
        public void setBet_type(String bet_type) {
            this.bet_type = bet_type;
        }
        public String getBet_option() {
            return bet_option;
        }
        public void setBet_option(String bet_option) {
            this.bet_option = bet_option;
        }
        public String getMatch_time() {
            return match_time;
        }
        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }
        public String getCreated_time() {
            return created_time;
        }
        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }
        public String getUpdated_time() {
            return updated_time;
        }
        public void setUpdated_time(String updated_time) {
            this.updated_time = updated_time;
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

    }

}
