/*
 * Carries one boolean flag, isNotifyDataSetChanged, as an event payload whose value receivers read
 * through its getter.
 */
package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TrainEventBean {
    private boolean isNotifyDataSetChanged;

    /**
     * The no-argument form sets the flag to false, which is the same value a boolean field gets by
     * default.
     */
    public TrainEventBean() {
        this.isNotifyDataSetChanged = false;
    }

    public TrainEventBean(boolean isNotifyDataSetChanged) {
        this.isNotifyDataSetChanged = isNotifyDataSetChanged;
    }

    public boolean isNotifyDataSetChanged() {
        return isNotifyDataSetChanged;
    }

    public void setNotifyDataSetChanged(boolean notifyDataSetChanged) {
        isNotifyDataSetChanged = notifyDataSetChanged;
    }
}
