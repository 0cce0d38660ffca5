/*
 * Holds nick_name, content and id as public fields for Jackson; the two-argument constructor sets
 * name and content and leaves id null.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveWebBean implements Serializable{
   public String content;
   public String nick_name;

    public String id;

    public LiveWebBean() {
    }

    public LiveWebBean(String name, String content) {
        nick_name = name;
        this.content = content;
    }

}
