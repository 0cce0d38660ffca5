package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderVipBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	private List<?> data;

	public List<?> getData() {
		return data;
	}

	public void setData(List<?> data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class vipBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String expert_name;
		private List<?> info;
		private String is_open;

		public String getExpert_name() {
			return expert_name;
		}

		public void setExpert_name(String expert_name) {
			this.expert_name = expert_name;
		}

		public List<?> getInfo() {
			return info;
		}

		public void setInfo(List<?> info) {
			this.info = info;
		}

		public String getIs_open() {
			return is_open;
		}

		public void setIs_open(String is_open) {
			this.is_open = is_open;
		}
	}
}
