/*
 * Binds one match of a bet: team and field names, scores, play type and a list of per-option
 * results. The public strings bind as fields, and bet_result binds through its accessors.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BetDetail  implements Serializable {
    private static final long serialVersionUID = 1L;
    public String name;
    public String home_team;
    public String visitors_team;
    public String name_field1;
    public String name_field2;
    public String score;
    public String first_half_score;
    public String play_type_name;

    private List<BetResult> bet_result;

    public List<BetResult> getBet_result() {
        return bet_result;
    }

    public void setBet_result(List<BetResult> bet_result) {
        this.bet_result = bet_result;
    }

    /**
     * Static nested, so Jackson can create it without an enclosing BetDetail instance; its three
     * public strings bind directly.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class  BetResult implements Serializable {

        public String option_content;
        public String option_result;
        public String option_result_status;
    }

}
