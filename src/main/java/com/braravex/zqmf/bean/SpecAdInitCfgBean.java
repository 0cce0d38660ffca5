/*
 * Holds an interval and an on/off flag, set through the two-argument constructor or the setters.
 * It carries no ignoreUnknown annotation of its own.
 */
package com.braravex.zqmf.bean;

public class SpecAdInitCfgBean extends BaseNullBean {

    private int interval_time;
    private boolean is_open;

    public int getInterval_time() {
        return interval_time;
    }

    public void setInterval_time(int interval_time) {
        this.interval_time = interval_time;
    }

    public boolean isIs_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    /**
     * Leaves the interval at 0 and the flag false.
     */
    public SpecAdInitCfgBean() {
    }

    public SpecAdInitCfgBean(int interval_time, boolean is_open) {
        this.interval_time = interval_time;
        this.is_open = is_open;
    }
}
