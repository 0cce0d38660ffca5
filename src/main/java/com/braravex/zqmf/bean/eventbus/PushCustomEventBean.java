/*
 * Carries a custom message, sysTime and timeDiff, all held as strings, as one event payload.
 */
package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PushCustomEventBean {
    private String customMsg;
    private String sysTime;
    private String timeDiff;

    /**
     * The time values are kept as text, so a receiver must parse them before any arithmetic. No
     * format is enforced here.
     */
    public PushCustomEventBean(String customMsg, String sysTime, String timeDiff) {
        this.customMsg = customMsg;
        this.sysTime = sysTime;
        this.timeDiff = timeDiff;
    }

    public String getCustomMsg() {
        return customMsg;
    }

    public void setCustomMsg(String customMsg) {
        this.customMsg = customMsg;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public String getTimeDiff() {
        return timeDiff;
    }

    public void setTimeDiff(String timeDiff) {
        this.timeDiff = timeDiff;
    }
}
