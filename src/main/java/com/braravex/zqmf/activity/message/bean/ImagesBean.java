package com.braravex.zqmf.activity.message.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Has no fields, so every JSON property is ignored when parsing into it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ImagesBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
