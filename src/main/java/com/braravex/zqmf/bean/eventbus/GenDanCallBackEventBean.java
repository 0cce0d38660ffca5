package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GenDanCallBackEventBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
