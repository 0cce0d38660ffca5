/*
 * Binds one bet record as public fields; every value is a String except play_type, an int that
 * reads 0 when its key is absent.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BetRecords  implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String cost;
    public String cost_type;
    public int play_type;
    public String cost_num;
    public String win_cost;
    public String create_time;
    public String status;


}
