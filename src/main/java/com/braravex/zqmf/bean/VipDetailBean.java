/*
 * Decodes a VIP or expert detail response whose data key holds a single VipDetailDataBean. That
 * payload combines the expert's profile and pricing, a membership record, win and loss tallies, a
 * list of period records and a list of ROI entries, each list element being one of the nested
 * beans here. Jackson binds every nested class through its own accessors, and each class carries
 * its own ignoreUnknown annotation because class annotations don't extend to nested types. The
 * only logic is plain get and set, so anything computed from these values happens in the callers.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.activity.score.bean.VipListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown keys at this top level are skipped instead of failing the decode.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VipDetailBean extends BaseBean {


    /**
     * A fixed UID keeps earlier serialized copies readable after fields are added.
     */
    private static final long serialVersionUID = 1L;



    /**
     * Left null when the response has no data key, so callers must check it before reading any
     * detail.
     */
    private VipDetailDataBean data;

    public VipDetailDataBean getData() {
        return data;
    }

    public void setData(VipDetailDataBean data) {
        this.data = data;
    }

    /**
     * Repeats ignoreUnknown because the outer class's annotation doesn't cover it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VipDetailDataBean implements Serializable {
        /**
         * Bound from the nested object mgr_super; the field order in this class has no effect on
         * binding.
         */
        private   SuperMember mgr_super;

        public SuperMember getMgr_super() {
            return mgr_super;
        }

        public void setMgr_super(SuperMember mgr_super) {
            this.mgr_super = mgr_super;
        }



        /**
         * Start and end times stay as received text; nothing here parses them or checks that the
         * start comes before the end.
         */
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

        /**
         * Declared after its accessors; Jackson still binds it as end_time through them.
         */
        private String end_time;

        /**
         * The same VipConsumeBean type as the user profile carries, decoded from this response's
         * own mgr_user_member object.
         */
        private VipConsumeBean mgr_user_member;

        public VipConsumeBean getMgr_user_member() {
            return mgr_user_member;
        }

        public void setMgr_user_member(VipConsumeBean mgr_user_member) {
            this.mgr_user_member = mgr_user_member;
        }

        private String expert_info;

        /**
         * A string, while the tallies below are ints, so comparing it with them needs parsing.
         */
        private String zhanji_count;
        /**
         * The int tallies each read 0 when absent, and nothing here checks that win, draw and lose
         * counts add up to jiesuan_num.
         */
        private int jiesuan_num;
        private int win_num;
        private int win_ban_num;
        private int zou_num;
        private int lose_num;
        private int lose_ban_num;
        /**
         * Null when the key is missing and empty when the JSON array is empty; callers must handle
         * both cases.
         */
        private List<RecordBean> record;
        private List<RoiDataBean> roi_data;

        public String getExpert_info() {
            return expert_info;
        }

        public void setExpert_info(String expert_info) {
            this.expert_info = expert_info;
        }

        public String getZhanji_count() {
            return zhanji_count;
        }

        public void setZhanji_count(String zhanji_count) {
            this.zhanji_count = zhanji_count;
        }

        /**
         * Returns the live list, so adding or removing through it changes this bean's records.
         */
        public List<RecordBean> getRecord() {
            return record;
        }

        public void setRecord(List<RecordBean> record) {
            this.record = record;
        }

        public int getJiesuan_num() {
            return jiesuan_num;
        }

        public void setJiesuan_num(int jiesuan_num) {
            this.jiesuan_num = jiesuan_num;
        }

        public int getWin_num() {
            return win_num;
        }

        public void setWin_num(int win_num) {
            this.win_num = win_num;
        }

        public int getWin_ban_num() {
            return win_ban_num;
        }

        public void setWin_ban_num(int win_ban_num) {
            this.win_ban_num = win_ban_num;
        }

        public int getZou_num() {
            return zou_num;
        }

        public void setZou_num(int zou_num) {
            this.zou_num = zou_num;
        }

        public int getLose_num() {
            return lose_num;
        }

        public void setLose_num(int lose_num) {
            this.lose_num = lose_num;
        }

        public int getLose_ban_num() {
            return lose_ban_num;
        }

        public void setLose_ban_num(int lose_ban_num) {
            this.lose_ban_num = lose_ban_num;
        }


        /**
         * The accessors from here on belong to the fields declared at the bottom of the class;
         * each pair sets the JSON key for its field.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUserid() {
            return userid;
        }

        public void setExpert_name(String expert_name) {
            this.expert_name = expert_name;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public void setExpert_img(String expert_img) {
            this.expert_img = expert_img;
        }

        public String getExpert_img() {
            return expert_img;
        }

        public void setDefault_price(String default_price) {
            this.default_price = default_price;
        }

        public String getDefault_price() {
            return default_price;
        }

        public void setExpert_director(String expert_director) {
            this.expert_director = expert_director;
        }

        public String getExpert_director() {
            return expert_director;
        }

        public void setExpert_disc(String expert_disc) {
            this.expert_disc = expert_disc;
        }

        public String getExpert_disc() {
            return expert_disc;
        }

        public void setStandard_value(String standard_value) {
            this.standard_value = standard_value;
        }

        public String getStandard_value() {
            return standard_value;
        }

        public void setBuy_listings(String buy_listings) {
            this.buy_listings = buy_listings;
        }

        public String getBuy_listings() {
            return buy_listings;
        }

        public void setProfit_num(String profit_num) {
            this.profit_num = profit_num;
        }

        public String getProfit_num() {
            return profit_num;
        }

        public void setVisit_num(String visit_num) {
            this.visit_num = visit_num;
        }

        public String getVisit_num() {
            return visit_num;
        }

        /**
         * An int code that reads 0 when absent; the class gives no meaning to any of its values.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setStockreasons(String stockreasons) {
            this.stockreasons = stockreasons;
        }

        public String getStockreasons() {
            return stockreasons;
        }

        public void setRecovery_time(String recovery_time) {
            this.recovery_time = recovery_time;
        }

        public String getRecovery_time() {
            return recovery_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setBlock_id(String block_id) {
            this.block_id = block_id;
        }

        public String getBlock_id() {
            return block_id;
        }

        public void setBlock_num(String block_num) {
            this.block_num = block_num;
        }

        public String getBlock_num() {
            return block_num;
        }

        public void setBlock_buy_listings(String block_buy_listings) {
            this.block_buy_listings = block_buy_listings;
        }

        public String getBlock_buy_listings() {
            return block_buy_listings;
        }

        public void setBlock_start_time(String block_start_time) {
            this.block_start_time = block_start_time;
        }

        public String getBlock_start_time() {
            return block_start_time;
        }

        /**
         * An int here, whereas RecordBean.box_num is a string, so values copied between them need
         * conversion.
         */
        public void setBox_num(int box_num) {
            this.box_num = box_num;
        }

        public int getBox_num() {
            return box_num;
        }

        /**
         * The rate is an int and reply_desc is its separate text label; nothing here derives the
         * text from the number.
         */
        public void setReplyrate(int replyrate) {
            this.replyrate = replyrate;
        }

        public int getReplyrate() {
            return replyrate;
        }

        public void setReply_desc(String reply_desc) {
            this.reply_desc = reply_desc;
        }

        public String getReply_desc() {
            return reply_desc;
        }

        /**
         * An int flag like the one in UserInfoBean, defaulting to 0.
         */
        public void setIs_guanzhu(int is_guanzhu) {
            this.is_guanzhu = is_guanzhu;
        }

        public int getIs_guanzhu() {
            return is_guanzhu;
        }

        /**
         * Elements decode as VipListBean.DataBean.blockpriceBean, so any change to that class
         * changes how entries in this list bind.
         */
        public List<VipListBean.DataBean.blockpriceBean> getBlockprice() {
            return blockprice;
        }

        public void setBlockprice(List<VipListBean.DataBean.blockpriceBean> blockprice) {
            this.blockprice = blockprice;
        }

        public List<RoiDataBean> getRoi_data() {
            return roi_data;
        }

        public void setRoi_data(List<RoiDataBean> roi_data) {
            this.roi_data = roi_data;
        }

        /**
         * The fields behind the accessors above; most are strings passed through unparsed, even
         * when they look like prices or counts.
         */
        private String id;
        private String userid;
        private String expert_name;
        private String expert_img;
        private String default_price;
        private String expert_director;
        private String expert_disc;
        private String standard_value;
        private String buy_listings;
        private String profit_num;
        private String visit_num;
        private int status;
        private String type;
        private String stockreasons;
        private String recovery_time;
        private String create_time;
        private String block_id;
        private String block_num;
        private String block_buy_listings;
        private String block_start_time;
        private int box_num;
        private int replyrate;
        private String reply_desc;
        private int is_guanzhu;
        /**
         * Null when the key is absent.
         */
        private List<VipListBean.DataBean.blockpriceBean> blockprice;

    }

    /**
     * One element of the record list; every field is a string, so numeric fields such as rates and
     * block numbers need parsing before any maths.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RecordBean implements Serializable {

        private String id;
        private String expert_id;
        private String start_time;
        private String end_time;
        /**
         * Both rates are stored as received; their format and range aren't checked here.
         */
        private String current_rate;
        private String total_rate;
        private String box_num;
        private String block_num;

        /**
         * Accessors placed before the field they serve; binding works the same either way.
         */
        public String getBlock_now() {
            return block_now;
        }

        public void setBlock_now(String block_now) {
            this.block_now = block_now;
        }

        /**
         * 临时换的区块,并非下期区块
         */
        private String block_now;



        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(String expert_id) {
            this.expert_id = expert_id;
        }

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

        public String getCurrent_rate() {
            return current_rate;
        }

        public void setCurrent_rate(String current_rate) {
            this.current_rate = current_rate;
        }

        public String getTotal_rate() {
            return total_rate;
        }

        public void setTotal_rate(String total_rate) {
            this.total_rate = total_rate;
        }

        public String getBox_num() {
            return box_num;
        }

        public void setBox_num(String box_num) {
            this.box_num = box_num;
        }

        public String getBlock_num() {
            return block_num;
        }

        public void setBlock_num(String block_num) {
            this.block_num = block_num;
        }


    }

    /**
     * One element of roi_data, a pair of strings bound by the keys roi and roi_num.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoiDataBean implements Serializable {

        private String roi;
        private String roi_num;

        public String getRoi() {
            return roi;
        }

        public void setRoi(String roi) {
            this.roi = roi;
        }

        public String getRoi_num() {
            return roi_num;
        }

        public void setRoi_num(String roi_num) {
            this.roi_num = roi_num;
        }
    }


    /**
     * A standalone value type with three strings: id, block_num and price, each bound through its
     * accessors.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BlockPriceBean implements Serializable {

       private String id;
       private String block_num;
       /**
        * Kept as text, so any price comparison or sum needs parsing.
        */
       private String price;

       public void setId(String id) {

          this.id = id;
       }

       public String getId() {

          return id;
       }

       public void setBlock_num(String block_num) {

          this.block_num = block_num;
       }

       public String getBlock_num() {

          return block_num;
       }

       public void setPrice(String price) {

          this.price = price;
       }

       public String getPrice() {

          return price;
       }


    }


}
