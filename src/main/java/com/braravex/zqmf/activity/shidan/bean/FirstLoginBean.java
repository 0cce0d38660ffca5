/*
 * Wraps one int flag, set only through its single constructor.
 */
package com.braravex.zqmf.activity.shidan.bean;

import java.io.Serializable;

/**
 * 是否首次登陆bean
 *
 */
public class FirstLoginBean implements Serializable {
    public int first;
    public FirstLoginBean(int first) {
        this.first = first;
    }
}
