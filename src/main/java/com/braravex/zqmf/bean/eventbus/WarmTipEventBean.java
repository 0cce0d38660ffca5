/*
 * Holds one public int value that defaults to 0 and is read and written directly, without
 * accessors.
 */
package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * warm 提示 bean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WarmTipEventBean {
    public int value = 0;
    public WarmTipEventBean() {
    }

    public WarmTipEventBean(int value) {
        this.value = value;
    }
}
