/*
 * Parses a response whose data is a list of TraindishBean.other_trainerBean entries, plus a
 * dis_message string; unknown keys are skipped.
 */
package com.braravex.zqmf.activity.train.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TrainRewarBean extends BaseBean {

    private static final long serialVersionUID = 1L;

    /**
     * If data is missing, this stays null; an empty JSON array gives an empty list, so callers
     * should check both.
     */
    private ArrayList<TraindishBean.other_trainerBean> data;
    private String dis_message;

    public String getDis_message() {
        return dis_message;
    }

    public void setDis_message(String dis_message) {
        this.dis_message = dis_message;
    }

    public ArrayList<TraindishBean.other_trainerBean> getData() {
        return data;
    }

    public void setData(ArrayList<TraindishBean.other_trainerBean> data) {
        this.data = data;
    }

}
