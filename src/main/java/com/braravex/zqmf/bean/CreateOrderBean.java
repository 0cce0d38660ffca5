/*
 * Reads an order reply: the shared BaseBean fields plus a data object with two strings, order_sn
 * and order_sign.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateOrderBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * Null when data is missing, as in a reply carrying only msg_code and msg.
	 */
	private CreateOrderBean.DataBean data;

	public CreateOrderBean.DataBean getData() {
		return data;
	}

	public void setData(CreateOrderBean.DataBean data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String order_sign;
		private String order_sn;

		public String getOrder_sign() {
			return order_sign;
		}

		public void setOrder_sign(String order_sign) {
			this.order_sign = order_sign;
		}

		public String getOrder_sn() {
			return order_sn;
		}

		public void setOrder_sn(String order_sn) {
			this.order_sn = order_sn;
		}
	}
}
