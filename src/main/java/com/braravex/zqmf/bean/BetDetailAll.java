/*
 * Binds a full bet record: status, cost and type strings, two int fields, a list of BetDetail
 * matches and a BetShare object. The public fields bind directly, while match_info and share bind
 * through their accessors.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BetDetailAll implements Serializable {

    private static final long serialVersionUID = 1L;

    public String bet_chuanguan_type;
    public String bet_logo_icon;
    /**
     * bet_multiple and play_type are ints while the other numbers are Strings, so only these two
     * read 0 rather than null when their key is absent.
     */
    public int bet_multiple;
    public String create_time;
    public String bet_status;
    public String cai_type;
    public int play_type;
    public String cost;
    public String cost_num;
    public String type;
    public String win_cost;
    public String betting_num;

    private List<BetDetail> match_info;
    private BetShare share;

    public BetShare getShare() {
        return share;
    }

    public void setShare(BetShare share) {
        this.share = share;
    }

    public List<BetDetail> getMatch_info() {
        return match_info;
    }

    public void setMatch_info(List<BetDetail> match_info) {
        this.match_info = match_info;
    }

    /**
     * Not annotated, so an unknown key under share makes Jackson fail unless
     * the mapper is set to ignore unknown keys.
     */
    public static class BetShare implements Serializable {
        private static final long serialVersionUID = 1L;
        public int id;
        public String name;
    }

}
