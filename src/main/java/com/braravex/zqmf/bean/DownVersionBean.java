/*
 * Reads a version reply whose data object holds version_number and version_url as strings.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DownVersionBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The class implements Serializable without extending BaseBean, so msg_code and msg keys are
	 * skipped by ignoreUnknown; version_number is a string, so comparing versions needs a parse.
	 */
	private DownVersionBean.DataBean data;

	public DownVersionBean.DataBean getData() {
		return data;
	}

	public void setData(DownVersionBean.DataBean data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String version_number;
		private String version_url;

		public String getVersion_number() {
			return version_number;
		}

		public void setVersion_number(String version_number) {
			this.version_number = version_number;
		}

		public String getVersion_url() {
			return version_url;
		}

		public void setVersion_url(String version_url) {
			this.version_url = version_url;
		}
	}
}
