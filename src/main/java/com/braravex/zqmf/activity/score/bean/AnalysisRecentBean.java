/*
 * Declares no properties, so with unknown keys ignored Jackson reads any JSON object into it and
 * keeps nothing.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 近期战绩
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AnalysisRecentBean implements Serializable{
    private static final long serialVersionUID = 1L;

}
