/*
 * Carries two company strings, oddsBid and oddsCompany, plus an int mIndex as one event payload;
 * Jackson ignores unknown properties.
 */
package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 保存用户在赔率页设定的公司  oddsCompany 欧赔 oddsBid亚赔
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OddsBidCompanyEventBean {
    private String oddsBid;
    private String oddsCompany;
    /**
     * Stored exactly as given; nothing in this class checks its range.
     */
    private int mIndex;

    /**
     * All three values are assigned here, and each can be replaced later through its setter.
     */
    public OddsBidCompanyEventBean(String oddsBid, String oddsCompany, int mIndex) {
        this.oddsBid = oddsBid;
        this.oddsCompany = oddsCompany;
        this.oddsCompany = oddsCompany;
        this.mIndex = mIndex;
    }

    public String getOddsBid() {
        return oddsBid;
    }

    public void setOddsBid(String oddsBid) {
        this.oddsBid = oddsBid;
    }

    public String getOddsCompany() {
        return oddsCompany;
    }

    public void setOddsCompany(String oddsCompany) {
        this.oddsCompany = oddsCompany;
    }

    public int getmIndex() {
        return mIndex;
    }

    public void setmIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    /**
     * The text form lists the two strings but not mIndex, for example
     * OddsBidCompanyEventBean{oddsBid='a', oddsCompany='b'}.
     */
    @Override
    public String toString() {
        return "OddsBidCompanyEventBean{" +
                "oddsBid='" + oddsBid + '\'' +
                ", oddsCompany='" + oddsCompany + '\'' +
                '}';
    }
}
