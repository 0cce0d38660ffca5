/*
 * Jackson-readable holder that pairs a list of DataSaveLogBean.Log_infoBean entries with a
 * str_date string, so log entries can be carried as one group under a single date value.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SaveLogGroupBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private ArrayList<DataSaveLogBean.Log_infoBean> data;
    /**
     * Kept as a plain string; nothing here parses or checks its format.
     */
    private String str_date;

    public ArrayList<DataSaveLogBean.Log_infoBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataSaveLogBean.Log_infoBean> data) {
        this.data = data;
    }

    public String getStr_date() {
        return str_date;
    }

    public void setStr_date(String str_date) {
        this.str_date = str_date;
    }
}
