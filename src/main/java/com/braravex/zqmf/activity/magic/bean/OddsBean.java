package com.braravex.zqmf.activity.magic.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OddsBean extends BaseBean {

	private static final long serialVersionUID = 1L;
}
