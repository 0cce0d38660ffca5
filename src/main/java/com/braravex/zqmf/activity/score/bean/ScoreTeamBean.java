/*
 * Holds three display strings, leftnum, _centre and rightnum, which Jackson binds and the getters
 * return unchanged.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 分析的赔率中数据
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreTeamBean implements Serializable {
    private static final long serialVersionUID = 1L;

    //左边排名
    private String leftnum;
    /**
     * The accessors get_centre/set_centre make Jackson use the key _centre, leading underscore
     * included; all three fields stay null when their keys are absent.
     */
    private String _centre;
    private String rightnum;


    public String get_centre() {
        return _centre;
    }

    public void set_centre(String _centre) {
        this._centre = _centre;
    }

    public String getLeftnum() {
        return leftnum;
    }

    public void setLeftnum(String leftnum) {
        this.leftnum = leftnum;
    }

    public String getRightnum() {
        return rightnum;
    }

    public void setRightnum(String rightnum) {
        this.rightnum = rightnum;
    }
}
