/*
 * Binds bet summary data: a balance object, totals, a list of records and several link and text
 * strings. The private fields bind through setters, while show_note and button are public fields
 * with no accessors, so Jackson reads and writes those two directly.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 投注数据
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BetBean implements Serializable {

    private static final long serialVersionUID = 1L;


    private BetDataGift balance;
    private BetSum sum;
    private String go_bet_link;
    private String go_charge_link;

    private String link;
    private String link_content;
    /**
     * If show_note or button is made private without adding accessors, Jackson stops binding it
     * under default visibility.
     */
    public String show_note;

    public String button;
    /**
     * BetRecords is itself annotated to skip unknown keys, so extra keys inside each record are
     * tolerated too.
     */
    private List<BetRecords> records;

    public List<BetRecords> getRecords() {
        return records;
    }

    public void setRecords(List<BetRecords> records) {
        this.records = records;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink_content() {
        return link_content;
    }

    public void setLink_content(String link_content) {
        this.link_content = link_content;
    }

    public String getGo_bet_link() {
        return go_bet_link;
    }

    public void setGo_bet_link(String go_bet_link) {
        this.go_bet_link = go_bet_link;
    }

    public String getGo_charge_link() {
        return go_charge_link;
    }

    public void setGo_charge_link(String go_charge_link) {
        this.go_charge_link = go_charge_link;
    }

    public BetSum getSum() {
        return sum;
    }

    public void setSum(BetSum sum) {
        this.sum = sum;
    }

    public BetDataGift getBalance() {
        return balance;
    }

    public void setBalance(BetDataGift balance) {
        this.balance = balance;
    }
}
