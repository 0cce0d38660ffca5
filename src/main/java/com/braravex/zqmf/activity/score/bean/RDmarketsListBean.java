/*
 * Jackson model for a two-level list response. The top-level data holds a template_id and a second
 * nested data object. That inner object carries the row list and two URL strings. Rows use
 * RDmarketsIndexBean.ListBean rather than a type of their own, so a change to that class changes
 * what this response parses. Unknown JSON keys are skipped at every level.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RDmarketsListBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	private RDmarketsListBean.DataBean data;

	public RDmarketsListBean.DataBean getData() {
		return data;
	}

	public void setData(RDmarketsListBean.DataBean data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private RDmarketsListBean.ListDataBean data;
		/**
		 * Primitive int, so a missing template_id reads back as 0, the same as an explicit 0.
		 */
		private int template_id;

		public RDmarketsListBean.ListDataBean getData() {
			return data;
		}

		public void setData(RDmarketsListBean.ListDataBean data) {
			this.data = data;
		}

		public int getTemplate_id() {
			return template_id;
		}

		public void setTemplate_id(int template_id) {
			this.template_id = template_id;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ListDataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Stays null, not empty, when the list key is absent from the JSON.
		 */
		private List<RDmarketsIndexBean.ListBean> list;
		private String rule_url;
		private String url;

		public List<RDmarketsIndexBean.ListBean> getList() {
			return list;
		}

		public void setList(List<RDmarketsIndexBean.ListBean> list) {
			this.list = list;
		}

		public String getRule_url() {
			return rule_url;
		}

		public void setRule_url(String rule_url) {
			this.rule_url = rule_url;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
