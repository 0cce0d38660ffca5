/*
 * Holds balance-related strings and a caijin_show int as public fields bound directly by Jackson;
 * caijin_show reads 0 when its key is absent.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BetDataGift implements Serializable {

    private static final long serialVersionUID = 1L;

    public String tip;
    public String money;
    public String caijin;
    public String caijin_give_num;
    public int caijin_show;
}
