/*
 * Mutable holder of four boolean flags and a league id, filled either in one constructor call or
 * through setters. It has no Jackson annotation and is not Serializable, so it serves as plain
 * in-memory state; the flag kept in _reason is reached through is_reason and set_reason.
 */
package com.braravex.zqmf.bean;

/**
 *推荐页面（包括我的推荐）显示的一些关键字
 */
public class NewBoxSelectBean {
    private boolean free, charge, no_reason, _reason;
    private String league_id;

    public NewBoxSelectBean() {
    }

    /**
     * Parameter order differs from field order: league_id comes third, between charge and
     * no_reason, so positional calls must follow this signature.
     */
    public NewBoxSelectBean(boolean free, boolean charge, String league_id,
                            boolean no_reason, boolean reason) {
        super();
        this.free = free;
        this.charge = charge;
        this.league_id = league_id;
        this.no_reason = no_reason;
        this._reason = reason;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isCharge() {
        return charge;
    }

    public void setCharge(boolean charge) {
        this.charge = charge;
    }

    public boolean isNo_reason() {
        return no_reason;
    }

    public void setNo_reason(boolean no_reason) {
        this.no_reason = no_reason;
    }

    public boolean is_reason() {
        return _reason;
    }

    public void set_reason(boolean reason) {
        this._reason = reason;
    }

}
