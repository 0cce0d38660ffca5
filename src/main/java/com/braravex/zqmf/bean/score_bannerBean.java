/*
 * Wraps a response whose data key holds a list of ScoreBean.guanggaoBean entries; the list stays
 * null when that key is absent.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)

public class score_bannerBean extends BaseBean {

    private static final long serialVersionUID = 1L;


    private ArrayList<ScoreBean.guanggaoBean> data;
    public ArrayList<ScoreBean.guanggaoBean> getData() {
        return data;
    }
    public void setData(ArrayList<ScoreBean.guanggaoBean> data) {
        this.data = data;
    }


}
