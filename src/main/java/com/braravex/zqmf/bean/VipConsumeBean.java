/*
 * Holds one membership record: colour, type code, id, price, expiry, a type description and a
 * string-to-string map named pre. The same type appears in the user profile and in the VIP detail
 * data, so a change here reaches both.
 */
package com.braravex.zqmf.bean;

import java.util.Map;

public class VipConsumeBean extends BaseNullBean{
   private String vip_color;
   /**
    * Both int codes read 0 when their key is absent.
    */
   private  int  type;
    private int mgr_id;
    private  String money ;
    /**
     * Filled from a JSON object of string values; the getter returns this same map instance, not a
     * copy.
     */
    private  Map<String,String> pre;
    private String type_desc;
    private String end_time;

    public String getVip_color() {
        return vip_color;
    }

    public void setVip_color(String vip_color) {
        this.vip_color = vip_color;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMgr_id() {
        return mgr_id;
    }

    public void setMgr_id(int mgr_id) {
        this.mgr_id = mgr_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public Map<String, String> getPre() {
        return pre;
    }

    public void setPre(Map<String, String> pre) {
        this.pre = pre;
    }

    public String getType_desc() {
        return type_desc;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
