/*
 * Holds two total amounts as public Strings, so an absent key leaves null and any sum needs
 * parsing.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BetSum  implements Serializable {

    private static final long serialVersionUID = 1L;

    public String cost_sum;
    public String win_cost_sum;

}
