/*
 * Wraps a response whose data key binds to a single BanBean; Jackson skips any key this class does
 * not name.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BannerBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private BanBean data;

	public BanBean getData() {
		return data;
	}

	public void setData(BanBean data) {
		this.data = data;
	}

}
