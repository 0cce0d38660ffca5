/*
 * Jackson-mapped item with public id, name and f_char strings bound directly by field name, plus a
 * list of MyFollowWordBean entries bound through its accessors.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowWordBean implements Serializable {

    public String id;
    public String name;
    public String f_char;

    private List<MyFollowWordBean> list;


    public List<MyFollowWordBean> getList() {
        return list;
    }

    public void setList(List<MyFollowWordBean> list) {
        this.list = list;
    }


}
