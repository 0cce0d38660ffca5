/*
 * Holds a tips array, read_num kept as text, and three int counts named dxq_num, op_num and
 * yp_num, all filled from JSON. The int counts stay 0 when their keys are missing, so a real 0
 * cannot be told apart from an absent value, while read_num stays null instead.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPOddReadBean implements Serializable {

    private String[] tips;
    private String read_num;
    /**
     * A missing key leaves this at 0, not null.
     */
    private int dxq_num;
    private int op_num;
    private int yp_num;

    public int getYp_num() {
        return yp_num;
    }

    public void setYp_num(int yp_num) {
        this.yp_num = yp_num;
    }

    public int getOp_num() {
        return op_num;
    }

    public void setOp_num(int op_num) {
        this.op_num = op_num;
    }

    public int getDxq_num() {
        return dxq_num;
    }

    public void setDxq_num(int dxq_num) {
        this.dxq_num = dxq_num;
    }

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }
}
