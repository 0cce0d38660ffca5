/*
 * Identifies a selected match by match_id, optionally together with the full MatchBaseAllBean it
 * came from.
 */
package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.MatchBaseAllBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SelMatchEventBean {
    private String match_id;
    private MatchBaseAllBean matchBaseAllBean;
    /**
     * The id-only form leaves matchBaseAllBean null, so receivers must check it before use.
     */
    public SelMatchEventBean(String match_id) {
        this.match_id = match_id;
    }public SelMatchEventBean(MatchBaseAllBean matchBaseAllBean) {
        this.match_id = matchBaseAllBean.getData().getGsm_match_id();
        this.matchBaseAllBean=matchBaseAllBean;
    }

    public MatchBaseAllBean getMatchBaseAllBean() {
        return matchBaseAllBean;
    }

    public void setMatchBaseAllBean(MatchBaseAllBean matchBaseAllBean) {
        this.matchBaseAllBean = matchBaseAllBean;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }
}
