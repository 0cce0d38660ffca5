package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarkdialogBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	private MarkdialogBean.DataBean data;

	public MarkdialogBean.DataBean getData() {
		return data;
	}

	public void setData(MarkdialogBean.DataBean data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String icon_market;
		private String index_status;
		private String jc_index;
		private String user;
		private String user_status;
		private String yp_index;

		public String getIcon_market() {
			return icon_market;
		}

		public void setIcon_market(String icon_market) {
			this.icon_market = icon_market;
		}

		public String getIndex_status() {
			return index_status;
		}

		public void setIndex_status(String index_status) {
			this.index_status = index_status;
		}

		public String getJc_index() {
			return jc_index;
		}

		public void setJc_index(String jc_index) {
			this.jc_index = jc_index;
		}

		public String getUser() {
			return user;
		}

		public void setUser(String user) {
			this.user = user;
		}

		public String getUser_status() {
			return user_status;
		}

		public void setUser_status(String user_status) {
			this.user_status = user_status;
		}

		public String getYp_index() {
			return yp_index;
		}

		public void setYp_index(String yp_index) {
			this.yp_index = yp_index;
		}
	}
}
