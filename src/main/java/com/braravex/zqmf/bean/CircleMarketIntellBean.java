package com.braravex.zqmf.bean;

import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CircleMarketIntellBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<CircleMarketIntellBean.IntellObj> intelligence;

	public List<CircleMarketIntellBean.IntellObj> getIntelligence() {
		return intelligence;
	}

	public void setIntelligence(List<CircleMarketIntellBean.IntellObj> intelligence) {
		this.intelligence = intelligence;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class IntellObj implements Serializable {
		private static final long serialVersionUID = 1L;
		private CircleIntelligenceMsgBean info;
		private String is_read;
		private String rel_id;
		private int type;

		public CircleIntelligenceMsgBean getInfo() {
			return info;
		}

		public void setInfo(CircleIntelligenceMsgBean info) {
			this.info = info;
		}

		public String getIs_read() {
			return is_read;
		}

		public void setIs_read(String is_read) {
			this.is_read = is_read;
		}

		public String getRel_id() {
			return rel_id;
		}

		public void setRel_id(String rel_id) {
			this.rel_id = rel_id;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}
	}
}
