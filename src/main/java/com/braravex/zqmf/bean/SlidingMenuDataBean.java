/*
 * Adds no fields of its own; it only gives the base response type a distinct serializable subtype.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SlidingMenuDataBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
