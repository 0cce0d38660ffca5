/*
 * Groups enum types; PAGE_TYPE, with four constants, is the only one declared.
 */
package com.braravex.zqmf.config;

public class EnumType {

    /** 页签类型(统计缓存用) */
    public enum PAGE_TYPE {
        SCORE, RECOMMEND, MAGIC, ALERTS
    }
}
