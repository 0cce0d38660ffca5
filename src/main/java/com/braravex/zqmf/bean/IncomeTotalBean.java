/*
 * Jackson-bound wrapper whose only payload is one IncomeBean under the "data" key, holding four
 * rate and count values as strings. Unknown keys are ignored at both levels, and the inner object
 * is left null when "data" is absent.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IncomeTotalBean extends BaseBean{

	private static final long serialVersionUID = 1L;
	private IncomeBean data;

	public IncomeBean getData() {
		return data;
	}

	public void setData(IncomeBean data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class IncomeBean implements Serializable{
		private static final long serialVersionUID = 1L;
		private String yp_ylv;//盈利率
		private String income_count;//所有推荐的单场总共推荐比赛总场，该值默认为开单数量
		private String income_total;//所有推荐的平均盈利率


		/**
		 * Kept as a string like the other rate fields. It stays null when its key is missing, so
		 * format or parse it only after a null check.
		 */
		private String jc_ylv;

		public String getIncome_count() {
			return income_count;
		}
		public void setIncome_count(String income_count) {
			this.income_count = income_count;
		}
		public String getIncome_total() {
			return income_total;
		}
		public void setIncome_total(String income_total) {
			this.income_total = income_total;
		}
		public String getJc_ylv() {
			return jc_ylv;
		}
		public void setJc_ylv(String jc_ylv) {
			this.jc_ylv = jc_ylv;
		}
		public String getYp_ylv() {
			return yp_ylv;
		}
		public void setYp_ylv(String yp_ylv) {
			this.yp_ylv = yp_ylv;
		}
	}
}
