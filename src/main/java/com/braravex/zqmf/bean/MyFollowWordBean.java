/*
 * Jackson-bound holder of four public String fields; unknown JSON keys are skipped.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyFollowWordBean implements Serializable {
    public String id,f_char,name,img;
}
