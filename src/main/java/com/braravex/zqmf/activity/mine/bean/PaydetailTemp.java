/*
 * Groups seven public fields with no accessors or checks; it extends
 * com.braravex.zqmf.bean.BaseBean, not the commonlib BaseBean that MemberPayBean uses.
 */
package com.braravex.zqmf.activity.mine.bean;

import com.braravex.zqmf.bean.BaseBean;

public class PaydetailTemp extends BaseBean {

    public PaydetailTemp() {
        super();
    }

    /**
     * Only btn_type is an int; block_num stays a String here, so callers parse it if they need a
     * number.
     */
    public PaydetailTemp(int btn_type, String expert_id, String expert_name, String phone, String expert_period_id, String block_price_id, String block_num) {
        this.btn_type = btn_type;
        this.expert_id = expert_id;
        this.expert_name = expert_name;
        this.phone = phone;
        this.expert_period_id = expert_period_id;
        this.block_price_id = block_price_id;
        this.block_num = block_num;
    }

    public  int btn_type;
    public String expert_id;
    public String expert_name;
    public String  phone;
    public String expert_period_id;
    public String block_price_id;
    public String block_num;
}
